/*
 * A Function that hands a String to the adapter's onSettingChanged and returns that same string.
 */
package app.lanlerio;

import app.ui.settings.CommonSettingAdapter;

import java.util.function.Function;

public final class TextApplyFunction implements Function {
    public final HmCommonSettingAdapter target;

    public TextApplyFunction(HmCommonSettingAdapter target) {
        super();
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        CommonSettingAdapter adapter = this.target;
        String typeOrUnit = (String) obj;
        adapter.onSettingChanged(typeOrUnit);
        return typeOrUnit;
    }
}
