/*
 * Declares the typed view holder for the uikit_activity_intermidiate layout: an included toolbar
 * binding, a confirm button, an input field, three text views, and two bindable boxed Booleans,
 * loading and enabled. The setters are abstract, and the getters return the stored fields as they
 * are. The static inflate and bind helpers call ViewDataBinding.inflateInternal or bind with that
 * layout id, use DataBindingUtil's default component when none is given, and cast the result to
 * this type.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;

public abstract class IntermediateActivityBinding extends ViewDataBinding {
  @NonNull
  public final SelectAppOrHistoryBinding toolbar;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final TextView messageText;

  /**
   * Boxed so the variable can hold null as well as true or false. getLoading returns it unchanged.
   */
  @Bindable
  public Boolean loading;

  @Bindable
  public Boolean enabled;

  /**
   * Each view argument is stored in a final field in the order given. _localFieldCount goes to
   * ViewDataBinding, which sizes its observable registration slots from it.
   */
  public IntermediateActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SelectAppOrHistoryBinding toolbar, Button confirmButton, EditText inputEditText,
      AppCompatTextView titleText, AppCompatTextView subtitleText, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.confirmButton = confirmButton;
    this.inputEditText = inputEditText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.messageText = messageText;
  }

  public abstract void setLoading(@Nullable Boolean loading);

  @Nullable
  public Boolean getLoading() {
    return loading;
  }

  public abstract void setEnabled(@Nullable Boolean enabled);

  @Nullable
  public Boolean getEnabled() {
    return enabled;
  }

  @NonNull
  public static IntermediateActivityBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument form, using the default component. A null parent is allowed by the
    // annotation.
    return inflateWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IntermediateActivityBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The cast relies on the layout id producing a binding of this type; any other result throws
    // ClassCastException.
    return (IntermediateActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.uikit_activity_intermidiate, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static IntermediateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root is not added to any view
    // group.
    return (IntermediateActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.uikit_activity_intermidiate, null, false, component);
  }

  public static IntermediateActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IntermediateActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from this layout instead of creating new
    // views.
    return (IntermediateActivityBinding)bind(component, view, R.layout.uikit_activity_intermidiate);
  }

  @NonNull
  public static IntermediateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument inflate, supplying the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
