package com.didi.nav.driving.glidewrapper.target

/**
 * Receives the loaded resource of type R.
 */
interface TargetWrapper<R>
