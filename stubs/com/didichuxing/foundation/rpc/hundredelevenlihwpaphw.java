// Stand-in for the RPC framework's service type under the name its pay and POI callers use
// (com.didichuxing.foundation.rpc), with its call-answer callback: the parsed result, or the failure.
package com.didichuxing.foundation.rpc;

import java.io.IOException;

public interface hundredelevenlihwpaphw {

    interface hundredelevengvayvb_2<T> {
        void onSuccess(T value);

        void onFailure(IOException e);
    }
}
