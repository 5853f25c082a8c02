/*
 * Drives the Indian recharge screens: NumberRachargeActivity reached from Home's category list,
 * IndiaRechargeActivity opened through provider, and IndianHistoryActivity, all against the server
 * at backend.baseUrl. Each test signs in with a balance, fills a screen and pays, then checks the
 * detail paid returns, the balance the server holds and the history rows. The screens check
 * amounts alone, while the server charges 6% on top, so a payment can pass the local check and
 * still fail on the server.
 */
package com.lanbefen.dsewa.recharge

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.requests.TransactionDetail
import com.lanbefen.dsewa.ui.activity.HomeActivity
import com.lanbefen.dsewa.ui.activity.IndiaRechargeActivity
import com.lanbefen.dsewa.ui.activity.IndianHistoryActivity
import com.lanbefen.dsewa.ui.activity.NumberRachargeActivity
import com.lanbefen.dsewa.ui.activity.TransactionDetailActivity
import com.lanbefen.dsewa.util.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The Indian recharge screens as Home and ServiceProviderActivity open them, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class IndianRechargeTest {

    @Before
    fun setUp() {
        // Set before any screen opens, so the screens reach the same server that backend.state
        // reads.
        System.setProperty("api.base.url", backend.baseUrl)
    }

    /**
     * The history screen gets its title from the string resource as key_title.
     */
    private fun history() = open<IndianHistoryActivity>(Intent(app, IndianHistoryActivity::class.java)
        .putExtra("key_title", app.getString(R.string.indian_recharge_history)))

    @Test
    fun numberFindsItsOperatorAndARowOfTheOffersOrPlansIsPaid() {
        val account = signIn("9800200001", 500.0)
        val home = open<HomeActivity>(Intent(app, HomeActivity::class.java))
        waitFor { (home.findViewById<RecyclerView>(R.id.rv_categories).adapter?.itemCount ?: 0) == 5 }
        home.tapRow(R.id.rv_categories, 1) // India Mobile Recharge, category 8
        // Opens the intent Home started for the category.
        val screen = open<NumberRachargeActivity>(next(home))

        // Typing the number makes the screen look up its operator and circle.
        screen.type(R.id.et_phone_number, "9810012345")
        waitFor { screen.text(R.id.et_operator) == "Airtel" }
        assertEquals("Delhi", screen.text(R.id.et_circle))
        val tabs = screen.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(9, tabs.tabCount) // Airtel's offers first
        screen.tapRow(R.id.rv_plans, 0)
        // Row 0 of the first tab fills the amount with 155.
        assertEquals("155", screen.text(R.id.et_amount))
        tabs.getTabAt(1)!!.select()
        // The second tab's list is replaced with 2 plans.
        waitFor { screen.findViewById<RecyclerView>(R.id.rv_plans).adapter?.itemCount == 2 }
        screen.tapRow(R.id.rv_plans, 1)
        assertEquals("479", screen.text(R.id.et_amount))
        screen.click(R.id.submit)
        // the screen checks the amount alone; the stand-in adds the 6% fee
        waitFor { alert() == "Insufficient balance.\nError Code: 422" }

        // Row 0 of the second tab is 199, so the server charges 199 * 1.06 = 210.94, leaving
        // 289.06.
        screen.tapRow(R.id.rv_plans, 0)
        screen.click(R.id.submit)
        val detail = paid(screen)
        // The paid detail is given to the detail screen as Gson JSON under AppConstants.DATA.
        assertEquals("Airtel | 9810012345", open<TransactionDetailActivity>(Intent(app, TransactionDetailActivity::class.java)
            .putExtra(AppConstants.DATA, Gson().toJson(detail))).text(R.id.tv_provider_name))
        assertEquals(500.0 - 199 * 1.06, balance(account), 0.01)

        val list = history()
        waitFor { list.rowTexts(R.id.rv_orders, R.id.tv_recharge) == listOf("9810012345") }
        assertEquals(listOf("199"), list.rowTexts(R.id.rv_orders, R.id.tv_price))
    }

    @Test
    fun providerRechargeKeepsToThePlanLimitsAndPaysThePickedOperatorAfterTheMpin() {
        val account = signIn("9800200002", 500.0, mpin = "1357")
        val screen = provider<IndiaRechargeActivity>("4", "15")
        // For this provider the number field is titled "Customer ID" and an operator is already
        // picked.
        assertEquals("Customer ID", screen.text(R.id.tv_number_title))
        assertEquals("Tata Play", screen.text(R.id.et_operator))
        screen.click(R.id.et_operator)
        screen.tapRow(R.id.rv_office_item, 2)
        assertEquals("Dish TV", screen.text(R.id.et_operator))
        screen.type(R.id.et_phone_number, "3012345678")
        screen.type(R.id.et_amount, "50")
        screen.click(R.id.submit)
        // 50 is under the plan's 100 to 10000 range, so the screen refuses it without a request.
        assertEquals("Amount should be 100.0 to 10000.0", alert())

        screen.type(R.id.et_amount, "300")
        screen.click(R.id.submit)
        enterMpin("1357")
        assertEquals("300.00", paid(screen).amount)
        // 300 plus the 6% fee is 318.
        assertEquals(500.0 - 318, balance(account), 0.01)
        // The server's last wallet log entry carries the code of the operator picked in the list,
        // not the one shown first.
        assertEquals("DTV", backend.state.walletLog.last().let { (it["recharge"] as Map<*, *>)["operator_code"] })
    }

    @Test
    fun historyIsPagedGroupedByDayFilteredAndOpensTheDetail() {
        signIn("9800200003", 300.0)
        // Eleven payments of 10 go to the numbers ending 10 to 20; the last is made over a second
        // later, on the same day.
        repeat(11) {
            if (it == 10) Thread.sleep(1100) // the same day, another time
            post("api/indian-recharge/pay", """{"customer_id":"70070000${10 + it}","service_provider_id":"34",
                "amount":"10","use_balance":"remit_balance","circle":"UE"}""")
        }
        val screen = history()
        val days = screen.findViewById<RecyclerView>(R.id.rv_orders)
        // 11 rows need a second page, which loads once the list reaches its end.
        waitFor { screen.rowTexts(R.id.rv_orders, R.id.tv_recharge).size == 11 } // page 2 loaded as the list ends
        assertEquals(1, days.adapter!!.itemCount) // one day

        screen.click(R.id.iv_back_end)
        ShadowDialog.getLatestDialog().findViewById<android.widget.EditText>(R.id.et_from).setText("2099-01-01")
        ShadowDialog.getLatestDialog().findViewById<android.widget.EditText>(R.id.et_to).setText("2099-01-02")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_apply).performClick()
        // A future range matches nothing, so the no-data view shows.
        waitFor { screen.findViewById<View>(R.id.tv_no_data).visibility == View.VISIBLE }
        screen.click(R.id.iv_back_end)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_clear).performClick()
        // Clearing the filter brings the full list back.
        waitFor { screen.findViewById<View>(R.id.rv_orders).visibility == View.VISIBLE }

        // The result is unused; the call binds the rows again before the holders below are read.
        screen.rowTexts(R.id.rv_orders, R.id.tv_recharge)
        val day = days.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.rv_order_items)
        day.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = Gson().fromJson(next(screen).getStringExtra(AppConstants.DATA), TransactionDetail::class.java)
        // The newest entry is first: loop value 10 gives 10 + 10 = 20, so the number ends in 20.
        assertEquals("7007000020", detail.number) // the newest first
        assertEquals("India Mobile Recharge", detail.service_provider_name)
    }
}
