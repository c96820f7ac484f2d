package com.didi.nav.driving.glidewrapper

/**
 * The image loader of one host (a context, fragment or view) whose requests pause and resume together.
 */
interface GlideWrapperBuilder
