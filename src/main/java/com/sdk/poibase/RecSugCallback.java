/*
 * Callback that receives an address string together with the RpcResponse wrapping an RpcRecSug.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcResponse;
import com.sdk.poibase.model.recsug.RpcRecSug;

public interface RecSugCallback {
    void onResult(String address, RpcResponse<RpcRecSug> response);
}
