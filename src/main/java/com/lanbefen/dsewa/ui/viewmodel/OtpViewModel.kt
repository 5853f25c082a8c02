/*
 * Drives the phone-number account flows: checking an OTP, registering with three uploaded images
 * and form fields, requesting a reset OTP and setting a new password. Each of these four actions
 * calls authListener.onStarted, then launches on Coroutines.main, builds a request map, awaits one
 * MainRepository call and reports the outcome to the same listener. Results reach the screen only
 * through authListener, so it must be set before an action is called or the outcome is dropped.
 * The repository also supplies the stored user, the preferences and the country code.
 */
package com.lanbefen.dsewa.ui.viewmodel

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.data.preferences.PreferenceProvider
import com.lanbefen.dsewa.data.repositories.MainRepository
import com.lanbefen.dsewa.ui.activity.LoginActivity
import com.lanbefen.dsewa.ui.listener.LoginListener
import com.lanbefen.dsewa.util.ApiException
import com.lanbefen.dsewa.util.AppConstants
import com.lanbefen.dsewa.util.Coroutines
import com.lanbefen.dsewa.util.NoInternetException
import com.lanbefen.dsewa.util.getDeviceId

import java.io.File
import java.util.HashMap

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class OtpViewModel (
    private val repository: MainRepository
) : ViewModel() {
    /**
     * Receives every progress, success and failure callback; while it is null, actions still run
     * but report nothing.
     */
    var authListener: LoginListener? = null

    var number: String? = null
    var password: String? = null
    var passwordconfirm: String? = null
    var name: String? = null



     /**
      * Not cached: each read asks the repository for its user LiveData again.
      */
     val loggedInUser: LiveData<User> get() = repository.getUser()


    /**
     * Returns at once; the save finishes later inside the coroutine.
     */
    fun saveUser(user: User) {
        Coroutines.main {
            repository.saveUser(user)
        }
    }
    /**
     * Fetched from the repository on every access rather than kept in a field.
     */
    val preference : PreferenceProvider
    get() = repository.getPrefernces()

    /**
     * Because of !!, reading this before a "country_code" value is stored throws a
     * NullPointerException.
     */
    val countryCode : String
    get() = preference.getStringValue("country_code")!!
    /**
     * Sends the OTP with this device's id and the stored FCM token. On success the response data
     * goes to onOtpSuccess; otherwise the server message goes to onFailure.
     */
    fun onVerifyOtp(otp: String, mContext: Context) {
        authListener?.onStarted()

        Coroutines.main {
            var mOtp = HashMap<String, Any>()
            mOtp.put("otp", otp)
            mOtp.put(AppConstants.DEVICE_TOKEN, getDeviceId(mContext))
            // With no stored FCM token, a fallback value is used, so the key is always present in
            // the map.
            mOtp.put("fcm_token", preference.getStringValue("fcm_token") ?: "")

            // ApiException and NoInternetException are reported by their message. Any other
            // exception uses its message, or its toString() when the message is null.
            try {

                val authResponse = repository.verifyOtp(mOtp)

                if (authResponse.success) {

                   val user = authResponse.data
                    authListener?.onOtpSuccess(user)

                } else {

                    authListener?.onFailure(authResponse.message)
                }
            } catch (e: ApiException) {

                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {

                authListener?.onFailure(e.message!!)
            }
            catch (e: Exception) {

                authListener?.onFailure(e.message ?: e.toString())
            }
        }
    }

    /**
     * Sends one multipart registration: three image files plus thirteen text fields. Only the
     * three image paths are opened as files and looked up for MIME types; the listener's callbacks
     * match onVerifyOtp.
     */
    fun onRegister(strPhone: String, strPassword:String, strName:String, strGender:String, email:String, strReferalCode:String, strProfileImage:String,
                   strCity:String, strState:String, strPinCode:String, strCountry:String, strAddress:String, strDistrict:String, strFrontImage:String,
                   strBAckImage:String, strProofType:String, mContext:Context, strProfileMimeType:String, strFrontMimeType:String, strBAckMimeType:String) {

        authListener?.onStarted()

        Coroutines.main {
            try {

                val file = File(strProfileImage)
                // The path is parsed as a Uri for the content resolver. If no type is found, mime
                // is null and the part is built without a media type.
                val mime =  mContext.contentResolver.getType(Uri.parse(strProfileImage))
                var fileImage : RequestBody
                fileImage = file.asRequestBody(mime?.toMediaTypeOrNull())

                val fileFront = File(strFrontImage)
                val mimef =  mContext.contentResolver.getType(Uri.parse(strFrontImage))
                var fileFrontImage : RequestBody
                fileFrontImage = fileFront.asRequestBody(mimef?.toMediaTypeOrNull())

                val fileBack = File(strBAckImage)
                val mimeb =  mContext.contentResolver.getType(Uri.parse(strBAckImage))
                var fileBackImage : RequestBody
                fileBackImage = fileBack.asRequestBody(mimeb?.toMediaTypeOrNull())


                // Each text value becomes its own body tagged multipart/form-data so that it can
                // sit beside the file parts in one map.
                val strPhoneRb = strPhone.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                val passwordRb = strPassword.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                val strNameRb = strName.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                val strGenderRb = strGender.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                val emailRb = email.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                val strRefRb = strReferalCode.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                val strCityRb = strCity.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                val strStateRb = strState.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                val strPinRb = strPinCode.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                val strCoutNRb = strCountry.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                val strAddressRb = strAddress.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                val strDistRb = strDistrict.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                val strProofTypeRb = strProofType.toRequestBody("multipart/form-data".toMediaTypeOrNull())

                // File parts carry the file name inside the part key
                var mData = HashMap<String, RequestBody>()
                // For a path "/sdcard/a.jpg", the key becomes profile_pic"; filename="a.jpg"
                // followed by a space. The closing quote is supplied by whatever wraps the key as
                // a part name.
                mData.put("profile_pic\"; filename=\"" + File(strProfileImage).getName() + "\" ", fileImage)
                mData.put("license_front\"; filename=\"" + File(strFrontImage).getName() + "\" ", fileFrontImage)
                mData.put("license_back\"; filename=\"" + File(strBAckImage).getName() + "\" ", fileBackImage)
                mData.put("mobile", strPhoneRb)
                mData.put("password", passwordRb)
                mData.put("name", strNameRb)
                mData.put("gender", strGenderRb)
                mData.put("email", emailRb)
                mData.put("referer", strRefRb)
                mData.put("city", strCityRb)
                mData.put("state", strStateRb)
                mData.put("pincode", strPinRb)
                mData.put("country", strCoutNRb)
                mData.put("address", strAddressRb)
                mData.put("district", strDistRb)
                mData.put("proof_type", strProofTypeRb)

                val authResponse = repository.register(mData)

                if (authResponse.success) {

                    val userResponse = authResponse.data

                    // Example: token "abc" is stored as "Bearer abc". A null or empty token leaves
                    // any previously stored token unchanged.
                    if (!userResponse.token.isNullOrEmpty()){
                        val token = "Bearer "+ userResponse.token
                        preference.setStringValue(AppConstants.TOKEN, token)
                    }

                    // The OTP is read from the top level of the response, not from data as in
                    // onForgot.
                    authListener?.onRegisterSucess(authResponse.otp)

                } else {

                    authListener?.onFailure(authResponse.message)
                }
            } catch (e: ApiException) {

                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {

                authListener?.onFailure(e.message!!)
            }
            catch (e: Exception) {

                authListener?.onFailure(e.message ?: e.toString())
            }
        }
    }



    /**
     * Asks the server to send a reset OTP for the number. On success it reuses onRegisterSucess,
     * so the screen treats a reset OTP the same as a registration OTP.
     */
    fun onForgot(strPhone: String) {

        authListener?.onStarted()

        Coroutines.main {
            try {


                var mOtp = HashMap<String, Any>()
                mOtp.put("mobile", strPhone)


                val authResponse = repository.forgot(mOtp)

                if (authResponse.success) {

                    val data = authResponse.data

                    authListener?.onRegisterSucess(data.otp)

                } else {

                    authListener?.onFailure(authResponse.message)
                }
            } catch (e: ApiException) {

                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {

                authListener?.onFailure(e.message!!)
            }
            catch (e: Exception) {

                authListener?.onFailure(e.message ?: e.toString())
            }
        }
    }

    /**
     * Submits the number, the received OTP and the new password in one request.
     */
    fun onForgotUpdate(strPhone: String, strOtp: String, strPasword: String) {

        authListener?.onStarted()

        Coroutines.main {
            try {


                var mOtp = HashMap<String, Any>()
                mOtp.put("mobile", strPhone)
                mOtp.put("otp", strOtp)
                mOtp.put("password", strPasword)


                val authResponse = repository.forgotUpdate(mOtp)

                if (authResponse.success) {
                    // The server message is shown first, then onOtpSuccess receives an empty
                    // User(), because this response carries no user data.
                    authListener?.onFailureMessage(authResponse.message)

                    authListener?.onOtpSuccess(User())

                } else {

                    authListener?.onFailure(authResponse.message)
                }
            } catch (e: ApiException) {

                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {

                authListener?.onFailure(e.message!!)
            }
            catch (e: Exception) {

                authListener?.onFailure(e.message ?: e.toString())
            }
        }
    }





    /**
     * Only starts LoginActivity from the view's context. It makes no listener calls, no repository
     * calls and does not finish the current screen.
     */
    fun onLogin(view: View) {
        Intent(view.context, LoginActivity::class.java).also {
            view.context.startActivity(it)
        }
    }
}
