/*
 * Stand-in for Branch's link server (part of Backend.kt's server): the paths that the Branch SDK
 * (io.branch.sdk.android:library 5.2.0) calls in the app's jobs, with only the fields it reads.
 * - Session install and open: an organic one (no link data) gets a session and the device's tokens.
 * - Short link: a new link for the link data it is sent, which is kept under the link's id.
 * The SDK takes only an https:// API URL (Branch.setAPIUrl), so the paths are also served over TLS
 * at Backend.branchUrl: a second listener of the same routes, started on first use with a certificate
 * made then for 127.0.0.1, which this JVM's HTTPS connections are set to trust.
 */
package backend

import com.google.gson.JsonElement
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetSocketAddress
import java.security.KeyStore
import java.util.WeakHashMap
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

private val fronts = WeakHashMap<Backend, HttpsServer>()

/** The TLS front's URL, for Branch.setAPIUrl. */
val Backend.branchUrl: String
    get() = "https://127.0.0.1:${synchronized(fronts) { fronts.getOrPut(this) { front() } }.address.port}/"

private fun Backend.front(): HttpsServer {
    val store = File.createTempFile("branch", ".p12").apply { delete(); deleteOnExit() }
    val password = "stand-in".toCharArray()
    ProcessBuilder(File(System.getProperty("java.home"), "bin/keytool").path, "-genkeypair", "-keystore", store.path,
        "-storepass", String(password), "-keyalg", "EC", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-validity", "7")
        .start().waitFor()
    val keys = KeyStore.getInstance("PKCS12").apply { store.inputStream().use { load(it, password) } }
    val tls = SSLContext.getInstance("TLS").apply {
        init(KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, password) }.keyManagers,
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(keys) }.trustManagers, null)
    }
    HttpsURLConnection.setDefaultSSLSocketFactory(tls.socketFactory)
    return HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        httpsConfigurator = HttpsConfigurator(tls)
        createContext("/") { exchange -> exchange.use { handle(it) } }
        start()
    }
}

fun Backend.branchRoutes() {
    val links = HashMap<String, JsonElement?>() // link data by link id

    // An organic first open: a new session and tokens, and the base of the device's long links
    route("POST", "v1/install") { call ->
        mapOf("session_id" to state.nextId(), "randomized_bundle_token" to state.nextId(),
            "randomized_device_token" to state.nextId(), "link" to "${branchUrl}a/${call.text("branch_key")}")
    }

    // A later organic open of the same install: a new session; the SDK keeps the tokens it has
    route("POST", "v1/open") { mapOf("session_id" to state.nextId()) }

    // A short link: a new id, under which the link data it is sent is kept
    route("POST", "v1/url") { call ->
        val id = state.nextId()
        links[id] = call.body["data"]
        mapOf("url" to branchUrl + id)
    }
}
