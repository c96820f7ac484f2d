// Stand-in for the cross-platform tracking SDK's params of a tracker (com.didi.crossplatform.track):
// the SDK and module that its events come from.
package com.didi.crossplatform.track.model;

public class TrackParams {
    public String sdkName;
    public String sdkVersion;
    public String moduleName;
    public String moduleVersion;
    public String resource;
}
