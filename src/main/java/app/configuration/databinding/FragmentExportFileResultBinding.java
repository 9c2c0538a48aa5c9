/*
 * Abstract holder for the views of the fragment_export_file_result layout, handing out typed
 * instances through static inflate and bind helpers. Every helper ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id and casts the
 * result. The forms without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads that take one. The constructor only stores the six views; the concrete
 * subclass supplies them and decides how they are bound.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;

public abstract class FragmentExportFileResultBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView resultText;

    @NonNull
    public final RelativeLayout resultLayout;

    /**
     * Arguments map by position: linearLayout to container, the three text views to title,
     * subtitle and result, imageView to iconImage and relativeLayout to resultLayout, so swapping
     * two arguments of the same type silently swaps the fields.
     */
    public FragmentExportFileResultBinding(Object obj, View view, int localFieldCount, LinearLayout linearLayout,
        TextView textView, TextView textView2, ImageView imageView, TextView textView3, RelativeLayout relativeLayout) {
        super(obj, view, localFieldCount);
        this.container = linearLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.iconImage = imageView;
        this.resultText = textView3;
        this.resultLayout = relativeLayout;
    }

    @Deprecated
    @NonNull
    public static FragmentExportFileResultBinding inflate(@NonNull LayoutInflater layoutInflater,
        @Nullable Object obj) {
        // Inflates with no parent and attachToParent false, so the caller must add the returned
        // root to a hierarchy itself.
        return (FragmentExportFileResultBinding) ViewDataBinding.inflateInternal(layoutInflater,
            R.layout.fragment_export_file_result, (ViewGroup) null, false, obj);
    }

    public static FragmentExportFileResultBinding bind(@NonNull View view) {
        // The view must be the root of a fragment_export_file_result layout for the cast to hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentExportFileResultBinding inflate(@NonNull LayoutInflater layoutInflater,
        @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // With attachToParent true the root is added to viewGroup; with false the group only
        // supplies layout parameters.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentExportFileResultBinding inflate(@NonNull LayoutInflater layoutInflater,
        @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (FragmentExportFileResultBinding) ViewDataBinding.inflateInternal(layoutInflater,
            R.layout.fragment_export_file_result, viewGroup, attachToParent, obj);
    }

    @NonNull
    public static FragmentExportFileResultBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Resolves to the two-argument overload that takes an Object, with the default component
        // passed in that slot.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentExportFileResultBinding bind(@NonNull View view, @Nullable Object obj) {
        return (FragmentExportFileResultBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_export_file_result);
    }
}
