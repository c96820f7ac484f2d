// Stand-in for the protocol's map request source types (outside code).
package com.didi.sdk.foundation.protobuf;

public enum SourceType {
    SourceTypeRalterix
}
