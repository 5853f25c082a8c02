/*
 * Runs MainRepository with a real MyApi, Room AppDatabase and PreferenceProvider aimed at the
 * shared backend, under a plain Application so the app's own Application class is not used. The
 * registration and login tests call suspend functions inside runBlocking and check both successful
 * bodies and the ApiException messages for 401 responses. The token that register saves into
 * preferences is what authorizes the OTP check, so clearing preferences turns the same call into
 * an unauthenticated error. The last test saves a user and observes it through LiveData, idling
 * the main looper until a value arrives.
 */
package com.lanbefen.dsewa.data.repositories

import android.app.Application
import android.os.Looper
import backend.Backend
import com.lanbefen.dsewa.data.db.AppDatabase
import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.data.network.MyApi
import com.lanbefen.dsewa.data.network.NetworkConnectionInterceptor
import com.lanbefen.dsewa.data.preferences.PreferenceProvider
import com.lanbefen.dsewa.data.responses.register.RegisterResponse
import com.lanbefen.dsewa.util.ApiException
import com.lanbefen.dsewa.util.AppConstants
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The data layer built as AppApplication binds it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainRepositoryTest {
    private lateinit var prefs: PreferenceProvider
    private lateinit var repository: MainRepository

    @Before
    fun setUp() {
        // Set before MyApi is constructed, so the client targets the shared backend.
        System.setProperty("api.base.url", Backend.shared().baseUrl)
        val context = RuntimeEnvironment.getApplication()
        prefs = PreferenceProvider(context)
        repository = MainRepository(MyApi(NetworkConnectionInterceptor(context)), AppDatabase(context), prefs)
    }

    /** Registers with multipart parts as the register screen sends them, keeping the token as its view model does. */
    private suspend fun register(mobile: String, password: String): RegisterResponse {
        fun text(s: String) = s.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        // The last key embeds a quoted filename, so that part is sent as the file me.jpg with a
        // small JPEG body.
        val parts = hashMapOf(
            "mobile" to text(mobile), "password" to text(password), "name" to text("Asha"),
            "profile_pic\"; filename=\"me.jpg\" " to "jpeg".toRequestBody("image/jpeg".toMediaTypeOrNull())
        )
        // Stores the returned token with the Bearer prefix, so later repository calls authenticate
        // as this user.
        return repository.register(parts).also { prefs.setStringValue(AppConstants.TOKEN, "Bearer " + it.data.token) }
    }

    @Test
    fun registrationOtpIsVerifiedWithTheStoredToken() = runBlocking {
        val registered = register("9800000001", "secret1")
        // The registered profile picture keeps the uploaded file name.
        assertEquals("me.jpg", registered.data.user.profile_pic)

        assertEquals("yes", repository.verifyOtp(hashMapOf<String, Any>("otp" to registered.otp)).data.mobile_verified)

        // Clearing preferences removes the token, so the same OTP call must now fail with 401.
        prefs.clearPrefrences()
        val e = assertThrows(ApiException::class.java) {
            runBlocking { repository.verifyOtp(hashMapOf<String, Any>("otp" to registered.otp)) }
        }
        // The exception message is the server's message and the error code, joined by a newline.
        assertEquals("Unauthenticated.\nError Code: 401", e.message)
    }

    @Test
    fun loginAcceptsOnlyTheRightPassword() = runBlocking {
        // The account is registered and its OTP verified first, so the login calls below test only
        // the password check.
        repository.verifyOtp(hashMapOf<String, Any>("otp" to register("9800000002", "secret2").otp))

        val login = repository.userLogin(hashMapOf<String, Any>("mobile" to "9800000002", "password" to "secret2"))
        assertTrue(login.success)
        assertEquals("9800000002", login.data.user.mobile)

        val e = assertThrows(ApiException::class.java) {
            runBlocking { repository.userLogin(hashMapOf<String, Any>("mobile" to "9800000002", "password" to "wrong")) }
        }
        assertEquals("Invalid mobile number or password.\nError Code: 401", e.message)
    }

    @Test
    fun savedUserIsReadBackAsLiveData() {
        // Several fields are set to values other than their defaults, so the equality check covers
        // them when the user is read back.
        val user = User(id = "7", name = "Asha", email = null, mobile = "9800000003", wrong_mpin_count = 2, ime_registered = "no")
        runBlocking { repository.saveUser(user) }

        val seen = ArrayList<User?>()
        repository.getUser().observeForever { seen.add(it) }
        // The value arrives asynchronously, so the loop sleeps and idles the main looper, up to
        // 100 times, until the first value is seen.
        repeat(100) {
            if (seen.isEmpty()) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        // The newest observed value must equal the saved user.
        assertEquals(user, seen.last())
    }
}
