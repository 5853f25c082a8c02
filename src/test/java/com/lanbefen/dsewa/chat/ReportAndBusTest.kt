/*
 * Drives the recharge commission report and the bus booking screen under Robolectric, with a
 * signed-in user and the shared test backend from the wallet helpers. The report test adds
 * recharge rows to the backend state and picks a date range. It then follows the download through
 * the shadow DownloadManager, fetches and parses the PDF, and fakes the completion broadcast to
 * check the viewer intent that is started. The other two tests submit forms step by step and check
 * each validation message in the order the fields are checked. Every test ends with a call to
 * settle().
 */
package com.lanbefen.dsewa.chat

import android.Manifest
import android.app.DownloadManager
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.ui.activity.BusBookingActivity
import com.lanbefen.dsewa.ui.activity.ReportsActivity
import com.lanbefen.dsewa.wallet.alert
import com.lanbefen.dsewa.wallet.backend
import com.lanbefen.dsewa.wallet.children
import com.lanbefen.dsewa.wallet.laidOut
import com.lanbefen.dsewa.wallet.pickDate
import com.lanbefen.dsewa.wallet.settle
import com.lanbefen.dsewa.wallet.signIn
import com.lanbefen.dsewa.wallet.text
import com.lanbefen.dsewa.wallet.waitFor
import java.net.URL
import java.time.LocalDate
import org.apache.pdfbox.Loader
import org.apache.pdfbox.text.PDFTextStripper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ReportAndBusTest {

    @After
    fun tearDown() = settle()

    /** The message of the platform alert dialog shown last (BaseActivity.showMessage). */
    private fun message(): String {
        // Polls with waitFor until the latest dialog is an AlertDialog that is still showing, so a
        // dismissed earlier dialog is not read again.
        var dialog: AlertDialog? = null
        waitFor("a message") { dialog = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }; dialog != null }
        // Reads the platform message view, then dismisses the dialog so that the next call waits
        // for a new one instead of returning the same text.
        return dialog!!.run { findViewById<TextView>(android.R.id.message)!!.text.toString().also { dismiss() } }
    }

    @Test
    fun commissionReportOfTheRangeIsDownloadedAndOpened() {
        // Adds two successful recharges for this user, 2 and 30 days old. With the range picked
        // below (10 days ago to today), only NP000101 falls inside, so the report must list it and
        // total its 6.0 commission as 6.00.
        val backend = backend()
        val user = signIn("9822000002").user
        val today = LocalDate.now()
        listOf("NP000101" to today.minusDays(2), "NP000102" to today.minusDays(30)).forEach { (order, day) ->
            backend.state.recharges.add(mutableMapOf("id" to order, "user_id" to user["id"], "order_id" to order,
                "phone" to "9841000000", "amount" to "100.00", "admin_commission" to 6.0, "status" to "success",
                "created_at" to "$day 10:00:00"))
        }
        val app = RuntimeEnvironment.getApplication()
        // Granted before the activity is built, so any permission check made during the download
        // already passes.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        val reports = Robolectric.buildActivity(ReportsActivity::class.java).setup().get()
        pickDate(reports.findViewById(R.id.et_start_date), today.minusDays(10))
        pickDate(reports.findViewById(R.id.et_end_date), today)
        reports.findViewById<View>(R.id.submit).performClick()

        // The shadow DownloadManager records enqueued requests instead of downloading them, and
        // the test waits until exactly one is recorded.
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        waitFor("the download") { downloads.requestCount == 1 }
        assertEquals(app.getString(R.string.download_started), ShadowToast.getTextOfLatestToast())
        // The request id is not fixed, so ids 0 to 99 are probed and the first recorded request is
        // used; firstNotNullOf throws if none is found in that range.
        val request = shadowOf((0L..99L).firstNotNullOf { downloads.getRequest(it) })
        // The request URI points at the backend, so the bytes are fetched directly and PDFBox
        // extracts the text for the content checks.
        val pdf = Loader.loadPDF(URL(request.uri.toString()).readBytes()).use { PDFTextStripper().getText(it) }
        assertTrue(pdf, "NP000101" in pdf && "Total commission: 6.00" in pdf)
        assertFalse("NP000102" in pdf)

        // Fakes the completion broadcast for this request's id; idling the main looper delivers
        // it, and the screen should then start a viewer.
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, request.id))
        shadowOf(Looper.getMainLooper()).idle()
        val viewer = shadowOf(reports).nextStartedActivity
        // The viewer must be an ACTION_VIEW intent typed application/pdf, on the same URI that was
        // downloaded.
        assertEquals(listOf(Intent.ACTION_VIEW, "application/pdf", request.uri), listOf(viewer.action, viewer.type, viewer.data))
    }

    @Test
    fun commissionReportRangeMustStartBeforeItEnds() {
        signIn("9822000003")
        val reports = Robolectric.buildActivity(ReportsActivity::class.java).setup().get()
        // Only a start date is set, so the first submit must complain that the end date is
        // missing.
        pickDate(reports.findViewById(R.id.et_start_date))
        reports.findViewById<View>(R.id.submit).performClick()
        assertEquals(reports.getString(R.string.please_enter_end_date), alert())
        // An end date of yesterday comes before the start, so the second submit must fail the
        // start-before-end check.
        pickDate(reports.findViewById(R.id.et_end_date), LocalDate.now().minusDays(1))
        reports.findViewById<View>(R.id.submit).performClick()
        assertEquals(reports.getString(R.string.start_date_should_not_grater_than_end_date), alert())
    }

    @Test
    fun busBookingNeedsEachFieldThenIsReceived() {
        signIn("9822000004")
        val bus = Robolectric.buildActivity(BusBookingActivity::class.java).setup().get()
        val submit = bus.findViewById<View>(R.id.submit)
        // Opens a location field's option list and lays out the shared rv_office_item list so its
        // rows exist. It then taps the row with a matching title; first throws if no row matches.
        fun choose(field: Int, option: String) {
            bus.findViewById<View>(field).performClick()
            laidOut(bus)
            bus.findViewById<RecyclerView>(R.id.rv_office_item).children().first { it.text(R.id.tv_title) == option }.performClick()
        }
        // Submitting an empty form must stop at the start location, which is checked first.
        submit.performClick()
        assertEquals(bus.getString(R.string.please_select_start_location), message())
        choose(R.id.et_from, "Surat")
        choose(R.id.et_to, "Rupadhiya Border")
        submit.performClick()
        assertEquals(bus.getString(R.string.please_select_travel_date), message())
        pickDate(bus.findViewById(R.id.et_date), LocalDate.now().plusDays(7))
        // The time field opens a platform TimePickerDialog. Setting 9:30, pressing OK and idling
        // the looper lets the listener write the time back.
        bus.findViewById<View>(R.id.et_time).performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply {
            updateTime(9, 30)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
        // The time is shown zero-padded in 24-hour form, so 9:30 appears as 09:30.
        assertEquals("09:30", bus.window.decorView.text(R.id.et_time))
        submit.performClick()
        // With every field filled, the form yields the coming-soon message rather than a booking.
        assertEquals(bus.getString(R.string.coming_soon), message())
    }
}
