/*
 * Declares the HTTP contract the app uses to reach its backend: login and registration, profile
 * updates, wallet and add-money requests, Nepal and India recharges, bill payments, remittance
 * customer and transaction flows, reports and admin chat. Retrofit turns each suspend method into
 * a request whose path is resolved against AppConstants.API_BASE_URL, and most of them carry the
 * caller's token in the Authorization header. The companion invoke builds the OkHttp client and
 * the Retrofit instance behind the interface, so callers get an implementation through
 * MyApi(interceptor). Every method returns Response<T>, which leaves checking isSuccessful and
 * body() to the caller.
 */
package com.lanbefen.dsewa.data.network

import com.lanbefen.dsewa.data.requests.CSPRegisterRequest
import com.lanbefen.dsewa.data.requests.ModifyTransactionRequest
import com.lanbefen.dsewa.data.requests.RemmitanceRegisterRequest
import com.lanbefen.dsewa.data.requests.SendTransactionRequest
import com.lanbefen.dsewa.data.responses.AdminChatResponse
import com.lanbefen.dsewa.data.responses.AdminKeysresponse
import com.lanbefen.dsewa.data.responses.BusBookingResponse
import com.lanbefen.dsewa.data.responses.IndiaDthRechargeResponse
import com.lanbefen.dsewa.data.responses.MyReportsResponse
import com.lanbefen.dsewa.data.responses.NTCPlansResponse
import com.lanbefen.dsewa.data.responses.NoticeResponse
import com.lanbefen.dsewa.data.responses.RazorPayOrderResponse
import com.lanbefen.dsewa.data.responses.addmoney.AddMoneyResponse
import com.lanbefen.dsewa.data.responses.addmoneyhistory.AddMoneyHistoryResponse
import com.lanbefen.dsewa.data.responses.bankdata.BankDataResponse
import com.lanbefen.dsewa.data.responses.branchdata.BranchDataResponse
import com.lanbefen.dsewa.data.responses.calculation.CalculationResponse
import com.lanbefen.dsewa.data.responses.changepassword.ChangePasswordResponse
import com.lanbefen.dsewa.data.responses.checkcustomer.CheckCustomerResponse
import com.lanbefen.dsewa.data.responses.confirmtransaction.ConfirmTransactionResponse
import com.lanbefen.dsewa.data.responses.createMPin.MPinResponse
import com.lanbefen.dsewa.data.responses.cspregister.CSPRegisterResponse
import com.lanbefen.dsewa.data.responses.customerregister.CustomerRegisterResponse
import com.lanbefen.dsewa.data.responses.customerregister.RegsiterConfirmationResponse
import com.lanbefen.dsewa.data.responses.districtdata.DistrictDataResponse
import com.lanbefen.dsewa.data.responses.electricitybillquery.ElectricityBillQueryResponse
import com.lanbefen.dsewa.data.responses.electricitypay.ElectricityPayResponse
import com.lanbefen.dsewa.data.responses.eletricityoffices.ElectricityOfficesResponse
import com.lanbefen.dsewa.data.responses.forgot.ForgetResponse
import com.lanbefen.dsewa.data.responses.home.HomeResponse
import com.lanbefen.dsewa.data.responses.indiarecharge.AutoOperatorResponse
import com.lanbefen.dsewa.data.responses.indiarecharge.GetOfferResponse
import com.lanbefen.dsewa.data.responses.indiarecharge.GetPlansResponse
import com.lanbefen.dsewa.data.responses.indiarecharge.IndiaRechargeHistoryResponse
import com.lanbefen.dsewa.data.responses.login.LoginResponse
import com.lanbefen.dsewa.data.responses.logout.LogOutResponse
import com.lanbefen.dsewa.data.responses.muncipality.MuncipalityResponse
import com.lanbefen.dsewa.data.responses.ncellplans.NCellPanResponse
import com.lanbefen.dsewa.data.responses.nepalcheck.NepalCheckResponse
import com.lanbefen.dsewa.data.responses.nepalinternetpay.NepalInternetPayResponse
import com.lanbefen.dsewa.data.responses.nepalrecharge.NepalRechargeResponse
import com.lanbefen.dsewa.data.responses.notification.NotificationResponse
import com.lanbefen.dsewa.data.responses.otp.OTPResponse
import com.lanbefen.dsewa.data.responses.otp.UpdateProfileResponse
import com.lanbefen.dsewa.data.responses.pdfgenerator.PDFGenerateResponse
import com.lanbefen.dsewa.data.responses.rechargehistory.RechargeHistoryResponse
import com.lanbefen.dsewa.data.responses.register.RegisterResponse
import com.lanbefen.dsewa.data.responses.remitancetransactionreason.TransactionModifiedResponse
import com.lanbefen.dsewa.data.responses.remittancedocumentdata.RemittanceDocumentDataResponse
import com.lanbefen.dsewa.data.responses.remittancehistory.RemittanceHistoryResponse
import com.lanbefen.dsewa.data.responses.remittancestatic.RemmitanceStaticDataResponse
import com.lanbefen.dsewa.data.responses.remittanceuploaddocument.UploadDocumentResponse
import com.lanbefen.dsewa.data.responses.remittanceuploaddocument.UploadSingleDocumentResponse
import com.lanbefen.dsewa.data.responses.remittwalletHsitory.RemittanceWalletHistoryResponse
import com.lanbefen.dsewa.data.responses.sendmoney.SendMoneyResponse
import com.lanbefen.dsewa.data.responses.sendremittance.SendRemittanceTransactionResponse
import com.lanbefen.dsewa.data.responses.serviceprovider.ServiceProviderResponse
import com.lanbefen.dsewa.data.responses.statedata.StateDataResponse
import com.lanbefen.dsewa.data.responses.transactionresponse.TransactionResponse
import com.lanbefen.dsewa.data.responses.updateForgot.UpdateForgotResponse
import com.lanbefen.dsewa.data.responses.usersearch.UserSearchResponse
import com.lanbefen.dsewa.data.responses.verifyMPin.VerifyMPinResponse
import com.lanbefen.dsewa.data.responses.wallethistory.WalletHistoryResponse
import com.lanbefen.dsewa.util.AppConstants

import java.util.HashMap
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Paths have no leading slash, so Retrofit appends them to the path of API_BASE_URL instead of
 * replacing it. A leading '/' on any of them would drop whatever path segments the base URL has.
 * HTTP error codes do not throw here. A non-2xx reply yields a Response whose body() is null and
 * whose errorBody() holds the payload, while connection failures surface as exceptions from the
 * suspend call.
 */
interface MyApi {

    /**
     * Sent without an Authorization header, like userLogin, forgot, forgotUpdate and register, so
     * it can run without a token. The reply is parsed into the same LoginResponse model that
     * userLogin uses.
     */
    @POST("api/checkmobile")
    suspend fun checkMobile(@Body body: HashMap<String, Any>): Response<LoginResponse>

    /**
     * The token string is sent unchanged as the Authorization header value, so any scheme prefix
     * must already be part of it.
     */
    @GET("api/recharge/electricity/offices")
    suspend fun getOffices(
        @Header("Authorization") token: String
    ): Response<ElectricityOfficesResponse>

    @GET("api/recharge/ncell/data/plans")
    suspend fun nCellPlans(
        @Header("Authorization") token: String
    ): Response<NCellPanResponse>

    /**
     * Multipart form where each map entry becomes one part. The key is the part name, and the
     * content and media type come from the RequestBody, so text fields and files both have to be
     * wrapped as RequestBody before the call.
     */
    @Multipart
    @POST("api/register2")
    suspend fun register(
        @PartMap body: HashMap<String, RequestBody>
    ): Response<RegisterResponse>

    /**
     * The map is turned into a JSON body by the converters registered in invoke, and no
     * Authorization header is sent.
     */
    @POST("api/login")
    suspend fun userLogin(
        @Body body: HashMap<String, Any>
    ): Response<LoginResponse>

    /**
     * Like forgotUpdate below, this sends no token. The keys each map must hold are decided by the
     * server, not by this signature.
     */
    @POST("api/forgot/password")
    suspend fun forgot(
        @Body body: HashMap<String, Any>
    ): Response<ForgetResponse>

    @POST("api/forgot/password/update")
    suspend fun forgotUpdate(
        @Body body: HashMap<String, Any>
    ): Response<UpdateForgotResponse>

    /**
     * updateProfilePic, updateNewProfile and updateMyProfile all post multipart data to the same
     * endpoint. They differ only in the model the reply is parsed into (OTPResponse,
     * UpdateProfileResponse or RegisterResponse), so a caller picks the method whose model has the
     * fields it reads.
     */
    @Multipart
    @POST("api/user/update/profile")
    suspend fun updateProfilePic(
        @Header("Authorization") token: String,
        @PartMap map: HashMap<String, RequestBody>
    ): Response<OTPResponse>

    @Multipart
    @POST("api/user/update/profile")
    suspend fun updateNewProfile(
        @Header("Authorization") token: String,
        @PartMap map: HashMap<String, RequestBody>
    ): Response<UpdateProfileResponse>

    @Multipart
    @POST("api/user/update/profile")
    suspend fun updateMyProfile(
        @Header("Authorization") token: String,
        @PartMap body: HashMap<String, RequestBody>
    ): Response<RegisterResponse>

    /**
     * Paging values travel as request headers named page and limit rather than as query
     * parameters, each Int turned into its decimal string. For example, page 2 with limit 20 sends
     * the headers page: 2 and limit: 20.
     */
    @GET("api/user/all/notifications")
    suspend fun getNotifications(
        @Header("Authorization") token: String,
        @Header("page") page: Int,
        @Header("limit") limit: Int
    ): Response<NotificationResponse>

    @GET("api/user/home/data")
    suspend fun getHomeData(
        @Header("Authorization") token: String
    ): Response<HomeResponse>

    /**
     * Logout is a GET that carries only the token and sends no body.
     */
    @GET("api/logout")
    suspend fun logOut(
        @Header("Authorization") token: String
    ): Response<LogOutResponse>

    @GET("api/user/get/wallet/limit")
    suspend fun getWalletLimit(
        @Header("Authorization") token: String
    ): Response<AddMoneyResponse>

    /**
     * History filters go in a JSON body, and every key the map holds is serialized, since the
     * signature fixes none of them.
     */
    @POST("api/user/wallet/history")
    suspend fun walletHistory(
        @Header("Authorization") token: String,
        @Body map: HashMap<String, Any>
    ): Response<WalletHistoryResponse>

    /**
     * A separate path from walletHistory with its own reply model, even though both take the same
     * token and map pair.
     */
    @POST("api/user/remittance/wallet/history")
    suspend fun remittancewalletHistory(
        @Header("Authorization") token: String,
        @Body map: HashMap<String, Any>
    ): Response<RemittanceWalletHistoryResponse>

    @POST("api/user/service/providers")
    suspend fun getCAtegoryByID(
        @Header("Authorization") token: String,
        @Body map: HashMap<String, Any>
    ): Response<ServiceProviderResponse>

    /**
     * Multipart lets RequestBody parts of any media type travel with the fields. addMoneyOnline
     * posts plain JSON with String values to this same path, and both parse into AddMoneyResponse,
     * as getWalletLimit also does.
     */
    @Multipart
    @POST("api/user/add/money")
    suspend fun addMoney(
        @Header("Authorization") token: String,
        @PartMap map: HashMap<String, RequestBody>
    ): Response<AddMoneyResponse>

    @POST("api/user/add/money/history")
    suspend fun addMoneyHistroy(
        @Header("Authorization") token: String,
        @Body map: HashMap<String, Any>
    ): Response<AddMoneyHistoryResponse>

    /**
     * The same path is declared in two encodings: this multipart form, and
     * addMoneyModifyWithoutImage below with a JSON body. The server receives a different
     * Content-Type from each.
     */
    @Multipart
    @POST("api/user/modify/add/money/request")
    suspend fun addMoneyModify(
        @Header("Authorization") token: String,
        @PartMap map: HashMap<String, RequestBody>
    ): Response<AddMoneyResponse>

    @POST("api/user/modify/add/money/request")
    suspend fun addMoneyModifyWithoutImage(
        @Header("Authorization") token: String,
        @Body map: HashMap<String, Any>
    ): Response<AddMoneyResponse>

    @POST("api/user/add/money")
    suspend fun addMoneyOnline(
        @Header("Authorization") token: String,
        @Body map: HashMap<String, String>
    ): Response<AddMoneyResponse>

    @POST
    suspend fun getRazorPayOrderId(
        @Url url: String,
        @HeaderMap token: HashMap<String, Any>,
        @Body map: HashMap<String, Any>
    ): Response<RazorPayOrderResponse>

    /**
     * Response<Any> leaves the body untyped. Gson yields maps, lists, strings, numbers as Double,
     * or booleans, so callers must cast whatever they read.
     */
    @POST("api/razorpay/afterpayment")
    suspend fun sendRazorPayData(
        @Header("Authorization") token: String,
        @Body map: HashMap<String, Any>
    ): Response<Any>

    /**
     * The reply is parsed into SendMoneyResponse, and a non-2xx status still returns normally, so
     * callers must check isSuccessful before reading a result.
     */
    @POST("api/user/transfer/amount")
    suspend fun sendMoney(
        @Header("Authorization") token: String,
        @Body map: HashMap<String, Any>
    ): Response<SendMoneyResponse>

    @POST("api/password/change")
    suspend fun changePassword(
        @Header("Authorization") token: String,
        @Body map: HashMap<String, Any>
    ): Response<ChangePasswordResponse>

    @POST("api/user/create/mpin")
    suspend fun createMPin(
        @Header("Authorization") token: String,
        @Body map: HashMap<String, Any>
    ): Response<MPinResponse>

    /**
     * verifyOtp parses into OTPResponse, the same model updateProfilePic uses.
     */
    @POST("api/user/verify/otp")
    suspend fun verifyOtp(
        @Header("Authorization") token: String,
        @Body map: HashMap<String, Any>
    ): Response<OTPResponse>

    @POST("api/user/verify/mpin")
    suspend fun verifyMpin(
        @Header("Authorization") token: String,
        @Body map: HashMap<String, Any>
    ): Response<VerifyMPinResponse>

    @POST("api/user/recharge/history")
    suspend fun rechargeHistory(
        @Header("Authorization") token: String,
        @Body map: HashMap<String, Any>
    ): Response<RechargeHistoryResponse>

    /**
     * The reply is parsed with the RechargeHistoryResponse model, so only fields of that model are
     * read from the cancel result.
     */
    @POST("api/user/cancel/add/money/request")
    suspend fun cancelTransaction(
        @Header("Authorization") token: String,
        @Body map: HashMap<String, Any>
    ): Response<RechargeHistoryResponse>

    @POST("api/user/bus-booking")
    suspend fun bookBus(
        @Header("Authorization") token: String,
        @Body map: HashMap<String, Any>
    ): Response<BusBookingResponse>

    @POST("api/recharge/nepal")
    suspend fun nepalRecharge(
        @Header("Authorization") token: String,
        @Body map: HashMap<String, Any>
    ): Response<NepalRechargeResponse>

    @POST("api/recharge/nepal/internet/pay")
    suspend fun nepalInternetPAy(
        @Header("Authorization") token: String,
        @Body map: HashMap<String, Any>
    ): Response<NepalInternetPayResponse>


    /**
     * Unlike nCellPlans, which is a GET with no body, NTC plans are fetched by POST with a JSON
     * body.
     */
    @POST("api/recharge/ntc/data/plans")
    suspend fun getNTCPlans(
        @Header("Authorization") token: String,
        @Body map: HashMap<String, Any>
    ): Response<NTCPlansResponse>

    /**
     * Nothing links this query to payElectricity below. The interface keeps no state between
     * calls, so any value from the query that the payment needs has to be put into the pay map by
     * the caller.
     */
    @POST("api/recharge/nepal/electricity/bill/query")
    suspend fun getElectricityBillQuery(
        @Header("Authorization") token: String,
        @Body map: HashMap<String, Any>
    ): Response<ElectricityBillQueryResponse>

    @POST("api/recharge/nepal/electricity/pay")
    suspend fun payElectricity(
        @Header("Authorization") token: String,
        @Body map: HashMap<String, Any>
    ): Response<ElectricityPayResponse>


    @POST("api/recharge/nepal/payment/check")
    suspend fun nepalCheck(
        @Header("Authorization") token: String,
        @Body map: HashMap<String, Any>
    ): Response<NepalCheckResponse>

    /**
     * The reply is parsed with the AdminChatResponse model, the same model the chat calls use.
     */
    @POST("api/user/remove-beneficiary")
    suspend fun removeBeneficary(
        @Header("Authorization") token: String,
        @Body map: HashMap<String, Any>
    ): Response<AdminChatResponse>

    @POST("api/indian-recharge/auto/operator")
    suspend fun getAutoOperator(
        @Header("Authorization") token: String,
        @Body map: HashMap<String, Any>
    ): Response<AutoOperatorResponse>

    @POST("api/indian-recharge/get/plans")
    suspend fun getIndianPlans(
        @Header("Authorization") token: String,
        @Body map: HashMap<String, Any>
    ): Response<GetPlansResponse>

    @POST("api/indian-recharge/pay")
    suspend fun indiaRechargeDthorPostpaid(
        @Header("Authorization") token: String,
        @Body map: HashMap<String, Any>
    ): Response<IndiaDthRechargeResponse>

    /**
     * page is added to the URL as a query parameter, so page 3 turns the path into
     * api/indian-recharge/history?page=3, while the filters stay in the JSON body. This differs
     * from getNotifications, which sends paging as headers.
     */
    @POST("api/indian-recharge/history")
    suspend fun indiaRechargeHistory(
        @Query("page") page: Int,
        @Header("Authorization") token: String,
        @Body map: HashMap<String, Any>
    ): Response<IndiaRechargeHistoryResponse>

    @POST("api/indian-recharge/get/offers")
    suspend fun getIndianOffers(
        @Header("Authorization") token: String,
        @Body map: HashMap<String, Any>
    ): Response<GetOfferResponse>

    @POST("api/search/users")
    suspend fun searchUser(
        @Header("Authorization") token: String,
        @Body map: HashMap<String, Any>
    ): Response<UserSearchResponse>

    @POST("api/remittance/ime-forex/csp-registration")
    suspend fun registerCSP(
        @Header("Authorization") token: String,
        @Body map: CSPRegisterRequest
    ): Response<CSPRegisterResponse>

    /**
     * The static remittance data comes from a GET that carries only the token.
     */
    @GET("api/remittance/ime-forex/get/all/static/data")
    suspend fun getRemittanceStaticData(
        @Header("Authorization") token: String
    ): Response<RemmitanceStaticDataResponse>


    @POST("api/remittance/ime-forex/get/state")
    suspend fun getState(
        @Header("Authorization") token: String,
        @Body map: HashMap<String, Any>
    ): Response<StateDataResponse>

    @POST("api/remittance/ime-forex/get/district")
    suspend fun getDistrict(
        @Header("Authorization") token: String,
        @Body map: HashMap<String, Any>
    ): Response<DistrictDataResponse>

    /**
     * Like registerCSP, this posts a typed object, RemmitanceRegisterRequest, whose field names
     * become the JSON keys.
     */
    @POST("api/remittance/ime-forex/customer/registration")
    suspend fun regsiterRemmitance(
        @Header("Authorization") token: String,
        @Body body: RemmitanceRegisterRequest
    ): Response<CustomerRegisterResponse>

    @GET("api/active-notice")
    suspend fun getActiveNotices(
        @Header("Authorization") token: String
    ): Response<NoticeResponse>

    /**
     * The only GET in this interface without an Authorization header, so app settings can be read
     * without a token.
     */
    @GET("api/app-setting")
    suspend fun getAdminKeydaya(): Response<AdminKeysresponse>


    @POST("api/remittance/ime-forex/get/municipality")
    suspend fun getMuncipality(
        @Header("Authorization") token: String,
        @Body map: HashMap<String, Any>
    ): Response<MuncipalityResponse>

    @POST("api/remittance/ime-forex/get/calculation")
    suspend fun getCalculation(
        @Header("Authorization") token: String,
        @Body map: HashMap<String, Any>
    ): Response<CalculationResponse>

    @POST("api/remittance/ime-forex/get/banks")
    suspend fun getBank(
        @Header("Authorization") token: String,
        @Body map: HashMap<String, Any>
    ): Response<BankDataResponse>

    @POST("api/remittance/ime-forex/get/bank/branches")
    suspend fun getBranch(
        @Header("Authorization") token: String,
        @Body map: HashMap<String, Any>
    ): Response<BranchDataResponse>


    /**
     * sendTransaction, transactionResponse and confirmTransaction are independent requests. The
     * interface does not carry any identifier from one reply into the next, so callers must pass
     * it through the body themselves.
     */
    @POST("api/remittance/ime-forex/send/transaction")
    suspend fun sendTransaction(
        @Header("Authorization") token: String,
        @Body map: SendTransactionRequest
    ): Response<SendRemittanceTransactionResponse>

    @POST("api/remittance/ime-forex/trnsaction/inquiry")
    suspend fun transactionResponse(
        @Header("Authorization") token: String,
        @Body map: HashMap<String, Any>
    ): Response<TransactionResponse>

    @POST("api/remittance/ime-forex/confirm/transaction")
    suspend fun confirmTransaction(
        @Header("Authorization") token: String,
        @Body map: HashMap<String, Any>
    ): Response<ConfirmTransactionResponse>

    @GET("api/remittance/ime-forex/csp/documents/list")
    suspend fun getDocumentStaticData(
        @Header("Authorization") token: String
    ): Response<RemittanceDocumentDataResponse>

    @POST("api/remittance/ime-forex/csp/documents/upload")
    suspend fun getUploadDocument(
        @Header("Authorization") token: String,
        @Body map: HashMap<String, Any>
    ): Response<UploadDocumentResponse>

    /**
     * Multipart, whereas getUploadDocument above sends a JSON map to a different path.
     */
    @Multipart
    @POST("api/remittance/ime-forex/csp/single/document/upload")
    suspend fun getUploadSingleDocument(
        @Header("Authorization") token: String,
        @PartMap map: HashMap<String, RequestBody>
    ): Response<UploadSingleDocumentResponse>


    @POST("api/remittance/ime-forex/customer/registration/confirm")
    suspend fun confirmRegistration(
        @Header("Authorization") token: String,
        @Body map: HashMap<String, Any>
    ): Response<RegsiterConfirmationResponse>

    @POST("api/remittance/ime-forex/receipt")
    suspend fun generatePDF(
        @Header("Authorization") token: String,
        @Body map: HashMap<String, Any>
    ): Response<PDFGenerateResponse>

    /**
     * A different path and model from remittancewalletHistory, although both take the same token
     * and map pair.
     */
    @POST("api/user/remittance/history")
    suspend fun remmitanceHistory(
        @Header("Authorization") token: String,
        @Body map: HashMap<String, Any>
    ): Response<RemittanceHistoryResponse>

    //Imeforex transaction modifiction apis

    @POST("api/remittance/ime-forex/check-customer")
    suspend fun checkCustomer(
        @Header("Authorization") token: String,
        @Body map: HashMap<String, Any>
    ): Response<CheckCustomerResponse>

    /**
     * The cancel and send-otp calls take maps, while modifyRemitanceTransaction takes the typed
     * ModifyTransactionRequest. sendOtpForModify reuses the SendRemittanceTransactionResponse
     * model from sendTransaction.
     */
    @POST("api/remittance/ime-forex/cancel/transaction")
    suspend fun cancelRemitanceTransaction(
        @Header("Authorization") token: String,
        @Body map: HashMap<String, Any>
    ): Response<TransactionModifiedResponse>

    @POST("api/remittance/ime-forex/send/otp")
    suspend fun sendOtpForModify(
        @Header("Authorization") token: String,
        @Body map: HashMap<String, Any>
    ): Response<SendRemittanceTransactionResponse>

    @POST("api/remittance/ime-forex/modify/transaction")
    suspend fun modifyRemitanceTransaction(
        @Header("Authorization") token: String,
        @Body map: ModifyTransactionRequest
    ): Response<TransactionModifiedResponse>



    @POST("api/user/usercommissionreports")
    suspend fun getReports(
        @Header("Authorization") token: String,
        @Body map: HashMap<String, Any>
    ): Response<MyReportsResponse>

    /**
     * A POST with no body parameter, so Retrofit sends an empty request body and the token is the
     * only data the request carries.
     */
    @POST("api/chat/single")
    suspend fun getChatHistory(
        @Header("Authorization") token: String
    ): Response<AdminChatResponse>

    /**
     * Multipart like register, so each message field or attachment must already be a RequestBody
     * keyed by its part name.
     */
    @Multipart
    @POST("api/chat/send/message")
    suspend fun sendMessage(
        @Header("Authorization") token: String,
        @PartMap map: HashMap<String, RequestBody>
    ): Response<AdminChatResponse>

    companion object {
        // The operator lets callers write MyApi(interceptor). Each call builds its own
        // OkHttpClient, with its own connection pool, and its own Retrofit proxy, so callers that
        // want pooled connections should keep and share the returned MyApi.
        operator fun invoke(
            networkConnectionInterceptor: NetworkConnectionInterceptor
        ): MyApi {
            // At Level.NONE this interceptor forwards requests and responses unchanged and logs
            // nothing. Raising the level makes it print what it sees, including headers such as
            // Authorization.
            val loggingInterceptor = HttpLoggingInterceptor()
                .apply {
                    AppConstants.API_BASE_URL
                    level = HttpLoggingInterceptor.Level.NONE
                }

            // Connecting may take up to one minute, while each read and each write waits at most
            // 30 and 15 seconds for data. Going past any of these ends the suspend call with an
            // exception. Interceptors run in the order added, so networkConnectionInterceptor sees
            // each request first, and anything it throws keeps the logging interceptor and the
            // network call from running.
            val okHttpClient = OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(networkConnectionInterceptor)
                .addInterceptor(loggingInterceptor)
                .build()

            // Converter factories are asked in the order added, so NullOnEmptyConverterFactory
            // gets the first say over every request and response type. GsonConverterFactory
            // accepts any type, so it has to stay last, or factories after it would never be
            // reached. baseUrl must end with '/' or Retrofit rejects it during building.
            return Retrofit.Builder()

                .client(okHttpClient)
                .baseUrl(AppConstants.API_BASE_URL)
                .addConverterFactory(NullOnEmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(MyApi::class.java)
        }
    }

}
