package app.linkage;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Predicate;

/**
 * A Predicate implementation to check whether a given {@link ICommonSettingData} is a connect type item.
 * This class is used to filter or test if a specific item meets the criteria for being considered a connect type.
 */
public final class ConnectTypePredicate implements Predicate<ICommonSettingData> {

    public ConnectTypePredicate() {
    }

    /**
     * Checks if the given {@link ICommonSettingData} is a connect type item.
     *
     * @param item the common setting data item to be tested, may be null.
     * @return {@code true} if the item is a connect type, {@code false} otherwise.
     */
    @Override
    public boolean test(ICommonSettingData item) {
        // Null items and items with a null signal ID test false instead of throwing, so the
        // predicate can run over lists that contain null.
        return DataSelectVisibleLinkType.isConnectTypeItem(item);
    }
}
