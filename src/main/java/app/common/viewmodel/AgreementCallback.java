/*
 * Turns the agreement-list response into display-ready agreement entries and posts the outcome to
 * the agreement-list LiveData of the CommonAgreementViewModel it was built with. On success,
 * onSucceed streams the AgreementBean links through AgreementChargeMapper, which calls
 * buildAgreementStream on each entry to set its location, content type and, for two known types,
 * its display name. Null data, empty links and request failures each post a failed BaseResponse to
 * the same LiveData. SSL errors go to a separate ssl-error LiveData instead.
 */
package app.common.viewmodel;

import com.velrotia.app.base.security.ssl.CertException;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import app.log.AppLogger;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.usermanager.bean.AgreementBean;
import com.velrotia.app.platform.usermanager.bean.AgreementChargeBean;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.bean.IObserverCallBack;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class AgreementCallback implements IObserverCallBack<AgreementBean> {
    public final CommonAgreementViewModel commonAgreementViewModel;

    public AgreementCallback(CommonAgreementViewModel commonAgreementViewModel) {
        this.commonAgreementViewModel = commonAgreementViewModel;
    }

    public static Stream mapAgreementToStream(AgreementChargeBean agreement) {
        return buildAgreementStream(agreement);
    }

    public static Stream buildAgreementStream(AgreementChargeBean agreement) {
        if (agreement == null) {
            return null;
        }
        // The raw content is kept behind the literal token {baseUrl}, so content "a.html" becomes
        // location "{baseUrl}a.html".
        agreement.setLocation("{baseUrl}" + agreement.getContent());
        agreement.setContentType("htmlUrl");
        String type = agreement.getType();
        // Only these two type strings get a localized name; any other type keeps the name it
        // arrived with.
        if ("usage-statement".equals(type)) {
            agreement.setName(Kits.getString(R.string.user_agreement));
        }
        if ("privacy-policy".equals(type)) {
            agreement.setName(Kits.getString(R.string.uikit_privacy_menu));
        }
        // flatMap inserts this single-element stream per link; for a null link the null return is
        // read by Stream.flatMap as an empty stream, so that link is dropped.
        return Stream.of(agreement);
    }
    @Override
    public void handleSslError(CertException ssl) {
        AppLogger.error("CommonAgreementViewModel", "getAgreementList ssl error");
        // setValue, unlike the postValue calls below, must run on the main thread, so this
        // callback relies on being delivered there.
        CommonAgreementViewModel.getSslErrorData(commonAgreementViewModel).setValue(ssl);
    }

    @Override
    public void onFailed(int responseCode, String message) {
        AppLogger.error("CommonAgreementViewModel", "getAgreementList code= " + responseCode + " msg= " + message);
        // The server's own code and message are forwarded unchanged so observers can show them.
        CommonAgreementViewModel.getAgreementListData(commonAgreementViewModel)
                .postValue(new BaseResponse<>(responseCode, message));
    }

    @Override
    public void onSucceed(BaseResponse<AgreementBean> response) {
        AgreementBean data = response.getData();
        if (data == null) {
            AppLogger.error("CommonAgreementViewModel", "getAgreementList data is null");
            CommonAgreementViewModel.getAgreementListData(commonAgreementViewModel)
                    .postValue(BaseResponse.fail(response.getMsg()));
            return;
        }

        Collection links = data.getLinks();
        if (CollectionUtil.isEmpty(links)) {
            AppLogger.error("CommonAgreementViewModel", "getAgreementList links is null");
            CommonAgreementViewModel.getAgreementListData(commonAgreementViewModel)
                    .postValue(BaseResponse.fail(response.getMsg()));
            return;
        }

        List datas =
                (List) links.stream().flatMap(new AgreementChargeMapper()).collect(Collectors.toList());
        // The list of mapped agreements is the payload, and the message is overwritten with the
        // bean's title, so observers read the page title from getMsg().
        BaseResponse result = BaseResponse.succeed(datas);
        result.setMsg(data.getTitle());
        CommonAgreementViewModel.getAgreementListData(commonAgreementViewModel).postValue(result);
    }
}
