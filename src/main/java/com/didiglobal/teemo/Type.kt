/*
 * Four stack states: none, IPv4 only, IPv6 only, or both.
 */
package com.didiglobal.teemo

/** The ip stack of a link, as Teemo.ipStackStr names it. */
enum class Type {
    NONE, IPV4, IPV6, DUAL
}
