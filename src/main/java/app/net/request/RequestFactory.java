/*
 * Contract for turning a Request2 into an OkHttp Request.
 */
package app.net.request;

import net.http.Request2;

import okhttp3.Request;

public interface RequestFactory {
    Request createRequest(Request2 request);
}
