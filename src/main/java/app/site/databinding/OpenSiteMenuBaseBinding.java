/*
 * Wraps one list cell of its layout and one @Bindable OpenSiteTypeInfo input. The subclass
 * implements setOpenSiteType, and getOpenSiteType returns the stored value, which is null until
 * the setter runs.
 */
package app.site.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.velrotia.app.platform.configmanager.bean.OpenSiteTypeInfo;
import com.velrotia.jalrevia.list.DPGeneralListCell;

/**
 * Views and variables of the layout that OpenSiteMenuItemBinding binds.
 */
public abstract class OpenSiteMenuBaseBinding extends ViewDataBinding {
    @NonNull
    public final DPGeneralListCell hmOpenSiteMenu;

    /**
     * Protected so that the subclass implementing setOpenSiteType can write it.
     */
    @Bindable
    @Nullable
    protected OpenSiteTypeInfo openSiteType;

    protected OpenSiteMenuBaseBinding(Object bindingComponent, View root, int localFieldCount, DPGeneralListCell hmOpenSiteMenu) {
        super(bindingComponent, root, localFieldCount);
        this.hmOpenSiteMenu = hmOpenSiteMenu;
    }

    public abstract void setOpenSiteType(@Nullable OpenSiteTypeInfo openSiteType);

    @Nullable
    public OpenSiteTypeInfo getOpenSiteType() {
        return openSiteType;
    }
}
