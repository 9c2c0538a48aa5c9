/*
 * Pulls the payload out of a BaseResponse and casts it to OauthBean; a payload of another type
 * throws ClassCastException.
 */
package app.login2;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.usermanager.bean.OauthBean;

import io.reactivex.rxjava3.functions.Function;

/**
 * 提取BaseResponse中的OauthBean数据的映射器。
 */
public final class OauthDataExtractor implements Function {
    public OauthDataExtractor() {}

    @Override
    public final Object apply(Object obj) {
        // A null payload passes the cast as null, and RxJava's map operator rejects null results.
        return (OauthBean) ((BaseResponse) obj).getData();
    }
}
