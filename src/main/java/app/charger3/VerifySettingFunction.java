/*
 * Holds a signal list and a parameter map fixed at construction, and for each ISettingSignal it
 * receives returns that signal's verifyBeforeConfirm result over both.
 */
package app.charger3;

import com.velrotia.app.platform.commonsetting.bean.ISettingSignal;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class VerifySettingFunction implements Function {
    public final List signals;
    public final Map params;

    public VerifySettingFunction(List list, Map map) {
        this.signals = list;
        this.params = map;
    }

    @Override
    public final Object apply(Object obj) {
        List list = this.signals;
        Map map = this.params;
        return ((ISettingSignal) obj).verifyBeforeConfirm(list, map);
    }
}
