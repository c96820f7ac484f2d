// Stand-in for the RPC framework's HTTP response (com.didichuxing.foundation.net.rpc.http): the net layer's
// response interceptor only names it as a type.
package com.didichuxing.foundation.net.rpc.http

class HttpRpcResponse
