// Stand-in for the cross-platform tracking SDK's engine item (com.didi.crossplatform.track).
package com.didi.crossplatform.track.model;

public class EngineItem {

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
