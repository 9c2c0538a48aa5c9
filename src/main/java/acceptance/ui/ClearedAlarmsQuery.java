package acceptance.ui;

import app.live.LiveService;

import java.util.List;

import kj.o_2;

/**
 * 验收清除告警查询
 *
 */
public final class ClearedAlarmsQuery implements o_2 {
    public final List unitInfoList;

    public final String queryKey;

    public ClearedAlarmsQuery(final List unitInfoList, final String queryKey) {
        this.unitInfoList = unitInfoList;
        this.queryKey = queryKey;
    }

    @Override
    public final Object apply(final Object service) {
        // unitInfoList can be null when no device info step had units. queryKey carries the SMU
        // device id given to requestClearedHistory.
        return ((LiveService) service).queryAcceptanceDevicesBySmu(this.unitInfoList, this.queryKey);
    }
}
