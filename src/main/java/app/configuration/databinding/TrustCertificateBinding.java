/*
 * Gives typed access to six views of the cfg_item_trust_certificate layout: a title TextView, an
 * ImageView and four DPListDescItemView rows named first through fourth. The binding declares no
 * bindable variables, so callers fill the views directly. Instances come from inflate or bind,
 * both keyed to that layout.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.jalrevia.list.DPListDescItemView;

public abstract class TrustCertificateBinding extends ViewDataBinding {
  @NonNull
  public final DPListDescItemView firstItem;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final DPListDescItemView secondItem;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final DPListDescItemView thirdItem;

  @NonNull
  public final DPListDescItemView fourthItem;

  /**
   * The four DPListDescItemView parameters are interleaved with titleText and iconImage. Since
   * they share a type, passing them out of order still compiles but assigns the wrong row to each
   * field.
   */
  public TrustCertificateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DPListDescItemView firstItem, TextView titleText, DPListDescItemView secondItem,
      ImageView iconImage, DPListDescItemView thirdItem, DPListDescItemView fourthItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstItem = firstItem;
    this.titleText = titleText;
    this.secondItem = secondItem;
    this.iconImage = iconImage;
    this.thirdItem = thirdItem;
    this.fourthItem = fourthItem;
  }

  @NonNull
  public static TrustCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TrustCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. attachToRoot true adds the new tree to it; false returns the tree
    // detached, with root only lending layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrustCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.cfg_item_trust_certificate, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TrustCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.cfg_item_trust_certificate, null, false, component);
  }

  public static TrustCertificateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrustCertificateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's general binding to this class; the layout id matches the
    // inflate overloads.
    return (TrustCertificateBinding) ViewDataBinding.bind(component, view, R.layout.cfg_item_trust_certificate);
  }
}
