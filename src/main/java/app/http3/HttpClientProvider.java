/*
 * Supplies an OkHttpClient; the default implementation returns null.
 */
package app.http3;

import androidx.annotation.Nullable;

import okhttp3.OkHttpClient;

public interface HttpClientProvider {

    @Nullable
    default OkHttpClient getClient() {
        return null;
    }
}
