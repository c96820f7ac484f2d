// Stand-in for the RPC framework's service type (outside code): the interfaces that RpcServiceFactory makes callable.
package com.didichuxing.foundation.rpc

import java.io.IOException

interface RpcService {

    /** The answer of one call: the parsed result, or the failure. */
    interface Callback<T> {
        fun onSuccess(value: T)

        fun onFailure(e: IOException)
    }
}
