/*
 * Declares the binding type for the uikit_activity_web layout, which contains two LinearLayouts, a
 * progress bar and a FrameLayout web container. It also holds two bindable values: a progress
 * Integer and a loading flag. The getters return the stored fields, while the setters are
 * abstract. The inflate and bind overloads without a component pass DataBindingUtil's default
 * component to the overloads that take one, which inflate or bind against the layout id.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;
import com.huawei.uikit.hwprogressbar.widget.HwProgressBar;

public abstract class UikitActivityWebBinding extends ViewDataBinding {
  /**
   * A nullable Integer, so it can hold no value at all; getProgressValue returns it unchanged.
   */
  @Bindable
  public Integer mProgressValue;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final HwProgressBar progressBar;

  @NonNull
  public final FrameLayout webContainer;

  /**
   * A primitive, so it reads false until a setLoading implementation writes it.
   */
  @Bindable
  public boolean mLoading;

  public UikitActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout, LinearLayout rootLayout, HwProgressBar progressBar,
      FrameLayout webContainer) {
    // Only the four views are stored here; both bindable values keep their defaults until set.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.webContainer = webContainer;
  }

  /**
   * Abstract: the concrete binding decides how the value reaches the views.
   */
  public abstract void setProgressValue(@Nullable Integer progressValue);

  @Nullable
  public Integer getProgressValue() {
    return mProgressValue;
  }

  public abstract void setLoading(boolean loading);

  public boolean isLoading() {
    return mLoading;
  }

  @NonNull
  public static UikitActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UikitActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static UikitActivityWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UikitActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, returning the unattached root's binding.
    return ViewDataBinding.<UikitActivityWebBinding>inflateInternal(inflater, R.layout.uikit_activity_web, null, false, component);
  }

  @Deprecated
  @NonNull
  public static UikitActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UikitActivityWebBinding>inflateInternal(inflater, R.layout.uikit_activity_web, root, attachToRoot, component);
  }

  @Deprecated
  public static UikitActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view against this layout id, then casts it to this type.
    return (UikitActivityWebBinding)bind(component, view, R.layout.uikit_activity_web);
  }
}
