/*
 * Reads the error id of an ElvomexModifyPwdResult; as a java.util.function.Function, its apply
 * declares no checked exceptions.
 */
package alarm;

import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexModifyPwdResult;

import java.util.function.Function;

public final class ModifyPwdMessageFunction implements Function {
    public ModifyPwdMessageFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((ElvomexModifyPwdResult) obj).getErrorId();
    }
}
