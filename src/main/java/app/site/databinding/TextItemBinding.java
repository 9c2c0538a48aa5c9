/*
 * Ties the site_hm_text_item layout to a single TextView with no bindable variables. Its bind and
 * inflate overloads all reach ViewDataBinding with this layout id and use DataBindingUtil's
 * default component when none is passed.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;

public abstract class TextItemBinding extends ViewDataBinding {

    /**
     * textView.
     */
    @NonNull
    public final TextView textView;

    /**
     * textView is kept as given; with no variables, localFieldCount is simply handed on to
     * ViewDataBinding.
     */
    public TextItemBinding(Object obj, View view, int localFieldCount, TextView textView) {
        super(obj, view, localFieldCount);
        this.textView = textView;
    }

    public static TextItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TextItemBinding bind(@NonNull View view, @Nullable Object obj) {
        return (TextItemBinding) ViewDataBinding.bind(obj, view, R.layout.site_hm_text_item);
    }

    @NonNull
    public static TextItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // The second argument is an Object, so this reaches the deprecated two-argument inflate:
        // no parent, not attached.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TextItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        // attachToParent true adds the root to viewGroup immediately; false only uses viewGroup
        // for layout parameters.
        return (TextItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.site_hm_text_item, viewGroup, attachToParent, obj);
    }

    @NonNull
    @Deprecated
    public static TextItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (TextItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.site_hm_text_item, null, false, obj);
    }

    @NonNull
    public static TextItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Pass false here from a RecyclerView adapter, which attaches item views itself.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
