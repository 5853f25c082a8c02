/*
 * Runs the wallet's add-money, send-money and PIN-check requests, and reports their results to a
 * listener. Each action method first calls authListener.onStarted(), then launches on
 * Coroutines.main. It builds a request map from the form strings, calls MainRepository, and
 * answers through the same listener. Deposits that carry a receipt image are sent as multipart
 * parts: a file part plus one text part per field. The online and image-less edit paths send plain
 * value maps instead. The only shared state is authListener, so it must be set before a call for
 * any result to be seen. The three suspend helpers at the end skip the listener and return their
 * responses directly.
 */
package com.lanbefen.dsewa.ui.viewmodel

import android.content.Context
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.lanbefen.dsewa.R
import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.data.preferences.PreferenceProvider
import com.lanbefen.dsewa.data.repositories.MainRepository
import com.lanbefen.dsewa.data.requests.AddMoneyItem
import com.lanbefen.dsewa.data.responses.BusBookingResponse
import com.lanbefen.dsewa.data.responses.MyReportsResponse
import com.lanbefen.dsewa.data.responses.RazorPayOrderResponse
import com.lanbefen.dsewa.data.responses.addmoney.AddMoneyResponse
import com.lanbefen.dsewa.data.responses.sendmoney.SendMoneyResponse
import com.lanbefen.dsewa.data.responses.verifyMPin.VerifyMPinResponse
import com.lanbefen.dsewa.ui.listener.AddMoneyListener
import com.lanbefen.dsewa.util.ApiException
import com.lanbefen.dsewa.util.AppConstants
import com.lanbefen.dsewa.util.Coroutines
import com.lanbefen.dsewa.util.NoInternetException

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Holds no request state between calls; each method builds its own map, so concurrent calls do not
 * share data.
 */
class AddMoneyViewModel(private val repository: MainRepository) : ViewModel() {
    /**
     * Every callback is made through ?., so while this is null, results and errors are silently
     * dropped.
     */
    var authListener: AddMoneyListener? = null
    /**
     * The getter calls repository.getUser() on every read, not once, so an observer should keep
     * the instance it read.
     */
    val loggedInUser: LiveData<User>
        get() = repository.getUser()

    /**
     * Fire-and-forget: no listener callback is made and no exception is caught here.
     */
    fun saveUser(user: User) {
        Coroutines.main {
            repository.saveUser(user)
        }
    }

    /**
     * strImage is used two ways: as a filesystem path for File, and parsed as a Uri so the content
     * resolver can look up its MIME type.
     */
    fun addMoneyViaCash(amount: String, strDate: String, strImage: String, deposit_via: String, str_bank_name: String, transaction_id: String, mContext: Context) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                        val imgFile = File(strImage)
                        val fileUri: Uri = Uri.parse(strImage)
                        // When the resolver knows no type, getType gives null, mediaType stays
                        // null and the file part is sent without a content type.
                        val imgFileType = mContext.contentResolver.getType(fileUri)
                        var mediaType: MediaType? = null
                        if (imgFileType != null)
                            mediaType = imgFileType.toMediaTypeOrNull()
                        // asRequestBody reads the file only when the request is written, so an
                        // unreadable path fails inside repository.addMoney and lands in a catch
                        // below.
                        val reqFile: RequestBody =
                            imgFile.asRequestBody(mediaType)

                        // The local val shadows the parameter; its initializer still reads the
                        // String parameter, because a local is not in scope in its own
                        // initializer.
                        val amount: RequestBody? =
                            amount.toRequestBody("multipart/form-data".toMediaTypeOrNull())

                        val deposit_date: RequestBody? =
                            strDate.toRequestBody("multipart/form-data".toMediaTypeOrNull())

                        val deposit_via: RequestBody? =
                            deposit_via.toRequestBody("multipart/form-data".toMediaTypeOrNull())




                        val bank_name: RequestBody? =
                            str_bank_name.toRequestBody("multipart/form-data".toMediaTypeOrNull())

                        val reciept_number: RequestBody? =
                            transaction_id.toRequestBody(
                                "multipart/form-data".toMediaTypeOrNull()
                            )


                        // Each key becomes the name of a multipart part, and each value becomes
                        // that part's body.
                        val map: HashMap<String, RequestBody> = HashMap<String, RequestBody>()


                        // The file name is carried in the part key so the image is sent as a file part
                        map["image\"; filename=\"" + imgFile.name + "\" "] = reqFile
                        // The key strings are the form field names sent to the server, so
                        // spellings such as reciept_number must stay as written; toRequestBody
                        // never returns null, so these !! do not throw.
                        map["deposit_date"] = deposit_date!!
                        map["amount"] = amount!!
                        map["deposit_via"] = deposit_via!!
                        map["bank_name"] = bank_name!!
                        map["reciept_number"] = reciept_number!!

                // Cash, cheque and RTGS deposits all use repository.addMoney; they differ only in
                // the last key (reciept_number, cheque_number or utr_number).
                val addMONEYresponse: AddMoneyResponse =  repository.addMoney(map)
                // On success the server message goes to onFailureMessage first and then onSuccess
                // follows, so the UI gets the text before the success callback.
                if(addMONEYresponse.success){
                    authListener?.onFailureMessage(addMONEYresponse.message)
                    authListener?.onSuccess()
                } else {
                    // A response with success false is reported with the server's own message.
                    authListener?.onFailure(addMONEYresponse.message)
                }
            } catch (e: ApiException) {
                // The specific exceptions are caught before the general one; the order matters,
                // since Exception would otherwise catch them first.
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: java.lang.Exception) {
                // Falls back to toString() when the exception has no message, so onFailure always
                // gets a non-null string.
                authListener?.onFailure(e.message ?: e.toString())
            }
        }
    }


    /**
     * Edits an existing deposit, identified by addmoney_id. It takes the multipart path only when
     * a new local image must be uploaded, and otherwise sends a plain map.
     */
    fun addMoneymodify(amount: String, strDate: String, strImage: String, deposit_via: String, str_bank_name: String, reciept_number: String, description: String,addmoney_id:String, mContext: Context) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                // A remote (https) image is already stored, so only a new local image is uploaded
                var apiWithImage : Boolean = (strImage!="" && !strImage.startsWith("https"))
                // Left unassigned here; each branch of the if below assigns it exactly once before
                // it is read.
                var addMONEYresponse: AddMoneyResponse
                if(apiWithImage) {
                  val imgFile = File(strImage)
                  val fileUri: Uri = Uri.parse(strImage)
                  val imgFileType = mContext.contentResolver.getType(fileUri)
                  var mediaType: MediaType? = null
                  if (imgFileType != null)
                      mediaType = imgFileType.toMediaTypeOrNull()
                  // As in addMoneyViaCash, a missing MIME type leaves mediaType null, and the file
                  // is read only when the request body is written.
                  val reqFile: RequestBody =
                      imgFile.asRequestBody(mediaType)

                  val amount: RequestBody? =
                      amount.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                  val deposit_date: RequestBody? =
                      strDate.toRequestBody("multipart/form-data".toMediaTypeOrNull())

                  val deposit_via: RequestBody? =
                      deposit_via.toRequestBody("multipart/form-data".toMediaTypeOrNull())




                  val bank_name: RequestBody? =
                      str_bank_name.toRequestBody("multipart/form-data".toMediaTypeOrNull())

                  val reciept_num: RequestBody? =
                      reciept_number.toRequestBody(
                          "multipart/form-data".toMediaTypeOrNull()
                      )

                  val description: RequestBody? =
                      description.toRequestBody(
                          "multipart/form-data".toMediaTypeOrNull()
                      )
                  val addmoney_id: RequestBody? =
                      addmoney_id.toRequestBody(
                          "multipart/form-data".toMediaTypeOrNull()
                      )


                  // This multipart map has the same keys as the cash deposit, plus description and
                  // addmoney_id.
                  val map: HashMap<String, RequestBody> = HashMap<String, RequestBody>()


                  map["image\"; filename=\"" + imgFile.name + "\" "] = reqFile
                  map["deposit_date"] = deposit_date!!
                  map["amount"] = amount!!
                  map["deposit_via"] = deposit_via!!
                  map["bank_name"] = bank_name!!
                  // The local is named reciept_num so the parameter reciept_number stays usable;
                  // the part name is still reciept_number.
                  map["reciept_number"] = reciept_num!!
                  map["description"] = description!!
                  map["addmoney_id"] = addmoney_id!!


                   // Both branches call a different repository method: addMoneyModify for
                   // multipart and addMoneyModifyWithoutImage for the plain map.
                   addMONEYresponse = repository.addMoneyModify(map)

              }
              else {
                  // Same field keys as the multipart branch, but with raw String values and no
                  // image key at all.
                  val map: HashMap<String, Any> = HashMap<String, Any>()
                  map["deposit_date"] = strDate
                  map["amount"] = amount
                  map["deposit_via"] = deposit_via
                  map["bank_name"] = str_bank_name
                  map["reciept_number"] = reciept_number
                  map["description"] = description
                  map["addmoney_id"] = addmoney_id

                 addMONEYresponse = repository.addMoneyModifyWithoutImage(map)
              }

                // Uses the same callback order as the other deposit methods: onFailureMessage with
                // the server text, then onSuccess.
                if (addMONEYresponse.success) {
                    authListener?.onFailureMessage(addMONEYresponse.message)
                    authListener?.onSuccess()
                } else {
                    authListener?.onFailure(addMONEYresponse.message)
                }
            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: java.lang.Exception) {
                authListener?.onFailure(e.message ?: e.toString())
            }
        }
    }

    /**
     * Builds the same parts as addMoneyViaCash, except the number from cheque_numbet is sent as
     * cheque_number and there is no receipt number.
     */
    fun addMoneyViaCheque(amount: String, strDate: String, strImage: String, deposit_via: String, cheque_numbet: String, str_bank_name: String, mContext: Context) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                        val imgFile = File(strImage)
                        val fileUri: Uri = Uri.parse(strImage)
                        val imgFileType = mContext.contentResolver.getType(fileUri)
                        var mediaType: MediaType? = null
                        if (imgFileType != null)
                            mediaType = imgFileType.toMediaTypeOrNull()
                        val reqFile: RequestBody =
                            imgFile.asRequestBody(mediaType)

                        val amount: RequestBody? =
                            amount.toRequestBody("multipart/form-data".toMediaTypeOrNull())

                        val deposit_date: RequestBody? =
                            strDate.toRequestBody("multipart/form-data".toMediaTypeOrNull())

                        val deposit_via: RequestBody? =
                            deposit_via.toRequestBody("multipart/form-data".toMediaTypeOrNull())




                        val bank_name: RequestBody? =
                            str_bank_name.toRequestBody("multipart/form-data".toMediaTypeOrNull())

                        val chequNumber: RequestBody? =
                            cheque_numbet.toRequestBody(
                                "multipart/form-data".toMediaTypeOrNull()
                            )


                        val map: HashMap<String, RequestBody> = HashMap<String, RequestBody>()


                        // The file name is embedded in the part key, as in the cash path, so the
                        // image goes out as a file part.
                        map["image\"; filename=\"" + imgFile.name + "\" "] = reqFile
                        map["deposit_date"] = deposit_date!!
                        map["amount"] = amount!!
                        map["deposit_via"] = deposit_via!!
                        map["bank_name"] = bank_name!!
                        map["cheque_number"] = chequNumber!!

                // Uses the same addMoney endpoint as cash and RTGS; the server tells the methods
                // apart by deposit_via and the extra key.
                val addMONEYresponse: AddMoneyResponse =  repository.addMoney(map)

                if(addMONEYresponse.success){
                    authListener?.onFailureMessage(addMONEYresponse.message)
                    authListener?.onSuccess()
                } else {
                    authListener?.onFailure(addMONEYresponse.message)
                }

            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)

            } catch (e: java.lang.Exception) {
                authListener?.onFailure(e.message ?: e.toString())
            }
        }
    }


    /**
     * Matches addMoneyViaCheque step for step; the only difference is that the cheque_numbet value
     * is sent under the key utr_number.
     */
    fun addMoneyViaRTGS(amount: String, strDate: String, strImage: String, deposit_via: String, cheque_numbet: String, str_bank_name: String, mContext: Context) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                        val imgFile = File(strImage)
                        val fileUri: Uri = Uri.parse(strImage)
                        val imgFileType = mContext.contentResolver.getType(fileUri)
                        var mediaType: MediaType? = null
                        if (imgFileType != null)
                            mediaType = imgFileType.toMediaTypeOrNull()
                        val reqFile: RequestBody =
                            imgFile.asRequestBody(mediaType)

                        val amount: RequestBody? =
                            amount.toRequestBody("multipart/form-data".toMediaTypeOrNull())

                        val deposit_date: RequestBody? =
                            strDate.toRequestBody("multipart/form-data".toMediaTypeOrNull())

                        val deposit_via: RequestBody? =
                            deposit_via.toRequestBody("multipart/form-data".toMediaTypeOrNull())




                        val bank_name: RequestBody? =
                            str_bank_name.toRequestBody("multipart/form-data".toMediaTypeOrNull())

                        val chequNumber: RequestBody? =
                            cheque_numbet.toRequestBody(
                                "multipart/form-data".toMediaTypeOrNull()
                            )


                        val map: HashMap<String, RequestBody> = HashMap<String, RequestBody>()


                        map["image\"; filename=\"" + imgFile.name + "\" "] = reqFile
                        map["deposit_date"] = deposit_date!!
                        map["amount"] = amount!!
                        map["deposit_via"] = deposit_via!!
                        map["bank_name"] = bank_name!!
                        // This key is the only thing that separates an RTGS request from a cheque
                        // request in the map.
                        map["utr_number"] = chequNumber!!
                val addMoneyResponse: AddMoneyResponse =  repository.addMoney(map)
                if(addMoneyResponse.success){
                    authListener?.onFailureMessage(addMoneyResponse.message)
                    authListener?.onSuccess()
                } else {
                    authListener?.onFailure(addMoneyResponse.message)
                }
            }
            catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: java.lang.Exception) {
                authListener?.onFailure(e.message ?: e.toString())
            }
        }
    }

    /**
     * Records a payment made outside this class. It sends no image and no multipart, just a String
     * map with transaction_id and order_id.
     */
    fun addMoneyOnline(amount: String, strDate: String, transaction_id: String, deposit_via: String, strOrderId: String, mContext: Context) {
        authListener?.onStarted()
        Coroutines.main {
            try {

                val map: HashMap<String, String> = HashMap<String, String>()
                map["deposit_date"] = strDate
                map["amount"] = amount
                map["deposit_via"] = deposit_via
                map["transaction_id"] = transaction_id
                map["order_id"] = strOrderId

                // Calls a separate repository endpoint, addMoneyOnline, but uses the same callback
                // convention as the other deposits.
                val addMoneyOnlineresponse: AddMoneyResponse =  repository.addMoneyOnline(map)
                if (addMoneyOnlineresponse.success) {
                    authListener?.onFailureMessage(addMoneyOnlineresponse.message)
                    authListener?.onSuccess()
                } else {
                    authListener?.onFailure(addMoneyOnlineresponse.message)
                }

            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: java.lang.Exception) {
                authListener?.onFailure(e.message ?: e.toString())
            }
        }
    }

    /**
     * Makes no onStarted and no result callback. Any exception is caught and dropped, so the
     * caller never learns whether the send worked.
     */
    fun sendRazorPayData(map : HashMap<String,Any>){
        Coroutines.main {
            try{
                repository.sendRazorPayData(map)
            }  catch (e: java.lang.Exception) {
            }
        }
    }

    /**
     * On success the whole response goes to onSuccessWalletLimit rather than onSuccess, so the
     * listener can read the limit fields.
     */
    fun getWalletLimit() {
        authListener?.onStarted()
        Coroutines.main {
            try {
                val mValue = repository.getWalletLimit()
                if (mValue.success)
                    authListener?.onSuccessWalletLimit(mValue)
                else
                    authListener?.onFailure(mValue.message)
            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: java.lang.Exception) {
                authListener?.onFailure(e.message ?: e.toString())
            }
        }
    }

    /**
     * userId goes under user_id, strNumber under id and from under transfer_from. mContext is not
     * put in the map.
     */
    fun sendMoney(
        amount: String,
        strNumber: String,
        strRemarks: String,
        strPurpose: String,
        from: String,
        userId: String,
        mContext: Context
    ) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                val map: HashMap<String, Any> = HashMap()

                map["user_id"] = userId
                map["id"] = strNumber
                map["remarks"] = strRemarks
                map["amount"] = amount
                map["purpose"] = strPurpose
                map["transfer_from"] = from

                // The response has its own type, SendMoneyResponse, but success and message are
                // handled exactly as for deposits.
                val response : SendMoneyResponse  = repository.sendMoney(map)
                if (response.success) {
                    authListener?.onFailureMessage(response.message)
                    authListener?.onSuccess()
                } else {
                    authListener?.onFailure(response.message)
                }

            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: java.lang.Exception) {
                authListener?.onFailure(e.message ?: e.toString())
            }
        }
    }

    /**
     * Runs synchronously and makes no repository call. It returns four menu entries built fresh on
     * each call, with their text resolved through mContext.
     */
    fun getAddMoneyList(mContext: Context): ArrayList<AddMoneyItem> {
        val dataList = arrayListOf<AddMoneyItem>()
        // The entries are added in a fixed order: UPI scan, cheque, RTGS, then add-now.
        dataList.add(
            AddMoneyItem(
                R.drawable.deposit,
                mContext.getString(R.string.upi_scan),
                mContext.getString(R.string.counter_deposit_desc)
            )
        )
        dataList.add(
            AddMoneyItem(
                R.drawable.cheque_deposit,
                mContext.getString(R.string.cheque),
                mContext.getString(R.string.counter_deposit_desc)
            )
        )
        dataList.add(
            AddMoneyItem(
                R.drawable.transfer,
                mContext.getString(R.string.rtgs),
                mContext.getString(R.string.counter_deposit_desc)
            )
        )
        // This is the only entry that uses all_upi_id as its description; the first three share
        // counter_deposit_desc.
        dataList.add(
            AddMoneyItem(
                R.drawable.online_transfer,
                mContext.getString(R.string.add_now),
                mContext.getString(R.string.all_upi_id)
            )
        )
        return dataList
    }

    /**
     * Asks the repository for the preference provider on every call; this class keeps no copy of
     * it.
     */
    fun getPreference(): PreferenceProvider = repository.getPrefernces()
    fun isPinEnabled(): String {
        // Returns the stored string for IS_MPIN_ENABLED as-is; it is not turned into a Boolean, so
        // callers compare the string themselves.
        return getPreference().getStringValue(AppConstants.IS_MPIN_ENABLED)!!
    }
    /**
     * Sends only the mpin field. On success it calls onPinVerified alone, with no message and no
     * onSuccess.
     */
    fun verifyMpin(mpin: String) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                val map: HashMap<String, Any> = HashMap<String, Any>()
                map["mpin"] = mpin
                val response : VerifyMPinResponse  = repository.verifyMpin(map)
                if (response.success) {
                    authListener?.onPinVerified()
                } else {
                    authListener?.onFailure(response.message)
                }
            } catch (e: ApiException) {
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: java.lang.Exception) {
                authListener?.onFailure(e.message ?: e.toString())
            }
        }
    }

    /**
     * Runs the repository call on Dispatchers.IO and returns its response to the suspending
     * caller. No listener is used, and exceptions go to the caller.
     */
    suspend fun getRazorPayOrderID(map: HashMap<String, Any>): RazorPayOrderResponse = withContext(Dispatchers.IO) { repository.getRazorPayOrderID(map)}

    /**
     * Follows the same pattern: the caller's map goes to bookBus on the IO dispatcher, and any
     * failure is thrown to the caller.
     */
    suspend fun bookBus(map : HashMap<String,Any>): BusBookingResponse = withContext(Dispatchers.IO)  { repository.bookBus(map) }

    /**
     * Same IO pattern; the caller must build the report filter map and handle any exceptions
     * itself.
     */
    suspend fun getReports(map: HashMap<String, Any>): MyReportsResponse  = withContext(Dispatchers.IO)  { repository.getReports(map) }

}
