/*
 * Drives the visibility and text of a meter list item from three booleans: editMode, selectable
 * and batchMode. Their setters set dirty bits 0x1, 0x2 and 0x4, and invalidateAll sets 0x8.
 * executeBindings combines these bits through masks 0x9, 0xa, 0xb and 0xd, so each view is touched
 * only when an input it reads has changed. During a pass, bits 0x10 to 0x200 are added to the
 * local snapshot to record which branch each boolean took; they are never written back to
 * mDirtyFlags.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bindingvars.BR;
import com.velrotia.app.configuration.R;

public class ElectricityMeterBinding extends ElectricityMeterManageBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 7 to 14 come from these ids. Slots 1 to 6 are views found by binding tags, and
        // slot 0 is the root.
        sViewsWithIds.put(R.id.layout_electricity_info, 7);
        sViewsWithIds.put(R.id.add, 8);
        sViewsWithIds.put(R.id.img_electricity_photo, 9);
        sViewsWithIds.put(R.id.meter_about_img, 10);
        sViewsWithIds.put(R.id.tv_electricity_name, 11);
        sViewsWithIds.put(R.id.tv_electricity_status, 12);
        sViewsWithIds.put(R.id.tv_electricity_detail, 13);
        sViewsWithIds.put(R.id.tvHintMeter, 14);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.constraintlayout.widget.Group normalModeGroup;

    public long mDirtyFlags = -1L;

    public ElectricityMeterBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public ElectricityMeterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[8]
                , (com.velrotia.app.uikit.views.LoadingAnimView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[14]
        );
        // Only the tag-located views that receive bound values, plus the root, have their locating
        // tags cleared; the id-only views are not touched.
        this.loadingAnim.setTag(null);
        this.selectIcon.setTag(null);
        this.actionLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.normalModeGroup = (androidx.constraintlayout.widget.Group) bindings[6];
        this.normalModeGroup.setTag(null);
        this.footerLayout.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is included in every mask used in executeBindings, so a full invalidate
            // reapplies all bindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.editMode == variableId) {
            // Each value is cast to Boolean and unboxed for the boolean setter. A null value
            // therefore throws NullPointerException, and a non-Boolean throws ClassCastException.
            setEditMode((java.lang.Boolean) variable);
        } else if (BR.selectable == variableId) {
            setSelectable((java.lang.Boolean) variable);
        } else if (BR.batchMode == variableId) {
            setBatchMode((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBatchMode(boolean batchMode) {
        // batchMode owns bit 0x4, which appears only in mask 0xd, so a change re-evaluates just
        // the select icon.
        this.batchMode = batchMode;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.batchMode);
        super.requestRebind();
    }
    @Override
    public void setEditMode(boolean editMode) {
        // editMode owns bit 0x1, which is read by masks 0x9, 0xb and 0xd.
        this.editMode = editMode;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.editMode);
        super.requestRebind();
    }
    @Override
    public void setSelectable(boolean selectable) {
        // selectable owns bit 0x2, which is read by masks 0xa and 0xb.
        this.selectable = selectable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selectable);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValueMng = null;
        boolean editMode = this.editMode;
        boolean selectable = this.selectable;
        boolean batchMode = this.batchMode;
        boolean includeSpaceAddEditModeSelected = false;
        boolean includeSpaceSelectIconSelectedViewVISIBLEViewGONE = false;
        boolean nameTextVisible = false;

        // Mask 0xb fires when editMode, selectable or a full invalidate is dirty. Inside it,
        // !editMode is computed only when editMode itself or 0x8 is dirty.
        if ((dirtyFlags & 0xbL) != 0) {
            if ((dirtyFlags & 0xbL) != 0) {
                if (editMode) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }

            if ((dirtyFlags & 0x9L) != 0) {
                // read !editMode
                includeSpaceAddEditModeSelected = !editMode;
            }
        }
        // Besides recording the branch, this block picks the nameText string resource from
        // selectable.
        if ((dirtyFlags & 0xaL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                if (selectable) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }


                // read selectable ? cfg_electricity_add_new_meter : cfg_electricity_meter_manage_add
                stringValueMng = this.nameText.getResources().getString(selectable ? R.string.cfg_electricity_add_new_meter : R.string.cfg_electricity_meter_manage_add);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            if (batchMode) {
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x10L;
            }
        }
        // Example: only setBatchMode(true) ran, so the snapshot is 0x4. The 0xb block was skipped
        // and !editMode was never computed, so the 0x20 set above computes it here; with editMode
        // false, the select icon then receives true. When batchMode is false, !editMode stays
        // false, which does not matter because the && below is false anyway.
        if ((dirtyFlags & 0x20L) != 0) {
            if ((dirtyFlags & 0xbL) != 0) {
                if (editMode) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }

                // read !editMode
                includeSpaceAddEditModeSelected = !editMode;
        }
        // Passes true to the select icon only when batchMode is true and editMode is false.
        if ((dirtyFlags & 0xdL) != 0) {

                // read batchMode && !editMode
                includeSpaceSelectIconSelectedViewVISIBLEViewGONE = (batchMode) && (includeSpaceAddEditModeSelected);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                if (selectable) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
        }
        // For example, editMode false with selectable true gives nameText true; both false gives
        // false.
        if ((dirtyFlags & 0xbL) != 0) {
                // read editMode || selectable
                nameTextVisible = editMode || selectable;
        }

        // loadingAnim follows selectable directly, and the nameText string is refreshed on the
        // same bits.
        if ((dirtyFlags & 0xaL) != 0) {
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.loadingAnim, selectable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, stringValueMng);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.selectIcon, includeSpaceSelectIconSelectedViewVISIBLEViewGONE);
        }
        // actionLayout and footerLayout receive editMode, while normalModeGroup receives its
        // negation, so on every pass under 0x9 they get opposite values.
        if ((dirtyFlags & 0x9L) != 0) {
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.actionLayout, editMode);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.normalModeGroup, includeSpaceAddEditModeSelected);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.footerLayout, editMode);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.nameText, nameTextVisible);
        }

    }
}
