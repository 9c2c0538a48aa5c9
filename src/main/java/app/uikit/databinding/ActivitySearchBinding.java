/*
 * Holds references to the views of a search screen layout and creates them by inflating that
 * layout or by binding a root that is already inflated. Every inflate and bind overload ends in
 * one of two ViewDataBinding calls with the same layout id. The overloads differ only in the
 * parent, the attach flag and the binding component they pass. No bindable variables are declared,
 * so the class only exposes its nine views.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.views.InputLayout;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final InputLayout inputLayout;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConstraintLayout resultContainer;

  /**
   * Hands the component, root and observable slot count to ViewDataBinding, then stores each view
   * so callers can reach it without findViewById.
   */
  public ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, ConstraintLayout container, EditText searchInput,
      ImageButton clearButton, FrameLayout contentLayout, InputLayout inputLayout, View topDivider,
      View bottomDivider, ConstraintLayout resultContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.container = container;
    this.searchInput = searchInput;
    this.clearButton = clearButton;
    this.contentLayout = contentLayout;
    this.inputLayout = inputLayout;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.resultContainer = resultContainer;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the process-wide default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the layout parameters on the layout's root
    // element are not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout parameters unless attachToRoot is true, in which case the inflated
    // views are also added to it.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.uikit_activity_search, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.uikit_activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    // view should be the root view of the search layout; nothing new is inflated here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchBinding)bind(component, view, R.layout.uikit_activity_search);
  }
}
