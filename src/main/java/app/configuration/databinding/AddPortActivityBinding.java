/*
 * Holds typed references to the eleven widgets in co_om_activity_add_port: four TextViews, three
 * EditTexts, two ImageViews, a HwButton and a MarqueeText. Callers obtain instances from the
 * static inflate and bind methods, which hand the layout id to ViewDataBinding. The methods
 * without a component argument supply DataBindingUtil.getDefaultComponent(). No data variables are
 * declared, so callers read and write the widgets directly.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.views.MarqueeText;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

public abstract class AddPortActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView textFirst;

  @NonNull
  public final HwButton button;

  @NonNull
  public final MarqueeText marqueeText;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final EditText editFirst;

  @NonNull
  public final EditText editSecond;

  @NonNull
  public final EditText editThird;

  @NonNull
  public final TextView textFourth;

  /**
   * The eleven view arguments are positional and several share a type, so swapping two TextViews
   * or two EditTexts compiles but binds the wrong widget. The order here is textFirst, button,
   * marqueeText, textSecond, textThird, the two images, the three edits, then textFourth.
   */
  public AddPortActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textFirst, HwButton button, MarqueeText marqueeText, TextView textSecond,
      TextView textThird, ImageView imageFirst, ImageView imageSecond, EditText editFirst,
      EditText editSecond, EditText editThird, TextView textFourth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textFirst = textFirst;
    this.button = button;
    this.marqueeText = marqueeText;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.editFirst = editFirst;
    this.editSecond = editSecond;
    this.editThird = editThird;
    this.textFourth = textFourth;
  }

  @NonNull
  public static AddPortActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddPortActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the tree is added to root. Otherwise root only
    // contributes layout parameters.
    return ViewDataBinding.<AddPortActivityBinding>inflateInternal(inflater, R.layout.co_om_activity_add_port, root, attachToRoot, component);
  }

  @NonNull
  public static AddPortActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddPortActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree that the caller must add
    // itself.
    return ViewDataBinding.<AddPortActivityBinding>inflateInternal(inflater, R.layout.co_om_activity_add_port, null, false, component);
  }

  public static AddPortActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddPortActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a co_om_activity_add_port tree. The cast narrows the base
    // ViewDataBinding result.
    return (AddPortActivityBinding)bind(component, view, R.layout.co_om_activity_add_port);
  }
}
