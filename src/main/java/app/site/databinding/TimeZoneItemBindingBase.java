/*
 * Holds the two views of one row in the zone list, the list cell and the linear layout named
 * view0, as final fields that are fixed when a subclass calls the constructor.
 */
package app.site.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.velrotia.jalrevia.list.DPGeneralListCell;

/**
 * Views and variables of the layout that TimeZoneItemBinding binds.
 */
public abstract class TimeZoneItemBindingBase extends ViewDataBinding {
    @NonNull
    public final DPGeneralListCell hmTimeZoneItem;

    @NonNull
    public final LinearLayout view0;

    /**
     * localFieldCount goes unchanged to ViewDataBinding, which sizes its tracking of observable
     * fields from it.
     */
    protected TimeZoneItemBindingBase(Object bindingComponent, View root, int localFieldCount, DPGeneralListCell hmTimeZoneItem, LinearLayout view0) {
        super(bindingComponent, root, localFieldCount);
        this.hmTimeZoneItem = hmTimeZoneItem;
        this.view0 = view0;
    }
}
