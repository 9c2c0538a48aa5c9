/*
 * Gives typed access to the RecyclerView of the uikit_single_choice_pop layout and to a bindable
 * Boolean named enable. The static factories inflate or wrap that layout through ViewDataBinding,
 * using the default binding component when none is passed. Applying the flag to the views is left
 * to the subclass's setEnable, while getEnable only reads the field.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.uikit.R;

public abstract class SingleChoicePopBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSingleChoice;

  /**
   * The flag is a boxed Boolean, so it can be null as well as true or false. getEnable returns it
   * without unboxing, so callers must handle null.
   */
  @Bindable
  public Boolean mEnable;

  public SingleChoicePopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSingleChoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSingleChoice = rvSingleChoice;
  }

  public abstract void setEnable(@Nullable Boolean enable);

  @Nullable
  public Boolean getEnable() {
    return mEnable;
  }

  @NonNull
  public static SingleChoicePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SingleChoicePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent and attach flag pass through unchanged, and only the default component is
    // supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleChoicePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SingleChoicePopBinding>inflateInternal(inflater, R.layout.uikit_single_choice_pop, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SingleChoicePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and does not attach, which is the path the single-argument
    // inflate uses.
    return ViewDataBinding.<SingleChoicePopBinding>inflateInternal(inflater, R.layout.uikit_single_choice_pop, null, false, component);
  }

  public static SingleChoicePopBinding bind(@NonNull View view) {
    // bind wraps a tree that already exists and must have been inflated from
    // uikit_single_choice_pop.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SingleChoicePopBinding bind(@NonNull View view, @Nullable Object component) {
    return (SingleChoicePopBinding)bind(component, view, R.layout.uikit_single_choice_pop);
  }
}
