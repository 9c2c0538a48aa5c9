/*
 * Data binding for the activity_torrevia layout that exposes its root LinearLayout as a typed
 * field. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_torrevia. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The single-inflater forms pass a null parent with
 * attachToRoot false, so the caller must place the returned root view itself, while bind() wraps a
 * view already inflated from the same layout.
 */
package com.huawei.torrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huawei.torrevia.R;

/**
 * Binding for R.layout.activity_torrevia. torreviaRoot is the LinearLayout that
 * TorreviaActivity clears and then fills with the progress bar and the web view.
 */
public abstract class ActivityTorreviaBinding extends ViewDataBinding{
  @NonNull
  public final LinearLayout torreviaRoot;

  public ActivityTorreviaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout torreviaRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    // The field is final and set only here, so it stays the same view for the binding's whole
    // life.
    this.torreviaRoot = torreviaRoot;
  }

  @NonNull
  public static ActivityTorreviaBinding inflate(@NonNull LayoutInflater Inflater) {
    return inflate(Inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTorreviaBinding inflate(@NonNull LayoutInflater Inflater,
      @Nullable Object component) {
    // A null parent with false means the root is attached nowhere and its layout params are not
    // resolved against any container.
    return ViewDataBinding.<ActivityTorreviaBinding>inflateInternal(Inflater, R.layout.activity_torrevia, null, false, component);
  }

  @NonNull
  public static ActivityTorreviaBinding inflate(@NonNull LayoutInflater Inflater,
      @Nullable ViewGroup Root, boolean attachToRoot) {
    return inflate(Inflater, Root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTorreviaBinding inflate(@NonNull LayoutInflater Inflater,
      @Nullable ViewGroup Root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to Root; with false, Root only supplies
    // layout params, and a null Root supplies none.
    return ViewDataBinding.<ActivityTorreviaBinding>inflateInternal(Inflater, R.layout.activity_torrevia, Root, attachToRoot, component);
  }

  public static ActivityTorreviaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTorreviaBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_torrevia, because the result is cast to this binding type.
    return (ActivityTorreviaBinding)bind(component, view, R.layout.activity_torrevia);
  }
}
