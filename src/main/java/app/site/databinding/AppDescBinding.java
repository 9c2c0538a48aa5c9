/*
 * Wraps the views of the app description layout, a card holding a general list cell and a button.
 * It has no bindable variables, so a caller only inflates or binds it and then works with the
 * three view fields directly. Every inflate and bind overload reaches ViewDataBinding with this
 * single layout id, and the shorter overloads fill in the default binding component.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.button.DPButton;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.jalrevia.list.DPGeneralListCell;

/**
 * APP描述
 */
public abstract class AppDescBinding extends ViewDataBinding {
  @NonNull
  public final DPCardBaseCell cardView;
  @NonNull
  public final DPGeneralListCell listCell;
  @NonNull
  public final DPButton button;

  public AppDescBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DPCardBaseCell cardView, DPGeneralListCell listCell, DPButton button) {
    // The base class takes the observable field count. The three view fields are final, so each
    // stays pointed at the view found at construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.listCell = listCell;
    this.button = button;
  }

  @NonNull
  public static AppDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. Otherwise root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<AppDescBinding>inflateInternal(inflater, R.layout.site_hm_app_des, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AppDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppDescBinding>inflateInternal(inflater, R.layout.site_hm_app_des, null, false, component);
  }

  public static AppDescBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppDescBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from the app description layout.
    return (AppDescBinding)bind(component, view, R.layout.site_hm_app_des);
  }
}
