/*
 * Drives the app's start screens under Robolectric against the shared test backend. When no user
 * is remembered, the splash leads to login. On a first run, login opens the intro until the
 * intro's button stores the intro flag as "false". The login number check opens the password
 * screen for a verified number and registration for an unknown one. Each test builds its
 * activities fresh, and `started` polls the main looper until a screen asks to open another
 * activity.
 */
package com.lanbefen.dsewa.start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import backend.Account
import backend.Backend
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.preferences.PreferenceProvider
import com.lanbefen.dsewa.ui.activity.IntroActivity
import com.lanbefen.dsewa.ui.activity.LoginActivity
import com.lanbefen.dsewa.ui.activity.LoginPasswordActivity
import com.lanbefen.dsewa.ui.activity.RegisterActivity
import com.lanbefen.dsewa.ui.activity.SplashActivity
import com.lanbefen.dsewa.util.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The start: splash routing, the intro on a first run, and the login screen's number check. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    /**
     * This is a getter, so each use reads the application of the running test rather than one
     * captured when the class was constructed.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Set before any activity is built, so the screens created in the tests send their
        // requests to the shared backend's address.
        System.setProperty("api.base.url", Backend.shared().baseUrl)
    }

    /** Runs the main looper until [screen] starts an activity (or [seconds] pass). */
    private fun started(screen: Activity, seconds: Int = 5): Intent? {
        // Polls up to seconds × 20 rounds, so the default of 5 gives 100 rounds. Each round
        // advances the looper by 50 ms of clock and then sleeps 20 ms of real time, so replies
        // coming from other threads can land between rounds.
        repeat(seconds * 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Returns at the first started intent. A null from the shadow only means nothing has
            // been started yet.
            shadowOf(screen).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        // Null means the screen opened nothing within all the rounds, which the tests below use to
        // assert that nothing happened.
        return null
    }

    private fun next(screen: Activity, seconds: Int = 5) = started(screen, seconds)?.component?.className

    private fun login() = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    @Test
    fun splashOpensLoginForAUserNotRemembered() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Waits up to 10 seconds (200 rounds) instead of the default 5.
        assertEquals(LoginActivity::class.java.name, next(splash, 10))
    }

    @Test
    fun introShowsOnAFirstRunUntilItIsDone() {
        // No intro flag is stored yet, so opening login is expected to start the intro first.
        assertEquals(IntroActivity::class.java.name, next(login()))

        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        intro.findViewById<TextView>(R.id.btn_get_started).performClick()
        // The flag is stored as the string "false", not a boolean, so this comparison is on text.
        assertEquals("false", PreferenceProvider(app).getStringValue(AppConstants.INTRO_REQUIRED))
        // One second (20 rounds) is enough to show that login now opens nothing.
        assertNull(next(login(), 1))
    }

    @Test
    fun numberCheckSendsRegisteredNumbersToThePasswordAndNewOnesToRegistration() {
        // Marks the intro as done, so login goes straight to the number check.
        PreferenceProvider(app).setStringValue(AppConstants.INTRO_REQUIRED, "false")
        // Puts a verified account straight into the backend state; the number check looks only at
        // the number, not the password.
        Backend.shared().state.accounts["9811111111"] = Account("secret", mutableMapOf("mobile_verified" to "yes"))
        fun check(mobile: String): Intent? {
            val screen = login()
            screen.findViewById<TextView>(R.id.et_phone).text = mobile
            screen.findViewById<TextView>(R.id.btn_login).performClick()
            return started(screen)
        }
        // A verified number opens the password screen and passes the number on as the DATA extra.
        val password = check("9811111111")!!
        assertEquals(LoginPasswordActivity::class.java.name, password.component!!.className)
        assertEquals("9811111111", password.getStringExtra(AppConstants.DATA))
        // An unknown number opens registration instead.
        assertEquals(RegisterActivity::class.java.name, check("9822222222")!!.component!!.className)

        // a malformed number: the code's message, and no request (nothing opens)
        assertNull(check("98111"))
        // The message is read from the tv_message view of the latest dialog.
        assertEquals(app.getString(R.string.please_enter_valid_phone_number),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_message).text.toString())
    }
}
