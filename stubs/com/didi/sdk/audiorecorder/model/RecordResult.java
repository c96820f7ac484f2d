// Stand-in for the low-level recorder library's result (com.didi.sdk.audiorecorder, outside code): one finished
// recording file and, once uploaded, where it is stored.
package com.didi.sdk.audiorecorder.model;

import java.util.List;

public class RecordResult {
    private final String filePath;
    private final long startTime;
    private final long endTime;
    private final List<String> orderIds;
    private final long fileSize;
    private String uploadUrl;

    public RecordResult(String filePath, long startTime, long endTime, List<String> orderIds, long fileSize) {
        this.filePath = filePath;
        this.startTime = startTime;
        this.endTime = endTime;
        this.orderIds = orderIds;
        this.fileSize = fileSize;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    /** Milliseconds of the wall clock between start and end, pauses included. */
    public long getDuration() {
        return endTime - startTime;
    }

    public List<String> getOrderIds() {
        return orderIds;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    @Override
    public String toString() {
        return "RecordResult{" + filePath + ", " + fileSize + " bytes, orders " + orderIds + "}";
    }
}
