/*
 * Defines the data-binding base for a branch list item: it holds references to the item's root
 * layout and its name and group-name text views, plus a nullable BranchItem that subclasses assign
 * through setBranchItem.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.velrotia.app.configuration.bean.BranchItem;

/**
 * Views and variables of the layout that BranchItemBindingImpl binds.
 */
public abstract class BranchItemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout branchItemLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView branchNameTv;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView branchGroupNameTv;

    @Bindable
    @Nullable
    protected BranchItem mBranchItem;

    protected BranchItemBinding(Object bindingComponent, View root, int localFieldCount, androidx.constraintlayout.widget.ConstraintLayout branchItemLayout, androidx.appcompat.widget.AppCompatTextView branchNameTv, androidx.appcompat.widget.AppCompatTextView branchGroupNameTv) {
        // The localFieldCount goes to ViewDataBinding, which uses it to size its tracking of
        // observable fields for this layout.
        super(bindingComponent, root, localFieldCount);
        this.branchItemLayout = branchItemLayout;
        this.branchNameTv = branchNameTv;
        this.branchGroupNameTv = branchGroupNameTv;
    }

    /**
     * Null is accepted, so implementations must handle an unset item.
     */
    public abstract void setBranchItem(@Nullable BranchItem branchItem);
}
