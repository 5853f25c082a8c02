/*
 * Handles login, mobile-number checks and account registration for the screen that holds it, and
 * reports progress and results through an assigned LoginListener. Each action first calls
 * onStarted on that listener and then runs inside Coroutines.main. It makes one MainRepository
 * request and turns a success, a server failure message or a thrown exception into a listener
 * callback. Login and registration both store a "Bearer "-prefixed token in the repository's
 * preferences when the response carries a non-empty one. Login also stores the user id and saves
 * the user row.
 */
package com.lanbefen.dsewa.ui.viewmodel

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.data.preferences.PreferenceProvider
import com.lanbefen.dsewa.data.repositories.MainRepository
import com.lanbefen.dsewa.ui.listener.CheckMobileListener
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

class LoginViewModel(
    private val repository: MainRepository
) : ViewModel() {
    var name: String? = null
    var number: String? = null
    var password: String? = null
    var passwordconfirm: String? = null
    /**
     * Receives onStarted, onFailure and the success callbacks from all three actions; while it is
     * null those calls are skipped by the safe calls, except onCheckNumber's answer, which goes to
     * the listener passed in.
     */
    var authListener: LoginListener? = null

    /**
     * Computed on every read by asking the repository, so this ViewModel holds no LiveData of its
     * own.
     */
    val loggedInUser: LiveData<User> get() {
        return repository.getUser()
    }

    /**
     * Starts the save through Coroutines.main and returns without waiting for it to finish.
     */
    fun saveUser(user: User) {
        Coroutines.main {
            repository.saveUser(user)
        }

    }

    /**
     * Gives an empty string when the "refere_code" preference is absent, so callers never receive
     * null.
     */
    fun getReferalCode(): String {
        return preference.getStringValue("refere_code") ?: ""
    }

    /**
     * Also fetched from the repository on each access; onLogin and onRegister read and write every
     * preference through it.
     */
    val preference: PreferenceProvider get() {
        return repository.getPrefernces()
    }

    /**
     * Sends mobile, password, device id and the stored FCM token as a form map. The "fcm_token"
     * preference must already be set: the non-null assertion throws if it is missing, and the
     * generic Exception branch then reports that as a failure.
     */
    fun onLogin(strPhone: String, strPassword: String, mContext: Context) {

        authListener?.onStarted()
        Coroutines.main {

            try {
                val mHashMap = HashMap<String, Any>()
                mHashMap["mobile"] = strPhone
                mHashMap["password"] = strPassword
                mHashMap[AppConstants.DEVICE_TOKEN] = mContext.getDeviceId()
                mHashMap["fcm_token"] =
                    preference.getStringValue("fcm_token")!!

                val response = repository.userLogin(mHashMap)
                if (response.success) {
                    // The token is written only when non-empty, so a success without a token
                    // leaves any earlier stored token in place; a token "abc" is stored as "Bearer
                    // abc".
                    if (!response.data.token.isNullOrEmpty()) {
                        response.data.token?.let {
                            preference.setStringValue(
                                AppConstants.TOKEN,
                                "Bearer " + response.data.token
                            )
                        }

                    }

                    // The user id is asserted non-null; a null id throws into the Exception branch
                    // after the token has already been stored.
                    preference.setStringValue(AppConstants.USER_ID, response.data.user.id!!)
                    // The listener is notified before the user row is saved, so loggedInUser
                    // observers may not yet have the new user when onSuccess runs.
                    authListener?.onSuccess(response.data.user)
                    repository.saveUser(response.data.user)
                } else {
                    authListener?.onFailure(response.message)
                }

            } catch (e: ApiException) {
                // The ApiException and NoInternetException messages are asserted non-null, while
                // any other exception falls back to its toString when it has no message.
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                authListener?.onFailure(e.message ?: e.toString())
            }
        }
    }

    /**
     * authListener gets only onStarted and the error callbacks; the yes or no outcome goes to the
     * passed CheckMobileListener, so a thrown error never reaches mMobileListeber and a completed
     * check sends no closing call to authListener.
     */
    fun onCheckNumber(strPhone: String, mMobileListeber: CheckMobileListener) {

        authListener?.onStarted()
        Coroutines.main {

            try {
                val mHashMap = HashMap<String, Any>()
                mHashMap["mobile"] = strPhone

                val response = repository.checkMobile(mHashMap)
                // The response's success flag is passed on unchanged as the answer.
                if (response.success) {
                    mMobileListeber.ongetMobileResponse(true)
                } else {
                    mMobileListeber.ongetMobileResponse(false)
                }

            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                authListener?.onFailure(e.message ?: e.toString())
            }
        }
    }

    /**
     * Builds a multipart request from three image paths and the text fields, and on success stores
     * any token and passes the returned otp to onRegisterSucess. Unlike onLogin, it stores no user
     * id and saves no user row.
     */
    fun onRegister(
        strPhone: String, strPassword: String, strName: String, strGender: String, email: String,
        strReferalCode: String, strProfileImage: String, strCity: String, strState: String,
        strPinCode: String, strCountry: String, strAddress: String, strDistrict: String,
        strFrontImage: String, strBAckImage: String, strProofType: String,
        mContext: Context, strProfileMimeType: String, strFrontMimeType: String, strBackMimeType: String
    ) {

        authListener?.onStarted()
        Coroutines.main {

            try {

                // Each image path is used as a File path for the bytes and is also parsed as a Uri
                // to look up a MIME type via the content resolver; when the resolver returns null,
                // the part is sent with no media type.
                val fileImage = File(strProfileImage)
                val mMediaType = mContext.getContentResolver().getType(Uri.parse(strProfileImage))
                val requestImage =
                    fileImage.asRequestBody(mMediaType?.toMediaTypeOrNull())



                val fileImage1 = File(strFrontImage)
                val mMediaType1 = mContext.contentResolver.getType(Uri.parse(strFrontImage))
                val requestFrontImage =
                    fileImage1.asRequestBody(mMediaType1?.toMediaTypeOrNull())
                val fileImage2 = File(strBAckImage)
                val mMediaType2 = mContext.contentResolver.getType(Uri.parse(strBAckImage))
                val requestBackImage =
                    fileImage2.asRequestBody(mMediaType2?.toMediaTypeOrNull())


                // Every text field becomes its own body labelled "multipart/form-data", and an
                // empty string still produces a part with an empty body.
                val mnumbers: RequestBody =
                    strPhone.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                val mPassword: RequestBody =
                    strPassword.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                val mName: RequestBody =
                    strName.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                val mGender: RequestBody =
                    strGender.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                val mEmail: RequestBody =
                    email.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                val mReferelCode: RequestBody =
                    strReferalCode.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                val mCity: RequestBody =
                    strCity.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                val mState: RequestBody =
                    strState.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                val mPinCode: RequestBody =
                    strPinCode.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                val mCountry: RequestBody =
                    strCountry.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                val mAddress: RequestBody =
                    strAddress.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                val mDistrict: RequestBody =
                    strDistrict.toRequestBody("multipart/form-data".toMediaTypeOrNull())

                val mproofType: RequestBody =
                    strProofType.toRequestBody("multipart/form-data".toMediaTypeOrNull())


                // HashMap keeps no insertion order, so code that iterates this map sees the parts
                // in hash order rather than the order written below.
                val requestBodyMap: HashMap<String, RequestBody> = HashMap()
                // The part names carry the file name so these parts are sent as file uploads
                requestBodyMap["profile_pic\"; filename=\"" + File(strProfileImage).name + "\" "] = requestImage
                // For a front image at /x/front.jpg the key reads id_front"; filename="front.jpg"
                // with a trailing space, because File(...).name keeps only the last path segment.
                requestBodyMap["id_front\"; filename=\"" + File(strFrontImage).name + "\" "] = requestFrontImage
                requestBodyMap["id_back\"; filename=\"" + File(strBAckImage).name + "\" "] = requestBackImage

                requestBodyMap["mobile"] = mnumbers
                requestBodyMap["password"] = mPassword
                requestBodyMap["name"] = mName
                requestBodyMap["gender"] = mGender
                requestBodyMap["email"] = mEmail
                requestBodyMap["referer"] = mReferelCode
                requestBodyMap["city"] = mCity
                requestBodyMap["state"] = mState
                requestBodyMap["pincode"] = mPinCode
                requestBodyMap["country"] = mCountry
                requestBodyMap["address"] = mAddress
                requestBodyMap["district"] = mDistrict
                requestBodyMap["id_type"] = mproofType



                val response = repository.register(requestBodyMap)
                if (response.success) {
                    // Same token rule as in onLogin: the token is written only when the response
                    // carries a non-empty one.
                    if (!response.data.token.isNullOrEmpty()) {
                        response.data.token?.let {
                            preference.setStringValue(
                                AppConstants.TOKEN,
                                "Bearer " + response.data.token
                            )
                        }

                    }

                    // The otp from the response is handed over as it is. This method saves no user
                    // and stores no user id.
                    authListener?.onRegisterSucess(response.otp)
                } else {
                    authListener?.onFailure(response.message)
                }

            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                authListener?.onFailure(e.message ?: e.toString())
            }
        }
    }


}
