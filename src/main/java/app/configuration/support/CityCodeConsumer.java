/*
 * Adapts DstCodeRepository.putCityCode to an untyped BiConsumer by casting the key to Integer and
 * the value to DstCodeBean.
 */
package app.configuration.support;

import com.velrotia.app.configuration.bean.DstCodeBean;

import java.util.function.BiConsumer;

/**
 * 为DstCodeBean设置cityCode
 *
 */
public final class CityCodeConsumer implements BiConsumer<Object, Object> {
    @Override
    public void accept(Object key, Object value) {
        DstCodeRepository.putCityCode((Integer) key, (DstCodeBean) value);
    }
}
