// Local backend stand-in for tests (not app code): an okhttp MockWebServer that answers the app's REST, GraphQL and
// OAuth calls from in-memory state seeded by stubs/backend/seed.json.
// Start: `val backend = BackendStandIn().start()`, point the app's base URL at backend.url (GraphQL: backend.graphQlUrl),
// `backend.shutdown()` when done. By hand: mvn -o -q test-compile exec:java -Dexec.classpathScope=test
//   -Dexec.mainClass=com.talsatec.stubs.backend.BackendStandInKt
package com.talsatec.stubs.backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.Instant
import java.util.Base64
import java.util.concurrent.atomic.AtomicInteger
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.mockwebserver.MockWebServer
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate

/** Starts and stops the stand-in and holds its state; requests are answered by [BackendDispatcher]. */
class BackendStandIn(seedFile: File = File(System.getProperty("standin.seed", "stubs/backend/seed.json"))) {
    internal val seed: JsonObject = JsonParser.parseString(seedFile.readText()).asJsonObject
    private val server = MockWebServer()
    private val random = SecureRandom()
    private val jwtKey = SecretKeySpec(ByteArray(32).also(random::nextBytes), "HmacSHA256")
    private val ids = AtomicInteger(90000)
    private val ttlMillis = (seed.int("token_ttl_minutes") ?: 720) * 60_000L

    val url: String get() = server.url("/").toString()

    /** The organisations' identity provider (OAuth authorize and token), over https as AppAuth requires; clients trust [tls]. */
    private val idp = MockWebServer()
    val tls: HandshakeCertificates = HeldCertificate.Builder().addSubjectAlternativeName("127.0.0.1").addSubjectAlternativeName("localhost").build()
        .let { HandshakeCertificates.Builder().heldCertificate(it).addTrustedCertificate(it.certificate).build() }
    val idpUrl: String get() = idp.url("/").toString()
    val graphQlUrl: String get() = url + "graphql"

    internal val orgs = seed.list("organisations")
    internal val squads = seed.list("squads")
    internal val users = seed.list("users")
    internal val athletes = seed.list("athletes")
    internal val types = seed.list("session_types")
    internal val trainingSessions = seed.list("training_sessions").onEach { participants(it, "athlete_training_sessions", true) }
    internal val games = seed.list("games").onEach { participants(it, "athlete_games", false) }
    internal val questionnaires = seed.list("questionnaires")
    internal val dataSources: JsonObject = seed.obj("data_sources")!!
    internal val injuries: JsonObject = seed.obj("injuries")!!
    internal val baselines: JsonObject = seed.obj("baselines")!!
    private var elementIds = 10000L
    private val elementSets = seed.obj("element_sets")!!.entrySet().associate { (k, v) -> k to v.asJsonArray.onEach { element(it.asJsonObject) } }
    internal val forms = seed.list("forms").onEach(::formTemplate)
    internal val completedQuestionnaires = mutableListOf<JsonObject>()
    internal val submissions = mutableListOf<JsonObject>()
    internal val attachments = mutableMapOf<Int, Attachment>()
    internal val tokens = mutableMapOf<String, Token>()
    internal val authCodes = mutableMapOf<String, JsonObject>()
    internal val usedNonces = mutableSetOf<String>()

    internal class Token(val user: JsonObject, var mfaPending: Boolean, val issued: Long = System.currentTimeMillis())

    /** An upload; presigned ones carry [uploadKey] and count once their bytes are in and confirmed. */
    internal class Attachment(val id: Int, val filename: String, val type: String, val size: Long, var bytes: ByteArray?, val uploadKey: String? = null) {
        var confirmed = uploadKey == null
        fun json() = obj("id" to id, "attachment_id" to id, "filename" to filename, "filetype" to type, "filesize" to size)
    }

    fun start(port: Int = 0): BackendStandIn = apply {
        server.dispatcher = BackendDispatcher(this)
        server.start(InetAddress.getByName("127.0.0.1"), port)
        idp.dispatcher = server.dispatcher
        idp.useHttps(tls.sslSocketFactory(), false)
        idp.start(InetAddress.getByName("127.0.0.1"), 0)
    }

    fun shutdown() = server.shutdown().also { idp.shutdown() }

    /** The current two-factor code of a seeded user, as an authenticator app would show it. */
    fun twoFactorCode(login: String): String = totp(users.first { it.str("login") == login }.obj("two_factor")!!.str("secret")!!, System.currentTimeMillis() / 30_000)

    internal fun checkTwoFactorCode(secret: String, code: String) = (-1..1).any { totp(secret, System.currentTimeMillis() / 30_000 + it) == code }

    internal fun nextId() = ids.incrementAndGet()
    internal fun randomToken(): String = ByteArray(24).also(random::nextBytes).joinToString("") { "%02x".format(it) }
    internal fun issue(user: JsonObject, mfaPending: Boolean = false) = randomToken().also { tokens[it] = Token(user, mfaPending) }
    internal fun token(value: String?): Token? {
        val token = tokens[value ?: return null] ?: return null
        if (System.currentTimeMillis() - token.issued <= ttlMillis) return token
        tokens.remove(value)
        return null
    }
    internal fun org(id: Int?) = orgs.firstOrNull { it.int("id") == id }

    internal fun jwt(claims: JsonObject): String {
        val head = b64(obj("alg" to "HS256", "typ" to "JWT").toString().toByteArray()) + "." + b64(claims.toString().toByteArray())
        return head + "." + b64(Mac.getInstance("HmacSHA256").apply { init(jwtKey) }.doFinal(head.toByteArray()))
    }

    internal fun verifyJwt(token: String): JsonObject? {
        val parts = token.split('.').takeIf { it.size == 3 } ?: return null
        val expected = Mac.getInstance("HmacSHA256").apply { init(jwtKey) }.doFinal("${parts[0]}.${parts[1]}".toByteArray())
        if (!MessageDigest.isEqual(b64(expected).toByteArray(), parts[2].toByteArray())) return null
        return runCatching { JsonParser.parseString(String(Base64.getUrlDecoder().decode(parts[1]))).asJsonObject }.getOrNull()
    }

    private fun totp(secret: String, step: Long): String {
        val hash = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(base32(secret), "HmacSHA1")) }.doFinal(ByteBuffer.allocate(8).putLong(step).array())
        return "%06d".format((ByteBuffer.wrap(hash, hash.last().toInt() and 15, 4).int and 0x7fffffff) % 1_000_000)
    }

    private fun base32(s: String): ByteArray {
        val out = ByteArrayOutputStream()
        var buffer = 0
        var bits = 0
        for (c in s.uppercase().trimEnd('=')) {
            buffer = ((buffer shl 5) or "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567".indexOf(c)) and 0xFFFF
            bits += 5
            if (bits >= 8) {
                out.write(buffer shr (bits - 8) and 255)
                bits -= 8
            }
        }
        return out.toByteArray()
    }

    /** Seed events list "athlete_ids"; state keeps one athlete entry each with its own id and RPE. */
    private fun participants(event: JsonObject, key: String, training: Boolean) {
        event.add(key, gson.toJsonTree(event.remove("athlete_ids").asJsonArray.mapIndexed { i, a ->
            obj("id" to event.int("id")!! * 100 + i + 1, "athlete_id" to a.asInt, "duration" to event.int("duration"), "rpe" to null)
                .apply { if (training) add("attended", null) }
        }))
    }

    private fun element(e: JsonObject) {
        if (!e.has("id")) e.addProperty("id", ++elementIds)
        val type = e.remove("type")?.asString ?: error("form element without type: $e")
        e.addProperty("element_type", "Forms::Elements::" + when (type) {
            "Section", "Content", "List", "Group", "Menu", "MenuGroup", "MenuItem" -> "Layouts::"
            "DigitsBackwards" -> "Customs::"
            else -> "Inputs::"
        } + type)
        if (!e.has("visible")) e.addProperty("visible", true)
        val config = e.obj("config") ?: JsonObject().also { e.add("config", it) }
        config.str("items")?.takeIf { it.startsWith("@") }?.let { ref -> config.add("items", seed.obj("lists")!!.get(ref.drop(1)) ?: dataSources.get(ref.drop(1))) }
        e.add("form_elements", e.arr("form_elements")?.onEach { element(it.asJsonObject) } ?: JsonArray())
    }

    private fun formTemplate(form: JsonObject) {
        val sections = form.arr("sections")?.map { it.asString }
        val elements = elementSets.getValue(form.remove("element_set").asString).deepCopy().filter { sections == null || it.asJsonObject.obj("config")!!.str("element_id") in sections }
        val editor = users.first { it.int("id") == form.int("editor_id") }
        form.add("form_template", obj("id" to form.int("id"), "name" to form.str("name"), "last_template_version" to obj(
            "id" to form.int("id")!! * 100 + form.int("version")!!, "name" to form.str("name"), "version" to form.int("version"),
            "created_at" to form.str("created_at"), "updated_at" to form.str("updated_at"),
            "editor" to obj("id" to editor.int("id"), "firstname" to editor.str("firstname"), "lastname" to editor.str("lastname")),
            "form_elements" to elements, "config" to obj("header" to seed.obj("form_header")))))
    }
}

internal val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()

internal fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().apply { pairs.forEach { (k, v) -> add(k, gson.toJsonTree(v)) } }
internal fun now(): String = Instant.now().toString()
internal fun b64(bytes: ByteArray): String = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
internal fun sha256(s: String): ByteArray = MessageDigest.getInstance("SHA-256").digest(s.toByteArray())

private fun camel(key: String) = key.split('_').mapIndexed { i, w -> if (i == 0) w else w.replaceFirstChar(Char::uppercaseChar) }.joinToString("")

/** The first present, non-null value among [keys], each also tried in camelCase (the app's models may use either). */
internal fun JsonObject.any(vararg keys: String): JsonElement? =
    keys.asSequence().flatMap { sequenceOf(it, camel(it)) }.mapNotNull { get(it) }.firstOrNull { !it.isJsonNull }

internal fun JsonObject.str(vararg keys: String): String? = any(*keys)?.takeIf { it.isJsonPrimitive }?.asString
internal fun JsonObject.int(vararg keys: String): Int? = str(*keys)?.let { it.toIntOrNull() ?: it.toDoubleOrNull()?.toInt() }
internal fun JsonObject.long(vararg keys: String): Long? = str(*keys)?.toLongOrNull()
internal fun JsonObject.bool(vararg keys: String): Boolean? = str(*keys)?.toBooleanStrictOrNull()
internal fun JsonObject.obj(vararg keys: String): JsonObject? = any(*keys)?.takeIf { it.isJsonObject }?.asJsonObject
internal fun JsonObject.arr(vararg keys: String): JsonArray? = any(*keys)?.takeIf { it.isJsonArray }?.asJsonArray
internal fun JsonObject.list(key: String): MutableList<JsonObject> = arr(key)!!.map { it.asJsonObject }.toMutableList()
internal fun JsonObject.ints(key: String): List<Int> = arr(key)?.map { it.asInt }.orEmpty()

/** The first object, depth first and parents before children, that holds [key]. */
internal fun JsonElement.deep(key: String): JsonObject? = when {
    isJsonObject -> asJsonObject.let { o -> if (o.any(key) != null) o else o.entrySet().firstNotNullOfOrNull { it.value.deep(key) } }
    isJsonArray -> asJsonArray.firstNotNullOfOrNull { it.deep(key) }
    else -> null
}

fun main() {
    val backend = BackendStandIn().start(System.getProperty("standin.port", "0").toInt())
    println("Backend stand-in at ${backend.url} (GraphQL ${backend.graphQlUrl})")
    Thread.currentThread().join()
}
