/*
 * Maps an AgreementInfo to its name; AgreementDialogBuilder uses it to join agreement titles.
 */
package app.login.helper;

import com.velrotia.app.platform.usermanager.bean.AgreementInfo;

import java.util.function.Function;

/**
 * 取协议名称的函数
 */
public final class AgreementNameMapper implements Function<AgreementInfo, String> {
    public AgreementNameMapper() {
    }

    /**
     * 重写apply方法
     *
     * @param agreementInfo 协议信息
     * @return 协议名称
     */
    @Override
    public String apply(AgreementInfo agreementInfo) {
        // A null AgreementInfo throws NullPointerException.
        return agreementInfo.getName();
    }
}
