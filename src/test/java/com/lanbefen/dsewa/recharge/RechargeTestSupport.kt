package com.lanbefen.dsewa.recharge

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Account
import backend.Backend
import com.google.gson.Gson
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.requests.TransactionDetail
import com.lanbefen.dsewa.ui.activity.HomeActivity
import com.lanbefen.dsewa.ui.activity.ServiceProviderActivity
import com.lanbefen.dsewa.ui.activity.TransactionDetailActivity
import com.lanbefen.dsewa.data.db.AppDatabase
import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.data.preferences.PreferenceProvider
import com.lanbefen.dsewa.util.AppConstants
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

val app get() = RuntimeEnvironment.getApplication()
val backend get() = Backend.shared()

fun waitFor(done: () -> Boolean) {
    repeat(250) {
        if (done()) return
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    assertTrue("timed out", done())
}

fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
fun Activity.click(id: Int) = findViewById<View>(id).performClick()
fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

/** Taps row [position] of a list, laying it out first when it sits in a hidden sheet. */
fun Activity.tapRow(id: Int, position: Int) {
    val list = findViewById<RecyclerView>(id)
    waitFor { (list.adapter?.itemCount ?: 0) > position }
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 480, 2000)
    list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}

/** Texts of the views with [id] anywhere in a laid-out list (rows of nested lists included). */
fun Activity.rowTexts(listId: Int, id: Int): List<String> {
    val list = findViewById<RecyclerView>(listId)
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 480, 4000)
    fun collect(v: View): List<String> = (if (v.id == id && v is TextView) listOf(v.text.toString()) else emptyList()) +
        ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { collect(g.getChildAt(it)) } } ?: emptyList())
    return collect(list)
}

/** Waits until the screen's progress dialog, shown while a request runs, is closed by the reply. */
fun settle() = waitFor { ShadowDialog.getLatestDialog()?.isShowing != true }

/** The message of the app's alert dialog, once one shows. */
fun alert(): String? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
    ?.findViewById<TextView>(R.id.tv_message)?.text?.toString()

/** Closes the alert dialog with its OK button. */
fun dismissAlert() {
    ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_yes).performClick()
}

/** The next screen [from] starts, once the reply that starts it has arrived. */
fun next(from: Activity): Intent {
    waitFor { shadowOf(from).peekNextStartedActivity() != null }
    return shadowOf(from).nextStartedActivity
}

fun <T : Activity> open(intent: Intent): T = Robolectric.buildActivity(
    Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

/** Opens a category's providers and taps the one with [providerId]; returns the screen it starts. */
fun <T : Activity> provider(category: String, providerId: String): T {
    val list = Robolectric.buildActivity(ServiceProviderActivity::class.java,
        Intent(app, ServiceProviderActivity::class.java).putExtra("title", "Services").putExtra("category_id", category)).setup().get()
    val ids = backend.data.getAsJsonArray("providers").map { it.asJsonObject }
        .filter { it["category_id"].asString == category }.map { it["id"].asString }
    list.tapRow(R.id.rv_providers, ids.indexOf(providerId))
    return open(next(list))
}

/** Home opens first, then the detail of the payment over it, as every pay screen ends. */
fun paid(screen: Activity): TransactionDetail {
    val detail = next(screen) // the newest first
    assertEquals(TransactionDetailActivity::class.java.name, detail.component!!.className)
    assertEquals(HomeActivity::class.java.name, next(screen).component!!.className)
    return Gson().fromJson(detail.getStringExtra(AppConstants.DATA), TransactionDetail::class.java)
}

/**
 * A verified user of the stand-in with [balance] INR in the wallet, signed in as the login screen
 * leaves the app: the token, the user id, the MPIN flag (an MPIN is created when one is given) and the
 * user in Room.
 */
fun signIn(mobile: String, balance: Double, mpin: String? = null): Account {
    System.setProperty("api.base.url", backend.baseUrl)
    val registered = post("api/register2", MultipartBody.Builder().setType(MultipartBody.FORM)
        .addFormDataPart("mobile", mobile).addFormDataPart("password", "secret").addFormDataPart("name", "Asha").build(), "")
    val prefs = PreferenceProvider(app)
    prefs.setStringValue(AppConstants.TOKEN, "Bearer " + registered.getJSONObject("data").getString("token"))
    post("api/user/verify/otp", "{\"otp\":\"${registered.getString("otp")}\"}")
    if (mpin != null) post("api/user/create/mpin", "{\"mpin\":\"$mpin\"}")
    val account = backend.state.accounts[mobile]!!
    backend.state.move(account, "credit", balance, "filter" to "add_money", "description" to "Deposit")
    prefs.setStringValue(AppConstants.USER_ID, account.user["id"] as String)
    prefs.setStringValue(AppConstants.IS_MPIN_ENABLED, account.user["mpin_enabled"] as String)
    runBlocking { AppDatabase(app).getUserDao().upsert(Gson().fromJson(Gson().toJson(account.user), User::class.java)) }
    return account
}

/** A request to the stand-in with the signed-in user's token, as the app sends it. */
fun post(path: String, body: Any, token: String? = PreferenceProvider(app).getStringValue(AppConstants.TOKEN)): JSONObject {
    val request = Request.Builder().url(backend.baseUrl + path).header("Authorization", token ?: "")
        .post(body as? RequestBody ?: body.toString().toRequestBody("application/json".toMediaType())).build()
    return JSONObject(OkHttpClient().newCall(request).execute().body!!.string())
}

fun balance(account: Account) = (account.user["remit_balance"] as String).toDouble()

/** Types the MPIN into the dialog the screen shows and confirms it. */
fun enterMpin(mpin: String) {
    waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.et_mpin) != null }
    val dialog = ShadowDialog.getLatestDialog()
    dialog.findViewById<EditText>(R.id.et_mpin).setText(mpin)
    dialog.findViewById<View>(R.id.tv_confirm).performClick()
}
