/*
 * Returns the first ABI, in supportedAbis order, whose lib/<abi>/….so pattern matches the name,
 * else null.
 */
package com.didi.tools.ultron.loader

internal class AbiMatcher(
    private val supportedAbis: Array<String>
) : (String) -> String? {
    override fun invoke(name: String): String? {
        for (abi in supportedAbis) {
            if (name.matches(Regex("lib/$abi/.*\\.so"))) {
                return abi
            }
        }
        return null
    }

}
