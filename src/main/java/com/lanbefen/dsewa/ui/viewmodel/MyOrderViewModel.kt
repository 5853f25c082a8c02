/*
 * Fetches order, remittance, wallet and add-money histories and cancels transactions through
 * MainRepository, reporting each outcome to listener callbacks instead of exposing observable
 * state. Each request method calls onStarted synchronously, runs the repository call inside
 * Coroutines.main, and sends either a success callback with the response data or onFailure with
 * the response message. Exceptions are split into ApiException, NoInternetException and any other
 * Exception, and all three end in onFailure. The listeners are nullable fields the screen must
 * assign before calling, or events are dropped by the safe calls.
 */
package com.lanbefen.dsewa.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.data.preferences.PreferenceProvider
import com.lanbefen.dsewa.data.repositories.MainRepository
import com.lanbefen.dsewa.ui.listener.MyOrderListener
import com.lanbefen.dsewa.ui.listener.RemmitanceWalletListener
import com.lanbefen.dsewa.util.ApiException
import com.lanbefen.dsewa.util.Coroutines
import com.lanbefen.dsewa.util.NoInternetException

class MyOrderViewModel(private val repository: MainRepository) : ViewModel() {

    /**
     * Gets onStarted and onFailure for every request here, and the success callback for all but
     * the remittance wallet history.
     */
    var authListener: MyOrderListener? = null
    /**
     * Only gets the remittance wallet history success; that request's start and failures still go
     * to authListener.
     */
    var remittListener: RemmitanceWalletListener? = null


    /**
     * A custom getter with no backing field, so each read calls repository.getUser() again rather
     * than reusing one LiveData.
     */
    val loggedInUser: LiveData<User> get() {
        return repository.getUser()
    }

    fun saveUser(user: User) {
        // The caller returns before the save finishes, and no listener hears about the result or
        // an error.
        Coroutines.main {
            repository.saveUser(user)
        }
    }

    fun getMyOrders(map: HashMap<String, Any>) {
        // Fired before the coroutine is launched, so the screen can show progress while the
        // request is pending.
        authListener?.onStarted()
        Coroutines.main {
            try {
                val rechargetHistoryResponse = repository.rechargeHistory(map)
                // A false success flag is reported with the server's own message rather than data.
                if (rechargetHistoryResponse.success) {
                    // data is asserted non-null once success is true; a null here raises a
                    // NullPointerException that the catch-all branch below reports.
                    authListener?.onGetMyOrders(rechargetHistoryResponse.data!!)
                } else {
                    authListener?.onFailure(rechargetHistoryResponse.message)
                }
            } catch (e: ApiException) {
                // These branches are checked in order, so these two types reach onFailure before
                // the catch-all branch could see them.
                authListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                authListener?.onFailure(e.message!!)
            } catch (e: java.lang.Exception) {
                // Falls back to toString() when the exception carries no message, so onFailure
                // never receives null.
                authListener?.onFailure(e.message ?: e.toString())
            }
        }
    }

    fun getRemmitanceHistory(map: HashMap<String, Any>) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                val historyResponse = repository.remittanceHistory(map)
                if (historyResponse.success) {
                    // Only the remittance list inside data reaches the listener, not the whole
                    // payload.
                    authListener?.onGetRemitanceHsitory(historyResponse.data!!.remittance)
                } else {
                    authListener?.onFailure(historyResponse.message)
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

    fun cancelTransaction(map: HashMap<String, Any>) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                val historyResponse = repository.cancelTransaction(map)
                if (historyResponse.success) {
                    // On success the server message is passed through onFailureMessage first, and
                    // only then does onCancelledTransaction tell the screen the cancel went
                    // through.
                    authListener?.onFailureMessage(historyResponse.message)
                    authListener?.onCancelledTransaction()
                } else {
                    authListener?.onFailure(historyResponse.message)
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

    fun getWalletHistory(map: HashMap<String, Any>) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                val walletHistoryResponse = repository.walletHistory(map)
                if (walletHistoryResponse.success) {
                    authListener?.onGetWalletHistory(walletHistoryResponse.data!!)
                } else {
                    authListener?.onFailure(walletHistoryResponse.message)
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

    fun getRemmitanceWalletHistory(map: HashMap<String, Any>) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                val walletHistoryResponse = repository.remittancewalletHistory(map)
                if (walletHistoryResponse.success) {
                    // Success goes to remittListener, so a screen using this method must set both
                    // listeners to see start, result and failure.
                    remittListener?.onGetRemmitanceWalletHsitory(walletHistoryResponse.data.remittance)
                } else {
                    authListener?.onFailure(walletHistoryResponse.message)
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

    fun getAddMoney(map: HashMap<String, Any>) {
        authListener?.onStarted()
        Coroutines.main {
            try {
                val addMoneyHistoryResponse = repository.addMoneyHistory(map)
                if (addMoneyHistoryResponse.success) {
                    // data is handed over without a non-null assertion, unlike the other history
                    // methods.
                    authListener?.onGetAddMoney(addMoneyHistoryResponse.data)
                } else {
                    authListener?.onFailure(addMoneyHistoryResponse.message)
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
     * Gives the screen direct access to the repository's preference store.
     */
    fun getPreference(): PreferenceProvider {
        return repository.getPrefernces()
    }

}
