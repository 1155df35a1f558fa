// Stand-in for RetrofitMock (com.jeremy.retrofitmock), not served here: only the members this app calls.
package com.jeremy.retrofitmock;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Answers requests that RetrofitMock has a body for, without sending them; passes the rest on. */
public class SimpleMockInterceptor implements Interceptor {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final boolean enabled;

    public SimpleMockInterceptor(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!enabled) return chain.proceed(request);
        String body = RetrofitMock.answerFor(request.method(), request.url().encodedPath());
        if (body == null) return chain.proceed(request);
        return new Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .message("OK")
                .header("Content-Type", JSON.toString())
                .body(ResponseBody.create(JSON, body))
                .build();
    }
}
