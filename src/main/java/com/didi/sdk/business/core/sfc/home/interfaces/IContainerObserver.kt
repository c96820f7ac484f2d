package com.didi.sdk.business.core.sfc.home.interfaces

/** Observes a carpool home container ([IContextContainer]). */
interface IContainerObserver
