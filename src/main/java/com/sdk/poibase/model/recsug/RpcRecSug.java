package com.sdk.poibase.model.recsug;

import java.io.Serializable;

/**
 * A recommendation and suggestion result.
 */
public class RpcRecSug implements Serializable {
}
