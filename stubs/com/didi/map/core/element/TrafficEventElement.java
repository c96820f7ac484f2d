// Stand-in for the map SDK's traffic event element (outside code): an event at a route position.
package com.didi.map.core.element;

public class TrafficEventElement {
    private final long eventId;
    private final int index;
    private final double offset;

    public TrafficEventElement(long eventId, int index, double offset) {
        this.eventId = eventId;
        this.index = index;
        this.offset = offset;
    }

    public long getEventId() {
        return eventId;
    }

    public int getIndex() {
        return index;
    }

    public double getOffset() {
        return offset;
    }
}
