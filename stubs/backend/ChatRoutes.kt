/*
 * Stand-in backend, chat with the admin, commission report and bus booking paths (part of
 * Backend.kt's server).
 * - Chat: each user's conversation with the admin (data.json's "chat_admin"); a sent message (text
 *   and an optional photo) is kept and pushed, as the real server does, on the socket.io event
 *   "fox_<user id>" through a netty-socketio server (Backend.socketUrl, started on first use; the
 *   app's AppConstants.socketUrl reads the system property socket.url, which points at it).
 * - Commission report: a PDF (written with PDFBox) of the commissions recorded with the user's
 *   recharges and bill payments (State.recharges) in the asked date range, served by a link.
 * - Bus booking: the travel request is kept; booking itself is not offered yet.
 */
package backend

import com.corundumstudio.socketio.Configuration
import com.corundumstudio.socketio.SocketIOServer
import com.google.gson.Gson
import java.io.ByteArrayOutputStream
import java.net.ServerSocket
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Collections
import java.util.UUID
import java.util.WeakHashMap
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts

private class ChatArea {
    /** Messages of every conversation, oldest first, shaped like the app's Chatdata. */
    val messages = ArrayList<MutableMap<String, Any?>>()
    val reports = HashMap<String, ByteArray>()
    val bookings = ArrayList<MutableMap<String, Any?>>()
    var socket: SocketIOServer? = null
}

private val chatByBackend = Collections.synchronizedMap(WeakHashMap<Backend, ChatArea>())
private val Backend.chat get() = chatByBackend.getOrPut(this) { ChatArea() }

/** The socket.io server's URL, started on a free port on first use. */
val Backend.socketUrl: String
    get() = synchronized(chat) {
        val server = chat.socket ?: SocketIOServer(Configuration().apply {
            hostname = "127.0.0.1"
            port = ServerSocket(0).use { it.localPort }
        }).also { it.start(); chat.socket = it }
        "http://127.0.0.1:${server.configuration.port}"
    }

/** The fields a chat row shows of its sender or receiver. */
private fun person(user: Map<String, Any?>) = user.filterKeys { it in setOf("id", "name", "mobile", "profile_pic", "role") }

/** Lines in Helvetica of this size, 40 to a page (US Letter, PDPage's default), as many pages as they need. */
fun pdf(lines: List<String>, size: Float = 11f): ByteArray = PDDocument().use { doc ->
    lines.chunked(40).ifEmpty { listOf(emptyList()) }.forEach { chunk ->
        val page = PDPage().also { doc.addPage(it) }
        PDPageContentStream(doc, page).use { text ->
            text.beginText()
            text.setFont(PDType1Font(Standard14Fonts.FontName.HELVETICA), size)
            text.setLeading(size + 6)
            text.newLineAtOffset(50f, 740f)
            chunk.forEach { text.showText(it); text.newLine() }
            text.endText()
        }
    }
    ByteArrayOutputStream().also { doc.save(it) }.toByteArray()
}

fun Backend.chatRoutes() {
    @Suppress("UNCHECKED_CAST")
    val admin = Gson().fromJson(data["chat_admin"], Map::class.java) as Map<String, Any?>

    fun conversation(userId: Any?) = chat.messages.filter { it["room_id"] == "room_$userId" }

    route("POST", "api/chat/single") { call ->
        val history = conversation(account(call).user["id"])
        mapOf("success" to true, "message" to "", "data" to mapOf("chat" to history.lastOrNull(), "history" to history))
    }

    route("POST", "api/chat/send/message") { call ->
        val user = account(call).user
        val message = call.text("message")?.trim() ?: ""
        val file = call.files["file"]?.takeIf { it.isNotBlank() }
        if (message.isEmpty() && file == null) throw HttpError(422, "The message field is required.")
        val row = mutableMapOf<String, Any?>("id" to (chat.messages.size + 1).toString(), "status" to "unread",
            "sender" to person(user), "receiver" to person(admin), "room_id" to "room_${user["id"]}",
            "message" to message, "file" to (file?.let { "/uploads/chat/$it" } ?: ""),
            "created_at" to state.now(), "updated_at" to state.now(), "deleted_by" to "", "deleted_at" to "")
        chat.messages.add(row)
        chat.socket?.broadcastOperations?.sendEvent("fox_${user["id"]}", mapOf("data" to row))
        mapOf("success" to true, "message" to "Message sent.",
            "data" to mapOf("chat" to row, "history" to conversation(user["id"])))
    }

    // The link needs no token, as the download manager fetches it: its key is known to this user alone
    route("POST", "api/user/usercommissionreports") { call ->
        val user = account(call).user
        val from = call.date("start_date")
        val to = call.date("end_date")
        if (from != null && to != null && from.isAfter(to)) throw HttpError(422, "The start date must be before the end date.")
        val rows = state.recharges.filter { it["user_id"] == user["id"] }.within(from, to)
        fun number(v: Any?) = v.toString().toDoubleOrNull() ?: 0.0
        val total = rows.sumOf { number(it["admin_commission"]) }
        val key = UUID.randomUUID().toString().replace("-", "")
        chat.reports[key] = pdf(listOf("Commission report", "${user["name"]} (${user["mobile"]})",
            "Period: ${from ?: "start"} to ${to ?: LocalDate.now()}", "Generated: ${state.now()}", "",
            "Date | Order | Number | Amount | Commission | Status") +
            rows.map { "${it["created_at"]} | ${it["order_id"]} | ${it["phone"]} | ${money(number(it["amount"]))} | " +
                "${money(number(it["admin_commission"]))} | ${it["status"]}" } +
            listOf("", if (rows.isEmpty()) "No commission in this period." else "Total commission: ${money(total)}"))
        mapOf("success" to true, "message" to "", "data" to mapOf("details" to "${baseUrl}reports/commission?key=$key"))
    }

    route("GET", "reports/commission") { call ->
        Raw("application/pdf", chat.reports[call.query["key"]] ?: throw HttpError(404, "Report not found."))
    }

    // "date" is the travel day and time, "yyyy-MM-dd HH:mm"
    route("POST", "api/user/bus-booking") { call ->
        val user = account(call).user
        val from = call.need("from")
        val destination = call.need("destination")
        val date = runCatching { LocalDateTime.parse(call.need("date"), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")) }
            .getOrElse { throw HttpError(422, "The date is not a valid date and time.") }
        if (from == destination) throw HttpError(422, "The destination must differ from the start.")
        if (date.isBefore(LocalDateTime.now())) throw HttpError(422, "The travel time must be in the future.")
        chat.bookings.add(mutableMapOf("id" to (chat.bookings.size + 1).toString(), "user_id" to user["id"],
            "from" to from, "destination" to destination, "date" to call.need("date"), "status" to "requested",
            "created_at" to state.now()))
        mapOf("success" to true, "message" to "Your bus booking request is received.")
    }
}
