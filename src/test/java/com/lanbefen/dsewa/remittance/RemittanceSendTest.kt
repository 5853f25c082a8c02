/*
 * Drives the sender lookup, customer registration and send-remittance screens with Robolectric
 * against the backend that backend() returns. lookUp opens the lookup screen, waits for its
 * loading dialog to close and submits a number. Where that leads depends on who asks: a registered
 * customer gives SendTransactionActivity, an unknown number gives RemittanceRegisterActivity for
 * an agent, and a plain user gets a help-line dialog. step clicks a button and waits until the
 * given fragment is current with its view built. The registration tests depend on this, because
 * the fields of the next step only exist after that.
 */
package com.lanbefen.dsewa.remittance

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.MimeTypeMap
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.remittanceSms
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.ui.activity.HelpLineActivity
import com.lanbefen.dsewa.ui.activity.HomeActivity
import com.lanbefen.dsewa.ui.activity.RemittanceRegisterActivity
import com.lanbefen.dsewa.ui.activity.RemittanceServiceNumberActivity
import com.lanbefen.dsewa.ui.activity.RemmitanceTransactionDetailActivity
import com.lanbefen.dsewa.ui.activity.SendTransactionActivity
import com.lanbefen.dsewa.ui.fragment.RemittanceRegisterFourFragment
import com.lanbefen.dsewa.ui.fragment.RemittanceRegisterThreeFragment
import com.lanbefen.dsewa.ui.fragment.RemittanceRegistertwoFragment
import com.lanbefen.dsewa.ui.fragment.TransactionOtpFragment
import com.lanbefen.dsewa.wallet.backend
import com.lanbefen.dsewa.wallet.pickPhoto
import com.lanbefen.dsewa.wallet.repository
import com.lanbefen.dsewa.wallet.signIn
import com.lanbefen.dsewa.wallet.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Sender lookup, customer registration and sending a remittance, from their screens against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class RemittanceSendTest {

    @Test
    fun lookupListsTheBeneficiariesDeletesOneAndOpensTheFormWithTheBankAndBranchOfAnother() {
        signInAgent("9700000101")
        customer("9800000101", "Ram")
        // Saves two beneficiaries: one paid in cash and one paid by bank to branch 210102 of bank
        // 2101, with its own mobile number.
        remit("9800000101", "500", receiver = "Sita Rai", save = true)
        remit("9800000101", "800", receiver = "Gita Rai", save = true, bank = "2101" to "210102", mobile = "9841000002")
        val screen = lookUp("9800000101")
        val list = screen.findViewById<RecyclerView>(R.id.rv_office_item)
        waitFor("the beneficiaries") { list.adapter!!.itemCount == 2 }
        // Row 0 is Sita, as the wait below shows. The delete icon asks for confirmation, and the
        // yes button confirms it.
        rows(list)[0].findViewById<View>(R.id.iv_delete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_yes).performClick()
        waitFor("the list without Sita") { list.adapter!!.itemCount == 1 }

        rows(list)[0].performClick()
        val intent = started(screen, SendTransactionActivity::class.java)
        // The form is opened in beneficiary mode with the transaction type saved in preferences,
        // and both are checked before the form is built.
        assertEquals("beneficiary_added", intent.getStringExtra("from"))
        assertEquals("simple_transaction", repository().getPrefernces().getStringValue("transaction_type"))
        val form = Robolectric.buildActivity(SendTransactionActivity::class.java, intent).setup().get()
        assertEquals(listOf("Gita Rai", "Nabil Bank", "Biratnagar Branch", "00110022"),
            listOf(R.id.et_receiver_name, R.id.et_bank_id, R.id.et_branch_id, R.id.et_account_number).map { text(form, it) })
    }

    @Test
    fun aPlainUserIsSentToTheHelplineForAnUnknownNumber() {
        signIn("9700000104")
        // Overrides the user_type that the agent check reads, so this account counts as a plain
        // user.
        repository().getPrefernces().setStringValue("user_type", "user")
        val screen = lookUp("9800000104")
        waitFor("the help-line dialog") { lastMessage() == screen.getString(R.string.your_are_not_a_agent) }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_yes).performClick()
        started(screen, HelpLineActivity::class.java)
    }

    @Test
    fun agentRegistersACustomerThroughTheFourStepsAndTheOtp() {
        signInAgent("9700000102")
        // Gives the png extension a MIME type, so the picked photo's type can be resolved.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        // An unregistered number sent by an agent starts the registration screen.
        val lookup = lookUp("9800000102")
        val screen = Robolectric.buildActivity(RemittanceRegisterActivity::class.java,
            started(lookup, RemittanceRegisterActivity::class.java)).setup().get()
        waitFor("the static data") { screen.staticRemmitanceData.gender.isNotEmpty() }

        type(screen, R.id.et_mobile_number to "9800000102", R.id.et_first_name to "Ram", R.id.et_middle_name to "Bahadur")
        pick(screen, R.id.et_nationality, "Nepal")
        pick(screen, R.id.et_marital_status, "Married")
        pick(screen, R.id.et_gender, "Male")
        pick(screen, R.id.et_occupancy_type, "Business")
        date(screen, R.id.et_dob, 1990)
        // Submitting without a last name is refused with a message.
        click(screen, R.id.submit)
        assertEquals(screen.getString(R.string.last_name_is_mandatory), lastMessage())
        type(screen, R.id.et_last_name to "Thapa")
        step(screen, R.id.submit, RemittanceRegistertwoFragment::class.java)

        // Each of these lists is loaded from the choice made before it. lookup = true makes pick
        // wait for the new adapter rather than the stale one.
        pick(screen, R.id.et_state, "Bagmati", lookup = true)
        pick(screen, R.id.et_district, "Kathmandu", lookup = true)
        pick(screen, R.id.et_muncipality, "Kirtipur", lookup = true)
        pick(screen, R.id.et_temp_state, "Bihar", lookup = true)
        pick(screen, R.id.et_temp_district, "Patna", lookup = true)
        type(screen, R.id.et_address to "Baneshwor", R.id.et_temp_address to "Gandhi Maidan")
        step(screen, R.id.btn_submit, RemittanceRegisterThreeFragment::class.java)
        // The system back button and the previous button both return to step two, and the
        // municipality chosen earlier is still there.
        screen.onBackPressed()
        waitFor("step two") { current(screen) is RemittanceRegistertwoFragment }
        step(screen, R.id.btn_submit, RemittanceRegisterThreeFragment::class.java)
        step(screen, R.id.btn_previous, RemittanceRegistertwoFragment::class.java)
        assertEquals("Kirtipur", text(screen, R.id.et_muncipality))
        step(screen, R.id.btn_submit, RemittanceRegisterThreeFragment::class.java)

        pick(screen, R.id.et_id_type, "Passport")
        pick(screen, R.id.et_place_of_issue_citizenship, "Jhapa")
        type(screen, R.id.et_id_number to "PA-55", R.id.et_id_no_citizenship to "C-55")
        date(screen, R.id.et_issue_of_date, 2015)
        date(screen, R.id.et_issue_of_date_citizenship, 2008)
        click(screen, R.id.iv_id_photo)
        pickPhoto(screen)
        // The photo pick starts a crop screen for a result. The test answers it directly, sending
        // the picked image's URI back as the crop result.
        val crop = shadowOf(screen).nextStartedActivityForResult.intent
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra("crop_image_result_uri", crop.data.toString()))
        // Step four is the OTP step, and the OTP was sent to the customer's number.
        step(screen, R.id.btn_submit, RemittanceRegisterFourFragment::class.java)

        type(screen, R.id.otp_view to backend().remittanceSms("9800000102")!!)
        click(screen, R.id.button_verify)
        started(screen, HomeActivity::class.java)
        // A second lookup now finds the customer and opens the send form, with the middle name
        // included in the full name.
        val form = started(lookUp("9800000102"), SendTransactionActivity::class.java)
        assertEquals("Ram Bahadur Thapa", form.getStringExtra("name"))
    }

    @Test
    fun sendFormCalculatesChecksTheFieldsAndTheOtpThenShowsTheRemittance() {
        signInAgent("9700000103", balance = "2000.00")
        customer("9800000103", "Hari")
        val form = Robolectric.buildActivity(SendTransactionActivity::class.java,
            started(lookUp("9800000103"), SendTransactionActivity::class.java)).setup().get()
        waitFor("the static data") { form.staticRemmitanceData.gender.isNotEmpty() }
        // The sender fields are filled from the customer that customer() registered, and its
        // occupation code "2" displays as "Service".
        assertEquals(listOf("Hari Thapa", "9800000103", "Service"),
            listOf(R.id.et_sender_name, R.id.et_sender_mobile_number, R.id.et_sender_occupancy_type).map { text(form, it) })

        type(form, R.id.et_receiver_name to "Maya Gurung", R.id.et_address to "Pokhara", R.id.et_receiver_mobile_number to "9846000003")
        pick(form, R.id.et_gender, "Female")
        pick(form, R.id.et_relationship, "Sister")
        pick(form, R.id.et_source_of_fund, "Savings")
        pick(form, R.id.et_payment_mode, form.getString(R.string.cash_payment))
        type(form, R.id.et_amount to "1000")
        waitFor("the calculation") { text(form, R.id.et_amount_collected).isNotEmpty() }
        // These values come from entering 1000: a 50 charge gives 1050 collected, and the 1.60
        // rate gives 1000 × 1.6 = 1600 payable.
        assertEquals(listOf("1050.00", "50.00", "1.60", "1600.00"), listOf(R.id.et_amount_collected, R.id.et_service_charge,
            R.id.et_exchange_rate, R.id.et_amount_payable).map { text(form, it) })
        click(form, R.id.submit)
        assertEquals(form.getString(R.string.city_is_mandatory), lastMessage())

        type(form, R.id.et_receiver_city to "Pokhara")
        step(form, R.id.submit, TransactionOtpFragment::class.java, R.id.transaction_container)
        val otp = backend().remittanceSms("9800000103")!!
        // Enters whichever of 1111 and 2222 differs from the real OTP, so the code is always
        // wrong.
        type(form, R.id.otp_view to if (otp == "1111") "2222" else "1111")
        click(form, R.id.button_verify)
        waitFor("the refusal") { lastMessage()?.startsWith("Invalid OTP.") == true }
        type(form, R.id.otp_view to otp)
        click(form, R.id.button_verify)
        // Home starts first, then the remittance detail.
        started(form, HomeActivity::class.java)
        val detail = Robolectric.buildActivity(RemmitanceTransactionDetailActivity::class.java,
            started(form, RemmitanceTransactionDetailActivity::class.java)).setup().get()
        assertEquals(listOf("AMOUNT: 1000.00", form.getString(R.string.approved)),
            listOf(R.id.tv_amount, R.id.tv_status).map { text(detail, it) })
        // The balance drops from 2000 by the 1050 collected, leaving 950.
        assertEquals("950.00", backend().state.accounts["9700000103"]!!.user["remit_balance"])
    }

    /** The sender lookup as Home opens it, with this number checked once its static data is in. */
    private fun lookUp(mobile: String): RemittanceServiceNumberActivity {
        val screen = Robolectric.buildActivity(RemittanceServiceNumberActivity::class.java).setup().get()
        // The check is false, not null, so it waits for a dialog that has been shown and then
        // closed.
        waitFor("the static data") { ShadowDialog.getLatestDialog()?.isShowing == false }
        type(screen, R.id.et_number to mobile)
        click(screen, R.id.submit)
        return screen
    }

    private fun step(activity: FragmentActivity, button: Int, next: Class<*>, container: Int = R.id.remmitance_container) {
        click(activity, button)
        // next.isInstance is false for null, so the non-null assertion runs only on a fragment
        // that is already current.
        waitFor(next.simpleName) { current(activity, container).let { next.isInstance(it) && it!!.view != null } }
    }
}
