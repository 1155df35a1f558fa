/*
 * Converts Retrofit request and response bodies with one Gson instance. responseBodyConverter
 * makes a ResponseConverter for each return type and flags whether that type is the APIResult
 * envelope. The converter reads the whole body into a string and parses it fully. On any parse
 * failure it either falls back to an envelope with null data or throws an APIException with the
 * parse-error code. requestBodyConverter writes values through the same Gson, so its settings
 * apply in both directions.
 */
package com.dalvinia.ae.extend.network.interceptor

import com.dalvinia.ae.api.APIException
import com.dalvinia.ae.api.APIResponseCode
import com.dalvinia.ae.api.bean.APIResult
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonIOException
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonToken
import java.io.IOException
import java.io.OutputStreamWriter
import java.io.StringReader
import java.lang.reflect.Type
import java.nio.charset.Charset
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okio.Buffer
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Retrofit 的 Gson 转换器（同 GsonConverterFactory），对异常的响应体更宽容：
 *
 * - request bodies are written as UTF-8 JSON, as GsonConverterFactory does;
 * - a response body that is empty or not valid JSON becomes
 *   APIException(APIResponseCode.PARSE_ERROR, "解析错误"), which CustomException passes through;
 * - for APIResult responses whose `data` does not fit the declared type (servers often send
 *   "" or [] with an error code), the envelope is still delivered with `data = null`, so the
 *   code and msg reach RxUtils, which shows msg and routes to login where needed. A code-200
 *   response with unreadable data is a parse error.
 *
 * Business codes are not turned into exceptions here: RxUtils handles them.
 */
class CustomGsonConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val adapter = gson.getAdapter(TypeToken.get(type))
        // Only the raw class is compared, so APIResult with any data type counts as an envelope.
        return ResponseConverter(gson, adapter, TypeToken.get(type).rawType == APIResult::class.java)
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        @Suppress("UNCHECKED_CAST")
        val adapter = gson.getAdapter(TypeToken.get(type)) as TypeAdapter<Any>
        return RequestConverter(gson, adapter)
    }

    private class RequestConverter<T : Any>(
        private val gson: Gson,
        private val adapter: TypeAdapter<T>
    ) : Converter<T, RequestBody> {

        @Throws(IOException::class)
        override fun convert(value: T): RequestBody {
            val buffer = Buffer()
            // The writer encodes straight into the okio buffer as UTF-8, matching the charset in
            // MEDIA_TYPE.
            val writer = OutputStreamWriter(buffer.outputStream(), UTF_8)
            val jsonWriter = gson.newJsonWriter(writer)
            adapter.write(jsonWriter, value)
            // Closing flushes the writer into the buffer; reading the bytes before this could miss
            // the buffered tail.
            jsonWriter.close()
            return RequestBody.create(MEDIA_TYPE, buffer.readByteString())
        }
    }

    private class ResponseConverter<T>(
        private val gson: Gson,
        private val adapter: TypeAdapter<T>,
        private val isEnvelope: Boolean
    ) : Converter<ResponseBody, T> {

        @Throws(IOException::class)
        override fun convert(value: ResponseBody): T {
            // use closes the response body even when reading fails. The body is kept as a string
            // so envelopeWithoutData can parse it a second time.
            val body = value.use { it.string() }
            // Blank also covers whitespace-only bodies, which never reach Gson.
            if (body.isBlank()) {
                throw parseError("empty response body", null)
            }
            return try {
                read(body)
            } catch (e: JsonParseException) {
                // Gson's adapters report type mismatches, bad numbers and malformed text through
                // these exception types. Each case tries the envelope fallback first and only then
                // becomes a parse error.
                envelopeWithoutData(body) ?: throw parseError(e.message, e)
            } catch (e: IllegalStateException) {
                envelopeWithoutData(body) ?: throw parseError(e.message, e)
            } catch (e: NumberFormatException) {
                envelopeWithoutData(body) ?: throw parseError(e.message, e)
            } catch (e: IOException) {
                // MalformedJsonException and EOFException: the body is already in memory, so any
                // IOException here comes from parsing.
                envelopeWithoutData(body) ?: throw parseError(e.message, e)
            }
        }

        private fun read(body: String): T {
            val reader = gson.newJsonReader(StringReader(body))
            val result = adapter.read(reader)
            // Trailing content after the first value, such as "{}{}", is rejected so a partly read
            // body does not pass as a result.
            if (reader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
            return result
        }

        /**
         * The envelope of a non-200 answer whose data could not be read, or null when the body
         * is no envelope at all.
         */
        @Suppress("UNCHECKED_CAST")
        private fun envelopeWithoutData(body: String): T? {
            // Non-envelope types have no code to recover, so their failures always become parse
            // errors.
            if (!isEnvelope) return null
            val json: JsonElement = try {
                JsonParser.parseString(body)
            } catch (e: JsonParseException) {
                return null
            }
            if (!json.isJsonObject) return null
            val obj: JsonObject = json.asJsonObject
            // The code may arrive as a number or a numeric string: 401 and "401" both give 401.
            // "abc", an object or a missing code give null and end the fallback.
            val code = obj.get("code")?.takeIf { it.isJsonPrimitive }?.asJsonPrimitive
                ?.takeIf { it.isNumber || it.isString }?.asString?.toIntOrNull() ?: return null
            // A success code with unreadable data is not masked; returning null makes convert
            // throw a parse error.
            if (code == APIResponseCode.SUCCESS) return null
            val msgElement = obj.get("msg")
            // A missing or non-primitive msg becomes an empty string. Example:
            // {"code":"500","msg":"busy","data":""} yields APIResult(500, "busy", null).
            val msg = if (msgElement != null && msgElement.isJsonPrimitive) msgElement.asString else ""
            return APIResult<Any>(code, msg, null) as T
        }

        private fun parseError(message: String?, cause: Throwable?): APIException {
            // The parser's message and cause are stored first; msg then adds the fixed parse-error
            // text.
            val exception = APIException(APIResponseCode.PARSE_ERROR, message, cause)
            exception.msg("解析错误")
            return exception
        }
    }

    companion object {
        private val MEDIA_TYPE: MediaType = MediaType.get("application/json; charset=UTF-8")
        private val UTF_8: Charset = Charsets.UTF_8

        /**
         * This is the only way to build the factory, as the constructor is private.
         */
        fun create(gson: Gson): CustomGsonConverterFactory = CustomGsonConverterFactory(gson)
    }
}
