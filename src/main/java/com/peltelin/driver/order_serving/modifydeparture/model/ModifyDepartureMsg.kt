package com.peltelin.driver.order_serving.modifydeparture.model

/** Body of the type 114 push: the order's new departure. */
class ModifyDepartureMsg(val oid: String?, val fromName: String?, val fromLat: Double, val fromLng: Double)
