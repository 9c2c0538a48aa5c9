/*
 * Gives typed access to the six views of the dp_dialog_pattern layout, plus static calls that
 * either inflate that layout or attach a binding to a view tree that is already inflated. Both
 * paths go through ViewDataBinding, which maps the views and builds DialogPatternBindingImpl,
 * whose constructor hands the mapped views to this class. Each field is final and set once in the
 * constructor, so a binding keeps pointing at the views it was built from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.jalrevia.R;
import com.velrotia.jalrevia.dialog.DPMaxHeightLinearLayout;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

public abstract class DialogPatternBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final DPMaxHeightLinearLayout rootLayout;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final View divideView;

  @NonNull
  public final HwTextView assistText;

  @NonNull
  public final HwTextView titleText;

  /**
   * Takes views that the subclass has already looked up, in a fixed argument order.
   * _localFieldCount is the number of observable fields the binding tracks, and the implementation
   * passes zero.
   */
  public DialogPatternBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomContainer, DPMaxHeightLinearLayout rootLayout,
      FrameLayout contentContainer, View divideView, HwTextView assistText, HwTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.rootLayout = rootLayout;
    this.contentContainer = contentContainer;
    this.divideView = divideView;
    this.assistText = assistText;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogPatternBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and gets no
    // layout params from a parent.
    return ViewDataBinding.<DialogPatternBinding>inflateInternal(inflater, R.layout.dp_dialog_pattern, null, false, component);
  }

  @NonNull
  public static DialogPatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params, and attachToRoot true also adds the inflated root to
    // it.
    return ViewDataBinding.<DialogPatternBinding>inflateInternal(inflater, R.layout.dp_dialog_pattern, root, attachToRoot, component);
  }

  public static DialogPatternBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPatternBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding type to resolve for this view, which is
    // why the cast to DialogPatternBinding holds.
    return (DialogPatternBinding)bind(component, view, R.layout.dp_dialog_pattern);
  }
}
