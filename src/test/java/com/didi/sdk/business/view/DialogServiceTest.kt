package com.didi.sdk.business.view

import android.app.Activity
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.CustomView
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo
import com.didi.sdk.business.api.model.dialog.DialogConfig
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFragment
import com.didi.sdk.business.view.dialog.hh.center_style.HHNoticeDialogFragment
import com.peltelin.driver.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The factories used here are the ones DriverApplication registers at start. */
@RunWith(RobolectricTestRunner::class)
class DialogServiceTest {

    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()

    @After
    fun closeActivity() = controller.close()
    private val clicks = mutableListOf<String?>()
    private val actions = mutableListOf<Map<String, Any?>>()

    @Before
    fun config() {
        DialogServiceProvider.init(DialogConfig.build {
            app(activity.application)
            callback(object : DialogConfig.Callback {
                override fun notifyDialogAction(params: Map<String, Any?>) {
                    actions.add(params)
                }

                override fun handleButtonSchemeClick(activity: Activity, buttonInfo: DialogButtonInfo) {
                    clicks.add(buttonInfo.scheme)
                }
            })
        })
    }

    private fun show(info: DialogInfo): HHDialogFragment {
        val dialog = DialogServiceProvider.showDialog(activity, info) as HHDialogFragment
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun bottomDialogShowsInfoAndButtonReachesCallback() {
        val buttons = listOf(DialogButtonInfo("Later"), DialogButtonInfo("Go", "app://go"))
        val dialog = show(DialogInfo("Title", "Pay {10} now", buttons, highlightColor = "#FF0000", contentMaxLineCount = 2))
        assertEquals(HHDialogFragment::class.java, dialog.javaClass)
        assertEquals(Gravity.BOTTOM, dialog.dialog!!.window!!.attributes.gravity)
        assertEquals("Title", dialog.requireView().findViewById<TextView>(R.id.hh_dialog_title).text)
        val message = dialog.messageView() as TextView
        assertEquals("Pay 10 now", message.text.toString())
        assertEquals(2, message.maxLines)
        val row = dialog.buttonContainer() as ViewGroup
        assertEquals(2, row.childCount)
        row.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("app://go"), clicks)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun noticeDialogIsCentredWithoutEmptyMessage() {
        val dialog = show(DialogInfo(title = "Notice", style = DialogServiceProvider.STYLE_NOTICE))
        assertEquals(HHNoticeDialogFragment::class.java, dialog.javaClass)
        assertEquals(Gravity.CENTER, dialog.dialog!!.window!!.attributes.gravity)
        assertEquals(View.GONE, dialog.messageView()!!.visibility)
    }

    @Test
    fun interceptCustomBlockShowsAndItsButtonReports() {
        val custom = CustomView(1, """{"title":"End the trip?","buttonText":"End"}""")
        val dialog = show(DialogInfo("Title", customView = custom))
        val button = dialog.requireView().findViewById<TextView>(R.id.hh_intercept_end_off_button)
        assertEquals("End", button.text.toString())
        button.performClick()
        assertEquals(listOf(mapOf("action" to "custom_button_click", "view_type" to 1)), actions)
    }
}
