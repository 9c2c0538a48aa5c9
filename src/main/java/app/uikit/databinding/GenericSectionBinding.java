/*
 * Binds the item_multi_type_generic_section layout, whose only exposed view is a title text, to
 * one bindable GenericSection value. The static inflate and bind methods pass the layout id to the
 * data binding runtime and cast its result; the overloads without a component use
 * DataBindingUtil.getDefaultComponent(). setSection is abstract, so the concrete binding created
 * by the runtime decides how the section reaches the title, and getSection returns whatever was
 * stored last.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.bean.multitype.GenericSection;

public abstract class GenericSectionBinding extends ViewDataBinding {

    /**
     * Null until setSection has stored a section, so getSection can return null.
     */
    @Bindable
    public GenericSection mSection;

    @NonNull
    public final TextView titleText;

    public GenericSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    /**
     * Implemented by the runtime-created subclass; this class only declares the setter and keeps
     * the field.
     */
    public abstract void setSection(@Nullable GenericSection section);

    @Nullable
    public GenericSection getSection() {
        return mSection;
    }


    @Deprecated
    @NonNull
    public static GenericSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the item root is returned on its own with no parent
        // layout params.
        return (GenericSectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_multi_type_generic_section, null, false, component);
    }

    @NonNull
    public static GenericSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GenericSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing a parent with attachToParent false lets the root take that parent's layout
        // params without being added to it.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GenericSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (GenericSectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_multi_type_generic_section,
                parent, attachToParent, component);
    }

    public static GenericSectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GenericSectionBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding with the section layout's id, so view is expected to be that
        // layout's root.
        return (GenericSectionBinding) bind(component, view, R.layout.item_multi_type_generic_section);
    }
}
