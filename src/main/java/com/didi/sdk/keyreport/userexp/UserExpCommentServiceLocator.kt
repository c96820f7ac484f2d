/*
 * The companion's instance() creates a CommentServiceLocator on first use and keeps it. Subclasses
 * build the comment repository for a given context.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context

import com.didi.sdk.keyreport.userexp.hundredelevengvayvb.UserExpCommentRepository

/**
 * 用户反馈服务定位器
 */
abstract class UserExpCommentServiceLocator {

    abstract fun getCommentServiceLocator(context: Context): UserExpCommentRepository

    companion object {
        private var instance: UserExpCommentServiceLocator? = null

        fun instance(): UserExpCommentServiceLocator {
            if (instance == null) {
                instance = CommentServiceLocator()
            }
            // The branch above assigns instance whenever it is null, so the assertion holds.
            return instance!!
        }
    }
}
