package com.didi.sdk.business.core.sfc.api.model

/** What an invite to a carpool order names: the passenger's order and the driver's travel. */
class InviteParam(val orderId: String?, val travelId: String?)
