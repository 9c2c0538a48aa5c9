/*
 * Ties the site_hm_li_activity_battery_find layout to a circular progress view, text and layout
 * views for time, state, power, status and message, and start, stop and cancel buttons. Three
 * bindable values are held in fields: a View anti-jitter helper, a loading flag and a
 * ProgressInfo. The getters read those fields, and the concrete subclass implements the setters.
 * The static bind and inflate overloads all reach ViewDataBinding with this layout id, using
 * DataBindingUtil's default component when none is passed.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.platform.common.ProgressInfo;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.helper.AntiJitterHelper;
import com.velrotia.app.uikit.views.CircleProgress;
import com.velrotia.jalrevia.button.DPButton;

public abstract class BatteryFindActivityBinding extends ViewDataBinding {
    @NonNull
    public final CircleProgress circleProgress;

    /**
     * timeText.
     */
    @NonNull
    public final TextView timeText;

    /**
     * timeLayout.
     */
    @NonNull
    public final LinearLayout timeLayout;

    /**
     * stateText.
     */
    @NonNull
    public final TextView stateText;

    /**
     * stateLayout.
     */
    @NonNull
    public final LinearLayout stateLayout;

    /**
     * powerText.
     */
    @NonNull
    public final TextView powerText;

    /**
     * startBt.
     */
    @NonNull
    public final DPButton startBt;

    /**
     * statusText.
     */
    @NonNull
    public final TextView statusText;

    /**
     * stopBt.
     */
    @NonNull
    public final DPButton stopBt;

    @NonNull
    public final TextView messageText;

    /**
     * cancelBt.
     */
    @NonNull
    public final DPButton cancelBt;

    /**
     * jitterHelper.
     */
    @Bindable
    public AntiJitterHelper<View> jitterHelper;

    /**
     * loading.
     */
    @Bindable
    public Boolean loading;

    /**
     * progressInfo.
     */
    @Bindable
    public ProgressInfo progressInfo;

    /**
     * Views are assigned by position, and several share a type (five TextViews, three DPButtons,
     * two LinearLayouts), so a swapped argument still compiles but wires, say, the stop button
     * into startBt.
     */
    public BatteryFindActivityBinding(Object obj, View view, int localFieldCount, CircleProgress circleProgress, TextView timeText, LinearLayout timeLayout, TextView stateText, LinearLayout stateLayout, TextView powerText, DPButton startBt, TextView statusText, DPButton stopBt, TextView messageText, DPButton cancelBt) {
        super(obj, view, localFieldCount);
        this.circleProgress = circleProgress;
        this.timeText = timeText;
        this.timeLayout = timeLayout;
        this.stateText = stateText;
        this.stateLayout = stateLayout;
        this.powerText = powerText;
        this.startBt = startBt;
        this.statusText = statusText;
        this.stopBt = stopBt;
        this.messageText = messageText;
        this.cancelBt = cancelBt;
    }

    public static BatteryFindActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BatteryFindActivityBinding bind(@NonNull View view, @Nullable Object obj) {
        return (BatteryFindActivityBinding) ViewDataBinding.bind(obj, view, R.layout.site_hm_li_activity_battery_find);
    }

    @NonNull
    public static BatteryFindActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Goes through bindingInflate rather than an inflate overload; the result has no parent
        // and is not attached.
        return bindingInflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public AntiJitterHelper<View> getJitterHelper() {
        return this.jitterHelper;
    }

    /**
     * loading is a boxed Boolean left null until a value is stored, so a caller that unboxes it
     * directly gets a NullPointerException before the first setLoading.
     */
    @Nullable
    public Boolean getLoading() {
        return this.loading;
    }

    @Nullable
    public ProgressInfo getProgressInfo() {
        return this.progressInfo;
    }

    /**
     * The three abstract setters are the subclass's entry points for new values; assigning the
     * public fields directly changes what the getters return but bypasses these setters.
     */
    public abstract void setJitterHelper(@Nullable AntiJitterHelper<View> antiJitterHelper);

    public abstract void setLoading(@Nullable Boolean bool);

    public abstract void setProgressInfo(@Nullable ProgressInfo progressInfo);

    @NonNull
    public static BatteryFindActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BatteryFindActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        // attachToParent true adds the inflated root to viewGroup at once; with false, viewGroup
        // only supplies layout parameters.
        return (BatteryFindActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.site_hm_li_activity_battery_find, viewGroup, attachToParent, obj);
    }

    @NonNull
    @Deprecated
    public static BatteryFindActivityBinding bindingInflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Same as the four-argument inflate with no parent and attachToParent false, so the root
        // gets no layout parameters from a container.
        return (BatteryFindActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.site_hm_li_activity_battery_find, null, false, obj);
    }
}
