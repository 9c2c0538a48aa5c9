package alarm;

import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexModifyPwdResult;

import java.util.function.Function;

/**
 * The error id of a ElvomexModifyPwdResult, the text that PasswordErrorMessages looks up.
 */
public final class ModifyPwdErrorIdExtractor implements Function {
    public ModifyPwdErrorIdExtractor() {}

    @Override
    public final Object apply(Object obj) {
        return ((ElvomexModifyPwdResult) obj).getErrorId();
    }
}
