/*
 * Abstract binding for the item_multi_type_generic_section layout. It holds the title TextView and
 * the bindable section, and it offers static ways to inflate or bind that layout. The short
 * overloads fetch the default component from DataBindingUtil and pass it to the deprecated
 * overloads that take an explicit component. Those overloads call ViewDataBinding's
 * inflateInternal or bind with the layout id. Subclasses supply setSection, which decides how a
 * new section triggers a rebind.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;
import com.velrotia.app.uikit.bean.multitype.GenericSection;

public abstract class GenericSectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @Bindable
  public GenericSection mSection;

  public GenericSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  public abstract void setSection(@Nullable GenericSection section);

  @Nullable
  public GenericSection getSection() {
    return mSection;
  }

  @NonNull
  public static GenericSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GenericSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component-taking overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static GenericSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GenericSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_multi_type_generic_section and returns its binding, cast to this type.
    return ViewDataBinding.<GenericSectionBinding>inflateInternal(inflater, R.layout.item_multi_type_generic_section, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GenericSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GenericSectionBinding>inflateInternal(inflater, R.layout.item_multi_type_generic_section, null, false, component);
  }

  @Deprecated
  public static GenericSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_multi_type_generic_section.
    return (GenericSectionBinding)bind(component, view, R.layout.item_multi_type_generic_section);
  }
}
