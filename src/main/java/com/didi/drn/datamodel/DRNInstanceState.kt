/*
 * UNKNOWN is the only value this enum defines.
 */
package com.didi.drn.datamodel

/** The state of a container's RN engine. */
enum class DRNInstanceState {
    UNKNOWN
}
