/*
 * Holds the message center's business functions, message data source, card factory and tracker
 * delegate, any of which may be null, and offers a builder to assemble them.
 */
package com.didi.sdk.business.core.msg.api.hundredelevengvayvb

/**
 * description: 消息中心专属配置类
 */
class MsgCenterConfig(
    val businessFunction: IBusinessFunction?,
    val msgData: IMsgData?,
    val cardFactory: CardFactory?,
    val tracker: MsgTracker.ITrackerDelegate?
) {

    class Builder {
        private var mBusinessFunction: IBusinessFunction? = null
        private var mMsgData: IMsgData? = null
        private var mCardFactory: CardFactory? = null
        private var mTracker: MsgTracker.ITrackerDelegate? = null

        /**
         * Each setter stores its value and returns the same Builder so calls chain, and fields
         * left unset stay null.
         */
        fun businessFunction(businessFunction: IBusinessFunction): Builder {
            mBusinessFunction = businessFunction
            return this
        }

        fun msgData(msgData: IMsgData): Builder {
            mMsgData = msgData
            return this
        }

        fun cardFactory(cardFactory: CardFactory): Builder {
            mCardFactory = cardFactory
            return this
        }

        fun build(): MsgCenterConfig {
            return MsgCenterConfig(mBusinessFunction, mMsgData, mCardFactory, mTracker)
        }
    }

    companion object {
        /**
         * Applies the block to a fresh Builder, then builds, so build { msgData(d) } yields a
         * config where only msgData is set.
         */
        inline fun build(crossinline block: Builder.() -> Unit): MsgCenterConfig =
            Builder().also { block(it) }.build()
    }
}
