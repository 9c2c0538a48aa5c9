/*
 * Holds typed references to the views of the alarm_activity_detail layout plus six bindable
 * variables, and leaves the setters and binding logic to a concrete subclass. Callers get an
 * instance from the static inflate or bind factories, which pass the layout resource to
 * ViewDataBinding so it can produce the matching binding. The overloads that are not deprecated
 * supply DataBindingUtil's default component. The getters return the m-prefixed fields directly,
 * so they show whatever an implementation of the setters stores there.
 */
package app.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.alarm.R;
import com.velrotia.app.alarm.uiv2.AlarmDetailActivity;
import com.velrotia.app.platform.alarmmanager.AlarmDetail;
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.platform.platfacade.SupportFeature;

/**
 * Data binding for the alarm detail layout.
 */
public abstract class AlarmDetailBinding extends ViewDataBinding {
    /**
     * Each view field is final and set once by the constructor, and nothing reassigns it later, so
     * code holding a binding can keep these references for the binding's lifetime.
     */
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final ConstraintLayout fullContentLayout;
    @NonNull
    public final LinearLayout myDetailLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView ivAlarmIcon;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final NestedScrollView secondScrollView;
    @NonNull
    public final TextView tvLevel;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvId;
    @NonNull
    public final TextView tvLocation;
    @NonNull
    public final TextView tvCause;
    @NonNull
    public final TextView tvSuggestion;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final TextView tvSource;
    @NonNull
    public final TextView tvDevice;
    @NonNull
    public final TextView tvStartTime;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvHandler;
    @NonNull
    public final TextView tvHandleTime;
    @NonNull
    public final TextView tvRemark;
    @NonNull
    public final TextView tvOwner;
    @NonNull
    public final TextView tvCategory;
    @NonNull
    public final TextView tvExtra;

    /**
     * The bindable variables are public and not final, so writing a field directly skips any work
     * the setters do. mEnabled is a boxed Boolean and can therefore be true, false or null.
     */
    @Bindable
    public Boolean mEnabled;

    @Bindable
    public SupportFeature mSupportFeature;

    @Bindable
    public String mTitle;

    @Bindable
    public AlarmDetailActivity mActivity;

    @Bindable
    public AlarmItemBase mAlarmItem;

    @Bindable
    public AlarmDetail mAlarmDetail;

    /**
     * Sets the enabled
     *
     * @param enabled enabled
     */
    public abstract void setEnabled(@Nullable Boolean enabled);

    /**
     * Sets the support feature
     *
     * @param supportFeature feature
     */
    public abstract void setSupportFeature(@Nullable SupportFeature supportFeature);

    /**
     * Sets the title
     *
     * @param alarmTitle title
     */
    public abstract void setTitle(@Nullable String alarmTitle);

    /**
     * Sets the activity
     *
     * @param activity activity
     */
    public abstract void setActivity(@Nullable AlarmDetailActivity activity);

    /**
     * Sets the alarmItem
     *
     * @param alarmItem alarmItem
     */
    public abstract void setAlarmItem(@Nullable AlarmItemBase alarmItem);

    /**
     * Sets the alarmDetail
     *
     * @param alarmDetail alarmDetail
     */
    public abstract void setAlarmDetail(@Nullable AlarmDetail alarmDetail);

    /**
     * _localFieldCount goes to ViewDataBinding, which uses it to size its table of observed
     * fields. The view arguments are stored as given and must belong to the same inflated layout.
     */
    public AlarmDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        NestedScrollView scrollView, Barrier barrier, ConstraintLayout fullContentLayout,
        LinearLayout myDetailLayout, ConstraintLayout contentLayout, ImageView ivAlarmIcon, LinearLayout bottomLayout,
        View divider, NestedScrollView secondScrollView, TextView tvLevel, TextView tvTime, TextView tvId,
        TextView tvLocation, TextView tvCause, TextView tvSuggestion, Button btnConfirm, Button btnCancel,
        TextView tvStatus, TextView tvType, TextView tvSource, TextView tvDevice, TextView tvStartTime,
        TextView tvEndTime, TextView tvDescription, TextView tvHandler, TextView tvHandleTime, TextView tvRemark,
        TextView tvOwner, TextView tvCategory, TextView tvExtra) {
        super(_bindingComponent, _root, _localFieldCount);
        // @NonNull is only an annotation here, so a null argument would be stored without any
        // error.
        this.scrollView = scrollView;
        this.barrier = barrier;
        this.fullContentLayout = fullContentLayout;
        this.myDetailLayout = myDetailLayout;
        this.contentLayout = contentLayout;
        this.ivAlarmIcon = ivAlarmIcon;
        this.bottomLayout = bottomLayout;
        this.divider = divider;
        this.secondScrollView = secondScrollView;
        this.tvLevel = tvLevel;
        this.tvTime = tvTime;
        this.tvId = tvId;
        this.tvLocation = tvLocation;
        this.tvCause = tvCause;
        this.tvSuggestion = tvSuggestion;
        this.btnConfirm = btnConfirm;
        this.btnCancel = btnCancel;
        this.tvStatus = tvStatus;
        this.tvType = tvType;
        this.tvSource = tvSource;
        this.tvDevice = tvDevice;
        this.tvStartTime = tvStartTime;
        this.tvEndTime = tvEndTime;
        this.tvDescription = tvDescription;
        this.tvHandler = tvHandler;
        this.tvHandleTime = tvHandleTime;
        this.tvRemark = tvRemark;
        this.tvOwner = tvOwner;
        this.tvCategory = tvCategory;
        this.tvExtra = tvExtra;
    }

    /**
     * inflate 系列布局
     *
     * @param inflater inflater
     * @return binding
     */
    @NonNull
    public static AlarmDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and no parent, so the root view's layout_ attributes are not
        // resolved against a container. Use the three-argument overload when a parent is known.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflate 系列布局
     *
     * @param inflater         inflater
     * @param bindingComponent bindingComponent
     * @return binding
     */
    @Deprecated
    @NonNull
    public static AlarmDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // inflateInternal inflates the detail layout through DataBindingUtil and returns the
        // binding created for it. With a null parent and attachToRoot false, the root comes back
        // detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.alarm_activity_detail,
                null, false, bindingComponent);
    }

    /**
     * inflate 系列布局
     *
     * @param inflater      inflater
     * @param parent        parent
     * @param attachToRoot  attachToRoot
     * @return binding
     */
    @NonNull
    public static AlarmDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // attachToRoot only takes effect when parent is non-null. In that case the inflated root
        // is added to parent as part of inflation.
        return inflate(inflater, parent, attachToRoot,  DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflate 系列布局
     *
     * @param inflater         inflater
     * @param parent           parent
     * @param attachToRoot     attachToRoot
     * @param bindingComponent bindingComponent
     * @return binding
     */
    @Deprecated
    @NonNull
    public static AlarmDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.alarm_activity_detail,
                parent, attachToRoot, bindingComponent);
    }

    /**
     * bind 系列方法
     *
     * @param view view
     * @return binding
     */
    public static AlarmDetailBinding bind(@NonNull View view) {
        // For a view that was already inflated from alarm_activity_detail, such as content set on
        // an activity. The layout id tells ViewDataBinding which binding to build for that view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * bind 系列方法
     *
     * @param view          view
     * @param bindingComponent bindingComponent
     * @return binding
     */
    @Deprecated
    public static AlarmDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return ViewDataBinding.bind(bindingComponent, view, R.layout.alarm_activity_detail);
    }

    /**
     * The getters do no work of their own and return null until the matching variable has been
     * stored.
     */
    @Nullable
    public Boolean getEnabled() {
        return mEnabled;
    }

    @Nullable
    public SupportFeature getSupportFeature() {
        return mSupportFeature;
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @Nullable
    public AlarmDetailActivity getActivity() {
        return mActivity;
    }

    @Nullable
    public AlarmItemBase getAlarmItem() {
        return mAlarmItem;
    }

    @Nullable
    public AlarmDetail getAlarmDetail() {
        return mAlarmDetail;
    }
}
