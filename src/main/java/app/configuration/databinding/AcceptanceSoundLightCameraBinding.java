/*
 * Gives typed access to the one RecyclerView in the fragment_acceptance_sound_light_camera layout,
 * plus factories that produce it. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout id, and every bind overload ends in ViewDataBinding.bind. The overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent().
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.configuration.R;

/**
 * Abstract, so callers get instances from the factories below, which return a concrete subclass
 * built by the data binding library.
 */
public abstract class AcceptanceSoundLightCameraBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public AcceptanceSoundLightCameraBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    // The first three arguments go to ViewDataBinding unchanged, and the RecyclerView is stored as
    // given.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static AcceptanceSoundLightCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called earlier.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcceptanceSoundLightCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcceptanceSoundLightCameraBinding>inflateInternal(inflater, R.layout.fragment_acceptance_sound_light_camera, root, attachToRoot, component);
  }

  @NonNull
  public static AcceptanceSoundLightCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcceptanceSoundLightCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no parent-derived layout parameters and stays
    // detached until the caller adds it.
    return ViewDataBinding.<AcceptanceSoundLightCameraBinding>inflateInternal(inflater, R.layout.fragment_acceptance_sound_light_camera, null, false, component);
  }

  public static AcceptanceSoundLightCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcceptanceSoundLightCameraBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the ViewDataBinding that the base method returns. The view must be the root
    // of a fragment_acceptance_sound_light_camera tree.
    return (AcceptanceSoundLightCameraBinding)bind(component, view, R.layout.fragment_acceptance_sound_light_camera);
  }
}
