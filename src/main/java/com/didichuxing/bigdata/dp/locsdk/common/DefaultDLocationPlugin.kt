/*
 * Registers under ALIAS_DEFAULT and inherits every logging-only DLocationPlugin method unchanged.
 */
package com.didichuxing.bigdata.dp.locsdk.common

import com.didichuxing.foundation.spi.annotation.ServiceProvider

@ServiceProvider(value = DLocationPlugin::class, alias = DLocationPlugin.ALIAS_DEFAULT)
class DefaultDLocationPlugin : DLocationPlugin {

}
