/*
 * Collects a new user's details, a profile photo and the front and back of an ID proof, checks
 * them in a fixed order, and hands them to LoginViewModel.onRegister. Results come back through
 * the LoginListener callbacks, and success opens OtpActivity with every collected value. Image
 * taps record a target in IMAGE_TYPE and call pickImage. The choice returns through
 * onIMageSelected, which starts a crop, and onActivityResult passes the cropped file to setImage.
 * The address field opens the Places autocomplete overlay, whose result fills the address, city,
 * district, state, country and pin code fields.
 */
package com.lanbefen.dsewa.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.View.OnTouchListener
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.databinding.ActivityReigisterBinding
import com.lanbefen.dsewa.ui.factory.MainViewModelFactory
import com.lanbefen.dsewa.ui.listener.DateImageListener
import com.lanbefen.dsewa.ui.listener.LoginListener
import com.lanbefen.dsewa.ui.viewmodel.LoginViewModel
import com.lanbefen.dsewa.util.AppConstants
import com.lanbefen.dsewa.util.getNameFromAddress
import com.lanbefen.dsewa.util.getSizeinKB
import com.lanbefen.dsewa.util.hideKeyboard
import com.lanbefen.dsewa.util.isEmailValid
import com.lanbefen.dsewa.util.isValidPassword
import com.lanbefen.dsewa.util.isValidPhone
import com.lanbefen.dsewa.util.isValidPhoneWihoutZero
import com.lanbefen.dsewa.util.isVisibleOrNot
import com.lanbefen.dsewa.util.makeLinks
import com.lanbefen.dsewa.util.openCustomWebIntent
import com.lanbefen.dsewa.util.pickImage
import com.lanbefen.dsewa.util.printLog
import com.lanbefen.dsewa.util.showAppErrorMessage
import com.lanbefen.dsewa.util.toText
import com.theartofdev.edmodo.cropper.CropImage
import java.io.File
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

/**
 * Serves as the view model's LoginListener, the DateImageListener for picked images, and the
 * single OnItemSelectedListener for both spinners. SPINNER_TYPE tells the two spinners apart.
 */
class RegisterActivity : BaseActivity(), LoginListener, KodeinAware,
    AdapterView.OnItemSelectedListener, DateImageListener {
    /**
     * Resolved through the kodein property below and read in onCreate to build the LoginViewModel.
     */
    private val factory: MainViewModelFactory by instance()
    override val kodein by kodein()
    /**
     * Null until onCreate sets it. Every later use dereferences it with !!, so no handler may run
     * before onCreate.
     */
    var binding: ActivityReigisterBinding? = null
    private var viewModel: LoginViewModel? = null;
    /**
     * The str fields are filled from the form on each signup tap. onRegisterSucess reads them
     * again, so the OTP screen gets the values from the last submit.
     */
    private var strPhone = ""
    private var strPassword = ""
    private var strEmail = ""
    private var strNAme = ""
    private var strGender = ""
    private var strReferalCode = ""
    private var strCity = ""
    private var strState = ""
    private var strDistrict = ""
    private var strCountry = ""
    private var strPinCode = ""
    private var strAddress = ""
    /**
     * Tag values stored in IMAGE_TYPE and SPINNER_TYPE and compared with ==, which is string
     * equality in Kotlin.
     */
    private val GENDER = "gender"
    private val PROOF = "proof"
    private val FRONT_SIDE = "front_side"
    private val BACK_SIDE = "back_side"
    private val PROFILE = "profile"
    /**
     * Set by an image view's click just before pickImage and read in setImage when the crop
     * returns. The pick and crop round trip must finish before another image view is tapped.
     */
    private var IMAGE_TYPE = PROFILE
    /**
     * Defaults to GENDER, so selection callbacks that arrive before either spinner is touched are
     * handled as the gender spinner.
     */
    private var SPINNER_TYPE = GENDER
    /**
     * An empty path means no image has been chosen yet. setImage stores the cropped file's path
     * here, and the signup checks reject an empty path.
     */
    private var strProfileImage = ""
    private var strFrontImage = ""
    private var strBAckImage = ""
    /**
     * Each mime type is stored next to its path in setImage. It comes from strMimeType, the type
     * the picker reported before cropping.
     */
    private var strProfileMimeType = ""
    private var strFrontMimeType = ""
    private var strBackMimeType = ""
    /**
     * Matches the value onItemSelected gives for position 0, so the default proof type agrees with
     * the first spinner entry.
     */
    private var proof_type: String = "driving_licence"
    /**
     * Carries the picked image's mime type from onIMageSelected to the crop result in
     * onActivityResult.
     */
    private var strMimeType = ""
    /**
     * The Place fields requested from autocomplete. onActivityResult reads LAT_LNG and ADDRESS
     * with !! and also reads ADDRESS_COMPONENTS, so all three must stay in this list.
     */
    val fields =
        listOf(
            Place.Field.ID,
            Place.Field.NAME,
            Place.Field.ADDRESS,
            Place.Field.LAT_LNG,
            Place.Field.ADDRESS_COMPONENTS
        )
    /**
     * Both lateinit values are assigned in onCreate, after Places has been initialized.
     */
    private lateinit var placesClient: PlacesClient
    private var apiKey: String = ""
    private lateinit var sessionToken: AutocompleteSessionToken

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the layout and sets it as the content view. This must come before any binding!!
        // access below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reigister)
        // The window resizes when the keyboard opens, so the lower fields and the signup button
        // stay reachable.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Registers this activity as authListener, so onRegister's progress, success and failure
        // reach the overrides below.
        viewModel = ViewModelProvider(this, factory).get(LoginViewModel::class.java)
        binding!!.viewModel = viewModel
        viewModel!!.authListener = this
        if (intent != null) {
            // A caller can pass a phone number under AppConstants.DATA to prefill the phone field.
            if (intent.hasExtra(AppConstants.DATA)) {
                binding!!.etPhone.setText(intent.getStringExtra(AppConstants.DATA).toString())
            }
        }
        apiKey = AppConstants.MAP_KEY
        // Places initialization is process-wide. The guard skips it when an earlier screen has
        // already initialized it.
        if (!Places.isInitialized()) {
            Places.initialize(applicationContext, apiKey)
        }
        // Create a new Places client instance
        placesClient = Places.createClient(this)
        // Create a new token for the autocomplete session
        sessionToken = AutocompleteSessionToken.newInstance()
        val tvPrivacyPolicy: TextView = binding!!.tvPrivacyPolicy
        // Each pair links a piece of the TextView's text to a listener. Tapping the terms or the
        // privacy text opens its web page through openCustomWebIntent.
        tvPrivacyPolicy.makeLinks(
            *arrayOf(
                Pair(
                    getString(R.string.terms_and_conditions_text),
                    View.OnClickListener {
                        val urlTermsAndCondition = "https://app-portal.example/terms-and-conditions"
                        openCustomWebIntent(
                            this,
                            urlTermsAndCondition
                        )
                    }),
                Pair(
                    getString(R.string.privacy_policy),
                    View.OnClickListener {
                        val urlTermsAndCondition = "https://app-portal.example/privacy-policy"
                        openCustomWebIntent(
                            this,
                            urlTermsAndCondition
                        )
                    })
            )
        );
        binding!!.etPhone
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
        binding!!.etAddress.setOnClickListener {
            // OVERLAY shows the search over this screen, and GEOCODE limits predictions to
            // geocoding results. The fields list decides what the returned Place contains.
            val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields)
                .setTypeFilter(TypeFilter.GEOCODE)
                .build(this)
            // LOCATION_PICKER_RESULT is the request code matched in onActivityResult for the
            // address picker.
            startActivityForResult(intent, AppConstants.LOCATION_PICKER_RESULT)
        }
        // A stored referral code is shown and locked: the field takes no focus and shows no
        // cursor, so the stored code is submitted unchanged.
        val refralCode = viewModel!!.getReferalCode()
        if (refralCode != null && refralCode.isNotEmpty()) {
            binding!!.etRefralCode.setText(refralCode)
            binding!!.etRefralCode.setFocusable(false)
            binding!!.etRefralCode.setFocusableInTouchMode(false)
            binding!!.etRefralCode.setCursorVisible(false)
        }

        // Each image view sets IMAGE_TYPE before picking, so setImage later knows which field and
        // preview the cropped file belongs to.
        binding!!.ivProfileImage.setOnClickListener {
            IMAGE_TYPE = PROFILE
            pickImage(this, this, true)
        }
        binding!!.ivFront.setOnClickListener {
            IMAGE_TYPE = FRONT_SIDE
            pickImage(this, this, true)
        }
        binding!!.ivBack.setOnClickListener {
            IMAGE_TYPE = BACK_SIDE
            pickImage(this, this, true)
        }

        //set edit text focus listeners
        binding!!.etName.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                // The focused field's container gets a green outline and goes back to the white
                // card when focus leaves. Each field below repeats this pattern with its own
                // container.
                binding!!.llFullName.setBackgroundResource(
                    R.drawable.carview_white_backgroud
                )
            } else {
                binding!!.llFullName.setBackgroundResource(
                    R.drawable.carview_green_outline_backgroud
                )
            }
        }
        binding!!.etPhone.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                binding!!.llMobileNumber.setBackgroundResource(
                    R.drawable.carview_white_backgroud
                )
            } else {
                binding!!.llMobileNumber.setBackgroundResource(
                    R.drawable.carview_green_outline_backgroud
                )
            }
        }
        binding!!.etAddress.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                binding!!.llAddress.setBackgroundResource(
                    R.drawable.carview_white_backgroud
                )
            } else {
                binding!!.llAddress.setBackgroundResource(
                    R.drawable.carview_green_outline_backgroud
                )
            }
        }
        binding!!.etCountry.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                binding!!.llCountry.setBackgroundResource(
                    R.drawable.carview_white_backgroud
                )
            } else {
                binding!!.llCountry.setBackgroundResource(
                    R.drawable.carview_green_outline_backgroud
                )
            }
        }
        binding!!.etCity.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                binding!!.llCity.setBackgroundResource(
                    R.drawable.carview_white_backgroud
                )
            } else {
                binding!!.llCity.setBackgroundResource(
                    R.drawable.carview_green_outline_backgroud
                )
            }
        }
        binding!!.etState.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                binding!!.llState.setBackgroundResource(
                    R.drawable.carview_white_backgroud
                )
            } else {
                binding!!.llState.setBackgroundResource(
                    R.drawable.carview_green_outline_backgroud
                )
            }
        }
        binding!!.etDistrict.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                binding!!.llDistrict.setBackgroundResource(
                    R.drawable.carview_white_backgroud
                )
            } else {
                binding!!.llDistrict.setBackgroundResource(
                    R.drawable.carview_green_outline_backgroud
                )
            }
        }
        binding!!.etPincode.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                binding!!.llPinCode.setBackgroundResource(
                    R.drawable.carview_white_backgroud
                )
            } else {
                binding!!.llPinCode.setBackgroundResource(
                    R.drawable.carview_green_outline_backgroud
                )
            }
        }
        binding!!.etPassword.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                binding!!.llPassword.setBackgroundResource(
                    R.drawable.carview_white_backgroud
                )
            } else {
                binding!!.llPassword.setBackgroundResource(
                    R.drawable.carview_green_outline_backgroud
                )
            }
        }
        binding!!.etEmail.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                binding!!.llEmail.setBackgroundResource(
                    R.drawable.carview_white_backgroud
                )
            } else {
                binding!!.llEmail.setBackgroundResource(
                    R.drawable.carview_green_outline_backgroud
                )
            }
        }
        binding!!.etRefralCode.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                binding!!.llReferalCode.setBackgroundResource(
                    R.drawable.carview_white_backgroud
                )
            } else {
                binding!!.llReferalCode.setBackgroundResource(
                    R.drawable.carview_green_outline_backgroud
                )
            }
        }


        //set on touch for spinners
        binding!!.spGender.setOnTouchListener(OnTouchListener { v, event ->
            SPINNER_TYPE = GENDER
            // Touching a spinner does not take focus from the text fields. Clearing focus on every
            // field fires its focus listener with hasFocus false, which removes its green outline.
            binding!!.etEmail.clearFocus()
            binding!!.etPhone.clearFocus()
            binding!!.etPassword.clearFocus()
            binding!!.etName.clearFocus()
            binding!!.etRefralCode.clearFocus()
            binding!!.etCity.clearFocus()
            binding!!.etState.clearFocus()
            binding!!.etCountry.clearFocus()
            binding!!.etDistrict.clearFocus()
            binding!!.etPincode.clearFocus()
            binding!!.etAddress.clearFocus()
            // The gender container stays outlined until onItemSelected or onNothingSelected resets
            // it. The mobile and state containers are reset here directly.
            binding!!.llGender.setBackgroundResource(
                R.drawable.carview_green_outline_backgroud
            )
            binding!!.llMobileNumber.setBackgroundResource(
                R.drawable.carview_white_backgroud
            )
            binding!!.llState.setBackgroundResource(
                R.drawable.carview_white_backgroud
            )

            // Any failure to hide the keyboard is ignored, so the touch still reaches the spinner.
            try {
                hideKeyboard(this)
            } catch (ex: java.lang.Exception) {

            }
            // Returning false leaves the touch unconsumed, so the spinner still opens its
            // dropdown.
            false
        })

        binding!!.spIsProof.setOnTouchListener(OnTouchListener { v, event ->

            SPINNER_TYPE = PROOF
            // Same steps as the gender spinner, but SPINNER_TYPE is PROOF, so onItemSelected turns
            // the chosen position into proof_type.
            binding!!.etEmail.clearFocus()
            binding!!.etPhone.clearFocus()
            binding!!.etPassword.clearFocus()
            binding!!.etName.clearFocus()
            binding!!.etRefralCode.clearFocus()
            binding!!.etCity.clearFocus()
            binding!!.etState.clearFocus()
            binding!!.etCountry.clearFocus()
            binding!!.etDistrict.clearFocus()
            binding!!.etPincode.clearFocus()
            binding!!.etAddress.clearFocus()
            binding!!.llIdProof.setBackgroundResource(
                R.drawable.carview_green_outline_backgroud
            )
            binding!!.llMobileNumber.setBackgroundResource(
                R.drawable.carview_white_backgroud
            )
            binding!!.llState.setBackgroundResource(
                R.drawable.carview_white_backgroud
            )
            try {
                hideKeyboard(this)
            } catch (ex: java.lang.Exception) {
            }
            false
        })
        // Both spinners report to this activity. SPINNER_TYPE, set in their touch listeners,
        // decides which branch handles each selection.
        binding!!.spGender.onItemSelectedListener = this
        binding!!.spIsProof.onItemSelectedListener = this


        binding!!.ivClose.setOnClickListener {
            onBackPressed()
        }

        binding!!.buttonSignup.setOnClickListener {
            // Reads every field, then runs the checks in a fixed order. The first failure shows
            // its message, usually focuses the field, and stops. For example, a missing profile
            // photo is reported even when the phone field is also empty.
            strNAme = binding!!.etName.text.toString().trim()
            strPhone = binding!!.etPhone.text.toString().trim()
            // Takes the spinner's current item as text. It is compared with the "Select Gender"
            // placeholder below.
            strGender = binding!!.spGender.selectedItem.toString()
            strPassword = binding!!.etPassword.text.toString().trim()
            strEmail = binding!!.etEmail.text.toString().trim()
            strReferalCode = binding!!.etRefralCode.text.toString().trim()
            strAddress = binding!!.etAddress.toText()
            strCity = binding!!.etCity.text.toString().trim()
            strState = binding!!.etState.text.toString().trim()
            strDistrict = binding!!.etDistrict.toText()
            strCountry = binding!!.etCountry.toText()
            strPinCode = binding!!.etPincode.toText()


            // The profile photo is checked before any text field. The ID photos are checked near
            // the end, after the country.
            if (strProfileImage.isEmpty()) {
                onFailure(getString(R.string.please_select_profile_image));
                return@setOnClickListener
            }
            // Runs two phone checks in turn. isValidPhone comes first, then
            // isValidPhoneWihoutZero, whose failure shows the message about a leading zero.
            if (!isValidPhone(strPhone)) {
                binding!!.etPhone.requestFocus()
                onFailure(
                    getString(R.string.please_enter_valid_phone_number)
                );
                return@setOnClickListener
            } else if (!isValidPhoneWihoutZero(strPhone)) {
                binding!!.etPhone.requestFocus()
                onFailure(
                    getString(R.string.number_should_not_start_with_zero)
                );
                return@setOnClickListener
            } else if (strNAme.isEmpty()) {
                binding!!.etName.requestFocus()
                onFailure(getString(R.string.please_enter_your_name))
                return@setOnClickListener
            } else if (!isEmailValid(strEmail)) {
                binding!!.etEmail.requestFocus()
                onFailure(
                    getString(R.string.please_enter_valid_email_addres)
                )
                return@setOnClickListener
            } else if (strGender == "Select Gender") {
                // Opens the gender dropdown so the user can move off the placeholder entry.
                binding!!.spGender.performClick()
                onFailure(getString(R.string.Please_select_your_gender))
                return@setOnClickListener
            } else if (!isValidPassword(strPassword)) {
                binding!!.etPassword.requestFocus()
                onFailure(
                    getString(R.string.please_enter_valid_password)
                )
                return@setOnClickListener

            } else if (strAddress.isEmpty()) {
                binding!!.etAddress.requestFocus()
                onFailure(getString(R.string.please_enter_your_address))
                return@setOnClickListener
            } else if (strCity.isEmpty()) {
                binding!!.etCity.requestFocus()
                onFailure(getString(R.string.please_enter_city))
                return@setOnClickListener
            } else if (strState.isEmpty()) {
                binding!!.etState.requestFocus()
                onFailure(getString(R.string.please_enter_your_state))
                return@setOnClickListener
            } else if (strDistrict.isEmpty()) {
                binding!!.etDistrict.requestFocus()
                onFailure(getString(R.string.please_enter_your_district))
                return@setOnClickListener
            } else if (strCountry.isEmpty()) {
                binding!!.etCountry.requestFocus()
                onFailure(getString(R.string.please_enter_your_country))
                return@setOnClickListener
            } else if (strFrontImage.isEmpty()) {
                onFailure(getString(R.string.please_select_your_selected_id_proof_front_image));
                return@setOnClickListener
            } else if (strBAckImage.isEmpty()) {
                onFailure(getString(R.string.please_select_your_selected_id_proof_back_image));
                return@setOnClickListener
            } else if (!binding!!.cbAccept.isChecked) {
                onFailure(getString(R.string.please_accept_our_terms));
                return@setOnClickListener
            }


            // These file names feed only the log line below.
            val fileName1 = File(strProfileImage).name
            val fileName2 = File(strFrontImage).name
            val fileName3 = File(strBAckImage).name
            printLog("mimetype ", "\n1-> $fileName1.$strProfileMimeType\n2-> $fileName2.$strFrontMimeType\n3-> $fileName3.$strBackMimeType")

            // Gender is sent in lower case here. strGender itself keeps its original case and is
            // passed that way to OtpActivity.
            viewModel!!.onRegister(
                strPhone,
                strPassword,
                strNAme,
                strGender.toLowerCase(),
                strEmail,
                strReferalCode,
                strProfileImage,
                strCity,
                strState,
                strPinCode,
                strCountry,
                strAddress,
                strDistrict,
                strFrontImage,
                strBAckImage,
                proof_type,
                this,
                strProfileMimeType,
                strFrontMimeType,
                strBackMimeType
            )
        }

        binding!!.ivPassword.setOnClickListener {

            // Switches the password field between hidden and shown text, using ivPassword as the
            // toggle icon.
            isVisibleOrNot(binding!!.etPassword, binding!!.ivPassword)
        }
        binding!!.tvBack.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
        // The gender branch only clears the outline. The chosen gender is read from selectedItem
        // when signup is tapped.
        if (SPINNER_TYPE == GENDER) {
            binding!!.llGender.setBackgroundResource(
                R.drawable.carview_white_backgroud
            )
        } else {
            binding!!.llIdProof.setBackgroundResource(
                R.drawable.carview_white_backgroud
            )
            // Maps the proof spinner position to the value that is submitted. 0 gives
            // driving_licence, 1 gives aadhar_card, and any other position, such as 2, gives
            // pan_card.
            if (position == 0) {
                proof_type = "driving_licence";
            } else if (position == 1) {
                proof_type = "aadhar_card";
            } else {
                proof_type = "pan_card";
            }
        }
    }

    /**
     * Only clears the outline. proof_type keeps its last value.
     */
    override fun onNothingSelected(p0: AdapterView<*>?) {
        if (SPINNER_TYPE == GENDER) {
            binding!!.llGender.setBackgroundResource(
                R.drawable.carview_white_backgroud
            )
        } else {
            binding!!.llIdProof.setBackgroundResource(
                R.drawable.carview_white_backgroud
            )
        }
    }

    /**
     * Called when the view model starts a request. Each result callback below hides the progress
     * again.
     */
    override fun onStarted() {
        showProgress(false)
    }

    override fun onSuccess(user: User) {
        hideProgress()
    }

    /**
     * Clears the "refere_code" preference, then opens OtpActivity with every submitted value, the
     * returned otp and AppConstants.FROMREGISTER. This activity is not finished, so it stays
     * behind the OTP screen.
     */
    override fun onRegisterSucess(otp: String) {
        hideProgress()

        viewModel!!.preference.setStringValue("refere_code", "");
        val i = Intent(this, OtpActivity::class.java)
        i.putExtra("state", strState)
        i.putExtra("city", strCity)
        i.putExtra("front_image", strFrontImage)
        i.putExtra("back_image", strBAckImage)
        i.putExtra("profile_image", strProfileImage)
        i.putExtra("country", strCountry)
        i.putExtra("address", strAddress)
        i.putExtra("district", strDistrict)
        i.putExtra("email", strEmail)
        i.putExtra("referer", strReferalCode)
        i.putExtra("proof_type", proof_type)
        i.putExtra("pin_code", strPinCode)
        i.putExtra("from", AppConstants.FROMREGISTER)
        i.putExtra(" phone", strPhone)
        i.putExtra("otp", otp)
        i.putExtra("password", strPassword)
        i.putExtra("name", strNAme)
        i.putExtra("gender", strGender)
        i.putExtra("profile_mime_type", strProfileMimeType);
        i.putExtra("front_mime_type", strFrontMimeType);
        i.putExtra("back_mime_type", strBackMimeType);
        startActivity(i)

    }

    /**
     * Handles both the local form checks and failures reported by the view model.
     */
    override fun onFailure(message: String) {
        hideProgress()
        showAppErrorMessage(message, this);
    }

    override fun onOtpSuccess(user: User) {
        hideProgress()
    }

    /**
     * Shows the message as a toast instead of through showAppErrorMessage.
     */
    override fun onFailureMessage(message: String) {
        hideProgress()
        showToastMessage(message);
    }

    /**
     * Keeps the mime type for the crop result and opens the cropper on the picked file. The crop
     * returns to onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE. The image string itself
     * is not used.
     */
    override fun onIMageSelected(image: String, mimeType: String?, fileUri: Uri) {
        strMimeType = mimeType!!;
        CropImage.activity(fileUri).start(this);
    }

    override fun onDateSelected(date: String) {

    }

    override fun onTimeSelected(format: String) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Hides the keyboard before handling any result, so it does not cover the updated form.
        hideForceKey()
        // A successful crop passes the cropped file's path, with the mime type saved earlier, to
        // setImage. A crop error is shown as a failure, and a cancelled crop changes nothing.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == AppCompatActivity.RESULT_OK) {
                val resultUri = result.uri
                setImage(resultUri.path!!, strMimeType)
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                val error = result.error
                onFailure(error.toString())
            }
        } else if (requestCode == AppConstants.LOCATION_PICKER_RESULT) {
            if (resultCode == AppCompatActivity.RESULT_OK) {
                // Only the address parts found in the Place overwrite their fields. A part missing
                // from getNameFromAddress's map leaves that field's earlier text in place.
                data?.let {
                    val place = Autocomplete.getPlaceFromIntent(data)
                    val latLng = place.latLng!!
                    binding!!.etAddress.setText(place.address!!.toString())
                    if (place != null) {
                        if (place.addressComponents != null) {
                            val addrs = place.addressComponents!!.asList()
                            val dataList: HashMap<String, Any> = getNameFromAddress(addrs)
                            if (dataList.containsKey("city")) {
                                binding!!.etCity.setText(dataList.get("city").toString())
                            }
                            if (dataList.containsKey("district")) {
                                binding!!.etDistrict.setText(dataList.get("district").toString())
                            }
                            if (dataList.containsKey("state")) {
                                binding!!.etState.setText(dataList.get("state").toString())
                            }
                            if (dataList.containsKey("country")) {
                                binding!!.etCountry.setText(dataList.get("country").toString())
                            }
                            // A pin code from the Place is filled in and locked. Without one, the
                            // field is cleared and unlocked so the user can type it. For example,
                            // a place with no postal code leaves an empty, editable pin code
                            // field.
                            if (dataList.containsKey("pincode")) {
                                binding!!.etPincode.setText(dataList.get("pincode").toString())

                                binding!!.etPincode.setFocusable(false)
                                binding!!.etPincode.setFocusableInTouchMode(false)
                                binding!!.etPincode.setCursorVisible(false)

                            } else {
                                binding!!.etPincode.setText("");
                                binding!!.etPincode.setFocusable(true)
                                binding!!.etPincode.setFocusableInTouchMode(true)
                                binding!!.etPincode.setCursorVisible(true)
                            }

                        }
                    }
                }
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                // An autocomplete error is only logged. The form keeps its previous values.
                data?.let {
                    val status = Autocomplete.getStatusFromIntent(data)
                    printLog("PickAddress", "RESULT_ERROR " + status.statusMessage)
                }
            }
            // Hides the keyboard again after the overlay closes. The early return means
            // super.onActivityResult runs only for other request codes.
            try {
                val inputManager =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(
                    currentFocus?.getApplicationWindowToken(),
                    0
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Hides the keyboard only when a view has focus. Any exception is printed, so result handling
     * goes on.
     */
    private fun hideForceKey() {
        try {
            val inputManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            if (currentFocus != null) {
                inputManager.hideSoftInputFromWindow(
                    currentFocus!!.windowToken,
                    0
                )
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Logs the file size, then stores the path and mime type in the slot named by IMAGE_TYPE and
     * shows a preview. For example, tapping ivFront sets FRONT_SIDE, so the cropped path goes to
     * strFrontImage and appears in ivFront. An IMAGE_TYPE outside the three tags stores nothing.
     */
    private fun setImage(imageUrl: String, mimeType: String) {
        printLog("FIle Size : ", "  ->   " + getSizeinKB(File(imageUrl).length()) + "\n"+imageUrl)
        if (IMAGE_TYPE == PROFILE) {
            strProfileImage = imageUrl;
            strProfileMimeType = mimeType;
            if (strProfileImage.isNotEmpty()) {
                onLoadImage(strProfileImage, binding!!.ivProfileImage)
            }
        } else if (IMAGE_TYPE == FRONT_SIDE) {
            strFrontImage = imageUrl;
            strFrontMimeType = mimeType;
            if (strFrontImage.isNotEmpty()) {
                onLoadImage(strFrontImage, binding!!.ivFront)
            }

        } else if (IMAGE_TYPE == BACK_SIDE) {
            strBAckImage = imageUrl;
            strBackMimeType = mimeType;
            if (strBAckImage.isNotEmpty()) {
                onLoadImage(strBAckImage, binding!!.ivBack)
            }

        }
    }

    /**
     * Glide loads the local file path into the view. Because Glide.with(this) takes the activity,
     * the load follows the activity's lifecycle.
     */
    fun onLoadImage(image: String, imageView: ImageView) {
        Glide.with(this)
            .load(image)
            .into(imageView)
    }
    /**
     * Back, ivClose and tvBack all come here. LoginActivity starts in a new task that replaces the
     * current one, which removes this screen and any screens below it.
     */
    override fun onBackPressed() {

        val intent = Intent(this@RegisterActivity, LoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

}
