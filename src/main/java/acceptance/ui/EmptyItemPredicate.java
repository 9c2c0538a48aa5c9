/*
 * Predicate form of SoundLightCameraFragment.isEmptyItem: casts the input to GenericItem and is
 * true for a type-1 item with no data.
 */
package acceptance.ui;

import com.velrotia.app.uikit.bean.multitype.GenericItem;

import java.util.function.Predicate;

/**
 * 判断条目是否为空白数据。
 */
public final class EmptyItemPredicate implements Predicate {
    public EmptyItemPredicate() {}

    @Override
    public final boolean test(Object item) {
        return SoundLightCameraFragment.isEmptyItem((GenericItem) item);
    }
}
