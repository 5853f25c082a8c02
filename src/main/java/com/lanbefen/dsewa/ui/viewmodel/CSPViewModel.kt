/*
 * Turns screen actions into repository calls and hands each outcome to a listener. Every public
 * call fires onStarted first. Then, inside a Coroutines.main block, it builds any HashMap of
 * snake_case keys, awaits the repository and checks response.success. True passes response.data or
 * the whole response to one callback; false passes response.message to onFailure, as do caught
 * exceptions. The only shared state is the two listener fields. The lookup methods take the id
 * picked at the level above: a country for states and banks, then a state, a district or a bank.
 */
package com.lanbefen.dsewa.ui.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.data.preferences.PreferenceProvider
import com.lanbefen.dsewa.data.repositories.MainRepository
import com.lanbefen.dsewa.data.requests.CSPRegisterRequest
import com.lanbefen.dsewa.data.requests.ModifyTransactionRequest
import com.lanbefen.dsewa.data.requests.RemmitanceRegisterRequest
import com.lanbefen.dsewa.data.requests.SendTransactionRequest
import com.lanbefen.dsewa.ui.listener.CSPListener
import com.lanbefen.dsewa.ui.listener.ModifyListener
import com.lanbefen.dsewa.util.ApiException
import com.lanbefen.dsewa.util.AppConstants
import com.lanbefen.dsewa.util.Coroutines
import com.lanbefen.dsewa.util.NoInternetException

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Drives the agent (CSP) registration, the remittance customer registration and the send, modify
 * and cancel remittance screens. Each network call signals onStarted on authListener, then reports
 * the result through a matching callback or onFailure. Modify and cancel results go to the
 * modifyListener.
 */
class CSPViewModel(

    private val repository: MainRepository
) : ViewModel() {

    /**
     * Receives onStarted and every failure from all methods, and most success results. It is read
     * when each result arrives, not when the call starts, so a listener swapped or cleared
     * mid-request gets or loses that result.
     */
    var authListener: CSPListener? = null
    /**
     * Set only through setModifyListener and never cleared here. Only the success results of
     * cancelRemittanceTransaction and modifyRemmitanceTransaction go to it; while it is null those
     * successes are dropped with no callback at all.
     */
    private var modifyListener: ModifyListener? = null

    fun setModifyListener(listener: ModifyListener) {
        modifyListener = listener
    }

    /**
     * A custom getter, so each read calls repository.getUser() again rather than returning a
     * stored value.
     */
    val loggedInUser: LiveData<User>
        get() = repository.getUser()

    /**
     * Likewise fetched from the repository again on each read.
     */
    val preference: PreferenceProvider
        get() = repository.getPrefernces()


    fun getStaticData() {
        // Called before the coroutine starts, so the screen enters its progress state even when
        // the request then fails at once.
        authListener?.onStarted()
        Coroutines.main {
            try {
                val response = repository.getStaticData()
                // A reply with success false is not an exception: its data is not read and its
                // message goes straight to onFailure, the same callback used for thrown errors.
                if (response.success) {
                    authListener?.onGetStaticData(response.data)
                } else {
                    authListener?.onFailure(response.message)
                }
            } catch (e: ApiException) {
                // ApiException and NoInternetException are caught ahead of the general clause and
                // pass their own messages to the screen.
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: Exception) {
                // When an exception has no message, toString still yields at least its class name,
                // so onFailure gets a non-null string.
                authListener?.onFailure(e.message ?: e.toString())
            }
        }
    }

    fun getDocumentStaticData() {
        authListener?.onStarted()
        Coroutines.main {
            try {
                val response = repository.getDocumentStaticData()
                if (response.success) {
                    // Success goes to onGetStaticDocumentData, a separate callback from the one
                    // getStaticData uses, so the two replies never land in the same handler.
                    authListener?.onGetStaticDocumentData(response.data)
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

    fun getState(countryId: String) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                val params = HashMap<String, Any>()
                // The id goes in under country_id, the same key getBank sends, so one picked
                // country id can feed both lookups; for example, countryId "1" gives
                // {country_id=1}.
                params["country_id"] = countryId
                val response = repository.getState(params)
                if (response.success) {
                    authListener?.onGetState(response.data)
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

    fun getDistrict(stateId: String) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                val params = HashMap<String, Any>()
                // Same shape as getState one level down: the state id goes under state_id, and the
                // districts come back through ongetDistrict.
                params["state_id"] = stateId
                val response = repository.getDistrict(params)
                if (response.success) {
                    authListener?.ongetDistrict(response.data)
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

    fun getMuncipality(districtId: String) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                val params = HashMap<String, Any>()
                // One level further down: district_id goes in, and the municipalities come out
                // through ongetMuncipality.
                params["district_id"] = districtId
                val response = repository.getMuncipality(params)
                if (response.success) {
                    authListener?.ongetMuncipality(response.data)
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

    fun getBank(countryId: String) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                val params = HashMap<String, Any>()
                params["country_id"] = countryId
                // Banks are looked up by country, not by state or district, so this call does not
                // depend on the address lookups.
                val response = repository.getBank(params)
                if (response.success) {
                    authListener?.ongetBank(response.data)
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

    fun getBranch(bankId: String) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                val params = HashMap<String, Any>()
                params["bank_id"] = bankId
                // The repository method is named getBranck; the bank id goes under bank_id, and
                // the branches return through ongetBranch.
                val response = repository.getBranck(params)
                if (response.success) {
                    authListener?.ongetBranch(response.data)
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

    fun registerCSP(request: CSPRegisterRequest, mContext: Context) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                val response = repository.registerCSP(request)
                if (response.success) {
                    // On success the whole response is handed on, not just response.data, so the
                    // listener also sees its message and success flag.
                    authListener?.onCSPRegistered(response)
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

    fun remittanceRegister(request: RemmitanceRegisterRequest, mContext: Context) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                // Sends the request object as given; no field is checked here, so empty fields
                // reach the repository and any failed reply comes back through onFailure.
                val response = repository.registerRemittance(request)
                if (response.success) {
                    authListener?.onRemittanceUserRegistered(response)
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

    fun confirmRegistration(map: HashMap<String, Any>) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                val response = repository.confirmRegistration(map)
                if (response.success) {
                    // Success carries nothing; the screen only learns that the registration went
                    // through.
                    authListener?.onConfirmRegistration()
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

    /**
     * The keys follow the SendTransactionRequest fields; paymentType is "C" for cash or "B" for bank.
     */
    fun getCalculation(bankId: String, amount: String, paymentType: String) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                val params = HashMap<String, Any>()
                // All three values stay strings. Example: getCalculation("7", "5000", "B") sends
                // {bank_id=7, amount=5000, payment_type=B}. The amount is not parsed, so a value
                // such as "5,000" is sent as typed, and a failed reply comes back through
                // onFailure.
                params["bank_id"] = bankId
                params["amount"] = amount
                params["payment_type"] = paymentType
                val response = repository.getCalculation(params)
                if (response.success) {
                    authListener?.ongetCalculationData(response.data)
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

    fun sendTransaction(request: SendTransactionRequest) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                val response = repository.sendTransaction(request)
                if (response.success) {
                    // The full response goes to onSendTransaction; sendOtpForModify reuses this
                    // same callback, so its handler has to serve both flows.
                    authListener?.onSendTransaction(response)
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

    /**
     * Confirms a sent transaction with the reference number and OTP token that onSendTransaction delivered.
     */
    fun confirmTransaction(referanceNumber: String, otpToken: String, otp: String) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                val params = HashMap<String, Any>()
                // No value is checked for emptiness, so an empty OTP is still sent and only the
                // reply decides between onConfirmTransaction and onFailure.
                params["referance_number"] = referanceNumber
                params["otp_token"] = otpToken
                params["otp"] = otp
                val response = repository.confirmTransaction(params)
                if (response.success) {
                    authListener?.onConfirmTransaction(response)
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

    /**
     * The OTP token comes back through onSendTransaction, like the one of a new transaction.
     */
    fun sendOtpForModify(map: HashMap<String, Any>) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                // The map is passed through unchanged; the caller chooses its keys and values.
                val response = repository.sendOtpForModify(map)
                if (response.success) {
                    authListener?.onSendTransaction(response)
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

    fun cancelRemittanceTransaction(map: HashMap<String, Any>) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                val response = repository.cancelRemittanceTransaction(map)
                if (response.success) {
                    // Success goes to modifyListener, while onStarted and every failure of this
                    // call go to authListener, so a cancel screen needs both listeners set to see
                    // the whole flow.
                    modifyListener?.onTransactionCancelled(response)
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

    fun modifyRemmitanceTransaction(request: ModifyTransactionRequest) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                val response = repository.modifyRemittanceTransaction(request)
                if (response.success) {
                    // Same split as cancelRemittanceTransaction: success goes to
                    // onTransactionModified, and everything else goes to authListener.
                    modifyListener?.onTransactionModified(response)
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

    /**
     * Submits the uploaded documents of the agent registered under mobileNumber.
     */
    fun getUploadDocument(mobileNumber: String) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                val params = HashMap<String, Any>()
                params["mobile_number"] = mobileNumber
                // Calls repository.uploadDocument with mobile_number as its only field; the reply
                // data goes to onGetUpoadDocument.
                val response = repository.uploadDocument(params)
                if (response.success) {
                    authListener?.onGetUpoadDocument(response.data)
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

    /**
     * Uploads one picked file for the document row documentId. The returned list replaces the
     * document grid.
     */
    fun uploadSingleDocument(path: String, documentId: String, mContext: Context, mimeType: String?) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                // File(path) neither opens nor checks the file, and asRequestBody reads it only
                // when the body is written, so a missing or unreadable path fails during the
                // repository call and reaches the catch clauses. Only file.name, the last path
                // segment, enters the part key; for /a/b/scan.jpg that is scan.jpg. A null
                // mimeType leaves the file part with no content type.
                val file = File(path)
                val map = HashMap<String, RequestBody>()
                // The file name is carried in the part key so the file is sent as a file part
                map[AppConstants.IMAGE + "\"; filename=\"" + file.name + "\" "] =
                    file.asRequestBody(mimeType?.toMediaTypeOrNull())
                // The document id goes as a small text part typed multipart/form-data, sent in the
                // same map as the file part.
                map["document_id"] = documentId.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                val response = repository.uploadSingleDocument(map)
                if (response.success) {
                    // Only a reply with success true delivers its data here; a false reply leaves
                    // the current list untouched and reports its message through onFailure.
                    authListener?.onGetSingleDocumentUpload(response.data)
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
