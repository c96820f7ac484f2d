package com.didi.drn.api

/** The JS side's callback handed to a [DRNFunction]. */
interface DRNFunctionCallback
