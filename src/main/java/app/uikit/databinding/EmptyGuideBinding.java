/*
 * Exposes a button, an image and a text view from an empty guide layout, together with four
 * bindable values: title, icon, subtitle and description. Each value has an abstract setter, left
 * to a concrete subclass, and a getter that returns the matching public field directly. Inflating
 * or binding goes through overloads that all end in ViewDataBinding with one layout id. When the
 * caller gives no binding component, the overloads add the default one.
 */
package app.uikit.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;

public abstract class EmptyGuideBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  /**
   * This field and the three after it are null until a setter assigns them, so on a fresh binding
   * every getter returns null.
   */
  @Bindable
  public CharSequence mTitle;

  @Bindable
  public Drawable mIcon;

  @Bindable
  public CharSequence mSubtitle;

  @Bindable
  public CharSequence mDescription;

  /**
   * The three views arrive already resolved from the layout; the count tells ViewDataBinding how
   * many observable fields it must track.
   */
  public EmptyGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ImageView imageView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.imageView = imageView;
    this.textView = textView;
  }

  /**
   * Setters and getters are declared apart. Each getter simply reads its m field, so a value shows
   * there only after a subclass writes it.
   */
  public abstract void setTitle(@Nullable CharSequence title);

  public abstract void setIcon(@Nullable Drawable icon);

  public abstract void setDescription(@Nullable CharSequence description);

  @Nullable
  public CharSequence getDescription() {
    return mDescription;
  }

  public abstract void setSubtitle(@Nullable CharSequence subtitle);

  @Nullable
  public CharSequence getSubtitle() {
    return mSubtitle;
  }

  @Nullable
  public Drawable getIcon() {
    return mIcon;
  }

  @Nullable
  public CharSequence getTitle() {
    return mTitle;
  }

  @NonNull
  public static EmptyGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmptyGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the returned root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static EmptyGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmptyGuideBinding>inflateInternal(inflater, R.layout.uikit_empty_guide, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static EmptyGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EmptyGuideBinding>inflateInternal(inflater, R.layout.uikit_empty_guide, null, false, component);
  }

  public static EmptyGuideBinding bind(@NonNull View view) {
    // Uses the default component, which may be null; view must already be the root of the empty
    // guide layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static EmptyGuideBinding bind(@NonNull View view, @Nullable Object component) {
    return (EmptyGuideBinding)bind(component, view, R.layout.uikit_empty_guide);
  }
}
