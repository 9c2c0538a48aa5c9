/*
 * Binding for the uikit_item_choice row, with a title TextView, an icon ImageView and three
 * bindable variables: a CheckBean, a text and a checked flag. Callers obtain it through inflate or
 * bind, then push values through the setters. The getters only return the stored fields. Because
 * the setters are abstract, the concrete subclass for this layout supplies how each value is
 * handled.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.bean.CheckBean;

public abstract class ChoiceItemBinding extends ViewDataBinding {
  @Bindable
  public CheckBean mCheckBean;

  @Bindable
  public CharSequence mText;

  /**
   * A boxed Boolean, so null is a valid value distinct from false, and getChecked may return null.
   */
  @Bindable
  public Boolean mChecked;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  public ChoiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
  }

  @NonNull
  public static ChoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChoiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChoiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChoiceItemBinding>inflateInternal(inflater, R.layout.uikit_item_choice, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChoiceItemBinding>inflateInternal(inflater, R.layout.uikit_item_choice, null, false, component);
  }

  public static ChoiceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChoiceItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChoiceItemBinding)bind(component, view, R.layout.uikit_item_choice);
  }

  /**
   * Abstract, so a subclass must implement it; this class only holds the field that getCheckBean
   * reads.
   */
  public abstract void setCheckBean(@Nullable CheckBean checkBean);

  @Nullable
  public CheckBean getCheckBean() {
    return mCheckBean;
  }

  public abstract void setText(@Nullable CharSequence text);

  @Nullable
  public CharSequence getText() {
    return mText;
  }

  public abstract void setChecked(@Nullable Boolean checked);

  @Nullable
  public Boolean getChecked() {
    return mChecked;
  }
}
