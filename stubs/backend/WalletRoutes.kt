/*
 * Stand-in backend, add-money paths (part of Backend.kt's server): deposit requests by cash/UPI-QR,
 * cheque and RTGS/NEFT with their receipt image, online top-ups after a Razorpay checkout, editing
 * and cancelling a request, and the add-money history. Requests wait for the admin's approval, which
 * has no path here, so none of them credits the wallet: they stay "pending" until the user changes
 * ("modified") or cancels ("cancelled") them.
 *
 * It also stands in for Razorpay's order API (POST v1/orders; AppConstants.RAZORPAY_ORDER_ID_URL
 * reads the system property razorpay.order.url, which points here). Razorpay is a billing service
 * and nothing pays here: an order stays "created" with nothing paid, so an online top-up is
 * recorded as a pending request and credits nothing.
 */
package backend

import java.time.Instant
import java.time.LocalDate
import java.util.Collections
import java.util.UUID
import java.util.WeakHashMap

private class Wallets {
    /** Add-money requests of every user, oldest first, shaped like the app's AddMoneyDetails. */
    val requests = ArrayList<MutableMap<String, Any?>>()
    val orders = HashMap<String, MutableMap<String, Any?>>()
    /** What the app reported of each checkout (api/razorpay/afterpayment), by user id. */
    val checkoutReports = HashMap<String, MutableList<Any?>>()
}

private val walletsByBackend = Collections.synchronizedMap(WeakHashMap<Backend, Wallets>())
private val Backend.wallets get() = walletsByBackend.getOrPut(this) { Wallets() }

private fun Call.amount(): Double =
    need("amount").toDoubleOrNull()?.takeIf { it > 0 } ?: throw HttpError(422, "The amount must be a positive number.")

fun Backend.walletRoutes() {

    fun request(call: Call): MutableMap<String, Any?> {
        val userId = account(call).user["id"]
        val request = wallets.requests.firstOrNull { it["id"] == call.need("addmoney_id") && it["user_id"] == userId }
            ?: throw HttpError(404, "Add money request not found.")
        if (request["deposit_via"] == "internet_banking") throw HttpError(422, "An online payment can not be changed.")
        if (request["status"] != "pending" && request["status"] != "modified")
            throw HttpError(422, "This request is already ${request["status"]}.")
        return request
    }

    /** The reference each way of paying needs, with the bank it was paid from where there is one. */
    fun reference(call: Call, via: String): String? = when (via) {
        "cheque" -> call.need("cheque_number").also { call.need("bank_name") }
        "paid_online" -> call.need("utr_number").also { call.need("bank_name") }
        else -> call.text("reciept_number")
    }

    // Razorpay's order API: amounts in paise, an order that waits to be paid
    route("POST", "v1/orders") { call ->
        val amount = call.need("amount").toDoubleOrNull()?.takeIf { it >= 100 && it % 1 == 0.0 }?.toLong()
            ?: throw HttpError(400, "The amount must be at least INR 1.00 in paise.")
        if (call.need("currency") != "INR") throw HttpError(400, "Currency is not supported.")
        val id = "order_" + UUID.randomUUID().toString().replace("-", "").take(14)
        val order = mutableMapOf<String, Any?>("id" to id, "entity" to "order", "amount" to amount, "amount_paid" to 0,
            "amount_due" to amount, "currency" to "INR", "receipt" to call.text("receipt"), "status" to "created",
            "attempts" to 0, "notes" to call.body["notes"], "created_at" to Instant.now().epochSecond)
        wallets.orders[id] = order
        order
    }

    route("POST", "api/razorpay/afterpayment") { call ->
        val account = account(call)
        val report = call.body["data"] ?: throw HttpError(422, "The data field is required.")
        wallets.checkoutReports.getOrPut(account.user["id"].toString()) { ArrayList() }.add(report)
        mapOf("success" to true, "message" to "Payment status recorded.")
    }

    // Multipart with the receipt image (cash, cheque, RTGS) or JSON after an online checkout
    route("POST", "api/user/add/money") { call ->
        val account = account(call)
        val amount = call.amount()
        val via = call.need("deposit_via")
        val request = mutableMapOf<String, Any?>("id" to (wallets.requests.size + 1).toString(),
            "user_id" to account.user["id"], "deposit_via" to via, "amount" to money(amount),
            "bank_name" to (call.text("bank_name") ?: ""), "description" to "", "image" to "", "status" to "pending",
            "deposit_date" to (call.date("deposit_date") ?: LocalDate.now()).toString(),
            "created_at" to state.now(), "updated_at" to state.now())
        val message = when (via) {
            "internet_banking" -> {
                val order = wallets.orders[call.need("order_id")] ?: throw HttpError(422, "The order id is invalid.")
                if ((order["amount"] as Long) != Math.round(amount * 100)) throw HttpError(422, "The amount does not match the order.")
                if (wallets.requests.any { it["order_id"] == order["id"] }) throw HttpError(422, "This order is already recorded.")
                request += mapOf("order_id" to order["id"], "transaction_id" to call.need("transaction_id"),
                    "reciept_number" to call.need("transaction_id"))
                // Nothing is paid on the order, so the money waits for a payment confirmation
                "Your payment is awaiting confirmation; the request is pending."
            }
            "cash", "cheque", "paid_online" -> {
                val image = call.files["image"]?.takeIf { it.isNotBlank() } ?: throw HttpError(422, "The image field is required.")
                val ref = reference(call, via)
                request += mapOf("image" to "/uploads/add_money/$image", "reciept_number" to (ref ?: ""))
                if (via == "cheque") request["cheque_number"] = ref
                if (via == "paid_online") request["utr_number"] = ref
                "Your add money request is submitted and pending approval."
            }
            else -> throw HttpError(422, "The selected deposit via is invalid.")
        }
        wallets.requests.add(request)
        mapOf("success" to true, "message" to message, "data" to mapOf("details" to request))
    }

    // Multipart when a new receipt image comes, JSON without
    route("POST", "api/user/modify/add/money/request") { call ->
        val request = request(call)
        val via = call.text("deposit_via")?.takeIf { it.isNotBlank() } ?: request["deposit_via"] as String
        if (via != request["deposit_via"]) throw HttpError(422, "The deposit via of a request can not be changed.")
        request["amount"] = money(call.amount())
        call.date("deposit_date")?.let { request["deposit_date"] = it.toString() }
        call.text("bank_name")?.let { request["bank_name"] = it }
        call.text("reciept_number")?.let { ref ->
            request["reciept_number"] = ref
            if (via == "cheque") request["cheque_number"] = ref
            if (via == "paid_online") request["utr_number"] = ref
        }
        call.files["image"]?.takeIf { it.isNotBlank() }?.let { request["image"] = "/uploads/add_money/$it" }
        request["description"] = call.text("description") ?: ""
        request["status"] = "modified"
        request["updated_at"] = state.now()
        mapOf("success" to true, "message" to "Your add money request is updated.", "data" to mapOf("details" to request))
    }

    route("POST", "api/user/cancel/add/money/request") { call ->
        val request = request(call)
        request["status"] = "cancelled"
        request["updated_at"] = state.now()
        mapOf("success" to true, "message" to "Your add money request is cancelled.")
    }

    // Newest first, ten a page, optionally within start_date..end_date (yyyy-MM-dd) of created_at
    route("POST", "api/user/add/money/history") { call ->
        val rows = mine(wallets.requests, account(call), call).reversed()
        val page = call.text("page")?.toDoubleOrNull()?.toInt()?.coerceAtLeast(1) ?: 1
        mapOf("success" to true, "message" to "", "data" to mapOf("current_page" to page,
            "last_page" to maxOf(1, (rows.size + PAGE_SIZE - 1) / PAGE_SIZE), "per_page" to PAGE_SIZE,
            "first_page_url" to "${baseUrl}api/user/add/money/history?page=1",
            "data" to rows.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE)))
    }
}
