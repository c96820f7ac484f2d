/*
 * Used by UserExpCommentServiceLocator.instance(). Each call asks RpcServiceFactory for a
 * CommentRpcService bound to a fixed base address and wraps it in a new UserExpCommentRepository.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context

import com.didi.sdk.keyreport.RpcServiceFactory
import com.didi.sdk.keyreport.tools.CommentRpcService
import com.didi.sdk.keyreport.userexp.hundredelevengvayvb.UserExpCommentRepository

class CommentServiceLocator : UserExpCommentServiceLocator() {

    override fun getCommentServiceLocator(context: Context): UserExpCommentRepository {
        var commentRpcService =
            RpcServiceFactory.getRpcService(
                context,
                CommentRpcService::class.java,
                "https://eco-map.example/"
            )
        return UserExpCommentRepository(commentRpcService)
    }

}
