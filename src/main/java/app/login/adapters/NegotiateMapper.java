package app.login.adapters;

import java.util.List;

import app.device.DeviceApi;

import kj.o_2;

/**
 * Calls negotiate on the DeviceApi with the candidate list captured at construction.
 */
public final class NegotiateMapper implements o_2 {
    private final List candidates;
    public NegotiateMapper(List arg) {this.candidates = arg;} @Override public final Object apply(Object arg) {List t = this.candidates; return ((DeviceApi) arg).negotiate(t);}
}
