package com.didi.hawiinav.hundredelevenkhtbi;

/**
 * Base of the navigation requests.
 */
public class NaviBaseRequest {
}
