// Stand-in for the RPC framework's request type (outside code).
package com.didichuxing.foundation.rpc;

public interface RpcRequest {
}
