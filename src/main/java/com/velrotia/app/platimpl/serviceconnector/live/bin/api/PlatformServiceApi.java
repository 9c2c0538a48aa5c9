package com.velrotia.app.platimpl.serviceconnector.live.bin.api;

import com.velrotia.app.platform.renbedor.bean.TrustCertificateListBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Response;
import com.velrotia.app.platform.filemanager.CertificateInfo;
import com.velrotia.app.platform.filemanager.CertificateResponse;
import com.velrotia.app.platform.filemanager.FileUploadParams;
import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.BinSimpleBean;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.Bin4Cmd440AParser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.BinCmd0B08Parser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.BinCmd4001Parser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.BinCmd430EParser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.BinCmd4921Parser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.BinCmd4922Parser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.BinCmd4923Parser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.BinCmd4924Parser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.BinCmd4926Parser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.BinCmd4929Parser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.BinCmd4D00Parse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import app.bin.protocol.BinCommand;
import app.bin.protocol.BinCommandCode;
import app.bin.protocol.BinField;
import app.bin.protocol.BinLength;
import app.bin.protocol.BinOutTime;
import app.bin.protocol.BinRequest;
import app.bin.protocol.BinCmdId;
import app.bin.protocol.DefaultResponseParser;

/**
 * 共用二进制接口
 */
public interface PlatformServiceApi {
    /**
     * 发送设备心跳数据
     *
     * @param handleId 传输句柄
     */
    @BinCommand(type = BinCommandCode.CMD_0001)
    void sendDeviceHeartBeat(@BinField(isHandleId = true) int handleId);

    /**
     * 设置时区和时间。
     *
     * @param date     系统时间
     * @param timezone 设备拥有者的时区
     * @param reserved 剩余填充
     * @return response
     */
    @BinOutTime(20000)
    @BinCommand(type = BinCommandCode.CMD_0002,
            responseClass = BinSimpleBean.class,
            responseParseClass = DefaultResponseParser.class)
    Observable<BaseResponse<BinSimpleBean>> setTimeAndTimeZone(@BinField(len = BinLength.LEN_SIX) byte[] date,
            @BinField(len = BinLength.LEN_TWO) int timezone,
            @BinField(len = BinLength.LEN_19) byte[] reserved);

    /**
     * 控制通知设备软件下载状态
     *
     * @param handleId        传输句柄。
     * @param upgradeType     升级类型
     * @param downloadStatus  下载状态
     * @param processProgress 处理进度
     */
    @BinCommand(type = BinCommandCode.CMD_0407)
    Response activateSoftware(@BinField(isHandleId = true) int handleId, @BinField(len = BinLength.LEN_TWO) int upgradeType,
            @BinField(len = BinLength.LEN_32) String downloadStatus,
            @BinField(len = BinLength.LEN_TWO) int processProgress);

    /**
     * 4g设备-发送设备心跳数据
     *
     * @param heartCount 心跳计数器
     */
    @BinRequest(type = BinCommandCode.CMD4_4001, paramsParseClass = BinCmd4001Parser.class)
    void bin4SendDeviceHeartBeat(int heartCount);

    /**
     * 4g设备-APP发送设备心跳数据
     */
    @BinRequest(type = BinCommandCode.CMD4_430E, paramsParseClass = BinCmd430EParser.class,
            responseParseClass = BinCmd430EParser.class)
    void bin4APPSendDeviceHeartBeat();

    /**
     * 4G设备-控制通知设备数据上报状态。
     *
     * @param fileHandle     文件句柄
     * @param transfProgress 总的传输进度，百分比。  最大值：0xFF
     */
    @BinRequest(type = BinCommandCode.CMD4_440E)
    void bin4NotifyUploadReportState(@BinField(isHandleId = true) int fileHandle,
            @BinField(len = BinLength.LEN_TWO) int fileLength, @BinField(len = BinLength.LEN_TWO) int packets,
            @BinField(len = BinLength.LEN_ONE) int transfProgress);

    /**
     * 4g设备-控制通知设备软件下载状态
     *
     * @param handleId        传输句柄。
     * @param upgradeType     升级类型
     * @param processProgress 处理进度
     */
    @BinRequest(type = BinCommandCode.CMD4_4407)
    Response bin4ActivateSoftware(@BinField(isHandleId = true) int handleId,
            @BinField(len = BinLength.LEN_TWO) int upgradeType,
            @BinField(len = BinLength.LEN_UNFIXED) String versionName,
            @BinField(len = BinLength.LEN_TWO) int processProgress);

    /**
     * 控制通知设备数据上报状态。
     *
     * @param fileHandle     文件句柄
     * @param length         文件总长度/每包字节数
     * @param transfProgress 总的传输进度，百分比。  最大值：0xFF
     */
    @BinCommand(type = BinCommandCode.CMD_040E)
    void notifyUploadReportState(@BinField(isHandleId = true) int fileHandle, @BinField(len = BinLength.LEN_TWO) int length,
            @BinField(len = BinLength.LEN_ONE) int transfProgress);

    /**
     * 控制通知设备数据上传状态
     *
     * @param fileHandle     文件句柄
     * @param length         分包的总个数
     * @param transfProgress 总的传输进度，百分比。  最大值：0xFF
     */
    @BinRequest(type = BinCommandCode.CMD_0B04)
    @BinCommand(type = BinCommandCode.CMD_0B04)
    void notifyUploadState(@BinField(isHandleId = true) int fileHandle,
            @BinField(len = BinLength.LEN_TWO) int packets,
            @BinField(isEncrypted = true, len = BinLength.LEN_ONE) int transfProgress,
            @BinField(len = BinLength.LEN_TWO) int length,
            @BinField(len = BinLength.LEN_ONE) int processProgress);

    /**
     * 控制通知设备数据下载状态
     */
    @BinRequest(type = BinCommandCode.CMD_0B04)
    @BinCommand(type = BinCommandCode.CMD_0B04)
    void notifyDownloadState(@BinField(len = BinLength.LEN_TWO) int length,
            @BinField(len = BinLength.LEN_ONE, isEncrypted = true) int transfProgress,
            @BinField(len = BinLength.LEN_TWO) int packets,
            @BinField(len = BinLength.LEN_ONE) int packetCurrentLength);

    /**
     * 控制通知设备数据上传状态。
     *
     * @param fileHandle     文件句柄
     * @param length         分包的总个数
     * @param transfProgress 总的传输进度，百分比。  最大值：0xFF
     */
    @BinOutTime(1000)
    @BinRequest(type = BinCommandCode.CMD_0B04)
    @BinCommand(type = BinCommandCode.CMD_0B04)
    Response notifyDownloadStateWithResponse(@BinField(isHandleId = true, len = BinLength.LEN_TWO) int fileHandle,
            @BinField(len = BinLength.LEN_TWO) int length,
            @BinField(len = BinLength.LEN_ONE, isEncrypted = true) int transfProgress,
            @BinField(len = BinLength.LEN_TWO) int packets,
            @BinField(len = BinLength.LEN_ONE) int packetCurrentLength);

    /**
     * 上传准备
     *
     * @param uploadType       上传类型
     * @param fileName         文件名称，32字节
     * @param fileCompressType 文件压缩类型
     */
    @BinRequest(type = BinCommandCode.CMD4_440A, paramsParseClass = Bin4Cmd440AParser.class)
    @BinCommand(type = BinCommandCode.CMD_040A)
    Response prepareUpload(@BinField(len = BinLength.LEN_TWO) int uploadType,
            @BinField(len = BinLength.LEN_ONE) int fileCompressType,
            @BinField(len = BinLength.LEN_32) String fileName);

    /**
     * 获取日志信息
     *
     * @param index 日志类型
     */
    @BinCommand(type = BinCommandCode.CMD_0701)
    @BinOutTime(60 * 1000)
    Response getLogInfo(@BinField(len = BinLength.LEN_ONE) int index);

    /**
     * 获取日志信息, 该方法返回的是异步数据
     *
     * @param index 日志类型
     * @return response
     */
    @BinOutTime(60 * 1000)
    @BinCommand(type = BinCommandCode.CMD_0701, asynchronous = true)
    Response getLogInfoCharge(@BinField(len = BinLength.LEN_ONE) int index);

    /**
     * 控制通知设备数据上传状态
     *
     * @param length          此段数据长度
     * @param transmitProcess 总的传输进度，百分比。
     * @param data            数据
     */
    @BinRequest(type = BinCommandCode.CMD_0B06)
    @BinCommand(type = BinCommandCode.CMD_0B06)
    void upload(@BinField(isHandleId = true) int handle, @BinField(len = BinLength.LEN_TWO) int index,
            @BinField(len = BinLength.LEN_ONE) int transmitProcess,
            @BinField(len = BinLength.LEN_TWO) int length, @BinField(len = BinLength.LEN_UNFIXED) byte[] data,
            @BinField(len = BinLength.LEN_ONE) int processProgress);

    /**
     * 控制通知设备数据上传状态
     *
     * @param length          此段数据长度
     * @param transmitProcess 总的传输进度，百分比。
     * @param data            数据
     */
    @BinRequest(type = BinCommandCode.CMD_0B06)
    @BinCommand(type = BinCommandCode.CMD_0B06)
    void uploadExpanding(@BinField(isHandleId = true) int handle, @BinField(len = BinLength.LEN_TWO) int index,
            @BinField(len = BinLength.LEN_ONE) int transmitProcess,
            @BinField(len = BinLength.LEN_FOUR) int length, @BinField(len = BinLength.LEN_UNFIXED) byte[] data,
            @BinField(len = BinLength.LEN_ONE) int processProgress);

    /**
     * 控制通知设备上传结束
     *
     * @param handle           句柄
     * @param transfProgress   总的传输进度，百分比。
     * @param transfFinishFlag 传输成功与否。  最大值：0xFF
     */
    @BinRequest(type = BinCommandCode.CMD_0B08, responseParseClass = BinCmd0B08Parser.class)
    @BinCommand(type = BinCommandCode.CMD_0B08, responseParseClass = BinCmd0B08Parser.class)
    Response notifyEndDownload(@BinField(isHandleId = true, len = BinLength.LEN_TWO) int handle,
            @BinField(len = BinLength.LEN_TWO) int transfProgress,
            @BinField(len = BinLength.LEN_ONE) int transfFinishFlag);

    /**
     * 控制通知设备上传结束
     *
     * @param handle        句柄
     * @param transfProgress 总的传输进度，百分比。
     * @param transfFinishFlag 传输成功与否
     */
    @BinRequest(type = BinCommandCode.CMD_0B08)
    @BinCommand(type = BinCommandCode.CMD_0B08)
    Response cancelUpload(@BinField(isHandleId = true, len = BinLength.LEN_TWO) int handle,
            @BinField(len = BinLength.LEN_TWO) int transfProgress,
            @BinField(len = BinLength.LEN_ONE) int transfFinishFlag);

    /**
     * 控制设备数据下载，响应命令为 CMD_0B06
     */
    @BinOutTime(20 * 1000)
    @BinRequest(type = BinCommandCode.CMD_0B05)
    @BinCommand(type = BinCommandCode.CMD_0B05)
    @BinCmdId(type = BinCommandCode.CMD_0B06)
    Response download(@BinField(isHandleId = true, len = BinLength.LEN_TWO) int handle,
            @BinField(len = BinLength.LEN_TWO) int index,
            @BinField(len = BinLength.LEN_TWO) int length,
            @BinField(len = BinLength.LEN_FOUR) int offset,
            @BinField(len = BinLength.LEN_ONE) int transmitProcess);

    /**
     * 控制设备数据下载（四字节长度），响应命令为 CMD_0B06
     */
    @BinOutTime(20 * 1000)
    @BinRequest(type = BinCommandCode.CMD_0B05)
    @BinCommand(type = BinCommandCode.CMD_0B05)
    @BinCmdId(type = BinCommandCode.CMD_0B06)
    Response downloadExpanding(@BinField(isHandleId = true, len = BinLength.LEN_TWO) int handle,
            @BinField(len = BinLength.LEN_TWO) int index,
            @BinField(len = BinLength.LEN_FOUR) int length,
            @BinField(len = BinLength.LEN_FOUR) int offset,
            @BinField(len = BinLength.LEN_ONE) int transmitProcess);

    /**
     * 控制设备数据下载结束，响应命令为 CMD_0B06
     */
    @BinRequest(type = BinCommandCode.CMD_0B05)
    @BinCommand(type = BinCommandCode.CMD_0B05)
    @BinCmdId(type = BinCommandCode.CMD_0B06)
    void downloadFinish(@BinField(isHandleId = true, len = BinLength.LEN_TWO) int handle,
            @BinField(len = BinLength.LEN_TWO) int index,
            @BinField(len = BinLength.LEN_TWO) int length,
            @BinField(len = BinLength.LEN_FOUR) int offset,
            @BinField(len = BinLength.LEN_ONE) int transmitProcess);

    /**
     * 控制设备数据下载结束（四字节长度），响应命令为 CMD_0B06
     */
    @BinRequest(type = BinCommandCode.CMD_0B05)
    @BinCommand(type = BinCommandCode.CMD_0B05)
    @BinCmdId(type = BinCommandCode.CMD_0B06)
    void downloadFinishExpanding(@BinField(isHandleId = true, len = BinLength.LEN_TWO) int handle,
            @BinField(len = BinLength.LEN_TWO) int index,
            @BinField(len = BinLength.LEN_FOUR) int length,
            @BinField(len = BinLength.LEN_FOUR) int offset,
            @BinField(len = BinLength.LEN_ONE) int transmitProcess);

    /**
     * 获取设备模版列表
     *
     * @return data byte[]，由 {@link BinCmd4D00Parse} 解析
     */
    @BinRequest(type = BinCommandCode.CMD4_4D00, responseParseClass = BinCmd4D00Parse.class)
    byte[] getDeviceTemplateList();

    /**
     * 控制通知设备数据下载准备
     *
     * @param index           数据类型
     * @param length          此段数据长度
     * @param sequenceNum     序列号
     * @param transmitProcess 总的传输进度，百分比。
     * @param data            数据
     * @param processProgress 通知处理进度
     */
    @BinCommand(type = BinCommandCode.CMD_0B07)
    @BinRequest(type = BinCommandCode.CMD_0B07)
    Response prepareDownload(@BinField(len = BinLength.LEN_TWO) int index,
            @BinField(len = BinLength.LEN_ONE, isEncrypted = true) int processProgress,
            @BinField(len = BinLength.LEN_ONE) int sequenceNum,
            @BinField(len = BinLength.LEN_TWO) int transmitProcess,
            @BinField(len = BinLength.LEN_TWO) int length, byte[] data);

    /**
     * 控制通知设备数据下载准备
     *
     * @param index       数据类型
     * @param sequenceNum 序列号
     * @param state       通知处理进度
     * @param length      此段数据长度
     * @param data        数据
     */
    @BinCommand(type = BinCommandCode.CMD_0B07)
    @BinRequest(type = BinCommandCode.CMD_0B07)
    Response openUpload(@BinField(len = BinLength.LEN_TWO) int index,
            @BinField(len = BinLength.LEN_ONE, isEncrypted = true) int state,
            @BinField(len = BinLength.LEN_ONE) int sequenceNum,
            @BinField(len = BinLength.LEN_TWO) int length, byte[] data);

    /**
     * 发送申请证书列表
     *
     * @param request certificate request list
     * @return Response
     */
    @BinOutTime(20 * 1000)
    @BinCommand(type = BinCommandCode.CMD_4921,
            paramsParseClass = BinCmd4921Parser.class,
            responseParseClass = BinCmd4921Parser.class)
    @BinRequest(type = BinCommandCode.CMD_4921,
            paramsParseClass = BinCmd4921Parser.class,
            responseParseClass = BinCmd4921Parser.class)
    CertificateResponse requestAppCertificatesApplicationList(List<CertificateInfo> request);

    /**
     * 下发证书信息列表
     *
     * @param uploadData upload data
     * @return Response
     */
    @BinOutTime(20 * 1000)
    @BinCommand(type = BinCommandCode.CMD_4922,
            paramsParseClass = BinCmd4922Parser.class,
            responseParseClass = BinCmd4922Parser.class)
    @BinRequest(type = BinCommandCode.CMD_4922,
            paramsParseClass = BinCmd4922Parser.class,
            responseParseClass = BinCmd4922Parser.class)
    CertificateResponse deliverAppCertificatesForNetworkElement(List<FileUploadParams> uploadData);

    /**
     * 上传证书完成通知
     *
     * @param request certificate request list
     * @return Response
     */
    @BinOutTime(20 * 1000)
    @BinCommand(type = BinCommandCode.CMD_4923,
            paramsParseClass = BinCmd4923Parser.class,
            responseParseClass = BinCmd4923Parser.class)
    @BinRequest(type = BinCommandCode.CMD_4923,
            paramsParseClass = BinCmd4923Parser.class,
            responseParseClass = BinCmd4923Parser.class)
    CertificateResponse confirmResultForCertificateAdd(List<FileUploadParams> request);

    /**
     * 控制通知设备证书激活
     *
     * @param request certificate request list
     * @return Response
     */
    @BinOutTime(20 * 1000)
    @BinCommand(type = BinCommandCode.CMD_4926,
            paramsParseClass = BinCmd4926Parser.class,
            responseParseClass = BinCmd4926Parser.class)
    @BinRequest(type = BinCommandCode.CMD_4926,
            paramsParseClass = BinCmd4926Parser.class,
            responseParseClass = BinCmd4926Parser.class)
    CertificateResponse activateCertificates(CertificateResponse request, List<FileUploadParams> fileUploadParams);

    /**
     * 检查证书
     *
     * @param certificateName     证书名称
     * @param certificatePosition 证书类型
     * @return TrustCertificateListBean
     */
    @BinOutTime(10 * 1000)
    @BinCommand(type = BinCommandCode.CMD_4924,
            paramsParseClass = BinCmd4924Parser.class,
            responseParseClass = BinCmd4924Parser.class)
    @BinRequest(type = BinCommandCode.CMD_4924,
            paramsParseClass = BinCmd4924Parser.class,
            responseParseClass = BinCmd4924Parser.class)
    TrustCertificateListBean checkCertificateInfo(String certificateName, int certificatePosition);

    /**
     * 删除证书
     *
     * @param request certificate request list
     * @return Integer
     */
    @BinOutTime(10 * 1000)
    @BinCommand(type = BinCommandCode.CMD_4929,
            paramsParseClass = BinCmd4929Parser.class,
            responseParseClass = BinCmd4929Parser.class)
    @BinRequest(type = BinCommandCode.CMD_4929,
            paramsParseClass = BinCmd4929Parser.class,
            responseParseClass = BinCmd4929Parser.class)
    Integer deleteCaCertificate(TrustCertificateListBean request);
}
