/*
 * A Function that casts its input to SupportFeature and returns what
 * ConfigItemView.isUps240vSupported reports for it, adding no logic of its own.
 */
package app.adapter2;

import com.velrotia.app.configuration.customview.ConfigItemView;
import com.velrotia.app.platform.platfacade.SupportFeature;

import java.util.function.Function;

/**
 * 支持的特性转换
 *
 */
public final class SupportFeatureConverter implements Function {
    public SupportFeatureConverter() {
    }

    @Override
    public final Object apply(Object obj) {
        return ConfigItemView.isUps240vSupported((SupportFeature) obj);
    }
}
