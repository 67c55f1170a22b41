package androidx.webkit;

import expo.modules.radargl.RadarGlNative;
import expo.modules.radargl.RadarGlManager;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Delivers an OkHttp result to native code under requestId, either as a body or as an error
 * string, never both.
 */
public final class FetchCallback implements Callback {
    /**
     * URL being fetched, used in error messages.
     * Null when built from a byte array.
     */
    public final String url;

    /**
     * Id passed back with the result. 0 for the URL-only constructor,
     * 1 for the byte-array constructor.
     */
    public final int requestId;

    public FetchCallback(byte[] data) {
        this.url = null;
        this.requestId = 1;
    }

    /** URL-based fetch reported under request id 0. */
    public FetchCallback(String url) {
        this.url = url;
        this.requestId = 0;
    }

    /** Fetch reported back under the given request id. */
    public FetchCallback(int requestId, String url) {
        this.requestId = requestId;
        this.url = url;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // The id is removed from the pending calls before native code sees the result, on the
        // failure path as well as the success path.
        RadarGlManager.calls.remove(Integer.valueOf(requestId));
        // A cancelled call is reported as "cancelled" even though an IOException arrived; a null
        // message falls back to "network error".
        String error = call.isCanceled() ? "cancelled" : (e.getMessage() != null ? e.getMessage() : "network error");
        RadarGlNative.nativeFetchResult(requestId, null, error);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        RadarGlManager.calls.remove(Integer.valueOf(requestId));

        String fetchUrl = this.url;

        // try-with-resources closes the response on every path, including both early returns.
        try (Response r = response) {
            if (!r.isSuccessful()) {
                // Example: a 404 is reported as "HTTP 404 from <url>".
                String error = "HTTP " + r.code() + " from " + fetchUrl;
                RadarGlNative.nativeFetchResult(requestId, null, error);
                return;
            }

            byte[] body = r.body() != null ? r.body().bytes() : null;
            // A missing or zero-length body is reported as an error, never as an empty result.
            if (body == null || body.length == 0) {
                RadarGlNative.nativeFetchResult(requestId, null, "empty response from " + fetchUrl);
                return;
            }

            RadarGlNative.nativeFetchResult(requestId, body, null);
        }
    }
}
