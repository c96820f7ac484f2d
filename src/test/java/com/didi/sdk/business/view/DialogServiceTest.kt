/*
 * Drives the dialog service on a live activity and checks what each dialog shows and does. The
 * show helper hands a DialogInfo to DialogServiceProvider, runs the main looper so the fragment
 * gets attached, and returns the fragment. Each test then reads the dialog's window, its views and
 * the effects of a click. A fresh activity is built for each test and closed afterwards.
 */
package com.didi.sdk.business.view

import android.content.Intent
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.CustomView
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFragment
import com.didi.sdk.business.view.dialog.hh.center_style.HHNoticeDialogFragment
import com.peltelin.driver.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Through the dialog service as DriverApplication sets it up at start: its factories and callback. */
@RunWith(RobolectricTestRunner::class)
class DialogServiceTest {

    /**
     * The activity is built and moved through setup for each test instance, so every test starts
     * with its own fragment manager.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()

    @After
    fun closeActivity() = controller.close()

    private fun show(info: DialogInfo): HHDialogFragment {
        // The cast also covers the notice style, since the notice fragment passes through it in
        // the second test.
        val dialog = DialogServiceProvider.showDialog(activity, info) as HHDialogFragment
        // The dialog is attached by a fragment transaction that runs only when the main looper is
        // idled; without this, requireView and the window would not be ready.
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun bottomDialogShowsInfoAndButtonReachesCallback() {
        val buttons = listOf(DialogButtonInfo("Later"), DialogButtonInfo("Go", "app://go"))
        // The braces around 10 mark the highlighted part and are removed from the shown text, so
        // "Pay {10} now" reads "Pay 10 now".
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
        // The click starts an ACTION_VIEW intent for the link and also dismisses the dialog, which
        // the isAdded check confirms.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("app://go", opened.dataString)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun noticeDialogIsCentredWithoutEmptyMessage() {
        val dialog = show(DialogInfo(title = "Notice", style = DialogServiceProvider.STYLE_NOTICE))
        assertEquals(HHNoticeDialogFragment::class.java, dialog.javaClass)
        assertEquals(Gravity.CENTER, dialog.dialog!!.window!!.attributes.gravity)
        // With no message given, the message view is hidden rather than shown empty.
        assertEquals(View.GONE, dialog.messageView()!!.visibility)
    }

    @Test
    fun interceptCustomBlockShowsAndItsButtonReports() {
        // View type 1 with this JSON renders the intercept block, whose button takes its text from
        // buttonText.
        val custom = CustomView(1, """{"title":"End the trip?","buttonText":"End"}""")
        val dialog = show(DialogInfo("Title", customView = custom))
        val button = dialog.requireView().findViewById<TextView>(R.id.hh_intercept_end_off_button)
        assertEquals("End", button.text.toString())
        button.performClick()
        // The custom button's click reaches the service callback, which logs the action and the
        // view type under this tag.
        val logged = ShadowLog.getLogsForTag("DriverDialogCallback").map { it.msg }
        assertEquals(listOf("dialog action {action=custom_button_click, view_type=1}"), logged)
    }
}
