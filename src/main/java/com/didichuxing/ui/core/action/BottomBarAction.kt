/*
 * Adds nothing to ComponentAction; its JSON reaches update unchanged.
 */
package com.didichuxing.ui.core.action

import org.json.JSONObject

class BottomBarAction(private val mJSON: JSONObject?) : ComponentAction(mJSON)
