/*
 * Exercises the add-money screens against the shared backend. The first test compares the option
 * list that one account sees with the single deposit path of a user. Others cover the add-now flow
 * through the Razorpay checkout, the amount and MPIN checks of the online payment screen, and
 * paging and date filtering of the history. Each test points the backend URLs in setUp and then
 * signs in through signIn. Every wait goes through waitFor, which runs looper tasks until a view
 * condition holds. After each test, settle waits for progress dialogs to close.
 */
package com.lanbefen.dsewa.wallet

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.ui.activity.AddMoneyActivity
import com.lanbefen.dsewa.ui.activity.CashDepositActivity
import com.lanbefen.dsewa.ui.activity.ChequeDepositActivity
import com.lanbefen.dsewa.ui.activity.HomeActivity
import com.lanbefen.dsewa.ui.activity.PaymentActivty
import com.lanbefen.dsewa.ui.activity.RTGSActivity
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AddMoneyTest {

    @Before
    fun setUp() {
        // Points the API base and the order URL properties at the shared backend before any screen
        // is built.
        backend()
    }

    @After
    fun tearDown() = settle()

    @Test
    fun theAdminChoosesAmongTheOptionsAndAUserIsSentToTheDeposit() {
        // This number is expected to get the admin card; the 9811… numbers used below get the user
        // view.
        signIn("5550001234")
        val admin = Robolectric.buildActivity(AddMoneyActivity::class.java).setup().get()
        waitFor("the admin card") { admin.findViewById<View>(R.id.cv_admin_add_money).visibility == View.VISIBLE }
        // Lays the window out so the RecyclerView creates its holders. Without it,
        // findViewHolderForAdapterPosition returns null and the `!!` below throws.
        laidOut(admin)
        // Rows 0 to 3 are clicked in order, and `opened` returns starts in the order made. So the
        // expected list pairs position 0 with cash, 1 with cheque, 2 with RTGS and 3 with the
        // online payment screen.
        val list = admin.findViewById<RecyclerView>(R.id.rv_providers)
        (0 until 4).forEach { list.findViewHolderForAdapterPosition(it)!!.itemView.performClick() }
        assertEquals(listOf(CashDepositActivity::class, ChequeDepositActivity::class, RTGSActivity::class,
            PaymentActivty::class).map { it.java.name }, opened(admin))

        // Signing in again overwrites the stored token and user id, so the second screen is built
        // for the user.
        signIn("9811000001")
        val user = Robolectric.buildActivity(AddMoneyActivity::class.java).setup().get()
        // The instruction text is expected to contain "ACME" followed by the mobile number.
        waitFor("the account") { user.findViewById<TextView>(R.id.tv_instruction).text.contains("ACME9811000001") }
        user.findViewById<View>(R.id.tv_compaint).performClick()
        assertEquals(listOf(CashDepositActivity::class.java.name), opened(user))
    }

    /** Razorpay is a billing service: nothing pays here, so the test calls back as the SDK would after a payment. */
    @Test
    fun addNowIsRecordedPendingOnceTheCheckoutReportsPayment() {
        signIn("9811000002")
        val activity = Robolectric.buildActivity(AddMoneyActivity::class.java).setup().get()
        // Waits until the limit has loaded into the radio button's label, which then ends with
        // "25000".
        waitFor("the wallet limit") { activity.findViewById<TextView>(R.id.rb_below).text.endsWith("25000") }
        activity.findViewById<RadioButton>(R.id.rb_below).isChecked = true
        // A lone "." is expected to fail the amount check and show please_enter_valid_amount.
        activity.findViewById<EditText>(R.id.et_amount).setText(".")
        activity.findViewById<View>(R.id.tv_add_now).performClick()
        assertEquals(activity.getString(R.string.please_enter_valid_amount), alert())
        activity.findViewById<EditText>(R.id.et_amount).setText("500")
        activity.findViewById<View>(R.id.tv_add_now).performClick()
        // With 500 the screen opens the checkout. `closeCheckout` cancels it, and the screen
        // reports "Payment failed Payment Error".
        assertEquals("Payment failed Payment Error", closeCheckout(activity))

        // The paid side, as the SDK calls back after a payment
        activity.onPaymentSuccess("pay_T1", null)
        // After the success callback with id pay_T1, the screen is expected to go home. The
        // history then holds a single pending row of 500 labelled Internet_banking.
        waitFor("home") { HomeActivity::class.java.name in opened(activity) }
        assertEquals(listOf("Amount Added-Internet_banking", "500", "pending"),
            history().second.single().run { listOf(text(R.id.tv_recharge), text(R.id.tv_price), text(R.id.tv_status)) })
    }

    @Test
    fun onlineAmountIsCheckedAgainstTheLimitAndTheMpin() {
        signIn("9811000003", mpin = "2468")
        val activity = Robolectric.buildActivity(PaymentActivty::class.java).setup().get()
        // The screen shows the limit "100,000" once loaded.
        waitFor("the wallet limit") { activity.findViewById<TextView>(R.id.tv_max_wallet_bal).text.contains("100,000") }
        val amount = activity.findViewById<EditText>(R.id.et_amount)
        val submit = activity.findViewById<View>(R.id.submit)
        // 25001 is expected to be refused with invalid_amount.
        amount.setText("25001")
        submit.performClick()
        assertEquals(activity.getString(R.string.invalid_amount), alert())
        // "0500" is caught by a separate leading-zero check, even though its value equals the 500
        // that passes below.
        amount.setText("0500")
        submit.performClick()
        assertEquals(activity.getString(R.string.amount_should_not_start_wit_zero), alert())
        amount.setText("500")
        submit.performClick()
        // A wrong MPIN makes the backend answer 422, which the screen shows with its error code,
        // and no activity is started.
        enterMpin("1357")
        assertEquals("Invalid MPIN.\nError Code: 422", alert())
        assertNull(shadowOf(activity).nextStartedActivity)
        // Resubmitting with the created MPIN passes the check and reaches the checkout.
        submit.performClick()
        enterMpin("2468")
        assertEquals("Payment failed Payment Error", closeCheckout(activity))
    }

    @Test
    fun historyPagesAndKeepsToTheDateFilter() {
        signIn("9811000004")
        // Eleven requests for today are made through the repository, with amounts 100 to 110. Each
        // request first gets an order id.
        val repository = repository()
        runBlocking {
            repeat(11) {
                val order = repository.getRazorPayOrderID(hashMapOf("amount" to 10000 + it * 100, "currency" to "INR"))
                repository.addMoneyOnline(hashMapOf("amount" to "${100 + it}", "deposit_date" to LocalDate.now().toString(),
                    "deposit_via" to "internet_banking", "transaction_id" to "pay_$it", "order_id" to order.id))
            }
        }
        val (history, _) = history()
        // The wait's name expects the eleventh row to arrive only after a second page has loaded.
        waitFor("the second page") { rows(history).size == 11 }
        // Rows are newest first, so the last request added, 110, comes first.
        assertEquals("110", rows(history).first().text(R.id.tv_price))
        // All requests share today's date, so exactly one day group holds a nested list.
        assertEquals("one day's group", 1, history.findViewById<RecyclerView>(R.id.rv_orders).children()
            .count { it.findViewById<View?>(R.id.rv_order_items) != null })

        fun filter(from: LocalDate, to: LocalDate) {
            history.findViewById<View>(R.id.iv_back_end).performClick()
            // The filter dialog that the tap opened; the date fields belong to it.
            val dialog: Dialog = ShadowDialog.getLatestDialog()
            pickDate(dialog.findViewById(R.id.et_from), from)
            pickDate(dialog.findViewById(R.id.et_to), to)
            dialog.findViewById<View>(R.id.tv_apply).performClick()
        }
        val today = LocalDate.now()
        // A start after the end (yesterday to ten days ago) must be rejected.
        filter(today.minusDays(1), today.minusDays(10))
        assertEquals(history.getString(R.string.start_date_should_not_grater_than_end_date), alert())
        // Dismisses the error alert and the filter dialog, so the next filter starts from a fresh
        // dialog.
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        // A range ending yesterday excludes today's requests, so nothing is left to show.
        filter(today.minusDays(10), today.minusDays(1))
        waitFor("no rows") { history.findViewById<View>(R.id.tv_no_data).visibility == View.VISIBLE }

        history.findViewById<View>(R.id.iv_back_end).performClick()
        // Clearing the filter is expected to load all eleven rows again.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_clear).performClick()
        waitFor("the rows again") { history.findViewById<View>(R.id.rv_orders).visibility == View.VISIBLE && rows(history).size == 11 }
    }
}
