/*
 * True for a GenericItem with non-null, unchecked data; setItems runs noneMatch with it to decide
 * the forward step.
 */
package app.site.scene;

import com.velrotia.app.uikit.bean.multitype.GenericItem;

import java.util.function.Predicate;

public final class UncheckedItemPredicate implements Predicate {
    @Override
    public final boolean test(Object item) {
        return OpenSiteDeviceConfigCommonFragment.testUnchecked((GenericItem) item);
    }
}
