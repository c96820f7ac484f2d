/*
 * Declares a public class with no fields or methods.
 */
package com.ralterix.dfbasesdk.model;

public class SdkConstants {
}
