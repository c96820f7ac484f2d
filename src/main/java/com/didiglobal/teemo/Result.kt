/*
 * Pairs a Type value with an integer named from; both are read-only.
 */
package com.didiglobal.teemo

class Result constructor(
    val type: Type,
    val from: Int,
)
