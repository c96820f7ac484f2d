/*
 * Declares a public class with no fields, methods or state.
 */
package com.ralterix.dfbasesdk.model;

public class SdkDefaults {
}
