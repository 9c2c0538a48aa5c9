/*
 * Holds a candidate list fixed at construction and, for each DeviceApi it receives, returns
 * negotiate called with that same list.
 */
package app.login.adapters;

import java.util.List;

import app.device.DeviceApi;

import io.reactivex.rxjava3.functions.Function;

public final class NegotiateMapper implements Function {
    private final List candidates;
    public NegotiateMapper(List arg) {this.candidates = arg;} @Override public final Object apply(Object arg) {List t = this.candidates; return ((DeviceApi) arg).negotiate(t);}
}
