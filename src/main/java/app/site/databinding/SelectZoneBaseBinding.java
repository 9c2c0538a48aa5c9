/*
 * Holds the four views of the zone-selection layout as final fields: a search view, a title bar,
 * the constraint layout named view0 and the recycler view of zones. Each field gets its value
 * once, when a concrete subclass calls the constructor, and can't be replaced afterwards.
 */
package app.site.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout that SelectZoneBinding binds.
 */
public abstract class SelectZoneBaseBinding extends ViewDataBinding {
    @NonNull
    public final com.velrotia.jalrevia.searchview.DPSearchView siteHmSelectZoneSearch;

    @NonNull
    public final com.velrotia.jalrevia.titlebar.DPTitleBar siteHmSelectZoneTitleBar;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout view0;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView timeZoneRv;

    /**
     * Java runs super first, so ViewDataBinding gets the binding component, the root and the count
     * of observed fields before any view field is set.
     */
    protected SelectZoneBaseBinding(Object bindingComponent, View root, int localFieldCount, com.velrotia.jalrevia.searchview.DPSearchView siteHmSelectZoneSearch, com.velrotia.jalrevia.titlebar.DPTitleBar siteHmSelectZoneTitleBar, androidx.constraintlayout.widget.ConstraintLayout view0, androidx.recyclerview.widget.RecyclerView timeZoneRv) {
        super(bindingComponent, root, localFieldCount);
        this.siteHmSelectZoneSearch = siteHmSelectZoneSearch;
        this.siteHmSelectZoneTitleBar = siteHmSelectZoneTitleBar;
        this.view0 = view0;
        this.timeZoneRv = timeZoneRv;
    }
}
