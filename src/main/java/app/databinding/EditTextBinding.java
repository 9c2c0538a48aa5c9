/*
 * Exposes the views of the dp_edit_text layout, along with static calls that inflate the layout or
 * bind to one that is already inflated. Three of the fields are nested bindings for the left,
 * middle and right included layouts rather than plain views, so callers reach the views inside
 * each include through that include's own binding. EditTextBindingImpl creates the nested bindings
 * and views while mapping and passes them to this constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.jalrevia.R;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

public abstract class EditTextBinding extends ViewDataBinding {
  @NonNull
  public final EditTextLeftBinding leftInclude;

  @NonNull
  public final View leftView;

  @NonNull
  public final LinearLayout editContainer;

  @NonNull
  public final EditTextMiddleBinding middleInclude;

  @NonNull
  public final EditTextRightBinding rightInclude;

  @NonNull
  public final View rightView;

  @NonNull
  public final HwTextView tipText;

  /**
   * Stores references in the order given. The three include bindings passed here are also
   * registered by the subclass as contained bindings, so none of them may be null.
   */
  public EditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditTextLeftBinding leftInclude, View leftView, LinearLayout editContainer,
      EditTextMiddleBinding middleInclude, EditTextRightBinding rightInclude, View rightView,
      HwTextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftInclude = leftInclude;
    this.leftView = leftView;
    this.editContainer = editContainer;
    this.middleInclude = middleInclude;
    this.rightInclude = rightInclude;
    this.rightView = rightView;
    this.tipText = tipText;
  }

  @NonNull
  public static EditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the component set through DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // a container itself.
    return ViewDataBinding.<EditTextBinding>inflateInternal(inflater, R.layout.dp_edit_text, null, false, component);
  }

  @NonNull
  public static EditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets it supply layout params, and attachToRoot true also adds the root to
    // that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditTextBinding>inflateInternal(inflater, R.layout.dp_edit_text, root, attachToRoot, component);
  }

  public static EditTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view inflated from dp_edit_text. The layout id selects which binding class
    // ViewDataBinding resolves.
    return (EditTextBinding)bind(component, view, R.layout.dp_edit_text);
  }
}
