// Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml, com.tencent.qcloud.core), not served here: only the members this app calls.
package com.tencent.cos.xml;

import android.content.Context;
import android.util.Log;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.cos.xml.model.object.PutObjectResult;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudCredentials;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;

/**
 * Object storage client: PUT uploads to the configured host with OkHttp, signed in COS's
 * "q-sign-algorithm=sha1" form (Authorization header, session token in x-cos-security-token).
 * Asynchronous calls run on a background thread and report there.
 */
public class CosXmlService {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "cos-xml");
        t.setDaemon(true);
        return t;
    });
    private static final Pattern XML_FIELD = Pattern.compile("<(Code|Message|RequestId)>([^<]*)</\\1>");

    private final CosXmlServiceConfig config;
    private final QCloudCredentialProvider credentialProvider;
    private final OkHttpClient client;

    public CosXmlService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        this.config = config;
        this.credentialProvider = credentialProvider;
        this.client = new OkHttpClient.Builder()
                .connectTimeout(config.getConnectionTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(config.getSocketTimeout(), TimeUnit.MILLISECONDS)
                .writeTimeout(config.getSocketTimeout(), TimeUnit.MILLISECONDS)
                .build();
    }

    /** Uploads request's file and waits for the answer. */
    public PutObjectResult putObject(PutObjectRequest request) throws CosXmlClientException, CosXmlServiceException {
        // Only a local file path can be uploaded here; the COS SDK's PutObjectRequest also accepts
        // a byte array or an input stream as the source, which this stub does not handle.
        File file = request.getSrcPath() == null ? null : new File(request.getSrcPath());
        if (file == null || !file.isFile()) {
            throw new CosXmlClientException(CosXmlClientException.INVALID_ARGUMENT,
                    "upload file does not exist: " + request.getSrcPath());
        }
        if (request.getBucket() == null || request.getBucket().isEmpty()) {
            throw new CosXmlClientException(CosXmlClientException.INVALID_ARGUMENT, "bucket must not be empty");
        }
        HttpUrl url = url(request);
        String contentType = URLConnection.guessContentTypeFromName(file.getName());
        if (contentType == null) contentType = "application/octet-stream";

        Map<String, String> signed = new TreeMap<>();
        signed.put("host", hostHeader(url));
        signed.put("content-length", String.valueOf(file.length()));
        signed.put("content-type", contentType);
        Request.Builder http = new Request.Builder().url(url)
                .put(new FileBody(file, MediaType.parse(contentType), request))
                .header("Host", signed.get("host"));
        QCloudCredentials credentials;
        try {
            credentials = credentialProvider == null ? null : credentialProvider.getCredentials();
        } catch (QCloudClientException e) {
            throw new CosXmlClientException(CosXmlClientException.INVALID_CREDENTIALS, e);
        }
        if (credentials instanceof QCloudLifecycleCredentials) {
            http.header("Authorization", authorization((QCloudLifecycleCredentials) credentials,
                    request.getMethod(), url, signed));
        } else {
            throw new CosXmlClientException(CosXmlClientException.INVALID_CREDENTIALS, "no credentials to sign with");
        }
        if (credentials instanceof SessionQCloudCredentials) {
            String token = ((SessionQCloudCredentials) credentials).getToken();
            if (token != null && !token.isEmpty()) http.header("x-cos-security-token", token);
        }
        try (Response response = client.newCall(http.build()).execute()) {
            ResponseBody body = response.body();
            String text = body == null ? "" : body.string();
            if (config.isDebuggable()) Log.d("CosXmlService", "PUT " + url + " -> " + response.code());
            if (!response.isSuccessful()) throw serviceError(response, text);
            PutObjectResult result = new PutObjectResult();
            result.httpCode = response.code();
            result.httpMessage = response.message();
            result.headers = response.headers().toMultimap();
            result.eTag = response.header("ETag");
            return result;
        } catch (IOException e) {
            throw new CosXmlClientException(CosXmlClientException.IO_ERROR, e);
        }
    }

    /** Uploads in the background; listener hears the outcome on that thread. */
    public void putObjectAsync(PutObjectRequest request, CosXmlResultListener listener) {
        EXECUTOR.execute(() -> {
            try {
                PutObjectResult result = putObject(request);
                if (listener != null) listener.onSuccess(request, result);
            } catch (CosXmlClientException e) {
                if (listener != null) listener.onFail(request, e, null);
            } catch (CosXmlServiceException e) {
                if (listener != null) listener.onFail(request, null, e);
            } catch (RuntimeException e) {
                if (listener != null) {
                    listener.onFail(request, new CosXmlClientException(CosXmlClientException.IO_ERROR, e), null);
                }
            }
        });
    }

    private HttpUrl url(CosXmlRequest request) {
        String host = config.getHost(request.getBucket());
        int port = config.getPort();
        int colon = host.lastIndexOf(':');
        if (colon > 0 && host.indexOf(':') == colon && host.substring(colon + 1).matches("\\d+")) {
            if (port <= 0) port = Integer.parseInt(host.substring(colon + 1));
            host = host.substring(0, colon);
        }
        HttpUrl.Builder b = new HttpUrl.Builder().scheme(config.isHttps() ? "https" : "http").host(host);
        if (port > 0) b.port(port);
        String key = request.getCosPath() == null ? "" : request.getCosPath();
        while (key.startsWith("/")) key = key.substring(1);
        if (!key.isEmpty()) b.addPathSegments(key);
        return b.build();
    }

    private static String hostHeader(HttpUrl url) {
        return url.port() == HttpUrl.defaultPort(url.scheme()) ? url.host() : url.host() + ":" + url.port();
    }

    /** COS request signature over the method, the path and the given (lower-case) headers. */
    static String authorization(QCloudLifecycleCredentials credentials, String method, HttpUrl url,
                                Map<String, String> headers) {
        String keyTime = credentials.getKeyTime();
        StringBuilder headerList = new StringBuilder();
        StringBuilder headerString = new StringBuilder();
        for (Map.Entry<String, String> h : new TreeMap<>(headers).entrySet()) {
            String k = encode(h.getKey().toLowerCase());
            if (headerList.length() > 0) {
                headerList.append(';');
                headerString.append('&');
            }
            headerList.append(k);
            headerString.append(k).append('=').append(encode(h.getValue()));
        }
        StringBuilder path = new StringBuilder();
        for (String segment : url.pathSegments()) path.append('/').append(segment);
        if (path.length() == 0) path.append('/');
        String httpString = method.toLowerCase() + "\n" + path + "\n" + "" + "\n" + headerString + "\n";
        String stringToSign = "sha1\n" + keyTime + "\n" + sha1Hex(httpString) + "\n";
        String signature = SessionQCloudCredentials.hmacSha1Hex(credentials.getSignKey(), stringToSign);
        return "q-sign-algorithm=sha1&q-ak=" + credentials.getSecretId()
                + "&q-sign-time=" + keyTime + "&q-key-time=" + keyTime
                + "&q-header-list=" + headerList + "&q-url-param-list="
                + "&q-signature=" + signature;
    }

    private static String encode(String s) {
        StringBuilder sb = new StringBuilder();
        for (byte b : s.getBytes(StandardCharsets.UTF_8)) {
            char c = (char) (b & 0xFF);
            if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9')
                    || c == '-' || c == '_' || c == '.' || c == '~') {
                sb.append(c);
            } else {
                sb.append('%').append(String.format("%02X", b & 0xFF));
            }
        }
        return sb.toString();
    }

    private static String sha1Hex(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException("SHA-1 unavailable", e);
        }
    }

    private static CosXmlServiceException serviceError(Response response, String body) {
        String code = null;
        String message = null;
        String requestId = response.header("x-cos-request-id");
        Matcher m = XML_FIELD.matcher(body);
        while (m.find()) {
            switch (m.group(1)) {
                case "Code": code = m.group(2); break;
                case "Message": message = m.group(2); break;
                default: requestId = m.group(2); break;
            }
        }
        CosXmlServiceException e = new CosXmlServiceException(message != null ? message
                : response.code() + " " + response.message());
        e.setStatusCode(response.code());
        e.setErrorCode(code);
        e.setRequestId(requestId);
        return e;
    }

    /** File body that reports the bytes written to the request's progress listener. */
    private static final class FileBody extends RequestBody {
        private final File file;
        private final MediaType type;
        private final PutObjectRequest request;

        FileBody(File file, MediaType type, PutObjectRequest request) {
            this.file = file;
            this.type = type;
            this.request = request;
        }

        @Override
        public MediaType contentType() {
            return type;
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = file.length();
            long sent = 0;
            CosXmlProgressListener listener = request.getProgressListener();
            try (InputStream in = new FileInputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    sink.write(buf, 0, n);
                    sent += n;
                    if (listener != null) listener.onProgress(sent, total);
                }
            }
        }
    }
}
