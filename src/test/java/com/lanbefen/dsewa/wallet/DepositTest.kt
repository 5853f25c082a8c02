/*
 * Submits cash, cheque and RTGS deposits through their forms and then checks the rows of the
 * add-money history. A cash request can be cancelled there, while cheque and RTGS requests are
 * reopened through btn_modify and sent again as "modified". Each form is filled through `type` and
 * `pickDate`, gets a receipt from `pickPhoto` after the gallery tap, and is sent with
 * `submitAndWaitForHome`.
 */
package com.lanbefen.dsewa.wallet

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.ui.activity.CashDepositActivity
import com.lanbefen.dsewa.ui.activity.ChequeDepositActivity
import com.lanbefen.dsewa.ui.activity.HomeActivity
import com.lanbefen.dsewa.ui.activity.RTGSActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Deposits by cash, cheque and RTGS, then edited or cancelled from the add-money history. */
@RunWith(RobolectricTestRunner::class)
class DepositTest {

    @Before
    fun setUp() {
        backend()
    }

    @After
    fun tearDown() = settle()

    /**
     * Sets the text of the EditText with the given id on this screen.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * Pass an MPIN only for accounts signed in with one, since the verify dialog must be answered
     * before the form goes home. With null, no dialog is answered and the wait is for home
     * directly.
     */
    private fun Activity.submitAndWaitForHome(mpin: String? = null) {
        findViewById<View>(R.id.submit).performClick()
        if (mpin != null) enterMpin(mpin)
        waitFor("home") { HomeActivity::class.java.name in opened(this) }
    }

    /**
     * The type label, the formatted amount and the status of one row, in that order.
     */
    private fun View.shown() = listOf(text(R.id.tv_recharge), text(R.id.tv_price), text(R.id.tv_status))

    @Test
    fun cashDepositNeedsItsReceiptIsRecordedPendingAndCanBeCancelled() {
        signIn("9811000011")
        val cash = Robolectric.buildActivity(CashDepositActivity::class.java).setup().get()
        cash.type(R.id.et_amount, "1200")
        cash.type(R.id.et_transaction_id, "UPI778")
        // Submitting with no image is expected to give please_select_reciept_image.
        cash.findViewById<View>(R.id.submit).performClick()
        assertEquals(cash.getString(R.string.please_select_reciept_image), alert())

        // The gallery tap starts a picker for a result, which `pickPhoto` answers with a small
        // PNG.
        cash.findViewById<View>(R.id.iv_gallery).performClick()
        pickPhoto(cash)
        cash.submitAndWaitForHome()

        val (history, rows) = history()
        // 1200 is shown formatted as "1,200".
        assertEquals(listOf(listOf("Amount Added-Cash", "1,200", "pending")), rows.map { it.shown() })
        rows[0].findViewById<View>(R.id.btn_cancel).performClick()
        // After cancelling, the list reloads; a cancelled row hides its button bar.
        waitFor("the reload") { rows(history).map { it.text(R.id.tv_status) } == listOf("cancelled") }
        assertEquals(View.GONE, rows(history)[0].findViewById<View>(R.id.ll_buttons).visibility)
    }

    /** With the MPIN on, the cheque number and bank arrive in their places (the form shows them again when edited). */
    @Test
    fun chequeDepositWithMpinIsEditedWithoutANewImage() {
        signIn("9811000012", mpin = "4321")
        val cheque = Robolectric.buildActivity(ChequeDepositActivity::class.java).setup().get()
        cheque.type(R.id.et_amount, "2500")
        // With no day given, `pickDate` picks today.
        pickDate(cheque.findViewById(R.id.et_deposit_date))
        cheque.type(R.id.et_cheque_number, "004512")
        cheque.type(R.id.et_bank_name, "Nabil Bank")
        cheque.findViewById<View>(R.id.iv_gallery).performClick()
        pickPhoto(cheque)
        cheque.submitAndWaitForHome("4321")

        val (history, rows) = history()
        rows.single().findViewById<View>(R.id.btn_modify).performClick()
        // The form is built from the intent the history started, so it opens with the request's
        // extras.
        val form = Robolectric.buildActivity(ChequeDepositActivity::class.java, shadowOf(history).nextStartedActivity).setup().get()
        assertEquals(listOf("004512", "Nabil Bank"), listOf(form.window.decorView.text(R.id.et_cheque_number),
            form.window.decorView.text(R.id.et_bank_name)))
        // Only the amount changes and no new image is picked, so the edit must go through on the
        // stored receipt.
        form.type(R.id.et_amount, "2600")
        form.submitAndWaitForHome("4321")

        // The edited row shows 2600 formatted as "2,600", with the status "modified".
        assertEquals(listOf(listOf("Amount Added-Cheque", "2,600", "modified")), history().second.map { it.shown() })
    }

    @Test
    fun rtgsDepositWithMpinIsEditedWithANewImage() {
        signIn("9811000013", mpin = "1111")
        val rtgs = Robolectric.buildActivity(RTGSActivity::class.java).setup().get()
        rtgs.type(R.id.et_amount, "5000")
        pickDate(rtgs.findViewById(R.id.et_deposit_date))
        rtgs.type(R.id.et_cheque_number, "UTR99001")
        rtgs.type(R.id.et_bank_name, "HDFC")
        rtgs.findViewById<View>(R.id.iv_gallery).performClick()
        pickPhoto(rtgs)
        rtgs.submitAndWaitForHome("1111")

        val (history, rows) = history()
        rows.single().findViewById<View>(R.id.btn_modify).performClick()
        val form = Robolectric.buildActivity(RTGSActivity::class.java, shadowOf(history).nextStartedActivity).setup().get()
        assertEquals(listOf("UTR99001", "HDFC"), listOf(form.window.decorView.text(R.id.et_cheque_number),
            form.window.decorView.text(R.id.et_bank_name)))
        // Unlike the cheque test, this edit attaches a new image.
        form.findViewById<View>(R.id.iv_gallery).performClick()
        pickPhoto(form)
        form.submitAndWaitForHome("1111")

        // An RTGS request is shown under the "Paid_online" label.
        assertEquals(listOf(listOf("Amount Added-Paid_online", "5,000", "modified")), history().second.map { it.shown() })
    }
}
