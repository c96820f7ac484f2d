package com.peltelin.driver.order_serving.push

/** Body of the 991008 push: the orders it is for, its [CommonDialogShowSceneType] and the dialog (JSON). */
class CommonDialogDmcResultMsg(val oid: String, val scene: Int, val resultString: String?)
