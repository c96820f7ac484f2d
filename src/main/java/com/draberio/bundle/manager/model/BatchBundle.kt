/*
 * The data part of a successful batch answer.
 */
package com.draberio.bundle.manager.model

/** The bundles the server offers in answer to the local ones. */
class BatchBundle {
    var bundles: List<SingleBundle> = emptyList()
}
