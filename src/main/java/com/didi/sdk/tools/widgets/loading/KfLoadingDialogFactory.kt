/*
 * Creates a KfLoadingDialog for a context, with background dimming on or off.
 */
package com.didi.sdk.tools.widgets.loading

import android.content.Context

/**
 * KfLoadingDialog 工厂接口
 */
interface KfLoadingDialogFactory {
    fun create(context: Context, dimEnable: Boolean): KfLoadingDialog
}
