// Stand-in for the RPC framework's raw call type (outside code): a call from a request type to a response type.
package com.didichuxing.foundation.rpc;

public interface Rpc<Q extends RpcRequest, S extends RpcResponse> {
}
