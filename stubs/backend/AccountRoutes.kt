/*
 * Stand-in backend, account paths (part of Backend.kt's server): app settings, mobile check,
 * registration with OTP, OTP verification, login and logout, forgotten and changed passwords, the
 * MPIN and the profile update.
 */
package backend

import java.util.WeakHashMap

/** The MPIN of each account that has created one; only the server knows it. */
private val mpins = WeakHashMap<Account, String>()

/** The verified account of a mobile number, as the forgotten-password paths look it up. */
private fun Backend.registered(mobile: String): Account =
    state.accounts[mobile]?.takeIf { it.user["mobile_verified"] == "yes" }
        ?: throw HttpError(404, "This mobile number is not registered.")

fun Backend.accountRoutes() {

    route("GET", "api/app-setting") {
        mapOf("success" to true, "message" to "", "data" to data["settings"])
    }

    // success means the number is free to register
    route("POST", "api/checkmobile") { call ->
        val mobile = call.need("mobile")
        val free = state.accounts[mobile]?.user?.get("mobile_verified") != "yes"
        mapOf("success" to free, "message" to if (free) "Mobile number is not registered." else "Mobile number is already registered.")
    }

    // Creates the account (or renews an unverified one) and issues the OTP and a token to verify it with
    route("POST", "api/register2") { call ->
        val mobile = call.need("mobile")
        val password = call.need("password")
        val name = call.need("name")
        val known = state.accounts[mobile]
        if (known?.user?.get("mobile_verified") == "yes") throw HttpError(422, "The mobile has already been taken.")
        val id = known?.user?.get("id") as String? ?: state.nextId()
        val user = mutableMapOf<String, Any?>(
            "id" to id, "name" to name, "email" to call.text("email"), "mobile" to mobile,
            "mobile_verified" to "no", "referal_code" to "DS$id", "referer" to call.text("referer"),
            "mpin_enabled" to "no", "wrong_mpin_count" to 0, "role" to "user", "user_type" to "user",
            "status" to "active", "wallet_balance" to "0", "remit_balance" to "0", "ime_registered" to "no",
            "proof_type" to (call.text("id_type") ?: call.text("proof_type")),
            "profile_pic" to call.files["profile_pic"],
            "license_front" to (call.files["id_front"] ?: call.files["license_front"]),
            "license_back" to (call.files["id_back"] ?: call.files["license_back"]),
            "country" to call.text("country"), "state" to call.text("state"), "district" to call.text("district"),
            "city" to call.text("city"), "pincode" to call.text("pincode"), "address" to call.text("address"),
            "allow_login" to "yes", "created_at" to (known?.user?.get("created_at") ?: state.now()), "updated_at" to state.now()
        )
        val account = Account(password, user).also { state.accounts[mobile] = it }
        account.otp = state.newOtp()
        mapOf("otp" to account.otp, "success" to true, "message" to "OTP sent to $mobile.",
            "data" to mapOf("token" to state.issueToken(account), "user" to user))
    }

    route("POST", "api/user/verify/otp") { call ->
        val account = account(call)
        if (call.need("otp") != account.otp) throw HttpError(422, "Invalid OTP.")
        account.otp = null
        account.user["mobile_verified"] = "yes"
        account.user["updated_at"] = state.now()
        mapOf("success" to true, "message" to "Mobile number verified.", "data" to account.user)
    }

    route("POST", "api/login") { call ->
        val account = state.accounts[call.need("mobile")]
        if (account == null || account.password != call.need("password"))
            throw HttpError(401, "Invalid mobile number or password.")
        if (account.user["mobile_verified"] != "yes") throw HttpError(403, "Please verify your mobile number first.")
        mapOf("success" to true, "message" to "Login successful.",
            "data" to mapOf("token" to state.issueToken(account), "user" to account.user))
    }

    route("GET", "api/logout") { call ->
        account(call)
        state.tokens.remove(token(call))
        mapOf("success" to true, "message" to "Logged out.")
    }

    // Sends an OTP to a registered number to reset its password with
    route("POST", "api/forgot/password") { call ->
        val mobile = call.need("mobile")
        val account = registered(mobile)
        account.otp = state.newOtp()
        mapOf("success" to true, "message" to "OTP sent to $mobile.",
            "data" to mapOf("otp" to account.otp, "mobile" to mobile))
    }

    route("POST", "api/forgot/password/update") { call ->
        val account = registered(call.need("mobile"))
        if (account.otp == null || call.need("otp") != account.otp) throw HttpError(422, "Invalid OTP.")
        account.password = call.need("password")
        account.otp = null
        account.user["updated_at"] = state.now()
        mapOf("success" to true, "message" to "Password updated successfully.")
    }

    route("POST", "api/password/change") { call ->
        val account = account(call)
        if (call.need("old_password") != account.password) throw HttpError(422, "Old password is incorrect.")
        account.password = call.need("new_password")
        account.user["updated_at"] = state.now()
        mapOf("success" to true, "message" to "Password changed successfully.")
    }

    route("POST", "api/user/create/mpin") { call ->
        val account = account(call)
        val mpin = call.need("mpin")
        if (!mpin.matches(Regex("\\d{4}"))) throw HttpError(422, "The mpin must be 4 digits.")
        mpins[account] = mpin
        account.user["mpin_enabled"] = "yes"
        account.user["wrong_mpin_count"] = 0
        mapOf("success" to true, "message" to "MPIN created successfully.")
    }

    route("POST", "api/user/verify/mpin") { call ->
        val account = account(call)
        val mpin = mpins[account] ?: throw HttpError(422, "Please create your MPIN first.")
        if (call.need("mpin") != mpin) {
            account.user["wrong_mpin_count"] = (account.user["wrong_mpin_count"] as Int? ?: 0) + 1
            throw HttpError(422, "Invalid MPIN.")
        }
        account.user["wrong_mpin_count"] = 0
        mapOf("success" to true, "message" to "MPIN verified.")
    }

    // Name and email always, pictures only when sent; new ID-proof pictures, or any update of a
    // temporary login, put the account back under review ("pending")
    route("POST", "api/user/update/profile") { call ->
        val account = account(call)
        val user = account.user
        call.text("name")?.let { if (it.isBlank()) throw HttpError(422, "The name field is required.") else user["name"] = it }
        call.text("email")?.let { user["email"] = it }
        listOf("profile_pic", "license_front", "license_back").forEach { part -> call.files[part]?.let { user[part] = it } }
        if (user["status"] == "temp_login" || "license_front" in call.files || "license_back" in call.files)
            user["status"] = "pending"
        user["updated_at"] = state.now()
        mapOf("success" to true, "message" to "Profile updated successfully.", "data" to mapOf("user" to user))
    }
}
