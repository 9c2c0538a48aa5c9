/*
 * Captures a name and an untyped parameter list. When applied to a DeviceApi, it returns that
 * API's getChargeHostSignals result for them. The list reference is kept as is, so changes the
 * caller makes to it before apply runs are seen by the query.
 */
package app.viewmodel;

import app.device.DeviceApi;

import java.util.List;

import io.reactivex.rxjava3.functions.Function;

public final class StringListQueryFunction implements Function {
    public final String name;

    public final List params;

    /**
     * 构造方法
     * @param name name
     * @param params params
     */
    public StringListQueryFunction(String name, List params) {
        this.name = name;
        this.params = params;
    }

    @Override
    public Object apply(Object param) {
        String localName = this.name;
        List localParams = this.params;
        return ((DeviceApi) param).getChargeHostSignals(localName, localParams);
    }
}
