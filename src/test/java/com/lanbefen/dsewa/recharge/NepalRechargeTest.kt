/*
 * Drives the Nepal top-up and bill screens, each opened through provider, against the server at
 * backend.baseUrl. Each test signs in with a balance, picks a plan or types an amount, passes the
 * screen's local checks, any check call and any MPIN, and then pays. The screens show the balance
 * in NPR at 1.6 to the rupee, and the balance checks take the NPR amount plus the 6% fee and
 * divide by 1.6.
 */
package com.lanbefen.dsewa.recharge

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.ui.activity.ElectricityPayActivity
import com.lanbefen.dsewa.ui.activity.MyOrdersActivity
import com.lanbefen.dsewa.ui.activity.NTCPlansRechargeActivity
import com.lanbefen.dsewa.ui.activity.NepalInternetPayActivity
import com.lanbefen.dsewa.ui.activity.NepalNCellRechargeActivity
import com.lanbefen.dsewa.ui.activity.NepalRechargeFixedActivity
import com.lanbefen.dsewa.ui.activity.NepalRechargeRangeActivity
import com.lanbefen.dsewa.ui.activity.TransactionDetailActivity
import com.lanbefen.dsewa.util.AppConstants
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Nepal recharge and bill screens as ServiceProviderActivity opens them, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class NepalRechargeTest {

    @Before
    fun setUp() {
        System.setProperty("api.base.url", backend.baseUrl)
    }

    /**
     * Reads the state of the BottomSheetBehavior attached to that layout; from throws if the view
     * has none.
     */
    private fun sheet(screen: Activity, id: Int) = BottomSheetBehavior.from(screen.findViewById<LinearLayout>(id)).state

    @Test
    fun fixedTopUpPaysThePickedPlanAndReadsBack() {
        val account = signIn("9800100001", 200.0)
        val screen = provider<NepalRechargeFixedActivity>("1", "1")
        // A balance of 200 is shown as 200 * 1.6 = 320 NPR.
        waitFor { screen.text(R.id.rb_wallet).endsWith("NPR 320") }
        assertEquals("50", screen.text(R.id.et_amount)) // the first plan, preselected
        screen.click(R.id.et_amount)
        // Tapping the amount opens the plan list; row 1 is 100.
        screen.tapRow(R.id.rv_office_item, 1)
        assertEquals("100", screen.text(R.id.et_amount))
        screen.type(R.id.et_phone_number, "9841234567")
        screen.click(R.id.submit)

        val detail = paid(screen)
        // NPR 100 and the 6% fee, at 1.6 NPR to the rupee
        assertEquals(200.0 - 106 / 1.6, balance(account), 0.01)
        val shown = open<TransactionDetailActivity>(Intent(app, TransactionDetailActivity::class.java)
            .putExtra(AppConstants.DATA, Gson().toJson(detail)))
        assertEquals("NTC Prepaid | 9841234567", shown.text(R.id.tv_provider_name))
        assertEquals("NPR 100", shown.text(R.id.tv_amount))
        assertEquals("Processing fees 6.0%", shown.text(R.id.tv_processing))

        val history = open<MyOrdersActivity>(Intent(app, MyOrdersActivity::class.java).putExtra("key_title", "Recharge history"))
        waitFor { history.rowTexts(R.id.rv_orders, R.id.tv_recharge).isNotEmpty() }
        // A top-up row is titled "Recharge-" followed by the number.
        assertEquals(listOf("Recharge-9841234567"), history.rowTexts(R.id.rv_orders, R.id.tv_recharge))
        assertEquals(listOf("100"), history.rowTexts(R.id.rv_orders, R.id.tv_price))
    }

    @Test
    fun rangeTopUpKeepsToTheRangeAndPaysAfterTheMpin() {
        val account = signIn("9800100002", 100.0, mpin = "2468")
        val screen = provider<NepalRechargeRangeActivity>("1", "2")
        // A balance of 100 is shown as 160 NPR.
        waitFor { screen.text(R.id.rb_wallet).endsWith("NPR 160") }
        screen.type(R.id.et_phone_number, "9851234567")
        screen.type(R.id.et_amount, "50")
        screen.click(R.id.submit)
        assertEquals("Amount should be 100.0 to 10000.0", alert())

        screen.type(R.id.et_amount, "160")
        screen.click(R.id.submit)
        // Refused on the device, so no request is made and the balance stays at 100.
        assertEquals(screen.getString(R.string.amount_should_not_greater_than_remit_balance), alert())
        assertEquals(100.0, balance(account), 0.0)

        screen.type(R.id.et_amount, "150")
        screen.click(R.id.submit)
        enterMpin("1111")
        // A wrong MPIN brings the server's 422 alert, and the second submit asks again.
        waitFor { alert() == "Invalid MPIN.\nError Code: 422" }
        screen.click(R.id.submit)
        enterMpin("2468")
        assertEquals("150.00", paid(screen).amount)
        // 150 plus the fee is 159; 159 / 1.6 = 99.375, leaving 0.625.
        assertEquals(100.0 - 159 / 1.6, balance(account), 0.01)
    }

    @Test
    fun ncellPackIsCheckedThenPaid() {
        val account = signIn("9800100003", 500.0)
        val screen = provider<NepalNCellRechargeActivity>("1", "13")
        screen.click(R.id.et_amount)
        // Row 1 of the pack list is 450.
        screen.tapRow(R.id.rv_office_item, 1)
        assertEquals("450", screen.text(R.id.et_amount))
        screen.type(R.id.et_phone_number, "9801234567")
        screen.click(R.id.submit)
        // The first submit only checks the pack; settle lets its reply arrive before the balance
        // is read.
        settle()
        assertEquals(500.0, balance(account), 0.0) // the check alone pays nothing
        screen.click(R.id.submit)
        assertEquals("9801234567", paid(screen).number)
        // 450 * 1.06 = 477 NPR, or 298.125 at 1.6.
        assertEquals(500.0 - 477 / 1.6, balance(account), 0.01)
    }

    @Test
    fun ncellPackAsksForTheMpinWhenOneIsSet() {
        signIn("9800100008", 500.0, mpin = "2468")
        val screen = provider<NepalNCellRechargeActivity>("1", "13")
        screen.click(R.id.et_amount)
        screen.tapRow(R.id.rv_office_item, 0)
        screen.type(R.id.et_phone_number, "9801234567")
        screen.click(R.id.submit)
        // As in ncellPackIsCheckedThenPaid, the first submit only checks; the MPIN is asked on the
        // second.
        settle()
        screen.click(R.id.submit)
        enterMpin("2468")
        assertEquals("9801234567", paid(screen).number)
    }

    @Test
    fun ntcPlansOfTheProvidersTypeAreCheckedThenPaid() {
        val account = signIn("9800100004", 600.0)
        val screen = provider<NTCPlansRechargeActivity>("1", "30") // voice plans
        screen.click(R.id.et_amount)
        screen.tapRow(R.id.rv_office_item, 0)
        assertEquals("120", screen.text(R.id.et_amount))
        screen.type(R.id.et_phone_number, "9861234567")
        screen.click(R.id.submit)
        // After the check, the submit button turns into the proceed button.
        waitFor { screen.text(R.id.submit) == screen.getString(R.string.proceed) }
        screen.click(R.id.submit)
        assertEquals("120.00", paid(screen).amount)
        // 120 * 1.06 = 127.2 NPR.
        assertEquals(600.0 - 127.2 / 1.6, balance(account), 0.01)
    }

    @Test
    fun internetBillIsCheckedForTheCustomerAndPaidOnConfirm() {
        val account = signIn("9800100005", 1000.0)
        val screen = provider<NepalInternetPayActivity>("3", "8")
        screen.type(R.id.et_phone_number, "wl.nobody")
        screen.click(R.id.submit)
        waitFor { alert() != null }
        // An unknown customer gives the server's 404 message with its code.
        assertEquals("Customer wl.nobody not found.\nError Code: 404", alert())
        // Dismissed, so the next alert() cannot return this stale message.
        dismissAlert()

        screen.type(R.id.et_phone_number, "wl.sita")
        screen.click(R.id.submit)
        // The check fills tv_total_payable with the amount due.
        waitFor { screen.text(R.id.tv_total_payable) == "1200.00" }
        screen.type(R.id.et_amount, "1200")
        screen.click(R.id.submit)
        // Moves the main-looper clock 1.5 s so the confirmation sheet can finish expanding.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet(screen, R.id.bottom_sheet_layout_confirm))
        // 1200 * 1.06 = 1272, shown with thousands grouping and no decimals.
        assertEquals("1,272", screen.text(R.id.tv_your_payable))
        screen.click(R.id.tv_yes)
        assertEquals("wl.sita", paid(screen).number)
        assertEquals(1000.0 - 1272 / 1.6, balance(account), 0.01)
    }

    @Test
    fun tvPackagesComeWithTheCheckAndThePickedOneIsPaid() {
        val account = signIn("9800100006", 1000.0)
        val screen = provider<NepalInternetPayActivity>("3", "11")
        screen.type(R.id.et_phone_number, "CAS3001")
        screen.click(R.id.submit)
        // The check fills the package list as well as the customer.
        waitFor { screen.text(R.id.et_amount) == "350" } // the first package, preselected
        screen.click(R.id.et_amount)
        screen.tapRow(R.id.rv_office_item, 1)
        screen.click(R.id.submit)
        assertEquals("1000.00", paid(screen).amount)
        // Row 1 is the 1000 package: 1000 * 1.06 = 1060 NPR.
        assertEquals(1000.0 - 1060 / 1.6, balance(account), 0.01)
    }

    @Test
    fun electricityBillIsQueriedAtTheOfficeConfirmedAndPaid() {
        val account = signIn("9800100007", 1000.0)
        val screen = provider<ElectricityPayActivity>("2", "7")
        screen.type(R.id.et_sc_number, "012.34.5A")
        screen.type(R.id.et_customer_id, "4501")
        screen.type(R.id.et_amount, "860")
        screen.click(R.id.submit)
        // Without an office the screen refuses to query, even with every other field filled.
        assertEquals(screen.getString(R.string.please_select_office_name), alert())
        dismissAlert()

        screen.click(R.id.et_office)
        screen.tapRow(R.id.rv_office_item, 0)
        assertEquals("Kathmandu Central", screen.text(R.id.et_office))
        screen.click(R.id.submit)
        // The query's result fills the confirmation sheet, which then expands.
        waitFor { sheet(screen, R.id.bottom_sheet_layout_confirm) == BottomSheetBehavior.STATE_EXPANDED }
        assertEquals("Hari Karki", screen.text(R.id.tv_name))
        assertEquals("2025-02-15", screen.text(R.id.tv_due_date))
        assertEquals("860", screen.text(R.id.tv_total_payable))
        screen.click(R.id.tv_yes)
        assertEquals("4501", paid(screen).number)
        // 860 * 1.06 = 911.6 NPR.
        assertEquals(1000.0 - 911.6 / 1.6, balance(account), 0.01)
    }
}
