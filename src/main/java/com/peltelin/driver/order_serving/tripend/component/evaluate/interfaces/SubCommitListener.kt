/*
 * SatisfactionDialogFragment calls this only after the server accepts the satisfaction upload.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.interfaces

/** Told when the driver has submitted the satisfaction evaluation. */
interface SubCommitListener {
    fun onSubmitCommit()
}
