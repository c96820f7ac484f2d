package com.sdk.address.commute

/**
 * Contract between the commute page and the blocks it lists.
 */
interface ICommuteItemContract {
    /** The commute page that hosts the blocks. */
    interface ICommuteActivity
}
