/*
 * Keeps the time zone picker's views as public final fields, set once by the subclass constructor:
 * the empty-state view, search box, search text field and icon, content container and time zone
 * list. No bindable variables are declared, so a page drives these views directly.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout that TimeZoneSelectBindingImpl binds.
 */
public abstract class TimeZoneSelectBinding2 extends ViewDataBinding {
    @NonNull
    public final android.view.View emptyView;

    @NonNull
    public final android.widget.LinearLayout searchEdit;

    @NonNull
    public final android.widget.EditText searchEt;

    @NonNull
    public final android.widget.ImageView searchIv;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView timeZoneRv;

    /**
     * Views are given by fully qualified class names and must be passed in declaration order.
     * emptyView is typed as a plain View, so any view type fits that slot.
     */
    protected TimeZoneSelectBinding2(Object bindingComponent, View root, int localFieldCount, android.view.View emptyView, android.widget.LinearLayout searchEdit, android.widget.EditText searchEt, android.widget.ImageView searchIv, androidx.constraintlayout.widget.ConstraintLayout contentLayout, androidx.recyclerview.widget.RecyclerView timeZoneRv) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.searchEdit = searchEdit;
        this.searchEt = searchEt;
        this.searchIv = searchIv;
        this.contentLayout = contentLayout;
        this.timeZoneRv = timeZoneRv;
    }
}
