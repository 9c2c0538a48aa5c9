/*
 * Ties a layout whose LinearLayout root holds three TextViews (reason, suggestion, no-content) to
 * a binding object, and tracks whether a rebind is due. The first constructor has mapBindings
 * collect four views: slot 0 is the root and slots 1 to 3 follow sViewsWithIds. It then hands that
 * array to the second constructor, which passes the TextViews up and tags the root. Three
 * variables arrive through setVariable or the typed setters, which only store them. invalidateAll
 * sets a dirty bit and requests a rebind, and executeBindings clears the bits.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.site.BR;
import com.velrotia.app.site.R;

public class AlarmDetailReasonInfoBinding extends AlarmDetailReasonBaseBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Each entry maps a view id to its slot in the bindings array; slot 0 is kept for the root, so
    // the three ids take slots 1, 2 and 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.site_hm_item_alarm_detail_reason_info_reason, 1);
    sViewsWithIds.put(R.id.site_hm_item_alarm_detail_reason_info_suggest, 2);
    sViewsWithIds.put(R.id.site_hm_item_alarm_detail_reason_info_no_content, 3);
  }

  @NonNull
  public final  android.widget.LinearLayout rootLayout;

  public AlarmDetailReasonInfoBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    // The count 4 sizes the array mapBindings returns: the root plus the three id-mapped
    // TextViews.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public  AlarmDetailReasonInfoBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The base constructor takes the views in its own order, not slot order: slot 3 (no-content)
    // first, then slot 1 (reason), then slot 2 (suggestion); the 0 means no observable fields are
    // watched, which is why onFieldChange can return false.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Slot 0 is the root view itself; its plain tag is cleared here, and setRootTag then attaches
    // this binding to root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs last, after every view field is assigned, so the rebind it requests finds the views in
    // place.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 sets one bit (bit 3), so hasPendingBindings reports true from here until
        // executeBindings resets the flags to 0.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads under the same lock that invalidateAll and executeBindings hold while writing the
    // flags.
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
      // Variable ids are matched against BR. The (int) cast unboxes, so a null or
      // non-Integer value throws.
      if (BR.reasonIndex == variableId) {
        setReasonIndex((int) variable);
      }
      else if (BR.alarmCauseInfo == variableId) {
        setAlarmCauseInfo((com.velrotia.app.platform.alarmmanager.AlarmCauseInfo) variable);
      }
      else if (BR.suggestIndex == variableId) {
        setSuggestIndex((int) variable);
      }
      else {
        // Ids other than the three checked above land here, and false tells the caller this
        // binding took no value; a matching id returns true.
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setAlarmCauseInfo(@Nullable com.velrotia.app.platform.alarmmanager.AlarmCauseInfo AlarmCauseInfo) {
    // Stores into the field held by the base binding; this setter and the two int setters leave
    // mDirtyFlags alone and request no rebind.
    this.alarmCauseInfo = AlarmCauseInfo;
  }

  @Override
  public void setSuggestIndex(int suggestIndex) {
    this.suggestIndex = suggestIndex;
  }

  @Override
  public void setReasonIndex(int reasonIndex) {
    this.reasonIndex = reasonIndex;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Resets every dirty bit; the stored variables are not read, so a call only ends the
        // pending state.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
