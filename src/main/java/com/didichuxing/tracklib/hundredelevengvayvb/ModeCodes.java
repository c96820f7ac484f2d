/*
 * Three integer mode codes, numbered 1 to 3.
 */
package com.didichuxing.tracklib.hundredelevengvayvb;

public interface ModeCodes {
    int MODE_A = 1;
    int MODE_B = 2;
    int MODE_C = 3;
}
