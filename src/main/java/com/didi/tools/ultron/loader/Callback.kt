package com.didi.tools.ultron.loader

internal interface Callback {
    fun onSuccess()

    fun onFailure(throwable: Throwable)
}
