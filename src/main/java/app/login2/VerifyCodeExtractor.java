/*
 * Returns the nested send-verify-code parameter of a SendRegisterVerifyCodeParam via
 * getSendVerifyCodeParam; null input throws NullPointerException, other types ClassCastException.
 */
package app.login2;

import com.velrotia.app.platform.usermanager.bean.SendRegisterVerifyCodeParam;

import java.util.function.Function;

/**
 * 从 SendRegisterVerifyCodeParam 提取验证码参数的映射器
 */
public final class VerifyCodeExtractor implements Function {
    public VerifyCodeExtractor() {}

    @Override
    public final Object apply(Object obj) {
        return ((SendRegisterVerifyCodeParam) obj).getSendVerifyCodeParam();
    }
}
