/*
 * Drives the app's screens under Robolectric against the HTTP server from Backend.shared(), whose
 * base URL is put into the api.base.url system property before each test. Each test starts with
 * signIn, which registers and verifies an account through real POST calls, then writes the token
 * and flags into PreferenceProvider and the user row into AppDatabase, so a screen opens already
 * logged in. The tests then open screens, click, type and tap rows, and check the started intents,
 * dialogs, toasts, preferences and the server's own state. Replies arrive off the main thread, so
 * every wait goes through waitFor, which alternates a check with idling the main looper.
 */
package com.lanbefen.dsewa.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.Backend
import backend.branchUrl
import com.google.gson.Gson
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.db.AppDatabase
import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.data.preferences.PreferenceProvider
import com.lanbefen.dsewa.data.responses.serviceprovider.ProviderItem
import com.lanbefen.dsewa.ui.activity.*
import com.lanbefen.dsewa.ui.fragment.HistoryFragment
import com.lanbefen.dsewa.ui.fragment.HomeFragment
import com.lanbefen.dsewa.ui.fragment.NotificationFragment
import com.lanbefen.dsewa.ui.fragment.ProfileFragment
import com.lanbefen.dsewa.ui.fragment.SettingFragment
import com.lanbefen.dsewa.util.AppConstants
import com.lanbefen.dsewa.util.VH
import com.theartofdev.edmodo.cropper.CropImageActivity
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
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

/** The home and wallet screens as the app joins them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val backend get() = Backend.shared()
    private lateinit var prefs: PreferenceProvider

    @Before
    fun setUp() {
        // Set before any screen is opened, so the screens built later in the test read the same
        // base URL that post and backend.state use.
        System.setProperty("api.base.url", Backend.shared().baseUrl)
        prefs = PreferenceProvider(app)
    }

    /**
     * Checks done up to tries times. Between checks it runs every queued main-looper task and
     * sleeps 20 ms, so replies from other threads can post back; the default 250 tries give at
     * least 5 s of sleep. A last check after the loop fails the test with "timed out" if the
     * condition still does not hold.
     */
    private fun waitFor(tries: Int = 250, done: () -> Boolean) {
        repeat(tries) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    /**
     * Blocks the test thread on a fresh OkHttpClient and parses the whole body as one JSONObject;
     * a non-object body throws. An empty token still sends an Authorization header with an empty
     * value.
     */
    private fun post(path: String, json: String, token: String = "") = JSONObject(OkHttpClient().newCall(
        Request.Builder().url(backend.baseUrl + path).header("Authorization", token)
            .post(json.toRequestBody("application/json".toMediaType())).build()).execute().body!!.string())

    /** A verified account made through the stand-in's paths, signed in as the login screen leaves it. */
    private fun signIn(mobile: String, name: String = "Asha", balance: Double = 0.0, vararg set: Pair<String, Any?>): String {
        // The register reply carries both the token and the OTP, so verification follows at once
        // with no outside step.
        val registered = post("api/register2", """{"mobile":"$mobile","password":"pw","name":"$name"}""")
        // The token is kept with its "Bearer " prefix; the logout test strips it again to look it
        // up in backend.state.tokens.
        val token = "Bearer " + registered.getJSONObject("data").getString("token")
        post("api/user/verify/otp", """{"otp":"${registered.getString("otp")}"}""", token)
        // Only a positive balance is credited, through the server's own move, so a zero balance
        // leaves no deposit entry in the history.
        if (balance > 0) backend.state.move(user(mobile), "credit", balance, "description" to "Deposit")
        // Extra fields such as role go into the server's user map after verification, so every
        // later reply for this user carries them.
        user(mobile).user.putAll(set)
        prefs.setStringValue(AppConstants.TOKEN, token)
        prefs.setStringValue(AppConstants.USER_ID, registered.getJSONObject("data").getJSONObject("user").getString("id"))
        // With IS_REMEMBER "true" the splash test expects HomeActivity rather than login; MPIN
        // "no" is switched to "yes" only in the send-money test.
        prefs.setStringValue(AppConstants.IS_REMEMBER, "true")
        prefs.setStringValue(AppConstants.IS_MPIN_ENABLED, "no")
        // The server's user map is turned into JSON and read back as the User entity, so fields
        // match by name; runBlocking finishes the upsert before any screen opens.
        runBlocking { AppDatabase(app).getUserDao().upsert(Gson().fromJson(Gson().toJson(user(mobile).user), User::class.java)) }
        return token
    }

    /**
     * Throws if the mobile was never registered through signIn.
     */
    private fun user(mobile: String) = backend.state.accounts[mobile]!!
    private fun <T : View> Activity.view(id: Int): T = findViewById(id)
    private fun Activity.type(id: Int, text: String) = view<EditText>(id).setText(text)
    private fun Activity.click(id: Int) = view<View>(id).performClick()
    /**
     * Counts the adapter's items, not laid-out rows, and throws while the list has no adapter.
     */
    private fun rows(v: View) = (v as RecyclerView).adapter!!.itemCount
    private fun dialog() = ShadowDialog.getLatestDialog()
    /**
     * Null unless the latest dialog is still showing and has tv_message, so the same call answers
     * both "which message" and "is there one".
     */
    private fun alert(): String? = dialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.tv_message)?.text?.toString()
    /**
     * Consumes the next started intent; started only peeks while waiting and then consumes it
     * through next.
     */
    private fun next(from: Activity): Intent? = shadowOf(from).nextStartedActivity
    private fun started(from: Activity): Intent { waitFor { shadowOf(from).peekNextStartedActivity() != null }; return next(from)!! }
    private fun Intent.opens() = component!!.className.substringAfterLast('.')
    /**
     * setup() takes the activity through create, start and resume, so its first requests are
     * already queued when this returns.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent ?: Intent(app, type)).setup().get()
    private fun home() = open(HomeActivity::class.java)
    /**
     * Throws if my_container holds no fragment yet.
     */
    private fun HomeActivity.tab() = supportFragmentManager.findFragmentById(R.id.my_container)!!

    /** Lays the list out and returns its row's view (null while it shows only Paginate's loading row). */
    private fun RecyclerView.row(i: Int): View? {
        // Measured at an exact 1080 by 6000 with no window, so the list binds its rows; the tall
        // height keeps a whole page of rows laid out at once.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 6000)
        // Null also for a position not laid out yet, so waitFor { row(i) != null } waits for real
        // data.
        return findViewHolderForAdapterPosition(i)?.takeIf { it !is VH }?.itemView
    }
    /**
     * Throws when the row is not laid out; returns the row so its child views can be read.
     */
    private fun RecyclerView.tap(i: Int): View = row(i)!!.also { it.performClick() }

    @Test
    fun splashOpensHomeForARememberedUserAndTheBottomBarSwitchesTabs() {
        signIn("9707700001")
        val splash = open(SplashActivity::class.java)
        // The splash starts its next screen after a delay, so each check first moves the
        // main-looper clock 100 ms, for up to 500 checks.
        waitFor(500) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals("HomeActivity", next(splash)!!.opens())

        // Robolectric only records the splash's intent and starts nothing, so HomeActivity is
        // opened here by hand.
        val home = home()
        waitFor { home.tab() is HomeFragment }
        home.click(R.id.rl_setting)
        waitFor { home.tab() is SettingFragment }
        home.click(R.id.ll_profile)
        waitFor { home.tab() is ProfileFragment }
        // The rl_notification tab holds HistoryFragment; notifications are reached through
        // iv_notification.
        home.click(R.id.rl_notification)
        waitFor { home.tab() is HistoryFragment }
        home.click(R.id.rl_home)
        waitFor { home.tab() is HomeFragment }
    }

    @Test
    fun logoutEndsTheSessionAndOpensLogin() {
        val token = signIn("9707700002")
        val home = home()
        home.click(R.id.rl_logout)
        // Logout asks first; tv_yes of that confirmation dialog confirms it.
        dialog().findViewById<View>(R.id.tv_yes).performClick()
        assertEquals("LoginActivity", started(home).opens())
        // The session ends on both sides: the saved token is removed, intro_required becomes
        // "false", and the server no longer knows the bare token.
        assertNull(prefs.getStringValue(AppConstants.TOKEN))
        assertEquals("false", prefs.getStringValue("intro_required"))
        assertNull(backend.state.tokens[token.removePrefix("Bearer ")])
    }

    @Test
    fun dashboardShowsTheHomeDataAndTheNoticesOnceUntilDismissedForGood() {
        signIn("9707700003")
        backend.state.move(user("9707700003"), "credit", 1250.5) // after sign-in: only the home data brings it
        // With first_time "true" the home screen shows the notices dialog once the notices reply
        // arrives.
        prefs.setStringValue("first_time", "true")
        val home = home()
        // The balance is shown with thousands grouping and no trailing zero: 1250.5 becomes "INR
        // 1,250.5", with two spaces.
        waitFor { home.view<TextView>(R.id.tv_wallet_balance).text.toString() == "INR  1,250.5" }
        // These counts and the 6% charge come from the server's home reply; the charge is copied
        // into AppConstants.CHARGES_PERCENT and the user's type and name into preferences.
        assertEquals(2, home.view<ViewPager>(R.id.top_banner_slider).adapter!!.count)
        assertEquals(1, home.view<ViewPager>(R.id.bottom_banner_slider).adapter!!.count)
        assertEquals(5, rows(home.view(R.id.rv_categories)))
        assertEquals(6.0, AppConstants.CHARGES_PERCENT, 0.0)
        assertEquals("user", prefs.getStringValue("user_type"))
        assertEquals("Asha", prefs.getStringValue("name"))

        waitFor { notices().isNotEmpty() }
        val notices = notices().single()
        assertEquals(2, rows(notices.findViewById(R.id.rv_notices)))
        // first_time is cleared as soon as the dialog is shown, not when it is closed.
        assertEquals("false", prefs.getStringValue("first_time"))
        // Moves the main-looper clock 5 s before the dialog is dismissed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        notices.findViewById<CheckBox>(R.id.cb_dont_show).isChecked = true
        notices.findViewById<View>(R.id.iv_date_close).performClick()
        assertEquals("true", prefs.getStringValue("dont_show_again"))

        // first_time is set again, so only dont_show_again can keep the second home screen from
        // showing the notices.
        prefs.setStringValue("first_time", "true")
        home()
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } // the notices reply arrives
        assertTrue(notices().isEmpty())
        // first_time is still cleared, even though no dialog was shown.
        assertEquals("false", prefs.getStringValue("first_time"))
    }

    /**
     * Only dialogs still showing that hold rv_notices count, so earlier progress or alert dialogs
     * are ignored.
     */
    private fun notices() = ShadowDialog.getShownDialogs().filter { it.isShowing && it.findViewById<View>(R.id.rv_notices) != null }

    @Test
    fun referralShareOpensTheShareSheetWithALinkTheStandInMade() {
        signIn("9707700004")
        val home = home()
        waitFor { home.view<TextView>(R.id.tv_wallet_balance).text.isNotBlank() }
        home.click(R.id.rl_setting)
        waitFor { home.tab() is SettingFragment }
        // The latest dialog is taken before share is tapped; its show listener tells when sharing
        // has started work.
        val progress = dialog()
        var shown = false
        progress.setOnShowListener { shown = true }
        waitFor { home.click(R.id.share); shown } // once the settings have the user's referral code
        // The started intent is a chooser; the ACTION_SEND intent travels inside it as
        // EXTRA_INTENT.
        val send = started(home).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The shared text must end with the server's branchUrl followed only by digits.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains(Regex(Regex.escape(backend.branchUrl) + "\\d+$")))
        // The progress dialog closes once the link has come back.
        waitFor { !progress.isShowing }
    }

    @Test
    fun serviceProvidersRouteByIdWithTheProviderAsData() {
        signIn("9707700005")
        // category_id "1" picks which providers the server returns; the title extra is shown
        // unchanged in tv_title.
        val screen = open(ServiceProviderActivity::class.java, Intent(app, ServiceProviderActivity::class.java)
            .putExtra("title", "Nepal Mobile Topup").putExtra("category_id", "1"))
        val list = screen.view<RecyclerView>(R.id.rv_providers)
        waitFor { rows(list) == 10 }
        assertEquals("Nepal Mobile Topup", screen.view<TextView>(R.id.tv_title).text.toString())
        // Opening the screen stores the server's operator list in preferences as JSON text.
        assertTrue(prefs.getStringValue("operator")!!.contains("\"code\":\"NCELLDATA\""))
        // Row positions follow the server's provider order: row 0 of 10 goes to the fixed-amount
        // screen, row 7 to the plans screen.
        val routes = mapOf(0 to "NepalRechargeFixedActivity", 1 to "NepalRechargeRangeActivity",
            6 to "NepalNCellRechargeActivity", 7 to "NTCPlansRechargeActivity")
        for ((row, target) in routes) {
            list.tap(row)
            val intent = next(screen)!!
            assertEquals(target, intent.opens())
            // The tapped provider travels as Gson JSON under AppConstants.DATA, and its
            // provider_name becomes the title extra.
            val provider = Gson().fromJson(intent.getStringExtra(AppConstants.DATA), ProviderItem::class.java)
            assertEquals(provider.provider_name, intent.getStringExtra("title"))
            // Row 7 carries the plan type the plans screen needs.
            if (row == 7) assertEquals("ntc_data_service", provider.check_plan_type)
        }
    }

    @Test
    fun indianRechargeShortcutAndTheAgentCodeGateOfRemittance() {
        signIn("9707700006")
        val home = home()
        val categories = home.view<RecyclerView>(R.id.rv_categories)
        waitFor { rows(categories) == 5 }
        categories.tap(1) // "India Mobile Recharge", id 8
        assertEquals("NumberRachargeActivity", started(home).opens())
        // Opening the Indian recharge screen first stores the circles and operators, 4 of each, as
        // JSON in preferences.
        assertEquals(4, JSONObject(prefs.getStringValue("circles")!!).getJSONArray("data").length())
        assertEquals(4, JSONObject(prefs.getStringValue("operator")!!).getJSONArray("data").length())
        // For a plain user, row 1 of the static categories opens remittance with no checks.
        home.view<RecyclerView>(R.id.rv_static_category).tap(1)
        assertEquals("RemittanceServiceNumberActivity", started(home).opens())

        // A second signIn replaces the saved token and user, so the next home screen belongs to an
        // agent whose CSP code is not approved.
        signIn("9707700007", "Asha", 0.0, "role" to "agent", "csp_code" to "CSP7", "cspcode_approved" to "no")
        val agent = home()
        // Waits until the home reply has stored the agent type; a tap before that would still take
        // the plain user's path.
        waitFor { prefs.getStringValue("user_type") == "agent" }
        agent.view<RecyclerView>(R.id.rv_static_category).tap(1)
        assertEquals(agent.getString(R.string.please_contact_to_admin_for_csp_code), alert())
        dialog().findViewById<View>(R.id.tv_yes).performClick()
        // The alert's yes button leads to the helpline screen.
        assertEquals("HelpLineActivity", next(agent)!!.opens())
    }

    @Test
    fun profileShowsTheUserAndUploadsACroppedPhoto() {
        signIn("9707700008", name = "Maya Gurung")
        val home = home()
        home.click(R.id.ll_profile)
        waitFor { home.tab() is ProfileFragment && home.view<TextView>(R.id.tv_user_name).text.toString() == "Maya Gurung" }
        assertEquals("9707700008", home.view<TextView>(R.id.tv_user_mobile).text.toString())

        // The edit icon starts an image chooser for a result.
        home.click(R.id.iv_edit)
        val shadow = shadowOf(home)
        // A real 40 by 30 JPEG is written, so the crop screen has an image it can decode.
        val picked = File(app.cacheDir, "gallery.jpg").also { f ->
            f.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        val chooser = shadow.nextStartedActivityForResult
        // Hands the chooser's result back with the file's URI, and the idle lets the screen start
        // the crop for result.
        shadow.receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        shadowOf(Looper.getMainLooper()).idle()
        val crop = shadow.nextStartedActivityForResult
        val cropper = open(CropImageActivity::class.java, crop.intent)
        // The crop action is found by position, the second child of the second child of the
        // content root; a change to that layout breaks this lookup.
        val buttons = (cropper.view<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(1) as ViewGroup
        buttons.getChildAt(1).performClick()
        // The crop screen's result code and intent are passed back as if it had finished.
        shadow.receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        // The upload's progress dialog is the last shown one holding progress_bar.
        val progress = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View?>(R.id.progress_bar) != null }
        waitFor { !progress.isShowing && ShadowToast.getTextOfLatestToast() == "Profile updated successfully." }

        // The server must have stored a picture before the local copy can be compared with it.
        waitFor { user("9707700008").user["profile_pic"] != null }
        val saved = ArrayList<User?>()
        // observeForever records each value Room emits, so the wait sees the row once the upload
        // reply has been saved.
        AppDatabase(app).getUserDao().getUser().observeForever { saved.add(it) }
        waitFor { saved.lastOrNull()?.profile_pic == user("9707700008").user["profile_pic"] }
    }

    @Test
    fun settingsRowsOpenTheirScreensAndBankDetailsShowsTheAccount() {
        signIn("9707700009")
        val home = home()
        home.click(R.id.rl_setting)
        waitFor { home.tab() is SettingFragment }
        val rows = mapOf(R.id.rl_change_password to "ChangePasswordActivity", R.id.helpline to "HelpLineActivity",
            R.id.talk_to_admin to "TalkToAdminActivity", R.id.reports to "ReportsActivity", R.id.bank_detail to "BankDetailsActivity")
        for ((row, target) in rows) {
            home.click(row)
            // next consumes each intent, so every click is checked against its own screen only.
            assertEquals(target, next(home)!!.opens())
        }
        home()
        val bank = open(BankDetailsActivity::class.java)
        // The account number shown is the server's, built as "DSAW" before the mobile.
        waitFor { bank.view<TextView>(R.id.tv_acc_num_value).text.toString() == "DSAW9707700009" }
    }

    @Test
    fun notificationsArePagedThroughThePageAndLimitHeaders() {
        signIn("9707700010")
        // Twelve credits of 10 to 21 give twelve notifications, more than one page.
        repeat(12) { backend.state.move(user("9707700010"), "credit", 10.0 + it, "description" to "Cashback $it") }
        val home = home()
        waitFor { home.tab() is HomeFragment }
        home.click(R.id.iv_notification)
        waitFor { home.tab() is NotificationFragment }
        val list = home.view<RecyclerView>(R.id.rv_orders)
        waitFor { list.row(9) != null } // page 1; laying it out scrolls Paginate to page 2
        // Row 11 exists only after page 2, of 2 entries, is added after the 10 of page 1.
        waitFor { list.row(11) != null }
        // The newest credit comes first: the last loop value, 11, gives 10 + 11 = 21.
        assertEquals("Credited INR 21.00", (list.tap(0).findViewById<TextView>(R.id.title)).text.toString())
    }

    @Test
    fun historyEntriesOpenTheirScreensWithTheirTitles() {
        signIn("9707700011")
        val home = home()
        home.click(R.id.rl_notification)
        waitFor { home.tab() is HistoryFragment }
        val list = home.view<RecyclerView>(R.id.rv_orders)
        val screens = listOf("RemittanceWalletHsitoryActivity", "RemittanceHsitoryActivity", "IndianHistoryActivity",
            "WalletHistoryActivity", "AddMoneyHistoryActivity", "MyOrdersActivity")
        for ((row, target) in screens.withIndex()) {
            val title = list.tap(row).findViewById<TextView>(R.id.title).text.toString()
            val intent = next(home)!!
            assertEquals(target, intent.opens())
            // Each history screen gets the tapped row's own title as key_title.
            assertEquals(title, intent.getStringExtra("key_title"))
        }
    }

    @Test
    fun searchFindsTheReceiverAndSendMoneyMovesTheAmountAfterTheMpin() {
        signIn("9707700012", name = "Bikram Home7")
        // Signed in last, so the sender's token and user are the ones saved in preferences.
        val token = signIn("9707700013", balance = 100.0)
        post("api/user/create/mpin", """{"mpin":"2468"}""", token)
        // The server holds the MPIN 2468; this flag makes the app ask for it before paying.
        prefs.setStringValue(AppConstants.IS_MPIN_ENABLED, "yes")

        val search = open(SearchUserActivity::class.java)
        // The search text matches only the receiver's name, which ends in "Home7".
        search.type(R.id.et_search, "home7")
        val users = search.view<RecyclerView>(R.id.rv_users)
        waitFor { rows(users) == 1 }
        users.tap(0)
        val form = open(SendMoneyActivity::class.java, started(search))
        assertEquals("9707700012", form.view<EditText>(R.id.et_number).text.toString())
        waitFor { form.view<TextView>(R.id.rb_wallet).text.endsWith("INR 100") }
        // 150 is over the balance of 100, so the form refuses it before any request.
        form.type(R.id.et_amount, "150")
        form.type(R.id.et_purpose, "Gift")
        form.type(R.id.et_remarks, "Dashain")
        form.click(R.id.submit)
        assertEquals(form.getString(R.string.amount_should_not_greater_than_remit_balance), alert())

        form.type(R.id.et_amount, "40")
        form.click(R.id.submit)
        val detail = open(SendMoneyDetailActivity::class.java, started(form))
        assertEquals("40", detail.view<TextView>(R.id.et_amount).text.toString())
        detail.click(R.id.submit)
        // A wrong MPIN gives the server's message with its code, 422, in the alert.
        dialog().findViewById<EditText>(R.id.et_mpin).setText("1111")
        dialog().findViewById<View>(R.id.tv_confirm).performClick()
        waitFor { alert() != null }
        assertEquals("Invalid MPIN.\nError Code: 422", alert())
        detail.click(R.id.submit)
        dialog().findViewById<EditText>(R.id.et_mpin).setText("2468")
        dialog().findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals("HomeActivity", started(detail).opens())
        assertEquals("INR 40.00 sent to Bikram Home7.", ShadowToast.getTextOfLatestToast())
        // No fee is taken here: 100 - 40 leaves 60.00 and the receiver gets 40.00, both with two
        // decimals.
        assertEquals("60.00", user("9707700013").user["remit_balance"])
        assertEquals("40.00", user("9707700012").user["remit_balance"])
    }

    @Test
    fun walletHistoryGroupsByDayAndFiltersByDates() {
        signIn("9707700014", balance = 300.0)
        Thread.sleep(1100) // a later time of the same day
        // The deposit from signIn and this debit fall on the same day, so the history groups them
        // under one day row.
        backend.state.move(user("9707700014"), "debit", 50.0, "filter" to "transfer", "description" to "Sent to Ram")
        val screen = open(WalletHistoryActivity::class.java, Intent(app, WalletHistoryActivity::class.java).putExtra("key_title", "Wallet History"))
        val list = screen.view<RecyclerView>(R.id.rv_orders)
        waitFor { list.row(0) != null }
        assertEquals(1, rows(list))
        val day = list.tap(0)
        // The day row's inner list holds both entries.
        assertEquals(2, rows(day.findViewById(R.id.rv_order_items)))
        assertEquals("Wallet History", screen.view<TextView>(R.id.tv_title).text.toString())

        // iv_back_end opens the date filter dialog.
        screen.click(R.id.iv_back_end)
        dialog().findViewById<EditText>(R.id.et_from).setText("2020-01-02")
        dialog().findViewById<EditText>(R.id.et_to).setText("2020-01-01")
        dialog().findViewById<View>(R.id.tv_apply).performClick()
        // A start date after the end date is refused on the device with this alert.
        assertEquals(screen.getString(R.string.start_date_should_not_grater_than_end_date), alert())
        screen.click(R.id.iv_back_end)
        dialog().findViewById<EditText>(R.id.et_from).setText("2020-01-01")
        dialog().findViewById<EditText>(R.id.et_to).setText("2020-01-01")
        dialog().findViewById<View>(R.id.tv_apply).performClick()
        // A range in the past holds none of today's entries, so the no-data view shows.
        waitFor { screen.view<View>(R.id.tv_no_data).visibility == View.VISIBLE }
    }

    @Test
    fun rechargeHistoryOpensTheTransactionDetailWhichSavesItsCard() {
        val token = signIn("9707700015", balance = 500.0)
        // Pays NPR 100 straight through the API as this user, so the history has one entry.
        post("api/recharge/nepal", """{"service_provider_id":"4","category_id":"1","company_code":"SMART","service_code":"SMART",
            "phone":"9610000001","amount":"100","use_balance":"remit_balance"}""", token)
        val screen = open(MyOrdersActivity::class.java, Intent(app, MyOrdersActivity::class.java).putExtra("key_title", "Recharge History"))
        val list = screen.view<RecyclerView>(R.id.rv_orders)
        waitFor { list.row(0) != null }
        // The first tap opens the day row; the second taps its first entry.
        list.tap(0).findViewById<RecyclerView>(R.id.rv_order_items).tap(0)
        val detail = open(TransactionDetailActivity::class.java, next(screen))
        assertEquals("Smart Cell | 9610000001", detail.view<TextView>(R.id.tv_provider_name).text.toString())
        assertEquals("NPR 100", detail.view<TextView>(R.id.tv_amount).text.toString())
        assertEquals("success", detail.view<TextView>(R.id.tv_status).text.toString())

        // The permissions are granted in advance, so the download writes the file without asking.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        detail.click(R.id.ll_download)
        // The toast's text after "--->" is the saved file's path.
        val saved = File(ShadowToast.getTextOfLatestToast().substringAfter("--->"))
        assertTrue(saved.length() > 0)
        detail.click(R.id.submit)
        assertEquals("HelpLineActivity", next(detail)!!.opens())
    }
}
