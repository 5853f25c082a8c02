package com.lanbefen.dsewa.remittance

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Account
import backend.remittanceSms
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.data.requests.RemmitanceRegisterRequest
import com.lanbefen.dsewa.data.requests.SendTransactionRequest
import com.lanbefen.dsewa.data.responses.confirmtransaction.RemitanceItemData
import com.lanbefen.dsewa.wallet.backend
import com.lanbefen.dsewa.wallet.repository
import com.lanbefen.dsewa.wallet.signIn
import com.lanbefen.dsewa.wallet.waitFor
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A signed-in agent (Home stores the role, also as "user_type") with this remittance balance. */
fun signInAgent(mobile: String, balance: String = "20000.00"): Account = signIn(mobile).also {
    it.user["role"] = "csp"
    it.user["remit_balance"] = balance
    repository().getPrefernces().setStringValue("user_type", "csp")
    runBlocking { repository().saveUser(User(id = it.user["id"].toString(), name = "Asha", mobile = mobile, role = "csp", remit_balance = balance)) }
}

/** A customer registered and confirmed with the OTP sent to them, as the registration screens send it. */
fun customer(mobile: String, first: String) = runBlocking {
    val registered = repository().registerRemittance(RemmitanceRegisterRequest(mobile_number = mobile, first_name = first,
        last_name = "Thapa", nationality = "NPL", marital_status = "S", dob = "1990-01-01", gender = "M", occupation = "2",
        state = "3", district = "301", municipality = "30101", address = "Baneshwor", temp_state = "10", temp_district = "1001",
        temp_address = "Patna", id_type = "1", id_number = "C-100", issue_date = "2010-01-01", id_proof = "aWQ="))
    repository().confirmRegistration(hashMapOf("otp" to backend().remittanceSms(mobile)!!,
        "customer_token" to registered.customer_token, "otp_token" to registered.otptoken))
}

/** A remittance calculated, sent and confirmed as the send screens do; by bank when a branch is given. */
fun remit(sender: String, amount: String, receiver: String = "Sita Rai", save: Boolean = false,
          bank: Pair<String, String>? = null, mobile: String = "9841000001"): RemitanceItemData = runBlocking {
    val type = if (bank == null) "C" else "B"
    val quote = repository().getCalculation(hashMapOf("bank_id" to (bank?.first ?: ""), "amount" to amount, "payment_type" to type)).data
    val sent = repository().sendTransaction(SendTransactionRequest(sender_name = "Ram Thapa", sender_mobile_number = sender,
        receiver_name = receiver, receiver_address = "Lalitpur", receiver_gender = "F", receiver_mobile_number = mobile,
        receiver_city = "Lalitpur", relationship = "7", source_of_fund = "1", amount = amount, payment_type = type,
        forex_session_id = quote.forex_session_id, bank_id = bank?.first ?: "", bank_branch_id = bank?.second ?: "",
        bank_account_number = if (bank == null) "" else "00110022", save_beneficiary = if (save) "yes" else "no"))
    repository().confirmTransaction(hashMapOf("referance_number" to sent.referance_number, "otp_token" to sent.otptoken,
        "otp" to backend().remittanceSms(sender)!!)).data.remittance
}

fun settle() = shadowOf(Looper.getMainLooper()).idle()

fun <T : RecyclerView> laidOut(list: T): T = list.apply {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 8000)
}

fun rows(list: RecyclerView): List<View> = laidOut(list).let { (0 until it.childCount).map(it::getChildAt) }

fun click(activity: Activity, id: Int) {
    activity.findViewById<View>(id).performClick()
    settle()
}

fun type(activity: Activity, vararg fields: Pair<Int, String>) = fields.forEach { (id, s) -> activity.findViewById<TextView>(id).text = s }

fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

/** Opens a field's option sheet and taps the named option (or the first) once its list (a new one for a lookup) is there. */
fun pick(activity: Activity, field: Int, option: String? = null, lookup: Boolean = false) {
    val list = activity.findViewById<RecyclerView>(R.id.rv_office_item)
    val before = list.adapter
    click(activity, field)
    waitFor("the options of $field") { list.adapter.let { it != null && (!lookup || it !== before) && it.itemCount > 0 } }
    rows(list).first { option == null || it.findViewById<TextView>(R.id.tv_title).text == option }.performClick()
    settle()
}

fun date(activity: Activity, field: Int, year: Int) {
    click(activity, field)
    (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(year, 0, 15) }
        .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    settle()
}

/** The message of the app's alert dialog (its own layout or the platform's) shown last. */
fun lastMessage() = ShadowDialog.getShownDialogs()
    .mapNotNull { it.findViewById<TextView>(R.id.tv_message) ?: it.findViewById(android.R.id.message) }.lastOrNull()?.text?.toString()

private val startedIntents = java.util.WeakHashMap<android.app.Application, MutableList<Intent>>()

/** The intent of the first activity of that class started since the test began and not yet taken, once started. */
fun started(activity: Activity, type: Class<*>): Intent {
    val intents = startedIntents.getOrPut(activity.application) { ArrayList() }
    var found: Intent? = null
    waitFor("${type.simpleName} started") {
        intents += generateSequence { shadowOf(activity).nextStartedActivity }.toList().reversed()
        found = intents.firstOrNull { it.component?.className == type.name }?.also { intents.remove(it) }
        found != null
    }
    return found!!
}

/** The day lists of a history screen's date groups (its list also holds Paginate's loading row). */
fun days(list: RecyclerView): List<RecyclerView> = rows(list).mapNotNull { it.findViewById(R.id.rv_order_items) }

fun current(activity: FragmentActivity, container: Int = R.id.remmitance_container) =
    activity.supportFragmentManager.findFragmentById(container)
