/*
 * Keeps one view of its layout and one @Bindable DeviceSectionItemWrapper. The subclass implements
 * setItem, while getItem returns the protected field, which is null until the setter stores
 * something.
 */
package app.site.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.velrotia.app.monitor.bean.DeviceSectionItemWrapper;

/**
 * Views and variables of the layout that SectionItemCheckBinding binds.
 */
public abstract class SectionItemCheckBaseBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so callers can use only View methods on it unless they cast.
     */
    @NonNull
    public final View frameLayout2;

    @Bindable
    @Nullable
    protected DeviceSectionItemWrapper item;

    protected SectionItemCheckBaseBinding(Object bindingComponent, View root, int localFieldCount, View frameLayout2) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout2 = frameLayout2;
    }

    public abstract void setItem(@Nullable DeviceSectionItemWrapper item);

    @Nullable
    public DeviceSectionItemWrapper getItem() {
        return item;
    }
}
