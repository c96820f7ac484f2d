/*
 * Builds RPC services and RPC objects from one RpcServiceFactory created from the constructor's
 * Context. createService gets a service from the factory and returns a dynamic proxy over the
 * interfaces that the service's class directly implements. Every call on the returned object goes
 * through a ServiceInvocationHandler that holds the real service.
 */
package com.sdk.poibase;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Proxy;

public class BaseModel {
    protected com.didichuxing.foundation.rpc.RpcServiceFactory rpcClient = null;

    public BaseModel(Context context) {
        // Because a null context fails fast here, rpcClient starts out non-null once construction
        // succeeds.
        if (context == null) {
            throw new IllegalArgumentException("baseModel:context空");
        }
        rpcClient = new com.didichuxing.foundation.rpc.RpcServiceFactory(context);
    }

    @SuppressWarnings("unchecked")
    public <T extends com.didichuxing.foundation.rpc.RpcService> T createService(Class<T> cls, String url) {
        com.didichuxing.foundation.rpc.RpcService sdkRealizateService = rpcClient.newRpcService(cls, url);
        ServiceInvocationHandler handler = new ServiceInvocationHandler(sdkRealizateService);
        return (T) Proxy.newProxyInstance(sdkRealizateService.getClass().getClassLoader(), sdkRealizateService.getClass().getInterfaces(), handler);
    }

    @SuppressWarnings("unchecked")
    public <T extends com.didichuxing.foundation.rpc.Rpc<? extends com.didichuxing.foundation.rpc.RpcRequest, ? extends com.didichuxing.foundation.rpc.RpcResponse>> T createRpc(String proxyName) {
        // An empty or null name returns null and never reaches the factory.
        if (TextUtils.isEmpty(proxyName) || rpcClient == null) {
            return null;
        }
        return (T) rpcClient.newRpc(proxyName);
    }

    public Context getContext() {
        if (rpcClient == null) {
            return null;
        }
        return rpcClient.getContext();
    }

}
