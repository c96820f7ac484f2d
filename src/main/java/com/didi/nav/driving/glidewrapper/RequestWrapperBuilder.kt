package com.didi.nav.driving.glidewrapper

/**
 * An image request yielding a resource of type R.
 */
interface RequestWrapperBuilder<R>
