/*
 * Turns an OauthBean into UserAuthServiceImpl.buildOldValueResponse's result for RxJava map
 * operators; input of another type fails the cast.
 */
package app.login2;

import com.velrotia.app.platform.usermanager.bean.OauthBean;

import io.reactivex.rxjava3.functions.Function;

public final class OauthBeanMapper implements Function {
    public OauthBeanMapper() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return UserAuthServiceImpl.buildOldValueResponse((OauthBean) obj);
    }
}
