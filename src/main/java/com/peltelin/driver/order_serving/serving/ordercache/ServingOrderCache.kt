package com.peltelin.driver.order_serving.serving.ordercache

/** The order cache under the name the recover report uses. */
typealias ServingOrderCache = OrderCacheManager
