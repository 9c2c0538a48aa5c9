/*
 * Backs a two-line card layout holding a name, a value, a unit and an enabled flag. Callers obtain
 * an instance through bind or inflate, which resolve through ViewDataBinding with the
 * uikit_item_card_name_value_two_line layout. Data is then pushed through the four abstract
 * setters, and the getters read back the bindable fields. The constraint layout and text view
 * references are fixed at construction.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;

public abstract class CardNameValueTwoLineBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final TextView textView;

    /**
     * Read by getName and null until something assigns it. Assigning this public field directly
     * does not go through setName.
     */
    @Bindable
    public String name;

    /**
     * A boxed Boolean, so it has three states: true, false, and null when never set.
     */
    @Bindable
    public Boolean enabled;

    @Bindable
    public String unit;

    @Bindable
    public String value;

    /**
     * The two view references come in from whoever builds the binding and stay fixed, since both
     * fields are final.
     */
    public CardNameValueTwoLineBinding(Object obj, View view, int localFieldCount, ConstraintLayout constraintLayout, TextView textView) {
        super(obj, view, localFieldCount);
        this.constraintLayout = constraintLayout;
        this.textView = textView;
    }

    public static CardNameValueTwoLineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardNameValueTwoLineBinding bind(@NonNull View view, @Nullable Object obj) {
        // Casting fails with ClassCastException when this layout id yields a binding of another
        // type.
        return (CardNameValueTwoLineBinding) ViewDataBinding.bind(obj, view, R.layout.uikit_item_card_name_value_two_line);
    }

    @NonNull
    public static CardNameValueTwoLineBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public String getName() {
        return this.name;
    }

    /**
     * Abstract here, so every concrete subclass must supply the body that stores the name; the
     * same holds for setUnit, setValue and setEnabled.
     */
    public abstract void setName(@Nullable String str);

    @Nullable
    public Boolean getEnabled() {
        return this.enabled;
    }

    @Nullable
    public String getUnit() {
        return this.unit;
    }

    public abstract void setUnit(@Nullable String str);

    @Nullable
    public String getValue() {
        return this.value;
    }

    public abstract void setValue(@Nullable String str);

    @NonNull
    public static CardNameValueTwoLineBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Keeps the caller's parent and attach choice and only adds the default component.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setEnabled(@Nullable Boolean bool);

    @Deprecated
    @NonNull
    public static CardNameValueTwoLineBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (CardNameValueTwoLineBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.uikit_item_card_name_value_two_line, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static CardNameValueTwoLineBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and no attaching, so the caller must add the returned root view
        // to a container itself.
        return (CardNameValueTwoLineBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.uikit_item_card_name_value_two_line, null, false, obj);
    }
}
