/*
 * Treats null, empty, the text "null" and "[]" as illegal content.
 */
package com.didi.sdk.business.core.home.util

// 空串、字符串“null”与默认值“[]”是否是不合法的
fun String?.contentIllegal(): Boolean {
    return this.isNullOrEmpty() || "null" == this || "[]" == this
}
