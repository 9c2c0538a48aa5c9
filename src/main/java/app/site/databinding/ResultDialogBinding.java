/*
 * Abstract binding for the site_hm_dialog_result layout that exposes two buttons, a card, an icon
 * and a text view. The static factories inflate the layout or bind an existing root view. The
 * overloads without a component pass DataBindingUtil's default component, and all of them use
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.button.DPButton;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;

public abstract class ResultDialogBinding extends ViewDataBinding {
    @NonNull
    public final DPButton positiveButton;
    @NonNull
    public final DPButton negativeButton;
    @NonNull
    public final DPCardBaseCell resultCard;
    @NonNull
    public final ImageView resultIcon;
    @NonNull
    public final TextView resultText;

    /**
     * Stores the five views that the concrete binding supplies after mapping; no checks are done
     * here.
     */
    public ResultDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, DPButton positiveButton, DPButton negativeButton, DPCardBaseCell resultCard, ImageView resultIcon, TextView resultText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.resultCard = resultCard;
        this.resultIcon = resultIcon;
        this.resultText = resultText;
    }

    @Deprecated
    @NonNull
    public static ResultDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the root view where it
        // is needed.
        return ViewDataBinding.inflateInternal(inflater, R.layout.site_hm_dialog_result, null, false, component);
    }

    public static ResultDialogBinding bind(@NonNull View view) {
        return ResultDialogBinding.bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ResultDialogBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of site_hm_dialog_result.
        return (ResultDialogBinding) ViewDataBinding.bind(component, view, R.layout.site_hm_dialog_result);
    }

    @NonNull
    public static ResultDialogBinding inflateDefault(@NonNull LayoutInflater inflater) {
        // Same as calling inflate with the default component.
        return ResultDialogBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ResultDialogBinding inflateWithGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the inflated root is added to parent at once.
        return ResultDialogBinding.inflateWithGroupAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ResultDialogBinding inflateWithGroupAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (ResultDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.site_hm_dialog_result, parent, attachToParent, component);
    }
}
