/*
 * Behaves exactly as ComponentAction; its JSON reaches update unchanged.
 */
package com.didichuxing.ui.core.action

import org.json.JSONObject

class NavigationBarAction(private val mJSON: JSONObject?) : ComponentAction(mJSON)
