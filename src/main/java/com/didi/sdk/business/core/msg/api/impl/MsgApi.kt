/*
 * A single shared instance holds the config given to init. It caches each tab's last list as Gson
 * JSON in the key-value storage named msg_center.
 */
package com.didi.sdk.business.core.msg.api.impl

import com.didi.sdk.business.api.KVStorageService
import com.didi.sdk.business.core.msg.api.hundredelevengvayvb.MsgCenterConfig
import com.didi.sdk.business.core.msg.api.model.PagerInfo
import com.google.gson.Gson

/** The message centre: its config from the app, and the last list of each tab kept in storage. */
class MsgApi private constructor() {

    var config: MsgCenterConfig? = null
        private set

    /**
     * A getter, so the provider is asked for the storage on every access.
     */
    private val storage get() = KVStorageService.getProvider().getStorage("msg_center")
    private val gson = Gson()

    fun init(config: MsgCenterConfig) {
        this.config = config
    }

    /**
     * A null info writes nothing and keeps the stored list. The key is msg_list_ plus the tab, so
     * tab 3 uses msg_list_3.
     */
    fun saveMsgList(tabType: Int, info: PagerInfo?) {
        info ?: return
        storage.putString(KEY_LIST + tabType, gson.toJson(info))
    }

    fun getMsgList(tabType: Int): PagerInfo? =
        storage.getString(KEY_LIST + tabType, null)?.let { gson.fromJson(it, PagerInfo::class.java) }

    companion object {
        private const val KEY_LIST = "msg_list_"

        @JvmStatic
        val instance = MsgApi()
    }
}
