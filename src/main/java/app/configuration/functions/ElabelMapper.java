/*
 * A raw Function that casts each argument to ElabelBean and returns whatever
 * ElectronicsLabelV2Activity.createSection builds from it; other types throw ClassCastException.
 */
package app.configuration.functions;

import com.velrotia.app.base.bean.ElabelBean;
import com.velrotia.app.configuration.ui.ElectronicsLabelV2Activity;

import java.util.function.Function;

/**
 * ElabelBean的section创建
 */
public final class ElabelMapper implements Function {
    public ElabelMapper() {
    }

    @Override
    public Object apply(Object elabelBean) {
        return ElectronicsLabelV2Activity.createSection((ElabelBean) elabelBean);
    }
}
