/*
 * Binds the report-created result dialog layout, holding its title, value, action and footer text
 * views along with a guideline and a spacer. Three strings are the bindable data: a result text, a
 * report name and a created title, each written by an abstract setter and read by a getter that
 * returns the stored field. Instances come from inflate or bind on dialog_report_created_result.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;

public abstract class ReportCreatedResultBinding extends ViewDataBinding {
    /**
     * guideline and spacer are layout aids: a ConstraintLayout Guideline and a Space draw nothing,
     * and exist here only for positioning.
     */
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final Space spacer;
    @NonNull
    public final AppCompatTextView actionText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView footerValue;
    /**
     * The three string fields start null and each is independent; setting one leaves the others
     * untouched.
     */
    @Bindable
    public String mResultText;
    @Bindable
    public String mReportName;
    @Bindable
    public String mCreatedTitle;

    public ReportCreatedResultBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guideline, TextView titleText, TextView valueText, Space spacer, AppCompatTextView actionText, TextView footerText, TextView footerValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.titleText = titleText;
        this.valueText = valueText;
        this.spacer = spacer;
        this.actionText = actionText;
        this.footerText = footerText;
        this.footerValue = footerValue;
    }

    @Nullable
    public String getResultText() {
        return this.mResultText;
    }

    /**
     * An implementation must store the argument in mResultText for getResultText to return it; the
     * same rule holds for setReportName and setCreatedTitle.
     */
    public abstract void setResultText(@Nullable String str);

    @Nullable
    public String getReportName() {
        return this.mReportName;
    }

    public abstract void setReportName(@Nullable String str);

    @Nullable
    public String getCreatedTitle() {
        return this.mCreatedTitle;
    }

    public abstract void setCreatedTitle(@Nullable String str);

    @NonNull
    public static ReportCreatedResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates the dialog content with no parent, which suits a dialog that supplies its own
        // window.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReportCreatedResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean z) {
        return inflate(inflater, root, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ReportCreatedResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean z, @Nullable Object dataBindingComponent) {
        // When z is true and root is non-null, the content is added to root at once; the cast
        // depends on this layout id's binding being this type.
        return (ReportCreatedResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_report_created_result, root, z, dataBindingComponent);
    }

    @NonNull
    @Deprecated
    public static ReportCreatedResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        return (ReportCreatedResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_report_created_result, null, false, dataBindingComponent);
    }

    public static ReportCreatedResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReportCreatedResultBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        // Binds a view already inflated from dialog_report_created_result.
        return (ReportCreatedResultBinding) ViewDataBinding.bind(dataBindingComponent, view, R.layout.dialog_report_created_result);
    }
}
