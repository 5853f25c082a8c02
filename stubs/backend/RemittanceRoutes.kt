/*
 * Stand-in backend, remittance paths (part of Backend.kt's server): the reference lists of data.json
 * (static options, states with their districts and municipalities, banks with their branches, the
 * rate and charges), remittance customers with their KYC status and saved beneficiaries, customer
 * registration confirmed by OTP, the calculation, sending confirmed by OTP (debiting the agent's
 * balance through State.move), the remittances it records with their reference numbers, their
 * inquiry, receipt (a PDF written with PDFBox), history and wallet history, and modifying or
 * cancelling them with an OTP. OTPs go to the customer's mobile: remittanceSms() reads the outbox.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.security.SecureRandom
import java.util.Base64
import java.util.Collections
import java.util.UUID
import java.util.WeakHashMap

private const val IME = "api/remittance/ime-forex"

/** An OTP waiting for its confirmation, with what it confirms. */
private class Pending(val userId: Any?, val otp: String, val token: String, val subject: Any)

private class Quote(val userId: Any?, val amount: Double, val type: String, val bankId: String, val charge: Double, val rate: Double)

private class Remittances {
    val customers = HashMap<String, MutableMap<String, Any?>>() // shaped like SenderData, by mobile
    val registrations = HashMap<String, Pending>() // by customer_token
    val beneficiaries = ArrayList<MutableMap<String, Any?>>()
    val quotes = HashMap<String, Quote>() // by forex_session_id
    val sends = HashMap<String, Pending>() // by referance_number
    val records = ArrayList<MutableMap<String, Any?>>()
    val changes = HashMap<String, Pending>() // modify or cancel OTPs, by icn_number
    val receipts = HashMap<String, MutableMap<String, Any?>>() // records by download key
    val sms = HashMap<String, String>() // the last OTP sent to each mobile
}

private val areas = Collections.synchronizedMap(WeakHashMap<Backend, Remittances>())
private val Backend.area get() = areas.getOrPut(this) { Remittances() }
private val random = SecureRandom()

/** The last OTP the stand-in sent to this mobile, as the customer reads it from the SMS. */
fun Backend.remittanceSms(mobile: String): String? = area.sms[mobile]

private fun otp() = (1000 + random.nextInt(9000)).toString()
private fun key() = UUID.randomUUID().toString().replace("-", "")
private fun digits(n: Int) = (1..n).joinToString("") { random.nextInt(10).toString() }

/** SenderData's names and the registration request's names they come from. */
private val SENDER = listOf(
    "MobileNo" to "mobile_number", "MembershipId" to "membership_id", "FirstName" to "first_name",
    "MiddleName" to "middle_name", "LastName" to "last_name", "Nationality" to "nationality",
    "MaritalStatus" to "marital_status", "DOB" to "dob", "Gender" to "gender",
    "FatherOrMotherName" to "father_or_mother_name", "Email" to "email", "Occupation" to "occupation",
    "SourceOfFund" to "source_of_fund", "State" to "state", "District" to "district",
    "Municipality" to "municipality", "Address" to "address", "WardNo" to "ward_number", "Tole" to "tole",
    "HouseNo" to "house_number", "tempState" to "temp_state", "tempDistrict" to "temp_district",
    "tempAddress" to "temp_address", "tempPostalCode" to "temp_postal_code", "tempHouseNo" to "temp_house_number",
    "IdType" to "id_type", "IdNo" to "id_number", "IdPlaceOfIssue" to "id_place_of_issue", "IssueDate" to "issue_date",
    "ExpiryDate" to "expiry_date", "IdNoCitizenship" to "id_no_citizenship",
    "IdIssuePlaceCitizenship" to "id_issue_place_citizenship", "IdIssueDateCitizenship" to "id_issue_date_citizenship"
)

private val REGISTRATION_REQUIRED = listOf(
    "first_name", "last_name", "nationality", "marital_status", "dob", "gender", "occupation", "state",
    "district", "address", "temp_state", "temp_district", "temp_address", "id_type", "id_number", "issue_date", "id_proof"
)

private val SEND_REQUIRED = listOf(
    "sender_name", "receiver_name", "receiver_address", "receiver_gender", "receiver_mobile_number",
    "receiver_city", "relationship", "source_of_fund", "amount", "forex_session_id"
)

/** The option's value in the static list, or "" for an unknown id. */
private fun Backend.label(list: String, id: Any?): String =
    data["remittance_static"].asJsonObject[list].asJsonObject["options"].asJsonObject[id?.toString() ?: ""]?.asString ?: ""

/** (country, state id, state) of every state; the same for districts under their state id. */
private fun Backend.states() = data["remittance_places"].asJsonObject.entrySet().flatMap { (country, states) ->
    states.asJsonObject.entrySet().map { Triple(country, it.key, it.value.asJsonObject) }
}

private fun Backend.districts() = states().flatMap { (_, stateId, state) ->
    state["districts"].asJsonObject.entrySet().map { Triple(stateId, it.key, it.value.asJsonObject) }
}

private fun Backend.bank(bankId: String?): JsonObject? =
    data["remittance_banks"].asJsonObject.entrySet().firstNotNullOfOrNull { it.value.asJsonObject[bankId ?: ""]?.asJsonObject }

private fun Backend.branchName(bankId: String?, branchId: String?): String =
    bank(bankId)?.get("branches")?.asJsonObject?.get(branchId ?: "")?.asString ?: ""

private fun Backend.record(call: Call, key: String, value: String?) =
    area.records.find { it[key] == value && it["user_id"] == account(call).user["id"] }
        ?: throw HttpError(404, "Transaction not found.")

private fun Backend.customerOf(record: Map<String, Any?>) = area.customers.values.first { it["id"] == record["sender_id"] }

/** Checks the OTP of a pending confirmation of this user and removes it. */
private fun checkOtp(pending: Pending?, call: Call, account: Account, otp: String = call.need("otp")): Pending {
    if (pending == null || pending.userId != account.user["id"] || pending.token != call.need("otp_token"))
        throw HttpError(422, "The OTP token is invalid or has expired.")
    if (pending.otp != otp) throw HttpError(422, "Invalid OTP.")
    return pending
}

/** The page of the account's rows in the optional start_date..end_date that the request's "page" (from 1) asks for. */
private fun Backend.history(call: Call, rows: List<Map<String, Any?>>) =
    page(mine(rows, account(call), call), call.text("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1)

fun Backend.remittanceRoutes() {

    // Every list under data.json's "remittance_static", as DataOptions, and the CSP document types
    route("GET", "$IME/get/all/static/data") { call ->
        account(call)
        val lists = data["remittance_static"].asJsonObject.entrySet().associate { (name, list) ->
            val filter = list.asJsonObject["filter"].asString
            name to list.asJsonObject["options"].asJsonObject.entrySet()
                .map { mapOf("option_id" to it.key, "value" to it.value.asString, "filter" to filter) }
        }
        mapOf("success" to true, "message" to "", "data" to lists + ("csp_document_type" to (data["csp_document_type"] ?: JsonArray())))
    }

    route("POST", "$IME/get/state") { call ->
        account(call)
        val country = call.need("country_id")
        if (!data["remittance_places"].asJsonObject.has(country)) throw HttpError(422, "The selected country id is invalid.")
        mapOf("success" to true, "message" to "", "data" to states().filter { it.first == country }
            .map { (_, id, state) -> mapOf("id" to id, "country_id" to country, "state" to state["name"].asString, "state_id" to id) })
    }

    route("POST", "$IME/get/district") { call ->
        account(call)
        val stateId = call.need("state_id")
        if (states().none { it.second == stateId }) throw HttpError(422, "The selected state id is invalid.")
        mapOf("success" to true, "message" to "", "data" to districts().filter { it.first == stateId }
            .map { (_, id, district) -> mapOf("id" to id, "state_id" to stateId, "district_id" to id, "district" to district["name"].asString) })
    }

    route("POST", "$IME/get/municipality") { call ->
        account(call)
        val districtId = call.need("district_id")
        val district = districts().find { it.second == districtId }?.third ?: throw HttpError(422, "The selected district id is invalid.")
        mapOf("success" to true, "message" to "", "data" to district["municipalities"].asJsonObject.entrySet()
            .map { mapOf("id" to it.key, "district_id" to districtId, "municipality_id" to it.key, "municipality" to it.value.asString) })
    }

    route("POST", "$IME/get/banks") { call ->
        account(call)
        val country = call.need("country_id")
        val banks = data["remittance_banks"].asJsonObject[country]?.asJsonObject ?: throw HttpError(422, "The selected country id is invalid.")
        mapOf("success" to true, "message" to "", "data" to banks.entrySet()
            .map { mapOf("id" to it.key, "country_id" to country, "bank_id" to it.key, "bank" to it.value.asJsonObject["name"].asString) })
    }

    route("POST", "$IME/get/bank/branches") { call ->
        account(call)
        val bankId = call.need("bank_id")
        val bank = bank(bankId) ?: throw HttpError(422, "The selected bank id is invalid.")
        mapOf("success" to true, "message" to "", "data" to bank["branches"].asJsonObject.entrySet()
            .map { mapOf("id" to it.key, "bank_id" to bankId, "branch_id" to it.key, "branch" to it.value.asString) })
    }

    // An unknown number is not an error: the app routes on this exact message
    route("POST", "$IME/check-customer") { call ->
        account(call)
        val mobile = call.need("mobile_number")
        val customer = area.customers[mobile] ?: return@route mapOf("success" to false,
            "message" to "This mobile is not registered yet!", "data" to mapOf("MobileNo" to mobile))
        val name = listOf("FirstName", "MiddleName", "LastName").mapNotNull { (customer[it] as String?)?.takeIf(String::isNotBlank) }
        mapOf("success" to true, "message" to "Customer found.",
            "data" to mapOf("Response" to mapOf("Code" to "0", "Message" to "Success", "AgentSessionId" to key()),
                "Name" to name.joinToString(" "), "MobileNo" to mobile, "AMLStatus" to "Clear", "KYCStatus" to customer["KYCStatus"]),
            "sender" to customer, "beneficiary" to area.beneficiaries.filter { it["sender_id"] == customer["id"] })
    }

    route("POST", "api/user/remove-beneficiary") { call ->
        account(call)
        val id = call.need("id")
        if (!area.beneficiaries.removeIf { it["id"] == id }) throw HttpError(404, "Beneficiary not found.")
        mapOf("success" to true, "message" to "Beneficiary removed.")
    }

    // The customer waits with KYC "Pending" until the OTP sent to the mobile confirms the registration
    route("POST", "$IME/customer/registration") { call ->
        val account = account(call)
        val mobile = call.need("mobile_number")
        if (!Regex("\\d{10}").matches(mobile)) throw HttpError(422, "The mobile number must be 10 digits.")
        if (area.customers[mobile]?.get("KYCStatus") == "Approved") throw HttpError(422, "This mobile is already registered.")
        val body = call.body.deepCopy()
        // One address for both: the permanent one is the temporary one
        if (call.body["isSameAddress"]?.asBoolean == true)
            listOf("state", "district", "address", "house_number").forEach { body.add(it, body["temp_$it"]) }
        val request = Call(call.method, call.path, call.headers, call.query, body, call.files)
        REGISTRATION_REQUIRED.forEach { request.need(it) }
        if (request.need("nationality") == "NPL") {
            request.need("municipality")
            if (label("customer_identification_type_neplease", request.text("id_type")) != "Citizenship")
                listOf("id_no_citizenship", "id_issue_place_citizenship", "id_issue_date_citizenship").forEach { request.need(it) }
        }
        try { Base64.getMimeDecoder().decode(request.need("id_proof")) } catch (e: IllegalArgumentException) {
            throw HttpError(422, "The id proof must be an image.")
        }
        val customer = SENDER.associateTo(mutableMapOf<String, Any?>()) { (name, field) -> name to (request.text(field) ?: "") }
        customer += mapOf("id" to (area.customers[mobile]?.get("id") ?: state.nextId()), "token" to "", "verified" to "no",
            "KYCStatus" to "Pending", "created_at" to state.now(), "updated_at" to state.now())
        area.customers[mobile] = customer
        val pending = Pending(account.user["id"], otp(), key(), customer)
        val customerToken = key()
        area.registrations[customerToken] = pending
        area.sms[mobile] = pending.otp
        mapOf("success" to true, "message" to "OTP sent to $mobile.", "otptoken" to pending.token, "customer_token" to customerToken)
    }

    route("POST", "$IME/customer/registration/confirm") { call ->
        val account = account(call)
        val customerToken = call.need("customer_token")
        @Suppress("UNCHECKED_CAST")
        val customer = checkOtp(area.registrations[customerToken], call, account).subject as MutableMap<String, Any?>
        area.registrations.remove(customerToken)
        customer += mapOf("KYCStatus" to "Approved", "verified" to "yes", "updated_at" to state.now())
        mapOf("success" to true, "message" to "Customer registered.")
    }

    // amount is what the receiver is sent (INR); the customer pays it with the charge of its slab
    route("POST", "$IME/get/calculation") { call ->
        val account = account(call)
        val amount = call.need("amount").toDoubleOrNull()?.takeIf { it > 0 }
            ?: throw HttpError(422, "The amount must be a number greater than 0.")
        val type = call.need("payment_type")
        if (type != "C" && type != "B") throw HttpError(422, "The selected payment type is invalid.")
        val bankId = call.text("bank_id") ?: ""
        if (type == "B" && bank(bankId) == null) throw HttpError(422, "The selected bank id is invalid.")
        val rates = data["remittance_rate"].asJsonObject
        val slab = rates["charges"].asJsonArray.map { it.asJsonArray }.firstOrNull { amount <= it[0].asDouble }
            ?: throw HttpError(422, "The amount may not be greater than ${rates["charges"].asJsonArray.last().asJsonArray[0].asInt}.")
        val quote = Quote(account.user["id"], amount, type, bankId, slab[1].asDouble, rates["exchange_rate"].asDouble)
        val session = key()
        area.quotes[session] = quote
        mapOf("success" to true, "message" to "", "data" to mapOf("forex_session_id" to session,
            "collect_amount" to money(amount + quote.charge), "service_charge" to money(quote.charge),
            "exchange_rate" to money(quote.rate), "payout_amount" to money(amount * quote.rate),
            "payout_currency" to rates["payout_currency"].asString, "payment_type" to type))
    }

    // Holds the transaction of the quote until the sender confirms it with the OTP sent to them
    route("POST", "$IME/send/transaction") { call ->
        val account = account(call)
        val customer = area.customers[call.need("sender_mobile_number")]
        if (customer?.get("KYCStatus") != "Approved") throw HttpError(422, "The sender is not a KYC approved customer.")
        SEND_REQUIRED.forEach { call.need(it) }
        val quote = area.quotes[call.need("forex_session_id")]
        if (quote == null || quote.userId != account.user["id"] || quote.amount != call.need("amount").toDoubleOrNull() ||
            quote.type != call.text("payment_type") || (quote.type == "B" && quote.bankId != call.text("bank_id")))
            throw HttpError(422, "The calculation does not match the transaction, please calculate again.")
        if (label("gender", call.text("receiver_gender")).isEmpty()) throw HttpError(422, "The selected receiver gender is invalid.")
        if (quote.type == "B") {
            if (branchName(quote.bankId, call.need("bank_branch_id")).isEmpty()) throw HttpError(422, "The selected bank branch id is invalid.")
            call.need("bank_account_number")
        }
        val collect = quote.amount + quote.charge
        if (collect > ((account.user["remit_balance"] as String?)?.toDoubleOrNull() ?: 0.0)) throw HttpError(422, "Insufficient balance.")
        val refNo = "RN" + digits(10)
        val pending = Pending(account.user["id"], otp(), key(), Triple(call.body, quote, customer))
        area.sends[refNo] = pending
        area.sms[customer["MobileNo"].toString()] = pending.otp
        mapOf("success" to true, "message" to "OTP sent to the sender.", "otptoken" to pending.token, "referance_number" to refNo,
            "respoo" to mapOf("RefNo" to refNo, "AgentTxnRefId" to "", "CollectAmount" to money(collect),
                "ExchangeRate" to money(quote.rate), "ServiceCharge" to money(quote.charge),
                "PayoutAmount" to money(quote.amount * quote.rate), "PayoutCurrency" to data["remittance_rate"].asJsonObject["payout_currency"].asString))
    }

    // Debits the agent, records the remittance with its ICN and saves the beneficiary if asked
    route("POST", "$IME/confirm/transaction") { call ->
        val account = account(call)
        val refNo = call.need("referance_number")
        @Suppress("UNCHECKED_CAST")
        val sent = checkOtp(area.sends[refNo], call, account).subject as Triple<JsonObject, Quote, MutableMap<String, Any?>>
        val (body, quote, customer) = sent
        fun text(name: String) = body[name]?.takeIf { it.isJsonPrimitive }?.asString ?: ""
        val id = state.nextId()
        val bank = quote.type == "B"
        val record = mutableMapOf<String, Any?>("id" to id, "user_id" to account.user["id"], "sender_id" to customer["id"],
            "reference_number" to refNo, "reference_id" to "DS" + id.padStart(8, '0'), "amount" to money(quote.amount),
            "service_charge" to money(quote.charge), "payout" to money(quote.amount * quote.rate), "otptoken" to "",
            "filter" to "remittance", "status" to "transaction_sent", "icn_number" to digits(16),
            "created_at" to state.now(), "updated_at" to state.now(),
            "ReceiverName" to text("receiver_name"), "ReceiverAddress" to text("receiver_address"),
            "ReceiverGender" to text("receiver_gender"), "ReceiverMobileNo" to text("receiver_mobile_number"),
            "ReceiverCity" to text("receiver_city"), "ReceiverCountry" to "NPL", "ForexSessionId" to text("forex_session_id"),
            "AgentTxnRefId" to "DS" + id.padStart(8, '0'), "CollectAmount" to money(quote.amount + quote.charge),
            "PayoutAmount" to money(quote.amount * quote.rate), "SourceOfFund" to text("source_of_fund"),
            "Relationship" to text("relationship"), "PurposeOfRemittance" to "", "PaymentType" to quote.type,
            "BankId" to if (bank) quote.bankId else "", "BankBranchId" to if (bank) text("bank_branch_id") else "",
            "BankAccountNumber" to if (bank) text("bank_account_number") else "", "CalcBy" to "C", "admin_commission" to "0",
            "ExchangeRate" to money(quote.rate), "cancelled_at" to "")
        state.move(account, "debit", quote.amount + quote.charge, "filter" to "remittance", "remittance_id" to id,
            "description" to "Remittance ${record["reference_id"]} to ${record["ReceiverName"]}", "remittance" to record)
        area.sends.remove(refNo)
        area.quotes.values.remove(quote)
        area.records.add(record)
        if (text("save_beneficiary") == "yes") {
            val fields = listOf("ReceiverName", "ReceiverAddress", "ReceiverGender", "ReceiverMobileNo", "ReceiverCity",
                "ReceiverCountry", "PaymentType", "BankId", "BankBranchId", "BankAccountNumber", "SourceOfFund", "Relationship", "PurposeOfRemittance")
            area.beneficiaries.removeIf { it["sender_id"] == customer["id"] && it["ReceiverMobileNo"] == record["ReceiverMobileNo"] }
            area.beneficiaries.add(fields.associateWithTo(mutableMapOf<String, Any?>()) { record[it] }.apply {
                putAll(mapOf("id" to state.nextId(), "user_id" to account.user["id"], "sender_id" to customer["id"],
                    "created_at" to state.now(), "updated_at" to state.now()))
            })
        }
        mapOf("success" to true, "message" to "Remittance sent. ICN ${record["icn_number"]}.", "data" to mapOf("remittance" to record))
    }

    route("POST", "api/user/remittance/history") { call ->
        mapOf("success" to true, "message" to "", "data" to mapOf("remittance" to history(call, area.records)))
    }

    // The movements of the balance the remittances are paid from
    route("POST", "api/user/remittance/wallet/history") { call ->
        mapOf("success" to true, "message" to "", "data" to mapOf("remittance" to history(call, state.walletLog)))
    }

    // reftype "2" looks the remittance up by its reference id, any other by its ICN
    route("POST", "$IME/trnsaction/inquiry") { call ->
        val record = record(call, if (call.text("reftype") == "2") "reference_id" else "icn_number", call.need("icn_number"))
        val sender = customerOf(record)
        val countries = data["remittance_countries"].asJsonObject
        val idTypes = if (sender["Nationality"] == "IND") "customer_identification_type_indian" else "customer_identification_type_neplease"
        val cancelled = record["status"] == "CancelRequest"
        mapOf("success" to true, "message" to "Transaction found.", "details" to mapOf(
            "sender" to mapOf("SenderName" to listOf(sender["FirstName"], sender["MiddleName"], sender["LastName"]).filter { it != "" }.joinToString(" "),
                "SenderGender" to label("gender", sender["Gender"]), "SenderCountry" to countries[sender["Nationality"].toString()]?.asString,
                "SenderAddress" to sender["Address"], "SenderMobileNo" to sender["MobileNo"],
                "SenderIdType" to label(idTypes, sender["IdType"]), "SenderEmail" to sender["Email"]),
            "receiver" to mapOf("ReceiverName" to record["ReceiverName"], "ReceiverGender" to label("gender", record["ReceiverGender"]),
                "ReceiverCountry" to countries["NPL"].asString, "ReceiverAddress" to record["ReceiverAddress"],
                "ReceiverMobileNo" to record["ReceiverMobileNo"], "ReceiverRelationWithSender" to label("relationship", record["Relationship"])),
            "transaction" to mapOf("TransferAmount" to record["amount"], "ServiceCharge" to record["service_charge"],
                "CollectedAmount" to record["CollectAmount"], "ExchangeRate" to record["ExchangeRate"],
                "PayoutAmount" to record["payout"], "PayoutCurrency" to data["remittance_rate"].asJsonObject["payout_currency"].asString,
                "SendingBranch" to account(call).user["name"], "PaymentMethod" to if (record["PaymentType"] == "B") "Bank Deposit" else "Cash",
                "PayoutBank" to (bank(record["BankId"] as String?)?.get("name")?.asString ?: ""),
                "PayoutBranch" to branchName(record["BankId"] as String?, record["BankBranchId"] as String?),
                "AccountNo" to record["BankAccountNumber"], "AccountName" to if (record["PaymentType"] == "B") record["ReceiverName"] else "",
                "PurposeOfRemit" to label("purpose_of_remittance", record["PurposeOfRemittance"]),
                "SourceOfFund" to label("source_of_fund", record["SourceOfFund"]), "TransactionDate" to record["created_at"],
                "Status" to if (cancelled) "Cancelled" else "Un-Paid", "PaidDate" to "", "CancelDate" to record["cancelled_at"]),
            "icn_number" to record["icn_number"], "remittance" to record))
    }

    // A link the download manager fetches without the token: the key is known only to this user
    route("POST", "$IME/receipt") { call ->
        val record = record(call, "id", call.need("remittance_id"))
        val key = key()
        area.receipts[key] = record
        mapOf("success" to true, "message" to "", "data" to mapOf("pdfurl" to "${baseUrl}receipts/download?key=$key"))
    }

    route("GET", "receipts/download") { call ->
        val record = area.receipts[call.query["key"]] ?: throw HttpError(404, "Receipt not found.")
        val sender = customerOf(record)
        Raw("application/pdf", pdf(listOf("Remittance receipt",
            "Reference id: ${record["reference_id"]}", "Reference number: ${record["reference_number"]}",
            "ICN: ${record["icn_number"]}", "Date: ${record["created_at"]}",
            "Sender: ${sender["FirstName"]} ${sender["LastName"]} (${sender["MobileNo"]})",
            "Receiver: ${record["ReceiverName"]} (${record["ReceiverMobileNo"]})",
            "Amount: ${record["amount"]} INR", "Service charge: ${record["service_charge"]} INR",
            "Collected amount: ${record["CollectAmount"]} INR", "Exchange rate: ${record["ExchangeRate"]}",
            "Payout amount: ${record["payout"]} ${data["remittance_rate"].asJsonObject["payout_currency"].asString}",
            "Status: ${record["status"]}"), 12f))
    }

    // action is "modify" or "cancel"; the OTP goes to the sender
    route("POST", "$IME/send/otp") { call ->
        val account = account(call)
        val icn = call.need("icn_number")
        val record = record(call, "icn_number", icn)
        val action = call.need("action")
        if (action != "modify" && action != "cancel") throw HttpError(422, "The selected action is invalid.")
        if (record["status"] == "CancelRequest") throw HttpError(422, "The transaction has been cancelled.")
        val pending = Pending(account.user["id"], otp(), key(), action)
        area.changes[icn] = pending
        area.sms[customerOf(record)["MobileNo"].toString()] = pending.otp
        mapOf("success" to true, "message" to "OTP sent to the sender.", "otptoken" to pending.token, "referance_number" to record["reference_number"])
    }

    route("POST", "$IME/modify/transaction") { call ->
        val account = account(call)
        val icn = call.need("icn_number")
        val record = record(call, "icn_number", icn)
        if (checkOtp(area.changes[icn], call, account).subject != "modify") throw HttpError(422, "The OTP was not sent for a modification.")
        listOf("receiver_name", "receiver_address", "relationship", "source_of_fund").forEach { call.need(it) }
        if (label("gender", call.need("receiver_gender")).isEmpty()) throw HttpError(422, "The selected receiver gender is invalid.")
        if (record["PaymentType"] == "B") {
            if (branchName(call.need("bank_id"), call.need("bank_branch_id")).isEmpty()) throw HttpError(422, "The selected bank branch id is invalid.")
            record += mapOf("BankId" to call.text("bank_id"), "BankBranchId" to call.text("bank_branch_id"), "BankAccountNumber" to call.need("account_number"))
        }
        area.changes.remove(icn)
        record += mapOf("ReceiverName" to call.text("receiver_name"), "ReceiverAddress" to call.text("receiver_address"),
            "ReceiverGender" to call.text("receiver_gender"), "Relationship" to call.text("relationship"),
            "SourceOfFund" to call.text("source_of_fund"), "updated_at" to state.now())
        mapOf("success" to true, "message" to "Transaction modified.")
    }

    // Refunds what the customer paid to the agent's balance
    route("POST", "$IME/cancel/transaction") { call ->
        val account = account(call)
        val icn = call.need("icn_number")
        val record = record(call, "icn_number", icn)
        if (checkOtp(area.changes[icn], call, account).subject != "cancel") throw HttpError(422, "The OTP was not sent for a cancellation.")
        if (label("transaction_cancel_reason", call.need("cancel_reason")).isEmpty()) throw HttpError(422, "The selected cancel reason is invalid.")
        area.changes.remove(icn)
        record += mapOf("status" to "CancelRequest", "cancel_reason" to call.text("cancel_reason"),
            "cancelled_at" to state.now(), "updated_at" to state.now())
        state.move(account, "credit", (record["CollectAmount"] as String).toDouble(), "filter" to "remittance",
            "remittance_id" to record["id"], "description" to "Refund of cancelled remittance ${record["reference_id"]}", "remittance" to record)
        mapOf("success" to true, "message" to "Transaction cancelled.")
    }
}
