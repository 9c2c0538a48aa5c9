package app.netconfig;

import com.velrotia.app.configuration.bean.NetworkConfigItemBean;

import java.util.Objects;
import java.util.function.Predicate;

/**
 * NonNullConfigFilter is a Predicate implementation that filters out null NetworkConfigItemBean objects.
 * It is used to ensure that only valid network configuration items are processed.
 */
public final class NonNullConfigFilter implements Predicate<NetworkConfigItemBean> {
    public NonNullConfigFilter() {
    }

    /**
     * Checks whether the object is non-null
     *
     * @param config NetworkConfigItem to be checked
     * @return True if the configuration item is not null, false otherwise
     */
    @Override
    public boolean test(final NetworkConfigItemBean config) {
        // Only null is rejected; an item with an empty signal ID or value still passes. It runs
        // before ConfigToIpSettingMapper, which reads the item without a null check.
        return Objects.nonNull(config);
    }
}
