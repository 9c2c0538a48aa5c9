/*
 * Builds the upload form for a TLS certificate: a single selectable entry with id 1, the TLS title
 * and certificate type, accepting .crt or .cer files. getCommonFileList ignores its type and
 * extraTypeIds arguments and returns this one-entry list at once through Observable.just. Unlike
 * the other upload forms here, it needs no connector and keeps no state.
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

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TlsJallaVioSignal implements UploadSettingSignal {
    /**
     * TLS证书
     */
    private static final int TYPE_TLS = 1;
    private static final String SUFFIX_CRT = ".crt";
    private static final String SUFFIX_CER = ".cer";

    /**
     * Each call builds and returns a new list.
     */
    @Override
    public Observable<BaseResponse<List<UploadCertConfigData>>> getCommonFileList(int type, @Nullable Map<String, String> extraTypeIds) {
        List<UploadCertConfigData> configBeanList = new ArrayList<>();
        UploadCertConfigBean tlsBean = new UploadCertConfigBean();
        tlsBean.setId(TYPE_TLS);
        tlsBean.setLeftTitle(Kits.getString(R.string.pli_up_tls_title));
        tlsBean.setCertType(CertFileType.TLS.getSuffix());
        // Allows ".crt|.cer", the same pair the CA and local certificate entries use.
        tlsBean.setSupportedFileSuffix(SUFFIX_CRT + "|" + SUFFIX_CER);
        tlsBean.setDataType(DataType.SELECT.getId());
        configBeanList.add(tlsBean);
        return Observable.just(new BaseResponse<>(configBeanList));
    }
}
