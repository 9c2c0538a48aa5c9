package com.velrotia.app.platimpl.serviceconnector.chargeone.bean;

/**
 * One device's signal query: its dn id, the signal ids (none: all) and whether the answer is
 * verbose.
 */
public class SignalRequestParam {
    private long dnId;

    private int[] signalIds;

    private boolean verbose;

    public SignalRequestParam() {
    }

    public SignalRequestParam(long dnId, int[] signalIds, boolean verbose) {
        this.dnId = dnId;
        this.signalIds = signalIds;
        this.verbose = verbose;
    }

    public long getDnId() {
        return dnId;
    }

    public void setDnId(long dnId) {
        this.dnId = dnId;
    }

    public int[] getSignalIds() {
        return signalIds;
    }

    public void setSignalIds(int[] signalIds) {
        this.signalIds = signalIds;
    }

    public boolean isVerbose() {
        return verbose;
    }

    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }
}
