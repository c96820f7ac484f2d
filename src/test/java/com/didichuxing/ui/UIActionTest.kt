/*
 * Checks that UI actions push their JSON to the component they are executed on, and pass the click
 * callback along when one is given. The fake component records each update's title together with
 * its callback.
 */
package com.didichuxing.ui

import com.didichuxing.ui.core.UIComponent
import com.didichuxing.ui.core.action.BottomBarAction
import com.didichuxing.ui.core.action.NavigationBarAction
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UIActionTest {

    @Test
    fun actionsUpdateTheirComponent() {
        val updates = mutableListOf<Pair<String?, UIComponent.UIClickCallback?>>()
        val component = object : UIComponent {
            override fun update(json: JSONObject?, callback: UIComponent.UIClickCallback?) {
                updates += json?.optString("title") to callback
            }
        }
        val callback = object : UIComponent.UIClickCallback {
            override fun onClick(clickId: String?) {}
        }
        BottomBarAction(JSONObject().put("title", "bar")).execute(component, callback)
        // Without a callback, the update receives null.
        NavigationBarAction(JSONObject().put("title", "nav")).execute(component)
        // With no component, the action updates nothing, so only two updates are recorded.
        NavigationBarAction(JSONObject().put("title", "none")).execute()
        assertEquals(listOf("bar" to callback, "nav" to null), updates)
    }
}
