package com.lanbefen.dsewa.wallet

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Account
import backend.Backend
import com.lanbefen.dsewa.AppApplication
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.data.repositories.MainRepository
import com.lanbefen.dsewa.ui.activity.AddMoneyHistoryActivity
import com.lanbefen.dsewa.util.AppConstants
import com.razorpay.CheckoutActivity
import java.awt.image.BufferedImage
import java.io.File
import java.time.LocalDate
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The stand-in, with the app's API base and Razorpay order URLs pointed at it. */
fun backend(): Backend = Backend.shared().also {
    System.setProperty("api.base.url", it.baseUrl)
    System.setProperty("razorpay.order.url", it.baseUrl + "v1/orders")
}

fun repository(): MainRepository =
    (RuntimeEnvironment.getApplication() as AppApplication).kodein.direct.instance()

/**
 * A registered user signed in as login and the first home load leave the app: the token, user id,
 * name and MPIN flag in the preferences and the user in Room; with an MPIN when one is given.
 */
fun signIn(mobile: String, mpin: String? = null): Account {
    val backend = backend()
    val id = backend.state.nextId()
    val account = Account("secret", mutableMapOf("id" to id, "name" to "Asha", "mobile" to mobile,
        "mobile_verified" to "yes", "role" to "user", "status" to "active", "remit_balance" to "0.00"))
    backend.state.accounts[mobile] = account
    val repository = repository()
    val prefs = repository.getPrefernces()
    prefs.setStringValue(AppConstants.TOKEN, "Bearer " + backend.state.issueToken(account))
    prefs.setStringValue(AppConstants.USER_ID, id)
    prefs.setStringValue("name", "Asha")
    prefs.setStringValue(AppConstants.IS_MPIN_ENABLED, if (mpin == null) "no" else "yes")
    runBlocking {
        repository.saveUser(User(id = id, name = "Asha", mobile = mobile, remit_balance = "0.00"))
        if (mpin != null) repository.cretaeMPin(hashMapOf("mpin" to mpin))
    }
    return account
}

/**
 * Runs the main looper until the condition holds, as replies arrive from other threads; a bounded
 * number of tasks at a time, as a running animation (a spinner) never lets the looper go idle.
 */
fun waitFor(what: String, condition: () -> Boolean) {
    val looper = shadowOf(Looper.getMainLooper())
    repeat(250) {
        repeat(200) { if (!looper.isIdle) looper.runOneTask() }
        if (condition()) return
        Thread.sleep(20)
    }
    throw AssertionError("Timed out waiting for $what")
}

/**
 * Waits until no progress dialog shows: a test that ends with one showing leaves its spinner's
 * animation running into the next test, whose looper then never idles.
 */
fun settle() = waitFor("the progress dialogs to close") {
    ShadowDialog.getShownDialogs().none { it.isShowing && it.findViewById<View?>(R.id.progress_bar) != null }
}

/** The message of the app's alert dialog (showAppErrorMessage / showMessage) shown last, once shown. */
fun alert(): String {
    var text: CharSequence? = null
    waitFor("an alert") {
        text = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.tv_message)?.text
        text != null
    }
    return text.toString().also { ShadowDialog.getLatestDialog().dismiss() }
}

/** Class names of the activities this one started since last asked, in the order started. */
fun opened(activity: Activity): List<String?> =
    generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }.toList().reversed()

/** Answers the image picker the activity started with a small PNG from the gallery. */
fun pickPhoto(activity: Activity) {
    val file = File(activity.cacheDir, "receipt.png")
    ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file)
    val pick = shadowOf(activity).nextStartedActivityForResult
    shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    shadowOf(Looper.getMainLooper()).idle()
}

/** Enters the MPIN in the verify dialog the screen opened and confirms it. */
fun enterMpin(mpin: String) {
    val dialog: Dialog = ShadowDialog.getLatestDialog()
    dialog.findViewById<TextView>(R.id.et_mpin).text = mpin
    dialog.findViewById<TextView>(R.id.tv_confirm).performClick()
}

/** Picks the day in the date picker that a tap on the field opens. */
fun pickDate(field: View, day: LocalDate = LocalDate.now()) {
    field.performClick()
    (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
        updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
        getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }
    shadowOf(Looper.getMainLooper()).idle()
}

fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

fun ViewGroup.children(): List<View> = (0 until childCount).map { getChildAt(it) }

/** Lays the screen out on a phone-sized window, so that lists create their rows. */
fun laidOut(activity: Activity) = activity.window.decorView.run {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
}

/** The add-money history screen once its first page shows, with its request rows (newest first). */
fun history(): Pair<AddMoneyHistoryActivity, List<View>> {
    val app = RuntimeEnvironment.getApplication()
    val open = Intent(app, AddMoneyHistoryActivity::class.java).putExtra(AppConstants.KEY_TITLE, app.getString(R.string.add_money_history))
    val history = Robolectric.buildActivity(AddMoneyHistoryActivity::class.java, open).setup().get()
    waitFor("the history") { rows(history).isNotEmpty() || history.findViewById<View>(R.id.tv_no_data).visibility == View.VISIBLE }
    return history to rows(history)
}

/** The request rows the history screen shows now, under their day headers. */
fun rows(history: Activity): List<View> {
    repeat(2) { laidOut(history) } // the day lists fill on the second pass
    return history.findViewById<RecyclerView>(R.id.rv_orders).children()
        .mapNotNull { it.findViewById<RecyclerView?>(R.id.rv_order_items) }.flatMap { it.children() }
}

/**
 * Closes the Razorpay checkout the screen opened, as a user who pays nothing (nothing can pay here):
 * the SDK reports the error to the screen, which shows it; returns that message.
 */
fun closeCheckout(activity: Activity): String {
    waitFor("the checkout") { shadowOf(activity).peekNextStartedActivityForResult() != null }
    val checkout = shadowOf(activity).nextStartedActivityForResult
    assertEquals(CheckoutActivity::class.java.name, checkout.intent.component?.className)
    shadowOf(activity).receiveResult(checkout.intent, Activity.RESULT_CANCELED, null)
    return alert()
}
