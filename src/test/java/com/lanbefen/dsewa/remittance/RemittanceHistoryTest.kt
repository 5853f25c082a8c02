/*
 * Drives the remittance history, wallet history, detail, inquiry, modify and cancel screens with
 * Robolectric against the backend that backend() returns. Each test first seeds data through
 * signInAgent, customer and remit, which call the repository directly without any screen. It then
 * builds screens and follows each screen change with started(), which keeps the intents an
 * application has started. The private helpers form a chain: detail builds the detail screen from
 * a record, fullDetail follows its link to the inquiry screen, change follows the inquiry's edit
 * or delete button into SendTransactionActivity, and otp and confirm step through the OTP fragment
 * until Home starts.
 */
package com.lanbefen.dsewa.remittance

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.remittanceSms
import com.google.gson.Gson
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.responses.confirmtransaction.RemitanceItemData
import com.lanbefen.dsewa.ui.activity.HomeActivity
import com.lanbefen.dsewa.ui.activity.RemittanceHsitoryActivity
import com.lanbefen.dsewa.ui.activity.RemittanceWalletHsitoryActivity
import com.lanbefen.dsewa.ui.activity.RemmitanceFullTransactionDetailActivity
import com.lanbefen.dsewa.ui.activity.RemmitanceTransactionDetailActivity
import com.lanbefen.dsewa.ui.activity.SendTransactionActivity
import com.lanbefen.dsewa.ui.fragment.TransactionOtpFragment
import com.lanbefen.dsewa.util.AppConstants
import com.lanbefen.dsewa.wallet.backend
import com.lanbefen.dsewa.wallet.waitFor
import java.net.URL
import java.time.Duration
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Remittance history, wallet history, detail, inquiry, modify and cancel, from their screens against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class RemittanceHistoryTest {

    @Test
    fun historyGroupsTheDayPagesFiltersByDateAndOpensARemittance() {
        // The 50000 balance leaves room for the eleven remittances that follow.
        signInAgent("9700000201", balance = "50000.00")
        customer("9800000201", "Ram")
        repeat(11) { remit("9800000201", "${100 + it}") }
        val screen = open(RemittanceHsitoryActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.rv_orders)
        waitFor("page one") { days(list).isNotEmpty() }
        // Asks for the second page through the screen's paging callback instead of scrolling the
        // list.
        screen.callbacks.onLoadMore()
        waitFor("page two") { days(list).sumOf { it.adapter!!.itemCount } == 11 }
        // All eleven were sent today, so both pages end up in a single date group of 11 rows
        // rather than in two groups.
        assertEquals(listOf(11), days(list).map { it.adapter!!.itemCount })

        // A start date after the end date is refused with a message, and no request is made.
        filter(screen, "2000-01-31", "2000-01-01")
        assertEquals(screen.getString(R.string.start_date_should_not_grater_than_end_date), lastMessage())
        filter(screen, "2000-01-01", "2000-01-31")
        waitFor("nothing in January 2000") { screen.findViewById<View>(R.id.tv_no_data).visibility == View.VISIBLE }
        // LocalDate.toString gives the ISO yyyy-MM-dd form that the filter fields take, so from
        // and to both cover today only.
        filter(screen, LocalDate.now().toString(), LocalDate.now().toString())
        waitFor("today's remittances") { list.visibility == View.VISIBLE && days(list).size == 1 }

        rows(days(list)[0])[0].performClick()
        val shown = Gson().fromJson(started(screen, RemmitanceTransactionDetailActivity::class.java)
            .getStringExtra(AppConstants.DATA), RemitanceItemData::class.java)
        assertEquals("110.00", shown.amount)
    }

    @Test
    fun detailDownloadsItsReceiptAndTheInquiryLeadsToAModificationConfirmedWithAResentOtp() {
        signInAgent("9700000202")
        customer("9800000202", "Sita")
        val record = remit("9800000202", "2000", receiver = "Maya Rai")
        // Grants the storage and camera permissions before the detail screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        val detail = detail(record)
        assertEquals(listOf("AMOUNT: 2000.00", record.reference_id, record.reference_number, record.icn_number),
            listOf(R.id.tv_amount, R.id.tv_reference_id_value, R.id.tv_refrence_number_value, R.id.tv_icn_number_value).map { text(detail, it) })
        assertTrue(text(detail, R.id.tv_date).startsWith(LocalDate.now().toString()))

        click(detail, R.id.ll_download)
        // The shadow DownloadManager records every request the screen enqueues, so the test can
        // count them and read back the URI.
        val downloads = shadowOf(detail.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        waitFor("the receipt download") { downloads.requestCount == 1 }
        val receipt = URL(shadowOf(downloads.getRequest(0)).uri.toString()).readBytes()
        // The first four bytes of any PDF file are "%PDF".
        assertEquals("%PDF", String(receipt, 0, 4))

        val full = fullDetail(detail)
        // The expected figures are the 2000 sent plus a 50 service charge, giving 2050 collected,
        // and a payout of 3200, which is 2000 × 1.60. "Sita Thapa" is the sender because
        // customer() always registers the last name Thapa.
        assertEquals(listOf("Sita Thapa", "Maya Rai", "2000.00", "50.00", "2050.00", "3200.00", "Un-Paid"),
            listOf(R.id.tv_sender_name, R.id.tv_receiver_name, R.id.tv_transfer_amount, R.id.tv_service_charge,
                R.id.tv_collected_amount, R.id.tv_payout_amount, R.id.tv_status).map { text(full, it) })
        val modify = change(full, R.id.iv_edit)
        assertEquals("Maya Rai", text(modify, R.id.et_receiver_name))
        type(modify, R.id.et_receiver_name to "Maya Gurung")
        // Submitting the edited receiver sends the modification, and an OTP to the sender, before
        // the OTP fragment shows.
        otp(modify, R.id.submit)
        // Advances the main looper's clock by the screen's timer length, so the countdown has run
        // out before the resend link is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppConstants.TIMER_TIME))
        // Keeps the first OTP so the wait below can tell when a new SMS has replaced it.
        val first = backend().remittanceSms("9800000202")
        click(modify, R.id.tv_resend)
        waitFor("the resent OTP") { backend().remittanceSms("9800000202") != first }
        confirm(modify, "9800000202")
        // A fresh inquiry shows the new receiver name, which proves the modification reached the
        // backend.
        assertEquals("Maya Gurung", text(fullDetail(detail), R.id.tv_receiver_name))
    }

    @Test
    fun cancelNeedsAReasonAndShowsInTheHistoryAndTheRefundInTheWalletHistory() {
        signInAgent("9700000203", balance = "1000.00")
        customer("9800000203", "Hari")
        val record = remit("9800000203", "500")
        val cancel = change(fullDetail(detail(record)), R.id.iv_delete)
        waitFor("the static data") { cancel.staticRemmitanceData.transaction_cancel_reason.isNotEmpty() }
        // Verifying with no reason picked is refused with a message.
        click(cancel, R.id.button_verify)
        assertEquals(cancel.getString(R.string.please_select_a_reason), lastMessage())
        pick(cancel, R.id.et_reason, "Customer request")
        // Records the SMS sent so far, because the wait below needs a newer one to prove that this
        // cancel sent its own OTP.
        val sent = backend().remittanceSms("9800000203")
        click(cancel, R.id.button_verify)
        waitFor("the OTP") { backend().remittanceSms("9800000203") != sent && current(cancel, R.id.transaction_container) is TransactionOtpFragment }
        confirm(cancel, "9800000203")

        val history = open(RemittanceHsitoryActivity::class.java)
        val list = history.findViewById<RecyclerView>(R.id.rv_orders)
        waitFor("the history") { days(list).size == 1 }
        val row = rows(days(list)[0])[0]
        assertEquals(history.getString(R.string.cancelled), row.findViewById<TextView>(R.id.tv_status).text.toString())

        val wallet = open(RemittanceWalletHsitoryActivity::class.java)
        val entries = wallet.findViewById<RecyclerView>(R.id.rv_orders)
        waitFor("the wallet history") { days(entries).size == 1 }
        val moves = rows(days(entries)[0])
        // The two entries of 550 match the 500 sent plus the 50 charge. The balance check below
        // shows that the whole 550 came back.
        assertEquals(listOf("550", "550"), moves.map { it.findViewById<TextView>(R.id.tv_price).text.toString() })
        // Opening the second entry must lead to the same remittance, matched by its ICN number.
        moves[1].performClick()
        assertEquals(record.icn_number, Gson().fromJson(started(wallet, RemmitanceTransactionDetailActivity::class.java)
            .getStringExtra(AppConstants.DATA), RemitanceItemData::class.java).icn_number)
        assertEquals("1000.00", backend().state.accounts["9700000203"]!!.user["remit_balance"])
    }

    /**
     * The "key_title" extra supplies the screen's title.
     */
    private fun <T : Activity> open(type: Class<T>): T =
        Robolectric.buildActivity(type, Intent().putExtra("key_title", "History")).setup().get()

    private fun detail(record: RemitanceItemData): RemmitanceTransactionDetailActivity =
        Robolectric.buildActivity(RemmitanceTransactionDetailActivity::class.java,
            Intent().putExtra(AppConstants.DATA, Gson().toJson(record))).setup().get()

    /** The inquiry the detail's "full detail" asks, as the screen it opens shows it. */
    private fun fullDetail(detail: Activity): RemmitanceFullTransactionDetailActivity {
        click(detail, R.id.tv_view_full_detail)
        // started() returns the intent the click produced, and the inquiry screen is built from
        // that intent so it gets the same extras.
        return Robolectric.buildActivity(RemmitanceFullTransactionDetailActivity::class.java,
            started(detail, RemmitanceFullTransactionDetailActivity::class.java)).setup().get()
    }

    /** SendTransactionActivity as the full detail's edit or delete button opens it. */
    private fun change(full: Activity, button: Int): SendTransactionActivity {
        click(full, button)
        return Robolectric.buildActivity(SendTransactionActivity::class.java, started(full, SendTransactionActivity::class.java))
            .setup().get()
    }

    private fun otp(activity: FragmentActivity, button: Int) {
        click(activity, button)
        // Both conditions are needed: the fragment must be current and its view must exist, or the
        // OTP fields would not be found yet.
        waitFor("the OTP step") { current(activity, R.id.transaction_container).let { it is TransactionOtpFragment && it.view != null } }
    }

    /**
     * Enters the OTP last sent to the sender and waits for Home. The stand-in keeps the SMS before it
     * replies, so the OTP is typed only once the screen's spinner is gone: the reply with its token is in.
     */
    private fun confirm(activity: Activity, sender: String) {
        // The otp_view check shows the OTP fragment is on screen. A shown dialog holding
        // progress_bar means the request is still running.
        waitFor("the OTP screen") { activity.findViewById<TextView>(R.id.otp_view) != null && ShadowDialog.getShownDialogs()
            .none { it.isShowing && it.findViewById<View?>(R.id.progress_bar) != null } }
        type(activity, R.id.otp_view to backend().remittanceSms(sender)!!)
        click(activity, R.id.button_verify)
        // started() blocks until Home starts, which happens only after the confirmation succeeds.
        started(activity, HomeActivity::class.java)
    }

    private fun filter(screen: Activity, from: String, to: String) {
        // Closes any dialog still open, such as the date-order alert from an earlier call, so the
        // next dialog read below is the filter dialog.
        ShadowDialog.getLatestDialog()?.dismiss()
        // This button opens the date filter dialog.
        click(screen, R.id.iv_back_end)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.et_from).text = from
        dialog.findViewById<TextView>(R.id.et_to).text = to
        dialog.findViewById<View>(R.id.tv_apply).performClick()
        settle()
    }

}
