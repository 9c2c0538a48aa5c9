/*
 * Raw Function that casts its argument to ICommonSettingData and returns
 * OmTorleTiaActivity.buildItem for it; other argument types throw ClassCastException.
 */
package app.torletia;

import com.velrotia.app.configuration.ui.om.OmTorleTiaActivity;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Function;

/**
 * Function转换帮助方法
 */
public final class TorleTiaItemFunction implements Function {
    public TorleTiaItemFunction() {
    }

    @Override
    public Object apply(Object o) {
        return OmTorleTiaActivity.buildItem((ICommonSettingData) o);
    }
}
