/*
 * Abstract base for a row bound to one GenericSection of IpdConfigInfo.SignalSets. Its views are a
 * ConstraintLayout rootLayout, a title, three title and value text pairs, and three divider views.
 * Callers pass the section through setSignalSets, which the concrete subclass implements. The
 * public fields give direct access to each view.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.velrotia.app.platform.configmanager.bean.IpdConfigInfo;
import com.velrotia.app.uikit.bean.multitype.GenericSection;

/**
 * Views and variables of the layout that SignalSetsItemBindingImpl binds.
 */
public abstract class SignalSetsItemBinding extends ViewDataBinding {
    /**
     * The dividers are plain View objects, so only generic View calls such as visibility changes
     * apply to them.
     */
    @NonNull
    public final View divider0;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final TextView tvLoadDisconnectTitle;

    @NonNull
    public final TextView tvLoadDisconnectValue;

    @NonNull
    public final TextView tvPlanDisconnectValue;

    @NonNull
    public final TextView tvNoBackupValue;

    @NonNull
    public final TextView tvPlanDisconnectTitle;

    @NonNull
    public final TextView tvNoBackupTitle;

    /**
     * Holds the section wrapper rather than the SignalSets value itself, so bindings reach the
     * data through the section. It is null until a section is set.
     */
    @Bindable
    @Nullable
    protected GenericSection<IpdConfigInfo.SignalSets> signalSets;

    /**
     * The title and value views do not come in pairs. After tvLoadDisconnectTitle and its value
     * come the other two values, then their titles. All six are TextView, so a swapped argument
     * compiles but shows text in the wrong view.
     */
    protected SignalSetsItemBinding(Object bindingComponent, View root, int localFieldCount, View divider0, View divider1, View divider2, ConstraintLayout rootLayout, AppCompatTextView tvTitle, TextView tvLoadDisconnectTitle, TextView tvLoadDisconnectValue, TextView tvPlanDisconnectValue, TextView tvNoBackupValue, TextView tvPlanDisconnectTitle, TextView tvNoBackupTitle) {
        super(bindingComponent, root, localFieldCount);
        this.divider0 = divider0;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.rootLayout = rootLayout;
        this.tvTitle = tvTitle;
        this.tvLoadDisconnectTitle = tvLoadDisconnectTitle;
        this.tvLoadDisconnectValue = tvLoadDisconnectValue;
        this.tvPlanDisconnectValue = tvPlanDisconnectValue;
        this.tvNoBackupValue = tvNoBackupValue;
        this.tvPlanDisconnectTitle = tvPlanDisconnectTitle;
        this.tvNoBackupTitle = tvNoBackupTitle;
    }

    /**
     * Implemented by the concrete subclass. Callers holding only this base type use it to supply
     * the section.
     */
    public abstract void setSignalSets(@Nullable GenericSection<IpdConfigInfo.SignalSets> signalSets);
}
