/*
 * Holds a start and an end index, both zero by default.
 */
package com.didi.hawiinav.route.hundredelevengvayvb;

/**
 * 下标区间
 */
public class IndexRange {
    public int start = 0, end = 0;
}
