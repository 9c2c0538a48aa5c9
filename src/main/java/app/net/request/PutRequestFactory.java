/*
 * Builds PUT requests, reusing the POST factory's buildBody so params are encoded the same way as
 * for POST.
 */
package app.net.request;

import net.http.Request2;

import okhttp3.Request;

public class PutRequestFactory extends PostRequestFactory {
    public PutRequestFactory() {
        super();
    }

    @Override
    public void applyMethod(Request.Builder builder, Request2 request2) {
        builder.put(buildBody(request2));
    }
}
