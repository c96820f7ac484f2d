package com.didi.drn.router.adapter

/** The outcome of a DRN router jump. */
data class Result(val success: Boolean, val code: Int = 0, val msg: String = "")
