package alarm;

import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexModifyPwdResult;

import java.util.function.Function;

/**
 * Boxes the int error id of a ElvomexModifyPwdResult into an Integer for the raw Function.
 */
public final class ModifyPwdErrorIdExtractor implements Function {
    public ModifyPwdErrorIdExtractor() {}

    @Override
    public final Object apply(Object obj) {
        return Integer.valueOf(((ElvomexModifyPwdResult) obj).getErrorId());
    }

    public ModifyPwdErrorIdExtractor(int i) {}
}
