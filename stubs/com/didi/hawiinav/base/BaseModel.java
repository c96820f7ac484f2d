// Stand-in for the navigation SDK's model base (outside code): carries an extra payload.
package com.didi.hawiinav.base;

public class BaseModel {
    public Object extra;
}
