/*
 * Gathers the app's shared string keys, URLs, numeric request codes and a few process-wide flags
 * in one companion object, so any code reads them as AppConstants.NAME without creating an
 * instance. Members declared const val are compile-time constants copied into each call site.
 * Plain val members are read from the companion at runtime. Var members are mutable state shared
 * by the whole process, with no synchronization, and they reset only when the process restarts.
 * Three URLs can be overridden through JVM system properties, each falling back to a built-in
 * default.
 */
package com.lanbefen.dsewa.util

import android.net.Uri

class AppConstants {
    companion object {
        const val TITLE = "title"
        const val MODIFY_TRANSACTION = "modify"
        const val CANCEL_TRANSACTION = "cancel"
        const val ADD = "add"
        const val EDIT = "edit"
        const val TRANSACTION_TYPE = "transaction_type"
        const val TRANSACTION_DATA = "transaction_data"
        const val COMMENT = "comment"
        const val CANCEL_REASON = "cancel_reason"
        /**
         * Shared holder that starts null and can be overwritten by any caller, so readers must
         * handle null and may see a value set elsewhere.
         */
        var imageUri: Uri? = null


        /**************************************  BASE URL SECTION  ************************************************/
        var MAP_KEY = ""

        const val SOCKET_BASE_LIVE_URL = ""
        /**
         * Read once, when the companion object is first initialized, so setting the api.base.url
         * property after the first access to AppConstants has no effect; without the property the
         * portal default is used.
         */
        val API_BASE_URL: String = System.getProperty("api.base.url", "https://portal.example/")
        val API_DEVELOPMENT_URL = "https://staging.example/"

        val IMAGE_BASE_URL = "https://portal.example"
        val IMAGE_DEVELOPMENT_BASE_URL = "https://staging.example"

        /**
         * Points at the store listing for this app's own package id, com.lanbefen.dsewa. It is a
         * var, so it can be replaced at runtime for the rest of the process.
         */
        var SHARE_URL = "https://play.google.com/store/apps/details?id=com.lanbefen.dsewa"

        val SOCKET_BASE_URL = "https://dev.portal.example"
        const val YOUTUBE_VIDEO_URL = "https://youtube.com/playlist?list=EXAMPLE_PLAYLIST_ID"
        const val TERMS_AND_CONDITION = "https://portal.example/terms-and-conditions"
        const val PRIVACY_URL = "https://portal.example/privacy-policy"
        const val FACEBOOK_URL = "https://www.facebook.com/examplepage/"
        val DEFAULT_LATITUDE = 30.7046
        val DEFAULT_LONGITUDE = 76.7179
        /**
         * Mutable Double, while PROCESSING_CHARGES below is a separate mutable Int that also
         * starts at 6; assigning one does not change the other.
         */
        var CHARGES_PERCENT = 6.0
        var PROCESSING_CHARGES = 6

        /**
         * Alias of IMAGE_BASE_URL with no system-property override, unlike socketUrl below.
         */
        val imageBaseUrl: String
            get() = IMAGE_BASE_URL

        /**
         * Unlike API_BASE_URL, this getter reads socket.url on every access, so a later change to
         * the property is picked up; when the property is unset it returns IMAGE_BASE_URL.
         */
        val socketUrl: String
            get() = System.getProperty("socket.url", IMAGE_BASE_URL)

        /** <----------------------------  PAYMENT GATEWAY --------------------------------->  */
        val RAZORPAY_ORDER_ID_URL: String
            get() = System.getProperty("razorpay.order.url", "https://api.razorpay.com/v1/orders")


        /**
         * Holds the same key text as API_RESTAURANT_ID, so either constant names the same field.
         */
        val USER_ID = "restaurant_id"


        val MAX_SIZE = 1024

        val DATA = "data"
        /**
         * CAMERA and GALLERY are mutable and start at 1 and 2; any reassignment must keep them
         * distinct so a result handler can tell the two sources apart.
         */
        var CAMERA = 1
        var GALLERY = 2

        /**
         * Same text as AUTHORIZATION further down, so the two are interchangeable wherever they
         * are used.
         */
        const val API_TOKEN = "Authorization"
        const val API_LANG = "lang"
        const val API_KEYWORD = "keyword"
        const val API_COUNTRY_CODE = "country_code"
        const val API_RESTAURANT_ID = "restaurant_id"
        const val API_ID = "id"
        const val API_LIMIT = "limit"
        const val API_LONG = "longitude"
        const val API_LAT = "latitude"
        const val API_PAGE = "page"
        const val API_DISH_ID = "dish_id"
        const val APP_VERSION = "app_version"
        const val DEVICE_TYPE = "device_type"
        const val USER_TYPE = "user_type"
        const val CATEGORY_ID = "category_id"
        const val DEVICE_NAME = "login_device"
        val DEVICE_TOKEN = "device_token"
        val ANDROID = "Android"
        const val FCM_TOKEN = "fcm_token"
        val APPDIRECTORY = "/DSewa/Images"
        val TIMER_TIME: Long = 60000
        val CLOSE_TIMER: Long = 15000
        val NEW_USER = "0"


        const val connectionFailure = "failedToConnect"
        const val socketConnection = "socket.connection"
        const val SOCKET_NEW_MESSAGE = "fox_"
        val ALL = "ALL"
        val YES = "Yes"
        val NO = "No"
        const val CHAT = "chat"

        const val FROM = "from"
        const val TO = "to"
        const val COUNTRY = "country"
        const val CITY = "city"

        /**
         * NPR_VALUE holds the same 1.6; each is inlined separately, so changing one leaves the
         * call sites of the other untouched.
         */
        const val NEPAL_CURRENCY = 1.6
        const val NPR_VALUE = 1.6
        /**
         * Uses the standard date pattern letters; HH is the 0 to 23 hour, so an afternoon time
         * formats as 13:05:00 rather than 01:05:00.
         */
        const val DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"

        /*** WALLET     */
        const val NOTES1 = "wallet_balance"
        const val NOTES2 = "wallet_balance_recharge"
        const val INR = "INR"
        /**
         * From here to CSP_DEVICE_CONNECTIVITY_TYPE the values are title-case labels with spaces,
         * not snake_case keys like those above, so any comparison against them depends on exact
         * case and spacing.
         */
        const val CSP_REGSITRATION_TYPE = "CSP Registration Type"
        const val CSP_DOCUMENT_TYPE = "CSP Document Type"

        const val CSP_BUSSINESS_TYPE = "CSP Business Type"
        const val CSP_ADDRESS_PROOF_TYPE = "CSP Address Proof Type"
        const val OWNERS_ADDRESS_PROOF_TYPE = "Owners Address Proof Type"
        const val OWNERS_ID_TYPE = "Owners Id Type"
        const val OWNER_CATEGORY = "Owner Category"
        const val RELATIONSHIP = "Relationship"
        const val MARITAL_STATUS = "Marital Status"
        const val GENDER = "Gender"
        const val OCCUPATION = "Occupation"
        const val ALTERNATIVE_OCCUPANCY_TYPE = "Alternate Occupation Type"
        const val BANK_ACCOUNT_TYPE = "Bank Account Type"
        const val CSP_COUNTRY = "Country"
        const val CSP_STATE = "State"
        const val CSP_DISTRICT = "District"
        const val CSP_CITY = "City"
        const val CSP_DEVICE = "CSP Device"
        const val CSP_DEVICE_CONNECTIVITY_TYPE = "CSP Device Connectivity Type"
        const val ADHAR_CARD = "aadhar_card"
        const val DRIVING_LICENCE = "driving_licence"
        const val PAN_CARD = "pan_card"
        val ACTIVE = "Active"
        val INACTIVE = "Inactive"

        val TOKEN = "token"
        val IS_REMEMBER = "is_remeber"
        val IS_MPIN_ENABLED = "is_mpin_enabled"
        const val LANGUAGE_ENGLISH = "en"

        val LANGUAGE = "selected_language"

        val LOGOUT = 0
        val EXIT = 1


        const val AUTHORIZATION = "Authorization"
        const val IMAGE = "file"
        /*****CSP_ACCOUNT_INFORMAITON*****/
        const val PAYMENT_TYPE = "Payment Type"
        const val BANK = "Bank"
        const val CUSTOMER_IDENTIFICATION_NEPALESE = "Customer Identification Type (Neplease)"

        const val CUSTOMER_IDENTIFICATION_INDIAN = "Customer Identification Type (Indian)"
        const val SOURCE_OF_FUND = "Source of Fund"
        const val TRANSACTION_CANCEL_REASON = "Transaction Cancel Reason"

        const val EDUCATIONAL_QUALIFICATION = "Educational Qualification"
        const val PURPOSE_OF_REMITTANCE = "Purpose of Remittance"
        const val ICN_NUMBER = "icn_number"
        const val PLACE_OF_ISSUE = "place_of_issue"

        const val BENEFICIARY_ADDED = "beneficiary_added"
        const val BENEFICIARY_NEW = "beneficiary_new"
        const val CHEQUE = "cheque"
        const val CASH = "cash"
        const val INTERNET_BANKING = "internet_banking"
        const val SMS = "SMS"
        const val CIRCLES = "circles"
        const val FROM_REGISTER = "register"
        const val FROM_LOGIN = "login"

        const val FROM_FORGOT = "forgot"

        /////recharge type
        const val LSC = "LSC"
        const val OTR = "OTR"
        const val FTT = "FTT"
        const val RMG = "RMG"
        const val TUP = "TUP"
        const val SIMPLE_TRANSACTION = "simple_transaction"
        const val THREE_G = "3G"
        const val TWO_G = "2G"
        const val RECOMMENDED = "recommended"
        const val NTC_DATA_SERVICE = "ntc_data_service"

        const val NTC_RECOMMENDED_SERVICE = "ntc_recommended_service"
        const val NTC_VOICE_SERVICE = "ntc_voice_service"

        const val ADDITIONAL_COURCE = "Additional Course"

        const val MANDATORY = "mandatory"
        const val FIRSTTIME = "first_time"
        const val INTRO_REQUIRED = "intro_required"
        const val PAID_ONLINE = "paid_online"
        /**
         * Process-wide flag that starts true and keeps its last assigned value until the process
         * ends.
         */
        var FROMREGISTER = true
        const val TEMP_LOGIN = "temp_login"

        const val OPERATOR = "operator"
        const val NUMBER = "number"


        const val MOBILE_NUMBER = "mobile_number"


        const val DISTRICT = "district"
        const val STATE = ""
        const val PINCODE = "pincode"


        const val REFEREL_CODE = "refere_code"


        const val DONT_SHOW_AGAIN = "dont_show_again"
        const val KEY_TITLE = "key_title"

        /** *****************DSEWA PLAN SERVICE CHECK */
        const val PLAN_TYPE_CHECK = "check"
        const val PLAN_TYPE_FIXED = "fixed"
        const val PLAN_TYPE_RANGE = "range"


        /****************************** REGISTER API KEYS SECTION *********************************/

        const val KEY_COUNTRY = "country"
        /**
         * KEY_COUNTRY, KEY_DISTRICT and KEY_CITY share their text with COUNTRY, DISTRICT and CITY
         * above, so either constant yields the same request key.
         */
        const val KEY_STATE = "state"
        const val KEY_DISTRICT = "district"
        const val KEY_CITY = "city"
        const val KEY_ADDRESS = "address"
        const val KEY_PIN_CODE = "pin_code"
        const val KEY_NAME = "name"
        const val KEY_PHONE = " phone"
        const val KEY_EMAIL = "email"
        const val KEY_GENDER = "gender"
        const val KEY_PASSWORD = "password"
        const val KEY_PROOF_TYPE = "proof_type"
        const val KEY_REFERER = "referer"
        const val KEY_FRONT_IMAGE = "front_image"
        const val KEY_FRONT_MIME_TYPE = "front_mime_type"
        const val KEY_BACK_IMAGE = "back_image"
        const val KEY_BACK_MIME_TYPE = "back_mime_type"
        const val KEY_PROFILE_IMAGE = "profile_image"
        const val KEY_PROFILE_MIME_TYPE = "profile_mime_type"
        const val KEY_OTP = "otp"

        const val KEY_FROM = "from"


        const val HAS_WEEK_OFF = "Has Week Off"
        const val PHYSICAL_HANDICAPED = "Physically Handicapped"


        /****************************** Image Pick Section  *********************************/
        const val FILE_PICKER = 211
        /**
         * Fixed Int request codes, unlike the mutable CAMERA and GALLERY; LOCATION_PICKER_RESULT
         * below is another such code.
         */
        const val CAPTURE = 1

        const val LEFT = "left"
        const val RIGHT = "right"

        const val TYPE = "type"
        const val NAME = "name"

        const val TYPE_DOB = "type_dob"
        const val TYPE_EXPIRY = "type_expiry"
        /**
         * TYPE_ADD and TYPE_MODIFY repeat the text of ADD and MODIFY_TRANSACTION, so values built
         * from either pair compare equal.
         */
        const val TYPE_ADD = "add"
        const val TYPE_MODIFY = "modify"

        /**Image Quality*/
        const val BITMAP_MAX_WIDTH = 400
        /**
         * Together with BITMAP_MAX_WIDTH this bounds a 400 by 300 box, a 4:3 ratio; a 1600 by 1200
         * image would need a factor of 0.25 to fit within it.
         */
        const val BITMAP_MAX_HEIGHT = 300

        /**
         * NEEDREFRESH and isExpanded are mutable flags that start false, are shared by every
         * reader in the process, and are lost when the process ends.
         */
        var NEEDREFRESH = false

        var isExpanded = false

        const val LOCATION_PICKER_RESULT = 25


        const val APPROVED = "Approved"
        const val PENDING = "Pending"
    }

}
