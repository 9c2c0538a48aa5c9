/*
 * Binds an InfoCollectionItem to a row with a title, an error mark and a divider, keeping the mark
 * live through the item's ObservableBoolean. Dirty bits split the work: 0x4 comes from
 * invalidateAll, 0x2 from setInfoItem and 0x1 from changes to the observable. executeBindings
 * registers the item's observable under local field 0, and its later changes return through
 * onFieldChange and onShowErrorMarkChanged. Title and divider redraw only for 0x2 or 0x4, while
 * the mark redraws for any bit.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import binding.BR2;

import com.velrotia.app.configuration.bean.InfoCollectionItem;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

public class InfoCollectionItemBinding extends ItemInfoCollectionBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIds = null;
    public long dirtyFlags = -1;

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final ImageView errorMarkView;
    @NonNull
    public final View dividerView;

    public InfoCollectionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }

    public InfoCollectionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local observed-field slots reserved in the base class, used for
        // showErrorMarkObs.
        super(bindingComponent, root, 1
                                    , 0
                                    );

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.titleView = (AppCompatTextView) bindings[1];
        this.titleView.setTag(null);

        this.errorMarkView = (ImageView) bindings[2];
        this.errorMarkView.setTag(null);

        this.dividerView = (View) bindings[3];
        this.dividerView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }

        final InfoCollectionItem item = this.mInfoItem;

        String itemTitle = null;
        boolean isShowDivider = false;
        boolean showErrorMark = false;

        // Example: after setInfoItem the flags are 0x2, so title, divider and mark are all read
        // and drawn; a later change to showErrorMarkObs sets only 0x1, which skips the 0x6
        // branches and redraws just the mark.
        if (((localDirtyFlags & 0x7L) != 0)) {
            if (((localDirtyFlags & 0x6L) != 0)) {
                if (item != null) {
                    itemTitle = item.getTitle();
                    isShowDivider = item.isShowDivider();
                }
            }
            androidx.databinding.ObservableBoolean showErrorMarkObs = null;
            if (item != null) {
                showErrorMarkObs = item.showErrorMarkObs;
            }
            // Registers a listener on the current observable under id 0 and replaces any earlier
            // one, so an old item's observable stops driving this row; null just unregisters.
            updateRegistration(0, showErrorMarkObs);

            // With no item or no observable, the mark binding receives false.
            showErrorMark = (showErrorMarkObs != null) ? showErrorMarkObs.get() : false;
        }

        if (((localDirtyFlags & 0x6L) != 0)) {
            TextViewBindingAdapter.setText(this.titleView, itemTitle);
            AppBindingAdapter.bindVisibleOrInvisible(this.dividerView, isShowDivider);
        }
        if (((localDirtyFlags & 0x7L) != 0)) {
            AppBindingAdapter.bindVisibleOrInvisible(this.errorMarkView, showErrorMark);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone passes both the 0x6 and 0x7 tests, so a full pass redraws every view.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is showErrorMarkObs, as registered in executeBindings.
            case 0 :
                return onShowErrorMarkChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean isVarSet = true;
        // BR2.item maps to setInfoItem; other ids return false.
        if (BR2.item == variableId) {
            setInfoItem((InfoCollectionItem) variable);
        } else {
            isVarSet = false;
        }
        return isVarSet;
    }

    @Override
    public void setInfoItem(@Nullable InfoCollectionItem item) {
        this.mInfoItem = item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR2.item);
        super.requestRebind();
    }

    public final boolean onShowErrorMarkChanged(androidx.databinding.ObservableBoolean localShowErrorMark, int localFieldId) {
        // ObservableBoolean reports its changes with the _all field id; returning true lets the
        // framework schedule a rebind for bit 0x1.
        if (localFieldId == BR2._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
