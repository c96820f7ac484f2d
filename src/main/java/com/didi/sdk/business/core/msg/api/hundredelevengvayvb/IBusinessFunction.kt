package com.didi.sdk.business.core.msg.api.hundredelevengvayvb

/** The business functions that an app hands to the message centre with [MsgCenterConfig]. */
interface IBusinessFunction
