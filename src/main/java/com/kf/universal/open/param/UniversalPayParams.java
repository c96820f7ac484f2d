/*
 * A mutable bean with no validation; fields left unset keep Java defaults: 0, null or false.
 */
package com.kf.universal.open.param;

/**
 * The order a payment is made for.
 */
public class UniversalPayParams {

    public int bid;

    public String oid;

    public int orderStatus;

    public String carLevel;

    public boolean isPrepay;

    public int source;
}
