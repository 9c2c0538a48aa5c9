/*
 * RxJava function passed to flatMap in requestClearedHistory; it casts the service to LiveService
 * and calls queryAcceptanceDevicesBySmu with the stored unit list, which may be null, and the
 * stored key.
 */
package acceptance.ui;

import app.live.LiveService;

import java.util.List;

import io.reactivex.rxjava3.functions.Function;

/**
 * 验收清除告警查询
 *
 */
public final class ClearedAlarmsQuery implements Function {
    public final List unitInfoList;

    public final String queryKey;

    public ClearedAlarmsQuery(final List unitInfoList, final String queryKey) {
        this.unitInfoList = unitInfoList;
        this.queryKey = queryKey;
    }

    @Override
    public final Object apply(final Object service) {
        return ((LiveService) service).queryAcceptanceDevicesBySmu(this.unitInfoList, this.queryKey);
    }
}
