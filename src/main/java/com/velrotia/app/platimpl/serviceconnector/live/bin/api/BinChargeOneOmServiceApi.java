package com.velrotia.app.platimpl.serviceconnector.live.bin.api;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.renbedor.bean.ChargeOneOmServerInfoBean;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.Bin4CmdF009Parser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.Bin4CmdF00AParser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.Bin4CmdF00BParser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.Bin4CmdF00CParser;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import app.bin.protocol.BinCommand;
import app.bin.protocol.BinCommandCode;
import app.bin.protocol.BinRequest;

/**
 * 充电桩运维接口 (BIN): the OM server list and a server's status, and the status of a feature.
 */
public interface BinChargeOneOmServiceApi {
    /**
     * OM服务器列表-查询
     */
    @BinRequest(type = BinCommandCode.CMD_F009, paramsParseClass = Bin4CmdF009Parser.class,
            responseParseClass = Bin4CmdF009Parser.class)
    @BinCommand(type = BinCommandCode.CMD_F009, paramsParseClass = Bin4CmdF009Parser.class,
            responseParseClass = Bin4CmdF009Parser.class)
    Observable<BaseResponse<List<ChargeOneOmServerInfoBean>>> getServerManageList();

    /**
     * OM服务器状态-设置: the server by its name resource id (hex)
     */
    @BinRequest(type = BinCommandCode.CMD_F00A, paramsParseClass = Bin4CmdF00AParser.class,
            responseParseClass = Bin4CmdF00AParser.class)
    @BinCommand(type = BinCommandCode.CMD_F00A, paramsParseClass = Bin4CmdF00AParser.class,
            responseParseClass = Bin4CmdF00AParser.class)
    Observable<BaseResponse<String>> setServerStatus(String nameResId, int status);

    /**
     * 功能状态-查询
     */
    @BinRequest(type = BinCommandCode.CMD_F00B, paramsParseClass = Bin4CmdF00BParser.class,
            responseParseClass = Bin4CmdF00BParser.class)
    @BinCommand(type = BinCommandCode.CMD_F00B, paramsParseClass = Bin4CmdF00BParser.class,
            responseParseClass = Bin4CmdF00BParser.class)
    Observable<BaseResponse<String>> getFeatureStatus(int id);

    /**
     * 功能状态-设置
     */
    @BinRequest(type = BinCommandCode.CMD_F00C, paramsParseClass = Bin4CmdF00CParser.class,
            responseParseClass = Bin4CmdF00CParser.class)
    @BinCommand(type = BinCommandCode.CMD_F00C, paramsParseClass = Bin4CmdF00CParser.class,
            responseParseClass = Bin4CmdF00CParser.class)
    Observable<BaseResponse<String>> setFeatureStatus(int id, int status);
}
