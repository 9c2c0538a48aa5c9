/*
 * Builds the upload form for a certificate revocation list: a single file picker entry with id 1,
 * the CRL title and certificate type, and the .crl suffix. getCommonFileList returns this same
 * one-entry list whatever type and extraTypeIds are passed, wrapped in Observable.just so it is
 * available at once. The constructor keeps the given service connector and logs its class name. A
 * null connector would throw when the constructor logs its class name.
 */
package app.jallavio;

import androidx.annotation.Nullable;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.UploadCertConfigData;
import com.velrotia.app.platform.commonsetting.bean.UploadSettingSignal;
import com.velrotia.app.platform.commonsetting.upbean.CertFileType;
import com.velrotia.app.platform.commonsetting.upbean.DataType;
import com.velrotia.app.platform.commonsetting.upbean.UploadCertConfigBean;
import com.velrotia.app.platimpl.R;

import app.connector2.AbstractServiceConnector;
import app.log.AppLogger;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * revo 证书设置
 *
 * @see UploadSettingSignal
 */
public class RevoJallaVioSignal implements UploadSettingSignal {
    private static final String TAG = "RevoElvoMexJallaVioSignal";
    /**
     * Only entry id in this form.
     */
    private static final int TYPE_CRL = 1; // 吊销证书
    private static final String SUFFIX_CRL = ".crl";
    private final AbstractServiceConnector connector;

    public RevoJallaVioSignal(AbstractServiceConnector abstractServiceConnector) {
        this.connector = abstractServiceConnector;
        AppLogger.info(TAG, "mConnector= " + connector.getClass().getSimpleName());
    }


    /**
     * Makes a new list on each call, so callers never share or change an earlier result.
     */
    @Override
    public Observable<BaseResponse<List<UploadCertConfigData>>> getCommonFileList(int type, @Nullable Map<String, String> extraTypeIds) {
        List<UploadCertConfigData> configBeanList = new ArrayList<>();
        UploadCertConfigBean caBean = new UploadCertConfigBean();
        caBean.setLeftTitle(Kits.getString(R.string.pli_up_crl_title));
        caBean.setId(TYPE_CRL);
        caBean.setCertType(CertFileType.CRL.getSuffix());
        caBean.setSupportedFileSuffix(SUFFIX_CRL+"|" + SUFFIX_CRL);
        caBean.setDataType(DataType.SELECT.getId());
        configBeanList.add(caBean);
        return Observable.just(new BaseResponse<>(configBeanList));
    }
}
