/*
 * Abstract binding for the dp_step_indicator_view_item layout, which holds the views of one step.
 * These are a line on each side, a background view, an image, a number text and two further text
 * views. The binding also carries a bindable step variable: its setter is abstract and left to the
 * subclass, and the getter reads the field directly. The static factories follow one pattern. Each
 * ...Default variant takes DataBindingUtil's default component and delegates to inflateAttach,
 * inflateWithComponent or bindWithComponent, which call the library's inflateInternal or bind with
 * this layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.jalrevia.R;
import com.velrotia.jalrevia.stepindicator.DPStepIndicatorView;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

public abstract class StepIndicatorItemBinding extends ViewDataBinding {

    @Bindable
    public DPStepIndicatorView.StepItem step;

    @NonNull
    public final View leftLine;

    @NonNull
    public final ImageView ivStep;

    @NonNull
    public final View rightLine;

    @NonNull
    public final HwTextView tvStepAssist;

    @NonNull
    public final TextView tvStepNumber;

    @NonNull
    public final HwTextView tvStepText;

    @NonNull
    public final View viewBg;

    /**
     * The parameters arrive in a different order from the field declarations, with the image first
     * and the background last, so subclasses must pass them in this parameter order.
     */
    public StepIndicatorItemBinding(Object _bindingComponent,
                                    View _root,
                                    int _localFieldCount,
                                    ImageView ivStep,
                                    View leftLine,
                                    View rightLine,
                                    HwTextView tvStepAssist,
                                    TextView tvStepNumber,
                                    HwTextView tvStepText,
                                    View viewBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivStep = ivStep;
        this.leftLine = leftLine;
        this.rightLine = rightLine;
        this.tvStepAssist = tvStepAssist;
        this.tvStepNumber = tvStepNumber;
        this.tvStepText = tvStepText;
        this.viewBg = viewBg;
    }

    @Deprecated
    @NonNull
    public static StepIndicatorItemBinding inflateAttach(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot,
                                                         @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the item stays
        // detached.
        return ViewDataBinding.<StepIndicatorItemBinding>inflateInternal(inflater, R.layout.dp_step_indicator_view_item,
                root, attachToRoot, bindingComponent);
    }

    public static StepIndicatorItemBinding bindDefault(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StepIndicatorItemBinding bindWithComponent(@NonNull View view,
                                                             @Nullable Object component) {
        // Binds an already inflated view with this layout id; the cast expects bind to return this
        // binding type.
        return (StepIndicatorItemBinding) bind(component, view, R.layout.dp_step_indicator_view_item);
    }

    @NonNull
    public static StepIndicatorItemBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StepIndicatorItemBinding inflateAttachDefault(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateAttach(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StepIndicatorItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                @Nullable Object component) {
        // Inflates without a parent, leaving the root detached for the caller to add, for example
        // to a list or container.
        return ViewDataBinding.<StepIndicatorItemBinding>inflateInternal(inflater, R.layout.dp_step_indicator_view_item, null, false, component);
    }

    /**
     * Subclasses decide how a new step is stored and whether storing it triggers a rebind.
     */
    public abstract void setStep(@Nullable DPStepIndicatorView.StepItem step);

    @Nullable
    public DPStepIndicatorView.StepItem getStep() {
        return step;
    }
}
