// Stand-in for the cross-platform tracking SDK's engine item (com.didi.crossplatform.track): one tracked
// stage of an engine (category, name, outcome, duration), and the indicator that names a stage.
package com.didi.crossplatform.track.model;

public class EngineItem {
    public String category = "";
    public String name = "";
    public boolean success;
    public String status = "";
    public long duration;

    public String getCategory() { return category; }
    public void setCategory(String category) { this.category = category; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public boolean getSuccess() { return success; }
    public void setSuccess(boolean success) { this.success = success; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }

    /** A stage of an engine that is tracked from its start to its end, by name. */
    public static class CommonIndicator {
        private final String name;

        public CommonIndicator(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
