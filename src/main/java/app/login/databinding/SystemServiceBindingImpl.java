/*
 * Binds the app selection screen to two nullable Integer variables, showing or hiding the back
 * icon, a Group and the app list depending on whether each value is positive. The setters and
 * invalidateAll set bits in dirtyFlags under the lock, and executeBindings takes and clears them,
 * so a pass only touches views whose inputs changed. No LiveData or observable field is watched,
 * so the views change only after a setter call or a full invalidate.
 */
package app.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BR;
import com.velrotia.app.login.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

public class SystemServiceBindingImpl extends SelectAppBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    // views
    @NonNull
    public final androidx.constraintlayout.widget.Group group;

    /**
     * Bits: 0x1 is selectedAppId, 0x2 is selectedIndex, 0x4 is a full invalidate.
     */
    public long dirtyFlags = -1L;

    static {
        // Slots 6 and 7 hold views found only by id; slots 0 to 5 come from binding tags, 8 slots
        // in all as passed to mapBindings.
        viewIdToIndex.put(R.id.iv_head_bg, 6);
        viewIdToIndex.put(R.id.rv_system_service_apps, 7);
    }

    public SystemServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIdToIndex));
    }
    public SystemServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, which is why onFieldChange has nothing to route and always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.backIcon.setTag(null);
        this.group = (androidx.constraintlayout.widget.Group) bindings[2];
        this.group.setTag(null);
        this.contentScroll.setTag(null);
        this.appList.setTag(null);
        this.titleText.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x5 and 0x6 masks both include 0x4, so a full pass recomputes both
                // visibilities and also applies the stroke width.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two ids are accepted; any other returns false. A non-null value that is not an Integer
        // fails the cast with ClassCastException.
        if (BR.selectedAppId == variableId) {
            setSelectedAppId((java.lang.Integer) variable);
        }
        else if (BR.selectedIndex == variableId) {
            setSelectedIndex((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectedAppId(@Nullable Integer SelectedAppId) {
        this.mSelectedAppId = SelectedAppId;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selectedAppId);
        super.requestRebind();
    }
    @Override
    public void setSelectedIndex(@Nullable Integer SelectedIndex) {
        this.mSelectedIndex = SelectedIndex;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selectedIndex);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer selectedAppId = this.mSelectedAppId;
        java.lang.Integer selectedIndex = this.mSelectedIndex;
        int selectedAppIdSafeUnbox0 = 0;
        boolean groupIntegerSafeUnboxSelectedAppId0Integer1 = false;
        boolean integerSafeUnboxSelectedIndex0Integer2 = false;
        boolean selectedAppIdSafeUnbox0Integer0 = false;

        if ((dirtyFlags & 0x5L) != 0) {
                    // safeUnbox turns null into 0, so a null app id counts as not positive.
                    // Example: appId null gives backIcon true and group false; appId 5 gives
                    // backIcon false and group true. The two flags are always opposite.
                    selectedAppIdSafeUnbox0 = androidx.databinding.ViewDataBinding.safeUnbox(selectedAppId);
                    selectedAppIdSafeUnbox0Integer0 = selectedAppIdSafeUnbox0 <= 0;
                    groupIntegerSafeUnboxSelectedAppId0Integer1 = selectedAppIdSafeUnbox0 > 0;
        }
        if ((dirtyFlags & 0x6L) != 0) {
                    // Null or 0 gives false for the app list; 2 gives true.
                    integerSafeUnboxSelectedIndex0Integer2 = androidx.databinding.ViewDataBinding.safeUnbox(selectedIndex) > 0;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            AppBindingAdapter.bindVisibleOrGone(this.backIcon, selectedAppIdSafeUnbox0Integer0);
            AppBindingAdapter.bindVisibleOrGone(this.group, groupIntegerSafeUnboxSelectedAppId0Integer1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            AppBindingAdapter.bindVisibleOrGone(this.appList, integerSafeUnboxSelectedIndex0Integer2);
        }
        // Runs only on a full invalidate, applying the constant 1.0F stroke width to both texts.
        if ((dirtyFlags & 0x4L) != 0) {

            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindTextStrokeWidth(this.titleText, 1.0F);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindTextStrokeWidth(this.emptyText, 1.0F);
        }
    }
}
