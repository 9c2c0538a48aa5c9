/*
 * Drives visibility in a device-selection layout from two Boolean variables, showActions and
 * hideContent. Each setter stores its value, raises its dirty bit, notifies observers and requests
 * a rebind. executeBindings then takes and clears the flags under the lock and recomputes the
 * visibilities. The content group is visible only while hideContent is not true, and the
 * placeholder group shows in its place. The action button and the content layout appear only when
 * content is shown and showActions is true.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import binding.BR;

import com.velrotia.app.site.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.velrotia.jalrevia.button.DPButton;
import com.velrotia.jalrevia.choicewidget.DPCheckBox;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

public class DeviceSelectBinding extends LogManageBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Views without binding tags are located by id and placed in slots 5 to 8 of the bindings
        // array; slots 0 to 4 come from tagged views.
        viewsWithIds.put(R.id.title_bar, 5);
        viewsWithIds.put(R.id.txtSelectCount, 6);
        viewsWithIds.put(R.id.checkAll, 7);
        viewsWithIds.put(R.id.listContent, 8);
    }
    @NonNull
    public final LinearLayout mainLayout;
    @NonNull
    public final LinearLayout contentGroup;
    @NonNull
    public final LinearLayout placeholderGroup;

    // bit 0: showActions, bit 1: hideContent, bit 2: invalidate all
    public long dirtyFlags = -1L;

    public DeviceSelectBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // Nine slots, one more than the highest index used below.
        this(component, view, mapBindings(component, view, 9, includedLayouts, viewsWithIds));
    }

    public DeviceSelectBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0
                , (DPButton) bindings[4]
                , (DPCheckBox) bindings[7]
                , (ConstraintLayout) bindings[1]
                , (RecyclerView) bindings[8]
                , (DPTitleBar) bindings[5]
                , (TextView) bindings[6]
        );
        this.btnAction.setTag(null);
        this.contentLayout.setTag(null);
        // Slot 0 is the layout root itself.
        this.mainLayout = (LinearLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.contentGroup = (LinearLayout) bindings[2];
        this.contentGroup.setTag(null);
        this.placeholderGroup = (LinearLayout) bindings[3];
        this.placeholderGroup.setTag(null);
        setRootTag(view);
        // Runs last so that every field is assigned before the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit value 4 alone drives a full first pass, because it satisfies both the 0x7
                // and the 0x6 checks in executeBindings.
                dirtyFlags = 4;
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
        if (BR.showActions == variableId) {
                    // The cast throws ClassCastException if the value is not a Boolean; null is
                    // accepted and later read as false.
                    setShowActions((Boolean) variable);
        }
        else if (BR.hideContent == variableId) {
                    setHideContent((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHideContent(@Nullable Boolean hideContent) {
        this.hideContent = hideContent;
        synchronized(this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.hideContent);
        // The views change only later, when the rebind runs executeBindings and it reads the
        // stored value.
        super.requestRebind();
    }

    @Override
    public void setShowActions(@Nullable Boolean showActions) {
        this.showActions = showActions;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.showActions);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized(this) {
            // Copying and clearing together under the lock means a setter called during the pass
            // sets fresh bits for a later pass instead of being lost.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        Boolean showActions = this.showActions;
        Boolean hideContent = this.hideContent;
        long anyChanged = flags & 0x7L;
        boolean actionsVisible = false;
        boolean hideContentValue;
        boolean contentShown;
        boolean contentGroupVisible;

        if (anyChanged != 0) {
                    // safeUnbox turns null into false, so a null hideContent shows the content.
                    hideContentValue = ViewDataBinding.safeUnbox(hideContent);
                    contentShown = !hideContentValue;
                if (anyChanged != 0) {
                    if (contentShown) {
                            // Bits 0x10 and 0x8 live only in the local copy. 0x10 marks content as
                            // shown and gates the reading of showActions below; 0x8 marks it as
                            // hidden. Neither is stored back in dirtyFlags.
                            flags |= 0x10L;
                    }
                    else {
                            flags |= 0x8L;
                    }
                }
                    // For example, hideContent true with flags 2 gives contentShown false and
                    // flags 0xA. Since 0xA & 0x6 is nonzero, contentGroupVisible is read from
                    // contentShown and is false.
                    contentGroupVisible = (flags & 0x6L) != 0
                            ? ViewDataBinding.safeUnbox(Boolean.valueOf(contentShown)) : false;
        } else {
            hideContentValue = false;
            contentGroupVisible = false;
            contentShown = false;
        }
        // Continuing that example, bit 0x10 is clear, so showActionsValue stays false and
        // showActions is not read.
        boolean showActionsValue = (flags & 0x10L) != 0 ? ViewDataBinding.safeUnbox(showActions) : false;
        long actionsChanged = flags & 0x7L;
        // Actions can become visible only while content is shown, whatever showActions holds.
        if (actionsChanged != 0 && contentShown) {
            actionsVisible = showActionsValue;
        }
        // Any of the three low bits triggers this, so a showActions change alone still updates
        // both views.
        if (actionsChanged != 0) {
                AppBindingAdapter.bindVisibleOrGone(this.btnAction, actionsVisible);
                AppBindingAdapter.bindVisibleOrGone(this.contentLayout, actionsVisible);
        }
        // Only a hideContent change or invalidate-all refreshes these two views; a showActions
        // change leaves them as they were.
        if ((flags & 0x6L) != 0) {
                AppBindingAdapter.bindVisibleOrGone(this.contentGroup, contentGroupVisible);
                // Whenever both are refreshed, the placeholder takes the opposite state of
                // contentGroup.
                AppBindingAdapter.bindVisibleOrGone(this.placeholderGroup, hideContentValue);
        }
    }
}
