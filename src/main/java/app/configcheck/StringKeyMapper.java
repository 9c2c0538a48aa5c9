/*
 * RxJava mapping function that casts its input to LiveService and returns the result of
 * getDeviceList called with "0".
 */
package app.configcheck;

import app.live.LiveService;

import io.reactivex.rxjava3.functions.Function;

public final class StringKeyMapper implements Function {
    @Override
    public final Object apply(Object obj) {
                return ((LiveService) obj).getDeviceList("0");}


    public StringKeyMapper() {
    }
}
