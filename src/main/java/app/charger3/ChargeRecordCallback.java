/*
 * Receives the outcome of the charge-record file download that ChargerDeviceBinServiceV2 starts,
 * and turns it into one response on the service's shared chargeRecordEmitter, followed by
 * completion. On success, the downloaded bytes are parsed together with the query parameters given
 * at construction. On any error, the response has code -1 and an empty record page. Both paths
 * release the service's download helper through releaseFileHelperOf, which clears it so that a
 * later reset does not complete this emitter again.
 */
package app.charger3;

import static app.charger3.ChargerDeviceBinServiceV2.TAG_NAME;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.renbedor.bean.MonthRecordPageBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platimpl.R;

import app.viewmodel.ResponseFactory;
import app.log.AppLogger;
import app.charge.signal.ChargerRecordParsingHelper;
import app.bin.helper.LiveBinDownloadHelper;

import java.util.Map;

/**
 * 获取充电记录回调
 */
public class ChargeRecordCallback implements LiveBinDownloadHelper.DownloadListener {
    private final ChargerDeviceBinServiceV2 service;
    private final Map params;

    public ChargeRecordCallback(final ChargerDeviceBinServiceV2 service,  final Map params) {
        this.service = service;
        this.params = params;
    }

    @Override
    public void onProgress(int progress) {
        AppLogger.info(TAG_NAME, "getChargeRecord v2 version progress = " + progress);
    }

    @Override
    public void onError(int errorCode, String message) {
        BaseResponse<MonthRecordPageBean> emptyResponse = ResponseFactory.createResponse(-1);
        // Only code -2 can pass the listener's own message through, and an empty message still
        // falls back to the generic download-failed text; every other code shows that generic
        // text.
        if (errorCode == -2) {
            emptyResponse.setMsg(StringUtils.isEmptySting(message) ? Kits.getString(R.string.uikit_download_failed) : message);
        } else {
            emptyResponse.setMsg(Kits.getString(R.string.uikit_download_failed));
        }
        emptyResponse.setData(ChargerRecordParsingHelper.createEmptyRecordPage());
        AppLogger.error(TAG_NAME, "getChargeRecord v2 version onError errorCode = " + errorCode + " message = " + message);
        ChargerDeviceBinServiceV2.releaseFileHelperOf(service);
        service.chargeRecordEmitter.onNext(emptyResponse);
        service.chargeRecordEmitter.onComplete();
    }

    @Override
    public void onSuccess(byte[] result) {
        AppLogger.info(TAG_NAME, "getChargeRecord v2 version onSuccess.");
        service.chargeRecordEmitter.onNext(ChargerRecordParsingHelper.parseV2StorageRecords(result, params));
        service.chargeRecordEmitter.onComplete();
        ChargerDeviceBinServiceV2.releaseFileHelperOf(service);
    }
}
