/*
 * Sets the visibility of parts of the monitor home layout from three LiveData<Boolean> values of
 * MonitorHomeViewModel: KPI group empty, KPI count not exceeded, and device list empty.
 * setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind. LiveData changes
 * arrive through onFieldChange, which sets that LiveData's bit. executeBindings takes and clears
 * the flags under the lock, re-reads only the values whose inputs are dirty, re-registers the
 * observed LiveData and calls bindVisibleOrGone on the affected views.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import binding.BR;
import app.functions.MonitorHomeViewModel;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

public class HomeBatteryHealthBinding extends MonitorHomeFragmentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Each entry here gives a view ID a fixed slot (6 to 13) in the 14-entry array from
    // mapBindings. Slots 0 to 5 hold the views whose tags the constructor clears afterwards.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.site_hm_monitor_home_titleBar, 6);
    sViewsWithIds.put(R.id.home_swipe_refresh_layout, 7);
    sViewsWithIds.put(R.id.soh_checking_battery_health_layout, 8);
    sViewsWithIds.put(R.id.soh_checking_battery_health_title, 9);
    sViewsWithIds.put(R.id.checking_battery_about_layout, 10);
    sViewsWithIds.put(R.id.checking_battery_about_img, 11);
    sViewsWithIds.put(R.id.kpi_card_base_cell, 12);
    sViewsWithIds.put(R.id.devices_card_base_cell, 13);
  }

  /**
   * Bit meanings, as used below: 0x1 is KPI group empty, 0x2 is KPI count not exceeded, 0x4 is
   * device list empty, 0x8 is viewModel and 0x10 is full invalidation. executeBindings adds 0x20
   * when the KPI group is empty and 0x40 when it is not.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  @NonNull
  public final ConstraintLayout constraintRoot;

  public HomeBatteryHealthBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  public HomeBatteryHealthBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 is the number of observed LiveData fields, matching local field IDs 0, 1 and 2 in
    // onFieldChange and updateLiveDataRegistration.
    super(bindingComponent, root, 3
        , (ImageView) bindings[11]
        , (LinearLayout) bindings[10]
        , (DPCardBaseCell) bindings[13]
        , (RecyclerView) bindings[5]
        , (AppCompatTextView) bindings[2]
        , (DPRefreshView) bindings[7]
        , (DPCardBaseCell) bindings[12]
        , (RecyclerView) bindings[3]
        , (DPTitleBar) bindings[6]
        , (LinearLayout) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[1]
        , (TextView) bindings[4]
        );
    // Tags are cleared only on the views in slots 0 to 5, none of which appear in sViewsWithIds.
    // The root gets its tag through setRootTag.
    this.firstRecyclerView.setTag(null);
    this.compatTextView.setTag(null);
    this.secondRecyclerView.setTag(null);
    this.constraintRoot = (ConstraintLayout) bindings[0];
    this.constraintRoot.setTag(null);
    this.secondTextView.setTag(null);
    this.thirdTextView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 alone makes every mask in executeBindings non-zero: 0x1f, 0x1b, 0x1c and 0x19. So a
        // full invalidation reads both emptiness LiveData again.
        mDirtyFlags = 0x10L;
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
    if (BR.viewModel == variableId) {
      setViewModel((MonitorHomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable MonitorHomeViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x8 lies in the 0x1b, 0x1c and 0x19 masks, so both emptiness LiveData are fetched from
        // the new view model. The KPI-count LiveData is fetched only if the group turns out
        // non-empty.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId matches the slot given to updateLiveDataRegistration. Any other ID returns
    // false.
    switch (localFieldId) {
      case 0 :
        return onLiveData0Changed((LiveData<Boolean>) object, fieldId);
      case 1 :
        return onLiveData1Changed((LiveData<Boolean>) object, fieldId);
      case 2 :
        return onLiveData2Changed((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onLiveData0Changed(LiveData<Boolean> LiveData, int fieldId) {
    switch (fieldId) {
      // Only a BR._all notice marks the bit. Returning true tells the base class a rebind is
      // needed.
      case BR._all: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onLiveData1Changed(LiveData<Boolean> LiveData, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onLiveData2Changed(LiveData<Boolean> LiveData, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The flags are copied and reset under the lock, so a change that arrives during the view
        // updates sets fresh bits for the next pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        MonitorHomeViewModel viewModel = this.mViewModel;
        boolean viewModelKpiGroupEmptyInvert;
        boolean isKpiGroupDataShow;
        boolean viewModelDeviceListEmptyInvert;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x1b covers the group, KPI-count, viewModel and full-invalidation bits. The
            // KPI-count bit is included because the KPI-count result depends on the group value
            // computed here.
            long kpiGroupFlags = dirtyFlags & 0x1bL;
            if (kpiGroupFlags != 0) {
                LiveData<Boolean> viewModelKpiGroupEmptyLiveData;
                if (viewModel != null) {
                    // read viewModel.kpiGroupEmptyLiveData
                    viewModelKpiGroupEmptyLiveData = viewModel.getKpiGroupEmptyLiveData();
                }
                else {
                    viewModelKpiGroupEmptyLiveData = null;
                }
                updateLiveDataRegistration(0, viewModelKpiGroupEmptyLiveData);

                // read !viewModel.kpiGroupEmptyLiveData.getValue()
                viewModelKpiGroupEmptyInvert = !ViewDataBinding.safeUnbox(viewModelKpiGroupEmptyLiveData != null ? viewModelKpiGroupEmptyLiveData.getValue() : null);
                if (kpiGroupFlags != 0) {
                    // The outcome is kept as a derived bit so the KPI-count LiveData is read only
                    // when the group has data. Example: with dirtyFlags 0x8 and a group-empty
                    // value of false, dirtyFlags becomes 0x48 and the 0x40 branch runs.
                    if (viewModelKpiGroupEmptyInvert) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // 0x19 leaves out the KPI-count bit, so a KPI-count change alone leaves
                // isKpiGroupDataShow false and the two views it controls untouched.
                if ((dirtyFlags & 0x19L) != 0) {
                    isKpiGroupDataShow = ViewDataBinding.safeUnbox(Boolean.valueOf(viewModelKpiGroupEmptyInvert));
                }
                else {
                    isKpiGroupDataShow = false;
                }
            }
            else {
                isKpiGroupDataShow = false;
                viewModelKpiGroupEmptyInvert = false;
            }

            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData<Boolean> viewModelDeviceListEmptyLiveData;
                if (viewModel != null) {
                    // read viewModel.deviceListEmptyLiveData
                    viewModelDeviceListEmptyLiveData = viewModel.getDeviceListEmptyLiveData();
                }
                else {
                    viewModelDeviceListEmptyLiveData = null;
                }
                updateLiveDataRegistration(2, viewModelDeviceListEmptyLiveData);

                // read !viewModel.deviceListEmptyLiveData.getValue()
                viewModelDeviceListEmptyInvert = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(viewModelDeviceListEmptyLiveData != null
                        ? viewModelDeviceListEmptyLiveData.getValue() : null)));
            }
            else {
                viewModelDeviceListEmptyInvert = false;
            }
        }
        else {
            isKpiGroupDataShow = false;
            viewModelDeviceListEmptyInvert = false;
            viewModelKpiGroupEmptyInvert = false;
        }

        boolean isKpiCountExceededShow;
        if ((dirtyFlags & 0x40L) != 0) {
            LiveData<Boolean> viewModelKpiCountNotExceededLiveData;
            if (viewModel != null) {
                // read viewModel.kpiCountNotExceededLiveData
                viewModelKpiCountNotExceededLiveData = viewModel.getKpiCountNotExceededLiveData();
            }
            else {
                viewModelKpiCountNotExceededLiveData = null;
            }
            updateLiveDataRegistration(1, viewModelKpiCountNotExceededLiveData);

            // read !viewModel.kpiCountNotExceededLiveData.getValue()
            isKpiCountExceededShow = !ViewDataBinding.safeUnbox(viewModelKpiCountNotExceededLiveData != null ? viewModelKpiCountNotExceededLiveData.getValue() : null);
        }
        else {
            isKpiCountExceededShow = false;
        }

        // shown only when the KPI group has data and the KPI count is exceeded
        long kpiGroupFlags = dirtyFlags & 0x1bL;
        // Example: a group-empty value of true hides compatTextView whatever the KPI-count
        // LiveData holds. A group-empty value of false with a not-exceeded value of false shows
        // it.
        if (kpiGroupFlags == 0 || !viewModelKpiGroupEmptyInvert) {
            isKpiCountExceededShow = false;
        }

        if ((dirtyFlags & 0x1cL) != 0) {
            AppBindingAdapter.bindVisibleOrGone(this.firstRecyclerView, viewModelDeviceListEmptyInvert);
            AppBindingAdapter.bindVisibleOrGone(this.thirdTextView, viewModelDeviceListEmptyInvert);
        }
        if (kpiGroupFlags != 0) {
            AppBindingAdapter.bindVisibleOrGone(this.compatTextView, isKpiCountExceededShow);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            AppBindingAdapter.bindVisibleOrGone(this.secondRecyclerView, isKpiGroupDataShow);
            AppBindingAdapter.bindVisibleOrGone(this.secondTextView, isKpiGroupDataShow);
        }
  }
}
