/*
 * Reads the reason args from an ElvomexModifyPwdResult.ErrorArgs; within getModifyPwdMessage's
 * Optional.map chain, a null result empties the Optional.
 */
package app.elvomex.helper;

import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexModifyPwdResult;

import java.util.function.Function;

/**
 * 密码错误原因参数函数
 */
public final class PwdErrorReasonArgsFunction implements Function {

    public PwdErrorReasonArgsFunction() {
    }

    @Override
    public final Object apply(Object errorArgs) {
        return ((ElvomexModifyPwdResult.ErrorArgs) errorArgs).getReasonArgs();
    }
}
