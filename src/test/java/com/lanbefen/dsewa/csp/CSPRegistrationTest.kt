/*
 * Walks the agent registration wizard in CSPRegisterActivity through its steps: company profile,
 * company info, bank, owner details, owner address and document upload. Each test checks both the
 * screen and what the backend stored. Before each test a new user is signed in by writing the
 * token and user id into preferences and the user row into the database. The activity is then
 * opened with its type, number and name extras. The private helpers drive the UI: pick taps an
 * option in a sheet, date and time confirm platform pickers, next waits for the following
 * fragment, and upload answers the file picker with a generated PDF. until polls at most 250
 * times, about 20 ms apart.
 */
package com.lanbefen.dsewa.csp

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Account
import backend.Backend
import backend.cspRegistration
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.db.AppDatabase
import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.data.network.MyApi
import com.lanbefen.dsewa.data.network.NetworkConnectionInterceptor
import com.lanbefen.dsewa.data.preferences.PreferenceProvider
import com.lanbefen.dsewa.data.requests.CSPRegisterRequest
import com.lanbefen.dsewa.ui.activity.CSPRegisterActivity
import com.lanbefen.dsewa.ui.fragment.CSPBankFragment
import com.lanbefen.dsewa.ui.fragment.CSPCompanyInfoFragment
import com.lanbefen.dsewa.ui.fragment.CSPCompanyProfileFragment
import com.lanbefen.dsewa.ui.fragment.CSPOUploadDocumentFragment
import com.lanbefen.dsewa.ui.fragment.CSPOwnerAddressDetailFragment
import com.lanbefen.dsewa.ui.fragment.CSPOwnerDetailFragment
import com.lanbefen.dsewa.util.AppConstants
import com.nbsp.materialfilepicker.FilePickerActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Agent (CSP) registration from CSPRegisterActivity, started with the extras it reads, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class CSPRegistrationTest {
    /**
     * A getter, so every access reads Backend.shared() again.
     */
    private val backend get() = Backend.shared()
    private lateinit var userId: String
    private lateinit var mobile: String
    private lateinit var token: String
    private lateinit var activity: CSPRegisterActivity

    /** A signed-in user, as login and Home leave the preferences and the database. */
    @Before
    fun signIn() {
        // Set before any API client is built, pointing the app at the shared backend.
        System.setProperty("api.base.url", Backend.shared().baseUrl)
        userId = backend.state.nextId()
        // The mobile is 97 followed by the id padded to eight digits, so id 5 gives 9700000005;
        // each new id gives a different number.
        mobile = "97" + userId.padStart(8, '0')
        val account = Account("secret", mutableMapOf("id" to userId, "name" to "Asha", "mobile" to mobile, "mobile_verified" to "yes"))
        backend.state.accounts[mobile] = account
        // The token issued for this account is stored below with the Bearer prefix that the
        // requests send.
        token = backend.state.issueToken(account)
        val app = RuntimeEnvironment.getApplication()
        PreferenceProvider(app).setStringValue(AppConstants.TOKEN, "Bearer $token")
        PreferenceProvider(app).setStringValue(AppConstants.USER_ID, userId)
        // upsert is a suspend call, so runBlocking waits for the row to be written before the test
        // starts.
        runBlocking { AppDatabase(app).getUserDao().upsert(User(id = userId, name = "Asha", mobile = mobile)) }
    }

    @Test
    fun agentRegistersThroughEveryStepAndUploadsTheRequiredDocuments() {
        // An empty type starts a new registration at the company profile step, and the name extra
        // prefills the CSP name field.
        open("")
        assertEquals("Asha Store", text(R.id.et_csp_name))
        pick(R.id.et_registraction_type)
        pick(R.id.et_bussiness_type)
        type(R.id.et_registration_number to "REG-77", R.id.et_pan_number to "PAN77")
        date(R.id.et_contract_expiry_date)
        date(R.id.et_contract_renewl_date)
        // next() taps the step's button and waits until the given fragment is in csp_container
        // with its view created, so the following lookups find that step's fields.
        next(R.id.submit, CSPCompanyInfoFragment::class.java)

        type(R.id.et_house_number to "12", R.id.et_road_name to "Main Road", R.id.et_city to "Kathmandu",
            R.id.et_pin_code to "44600", R.id.et_contact_person_name to "Asha", R.id.et_email to "asha@example.com")
        address()
        pick(R.id.et_proof_type)
        assertEquals(mobile, text(R.id.et_mobile_number))
        next(R.id.btn_submit, CSPBankFragment::class.java)

        pick(R.id.et_bank, lookup = true)
        pick(R.id.et_account_type)
        pick(R.id.et_device)
        pick(R.id.et_connectivity_type)
        type(R.id.et_account_number to "0012345", R.id.et_ifsc_code to "NB0001", R.id.et_provider to "NTC")
        time(R.id.et_start_time, 9)
        time(R.id.et_end_time, 18)
        // Answering yes to the off-day question without choosing an off day must make submit fail
        // with the mandatory message.
        click(R.id.rb_yes)
        click(R.id.btn_submit)
        assertEquals(activity.getString(R.string.off_day_is_mandatory), lastMessage())
        pick(R.id.et_off_day)
        // The first week-off option from the static data loaded at open. Its value is what the
        // field shows, and its option_id is what the stored request must carry.
        val offDay = activity.staticRemmitanceData.has_week_off[0]
        assertEquals(offDay.value, text(R.id.et_off_day))
        next(R.id.btn_submit, CSPOwnerDetailFragment::class.java)

        type(R.id.et_owner_name to "Asha Rai", R.id.et_father_name to "Ram Rai", R.id.et_mobile_number to "9811111111",
            R.id.et_pan_number to "OWNPAN", R.id.et_id_type_number to "ID-5")
        pick(R.id.et_gender)
        pick(R.id.et_id_type)
        date(R.id.et_dob, 1980)
        next(R.id.btn_submit, CSPOwnerAddressDetailFragment::class.java)

        type(R.id.et_house_number to "3", R.id.et_road_name to "Lake Road", R.id.et_city to "Pokhara", R.id.et_pin_code to "33700",
            R.id.et_village_code to "V-9", R.id.et_institute_name to "Tribhuvan", R.id.et_passed_date to "2001")
        address()
        pick(R.id.et_proof_type)
        pick(R.id.et_education)
        pick(R.id.et_additional_course)
        next(R.id.btn_submit, CSPOUploadDocumentFragment::class.java)

        // By the upload step the backend holds this user's registration. cspRegistration returns
        // its request fields and document records, and !! fails the test if there is none.
        val (request, documents) = backend.cspRegistration(userId)!!
        assertEquals("Asha Store", request["cspname"].asString)
        assertEquals(offDay.option_id, request["off_day"].asString)
        val grid = v<RecyclerView>(R.id.rv_document_list)
        // Waits for one tile per stored document before any tile is tapped.
        until { grid.adapter!!.itemCount == documents.size }
        click(R.id.btn_submit)
        // Submitting before any upload must name the first tile's document as required.
        assertEquals("${title(0)} in Required.", lastMessage())

        // Only documents whose is_required is Yes are uploaded, each as a 2048-byte file named
        // doc<position>.pdf.
        documents.indices.filter { documents[it]["is_required"] == "Yes" }.forEach { upload(it, 2048) }
        click(R.id.btn_submit)
        until { activity.isFinishing }
        // Every document, required or not, must be Submitted once the final submit has finished
        // the activity.
        documents.forEach { assertEquals("Submitted", it["status"]) }
        // The file name carries the tile position, so document 0's stored path must end in
        // doc0.pdf.
        assertTrue((documents[0]["file_path"] as String).endsWith("doc0.pdf"))
    }

    @Test
    fun pendingAgentOpensAtTheUploadsRefusesAnOversizeFileAndBackCloses() {
        // Sets every String field of the request to "1" by reflection, then the real user id and
        // mobile, so a registration is stored without naming each field.
        val request = CSPRegisterRequest().apply {
            javaClass.declaredFields.filter { it.type == String::class.java }.forEach { it.isAccessible = true; it.set(this, "1") }
            user_id = userId
            mobile_number = mobile
        }
        val api = MyApi(NetworkConnectionInterceptor(RuntimeEnvironment.getApplication()))
        // The registration is made straight through MyApi, so the screen opened with type Pending
        // has a stored registration to show.
        assertTrue(runBlocking { api.registerCSP("Bearer $token", request) }.isSuccessful)
        open("Pending")
        until { v<RecyclerView>(R.id.rv_document_list).adapter!!.itemCount > 0 }

        // 600 KB (614400 bytes) must be refused. With uploaded = false, upload idles once instead
        // of waiting for the PDF icon.
        upload(0, 600 * 1024, uploaded = false)
        assertEquals(activity.getString(R.string.file_size_should_not_greater_than), lastMessage())
        // The first stored document still has an empty file_path, so the refused file never
        // reached the backend.
        assertEquals("", backend.cspRegistration(userId)!!.second[0]["file_path"])

        // Opened as Pending at the upload step, back finishes the activity instead of stepping
        // back.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anotherCountryClearsTheStateAndDistrictItsLookupsGaveAndBackStepsToTheProfile() {
        open("")
        // Jumps straight to the company info step so that the address fields are on screen.
        activity.replaceFragment(CSPCompanyInfoFragment(), "")
        settle()
        address()
        // The lookups put a district into the request, which the country change below must clear.
        assertTrue(activity.cspRequest.district.isNotEmpty())

        pick(R.id.et_country, "India")
        // Joining the four values checks in one assertion that all of them are empty.
        assertEquals("", text(R.id.et_state) + text(R.id.et_district) + activity.cspRequest.state + activity.cspRequest.district)
        click(R.id.et_district)
        // With the state cleared, the district field must not open and must ask for a state first.
        assertEquals(activity.getString(R.string.please_select_state_first), lastMessage())

        // Back from company info returns to the company profile fragment, and back again from that
        // first step finishes the activity.
        activity.onBackPressed()
        settle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.csp_container) is CSPCompanyProfileFragment)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    private fun open(type: String) {
        val intent = Intent(RuntimeEnvironment.getApplication(), CSPRegisterActivity::class.java)
            .putExtra("type", type).putExtra("number", mobile).putExtra("name", "Asha Store")
        activity = Robolectric.buildActivity(CSPRegisterActivity::class.java, intent).setup().get()
        // Waits until the static option data has loaded, since the pickers take their options from
        // it.
        until { activity.staticRemmitanceData.csp_registration_type.isNotEmpty() }
    }

    /** Nepal, then the first state and district the lookups offer. */
    private fun address() {
        pick(R.id.et_country, "Nepal")
        pick(R.id.et_state, lookup = true)
        pick(R.id.et_district, lookup = true)
    }

    /** Taps a document tile, answers the file picker with a PDF of that size, and waits for the grid to show it. */
    private fun upload(position: Int, size: Int, uploaded: Boolean = true) {
        val grid = v<RecyclerView>(R.id.rv_document_list)
        // The list is laid out first so the tile's view holder exists;
        // findViewHolderForAdapterPosition returns null for a position that has no bound view.
        layout(grid).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        // The tile must start the file picker, whose result is then answered by hand.
        assertEquals(FilePickerActivity::class.java.name, started.intent.component!!.className)
        val file = File(activity.cacheDir, "doc$position.pdf").apply { writeBytes(ByteArray(size)) }
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra(FilePickerActivity.RESULT_FILE_PATH, file.path))
        // A tile counts as uploaded once its icon was created from ic_pdf_format. A refused file
        // gives nothing to wait for, so the looper is only idled once.
        if (uploaded) until {
            shadowOf(layout(grid).findViewHolderForAdapterPosition(position)!!.itemView.findViewById<ImageView>(R.id.icon)
                .drawable).createdFromResId == R.drawable.ic_pdf_format
        } else settle()
    }

    private fun title(position: Int) = layout(v<RecyclerView>(R.id.rv_document_list))
        .findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.title).text.toString()

    /** Opens a field's option sheet (after its lookup, if any) and taps the named option, or the first. */
    private fun pick(field: Int, option: String? = null, lookup: Boolean = false) {
        // Every option sheet shares one rv_office_item list. For lookup fields, the server results
        // arrive in a new adapter, so the wait also needs an adapter other than the one seen
        // before the click; for other fields a non-empty adapter is enough.
        val list = v<RecyclerView>(R.id.rv_office_item)
        val before = list.adapter
        click(field)
        until { list.adapter.let { it != null && it.itemCount > 0 && (!lookup || it !== before) } }
        // Rows are read after a 1080 by 6000 pixel layout, so only options that fit in that height
        // can be tapped.
        val rows = (0 until layout(list).childCount).map { list.getChildAt(it) }
        // Taps the row with the given title, or the first row when no title is given; first throws
        // if no row matches.
        rows.first { option == null || it.findViewById<TextView>(R.id.tv_title).text == option }.performClick()
        settle()
    }

    private fun date(field: Int, year: Int? = null) {
        click(field)
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Without a year, the picker's preset date is kept. With a year, the date becomes 15
        // January of that year, since month 0 is January.
        if (year != null) dialog.updateDate(year, 0, 15)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
    }

    private fun time(field: Int, hour: Int) {
        click(field)
        val dialog = ShadowDialog.getLatestDialog() as TimePickerDialog
        // Sets the time to the full hour, so 9 gives 9:00 and 18 gives 18:00.
        dialog.updateTime(hour, 0)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
    }

    private fun next(button: Int, step: Class<*>) {
        click(button)
        until { activity.supportFragmentManager.findFragmentById(R.id.csp_container).let { step.isInstance(it) && it!!.view != null } }
    }

    /**
     * Looks for the app's tv_message view in every dialog shown so far and returns the text of the
     * latest one, or null if no dialog has that view.
     */
    private fun lastMessage() = ShadowDialog.getShownDialogs().mapNotNull { it.findViewById<TextView>(R.id.tv_message) }
        .lastOrNull()?.text?.toString()

    private fun <T : RecyclerView> layout(list: T): T {
        // An exact measure and layout at 1080 by 6000 pixels makes the RecyclerView bind its rows,
        // so view holders and children can be looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 6000)
        return list
    }

    /**
     * Unchecked cast to the caller's type; a mismatch shows up as a ClassCastException where the
     * value is used.
     */
    private fun <T : View?> v(id: Int): T = activity.findViewById<View>(id) as T
    private fun text(id: Int) = v<TextView>(id).text.toString()
    private fun type(vararg fields: Pair<Int, String>) = fields.forEach { (id, s) -> v<EditText>(id).setText(s) }
    private fun click(id: Int) {
        v<View>(id).performClick()
        settle()
    }

    private fun settle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Idles the main looper before each check and returns as soon as the condition holds. After
     * 250 tries, about five seconds with the 20 ms sleeps, the test fails.
     */
    private fun until(condition: () -> Boolean) {
        repeat(250) {
            settle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("Timed out")
    }
}
