/*
 * Exposes the nine named views of the fragment_upload_value layout: TextViews for title, unit,
 * hint and status, an EditText for the value, a MarqueeText name, an ImageView, and RelativeLayout
 * and LinearLayout containers. This class declares no bindable variables, so callers fill and read
 * these views directly. An instance comes from inflate or bind. Each path goes through
 * ViewDataBinding with either DataBindingUtil's default component or one supplied explicitly.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.views.MarqueeText;

public abstract class FragmentUploadValueBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final EditText valueInput;

  @NonNull
  public final MarqueeText nameText;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout contentLayout;

  public FragmentUploadValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView unitText, EditText valueInput, MarqueeText nameText,
      RelativeLayout container, TextView hintText, ImageView iconView, TextView statusText,
      LinearLayout contentLayout) {
    // The superclass constructor runs first; the views are then assigned in the same order as the
    // constructor parameters.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.unitText = unitText;
    // valueInput is the only editable view here; text typed into it stays in the EditText until
    // the calling code reads it.
    this.valueInput = valueInput;
    this.nameText = nameText;
    this.container = container;
    this.hintText = hintText;
    this.iconView = iconView;
    this.statusText = statusText;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public static FragmentUploadValueBinding inflate(@NonNull LayoutInflater inflater) {
    //noinspection deprecation
    return FragmentUploadValueBinding.inflateFor(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUploadValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    //noinspection deprecation
    return FragmentUploadValueBinding.inflateFor(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUploadValueBinding inflateFor(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no parent returns a detached view, and the root element's layout attributes
    // are left unresolved.
    return ViewDataBinding.<FragmentUploadValueBinding>inflateInternal(inflater, R.layout.fragment_upload_value, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentUploadValueBinding inflateFor(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, layout parameters come from the parent but the view is
    // not added to it.
    return ViewDataBinding.<FragmentUploadValueBinding>inflateInternal(inflater, R.layout.fragment_upload_value, root, attachToRoot, component);
  }

  public static FragmentUploadValueBinding bind(@NonNull View view) {
    //noinspection deprecation
    return FragmentUploadValueBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUploadValueBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_upload_value; the cast assumes the binding created for
    // that layout ID.
    return (FragmentUploadValueBinding)bind(component, view, R.layout.fragment_upload_value);
  }
}
