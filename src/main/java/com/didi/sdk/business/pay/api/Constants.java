/*
 * Declares no members, and its private constructor blocks any instances.
 */
package com.didi.sdk.business.pay.api;

public final class Constants {
    private Constants() {
    }
}
