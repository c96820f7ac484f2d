package com.peltelin.driver.order_serving.push

/** Body of the 991005 push: an order served without location, and its status. */
class ServingNoLocationMsg(val oid: String?, val orderStatus: Int)
