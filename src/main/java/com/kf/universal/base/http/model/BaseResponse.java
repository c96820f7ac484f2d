/*
 * Data stays a raw Gson JsonElement, so each caller can parse the payload into its own type.
 */
package com.kf.universal.base.http.model;

import com.google.gson.JsonElement;

/**
 * Envelope of every pay response: errno 0 means success, and data holds the payload as JSON.
 */
public class BaseResponse {

    public int errno;

    public String errmsg;

    public JsonElement data;
}
