/*
 * Runs a two-step captcha exchange inside a dialog. show resets the slider and calls loadPuzzle,
 * which posts to captcha/get; only a 200 answer with both pictures decodable and a token stores
 * token and pieceY and hands the bitmaps to the DragImageView. The view's release callback reaches
 * checkPuzzle, which posts the x with the stored pieceY and token to captcha/check. Success goes
 * to the listener; anything else shows a tip and reloads. Every request goes through post, which
 * keeps only the newest call alive and uses requestSeq to drop an answer that arrives after a
 * newer request or a dismiss.
 */
package com.dalvinia.ae.view.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import com.dalvinia.ae.databinding.DialogBlockPuzzleBinding
import com.dalvinia.ae.view.network.Configuration
import com.google.gson.Gson
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Slider captcha shown before a password log-in.
 *
 * Each [show] asks the captcha server (`captcha/get`) for a puzzle: a picture with a hole and the
 * piece that fills it. The user drags the piece with the [DragImageView]; on release the position
 * goes to `captcha/check`. A match hands "token---pointJson" to the [OnResultsListener], which the
 * log-in request sends as its captcha check value; a miss shows the failure and loads a new
 * puzzle. The server is the one [Configuration] holds, the same base URL as the app's API.
 */
class BlockPuzzleDialog(context: Context) : Dialog(context) {

    /**
     * Called only after the server has confirmed the position, with the string the caller sends on
     * as its captcha value.
     */
    interface OnResultsListener {
        fun onResultsClick(result: String)
    }

    /** The puzzle as `captcha/get` describes it; the pictures are base64 PNGs. */
    private class PuzzleData(
        val originalImageBase64: String?,
        val jigsawImageBase64: String?,
        val token: String?,
        val y: Int?,
    )

    /**
     * result must be exactly true for a pass; false and null both count as a miss.
     */
    private class CheckData(val result: Boolean?)

    /** The app's answer envelope, once per data type so Gson knows what `data` holds. */
    private class PuzzleEnvelope(val code: Int?, val msg: String?, val data: PuzzleData?)

    /**
     * Same shape as PuzzleEnvelope; checkPuzzle reads only code, msg and data.result.
     */
    private class CheckEnvelope(val code: Int?, val msg: String?, val data: CheckData?)

    private val binding = DialogBlockPuzzleBinding.inflate(layoutInflater)
    /**
     * Network answers arrive on OkHttp threads and are posted through this handler, so every view
     * change happens on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val gson = Gson()

    private var onResultsListener: OnResultsListener? = null

    /** Token of the puzzle on screen, and the y the server placed its piece at. */
    private var token: String? = null
    /**
     * Sent back unchanged as the y of pointJson; it is 0 when the server gave no y.
     */
    private var pieceY = 0

    /** The request in flight, cancelled when a newer one starts or the dialog closes. */
    private var pendingCall: Call? = null

    /** Bumped by every request and by dismiss, so an answer that is no longer awaited is dropped. */
    private var requestSeq = 0

    init {
        setContentView(binding.root)
        binding.tvDelete.text = "关闭"
        binding.tvDelete.setOnClickListener { dismiss() }
        // Refresh reuses loadPuzzle, so it also cancels a check that is still in flight, through
        // post.
        binding.tvRefresh.setOnClickListener { loadPuzzle() }
        // This fires at most once per release, because DragImageView locks the bar after each
        // release.
        binding.dragView.setDragListener { x -> checkPuzzle(x) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Most of the screen width; the picture keeps its proportions below that.
        window?.setLayout(
            (context.resources.displayMetrics.widthPixels * 0.9f).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    fun setOnResultsListener(listener: OnResultsListener) {
        onResultsListener = listener
    }

    /** Opens the dialog with a fresh puzzle. */
    override fun show() {
        super.show()
        // A tip left from the last time (say a success) goes; the old picture stays until the new
        // one arrives, and a drag on it before then is not sent, as it has no token any more.
        binding.dragView.reset()
        loadPuzzle()
    }

    override fun dismiss() {
        // The bump comes before the cancel, so even an answer already queued on mainHandler fails
        // its seq check and never touches the closed dialog's views.
        requestSeq++
        pendingCall?.cancel()
        pendingCall = null
        binding.rlPb.visibility = View.GONE
        super.dismiss()
    }

    private fun loadPuzzle() {
        // Cleared before the request, so checkPuzzle returns early until a new puzzle arrives,
        // whether the load came from show, from refresh or from a failed check.
        token = null
        binding.rlPb.visibility = View.VISIBLE
        post("captcha/get", mapOf("captchaType" to CAPTCHA_TYPE)) { body ->
            binding.rlPb.visibility = View.GONE
            val envelope = body?.let { parse(it, PuzzleEnvelope::class.java) }
            val data = envelope?.data
            // A body Gson could not read, a non-200 code and a missing data block all end here;
            // the server's msg is shown when it has one.
            if (envelope?.code != 200 || data == null) {
                binding.dragView.fail(envelope?.msg ?: NETWORK_ERROR)
                return@post
            }
            val cover = decode(data.originalImageBase64)
            val block = decode(data.jigsawImageBase64)
            // token stays null on this path, so the slider shows the error and a drag on the old
            // picture sends nothing.
            if (cover == null || block == null || data.token.isNullOrEmpty()) {
                binding.dragView.fail("图片加载失败，请点击刷新")
                return@post
            }
            token = data.token
            pieceY = data.y ?: 0
            binding.dragView.setImages(cover, block)
        }
    }

    private fun checkPuzzle(x: Int) {
        // This local copy shadows the field, so the token in the result string is the one this
        // check was made with, even if a reload clears the field first.
        val token = token ?: return
        // Example: x 123 and pieceY 45 give {"x":123,"y":45}; linkedMapOf keeps x before y in the
        // JSON.
        val pointJson = gson.toJson(linkedMapOf("x" to x, "y" to pieceY))
        binding.rlPb.visibility = View.VISIBLE
        val request = linkedMapOf(
            "captchaType" to CAPTCHA_TYPE,
            "token" to token,
            "pointJson" to pointJson,
        )
        post("captcha/check", request) { body ->
            binding.rlPb.visibility = View.GONE
            val envelope = body?.let { parse(it, CheckEnvelope::class.java) }
            // Both a 200 code and data.result == true are required. With the JSON above and token
            // abc, the listener receives abc---{"x":123,"y":45}.
            if (envelope?.code == 200 && envelope.data?.result == true) {
                binding.dragView.ok()
                onResultsListener?.onResultsClick("$token---$pointJson")
                return@post
            }
            // A wrong position, an expired token and a failed request all end the same way: the
            // reason stays on screen and a new puzzle replaces the used one.
            val tip = when {
                // null here covers a failed request, a non-2xx status and a body that did not
                // parse.
                envelope == null -> NETWORK_ERROR
                envelope.code == 200 -> "验证失败，请重新拖动滑块"
                else -> envelope.msg ?: "验证失败，请重新拖动滑块"
            }
            binding.dragView.fail(tip)
            // This answer has already cleared pendingCall, so the new load cancels nothing. The
            // tip from fail stays on screen, since setImages keeps a result tip that is showing.
            loadPuzzle()
        }
    }

    /**
     * POSTs [params] as JSON to [path] under the captcha server, off the main thread, and hands the
     * answer body (null on a network error) to [onAnswer] on the main thread, unless a newer
     * request or a dismiss came in between.
     */
    private fun post(path: String, params: Map<String, Any>, onAnswer: (String?) -> Unit) {
        // Cancelling and bumping together make the newest request win. Example: refresh tapped
        // while a check is pending gives the load seq 3, so a late check answer carrying seq 2 is
        // dropped.
        pendingCall?.cancel()
        val seq = ++requestSeq
        val request = try {
            Request.Builder()
                .url(serverUrl() + path)
                .post(RequestBody.create(JSON, gson.toJson(params)))
                .build()
        } catch (e: IllegalArgumentException) {
            // A malformed server setting answers like an unreachable server.
            mainHandler.post { if (seq == requestSeq) onAnswer(null) }
            return
        }
        val call = client.newCall(request)
        pendingCall = call
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                deliver(null)
            }

            override fun onResponse(call: Call, response: Response) {
                val body = try {
                    // use closes the response on every path, and a non-2xx status is handed on as
                    // null, the same as a network failure.
                    response.use { if (it.isSuccessful) it.body()?.string() else null }
                } catch (e: IOException) {
                    null
                }
                deliver(body)
            }

            // Both callbacks run on an OkHttp thread; the seq check and onAnswer run on the main
            // thread, where the UI callbacks that call post and dismiss also change requestSeq.
            private fun deliver(body: String?) {
                mainHandler.post {
                    if (seq == requestSeq) {
                        // Cleared only for the current request; a stale answer leaves the newer
                        // call in place.
                        pendingCall = null
                        onAnswer(body)
                    }
                }
            }
        })
    }

    /**
     * Example: a stored server ending in api-saas gets a slash added, so appending captcha/get
     * yields api-saas/captcha/get and not api-saascaptcha/get.
     */
    private fun serverUrl(): String {
        val server = Configuration.getServer(context, DEFAULT_SERVER)
        return if (server.endsWith("/")) server else "$server/"
    }

    /**
     * Gson reports syntax and type errors as RuntimeExceptions, so malformed JSON becomes null and
     * is shown as the network error.
     */
    private fun <T> parse(body: String, type: Class<T>): T? = try {
        gson.fromJson(body, type)
    } catch (e: RuntimeException) {
        null
    }

    /** A base64 PNG, with or without a "data:image/png;base64," prefix, as a bitmap. */
    private fun decode(base64: String?): Bitmap? {
        if (base64.isNullOrEmpty()) return null
        return try {
            // substringAfter returns the whole string when the prefix is absent, so plain base64
            // passes through unchanged. Base64.decode throws IllegalArgumentException on bad
            // input, and decodeByteArray returns null for bytes that are not an image.
            val bytes = Base64.decode(base64.substringAfter("base64,"), Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    companion object {
        private const val CAPTCHA_TYPE = "blockPuzzle"

        /** The base URL App.initAPI uses, for when no server has been set. */
        private const val DEFAULT_SERVER = "https://service.example/api-saas/"

        private const val NETWORK_ERROR = "网络异常，请点击刷新重试"

        private val JSON: MediaType? = MediaType.parse("application/json; charset=utf-8")

        /**
         * One client is shared by all dialog instances and built on first use; the 15 s connect
         * and read timeouts bound how long the spinner can stay up.
         */
        private val client: OkHttpClient by lazy {
            OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build()
        }
    }
}
