package com.velrotia.app.platimpl.serviceconnector.live.bin.api;

import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platimpl.serviceconnector.live.bean.LiveAlarmInfo;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.BinCmd0503Parser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.BinCmd4505Parser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.BinCmd4506Parser;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import app.bin.protocol.BinCommand;
import app.bin.protocol.BinCommandCode;
import app.bin.protocol.BinField;
import app.bin.protocol.BinLength;
import app.bin.protocol.BinRequest;

/**
 * 告警业务接口 (BIN): active alarms, clearing a history alarm and the history alarms' sync number.
 */
public interface BinAlarmServiceApi {
    /**
     * 查询活动告警
     */
    @BinRequest(type = BinCommandCode.CMD_0503, responseParseClass = BinCmd0503Parser.class)
    @BinCommand(type = BinCommandCode.CMD_0503, responseParseClass = BinCmd0503Parser.class)
    Observable<List<LiveAlarmInfo>> getActiveAlarm(@BinField(len = BinLength.LEN_UNFIXED) byte[] params);

    /**
     * 清除历史告警
     */
    @BinRequest(type = BinCommandCode.CMD_4505, paramsParseClass = BinCmd4505Parser.class,
            responseParseClass = BinCmd4505Parser.class)
    @BinCommand(type = BinCommandCode.CMD_4505, paramsParseClass = BinCmd4505Parser.class,
            responseParseClass = BinCmd4505Parser.class)
    Observable<BaseResponse<Boolean>> clearAlarm(AlarmItemBase alarm);

    /**
     * 查询历史告警同步号
     */
    @BinRequest(type = BinCommandCode.CMD_4506, responseParseClass = BinCmd4506Parser.class)
    @BinCommand(type = BinCommandCode.CMD_4506, responseParseClass = BinCmd4506Parser.class)
    BaseResponse<Integer> obtainAlarmSyncNo();
}
