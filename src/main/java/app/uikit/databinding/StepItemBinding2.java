/*
 * Binds one step of a step indicator: a title and a subtitle that both carry the step name, an
 * image, and top and bottom connector lines. Each of the four setters stores a value, sets its own
 * bit (0x1 completed, 0x2 expanded, 0x4 name, 0x8 selected) and requests a rebind, and
 * invalidateAll sets 0x10. executeBindings pairs each bit with 0x10, so one setter updates only
 * the views that depend on it. Completion feeds the visibility of the two texts, selection feeds
 * the top line and expansion feeds the bottom line.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrotia.app.base.BR;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

public class StepItemBinding2 extends StepIndicatorItemBinding {
    @NonNull
    public final android.view.View bottomLine;
    @NonNull
    public final android.view.View topLine;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray sparseIncludes = new android.util.SparseIntArray();
    static {
        // The step image has no binding tag, so it is found by id and placed in slot 5.
        sparseIncludes.put(R.id.step_iv, 5);
    }
    public StepItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: 0 root, 1 subtitle, 2 title, 3 top line, 4 bottom line, 5 image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, sparseIncludes));
    }

    public StepItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass keeps the title, root, image and subtitle; this class keeps the two
        // lines.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[1]
        );
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        this.topLine = (android.view.View) bindings[3];
        this.topLine.setTag(null);
        this.bottomLine = (android.view.View) bindings[4];
        this.bottomLine.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.completed == variableId) {
            setCompleted((java.lang.Boolean) variable);
        } else if (BR.expanded == variableId) {
            setExpanded((java.lang.Boolean) variable);
        } else if (BR.text == variableId) {
            setName((java.lang.String) variable);
        } else if (BR.selected == variableId) {
            setSelected((java.lang.Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setCompleted(boolean Completed) {
        this.mCompleted = Completed;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.completed);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.expanded);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean completed = this.mCompleted;
        boolean expanded = this.mExpanded;
        java.lang.String name = this.mName;
        boolean selected = this.mSelected;
        // Each mask pairs one setter bit with 0x10. Example: setSelected(true) leaves dirtyFlags
        // 0x8, so only selectedDirty is non-zero and only topLine is updated, with false.
        long completedDirty = dirtyFlags & 0x11L;
        boolean selectedNot = false;
        // The negation is only used when completedDirty is set.
        boolean completedNot = completedDirty != 0L ? !completed : false;
        long expandedDirty = dirtyFlags & 0x12L;
        boolean expandedNot = expandedDirty != 0L ? !expanded : false;
        long nameDirty = dirtyFlags & 0x14L;
        long selectedDirty = dirtyFlags & 0x18L;
        if (selectedDirty != 0L) {
            selectedNot = !selected;
        }
        if (completedDirty != 0L) {
            // Title and subtitle get opposite flags, so both change together when completion
            // changes.
            AppBindingAdapter.bindVisibleOrInvisible(this.titleText, completed);
            AppBindingAdapter.bindVisibleOrInvisible(this.subtitleText, completedNot);
        }
        if (nameDirty != 0L) {
            // Both texts carry the same name; only their visibility flags differ.
            TextViewBindingAdapter.setText(this.titleText, name);
            TextViewBindingAdapter.setText(this.subtitleText, name);
        }
        if (selectedDirty != 0L) {
            // Unselected steps pass true for the top line and selected steps pass false.
            AppBindingAdapter.bindVisibleOrInvisible(this.topLine, selectedNot);
        }
        if (expandedDirty != 0L) {
            // Collapsed steps pass true for the bottom line and expanded steps pass false.
            AppBindingAdapter.bindVisibleOrInvisible(this.bottomLine, expandedNot);
        }
    }

    // Bits of bindings still to execute; all set until the first bind
    public long dirtyFlags = 0xffffffffffffffffL;
}
