// Stand-in for the RPC framework's response type (outside code).
package com.didichuxing.foundation.rpc;

public interface RpcResponse {
}
