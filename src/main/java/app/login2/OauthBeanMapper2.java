/*
 * A java.util.function.Function, not the RxJava one, that casts its input to OauthBean and returns
 * PasswordErrorMessages.fillOauthError's result.
 */
package app.login2;

import com.velrotia.app.platform.usermanager.bean.OauthBean;

import app.elvomex.helper.PasswordErrorMessages;

import java.util.function.Function;

public final class OauthBeanMapper2 implements Function {
    public OauthBeanMapper2() {
    }

    @Override
    public final Object apply(Object obj) {
        return PasswordErrorMessages.fillOauthError((OauthBean) obj);
    }
}
