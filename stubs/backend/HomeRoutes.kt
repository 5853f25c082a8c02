/*
 * Stand-in backend, home and wallet paths (part of Backend.kt's server): the home dashboard,
 * notices, service providers, notifications, user search, the wallet limit, transfers between
 * users and the wallet and recharge histories. Banners, categories, notices and providers come from
 * data.json ("home", "providers"); balances and histories from State's ledger, which every area's
 * payments go through.
 */
package backend

import com.google.gson.JsonObject

private fun JsonObject.active(key: String) = getAsJsonArray(key).map { it.asJsonObject }
    .filter { it["status"].asString == "active" }.sortedBy { it["position"]?.asInt ?: 0 }

fun Backend.homeRoutes() {
    val home = data.getAsJsonObject("home")
    val providers = data.getAsJsonArray("providers").map { it.asJsonObject }

    route("GET", "api/user/home/data") { call ->
        val banners = home.active("banners")
        mapOf("success" to true, "message" to "", "data" to mapOf(
            "user" to account(call).user,
            "top_banners" to banners.filter { it["placement"].asString == "top" },
            "bottom_banners" to banners.filter { it["placement"].asString == "bottom" },
            "categories" to home.active("categories"),
            "refer_and_earn" to home["refer_and_earn"], "processing_fees" to home["processing_fees"]))
    }

    route("GET", "api/active-notice") { call ->
        account(call)
        mapOf("success" to true, "message" to "", "data" to mapOf("task" to home.active("notices")))
    }

    route("POST", "api/user/service/providers") { call ->
        account(call)
        val id = call.need("category_id")
        if (home.getAsJsonArray("categories").none { it.asJsonObject["id"].asString == id })
            throw HttpError(404, "Category not found.")
        mapOf("success" to true, "message" to "", "data" to mapOf("providers" to
            providers.filter { it["category_id"].asString == id && it["status"].asString == "active" }))
    }

    // Each wallet move of the user is a notification; paging comes in the "page" and "limit" headers
    route("GET", "api/user/all/notifications") { call ->
        val account = account(call)
        val page = call.headers.getFirst("page")?.toIntOrNull() ?: 1
        val limit = call.headers.getFirst("limit")?.toIntOrNull()?.takeIf { it > 0 } ?: PAGE_SIZE
        val rows = state.walletLog.filter { it["user_id"] == account.user["id"] }.map {
            mapOf("id" to it["id"], "user_id" to it["user_id"], "status" to "unread",
                "title" to (if (it["type"] == "credit") "Credited INR " else "Debited INR ") + it["amount"],
                "text" to it["description"], "created_at" to it["created_at"], "updated_at" to it["updated_at"])
        }
        mapOf("success" to true, "message" to "", "data" to mapOf("notifications" to page(rows, page, limit)))
    }

    // Verified users other than the caller whose name or mobile contains the keyword
    route("POST", "api/search/users") { call ->
        val me = account(call)
        val keyword = call.need("keyword").lowercase()
        val users = state.accounts.values.filter { it !== me && it.user["mobile_verified"] == "yes" }
            .map { it.user }.filter { u -> listOf("name", "mobile").any { (u[it] as String?)?.lowercase()?.contains(keyword) == true } }
        mapOf("success" to true, "message" to "", "data" to mapOf("users" to users))
    }

    route("GET", "api/user/get/wallet/limit") { call ->
        val limits = home.getAsJsonObject("wallet_limit")
        mapOf("success" to true, "message" to "", "wallet_balance" to account(call).user["remit_balance"],
            "max_amount" to limits["max_amount"].asString, "max_wallet_balance" to limits["max_wallet_balance"].asString)
    }

    // "id" is the receiver's mobile and "user_id" the receiver's id, as the send-money screen fills them
    route("POST", "api/user/transfer/amount") { call ->
        val sender = account(call)
        val receiver = state.accounts[call.need("id")]?.takeIf { it.user["mobile_verified"] == "yes" }
            ?: throw HttpError(404, "No user is registered with this number.")
        val userId = call.text("user_id")
        if (!userId.isNullOrEmpty() && userId != receiver.user["id"]) throw HttpError(422, "The receiver does not match this number.")
        if (receiver === sender) throw HttpError(422, "You can not transfer money to yourself.")
        if (call.need("transfer_from") != "remit_balance") throw HttpError(422, "The selected transfer from is invalid.")
        val amount = call.need("amount").toDoubleOrNull()?.takeIf { it > 0 } ?: throw HttpError(422, "The amount must be a positive number.")
        val transferId = (state.walletLog.size + 1).toString()
        val note = " (${call.text("purpose")}: ${call.text("remarks")})"
        val debit = state.move(sender, "debit", amount, "filter" to "transfer", "money_transfer_id" to transferId,
            "description" to "Sent to ${receiver.user["name"]} ${receiver.user["mobile"]}$note")
        state.move(receiver, "credit", amount, "filter" to "transfer", "money_transfer_id" to transferId,
            "description" to "Received from ${sender.user["name"]} ${sender.user["mobile"]}$note")
        mapOf("success" to true, "message" to "INR ${debit["amount"]} sent to ${receiver.user["name"]}.",
            "data" to mapOf("details" to mapOf("id" to transferId, "user_id" to sender.user["id"], "amount" to debit["amount"],
                "description" to debit["description"], "status" to "success", "created_at" to debit["created_at"])))
    }

    route("POST", "api/user/wallet/history") { call ->
        val rows = mine(state.walletLog, account(call), call)
        mapOf("success" to true, "message" to "", "data" to page(rows, call.text("page")?.toIntOrNull() ?: 1))
    }

    // Recharges carry their category and provider as the history rows and the detail read them
    route("POST", "api/user/recharge/history") { call ->
        val rows = mine(state.recharges, account(call), call).map { r ->
            r + mapOf("category" to (r["category"] ?: home.getAsJsonArray("categories").map { it.asJsonObject }
                .firstOrNull { it["id"].asString == r["category_id"] }),
                "service_provider" to (r["service_provider"] ?: providers.firstOrNull { it["id"].asString == r["service_provider_id"] }))
        }
        mapOf("success" to true, "message" to "", "data" to page(rows, call.text("page")?.toIntOrNull() ?: 1))
    }
}
