/*
 * Stand-in for the app's REST backend (the host MyApi talks to, AppConstants.API_BASE_URL), which
 * can't be had. A small HTTP server on 127.0.0.1 that keeps its state in memory (accounts with
 * passwords, the OTPs and tokens it issues, balances) and reads reference data from data.json
 * beside this file. Replies are shaped like the app's data/responses classes; an error is a non-2xx
 * status with {"success":false,"message":...}, which SafeApiRequest turns into an ApiException.
 * Each area registers one handler per path in its own file (AccountRoutes.kt, ...).
 */
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.time.LocalDate
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import kotlin.text.Charsets.ISO_8859_1
import kotlin.text.Charsets.UTF_8

/** A reply with this status and message instead of the handler's result. */
class HttpError(val status: Int, message: String) : Exception(message)

/** A reply sent as these bytes of this content type (a file) instead of as JSON. */
class Raw(val type: String, val bytes: ByteArray)

/** One request: text fields from a JSON, form or multipart body, and the names of uploaded files. */
class Call(
    val method: String,
    val path: String,
    val headers: Headers,
    val query: Map<String, String>,
    val body: JsonObject,
    val files: Map<String, String>
) {
    fun text(name: String): String? = body[name]?.takeIf { it.isJsonPrimitive }?.asString

    fun need(name: String): String =
        text(name)?.takeIf { it.isNotBlank() } ?: throw HttpError(422, "The $name field is required.")

    /** The optional date (yyyy-MM-dd) in this field. */
    fun date(name: String): LocalDate? = text(name)?.takeIf { it.isNotBlank() }?.let {
        runCatching { LocalDate.parse(it) }.getOrElse { throw HttpError(422, "The $name is not a valid date.") }
    }
}

/** A registered user: the fields the app reads as its User, plus what only the server knows. */
class Account(var password: String, val user: MutableMap<String, Any?>) {
    var otp: String? = null
}

class State {
    val accounts = HashMap<String, Account>() // by mobile number
    val tokens = HashMap<String, Account>()
    private var lastId = 0
    private val random = SecureRandom()

    fun nextId() = (++lastId).toString()
    /** Wallet movements of every area, oldest first, each shaped like the app's WalletItemData. */
    val walletLog = ArrayList<MutableMap<String, Any?>>()
    /** Recharges and bill payments of every area, oldest first, each shaped like RechargeHistoryItemData. */
    val recharges = ArrayList<MutableMap<String, Any?>>()

    fun now(): String = java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))

    /**
     * Credits or debits (type "credit"/"debit") the user's remit_balance, the balance the app shows
     * and spends, refusing a debit over it; logs the move with the extra fields (filter,
     * description, recharge, addmoney, ...) for the wallet history and returns the entry.
     */
    fun move(account: Account, type: String, amount: Double, vararg extra: Pair<String, Any?>): MutableMap<String, Any?> {
        val old = (account.user["remit_balance"] as String?)?.toDoubleOrNull() ?: 0.0
        if (type == "debit" && amount > old) throw HttpError(422, "Insufficient balance.")
        val new = if (type == "debit") old - amount else old + amount
        account.user["remit_balance"] = money(new)
        val entry = mutableMapOf<String, Any?>("id" to (walletLog.size + 1).toString(),
            "user_id" to account.user["id"], "amount" to money(amount),
            "old_balance" to money(old), "new_balance" to account.user["remit_balance"],
            "type" to type, "created_at" to now(), "updated_at" to now())
        entry.putAll(extra)
        walletLog.add(entry)
        return entry
    }

    fun newOtp() = (100000 + random.nextInt(900000)).toString()
    fun issueToken(account: Account) = UUID.randomUUID().toString().replace("-", "").also { tokens[it] = account }
}

typealias Handler = Backend.(Call) -> Any

class Backend {
    val data: JsonObject = JsonParser.parseString(
        Backend::class.java.getResource("data.json")!!.readText()
    ).asJsonObject
    val state = State()
    private val routes = HashMap<String, Handler>()
    private val gson = Gson()
    private lateinit var server: HttpServer

    init {
        accountRoutes()
        rechargeRoutes()
        homeRoutes()
        cspRoutes()
        remittanceRoutes()
        walletRoutes()
        chatRoutes()
        branchRoutes()
    }

    fun route(method: String, path: String, handler: Handler) {
        routes["$method $path"] = handler
    }

    /** The account whose token the Authorization header carries ("Bearer <token>" or the bare token). */
    fun account(call: Call): Account = state.tokens[token(call)] ?: throw HttpError(401, "Unauthenticated.")

    fun token(call: Call) = call.headers.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()

    /** Starts on the given port, or on a free one for 0. */
    fun start(port: Int = 0): Backend {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.start()
        return this
    }

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    /** Requests begun and answered, so that a test's end can wait for the app's calls (TestAppApplication). */
    val begun = AtomicInteger()
    val answered = AtomicInteger()

    fun handle(exchange: HttpExchange) {
        begun.incrementAndGet()
        try { answer(exchange) } finally { answered.incrementAndGet() }
    }

    private fun answer(exchange: HttpExchange) {
        val (status, reply) = try {
            val call = parse(exchange)
            val handler = routes["${call.method} ${call.path}"]
                ?: throw HttpError(404, "No route for ${call.method} ${call.path}")
            200 to handler(call)
        } catch (e: HttpError) {
            e.status to mapOf("success" to false, "message" to e.message)
        } catch (e: Exception) {
            500 to mapOf("success" to false, "message" to e.toString())
        }
        val raw = reply as? Raw
        val bytes = raw?.bytes ?: gson.toJson(reply).toByteArray(UTF_8)
        exchange.responseHeaders.add("Content-Type", raw?.type ?: "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun parse(exchange: HttpExchange): Call {
        val raw = String(exchange.requestBody.readBytes(), ISO_8859_1)
        val type = exchange.requestHeaders.getFirst("Content-Type") ?: ""
        val body = JsonObject()
        val files = HashMap<String, String>()
        when {
            type.startsWith("multipart/form-data") -> {
                val boundary = type.substringAfter("boundary=").trim('"')
                for (part in raw.split("--$boundary")) {
                    val headEnd = part.indexOf("\r\n\r\n")
                    if (headEnd < 0) continue
                    val head = part.substring(0, headEnd)
                    // Part names may carry "; filename=..." as the app builds them
                    val name = Regex("""(?:^|[;\s])name="([^"]*)"""").find(head)?.groupValues?.get(1) ?: continue
                    val fileName = Regex("""filename="([^"]*)"""").find(head)?.groupValues?.get(1)
                    val content = part.substring(headEnd + 4).removeSuffix("\r\n")
                    if (fileName != null) files[name] = fileName
                    else body.addProperty(name, String(content.toByteArray(ISO_8859_1), UTF_8))
                }
            }
            type.startsWith("application/x-www-form-urlencoded") -> decodePairs(raw).forEach(body::addProperty)
            raw.isNotBlank() -> JsonParser.parseString(String(raw.toByteArray(ISO_8859_1), UTF_8))
                .asJsonObject.entrySet().forEach { (k, v) -> body.add(k, v) }
        }
        val uri = exchange.requestURI
        return Call(exchange.requestMethod, uri.path.removePrefix("/"), exchange.requestHeaders,
            decodePairs(uri.rawQuery ?: ""), body, files)
    }

    private fun decodePairs(s: String): Map<String, String> = s.split('&').filter { it.isNotEmpty() }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }

    companion object {
        private var shared: Backend? = null

        /** One server for the whole test run, on a free port. */
        @Synchronized
        fun shared(): Backend = shared ?: Backend().start().also { shared = it }
    }
}

/** An amount with two decimals. */
fun money(v: Double) = "%.2f".format(Locale.ROOT, v)

const val PAGE_SIZE = 10

/** The rows whose created_at day lies in the optional from..to. */
fun <T : Map<String, Any?>> List<T>.within(from: LocalDate?, to: LocalDate?): List<T> = filter {
    val day = LocalDate.parse((it["created_at"] as String).take(10))
    (from == null || !day.isBefore(from)) && (to == null || !day.isAfter(to))
}

/** Rows of this account whose created_at day lies in the request's optional start_date..end_date. */
fun <T : Map<String, Any?>> mine(rows: List<T>, account: Account, call: Call): List<T> =
    rows.filter { it["user_id"] == account.user["id"] }.within(call.date("start_date"), call.date("end_date"))

/** The page (from 1) of rows kept oldest first, shown newest first, size to a page. */
fun page(rows: List<Map<String, Any?>>, page: Int, size: Int = PAGE_SIZE) = mapOf(
    "current_page" to page, "last_page" to maxOf(1, (rows.size + size - 1) / size),
    "total" to rows.size, "data" to rows.reversed().drop((page - 1) * size).take(size))
