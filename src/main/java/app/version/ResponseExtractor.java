/*
 * Treats its argument as a DeviceApi and returns the result of that API's getParams call.
 */
package app.version;

import app.device.DeviceApi;

import io.reactivex.rxjava3.functions.Function;

public final class ResponseExtractor implements Function {
    public ResponseExtractor() {}

    @Override
    public Object apply(Object response) throws Throwable {
        return ((DeviceApi) response).getParams();
    }
}
