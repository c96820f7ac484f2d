package com.didi.sdk.business.core.sfc.home.interfaces

/** Observes a carpool home container ([IContextContainer]); nothing in the project calls it yet. */
interface IContainerObserver
