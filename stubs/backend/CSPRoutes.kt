/*
 * Stand-in backend, agent (CSP) registration paths (part of Backend.kt's server): the signed-in
 * user's registration as a customer service point, its document list (one row per document type of
 * data.json's "csp_document_type"), single document uploads and the final submission of the
 * documents. The registration gives the user a CSP code that waits for approval.
 */
package backend

import com.google.gson.JsonObject
import java.util.Collections
import java.util.WeakHashMap

private const val CSP = "api/remittance/ime-forex"

private class Agent(val code: String, var request: JsonObject, val documents: List<MutableMap<String, Any?>>) {
    var submitted = false
}

private val agentsByBackend = Collections.synchronizedMap(WeakHashMap<Backend, HashMap<String, Agent>>())

/** Registered agents by user id. */
private val Backend.agents get() = agentsByBackend.getOrPut(this) { HashMap() }

/** What the screens require, ids of the picked options included. */
private val REQUIRED = listOf(
    "mobile_number", "cspname", "registration_type", "registration_number", "business_type", "pan_number",
    "house_number", "road_name", "city", "pin_code", "country", "state", "district", "address_proof_type",
    "contact_person_name", "bank", "bank_account_type", "bank_account_number", "ifsc", "device",
    "connectivity_type", "provider", "start_time", "end_time", "owners_name", "owners_gender", "owners_dob",
    "owners_father_name", "owners_mobile_number", "owners_pan_card", "owners_id_type", "owners_id_number",
    "owners_country", "owners_state", "owners_district", "owners_city", "owners_pin_code",
    "owners_address_prrof_type", "owners_qualification", "owners_institute_name", "owners_date_of_passed"
)

/** The signed-in user's registration and its documents, for reading back; null if there is none. */
fun Backend.cspRegistration(userId: String): Pair<JsonObject, List<Map<String, Any?>>>? =
    agents[userId]?.let { it.request to it.documents }

fun Backend.cspRoutes() {

    fun agent(call: Call): Agent = agents[account(call).user["id"].toString()]
        ?: throw HttpError(404, "No CSP registration found for this user.")

    // A new registration, or a change to one whose documents are not submitted yet
    route("POST", "$CSP/csp-registration") { call ->
        val account = account(call)
        val userId = account.user["id"].toString()
        if (call.need("user_id") != userId) throw HttpError(403, "The user_id does not belong to the signed-in user.")
        REQUIRED.forEach { call.need(it) }
        if (call.text("has_week_off") == "Y") call.need("off_day")
        if (!Regex("\\d{10}").matches(call.need("mobile_number"))) throw HttpError(422, "The mobile number must be 10 digits.")
        val known = agents[userId]
        if (known?.submitted == true) throw HttpError(422, "The CSP registration has already been submitted.")
        val agent = known?.also { it.request = call.body } ?: Agent("CSP" + state.nextId(), call.body,
            data["csp_document_type"].asJsonArray.map {
                val type = it.asJsonObject
                mutableMapOf<String, Any?>(
                    "id" to state.nextId(), "document_id" to type["option_id"].asString,
                    "is_required" to type["is_required"].asString, "file_path" to "", "image" to "",
                    "status" to "Pending", "reference_id" to "", "user_id" to userId,
                    "created_at" to state.now(), "updated_at" to state.now(),
                    "document" to mapOf("id" to type["option_id"].asString, "filter" to type["filter"].asString,
                        "option_id" to type["option_id"].asString, "value" to type["value"].asString, "updated_at" to state.now())
                )
            }
        ).also { agents[userId] = it }
        agent.documents.forEach { it["csp_code"] = agent.code }
        account.user["csp_code"] = agent.code
        account.user["cspcode_approved"] = "no"
        mapOf("success" to true, "message" to "CSP registration received. Please upload your documents.",
            "data" to mapOf("csp_code" to agent.code, "user_id" to userId, "status" to "Pending"))
    }

    route("GET", "$CSP/csp/documents/list") { call ->
        mapOf("success" to true, "message" to "", "data" to agent(call).documents)
    }

    // document_id names the row of the list; the file comes in the part "file"
    route("POST", "$CSP/csp/single/document/upload") { call ->
        val agent = agent(call)
        if (agent.submitted) throw HttpError(422, "The documents have already been submitted.")
        val row = agent.documents.find { it["id"] == call.need("document_id") } ?: throw HttpError(422, "Unknown document.")
        val name = call.files["file"] ?: throw HttpError(422, "The file field is required.")
        if (!Regex(".+\\.(jpe?g|png|pdf)", RegexOption.IGNORE_CASE).matches(name))
            throw HttpError(422, "The file must be a file of type: jpg, jpeg, png, pdf.")
        row["file_path"] = "/storage/csp/${row["user_id"]}/${row["id"]}-$name"
        row["status"] = "Uploaded"
        row["updated_at"] = state.now()
        mapOf("success" to true, "message" to "Document uploaded.", "data" to agent.documents)
    }

    // Submits the documents once every required one has a file
    route("POST", "$CSP/csp/documents/upload") { call ->
        val agent = agent(call)
        if (call.need("mobile_number") != agent.request["mobile_number"].asString)
            throw HttpError(422, "The mobile number does not match the CSP registration.")
        agent.documents.firstOrNull { it["is_required"] == "Yes" && it["file_path"] == "" }?.let {
            throw HttpError(422, "${(it["document"] as Map<*, *>)["value"]} is required.")
        }
        agent.submitted = true
        agent.documents.forEach { it["status"] = "Submitted" }
        mapOf("success" to true, "message" to "Documents submitted for approval.",
            "data" to mapOf("csp_code" to agent.code, "status" to "Submitted"))
    }
}
