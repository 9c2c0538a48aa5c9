/*
 * Declares an expandable record list and a LinearLayout, rlRoot, both set once by the constructor.
 * The layout has no bindable variables.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

/**
 * Views and variables of the layout that RecordBindingImpl binds.
 */
public abstract class ElectronicsLabelBinding extends ViewDataBinding {
    /**
     * An ExpandableListView, so its content comes from an expandable list adapter rather than from
     * this binding.
     */
    @NonNull
    public final ExpandableListView elvRecord;

    @NonNull
    public final LinearLayout rlRoot;

    protected ElectronicsLabelBinding(Object bindingComponent, View root, int localFieldCount, ExpandableListView elvRecord, LinearLayout rlRoot) {
        super(bindingComponent, root, localFieldCount);
        this.elvRecord = elvRecord;
        this.rlRoot = rlRoot;
    }
}
