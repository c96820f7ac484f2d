/*
 * Contract for loading one page of messages for a tab, delivering the resulting page info through
 * the network request callback.
 */
package com.didi.sdk.business.core.msg.api.hundredelevengvayvb

import com.didi.sdk.business.core.msg.api.model.PagerInfo
import com.didi.sdk.foundation.net.NetRequestCallback

interface IMsgData {
    /**
     * 创建数据
     */
    fun createData(tabType: Int, pageNo: Int, pageSize: Int, callback: NetRequestCallback<PagerInfo?>?)
}
