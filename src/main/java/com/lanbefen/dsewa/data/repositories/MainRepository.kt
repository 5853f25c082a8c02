/*
 * Wraps each MyApi call in a one-line suspend function, grouped by feature: account, home and
 * wallet, Nepal recharge and bills, India recharge, and remittance. The Room methods forward to
 * the two DAOs, and the authenticated calls read the stored token fresh each time. The class keeps
 * no state of its own, and most methods only choose which arguments reach the API.
 */
package com.lanbefen.dsewa.data.repositories

import androidx.lifecycle.LiveData
import com.lanbefen.dsewa.data.db.AppDatabase
import com.lanbefen.dsewa.data.db.entities.MyAppLanguage
import com.lanbefen.dsewa.data.db.entities.User
import com.lanbefen.dsewa.data.network.MyApi
import com.lanbefen.dsewa.data.network.SafeApiRequest
import com.lanbefen.dsewa.data.preferences.PreferenceProvider
import com.lanbefen.dsewa.data.requests.CSPRegisterRequest
import com.lanbefen.dsewa.data.requests.ModifyTransactionRequest
import com.lanbefen.dsewa.data.requests.RemmitanceRegisterRequest
import com.lanbefen.dsewa.data.requests.SendTransactionRequest
import com.lanbefen.dsewa.util.AppConstants
import okhttp3.RequestBody

/**
 * The one data source of every view model: the REST API through SafeApiRequest (error replies
 * become ApiException), the Room database and the preferences. Calls that need an Authorization
 * header send the stored "token" preference ("Bearer ..." as login and registration save it).
 */
class MainRepository(
    private val api: MyApi,
    private val db: AppDatabase,
    private val prefs: PreferenceProvider
) : SafeApiRequest() {

    /**
     * A getter rather than a stored value: each access reads the preference again, so a token
     * saved at login reaches the next request without rebuilding the repository.
     */
    private val token: String
        get() = prefs.getStringValue(AppConstants.TOKEN) ?: ""

    /**
     * Hands out the same PreferenceProvider that the token is read from, so keys written through
     * it are seen by the next call here.
     */
    fun getPrefernces() = prefs

    // Room
    suspend fun saveUser(user: User) = db.getUserDao().upsert(user)
    /**
     * Emits null while the user table is empty, and emits again after each saveUser or deleteUser.
     */
    fun getUser(): LiveData<User> = db.getUserDao().getUser()
    /**
     * This is not a suspend function and it runs a Room transaction, so Room refuses it on the
     * main thread.
     */
    fun deleteUser() = db.getUserDao().deleteUser()
    /**
     * A MyAppLanguage keeps uid 0 unless the caller changes it, so this REPLACE overwrites the row
     * that getMyAppLanguage observes.
     */
    suspend fun updateLanguage(appLanguage: MyAppLanguage) = db.getLanguageDao().updateLanguage(appLanguage)
    fun getMyAppLanguage(): LiveData<MyAppLanguage> = db.getLanguageDao().getLanguage()
    /**
     * Non-suspending, like deleteUser, and its query removes every language row.
     */
    fun deleteLanguage() = db.getLanguageDao().deleteLanguage()

    // Account
    suspend fun getAdminKeyData() = apiRequest { api.getAdminKeydaya() }
    /**
     * checkMobile, userLogin, register, forgot and forgotUpdate, like getAdminKeyData above, send
     * no token. verifyOtp does send one, so it relies on a token already being stored, as
     * registration stores it.
     */
    suspend fun checkMobile(map: HashMap<String, Any>) = apiRequest { api.checkMobile(map) }
    suspend fun userLogin(map: HashMap<String, Any>) = apiRequest { api.userLogin(map) }
    suspend fun register(map: HashMap<String, RequestBody>) = apiRequest { api.register(map) }
    suspend fun verifyOtp(map: HashMap<String, Any>) = apiRequest { api.verifyOtp(token, map) }
    suspend fun forgot(map: HashMap<String, Any>) = apiRequest { api.forgot(map) }
    suspend fun forgotUpdate(map: HashMap<String, Any>) = apiRequest { api.forgotUpdate(map) }
    /**
     * Only calls the server: the stored token, the user row and the preferences remain until the
     * caller clears them through deleteUser and clearPrefrences.
     */
    suspend fun logout() = apiRequest { api.logOut(token) }
    suspend fun cretaeMPin(map: HashMap<String, Any>) = apiRequest { api.createMPin(token, map) }
    suspend fun verifyMpin(map: HashMap<String, Any>) = apiRequest { api.verifyMpin(token, map) }
    suspend fun changePassword(map: HashMap<String, Any>) = apiRequest { api.changePassword(token, map) }
    suspend fun updateProfile(map: HashMap<String, RequestBody>) = apiRequest { api.updateMyProfile(token, map) }
    suspend fun updateNewProfile(map: HashMap<String, RequestBody>) = apiRequest { api.updateNewProfile(token, map) }
    suspend fun searchUser(map: HashMap<String, Any>) = apiRequest { api.searchUser(token, map) }
    /**
     * page and limit go through unchanged, so the caller tracks which page to ask for next.
     */
    suspend fun getNotification(page: Int, limit: Int) = apiRequest { api.getNotifications(token, page, limit) }
    suspend fun getChatHistory() = apiRequest { api.getChatHistory(token) }
    suspend fun sendMessage(map: HashMap<String, RequestBody>) = apiRequest { api.sendMessage(token, map) }

    // Home and wallet
    suspend fun getHomeData() = apiRequest { api.getHomeData(token) }
    suspend fun getActiveNotices() = apiRequest { api.getActiveNotices(token) }
    suspend fun getCAtegoryBYId(map: HashMap<String, Any>) = apiRequest { api.getCAtegoryByID(token, map) }
    suspend fun getWalletLimit() = apiRequest { api.getWalletLimit(token) }
    /**
     * This call and addMoneyModify take RequestBody values, while addMoneyModifyWithoutImage sends
     * a plain map to its own endpoint.
     */
    suspend fun addMoney(map: HashMap<String, RequestBody>) = apiRequest { api.addMoney(token, map) }
    suspend fun addMoneyModify(map: HashMap<String, RequestBody>) = apiRequest { api.addMoneyModify(token, map) }
    suspend fun addMoneyModifyWithoutImage(map: HashMap<String, Any>) = apiRequest { api.addMoneyModifyWithoutImage(token, map) }
    suspend fun addMoneyOnline(map: HashMap<String, String>) = apiRequest { api.addMoneyOnline(token, map) }
    suspend fun addMoneyHistory(map: HashMap<String, Any>) = apiRequest { api.addMoneyHistroy(token, map) }
    suspend fun sendMoney(map: HashMap<String, Any>) = apiRequest { api.sendMoney(token, map) }
    suspend fun walletHistory(map: HashMap<String, Any>) = apiRequest { api.walletHistory(token, map) }
    suspend fun rechargeHistory(map: HashMap<String, Any>) = apiRequest { api.rechargeHistory(token, map) }
    /**
     * Wallet cancellation; remittance cancellation goes through cancelRemittanceTransaction below.
     */
    suspend fun cancelTransaction(map: HashMap<String, Any>) = apiRequest { api.cancelTransaction(token, map) }
    suspend fun bookBus(map: HashMap<String, Any>) = apiRequest { api.bookBus(token, map) }
    suspend fun getReports(map: HashMap<String, Any>) = apiRequest { api.getReports(token, map) }

    /** The order is created at the payment gateway itself; the code holds no gateway key to send. */
    suspend fun getRazorPayOrderID(map: HashMap<String, Any>) =
        apiRequest { api.getRazorPayOrderId(AppConstants.RAZORPAY_ORDER_ID_URL, HashMap(), map) }
    /**
     * Sends the gateway's result with the stored token, unlike getRazorPayOrderID above.
     */
    suspend fun sendRazorPayData(map: HashMap<String, Any>) = apiRequest { api.sendRazorPayData(token, map) }

    // Nepal recharge and bills
    suspend fun getNTCPlans(map: HashMap<String, Any>) = apiRequest { api.getNTCPlans(token, map) }
    /**
     * Takes no arguments, unlike getNTCPlans, which sends a request map.
     */
    suspend fun nCellPLans() = apiRequest { api.nCellPlans(token) }
    suspend fun nepalRecharge(map: HashMap<String, Any>) = apiRequest { api.nepalRecharge(token, map) }
    suspend fun nepalCheck(map: HashMap<String, Any>) = apiRequest { api.nepalCheck(token, map) }
    suspend fun nepalInternetPay(map: HashMap<String, Any>) = apiRequest { api.nepalInternetPAy(token, map) }
    suspend fun getOffices() = apiRequest { api.getOffices(token) }
    suspend fun getEllectricityQuery(map: HashMap<String, Any>) = apiRequest { api.getElectricityBillQuery(token, map) }
    suspend fun payElectricity(map: HashMap<String, Any>) = apiRequest { api.payElectricity(token, map) }

    // India recharge (callers may pass no map; an empty body is sent then)
    suspend fun indiadRechargeDthOrPostpaid(map: HashMap<String, Any>?) = apiRequest { api.indiaRechargeDthorPostpaid(token, map ?: HashMap()) }
    suspend fun getIndianPlans(map: HashMap<String, Any>?) = apiRequest { api.getIndianPlans(token, map ?: HashMap()) }
    suspend fun getIndianOffer(map: HashMap<String, Any>?) = apiRequest { api.getIndianOffers(token, map ?: HashMap()) }
    suspend fun getAutoOperator(map: HashMap<String, Any>?) = apiRequest { api.getAutoOperator(token, map ?: HashMap()) }
    /**
     * Here page comes before the token, following the parameter order of indiaRechargeHistory.
     */
    suspend fun getIndianRechargeHistory(page: Int, map: HashMap<String, Any>?) = apiRequest { api.indiaRechargeHistory(page, token, map ?: HashMap()) }

    // Remittance
    suspend fun checkCustomerResponse(map: HashMap<String, Any>) = apiRequest { api.checkCustomer(token, map) }
    suspend fun getStaticData() = apiRequest { api.getRemittanceStaticData(token) }
    suspend fun getBank(map: HashMap<String, Any>) = apiRequest { api.getBank(token, map) }
    suspend fun getBranck(map: HashMap<String, Any>) = apiRequest { api.getBranch(token, map) }
    suspend fun removeBeneficary(map: HashMap<String, Any>) = apiRequest { api.removeBeneficary(token, map) }
    suspend fun remittanceHistory(map: HashMap<String, Any>) = apiRequest { api.remmitanceHistory(token, map) }
    suspend fun remittancewalletHistory(map: HashMap<String, Any>) = apiRequest { api.remittancewalletHistory(token, map) }
    suspend fun generatePdf(map: HashMap<String, Any>) = apiRequest { api.generatePDF(token, map) }
    suspend fun getTransactionDetail(map: HashMap<String, Any>) = apiRequest { api.transactionResponse(token, map) }
    suspend fun getState(map: HashMap<String, Any>) = apiRequest { api.getState(token, map) }
    suspend fun getDistrict(map: HashMap<String, Any>) = apiRequest { api.getDistrict(token, map) }
    suspend fun getMuncipality(map: HashMap<String, Any>) = apiRequest { api.getMuncipality(token, map) }
    suspend fun getCalculation(map: HashMap<String, Any>) = apiRequest { api.getCalculation(token, map) }
    /**
     * This call and registerRemittance, sendTransaction and modifyRemittanceTransaction pass typed
     * request objects instead of maps.
     */
    suspend fun registerCSP(request: CSPRegisterRequest) = apiRequest { api.registerCSP(token, request) }
    suspend fun registerRemittance(request: RemmitanceRegisterRequest) = apiRequest { api.regsiterRemmitance(token, request) }
    suspend fun confirmRegistration(map: HashMap<String, Any>) = apiRequest { api.confirmRegistration(token, map) }
    suspend fun getDocumentStaticData() = apiRequest { api.getDocumentStaticData(token) }
    suspend fun uploadDocument(map: HashMap<String, Any>) = apiRequest { api.getUploadDocument(token, map) }
    /**
     * Takes RequestBody values, while uploadDocument sends a plain map.
     */
    suspend fun uploadSingleDocument(map: HashMap<String, RequestBody>) = apiRequest { api.getUploadSingleDocument(token, map) }
    suspend fun sendTransaction(request: SendTransactionRequest) = apiRequest { api.sendTransaction(token, request) }
    suspend fun confirmTransaction(map: HashMap<String, Any>) = apiRequest { api.confirmTransaction(token, map) }
    suspend fun sendOtpForModify(map: HashMap<String, Any>) = apiRequest { api.sendOtpForModify(token, map) }
    suspend fun cancelRemittanceTransaction(map: HashMap<String, Any>) = apiRequest { api.cancelRemitanceTransaction(token, map) }
    /**
     * Modification needs the ModifyTransactionRequest; sendOtpForModify is a separate call that
     * the caller makes before it.
     */
    suspend fun modifyRemittanceTransaction(request: ModifyTransactionRequest) = apiRequest { api.modifyRemitanceTransaction(token, request) }
}
