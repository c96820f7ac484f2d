// Stand-in for the map SDK's configuration (outside code): context, source type and the driver-info provider.
package com.didi.sdk.business.api;

import android.app.Application;

import com.didi.map.sug.business.data.SugDriverInfo;
import com.didi.sdk.foundation.protobuf.SourceType;

public class MapConfig {
    public final Application context;
    public final SourceType sourceType;
    public final DriverInfoProvider driverInfoProvider;

    private MapConfig(Builder b) {
        context = b.context;
        sourceType = b.sourceType;
        driverInfoProvider = b.driverInfoProvider;
    }

    public interface DriverInfoProvider {
        SugDriverInfo getDriverInfo();
    }

    public static class Builder {
        private Application context;
        private SourceType sourceType;
        private DriverInfoProvider driverInfoProvider;

        public Builder setContext(Application context) {
            this.context = context;
            return this;
        }

        public Builder setSourceType(SourceType sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public Builder setDriverInfoProvider(DriverInfoProvider provider) {
            this.driverInfoProvider = provider;
            return this;
        }

        public MapConfig build() {
            return new MapConfig(this);
        }
    }
}
