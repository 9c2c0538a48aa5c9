/*
 * Hands a String to HttpLoginUtils.parseChangePwdResult inside an RxJava chain and returns that
 * method's result.
 */
package app.converters;

import app.synerel.util.HttpLoginUtils;
import io.reactivex.rxjava3.functions.Function;

public final class StringKeyFunction2 implements Function {
    public StringKeyFunction2() {}

    @Override
    public final Object apply(Object obj) {
        return HttpLoginUtils.parseChangePwdResult((String) obj);
    }
}
