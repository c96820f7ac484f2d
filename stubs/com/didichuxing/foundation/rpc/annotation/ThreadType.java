// Stand-in for the RPC framework's ThreadType (outside code): the thread a net callback runs on.
package com.didichuxing.foundation.rpc.annotation;

public enum ThreadType {
    WORKER, MAIN
}
