/*
 * Binds a picker row from four observable variables (label, enabled, description, checked) and a
 * plain hint string. Its views are a title, a description, a value text, a switch image, two
 * checkable texts with a divider, and two wheel views. Each observable setter registers a local
 * slot, sets its dirty bit and requests a rebind, and onFieldChange maps later change notices back
 * to the same bits. executeBindings takes and clears the bits under the lock, then recomputes and
 * writes only the views whose bits are set. The checked and enabled values together choose which
 * wheel shows and which check text is highlighted.
 */
package app.configuration.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import binding.BR;

import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

public class DateTimePickerBindingImpl extends DateTimePickerBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These five views have ids but no expressions, so they take indices 10 to 14, after the ten
    // bound views at 0 to 9.
    sViewsWithIds.put(R.id.divider0, 10);
    sViewsWithIds.put(R.id.barrier, 11);
    sViewsWithIds.put(R.id.negative_tv, 12);
    sViewsWithIds.put(R.id.positive_tv, 13);
    sViewsWithIds.put(R.id.divider1, 14);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Receives the description text; the superclass has no field for it, so it is kept here.
   */
  @NonNull
  public final android.widget.TextView mboundView4;

  /**
   * Bits are 0x1 label, 0x2 enabled, 0x4 description, 0x8 checked and 0x20 full pass. All bits
   * start set until the constructor's invalidateAll narrows them to 0x20.
   */
  public long mDirtyFlags = -1L;

  public DateTimePickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  public DateTimePickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 is the count of local observable slots, matching the updateRegistration ids 0 to 3
    // used by the four observable setters.
    super(bindingComponent, root, 4
        , (androidx.constraintlayout.widget.Barrier) bindings[11]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[10]
        , (android.view.View) bindings[14]
        , (android.widget.CheckedTextView) bindings[7]
        , (com.velrotia.app.uikit.views.DateOrTimeWheelView) bindings[9]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.CheckedTextView) bindings[5]
        , (com.velrotia.app.uikit.views.DateOrTimeWheelView) bindings[8]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.checkDivider.setTag(null);
    this.checkTime.setTag(null);
    this.timeWheelView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.checkDate.setTag(null);
    this.dateTimeWheelView.setTag(null);
    this.switchBtn.setTag(null);
    this.title.setTag(null);
    this.value.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 alone matches every mask in executeBindings (0x21, 0x22, 0x24, 0x28, 0x2a). A full
        // pass therefore recomputes every view, and it also writes the fixed value text, which no
        // other bit triggers.
        mDirtyFlags = 0x20L;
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
    // Each id goes to its setter, and undeclared ids return false. A value of the wrong class
    // throws ClassCastException at the cast.
    if (BR.label == variableId) {
      setLabel((androidx.databinding.ObservableField<java.lang.String>) variable);
    }
    else if (BR.hint == variableId) {
      setHint((java.lang.String) variable);
    }
    else if (BR.enabled == variableId) {
      setEnabled((androidx.databinding.ObservableBoolean) variable);
    }
    else if (BR.description == variableId) {
      setDescription((androidx.databinding.ObservableField<java.lang.String>) variable);
    }
    else if (BR.checked == variableId) {
      setChecked((androidx.databinding.ObservableBoolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLabel(@Nullable androidx.databinding.ObservableField<java.lang.String> Label) {
    // Slot 0 ties this observable to onFieldChange case 0 and dirty bit 0x1, so its later changes
    // return through onChangeLabel.
    updateRegistration(0, Label);
    this.mLabel = Label;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.label);
    super.requestRebind();
  }
  @Override
  public void setHint(@Nullable java.lang.String Hint) {
    // Only stores the hint: there is no registration, dirty bit or rebind request, and
    // executeBindings never reads mHint, so no view changes from this call.
    this.mHint = Hint;
  }
  @Override
  public void setEnabled(@Nullable androidx.databinding.ObservableBoolean Enabled) {
    // The same steps as setLabel, using slot 1 and bit 0x2.
    updateRegistration(1, Enabled);
    this.mEnabled = Enabled;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.enabled);
    super.requestRebind();
  }
  @Override
  public void setDescription(@Nullable androidx.databinding.ObservableField<java.lang.String> Description) {
    // Slot 2 and bit 0x4, in the same order as setLabel.
    updateRegistration(2, Description);
    this.mDescription = Description;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.description);
    super.requestRebind();
  }
  @Override
  public void setChecked(@Nullable androidx.databinding.ObservableBoolean Checked) {
    // Slot 3 and bit 0x8; checked also feeds the wheel masks 0x28 and 0x2a.
    updateRegistration(3, Checked);
    this.mChecked = Checked;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.checked);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration, so each case casts back to the type
    // registered there; an unknown slot reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeChecked((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeLabel(androidx.databinding.ObservableField<java.lang.String> label, int fieldId) {
    // Only a whole-object change (BR._all) marks the label dirty and returns true; any other field
    // id returns false and sets no bit.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeEnabled(androidx.databinding.ObservableBoolean enabled, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeDescription(androidx.databinding.ObservableField<java.lang.String> description, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeChecked(androidx.databinding.ObservableBoolean checked, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Bits are copied and cleared under the lock, so a setter that runs during this pass sets bits
    // for the next pass and none are lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ObservableField<String> label = mLabel;
    ObservableBoolean enabled = mEnabled;
    ObservableField<String> description = mDescription;
    ObservableBoolean checked = mChecked;
    // The label is read only when 0x1 or 0x20 is set, and a null observable gives null text.
    String labelText = (dirtyFlags & 0x21L) != 0 && label != null ? label.get() : null;
    long enabledDirty = dirtyFlags & 0x22L;
    boolean enabledValue;
    boolean notEnabled;
    int checkDateColor;
    int checkTimeColor;
    // Example: enabled true gives checkDate checked_text_color and checkTime color_333, and false
    // swaps them, so exactly one text gets checked_text_color. A null enabled observable counts as
    // false.
    if (enabledDirty != 0) {
      if (enabled != null) {
        enabledValue = enabled.get();
      } else {
        enabledValue = false;
      }
      if (enabledDirty != 0) {
        if (enabledValue) {
          dirtyFlags |= 0x200L;
        } else {
          dirtyFlags |= 0x100L;
        }
      }
      notEnabled = !enabledValue;
      checkDateColor = enabledValue ? ViewDataBinding.getColorFromResource(this.checkDate, R.color.checked_text_color)
          : ViewDataBinding.getColorFromResource(this.checkDate, R.color.color_333);
      if ((dirtyFlags & 0x22L) != 0) {
        if (notEnabled) {
          dirtyFlags |= 0x8000L;
        } else {
          dirtyFlags |= 0x4000L;
        }
      }
      checkTimeColor = ViewDataBinding.getColorFromResource(this.checkTime,
          notEnabled ? R.color.checked_text_color : R.color.color_333);
    } else {
      // The colors stay 0 here but are not applied, because the color writes below also require
      // 0x22.
      checkDateColor = 0;
      checkTimeColor = 0;
      notEnabled = false;
      enabledValue = false;
    }
    String descriptionText = (dirtyFlags & 0x24L) != 0 && description != null ? description.get() : null;
    Drawable switchDrawable;
    boolean notChecked;
    // This runs on enabled or checked changes because wheel visibility depends on both values; a
    // null checked observable counts as unchecked.
    if ((dirtyFlags & 0x2aL) != 0) {
      boolean checkedValue;
      if (checked != null) {
        checkedValue = checked.get();
      } else {
        checkedValue = false;
      }
      if ((dirtyFlags & 0x28L) != 0) {
        dirtyFlags |= checkedValue ? 0x2000L : 0x1000L;
      }
      notChecked = !checkedValue;
      if ((dirtyFlags & 0x2aL) != 0) {
        if (notChecked) {
          // 0x880 marks the unchecked case, which the next block tests to read enabled; 0x440
          // marks the checked case.
          dirtyFlags |= 0x880L;
        } else {
          dirtyFlags |= 0x440L;
        }
      }
      if ((dirtyFlags & 0x28L) != 0) {
        Context context;
        int switchIcon;
        if (checkedValue) {
          // The drawable comes from the switch image's own context: icon_switch_open when checked,
          // icon_switch_close otherwise.
          context = this.switchBtn.getContext();
          switchIcon = R.drawable.icon_switch_open;
        } else {
          context = this.switchBtn.getContext();
          switchIcon = R.drawable.icon_switch_close;
        }
        switchDrawable = AppCompatResources.getDrawable(context, switchIcon);
      } else {
        switchDrawable = null;
      }
    } else {
      notChecked = false;
      switchDrawable = null;
    }
    // the enabled value is also read when only the checked state changed
    if ((dirtyFlags & 0x880L) != 0) {
      // Example: only checked changed, to false, with enabled true. The enabled block was skipped,
      // so enabledValue is read here, and notEnabled becomes false below.
      if (enabled != null) {
        enabledValue = enabled.get();
      }
      if ((dirtyFlags & 0x22L) != 0) {
        if (enabledValue) {
          dirtyFlags |= 0x200L;
        } else {
          dirtyFlags |= 0x100L;
        }
      }
      if ((dirtyFlags & 0x80L) != 0) {
        notEnabled = !enabledValue;
        if ((dirtyFlags & 0x22L) != 0) {
          if (notEnabled) {
            dirtyFlags |= 0x8000L;
          } else {
            dirtyFlags |= 0x4000L;
          }
        }
      }
    }
    long wheelDirty = dirtyFlags & 0x2aL;
    boolean showDateWheel;
    if (wheelDirty != 0) {
      // while checked, neither wheel is shown
      if (!notChecked) {
        notEnabled = false;
      }
      // Example: unchecked and enabled gives showDateWheel true and notEnabled false; unchecked
      // and not enabled gives the opposite pair.
      showDateWheel = notChecked ? enabledValue : false;
    } else {
      notEnabled = false;
      showDateWheel = false;
    }

    if ((dirtyFlags & 0x28L) != 0) {
      // The divider and both check texts receive notChecked, the inverse of the switch state.
      AppBindingAdapter.bindVisibleOrGone(this.checkDivider, notChecked);
      AppBindingAdapter.bindVisibleOrGone(this.checkTime, notChecked);
      AppBindingAdapter.bindVisibleOrGone(this.checkDate, notChecked);
      ImageViewBindingAdapter.setImageDrawable(this.switchBtn, switchDrawable);
    }
    // Colors are applied only on enabled or full passes; a pass for checked alone leaves them
    // unchanged.
    if ((dirtyFlags & 0x22L) != 0) {
      this.checkTime.setTextColor(checkTimeColor);
      this.checkDate.setTextColor(checkDateColor);
    }
    if (wheelDirty != 0) {
      // The time wheel takes notEnabled and the date wheel takes showDateWheel, so at most one of
      // them is passed true.
      AppBindingAdapter.bindVisibleOrInvisible(this.timeWheelView, notEnabled);
      AppBindingAdapter.bindVisibleOrInvisible(this.dateTimeWheelView, showDateWheel);
    }
    if ((dirtyFlags & 0x24L) != 0) {
      // Null description text from a null observable is passed through as is.
      TextViewBindingAdapter.setText(this.mboundView4, descriptionText);
    }
    if ((dirtyFlags & 0x21L) != 0) {
      TextViewBindingAdapter.setText(this.title, labelText);
    }
    if ((dirtyFlags & 0x20L) != 0) {
      // The value text is written only on a full pass, and it is always a dash.
      TextViewBindingAdapter.setText(this.value, "-");
    }
  }

  /* flag mapping
        flag 0 (0x1L): label
        flag 1 (0x2L): enabled
        flag 2 (0x4L): description
        flag 3 (0x8L): checked
        flag 5 (0x20L): null
    flag mapping end*/
}
