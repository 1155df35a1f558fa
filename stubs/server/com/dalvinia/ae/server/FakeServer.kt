// Stand-in for the app's backend (not available here): OkHttp's MockWebServer on localhost with one
// Dispatcher that routes each path to a handler. State lives in memory, seeded from seed.json; every
// answer is computed from that state and the request, in the app's envelope {code, msg, data}.
package com.dalvinia.ae.server

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URLDecoder
import java.util.UUID
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class FakeServer {

    /** One request as a handler sees it: its JSON body and the student its token belongs to. */
    class Call(val body: JsonObject, val student: JsonObject?) {
        fun string(key: String): String = body[key]?.takeIf { !it.isJsonNull }?.asString ?: ""
    }

    /** Thrown by a handler to answer with a non-200 envelope code. */
    class Failure(val code: Int, message: String) : Exception(message)

    private val gson = Gson()
    private val web = MockWebServer()
    val state: JsonObject = JsonParser.parseString(
        FakeServer::class.java.getResourceAsStream("seed.json")!!.reader(Charsets.UTF_8).readText()
    ).asJsonObject

    /** token -> student phone, for the tokens this server issued. */
    val tokens = mutableMapOf<String, String>()

    /** phone -> the last SMS code sent to it; tests read it as a user reads the phone. */
    val smsCodes = mutableMapOf<String, String>()

    /** Paths that were called, in order. */
    val calls: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    private val handlers = mutableMapOf<String, (Call) -> Any?>()
    private val publicPaths = mutableSetOf<String>()

    val captcha = Captcha(this)
    val account = Account(this)
    val information = Information(this)
    val exam = Exam(this)
    val storage = Storage(this)
    val me = Me(this)
    val studentCard = StudentCard(this)
    val education = Education(this)

    init {
        captcha.register()
        account.register()
        information.register()
        exam.register()
        storage.register()
        me.register()
        studentCard.register()
        education.register()
    }

    /** A handler for a path; public ones need no token. */
    fun on(path: String, public: Boolean = false, handler: (Call) -> Any?) {
        handlers[path] = handler
        if (public) publicPaths += path
    }

    fun students(): List<JsonObject> = state.getAsJsonArray("students").map { it.asJsonObject }

    fun student(phone: String): JsonObject? = students().firstOrNull { it["phone"].asString == phone }

    fun issueToken(phone: String): String = UUID.randomUUID().toString().also { tokens[it] = phone }

    fun start(): String {
        web.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = answer(request)
        }
        web.start()
        return web.url("/api-saas/").toString()
    }

    fun shutdown() = web.shutdown()

    /** The address of [path] on this server, as the app is given it (e.g. a file storage serves). */
    fun url(path: String): String = web.url(path).toString()

    private fun answer(request: RecordedRequest): MockResponse {
        val path = request.path.substringBefore('?').removePrefix("/api-saas/")
        synchronized(calls) { calls += path }
        if (request.method != "POST") return storage.answer(request)
        val handler = handlers[path] ?: return MockResponse().setResponseCode(404)
        val text = request.body.readUtf8()
        val body = if (text.isBlank() || !text.trimStart().startsWith("{")) JsonObject()
        else JsonParser.parseString(text).asJsonObject
        // a form post's fields (@FormUrlEncoded) as the body's keys
        if (request.getHeader("Content-Type").orEmpty().startsWith("application/x-www-form-urlencoded")) {
            for (pair in text.split('&').filter { it.isNotEmpty() }) {
                body.addProperty(URLDecoder.decode(pair.substringBefore('='), "UTF-8"), URLDecoder.decode(pair.substringAfter('=', ""), "UTF-8"))
            }
        }
        val phone = tokens[request.getHeader("Authorization")?.removePrefix("Bearer ") ?: ""]
        if (phone == null && path !in publicPaths) {
            return envelope(705, "登录已过期，请重新登录", null)
        }
        return try {
            envelope(200, "success", handler(Call(body, phone?.let { student(it) })))
        } catch (e: Failure) {
            envelope(e.code, e.message ?: "", null)
        }
    }

    private fun envelope(code: Int, msg: String, data: Any?): MockResponse {
        val json = JsonObject()
        json.addProperty("code", code)
        json.addProperty("msg", msg)
        json.add("data", if (data is JsonElement) data else gson.toJsonTree(data))
        return MockResponse().setHeader("Content-Type", "application/json").setBody(json.toString())
    }
}
