/*
 * Contract exposing an optional owner of type T and letting observers be added and removed.
 */
package com.didi.sdk.business.core.sfc.home.interfaces

interface IContextContainer<T> {
    fun getOwnerContainer():T?
    fun addObserver(observer:IContainerObserver)
    fun removeObserver(observer:IContainerObserver)
}
