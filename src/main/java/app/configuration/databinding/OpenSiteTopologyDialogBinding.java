/*
 * Gives typed access to the four views of dialog_open_site_topology: a LinearLayout, a
 * HorizontalScrollView, a title TextView and an ImageView. There are no bindable variables, so
 * callers fill these views directly after creating the binding. Each inflate overload and bind
 * reaches ViewDataBinding with the same layout id, and passes the default component when none is
 * given.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;

public abstract class OpenSiteTopologyDialogBinding extends ViewDataBinding {
  /**
   * This field is distinct from the root parameter of the inflate overloads, which is the parent
   * ViewGroup; the outermost view of the layout is still reached through getRoot().
   */
  @NonNull
  public final LinearLayout root;

  /**
   * A HorizontalScrollView holds at most one direct child, so content added at run time must go
   * into that child rather than into the scroll view itself.
   */
  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView icon;

  /**
   * The base constructor takes the component, root view and local field count, and the four view
   * arguments are then stored in the same order as the field declarations.
   */
  public OpenSiteTopologyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, HorizontalScrollView scrollView, TextView title, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.scrollView = scrollView;
    this.title = title;
    this.icon = icon;
  }

  @NonNull
  public static OpenSiteTopologyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OpenSiteTopologyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters; with true, the inflated view is
    // added to root directly.
    return ViewDataBinding.<OpenSiteTopologyDialogBinding>inflateInternal(inflater, R.layout.dialog_open_site_topology, root, attachToRoot, component);
  }

  @NonNull
  public static OpenSiteTopologyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OpenSiteTopologyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout parameters applied, so the caller decides where the
    // layout is placed.
    return ViewDataBinding.<OpenSiteTopologyDialogBinding>inflateInternal(inflater, R.layout.dialog_open_site_topology, null, false, component);
  }

  public static OpenSiteTopologyDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OpenSiteTopologyDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view hierarchy already inflated from dialog_open_site_topology; the cast narrows the
    // base result to this type.
    return (OpenSiteTopologyDialogBinding)bind(component, view, R.layout.dialog_open_site_topology);
  }
}
