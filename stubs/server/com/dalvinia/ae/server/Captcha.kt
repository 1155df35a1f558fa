// Part of the backend stand-in (see FakeServer): the slider puzzle. Each puzzle hides a notch at a
// random x; a check passes when the slide ends within a few pixels of it, and a passed check yields the
// captchaVerification that one log-in may use.
package com.dalvinia.ae.server

import com.dalvinia.ae.server.FakeServer.Failure
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.ByteArrayOutputStream
import java.util.Base64
import java.util.UUID
import java.util.zip.CRC32
import java.util.zip.Deflater
import kotlin.random.Random

class Captcha(private val server: FakeServer) {

    /** token -> the notch's x, for puzzles handed out and not yet solved. */
    val puzzles = mutableMapOf<String, Int>()
    private val passed = mutableSetOf<String>()

    fun register() {
        server.on("captcha/get", public = true) {
            val token = UUID.randomUUID().toString()
            val x = Random.nextInt(PIECE + 20, WIDTH - PIECE)
            puzzles[token] = x
            val data = JsonObject()
            data.addProperty("originalImageBase64", png(WIDTH, HEIGHT) { px, py ->
                if (px in x until x + PIECE && py in Y until Y + PIECE) 0x555555 else 0x8FB8E8
            })
            data.addProperty("jigsawImageBase64", png(PIECE, HEIGHT) { _, py -> if (py in Y until Y + PIECE) 0x2F7BF6 else -1 })
            data.addProperty("token", token)
            data.addProperty("y", Y)
            data
        }
        server.on("captcha/check", public = true) { call ->
            val token = call.string("token")
            val x = puzzles.remove(token) ?: throw Failure(500, "验证码已失效")
            val point = JsonParser.parseString(call.string("pointJson")).asJsonObject
            val ok = kotlin.math.abs(point["x"].asInt - x) <= 5
            if (ok) passed += token + "---" + call.string("pointJson")
            val data = JsonObject()
            data.addProperty("result", ok)
            data
        }
    }

    /** A log-in uses up the verification a passed check gave. */
    fun consume(verification: String) {
        if (!passed.remove(verification)) throw Failure(500, "请先完成滑块验证")
    }

    /** A PNG of the given size; [color] gives 0xRRGGBB per pixel, or -1 for transparent. */
    private fun png(w: Int, h: Int, color: (Int, Int) -> Int): String {
        val raw = ByteArrayOutputStream()
        for (py in 0 until h) {
            raw.write(0)
            for (px in 0 until w) {
                val c = color(px, py)
                raw.write(c shr 16 and 0xFF); raw.write(c shr 8 and 0xFF); raw.write(c and 0xFF)
                raw.write(if (c == -1) 0 else 0xFF)
            }
        }
        val deflater = Deflater().apply { setInput(raw.toByteArray()); finish() }
        val packed = ByteArrayOutputStream()
        val buf = ByteArray(8192)
        while (!deflater.finished()) packed.write(buf, 0, deflater.deflate(buf))
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        fun chunk(type: String, data: ByteArray) {
            val len = data.size
            out.write(byteArrayOf((len shr 24).toByte(), (len shr 16).toByte(), (len shr 8).toByte(), len.toByte()))
            val crc = CRC32()
            crc.update(type.toByteArray()); crc.update(data)
            out.write(type.toByteArray()); out.write(data)
            val v = crc.value
            out.write(byteArrayOf((v shr 24).toByte(), (v shr 16).toByte(), (v shr 8).toByte(), v.toByte()))
        }
        val header = ByteArray(13)
        for (i in 0..3) { header[i] = (w shr (24 - 8 * i)).toByte(); header[4 + i] = (h shr (24 - 8 * i)).toByte() }
        header[8] = 8; header[9] = 6
        chunk("IHDR", header)
        chunk("IDAT", packed.toByteArray())
        chunk("IEND", ByteArray(0))
        return Base64.getEncoder().encodeToString(out.toByteArray())
    }

    companion object {
        const val WIDTH = 310
        const val HEIGHT = 155
        const val PIECE = 47
        const val Y = 50
    }
}
