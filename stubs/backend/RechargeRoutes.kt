/*
 * Stand-in backend, recharge and bill paths (part of Backend.kt's server): Nepal top-ups, Ncell and
 * NTC packs, internet/TV and electricity bills (a check or query that finds the bill and remembers
 * it under the reference it returns, then the pay), and the Indian recharges with their operators,
 * plans, offers and history. Providers come from data.json's "providers", the fee from "home" and
 * the rest of the reference data from "recharge". Every pay debits the user's remit_balance through
 * State.move (Nepal amounts are NPR, converted at recharge.npr_per_inr); Nepal payments go to
 * State.recharges (the recharge history), Indian ones to this file's own list.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.UUID
import java.util.WeakHashMap

/** A checked bill or pack, kept under its RefStan until it is paid. */
private class BillCheck(
    val account: Account, val providerId: String, val customerId: String, val billNumber: String,
    val amount: Double, val packages: List<JsonObject> = emptyList(), val scNumber: String? = null
)

private class RechargeBook {
    val pending = HashMap<String, BillCheck>()
    val indian = ArrayList<MutableMap<String, Any?>>()
}

private val books = WeakHashMap<State, RechargeBook>()
private val Backend.book get() = synchronized(books) { books.getOrPut(state) { RechargeBook() } }

private fun JsonObject.str(key: String) = get(key)?.takeIf { it.isJsonPrimitive }?.asString ?: ""
private fun JsonArray.objects() = map { it.asJsonObject }

fun Backend.rechargeRoutes() {
    val ref = data.getAsJsonObject("recharge")
    val providers = data.getAsJsonArray("providers").objects()
    val categories = data.getAsJsonObject("home").getAsJsonArray("categories").objects()
    val nprPerInr = ref["npr_per_inr"].asDouble
    fun feePercent() = data.getAsJsonObject("home")["processing_fees"].asDouble

    /** The provider named by service_provider_id, within the category the request names. */
    fun provider(call: Call): JsonObject {
        val p = providers.firstOrNull { it.str("id") == call.need("service_provider_id") && it.str("status") == "active" }
            ?: throw HttpError(404, "Service provider not found.")
        call.text("category_id")?.let { if (it != p.str("category_id")) throw HttpError(422, "The provider does not belong to this category.") }
        return p
    }

    fun amount(call: Call, key: String = "amount") =
        call.need(key).toDoubleOrNull()?.takeIf { it > 0 } ?: throw HttpError(422, "The $key must be a positive number.")

    fun checkBalanceSource(call: Call) {
        if (call.need("use_balance") != "remit_balance") throw HttpError(422, "The selected use balance is invalid.")
    }

    /** A Nepal mobile number of the provider's number series, when it has one. */
    fun nepalNumber(p: JsonObject, number: String) {
        val series = ref.getAsJsonObject("nepal_number_series")[p.str("id")]?.asJsonArray?.map { it.asString } ?: return
        if (!number.matches(Regex("\\d{10}")) || series.none { number.startsWith(it) })
            throw HttpError(422, "$number is not a valid ${p.str("provider_name")} number.")
    }

    fun remember(pending: BillCheck): String =
        UUID.randomUUID().toString().replace("-", "").take(12).uppercase().also { book.pending[it] = pending }

    /** The checked bill that RefStan names, if it was checked by this user for this provider and customer. */
    fun pending(call: Call, account: Account, p: JsonObject): BillCheck {
        val pending = book.pending[call.need("RefStan")]
        if (pending == null || pending.account !== account || pending.providerId != p.str("id") ||
            pending.customerId != call.need("customer_id") || pending.billNumber != call.need("bill_number"))
            throw HttpError(422, "Invalid or expired reference. Please check the bill again.")
        return pending
    }

    /**
     * Debits the NPR amount and its fee from the wallet and records the payment for the recharge
     * history; returns the record (RechargeHistoryItemData's fields).
     */
    fun payNepal(account: Account, p: JsonObject, phone: String, amount: Double, billNumber: String): MutableMap<String, Any?> {
        val fee = amount * feePercent() / 100
        val id = (state.recharges.size + 1).toString()
        val record = mutableMapOf<String, Any?>("id" to id, "user_id" to account.user["id"],
            "category_id" to p.str("category_id"), "service_provider_id" to p.str("id"), "phone" to phone,
            "company_code" to p.str("company_code"), "bill_number" to billNumber, "order_id" to "NP%06d".format(id.toInt()),
            "amount" to money(amount), "transaction_id" to UUID.randomUUID().toString().take(13).replace("-", "").uppercase(),
            "error_code" to "000", "error_message" to "", "submit_date" to state.now(), "status" to "success",
            "admin_commission" to fee, "created_at" to state.now(), "updated_at" to state.now(), "invoice_url" to "")
        state.move(account, "debit", (amount + fee) / nprPerInr, "filter" to "recharge", "recharge_id" to id,
            "recharge" to record, "description" to "${p.str("provider_name")} NPR ${money(amount)} for $phone")
        state.recharges.add(record)
        return record
    }

    // Top-up with a fixed plan amount or an amount within the first plan's range
    route("POST", "api/recharge/nepal") { call ->
        val account = account(call)
        val p = provider(call)
        val plans = p.getAsJsonArray("plans").objects()
        if (p.str("plan_type") !in listOf("fixed", "range") || plans.isEmpty()) throw HttpError(422, "This provider has no top-up.")
        if (call.need("company_code") != p.str("company_code")) throw HttpError(422, "The company code does not match the provider.")
        val phone = call.need("phone")
        nepalNumber(p, phone)
        val amount = amount(call)
        val plan = if (p.str("plan_type") == "fixed") plans.firstOrNull { it.str("amount").toDoubleOrNull() == amount }
            ?: throw HttpError(422, "Please choose one of the plan amounts.")
        else plans[0].also {
            if (amount < it.str("min").toDouble() || amount > it.str("max").toDouble())
                throw HttpError(422, "Amount should be ${it.str("min")} to ${it.str("max")}.")
        }
        if (call.need("service_code") != plan.str("service_code")) throw HttpError(422, "The service code does not match the plan.")
        checkBalanceSource(call)
        val record = payNepal(account, p, phone, amount, "")
        mapOf("success" to true, "message" to "Recharge of NPR ${money(amount)} to $phone is successful.", "data" to record)
    }

    route("GET", "api/recharge/ncell/data/plans") { call ->
        account(call)
        mapOf("success" to true, "message" to "", "data" to ref["ncell_plans"])
    }

    route("POST", "api/recharge/ntc/data/plans") { call ->
        account(call)
        val type = call.need("type")
        val plans = ref.getAsJsonArray("ntc_plans").objects().filter { it.str("type") == type }
        if (plans.isEmpty()) throw HttpError(422, "The selected type is invalid.")
        mapOf("success" to true, "message" to "", "data" to plans)
    }

    // Finds what the customer owes: a data pack's price (Ncell, NTC), an internet bill, or a TV
    // provider's packages (amount 0)
    route("POST", "api/recharge/nepal/payment/check") { call ->
        val account = account(call)
        val p = provider(call)
        val customerId = call.need("customer_id")
        val id = p.str("id")
        val billNumber = "BL" + (System.nanoTime() % 100000000)
        var name: String? = null
        val pending = if (p.str("plan_type") == "package") {
            nepalNumber(p, customerId)
            val code = call.text("product_code")?.takeIf { it.isNotEmpty() } ?: throw HttpError(422, "Please select a plan.")
            val plan = if (id == "13") ref.getAsJsonArray("ncell_plans").objects().firstOrNull { it.str("product_code") == code }
                ?.let { it.str("id") to it.str("amount") }
            else ref.getAsJsonArray("ntc_plans").objects().firstOrNull { it.str("pack_id") == code }?.let { it.str("id") to it.str("price") }
            plan ?: throw HttpError(422, "The selected plan is invalid.")
            val pack = JsonObject().apply { addProperty("id", plan.first); addProperty("amount", plan.second) }
            BillCheck(account, id, customerId, billNumber, plan.second.toDouble(), listOf(pack))
        } else {
            val customer = ref.getAsJsonObject("bill_accounts")[id]?.asJsonObject?.get(customerId)?.asJsonObject
                ?: throw HttpError(404, "Customer $customerId not found.")
            name = customer.str("name")
            val packages = ref.getAsJsonObject("tv_packages")[id]?.asJsonArray?.objects() ?: emptyList()
            BillCheck(account, id, customerId, billNumber, if (packages.isEmpty()) customer.str("amount").toDouble() else 0.0, packages)
        }
        // A TV provider's packages go to the app (amount 0); a pack's price and a bill go as the amount
        val tv = ref.getAsJsonObject("tv_packages").has(id)
        mapOf<String, Any?>("success" to true, "message" to "", "data" to mapOf<String, Any?>("bill_number" to billNumber, "due_date" to "",
            "amount" to money(pending.amount), "RefStan" to remember(pending),
            "user_info" to mapOf<String, Any?>("customer_id" to customerId, "name" to name), "packages" to if (tv) pending.packages else emptyList()))
    }

    // Pays a checked bill, pack or package: the amount must be what the check found
    route("POST", "api/recharge/nepal/internet/pay") { call ->
        val account = account(call)
        val p = provider(call)
        val pending = pending(call, account, p)
        val amount = amount(call)
        val due = if (pending.packages.isEmpty()) pending.amount else {
            val pack = pending.packages.firstOrNull { it.str("id") == call.text("package_id") }
                ?: throw HttpError(422, "Please select a package.")
            pack.str("amount").toDouble()
        }
        if (amount != due) throw HttpError(422, "The amount must be NPR ${money(due)}.")
        checkBalanceSource(call)
        val record = payNepal(account, p, pending.customerId, amount, pending.billNumber)
        book.pending.remove(call.need("RefStan"))
        mapOf("success" to true, "message" to "Payment of NPR ${money(amount)} is successful.", "data" to mapOf("details" to record))
    }

    route("GET", "api/recharge/electricity/offices") { call ->
        account(call)
        mapOf("success" to true, "message" to "", "data" to mapOf("offices" to ref["electricity_offices"]))
    }

    // The bill of an SC number at an office (service_code is the office code), for its customer id
    route("POST", "api/recharge/nepal/electricity/bill/query") { call ->
        val account = account(call)
        val p = provider(call)
        val office = call.need("service_code")
        if (ref.getAsJsonArray("electricity_offices").objects().none { it.str("office_code") == office })
            throw HttpError(422, "The selected office is invalid.")
        val sc = call.need("sc_number")
        val customerId = call.need("customer_id")
        val bill = ref.getAsJsonObject("bill_accounts")[office]?.asJsonObject?.get(sc)?.asJsonObject
            ?.takeIf { it.str("customer_id") == customerId }
            ?: throw HttpError(404, "No bill found for SC number $sc and customer ID $customerId.")
        val billNumber = "EB" + (System.nanoTime() % 100000000)
        val refStan = remember(BillCheck(account, p.str("id"), customerId, billNumber, bill.str("amount").toDouble(), scNumber = sc))
        mapOf("success" to true, "message" to "", "data" to mapOf("bill_number" to billNumber, "DueDate" to bill.str("due_date"),
            "Amount" to bill.str("amount"), "name" to bill.str("name"), "RefStan" to refStan, "customer_id" to customerId,
            "sc_number" to sc, "category_id" to p.str("category_id"), "service_provider_id" to p.str("id"), "service_code" to office))
    }

    route("POST", "api/recharge/nepal/electricity/pay") { call ->
        val account = account(call)
        val p = provider(call)
        val pending = pending(call, account, p)
        if (pending.scNumber != call.need("sc_number")) throw HttpError(422, "Invalid or expired reference. Please check the bill again.")
        if (amount(call, "bill_amount") != pending.amount) throw HttpError(422, "The bill amount does not match the bill.")
        val amount = amount(call)
        if (amount != pending.amount) throw HttpError(422, "The amount must be NPR ${money(pending.amount)}.")
        checkBalanceSource(call)
        val record = payNepal(account, p, pending.customerId, amount, pending.billNumber)
        book.pending.remove(call.need("RefStan"))
        mapOf("success" to true, "message" to "Electricity bill of NPR ${money(amount)} paid.", "data" to mapOf("details" to record))
    }

    // India: the operators are the providers of category 8, their circles those of the first one
    val operators = providers.filter { it.str("category_id") == "8" }
    val circles = operators.first().getAsJsonArray("circle").objects().map { it.str("circle") }
    fun operator(code: String) = operators.firstOrNull { it.str("company_code") == code }
        ?: throw HttpError(422, "The selected operator is invalid.")
    fun indianMobile(number: String) {
        if (!number.matches(Regex("[6-9]\\d{9}"))) throw HttpError(422, "$number is not a valid mobile number.")
    }

    route("POST", "api/indian-recharge/auto/operator") { call ->
        account(call)
        val mobile = call.need("mobile")
        indianMobile(mobile)
        val series = ref.getAsJsonObject("indian_number_series")[mobile.take(4)]?.asJsonObject
            ?: throw HttpError(404, "Operator not found for $mobile.")
        mapOf("success" to true, "message" to "", "data" to mapOf("operator" to series.str("operator"),
            "circle" to series.str("circle"), "status" to "1", "message" to "Operator found."))
    }

    route("POST", "api/indian-recharge/get/plans") { call ->
        account(call)
        val code = operator(call.need("operator")).str("company_code")
        if (call.need("circle") !in circles) throw HttpError(422, "The selected circle is invalid.")
        val plans = ref.getAsJsonObject("indian_plans")[code]?.asJsonObject?.get(call.need("type")) ?: JsonArray()
        mapOf("success" to true, "message" to "", "data" to plans)
    }

    route("POST", "api/indian-recharge/get/offers") { call ->
        account(call)
        val mobile = call.need("mobile")
        indianMobile(mobile)
        val offers = ref.getAsJsonObject("indian_offers")[operator(call.need("operator")).str("company_code")] ?: JsonArray()
        mapOf("success" to true, "message" to "", "data" to mapOf("ERROR" to "0", "STATUS" to "1", "MOBILENO" to mobile, "RDATA" to offers))
    }

    // Prepaid by number (category 8, with its circle) or a DTH/postpaid provider within its plan's limits
    route("POST", "api/indian-recharge/pay") { call ->
        val account = account(call)
        val p = provider(call)
        if (p.str("currency") != "INR") throw HttpError(422, "This provider is not an Indian recharge.")
        val number = call.need("customer_id")
        if (p.str("category_id") == "8") {
            indianMobile(number)
            if (call.need("circle") !in circles) throw HttpError(422, "The selected circle is invalid.")
        }
        val amount = amount(call)
        p.getAsJsonArray("plans").objects().firstOrNull()?.let {
            val min = it.str("min").toDoubleOrNull()
            val max = it.str("max").toDoubleOrNull()
            if ((min != null && amount < min) || (max != null && amount > max)) throw HttpError(422, "Amount should be $min to $max.")
        }
        checkBalanceSource(call)
        val fee = amount * feePercent() / 100
        val id = (book.indian.size + 1).toString()
        val record = mutableMapOf<String, Any?>("id" to id, "user_id" to account.user["id"], "category_id" to p.str("category_id"),
            "service_provider_id" to p.str("id"), "customer_id" to number, "amount" to money(amount),
            "operator_code" to p.str("company_code"), "txnid" to UUID.randomUUID().toString().take(13).replace("-", "").uppercase(),
            "order_id" to "IN%06d".format(id.toInt()), "status" to "success", "paid_via" to "remit_balance",
            "created_at" to state.now(), "updated_at" to state.now(), "admin_commission" to fee, "invoice_url" to "",
            "category" to categories.firstOrNull { it.str("id") == p.str("category_id") }, "service_provider" to p)
        state.move(account, "debit", amount + fee, "filter" to "recharge", "recharge_id" to id,
            "recharge" to record + ("phone" to number), "description" to "${p.str("provider_name")} INR ${money(amount)} for $number")
        book.indian.add(record)
        mapOf("success" to true, "message" to "Recharge of INR ${money(amount)} to $number is successful.",
            "data" to mapOf("recharge" to record))
    }

    // Newest first, ten a page; "total" is the number of pages, as the history screen compares it with the page
    route("POST", "api/indian-recharge/history") { call ->
        val rows = mine(book.indian, account(call), call).reversed()
        val page = call.query["page"]?.toIntOrNull() ?: 1
        mapOf("success" to true, "message" to "", "data" to mapOf("current_page" to page, "total" to maxOf(1, (rows.size + 9) / 10),
            "data" to rows.drop((page - 1) * 10).take(10)))
    }
}
