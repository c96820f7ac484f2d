// Stand-in for the RPC framework's service type under the name its pay and POI callers use
// (com.didichuxing.foundation.rpc): RpcService, with RpcService's call-answer callback.
package com.didichuxing.foundation.rpc;

public interface hundredelevenlihwpaphw extends RpcService {

    interface hundredelevengvayvb_2<T> extends RpcService.Callback<T> {
    }
}
