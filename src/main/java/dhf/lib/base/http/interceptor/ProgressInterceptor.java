/*
 * Stamps each outgoing request with its start time in nanoseconds as the request tag, then swaps
 * the response body for a ProgressResponseBody built from the original body and that tag turned
 * into decimal text.
 */
package dhf.lib.base.http.interceptor;

import dhf.lib.base.http.download.ProgressResponseBody;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ProgressInterceptor implements Interceptor {
    public ProgressInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        long startNanos = System.nanoTime();
        Request request = chain.request().newBuilder().tag(startNanos).build();
        Response response = chain.proceed(request);
        return response.newBuilder()
                .body(new ProgressResponseBody(response.body(),request.tag() + "")).build();
    }
}
