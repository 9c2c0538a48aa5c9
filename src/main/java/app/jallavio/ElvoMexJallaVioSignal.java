/*
 * Builds the certificate upload form that the settings screen shows: a list of
 * UploadCertConfigBean entries with titles, ids, certificate types, allowed file suffixes and data
 * types. getCommonFileList always starts with a CA file picker. When extraTypeIds marks a
 * single-CA setup, it returns that one entry. Otherwise it adds a local certificate picker and a
 * private key picker, then calls addKeyGroup, which appends a group holding a password field and a
 * confirmation field that is linked to it. The list is built in memory and wrapped in
 * Observable.just, so subscribers get it right away without a network request.
 */
package app.jallavio;

import androidx.annotation.Nullable;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.UploadCertConfigData;
import com.velrotia.app.platform.commonsetting.bean.UploadSettingSignal;
import com.velrotia.app.platform.commonsetting.upbean.CertFileType;
import com.velrotia.app.platform.commonsetting.upbean.DataLinkType;
import com.velrotia.app.platform.commonsetting.upbean.DataType;
import com.velrotia.app.platform.commonsetting.upbean.UploadCertConfigBean;
import com.velrotia.app.platimpl.R;

import app.connector2.AbstractServiceConnector;
import app.log.AppLogger;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ElvoMexJallaVioSignal implements UploadSettingSignal {
    private static final String TAG = "ElvoMexJallaVioSignal";
    /**
     * ca证书
     */
    private static final int TYPE_CA = 1;
    /**
     * 本地证书
     */
    private static final int TYPE_CER = 2;
    /**
     * Id of the private key file entry; 4, 41 and 42 are the key password group and its two
     * fields.
     */
    private static final int TYPE_KEY = 3;
    /**
     * 私钥密码
     */
    private static final int TYPE_CERT_PWD = 4;
    /**
     * Ids of the fields inside the TYPE_CERT_PWD group; the confirmation field points to 41
     * through its link list.
     */
    private static final int TYPE_PWD = 41;
    private static final int TYPE_CONFIRM_PWD = 42;
    private static final String SUFFIX_CRT = ".crt";
    private static final String SUFFIX_CER = ".cer";
    private static final String SUFFIX_KEY = ".key";
    private static final String SUFFIX_BIN = ".bin";
    private static final String SUFFIX_MY = ".my";
    /**
     * Accepts 6 to 64 characters, but not if they are all digits, all letters, or all characters
     * that are neither; for example "123456" and "abcdef" fail, while "abc123" passes.
     */
    private static final String PWD_REGEX = "^(?![\\d]+$)(?![a-zA-Z]+$)(?![^\\da-zA-Z]+$).{6,64}$";
    private final AbstractServiceConnector connector;

    public ElvoMexJallaVioSignal(AbstractServiceConnector abstractServiceConnector) {
        this.connector = abstractServiceConnector;
        AppLogger.info(TAG, "mConnector= " + connector.getClass().getSimpleName());
    }


    @Override
    public Observable<BaseResponse<List<UploadCertConfigData>>> getCommonFileList(int type, @Nullable Map<String, String> extraTypeIds) {
        List<UploadCertConfigData> configBeanList = new ArrayList<>();
        UploadCertConfigBean caBean = new UploadCertConfigBean();
        caBean.setLeftTitle(Kits.getString(R.string.pli_up_ca_title));
        caBean.setId(TYPE_CA);
        caBean.setCertType(CertFileType.CA.getSuffix());
        caBean.setSupportedFileSuffix(SUFFIX_CRT + "|" + SUFFIX_CER);
        caBean.setDataType(DataType.SELECT.getId());
        configBeanList.add(caBean);
        // Returns early with the CA entry alone only when the map maps "is_ocpp_single_ca" to
        // "ocpp_single_ca"; a null map or a missing key takes the "" default and gets the full
        // list.
        if (extraTypeIds != null && "ocpp_single_ca".equals(extraTypeIds.getOrDefault("is_ocpp_single_ca",""))){
            return Observable.just(new BaseResponse<>(configBeanList));
        }
        UploadCertConfigBean cerBean = new UploadCertConfigBean();
        cerBean.setLeftTitle(Kits.getString(R.string.pli_up_local_title));
        cerBean.setId(TYPE_CER);
        cerBean.setCertType(CertFileType.CER.getSuffix());
        // The allowed suffixes are joined with "|", giving ".crt|.cer" here and ".key|.my" for the
        // key entry.
        cerBean.setSupportedFileSuffix(SUFFIX_CRT + "|" + SUFFIX_CER);
        cerBean.setDataType(DataType.SELECT.getId());
        configBeanList.add(cerBean);
        UploadCertConfigBean keyBean = new UploadCertConfigBean();
        keyBean.setLeftTitle(Kits.getString(R.string.pli_up_key_title));
        keyBean.setId(TYPE_KEY);
        keyBean.setCertType(CertFileType.KEY.getSuffix());
        keyBean.setSupportedFileSuffix(SUFFIX_KEY + "|" + SUFFIX_MY);
        keyBean.setDataType(DataType.SELECT.getId());
        configBeanList.add(keyBean);
        // Added last, so the full list is ordered CA, local certificate, private key, key password
        // group.
        addKeyGroup(configBeanList);
        return Observable.just(new BaseResponse<>(configBeanList));
    }

    /**
     * Adds to the given list one GROUP entry with id 4, whose group list holds the password field
     * (41) and then the confirmation field (42).
     */
    private void addKeyGroup(List<UploadCertConfigData> configBeans) {
        UploadCertConfigBean keyGroupBean = new UploadCertConfigBean();
        keyGroupBean.setGroupTitle(Kits.getString(R.string.pli_up_enable_key_title));
        keyGroupBean.setId(TYPE_CERT_PWD);
        keyGroupBean.setGroupBottomTips(Kits.getString(R.string.pli_up_key_bottom_tips));
        keyGroupBean.setCertType(CertFileType.KEY.getSuffix());
        keyGroupBean.setDataType(DataType.GROUP.getId());
        List<UploadCertConfigData> keyList = new ArrayList<>();
        UploadCertConfigBean enableBean = new UploadCertConfigBean();
        enableBean.setId(TYPE_PWD);
        enableBean.setRightHint(Kits.getString(R.string.pli_gprs_pwd_title));
        enableBean.setDataType(DataType.PWD.getId());
        // These length limits match the 6 to 64 range in PWD_REGEX, so the length bounds and the
        // pattern agree.
        enableBean.setMinLength(6);
        enableBean.setMaxLength(64);
        enableBean.setCheckForce(false);
        enableBean.setInputRegex(PWD_REGEX);
        // The weak password tip is tied to this field's regex, and the confirmation field below is
        // given the same tip.
        enableBean.setNotMatchSoftTips(Kits.getString(R.string.pli_gprs_weak_pwd_tips));
        keyList.add(enableBean);
        UploadCertConfigBean confirmBean = new UploadCertConfigBean();
        confirmBean.setId(TYPE_CONFIRM_PWD);
        confirmBean.setRightHint(Kits.getString(R.string.pli_gprs_confirm_pwd_title));
        confirmBean.setDataType(DataType.PWD.getId());
        confirmBean.setMinLength(6);
        confirmBean.setMaxLength(64);
        confirmBean.setCheckForce(false);
        // The link list holds only the id of the first password field, 41; with setLink(true) and
        // the EQUAL link type, the confirmation is matched against that field.
        List<Integer> linkIdList = new ArrayList<>();
        linkIdList.add(enableBean.getId());
        confirmBean.setLink(true);
        confirmBean.setLinkIdList(linkIdList);
        confirmBean.setLinkType(DataLinkType.EQUAL.getId());
        confirmBean.setInputRegex(PWD_REGEX);
        confirmBean.setNotMatchSoftTips(Kits.getString(R.string.pli_gprs_weak_pwd_tips));
        keyList.add(confirmBean);
        // The group is added to the outer list only after both fields are in keyList.
        keyGroupBean.setGroupList(keyList);
        configBeans.add(keyGroupBean);
    }
}
