/*
 * Backs the profile screens by passing profile, password, PDF and transaction requests to
 * MainRepository and reporting each outcome to the attached ProfileListener. Each request method
 * first calls onStarted, then runs its work inside Coroutines.main. Inside that block, a false
 * success flag or a caught exception becomes onFailure, except LogOutException, which goes to
 * onLogOutError. Profile updates build multipart bodies keyed by part name and, on success, store
 * the returned user through the repository.
 */
package com.lanbefen.dsewa.ui.viewmodel

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.data.preferences.PreferenceProvider
import com.lanbefen.dsewa.data.repositories.MainRepository
import com.lanbefen.dsewa.ui.listener.ProfileListener
import com.lanbefen.dsewa.util.ApiException
import com.lanbefen.dsewa.util.Coroutines
import com.lanbefen.dsewa.util.LogOutException
import com.lanbefen.dsewa.util.NoInternetException
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class ProfileViewModel(
    private val repository: MainRepository
) : ViewModel() {
     var name: String? = null
     var email: String? = null
     var number1: String? = null
     var number2: String? = null

    /**
     * Receives every outcome through safe calls, so when it is null the results of a request are
     * dropped without error.
     */
    var authListener: ProfileListener? = null

    var image:String=""


    fun getLoggedInUser() = repository.getUser()

    /**
     * Wraps the save in Coroutines.main. The single-image updateProfile uses this, while the
     * multi-image overload calls repository.saveUser directly inside its own block.
     */
    fun saveUser(user: User) {
        Coroutines.main {
            repository.saveUser(user)
        }
    }

    /**
     * Unlike saveUser, this calls the repository directly on the caller's thread.
     */
    fun deleteUser() {
         repository.deleteUser()
    }



    /**
     * Sends a map holding old_password and new_password. On success, the server message goes
     * through onFailureMessage before onSuccess receives an empty User().
     */
    fun changePassword(oldPassword:String,newPassword:String) {

        authListener?.onStarted()

        Coroutines.main {
            try {
                val user = HashMap<String, Any>()
                user["old_password"] = oldPassword
                user["new_password"] = newPassword
                val response = repository.changePassword(user)
                if (response.success) {
                     authListener?.onFailureMessage(response.message)
                    authListener?.onSuccess(User())
                } else {
                    authListener?.onFailure(response.message)
                }
            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: LogOutException) {
                authListener?.onLogOutError(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                // This last catch handles anything the specific types above miss, and falls back
                // to toString when the exception has no message.
                authListener?.onFailure(e.message ?: e.toString())
            }
        }

    }


    /**
     * Only remittance_id is sent. The subpath is not part of the request and is handed back with
     * the returned pdfurl so the listener can use both together.
     */
    fun generatePdf(id: String,subpath:String) {

        authListener?.onStarted()

        Coroutines.main {
            try {
                val user = HashMap<String, Any>()
                user["remittance_id"] = id
                val response = repository.generatePdf(user)
                if (response.success) {
                    authListener?.onPdfGenerated(response.data.pdfurl,subpath)
                } else {
                    authListener?.onFailure(response.message)
                }
            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: LogOutException) {
                authListener?.onLogOutError(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                authListener?.onFailure(e.message ?: e.toString())
            }
        }

    }

    /**
     * The caller's map is sent unchanged. On success, the message is shown first and then the
     * details are delivered.
     */
    fun getTrasnactionDetail(map:HashMap<String,Any>) {

        authListener?.onStarted()

        Coroutines.main {
            try {

                val response = repository.getTransactionDetail(map)
                if (response.success) {
                    authListener?.onFailureMessage(response.message)
                    authListener?.onGetTranactionDetail(response.details)
                } else {
                    authListener?.onFailure(response.message)
                }
            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: LogOutException) {
                authListener?.onLogOutError(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                authListener?.onFailure(e.message ?: e.toString())
            }
        }

    }


    /**
     * Uploads one image as the profile_pic part. Given "/sdcard/a.jpg", the key becomes
     * profile_pic"; filename="a.jpg" with a trailing space.
     */
    fun updateProfile(image: String, mContext: Context) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                val user = HashMap<String, RequestBody>()

                val file = File(image)
                val uri = Uri.parse(image)
                // The MIME type is looked up from a Uri parsed from the same string. When the
                // resolver returns null, the body is created with no media type.
                val type: String? = mContext.contentResolver.getType(uri)
                val requestFile = file.asRequestBody(type?.toMediaTypeOrNull())
                // The key carries the file name so the entry is sent as a file part
                user["profile_pic\"; filename=\"" + file.name + "\" "] = requestFile

                val response = repository.updateProfile(user)
                if (response.success) {
                    // The user is stored only when both data and user are present. Success is
                    // still reported either way, with an empty User rather than the stored one.
                    response.data?.user?.let { saveUser(it) }
                    authListener?.onFailureMessage(response.message)
                    authListener?.onSuccess(User())
                } else
                    authListener?.onFailure(response.message)


            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: LogOutException) {
                authListener?.onLogOutError(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                authListener?.onFailure(e.message ?: e.toString())
            }
        }
    }



    /**
     * Name and email are always sent as text parts. Each of the three images is added only when
     * its path is non-empty and does not start with "http", so unchanged remote images are
     * omitted.
     */
    fun updateProfile(strName: String,email:String,strProfileImage: String,strFrontImage:String,strBAckImage:String, mContext: Context) {
        authListener?.onStarted()
        Coroutines.main {
            try {

                val nameRequestBody=strName.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                val emailBody=email.toRequestBody("multipart/form-data".toMediaTypeOrNull())

                val user = HashMap<String, RequestBody>()


                // Image paths that are empty or already remote URLs are not uploaded again
                if (strProfileImage.isNotEmpty() && !strProfileImage.startsWith("http")) {
                    val file = File(strProfileImage)
                    val uri = Uri.parse(strProfileImage)
                    val type: String? = mContext.contentResolver.getType(uri)
                    val requestFile = file.asRequestBody(type?.toMediaTypeOrNull())
                    user["profile_pic\"; filename=\"" + File(strProfileImage).name + "\" "] = requestFile
                }

                // Same pattern as the profile image, but the part is named license_front.
                if (strFrontImage.isNotEmpty() && !strFrontImage.startsWith("http")) {
                    val file = File(strFrontImage)
                    val uri = Uri.parse(strFrontImage)
                    val type: String? = mContext.contentResolver.getType(uri)
                    val requestFile = file.asRequestBody(type?.toMediaTypeOrNull())
                    user["license_front\"; filename=\"" + File(strFrontImage).name + "\" "] = requestFile
                }

                // Same pattern again, with the part named license_back.
                if (strBAckImage.isNotEmpty() && !strBAckImage.startsWith("http")) {
                    val file = File(strBAckImage)
                    val uri = Uri.parse(strBAckImage)
                    val type: String? = mContext.contentResolver.getType(uri)
                    val requestFile = file.asRequestBody(type?.toMediaTypeOrNull())
                    user["license_back\"; filename=\"" + File(strBAckImage).name + "\" "] = requestFile
                }

                user["name"]=nameRequestBody
                user["email"]=emailBody


                val response = repository.updateNewProfile(user)
                // Unlike the single-image overload, this passes the returned user itself to
                // onSuccess after storing it.
                if (response.success) {
                    var data=response.data

                    val it = data?.user

                    // When the response has no user, nothing is stored and onSuccess is skipped,
                    // so the listener receives only the message.
                    if (it != null) {
                        repository.saveUser(it)
                        authListener?.onSuccess(it)
                    }

                    authListener?.onFailureMessage(response.message)

                } else
                    authListener?.onFailure(response.message)


            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: LogOutException) {
                authListener?.onLogOutError(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                authListener?.onFailure(e.message ?: e.toString())
            }
        }
    }

    /**
     * Requires the view's context to be the AppCompatActivity itself, since it is cast directly
     * before finish() closes the screen.
     */
    fun onBackPressed(view: View) {
        val mContext: Context = view.context
        (mContext as AppCompatActivity).finish()
    }


    /**
     * As a getter, this asks the repository for the provider on every access rather than caching
     * it.
     */
    val preference:PreferenceProvider get() = repository.getPrefernces()
}
