/*
 * Captures one SoItem and, when invoked, suspends on SoInstaller.prune for it.
 */
package com.didi.tools.ultron.loader

import com.didi.tools.ultron.loader.model.SoItem

internal class PruneWorkLambda(
        private val item: SoItem
) {
    suspend operator fun invoke() {
        SoInstaller.prune(item)
    }
}
