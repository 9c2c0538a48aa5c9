/*
 * Binds six views of fragment_site_config and two Boolean data variables. Each flag has a
 * @Bindable field, a getter that returns it directly and an abstract setter implemented by a
 * concrete subclass. Nothing here links the two flags to each other. Factory methods inflate the
 * layout or bind a view through ViewDataBinding, using DataBindingUtil.getDefaultComponent() when
 * no component is given.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.configuration.R;

public abstract class SiteConfigFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View separator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  /**
   * A boxed Boolean, so it has three states: null until set, then true or false.
   */
  @Bindable
  public Boolean mSecondFlag;

  @Bindable
  public Boolean mFirstFlag;

  /**
   * Views go in this order: rootLayout, separator, recyclerView, imageView, then the two
   * TextViews. The flags are not constructor arguments and start null.
   */
  public SiteConfigFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, View separator, RecyclerView recyclerView, ImageView imageView,
      TextView textFirst, TextView textSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.separator = separator;
    this.recyclerView = recyclerView;
    this.imageView = imageView;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }

  /**
   * Accepts null as well as true and false.
   */
  public abstract void setSecondFlag(@Nullable Boolean secondFlag);

  @Nullable
  public Boolean getSecondFlag() {
    // May return null, and unboxing that into a boolean before the flag is set throws
    // NullPointerException.
    return mSecondFlag;
  }

  public abstract void setFirstFlag(@Nullable Boolean firstFlag);

  @Nullable
  public Boolean getFirstFlag() {
    // Same as getSecondFlag: null until setFirstFlag or a direct assignment stores a value.
    return mFirstFlag;
  }

  @NonNull
  public static SiteConfigFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SiteConfigFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the tree is added to root. Otherwise root only
    // lends layout parameters.
    return ViewDataBinding.<SiteConfigFragmentBinding>inflateInternal(inflater, R.layout.fragment_site_config, root, attachToRoot, component);
  }

  @NonNull
  public static SiteConfigFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SiteConfigFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SiteConfigFragmentBinding>inflateInternal(inflater, R.layout.fragment_site_config, null, false, component);
  }

  public static SiteConfigFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SiteConfigFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_site_config tree. The cast narrows the base result.
    return (SiteConfigFragmentBinding)bind(component, view, R.layout.fragment_site_config);
  }
}
