/*
 * Holds the views of the dp_title_bar layout: a navigation icon, three more icons, title, assist
 * and right texts, and a DPCheckBox. Static calls inflate the layout or bind to a tree that is
 * already inflated. TitleBarBindingImpl maps these views and passes them to the constructor.
 * rightText uses the phone HwTextView class, while titleText and assistText use the other
 * HwTextView imported here, so the two kinds of text field are not interchangeable in code.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.jalrevia.R;
import com.velrotia.jalrevia.choicewidget.DPCheckBox;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwtextview.widget.HwTextView;

public abstract class TitleBarBinding extends ViewDataBinding {
  @NonNull
  public final DPCheckBox checkBox;

  @NonNull
  public final HwImageView navIcon;

  @NonNull
  public final HwImageView oneIcon;

  @NonNull
  public final HwImageView threeIcon;

  @NonNull
  public final HwImageView twoIcon;

  @NonNull
  public final HwTextView assistText;

  @NonNull
  public final com.huawei.uikit.phone.hwtextview.widget.HwTextView rightText;

  @NonNull
  public final HwTextView titleText;

  /**
   * Takes the views in field order. The subclass reorders them from their slot positions in the
   * mapped array.
   */
  public TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DPCheckBox checkBox, HwImageView navIcon, HwImageView oneIcon, HwImageView threeIcon,
      HwImageView twoIcon, HwTextView assistText,
      com.huawei.uikit.phone.hwtextview.widget.HwTextView rightText, HwTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.navIcon = navIcon;
    this.oneIcon = oneIcon;
    this.threeIcon = threeIcon;
    this.twoIcon = twoIcon;
    this.assistText = assistText;
    this.rightText = rightText;
    this.titleText = titleText;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component from DataBindingUtil, which is null when none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout params. The caller adds the root to a container.
    return ViewDataBinding.<TitleBarBinding>inflateInternal(inflater, R.layout.dp_title_bar, null, false, component);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout params, and attachToRoot true also adds the root to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload reaches this call with the dp_title_bar layout id.
    return ViewDataBinding.<TitleBarBinding>inflateInternal(inflater, R.layout.dp_title_bar, root, attachToRoot, component);
  }

  public static TitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id makes ViewDataBinding resolve this binding type for the view, which is why the
    // cast holds.
    return (TitleBarBinding)bind(component, view, R.layout.dp_title_bar);
  }
}
