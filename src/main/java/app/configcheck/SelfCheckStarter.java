/*
 * RxJava mapping function that stores one int at construction and, for each OpenSiteService it
 * receives, calls startDeviceSelfCheck with 20 and that stored value.
 */
package app.configcheck;

import app.opensite.OpenSiteService;

import io.reactivex.rxjava3.functions.Function;

public final class SelfCheckStarter implements Function {
    public final int selfCheckParam;

    public SelfCheckStarter(int selfCheckParam) {
        this.selfCheckParam = selfCheckParam;
    }

    @Override
    public final Object apply(Object obj) {

                return ((OpenSiteService) obj).startDeviceSelfCheck(20, selfCheckParam);}
}
