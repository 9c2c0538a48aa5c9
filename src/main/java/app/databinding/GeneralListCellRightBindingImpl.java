/*
 * Builds the cell's stub proxies from an inflated FrameLayout root and runs the bindings of
 * whichever stubs have been inflated. The constructor maps the tree into a nine-slot array and
 * wraps slots 1 to 8 in ViewStubProxy objects. It also makes this binding the container of each
 * proxy. mDirtyFlags uses a single bit: invalidateAll sets it and executeBindings clears it first.
 * onFieldChange always returns false, so no observed field can set that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.velrotia.jalrevia.R;

public class GeneralListCellRightBindingImpl extends GeneralListCellRightBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. sViewsWithIds gives each stub's id a slot from 1 to 8,
        // and slot 0 is the root FrameLayout.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rightGroup, 1);
        sViewsWithIds.put(R.id.etRight, 2);
        sViewsWithIds.put(R.id.badgeContainer, 3);
        sViewsWithIds.put(R.id.rightSwitch, 4);
        sViewsWithIds.put(R.id.rightButton, 5);
        sViewsWithIds.put(R.id.rightProgressButton, 6);
        sViewsWithIds.put(R.id.rightRadioButton, 7);
        sViewsWithIds.put(R.id.rightCheckBox, 8);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    /**
     * Only bit 0x1 is used. The value -1 lasts until the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public GeneralListCellRightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 9 is the root plus the eight stubs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public GeneralListCellRightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields. The proxies are passed in superclass parameter
        // order, not slot order: slot 3 (badgeContainer) goes first and slot 4 (rightSwitch) goes
        // last.
        super(bindingComponent, root, 0
            , new ViewStubProxy((android.view.ViewStub) bindings[3])
            , new ViewStubProxy((android.view.ViewStub) bindings[2])
            , new ViewStubProxy((android.view.ViewStub) bindings[5])
            , new ViewStubProxy((android.view.ViewStub) bindings[8])
            , new ViewStubProxy((android.view.ViewStub) bindings[1])
            , new ViewStubProxy((android.view.ViewStub) bindings[6])
            , new ViewStubProxy((android.view.ViewStub) bindings[7])
            , new ViewStubProxy((android.view.ViewStub) bindings[4])
            );
        // A stub that inflates later gets its binding created with this binding's component, and
        // that binding becomes reachable through getBinding in executeBindings.
        this.badgeContainer.setContainingBinding(this);
        this.etRight.setContainingBinding(this);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the plain tag the root carried in the inflated layout.
        this.mboundView0.setTag(null);
        this.rightButton.setContainingBinding(this);
        this.rightCheckBox.setContainingBinding(this);
        this.rightGroup.setContainingBinding(this);
        this.rightProgressButton.setContainingBinding(this);
        this.rightRadioButton.setContainingBinding(this);
        this.rightSwitch.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Stub bindings are not invalidated here. They are only reached when executeBindings runs
        // them.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flag is checked. Work pending inside inflated stub bindings does
        // not count.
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, there is nothing to observe, so every notice reports no
        // change.
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared before the stub passes, so a request made while they run marks the binding
            // dirty again.
            mDirtyFlags = 0;
        }
        // only stubs that have already been inflated carry a binding
        if (this.badgeContainer.getBinding() != null) {
            // Stubs are visited in field declaration order, from badgeContainer through
            // rightSwitch.
            executeBindingsOn(this.badgeContainer.getBinding());
        }
        if (this.etRight.getBinding() != null) {
            executeBindingsOn(this.etRight.getBinding());
        }
        if (this.rightButton.getBinding() != null) {
            executeBindingsOn(this.rightButton.getBinding());
        }
        if (this.rightCheckBox.getBinding() != null) {
            executeBindingsOn(this.rightCheckBox.getBinding());
        }
        if (this.rightGroup.getBinding() != null) {
            executeBindingsOn(this.rightGroup.getBinding());
        }
        if (this.rightProgressButton.getBinding() != null) {
            executeBindingsOn(this.rightProgressButton.getBinding());
        }
        if (this.rightRadioButton.getBinding() != null) {
            executeBindingsOn(this.rightRadioButton.getBinding());
        }
        if (this.rightSwitch.getBinding() != null) {
            executeBindingsOn(this.rightSwitch.getBinding());
        }
    }
}
