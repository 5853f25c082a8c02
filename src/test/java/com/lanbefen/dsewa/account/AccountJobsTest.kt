/*
 * Drives the login, registration, OTP, MPIN, password, profile and help-line screens under
 * Robolectric against the shared Backend, making accounts directly over HTTP and checking what the
 * screens sent by reading the backend's state. Each test builds a screen, types into views by id
 * and clicks, then uses waitFor to pump the main looper until an alert message or a started
 * activity appears. Robolectric records started activities without launching them, so the tests
 * take each intent and build the next screen themselves; picker and cropper replies are handed
 * back through receiveResult. Each test uses its own mobile number, so accounts on the shared
 * Backend don't overlap.
 */
package com.lanbefen.dsewa.account

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.MimeTypeMap
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import backend.Backend
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.gson.Gson
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.db.AppDatabase
import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.data.preferences.PreferenceProvider
import com.lanbefen.dsewa.ui.activity.ChangePasswordActivity
import com.lanbefen.dsewa.ui.activity.EditProfileActivty
import com.lanbefen.dsewa.ui.activity.ForgotOtpActivity
import com.lanbefen.dsewa.ui.activity.ForgotPasswordActivity
import com.lanbefen.dsewa.ui.activity.HelpLineActivity
import com.lanbefen.dsewa.ui.activity.HomeActivity
import com.lanbefen.dsewa.ui.activity.LoginActivity
import com.lanbefen.dsewa.ui.activity.LoginPasswordActivity
import com.lanbefen.dsewa.ui.activity.MPinActivity
import com.lanbefen.dsewa.ui.activity.OtpActivity
import com.lanbefen.dsewa.ui.activity.RegisterActivity
import com.lanbefen.dsewa.ui.activity.TalkToAdminActivity
import com.lanbefen.dsewa.util.AppConstants
import com.theartofdev.edmodo.cropper.CropImageActivity
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The account screens as the app joins them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    /**
     * A getter rather than a field, so each test reads the application Robolectric created for it.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val backend get() = Backend.shared()
    /**
     * Set in setUp before each test, from that test's application.
     */
    private lateinit var prefs: PreferenceProvider

    @Before
    fun setUp() {
        // Set before any screen is built, so code that reads api.base.url while a screen starts
        // sees this backend.
        System.setProperty("api.base.url", Backend.shared().baseUrl)
        prefs = PreferenceProvider(app)
        // Registers the jpg extension so type lookups for the picked picture file give image/jpeg.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg")
    }

    /**
     * Polls up to 250 times, running queued main-looper work and sleeping 20 ms between checks, so
     * about five seconds of real time plus the time spent running work. Replies from network calls
     * reach the main looper from other threads, which is why sleeping is needed as well as idling.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(250) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Checks once more after the last round, so a condition met during the final sleep still
        // passes; on failure the message carries any alert text, which usually holds the server's
        // error.
        assertTrue("timed out; alert: " + alert(), done())
    }

    private fun <T : View> Activity.view(id: Int): T = findViewById(id)
    private fun Activity.type(id: Int, text: String) = view<EditText>(id).setText(text)
    /**
     * performClick runs the click listener at once on this thread; anything it sends over the
     * network still needs waitFor.
     */
    private fun Activity.click(id: Int) = view<View>(id).performClick()

    /** The message of the app's alert dialog, once one shows. */
    private fun alert(): String? =
        ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_message)?.text?.toString()

    /**
     * Takes the intent off the recorded list, unlike peekNextStartedActivity; the tests peek while
     * waiting and take it afterwards.
     */
    private fun started(from: Activity): Intent? = shadowOf(from).nextStartedActivity

    /** The activity the screen last started for a result (also taken off the started list). */
    private fun forResult(screen: Activity) = shadowOf(screen).nextStartedActivityForResult.also { started(screen) }

    /**
     * A blocking call on the test thread, apart from the app's own requests. The Authorization
     * header is empty unless a token is given, and the reply body is parsed as a JSON object.
     */
    private fun post(path: String, body: RequestBody, token: String = "") = JSONObject(
        OkHttpClient().newCall(Request.Builder().url(backend.baseUrl + path).header("Authorization", token).post(body).build())
            .execute().body!!.string()
    )

    /**
     * For example, json("otp" to "1234") sends the body {"otp":"1234"} as application/json.
     */
    private fun json(vararg pairs: Pair<String, String>) = JSONObject(mapOf(*pairs)).toString().toRequestBody("application/json".toMediaType())

    /** A verified account made through the stand-in's own paths; returns its "Bearer ..." token. */
    private fun account(mobile: String, password: String): String {
        // A multipart form with mobile, password and name fields.
        val form = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("mobile", mobile).addFormDataPart("password", password).addFormDataPart("name", "Asha").build()
        // The reply holds data.token and the otp, and both are needed for the verify call below.
        val registered = post("api/register2", form)
        val token = "Bearer " + registered.getJSONObject("data").getString("token")
        // Verifying with the returned OTP leaves the account verified, so tests that start after
        // login don't go through the OTP screens.
        post("api/user/verify/otp", json("otp" to registered.getString("otp")), token)
        return token
    }

    /**
     * Used to prove that a password change reached the backend: true only when its success flag is
     * true.
     */
    private fun logsIn(mobile: String, password: String) =
        post("api/login", json("mobile" to mobile, "password" to password)).getBoolean("success")

    /** The user row the app keeps in Room, once it holds this mobile. */
    private fun storedUser(mobile: String): User {
        // A one-element array works as a box the observer lambda can write into.
        val seen = arrayOfNulls<User>(1)
        // observeForever needs no lifecycle owner, so the row arrives without any screen open.
        AppDatabase(app).getUserDao().getUser().observeForever { seen[0] = it }
        // The row may be written after the screen moves on, so this waits until it holds the
        // expected mobile.
        waitFor { seen[0]?.mobile == mobile }
        return seen[0]!!
    }

    @Test
    fun passwordLoginStoresTheSessionAndOpensHome() {
        // The account is made over HTTP, so only the login screen itself is exercised through the
        // UI.
        account("9606600001", "secret1")
        val screen = Robolectric.buildActivity(
            LoginPasswordActivity::class.java,
            Intent(app, LoginPasswordActivity::class.java).putExtra(AppConstants.DATA, "9606600001")
        ).setup().get()

        // A wrong password first: the alert joins the server's message and its status code on two
        // lines.
        screen.type(R.id.et_password, "wrong")
        screen.click(R.id.btn_login)
        waitFor { alert() != null }
        assertEquals("Invalid mobile number or password.\nError Code: 401", alert())

        screen.type(R.id.et_password, "secret1")
        // Ticking remember me is what makes IS_REMEMBER read "true" afterwards.
        screen.view<CheckBox>(R.id.remember_me).isChecked = true
        screen.click(R.id.btn_login)
        // Peeks so the intent is still there for started() on the next line.
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, started(screen)!!.component!!.className)
        assertTrue(prefs.getStringValue(AppConstants.TOKEN)!!.startsWith("Bearer "))
        assertEquals(backend.state.accounts["9606600001"]!!.user["id"], prefs.getStringValue(AppConstants.USER_ID))
        assertEquals("true", prefs.getStringValue(AppConstants.IS_REMEMBER))
        assertEquals("no", prefs.getStringValue(AppConstants.IS_MPIN_ENABLED))
        assertEquals("Asha", storedUser("9606600001").name)
    }

    /** A small picture on disk, as the gallery hands it to the picker. */
    private fun picture(): File = File(app.cacheDir, "gallery.jpg").also { file ->
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /** Taps an image view and answers the picker the app opens with a gallery picture. */
    private fun pick(screen: Activity, id: Int) {
        // The tap starts a chooser for a result; forResult takes it so later peeks don't see it.
        screen.click(id)
        val chooser = forResult(screen)
        // Answers the chooser as a gallery would, with a file URI of the picture.
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture())))
        // Runs the screen's result handling, which starts the next activity that pickAndCrop
        // expects.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Picks a picture and crops it whole in the cropper the screen opens next. */
    private fun pickAndCrop(screen: Activity, id: Int) {
        pick(screen, id)
        // The cropper is started for a result as well; its intent is reused to build the cropper
        // and to route its answer back.
        val crop = forResult(screen)
        val cropper = Robolectric.buildActivity(CropImageActivity::class.java, crop.intent).setup().get()
        // The button is found by position in CropImageActivity's layout (first child of content,
        // its second child, then that one's second child), so a change to that layout breaks this
        // step.
        val buttons = (cropper.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(1) as ViewGroup
        buttons.getChildAt(1).performClick()
        // The cropper's result code and data are passed back to the screen as its answer.
        shadowOf(screen).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
    }

    /** From the login screen with a new number, fills the registration form as a user does and submits it; returns the intent of the OTP screen. */
    private fun register(mobile: String): Intent {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Taking it now keeps the waitFor below from mistaking it for the register screen.
        started(login) // the intro, on a first run
        login.type(R.id.et_phone, mobile)
        login.click(R.id.btn_login)
        // Waits for the reply to the phone check, after which the login screen starts the next
        // activity; for a new number the test builds it as RegisterActivity.
        waitFor { shadowOf(login).peekNextStartedActivity() != null }
        val screen = Robolectric.buildActivity(RegisterActivity::class.java, started(login)).setup().get()
        // Profile picture, then the front and back of the ID, each picked and cropped in turn.
        pickAndCrop(screen, R.id.iv_profile_image)
        pickAndCrop(screen, R.id.iv_front)
        pickAndCrop(screen, R.id.iv_back)
        screen.type(R.id.et_name, "Asha Rai")
        screen.type(R.id.et_email, "asha@example.com")
        // Position 2 of the gender spinner; the registration test expects it to arrive as Female.
        screen.view<Spinner>(R.id.sp_gender).setSelection(2)
        screen.type(R.id.et_password, "secret2")

        // The address field opens the places picker for a result rather than taking typed text.
        screen.click(R.id.et_address)
        val places = forResult(screen)
        val picker = Robolectric.buildActivity(AutocompleteActivity::class.java, places.intent).setup().get()
        // The picker's fields are found by position: address text, latitude, longitude, then the
        // confirm button at index 3.
        val form = picker.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        (form.getChildAt(0) as EditText).setText("Ward 4, Lalitpur, Kathmandu Valley, Bagmati, Nepal 44700")
        (form.getChildAt(1) as EditText).setText("27.67")
        (form.getChildAt(2) as EditText).setText("85.32")
        form.getChildAt(3).performClick()
        // The picker's result is passed back so the screen can split the address into its fields.
        shadowOf(screen).receiveResult(places.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        // Without the terms box ticked the screen shows its alert at once, with no network call,
        // so the check needs no waiting.
        screen.click(R.id.button_signup)
        assertEquals(screen.getString(R.string.please_accept_our_terms), alert())
        screen.view<CheckBox>(R.id.cb_accept).isChecked = true
        screen.click(R.id.button_signup)
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        // Taken off the list, so the caller gets exactly the intent of the screen that follows.
        return started(screen)!!
    }

    @Test
    fun registrationSendsTheFormAndOpensTheOtpScreen() {
        val next = register("9606600002")

        assertEquals(OtpActivity::class.java.name, next.component!!.className)
        val account = backend.state.accounts["9606600002"]!!
        // The OTP travels to the next screen as an extra and must match the one the backend
        // stored.
        assertEquals(account.otp, next.getStringExtra("otp"))
        assertEquals("9606600002", next.getStringExtra(" phone"))
        assertEquals("Female", next.getStringExtra("gender"))
        // The picked address is expected to be split into city, district, state, country and
        // pincode, with proof_type fixed.
        assertEquals(
            listOf("Asha Rai", "asha@example.com", "Lalitpur", "Kathmandu Valley", "Bagmati", "Nepal", "44700", "driving_licence"),
            listOf("name", "email", "city", "district", "state", "country", "pincode", "proof_type").map { account.user[it] }
        )
        // The backend stores only the file name of the back image, while the extra carries its
        // full path.
        assertEquals(File(next.getStringExtra("back_image")!!).name, account.user["license_back"])
        // Registration already stores a Bearer token, before the OTP is verified.
        assertEquals("Bearer", prefs.getStringValue(AppConstants.TOKEN)!!.substringBefore(' '))
    }

    @Test
    fun otpReadFromTheSmsVerifiesAndOpensMpinCreation() {
        // The OTP screen is built from the intent registration produced, so it holds the same
        // mobile and extras.
        val screen = Robolectric.buildActivity(OtpActivity::class.java, register("9606600003")).setup().get()
        val account = backend.state.accounts["9606600003"]!!

        // Builds the broadcast the SMS Retriever sends on success, with a message holding the
        // backend's current OTP.
        val sms = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Your code is ${account.otp}\nFA+9qCX9VSu")
        app.sendBroadcast(sms, SmsRetriever.SEND_PERMISSION)
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }

        val next = started(screen)!!
        assertEquals(MPinActivity::class.java.name, next.component!!.className)
        assertEquals("register", next.getStringExtra("from"))
        // The screen's verify call has reached the backend, which marked the mobile verified.
        assertEquals("yes", account.user["mobile_verified"])
        // MPIN is not enabled yet; the MPIN screen opens in register mode to create it.
        assertEquals("no", prefs.getStringValue(AppConstants.IS_MPIN_ENABLED))
    }

    @Test
    fun resendAfterTheTimerRegistersAgainAndTheOldOtpFails() {
        val screen = Robolectric.buildActivity(OtpActivity::class.java, register("9606600004")).setup().get()
        // A lambda, so each read fetches the account again after the resend registers anew.
        val account = { backend.state.accounts["9606600004"]!! }
        val first = account().otp!!

        // Advances the main looper 61 seconds of looper time, past the resend timer, without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        screen.click(R.id.tv_resend)
        // Waits until the resend has replaced the stored OTP.
        waitFor { account().otp != first }

        // The old code is now rejected with 422, and the mobile stays unverified.
        screen.type(R.id.otp_view, first)
        screen.click(R.id.button_verify)
        waitFor { alert() == "Invalid OTP.\nError Code: 422" }
        assertEquals("no", account().user["mobile_verified"])
    }

    @Test
    fun mpinIsEnteredTwiceAndCreated() {
        // A stored token lets the MPIN screen's request be authorised without logging in through
        // the UI.
        prefs.setStringValue(AppConstants.TOKEN, account("9606600005", "secret5"))
        val screen = Robolectric.buildActivity(
            MPinActivity::class.java, Intent(app, MPinActivity::class.java).putExtra("from", "register")
        ).setup().get()

        screen.type(R.id.pass_code_view, "1234")
        screen.click(R.id.button_verify)
        // After the first entry the same screen asks for confirmation instead of sending anything.
        assertEquals(screen.getString(R.string.confirm_your_mpin), screen.view<TextView>(R.id.tv_title).text.toString())
        screen.type(R.id.pass_code_view, "4321")
        screen.click(R.id.button_verify)
        // A mismatch is checked on the screen, so the alert is there at once.
        assertEquals(screen.getString(R.string.pin_do_not_match), alert())

        // Entering the first PIN again still matches, so the screen keeps the first entry after a
        // mismatch.
        screen.type(R.id.pass_code_view, "1234")
        screen.click(R.id.button_verify)
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, started(screen)!!.component!!.className)
        assertEquals("MPIN created successfully.", ShadowToast.getTextOfLatestToast())
        // The backend records the MPIN as enabled for the account.
        assertEquals("yes", backend.state.accounts["9606600005"]!!.user["mpin_enabled"])
    }

    /** Requests a password-reset OTP on the forgot-password screen; returns the intent it starts. */
    private fun forgot(mobile: String): Intent {
        val screen = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup().get()
        screen.type(R.id.phone, mobile)
        screen.click(R.id.proceed)
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        return started(screen)!!
    }

    @Test
    fun forgotPasswordSendsAnOtpToARegisteredNumberOnly() {
        val screen = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup().get()
        screen.type(R.id.phone, "9606600999")
        screen.click(R.id.proceed)
        // An unknown number gets a 404 alert, and no screen is started.
        waitFor { alert() == "This mobile number is not registered.\nError Code: 404" }

        account("9606600006", "secret6")
        val next = forgot("9606600006")
        assertEquals(ForgotOtpActivity::class.java.name, next.component!!.className)
        assertEquals("9606600006", next.getStringExtra(" phone"))
        // The next screen receives the number and the OTP the backend made for the reset.
        assertEquals(backend.state.accounts["9606600006"]!!.otp, next.getStringExtra("otp"))
    }

    /**
     * Types the same value into both fields, so only the OTP decides the outcome.
     */
    private fun Activity.typeNewPassword(password: String) {
        type(R.id.et_new_password, password)
        type(R.id.et_conf_password, password)
    }

    @Test
    fun forgotOtpSetsTheNewPasswordAndReturnsToLogin() {
        account("9606600007", "secret7")
        val screen = Robolectric.buildActivity(ForgotOtpActivity::class.java, forgot("9606600007")).setup().get()
        screen.typeNewPassword("newpass7")
        // A wrong code first; the backend answers 422.
        screen.type(R.id.otp_view, "000000")
        screen.click(R.id.button_verify)
        waitFor { alert() == "Invalid OTP.\nError Code: 422" }

        screen.type(R.id.otp_view, backend.state.accounts["9606600007"]!!.otp!!)
        screen.click(R.id.button_verify)
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, started(screen)!!.component!!.className)
        assertEquals("Password updated successfully.", ShadowToast.getTextOfLatestToast())
        // Logging in over HTTP with the new password proves the reset was stored.
        assertTrue(logsIn("9606600007", "newpass7"))
    }

    @Test
    fun forgotOtpFromTheDoneKeyOrTheSmsAlsoSetsTheNewPassword() {
        // One account goes through the reset twice: first by the keyboard's done action, then by
        // an SMS.
        account("9606600010", "secret10")
        val typed = Robolectric.buildActivity(ForgotOtpActivity::class.java, forgot("9606600010")).setup()
        typed.get().typeNewPassword("newpass10")
        typed.get().type(R.id.otp_view, backend.state.accounts["9606600010"]!!.otp!!)
        // Sends the done action as the keyboard would, in place of pressing the verify button.
        typed.get().view<EditText>(R.id.otp_view).onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitFor { shadowOf(typed.get()).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, started(typed.get())!!.component!!.className)
        assertTrue(logsIn("9606600010", "newpass10"))
        // The first screen is destroyed, so only the second one is alive when the SMS broadcast
        // goes out.
        typed.pause().stop().destroy()

        // A second reset request makes the backend issue a new OTP, read from its state just
        // below.
        val read = Robolectric.buildActivity(ForgotOtpActivity::class.java, forgot("9606600010")).setup().get()
        read.typeNewPassword("newpass11")
        val sms = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Your code is ${backend.state.accounts["9606600010"]!!.otp}")
        // Sent with no receiver permission, unlike the registration test.
        app.sendBroadcast(sms)
        // Each round tries a real login, so this waits until the screen has sent the new password.
        waitFor { logsIn("9606600010", "newpass11") }
    }

    @Test
    fun changePasswordNeedsTheOldOneAndLogsOut() {
        prefs.setStringValue(AppConstants.TOKEN, account("9606600008", "secret8"))
        val screen = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        screen.type(R.id.et_current_password, "wrong8")
        screen.type(R.id.et_new_password, "newpass8")
        screen.type(R.id.et_confirm_password, "newpass8")
        screen.click(R.id.submit)
        // A wrong current password is rejected by the backend with 422.
        waitFor { alert() == "Old password is incorrect.\nError Code: 422" }

        screen.type(R.id.et_current_password, "secret8")
        screen.click(R.id.submit)
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, started(screen)!!.component!!.className)
        assertTrue(logsIn("9606600008", "newpass8"))
        // After the change the session is cleared and the intro is marked as not needed.
        assertNull(prefs.getStringValue(AppConstants.TOKEN))
        assertEquals("false", prefs.getStringValue("intro_required"))
    }

    @Test
    fun editProfileOfATemporaryLoginGoesPendingAndLogsOut() {
        prefs.setStringValue(AppConstants.TOKEN, account("9606600009", "secret9"))
        val account = backend.state.accounts["9606600009"]!!
        // The account's status and notice are changed directly in the backend's state.
        account.user["status"] = "temp_login" // the admin's decision
        account.user["notice"] = "Upload a clear ID."
        // The backend's user map goes through Gson into a User and into Room, so the screen finds
        // a stored user with these fields.
        runBlocking { AppDatabase(app).getUserDao().upsert(Gson().fromJson(Gson().toJson(account.user), User::class.java)) }

        val screen = Robolectric.buildActivity(EditProfileActivty::class.java).setup().get()
        // The notice shows once the screen has loaded the stored user.
        waitFor { screen.view<TextView>(R.id.tv_notice).visibility == View.VISIBLE }
        assertEquals(screen.getString(R.string.notice) + ": Upload a clear ID.", screen.view<TextView>(R.id.tv_notice).text.toString())
        screen.onBackPressed()
        // Back doesn't close the screen for this status; the user must update the profile.
        assertTrue(!screen.isFinishing)

        // This screen takes picked pictures without the cropper.
        pick(screen, R.id.iv_user_image)
        pick(screen, R.id.iv_front_image)
        pick(screen, R.id.iv_back_image)
        screen.type(R.id.et_user_name, "Asha Gurung")
        screen.type(R.id.et_user_email, "asha@example.com")
        screen.click(R.id.button_upadate)
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }

        assertEquals(LoginActivity::class.java.name, started(screen)!!.component!!.className)
        // Saving the profile sends the new name, and the backend moves the account to pending.
        assertEquals(listOf("Asha Gurung", "pending"), listOf(account.user["name"], account.user["status"]))
        assertTrue((account.user["license_back"] as String).endsWith(".jpg"))
        // The app then clears the token, so the next screen is the login.
        assertNull(prefs.getStringValue(AppConstants.TOKEN))
    }

    @Test
    fun helpLineActionsStartTheirIntents() {
        val screen = Robolectric.buildActivity(HelpLineActivity::class.java).setup().get()
        val phone = screen.getString(R.string.helpline_phone)

        screen.click(R.id.iv_call)
        // The call icon starts a dial intent with the helpline number.
        assertEquals(Intent.ACTION_DIAL to "tel:$phone", started(screen)!!.let { it.action to it.dataString })
        screen.click(R.id.iv_whatsapp)
        assertEquals("https://api.whatsapp.com/send/?phone=$phone&text&app_absent=0", started(screen)!!.dataString)
        screen.click(R.id.tv_email_address)
        // The email action is wrapped in a chooser; the mail intent sits in its EXTRA_INTENT.
        val email = started(screen)!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("mailto:" + screen.getString(R.string.helpline_email), email.dataString)
        screen.click(R.id.iv_talk_to_admin)
        assertEquals(TalkToAdminActivity::class.java.name, started(screen)!!.component!!.className)

        // Opened with DATA set to YES, the talk-to-admin icon is hidden.
        val guest = Robolectric.buildActivity(
            HelpLineActivity::class.java, Intent(app, HelpLineActivity::class.java).putExtra(AppConstants.DATA, AppConstants.YES)
        ).setup().get()
        assertNotEquals(View.VISIBLE, guest.view<View>(R.id.iv_talk_to_admin).visibility)
    }
}
