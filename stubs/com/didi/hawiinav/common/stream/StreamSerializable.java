// Stand-in for the navigation SDK's stream serialization contract (outside code).
package com.didi.hawiinav.common.stream;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public interface StreamSerializable {
    void deserialize(DataInputStream dis) throws Exception;

    void serialize(DataOutputStream dos) throws Exception;
}
