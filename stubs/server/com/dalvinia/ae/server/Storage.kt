// Part of the backend stand-in (see FakeServer): the cloud storage (Tencent COS) the app uploads
// pictures to. getCredential hands out temporary keys; a PUT of an object must be signed with one of
// them (COS's q-sign-algorithm=sha1 form, session token in x-cos-security-token) while it is valid;
// the object is kept and a GET of its path serves it back.
package com.dalvinia.ae.server

import com.google.gson.JsonObject
import java.security.MessageDigest
import java.time.Instant
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class Storage(private val server: FakeServer) {

    private class Key(val secret: String, val token: String, val start: Long, val end: Long)

    class Stored(val bytes: ByteArray, val contentType: String)

    /** secret id -> the temporary key handed out with it. */
    private val keys = mutableMapOf<String, Key>()

    /** object path ("/ae/avatar/...") -> the object. */
    val objects = mutableMapOf<String, Stored>()

    fun register() {
        server.on("main/app/upload/upload/getCredential") {
            val now = System.currentTimeMillis() / 1000
            val id = "AKID" + UUID.randomUUID().toString().replace("-", "")
            val key = Key(UUID.randomUUID().toString(), UUID.randomUUID().toString(), now, now + 1800)
            keys[id] = key
            val credentials = JsonObject()
            credentials.addProperty("tmpSecretId", id)
            credentials.addProperty("tmpSecretKey", key.secret)
            credentials.addProperty("sessionToken", key.token)
            val policy = JsonObject()
            policy.add("credentials", credentials)
            policy.addProperty("startTime", key.start)
            policy.addProperty("expiredTime", key.end)
            policy.addProperty("expiration", Instant.ofEpochSecond(key.end).toString())
            policy.addProperty("requestId", UUID.randomUUID().toString())
            policy
        }
    }

    /** PUT stores an object, GET serves one; anything else is not storage's. */
    fun answer(request: RecordedRequest): MockResponse {
        val path = request.path.substringBefore('?')
        return when (request.method) {
            "PUT" -> put(path, request)
            "GET" -> objects[path]?.let {
                MockResponse().setHeader("Content-Type", it.contentType).setBody(okio.Buffer().write(it.bytes))
            } ?: error(404, "NoSuchKey", "The specified key does not exist.")
            else -> error(405, "MethodNotAllowed", "The specified method is not allowed against this resource.")
        }
    }

    private fun put(path: String, request: RecordedRequest): MockResponse {
        val auth = (request.getHeader("Authorization") ?: "").split('&')
            .associate { it.substringBefore('=') to it.substringAfter('=', "") }
        val key = keys[auth["q-ak"]] ?: return error(403, "InvalidAccessKeyId", "The access key Id is invalid.")
        val now = System.currentTimeMillis() / 1000
        // Only q-key-time is checked here and q-sign-time is never read, whereas COS also refuses
        // a request whose q-sign-time range does not cover the current time.
        if (now !in key.start..key.end || auth["q-key-time"] != "${key.start};${key.end}") {
            return error(403, "AccessDenied", "Request has expired")
        }
        if (request.getHeader("x-cos-security-token") != key.token) {
            return error(403, "InvalidToken", "The provided token is malformed or otherwise invalid.")
        }
        val headers = (auth["q-header-list"] ?: "").split(';').filter { it.isNotEmpty() }
            .joinToString("&") { "$it=${encode(request.getHeader(it) ?: "")}" }
        // The parameter line of this HTTP string is always empty, so query parameters listed in
        // q-url-param-list are neither read nor signed, unlike COS, which puts the listed
        // parameters, encoded and joined with &, between the path and the headers.
        val httpString = "put\n$path\n\n$headers\n"
        val keyTime = auth["q-key-time"]!!
        val stringToSign = "sha1\n$keyTime\n${hex(MessageDigest.getInstance("SHA-1").digest(httpString.toByteArray()))}\n"
        if (hmac(hmac(key.secret, keyTime), stringToSign) != auth["q-signature"]) {
            return error(403, "SignatureDoesNotMatch", "The calculated signature does not match.")
        }
        val bytes = request.body.readByteArray()
        objects[path] = Stored(bytes, request.getHeader("Content-Type") ?: "application/octet-stream")
        return MockResponse().setHeader("ETag", "\"${hex(MessageDigest.getInstance("MD5").digest(bytes))}\"")
    }

    private fun error(status: Int, code: String, message: String) = MockResponse().setResponseCode(status)
        .setHeader("Content-Type", "application/xml")
        .setBody("<Error><Code>$code</Code><Message>$message</Message><RequestId>${UUID.randomUUID()}</RequestId></Error>")

    private fun encode(s: String) = s.toByteArray().joinToString("") { b ->
        val c = (b.toInt() and 0xFF).toChar()
        if (c.isLetterOrDigit() && c.code < 128 || c in "-_.~") c.toString() else "%%%02X".format(b.toInt() and 0xFF)
    }

    private fun hmac(key: String, data: String): String {
        val mac = Mac.getInstance("HmacSHA1")
        mac.init(SecretKeySpec(key.toByteArray(), "HmacSHA1"))
        return hex(mac.doFinal(data.toByteArray()))
    }

    private fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02x".format(it) }
}
