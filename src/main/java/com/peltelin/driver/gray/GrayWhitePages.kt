/*
 * Exposes a fixed list of page names holding only "MainActivity".
 */
package com.peltelin.driver.gray

// 灰度白名单管理
class GrayWhitePages {

    companion object {
        private const val HOME_PAGE = "MainActivity"

        @JvmStatic
        val whitePages: List<String> = listOf(HOME_PAGE)
    }
}
