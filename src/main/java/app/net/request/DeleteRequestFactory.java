/*
 * Builds DELETE requests whose body comes from the POST factory's buildBody, so params are encoded
 * exactly as for POST.
 */
package app.net.request;

import net.http.Request2;

import okhttp3.Request;

public class DeleteRequestFactory extends PostRequestFactory {
    public DeleteRequestFactory() {
        super();
    }

    @Override
    public void applyMethod(Request.Builder builder, Request2 request2) {
        builder.delete(buildBody(request2));
    }
}
