/*
 * Answers the signal-value request in experience mode with one fixed, locale-specific UPS
 * flow-diagram file, ignoring the request parameter.
 */
package app.account.api;

import com.velrotia.app.base.codecheck.BaseTypeReference;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexSignalParam;

import app.auth.api.ElvomexSignalApi;
import io.reactivex.rxjava3.core.Observable;

/**
 * 体验模式的原理图获取
 */
public class ExperienceDiagramService implements ElvomexSignalApi {
    @Override
    public Observable<BaseResponse<String>> getSingalValues(ElvomexSignalParam param) {
        BaseResponse<String> result = JsonUtil.jsonToObject(new DiagramResponseType(),
                ExperienceResourceUtils.getLocalizedJson("deviceDetail/experience_UPSFlowDiagram"));
        // Unlike the alarm connector, a null parse result is not replaced, and Observable.just
        // rejects null, so this file must parse.
        return Observable.just(result);
    }

    public static class DiagramResponseType extends BaseTypeReference<BaseResponse<String>> {
        public DiagramResponseType() {}
    }
}
