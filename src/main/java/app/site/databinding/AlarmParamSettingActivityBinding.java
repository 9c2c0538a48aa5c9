/*
 * Binds the alarm parameter setting screen's views to their fields and keeps one dirty flag for
 * rebinding. A static table maps each view ID to a slot in an array that mapBindings fills from
 * the inflated tree. The constructor passes slots 1 to 18 to the superclass and keeps slot 0, the
 * root RelativeLayout, for itself. invalidateAll sets mDirtyFlags, the rebind it schedules runs
 * executeBindings to clear it, and hasPendingBindings reads it. No variables or observable fields
 * are bound, so a rebind changes no view.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AlarmParamSettingActivityBinding extends AlarmParamSettingBinding {
  /**
   * Null because the layout includes no other binding layouts, so mapBindings has no included
   * slots to fill.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps a view's resource ID to its index in the bindings array. The indices run from 1 to 18 and
   * leave 0 for the root, which is why the array has 19 slots.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // For example, the title bar gets index 1, so bindings[1] becomes the last argument handed to
    // the superclass constructor.
    sViewsWithIds.put(com.velrotia.app.site.R.id.site_hm_activity_alarm_param_setting_title_bar, 1);
    sViewsWithIds.put(com.velrotia.app.site.R.id.site_hm_activity_alarm_param_setting_scroll_view, 2);
    sViewsWithIds.put(com.velrotia.app.site.R.id.site_hm_activity_alarm_param_setting_enable_status_layout, 3);
    sViewsWithIds.put(com.velrotia.app.site.R.id.site_hm_activity_alarm_param_setting_enable_status_title, 4);
    sViewsWithIds.put(com.velrotia.app.site.R.id.site_hm_activity_alarm_param_setting_enable_status_base_cell, 5);
    sViewsWithIds.put(com.velrotia.app.site.R.id.site_hm_activity_alarm_param_setting_enable_status_recycler_view, 6);
    sViewsWithIds.put(com.velrotia.app.site.R.id.site_hm_activity_alarm_param_setting_card_alarm_info, 7);
    sViewsWithIds.put(com.velrotia.app.site.R.id.site_hm_activity_alarm_param_setting_enable_status, 8);
    sViewsWithIds.put(com.velrotia.app.site.R.id.site_hm_activity_alarm_param_setting_alarm_level, 9);
    sViewsWithIds.put(com.velrotia.app.site.R.id.site_hm_activity_alarm_param_setting_do_title, 10);
    sViewsWithIds.put(com.velrotia.app.site.R.id.site_hm_activity_alarm_param_setting_do_card_cell, 11);
    sViewsWithIds.put(com.velrotia.app.site.R.id.site_hm_activity_alarm_param_setting_do_recycler_view, 12);
    sViewsWithIds.put(com.velrotia.app.site.R.id.site_hm_activity_alarm_param_setting_cameras_title, 13);
    sViewsWithIds.put(com.velrotia.app.site.R.id.site_hm_activity_alarm_param_setting_cameras_card_cell, 14);
    sViewsWithIds.put(com.velrotia.app.site.R.id.site_hm_activity_alarm_param_setting_cameras_recycler_view, 15);
    sViewsWithIds.put(com.velrotia.app.site.R.id.site_hm_activity_alarm_param_setting_button_layout, 16);
    sViewsWithIds.put(com.velrotia.app.site.R.id.site_hm_activity_alarm_param_setting_cancel_button, 17);
    sViewsWithIds.put(com.velrotia.app.site.R.id.site_hm_activity_alarm_param_setting_submit_button, 18);
  }

  // views
  @NonNull
  public final RelativeLayout mboundView0;

  /**
   * Starts at -1, with all bits set, so the binding counts as pending until invalidateAll narrows
   * it to 1; 0 means nothing is waiting.
   */
  public long mDirtyFlags = -1L;

  public AlarmParamSettingActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 19 passed here must equal the highest index in sViewsWithIds plus one, or a view's slot
    // would fall outside the array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  public AlarmParamSettingActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the number of observable local fields. Each cast must match the real class of the
    // view in that slot, or construction throws ClassCastException.
    super(bindingComponent, root, 0
      , (com.velrotia.jalrevia.list.DPGeneralListCell) bindings[9]
      , (android.widget.LinearLayout) bindings[16]
      , (com.velrotia.jalrevia.cardview.DPCardBaseCell) bindings[14]
      , (androidx.recyclerview.widget.RecyclerView) bindings[15]
      , (com.velrotia.jalrevia.list.DPContentTitleView) bindings[13]
      , (com.velrotia.jalrevia.button.DPButton) bindings[17]
      , (com.velrotia.jalrevia.cardview.DPCardBaseCell) bindings[7]
      , (com.velrotia.jalrevia.cardview.DPCardBaseCell) bindings[11]
      , (androidx.recyclerview.widget.RecyclerView) bindings[12]
      , (com.velrotia.jalrevia.list.DPContentTitleView) bindings[10]
      , (com.velrotia.jalrevia.list.DPGeneralListCell) bindings[8]
      , (com.velrotia.jalrevia.cardview.DPCardBaseCell) bindings[5]
      , (android.widget.LinearLayout) bindings[3]
      , (androidx.recyclerview.widget.RecyclerView) bindings[6]
      , (com.velrotia.jalrevia.list.DPContentTitleView) bindings[4]
      , (androidx.core.widget.NestedScrollView) bindings[2]
      , (com.velrotia.jalrevia.button.DPButton) bindings[18]
      , (com.velrotia.jalrevia.titlebar.DPTitleBar) bindings[1]
      );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the marker tag that mapBindings used to find the root, so the view no longer carries
    // it.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so the binding can later be found from that view.
    setRootTag(root);
    // Called last so the first scheduled rebind runs only after every field above is assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock keeps this write consistent with the reads and clears in hasPendingBindings and
    // executeBindings on other threads.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings instead of running it now.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value, including the initial -1, means a rebind is still owed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts every variable ID and stores nothing, since this layout declares no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false tells the framework that no view needs updating, because no observable
    // fields are tracked.
    return false;
  }

  @Override
  public void executeBindings() {
    // Only clears the flag: with no variables there are no view values to compute, so a rebind
    // just marks the binding clean.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
