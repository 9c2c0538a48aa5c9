package app.elvomex.helper;

import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexModifyPwdResult;

import java.util.function.Function;

/**
 * Neteco修改密码结果错误参数函数
 */
public final class PwdResultErrorArgsFunction implements Function {

    public PwdResultErrorArgsFunction() {
    }

    @Override
    public final Object apply(Object elvomexModifyPwdResult) {
        // Input must be a ElvomexModifyPwdResult; a null result empties the Optional.
        return ((ElvomexModifyPwdResult) elvomexModifyPwdResult).getErrorArgs();
    }
}
