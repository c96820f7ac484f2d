/*
 * Each instance gets a random UUID string at construction and keeps it for its whole life.
 */
package com.didichuxing.tracklib;

import java.util.UUID;

/**
 * One tracking session, named by an id made when it starts.
 */
public class TrackerSession {

    private final String sessionId = UUID.randomUUID().toString();

    public String getSessionId() {
        return sessionId;
    }
}
