/*
 * Abstract base for a check row with a progress indicator, a percent text, a title and a warning
 * message. The row is bound to one OpenSiteStationCheckableBean through setCheckable, and the
 * concrete subclass finds the views and implements that setter.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;
import com.huawei.uikit.hwprogressindicator.widget.HwProgressIndicator;
import com.velrotia.app.configuration.bean.OpenSiteStationCheckableBean;

/**
 * Views and variables of the layout that SiteCheckBinding binds.
 */
public abstract class SiteCheckBindingBase extends ViewDataBinding {
    @NonNull
    public final HwProgressIndicator progressIndicator;

    @NonNull
    public final TextView percent;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView warningMsg;

    /**
     * The bean the row is bound to. It is null until set, so subclass bindings must allow for no
     * bean.
     */
    @Bindable
    @Nullable
    protected OpenSiteStationCheckableBean checkable;

    /**
     * percent, title and warningMsg are all TextView, so their constructor order alone decides
     * which field holds which view.
     */
    protected SiteCheckBindingBase(Object bindingComponent, View root, int localFieldCount, HwProgressIndicator progressIndicator, TextView percent, TextView title, TextView warningMsg) {
        super(bindingComponent, root, localFieldCount);
        this.progressIndicator = progressIndicator;
        this.percent = percent;
        this.title = title;
        this.warningMsg = warningMsg;
    }

    public abstract void setCheckable(@Nullable OpenSiteStationCheckableBean Checkable);
}
