/*
 * Holds the views of the acceptance exam item layout, a label and a radio group with two radio
 * buttons, plus one bindable GenericItem. Every static inflate and bind overload ends in
 * ViewDataBinding, either inflating the layout fresh or wrapping a view that is already inflated.
 * The overloads without a component argument pass the default binding component, so callers need
 * not supply one. A concrete subclass implements setItem, and getItem only reads the field back.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;
import com.velrotia.app.uikit.bean.multitype.GenericItem;

/**
 * 验收检查项
 */
public abstract class AcceptanceExamItemBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton firstRadio;
  @NonNull
  public final RadioButton secondRadio;
  @NonNull
  public final RadioGroup radioGroup;
  @NonNull
  public final TextView label;

  /**
   * Stays null until it is assigned. Because the field is public, it can be assigned through
   * setItem or written directly.
   */
  @Bindable
  public GenericItem item;

  public AcceptanceExamItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton firstRadio, RadioButton secondRadio, RadioGroup radioGroup, TextView label) {
    // The base class receives the observable field count first. The view references are then
    // stored in final fields, so each stays pointed at the view found at construction for the life
    // of this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.radioGroup = radioGroup;
    this.label = label;
  }

  @NonNull
  @Deprecated
  public static AcceptanceExamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and, when attachToRoot is true, adds it to root. With root null, nothing
    // is attached.
    return ViewDataBinding.<AcceptanceExamItemBinding>inflateInternal(inflater, R.layout.site_hm_item_acceptance_exam, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AcceptanceExamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcceptanceExamItemBinding>inflateInternal(inflater, R.layout.site_hm_item_acceptance_exam, null, false, component);
  }

  public static AcceptanceExamItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcceptanceExamItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this item layout.
    return (AcceptanceExamItemBinding)bind(component, view, R.layout.site_hm_item_acceptance_exam);
  }

  @NonNull
  public static AcceptanceExamItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcceptanceExamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setItem(@Nullable GenericItem item);

  @Nullable
  public GenericItem getItem() {
    return item;
  }
}
