/*
 * A concrete binding for the quick setting screen. It wires the confirm button to an activity
 * variable and holds a fragment container. setVariable and setActivity store the activity and mark
 * it dirty. The single click listener is a ClickBinder that calls back into onItemClicked, and
 * that method reads the activity only at click time. executeBindings attaches the listener only on
 * a full invalidation, so a later activity change needs no rebinding of the button.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.BR2;
import com.velrotia.app.configuration.R;
import app.configuration.callback.ClickBinder;
import com.velrotia.app.configuration.ui.QuickSettingActivity;

public class QuickSettingBinding2 extends QuickSettingBindingBase implements ClickBinder.ClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the fragment container is found by id, at slot 2; slot 1, the confirm button, is
        // found through its mapping tag.
        sViewsWithIds.put(R.id.fragment, 2);
    }

    /**
     * Bit 0 (value 1) marks an activity change, and bit 1 (value 2) marks a full invalidation.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Created once in the constructor and reused for every binding pass.
     */
    @Nullable
    public final View.OnClickListener clickListener;

    public QuickSettingBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public QuickSettingBinding2(DataBindingComponent bindingComponent, View root, Object[] boundResources) {
        super(bindingComponent, root, 0, (Button) boundResources[1], (FrameLayout) boundResources[2]);
        // Clears the mapping tag used to find the confirm button.
        this.confirmButton.setTag(null);
        this.rootLayout = (ConstraintLayout) boundResources[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The action id 1 is stored in the binder; onItemClicked receives it but does not check
        // it.
        this.clickListener = new ClickBinder(this, 1);
        // Sets the flags to 2, so the first binding pass attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This overwrites the flags, which drops any pending activity bit; that bit has no
            // effect in executeBindings anyway.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the activity id is accepted; any other id returns false, and a value of the wrong
        // type makes the cast throw ClassCastException.
        if (BR2.activity == variableId) {
            setActivity((QuickSettingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable QuickSettingActivity Activity) {
        // Stored without rebinding the button, because the listener reads this field on each
        // click.
        this.activity = Activity;
        synchronized(this) {
            // ORs in bit 0, so a pending full invalidation (bit 1) survives; for example, 2 | 1
            // gives 3.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR2.activity);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int action, View view) {
        QuickSettingActivity viewModel = this.activity;
        // A click before an activity is set does nothing.
        if (viewModel != null) {
            viewModel.onCompleteClick();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one locked step, so a concurrent setActivity or
            // invalidateAll is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Tests bit 1 only: after invalidateAll the flags are 2 and the listener is set, while
        // after setActivity alone they are 1 and the button is left untouched.
        if ((dirtyFlags & 2L) != 0) {
            this.confirmButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every field change is ignored.
        switch (localFieldId) {
            default:
            return false;
        }
    }
}
