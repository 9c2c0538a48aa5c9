/*
 * Declares the views of a date-and-time picker layout and five bindable variables, and leaves each
 * variable's setter to a subclass. A subclass passes the views in the constructor's parameter
 * order and chooses localFieldCount, the number of observable slots the base class tracks. The
 * label, description, enabled and checked values are observables, so changes made to them after
 * binding can be followed. The hint is a plain string that changes only through its setter.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * Views and variables of the layout that DateTimePickerBindingImpl binds.
 */
public abstract class DateTimePickerBinding extends ViewDataBinding {
    /**
     * All public view references are final and set once in the constructor, so they stay fixed for
     * the binding's life.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier;

    @NonNull
    public final android.view.View checkDivider;

    @NonNull
    public final android.view.View divider0;

    @NonNull
    public final android.view.View divider1;

    /**
     * One of two CheckedTextViews, each of which keeps its own checked state apart from its text.
     */
    @NonNull
    public final android.widget.CheckedTextView checkTime;

    @NonNull
    public final com.velrotia.app.uikit.views.DateOrTimeWheelView timeWheelView;

    @NonNull
    public final android.widget.TextView negativeTv;

    @NonNull
    public final android.widget.TextView positiveTv;

    @NonNull
    public final android.widget.CheckedTextView checkDate;

    @NonNull
    public final com.velrotia.app.uikit.views.DateOrTimeWheelView dateTimeWheelView;

    @NonNull
    public final android.widget.ImageView switchBtn;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final android.widget.TextView value;

    /**
     * Held as an observable, so a subclass can register it as a local field and rebind when its
     * text changes. Null is allowed.
     */
    @Bindable
    @Nullable
    protected androidx.databinding.ObservableField<java.lang.String> mLabel;

    @Bindable
    @Nullable
    protected java.lang.String mHint;

    /**
     * An ObservableBoolean rather than a boolean, so null means no value was set at all, which is
     * distinct from false.
     */
    @Bindable
    @Nullable
    protected androidx.databinding.ObservableBoolean mEnabled;

    @Bindable
    @Nullable
    protected androidx.databinding.ObservableField<java.lang.String> mDescription;

    @Bindable
    @Nullable
    protected androidx.databinding.ObservableBoolean mChecked;

    /**
     * The superclass receives localFieldCount unchanged, so the count must cover every observable
     * that the subclass registers.
     */
    protected DateTimePickerBinding(Object bindingComponent, View root, int localFieldCount, androidx.constraintlayout.widget.Barrier barrier, android.view.View checkDivider, android.view.View divider0, android.view.View divider1, android.widget.CheckedTextView checkTime, com.velrotia.app.uikit.views.DateOrTimeWheelView timeWheelView, android.widget.TextView negativeTv, android.widget.TextView positiveTv, android.widget.CheckedTextView checkDate, com.velrotia.app.uikit.views.DateOrTimeWheelView dateTimeWheelView, android.widget.ImageView switchBtn, android.widget.TextView title, android.widget.TextView value) {
        super(bindingComponent, root, localFieldCount);
        this.barrier = barrier;
        this.checkDivider = checkDivider;
        this.divider0 = divider0;
        this.divider1 = divider1;
        this.checkTime = checkTime;
        this.timeWheelView = timeWheelView;
        this.negativeTv = negativeTv;
        this.positiveTv = positiveTv;
        this.checkDate = checkDate;
        this.dateTimeWheelView = dateTimeWheelView;
        this.switchBtn = switchBtn;
        this.title = title;
        this.value = value;
    }

    public abstract void setLabel(@Nullable androidx.databinding.ObservableField<java.lang.String> Label);

    public abstract void setHint(@Nullable java.lang.String Hint);

    public abstract void setEnabled(@Nullable androidx.databinding.ObservableBoolean Enabled);

    public abstract void setDescription(@Nullable androidx.databinding.ObservableField<java.lang.String> Description);

    public abstract void setChecked(@Nullable androidx.databinding.ObservableBoolean Checked);
}
