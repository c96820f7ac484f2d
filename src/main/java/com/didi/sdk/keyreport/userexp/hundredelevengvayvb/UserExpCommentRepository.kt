package com.didi.sdk.keyreport.userexp.hundredelevengvayvb

import com.didi.sdk.keyreport.tools.CommentRpcService
import com.didi.sdk.keyreport.userexp.entry.ExpCommentConfig
import com.didi.sdk.keyreport.userexp.entry.ExpCommentResult
import com.didichuxing.foundation.rpc.RpcService

import java.util.HashMap

/**
 * Forwards both calls to CommentRpcService with params and callBack unchanged, adding no checks,
 * caching or threading of its own.
 */
class UserExpCommentRepository(private val rpcServiceComment: CommentRpcService) :
    IUserExpCommentRepository {

    /**
     * 获取评论列表
     */
    override fun fetchCommentList(
        params: HashMap<String, Any?>,
        callBack: RpcService.Callback<ExpCommentResult>
    ) {
        rpcServiceComment.fetchCommentList(params, callBack)
    }

    /**
     * 获取配置信息
     */
    override fun fetchCommentConfig(
        params: HashMap<String, Any?>,
        callBack: RpcService.Callback<ExpCommentConfig>
    ) {
        rpcServiceComment.fetchCommentConfig(params, callBack)
    }
}
