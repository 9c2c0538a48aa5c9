/*
 * Holds the typed views and the bindable variables of an alarm detail layout. A subclass supplies
 * all seventeen views through the constructor and implements the six variable setters. The fields
 * stay fixed once assigned. Each variable sits in a protected field that a getter returns
 * unchanged, so getters reflect only what a subclass has stored and return null before that.
 */
package app.site.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout that AlarmDetailActivityBindingImpl binds.
 */
public abstract class AlarmDetailActivityBinding extends ViewDataBinding {
    /**
     * The six description rows, domain, level, source, status, clear time and start time, share
     * one type. Only their names tell them apart.
     */
    @NonNull
    public final com.velrotia.jalrevia.list.DPListDescItemView siteHmActivityAlarmDetailAlarmDomain;

    @NonNull
    public final com.velrotia.jalrevia.list.DPListDescItemView siteHmActivityAlarmDetailAlarmLevel;

    @NonNull
    public final com.velrotia.jalrevia.list.DPListDescItemView siteHmActivityAlarmDetailAlarmSource;

    @NonNull
    public final com.velrotia.jalrevia.list.DPListDescItemView siteHmActivityAlarmDetailAlarmStatus;

    /**
     * The container that holds the detail buttons.
     */
    @NonNull
    public final android.widget.LinearLayout siteHmActivityAlarmDetailButtonLayout;

    @NonNull
    public final com.velrotia.jalrevia.cardview.DPCardBaseCell siteHmActivityAlarmDetailCardCell;

    @NonNull
    public final com.velrotia.jalrevia.list.DPCardTitleView siteHmActivityAlarmDetailCardTitleView;

    /**
     * Clear, confirm, single clear and single confirm are four buttons of the same type. They are
     * told apart only by which constructor argument fills each one.
     */
    @NonNull
    public final com.velrotia.jalrevia.button.DPButton siteHmActivityAlarmDetailClearButton;

    @NonNull
    public final com.velrotia.jalrevia.list.DPListDescItemView siteHmActivityAlarmDetailClearTime;

    @NonNull
    public final com.velrotia.jalrevia.button.DPButton siteHmActivityAlarmDetailConfirmButton;

    @NonNull
    public final com.velrotia.jalrevia.cardview.DPCardBaseCell siteHmActivityAlarmDetailReasonCardCell;

    @NonNull
    public final com.velrotia.jalrevia.list.DPCardTitleView siteHmActivityAlarmDetailReasonInfoTitle;

    /**
     * The list on the detail page, given as a plain RecyclerView.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView siteHmActivityAlarmDetailRecyclerView;

    @NonNull
    public final com.velrotia.jalrevia.button.DPButton siteHmActivityAlarmDetailSingleClearButton;

    @NonNull
    public final com.velrotia.jalrevia.button.DPButton siteHmActivityAlarmDetailSingleConfirmButton;

    @NonNull
    public final com.velrotia.jalrevia.list.DPListDescItemView siteHmActivityAlarmDetailStartTime;

    @NonNull
    public final com.velrotia.jalrevia.titlebar.DPTitleBar siteHmActivityAlarmDetailTitleBar;

    @Bindable
    @Nullable
    protected com.velrotia.app.platform.platfacade.SupportFeature supportFeature;

    /**
     * Nullable, so any code that reads it through the getter must handle null before the setter
     * runs.
     */
    @Bindable
    @Nullable
    protected com.velrotia.app.platform.alarmmanager.AlarmItemBase alarmItem;

    /**
     * Stays null until setAlarmDetail is called. The getter returns it as stored.
     */
    @Bindable
    @Nullable
    protected com.velrotia.app.platform.alarmmanager.AlarmDetail alarmDetail;

    /**
     * The page title as a nullable String, with no default.
     */
    @Bindable
    @Nullable
    protected java.lang.String title;

    /**
     * A boxed Boolean, so null is a third state besides true and false. Unboxing it without a null
     * check would throw a NullPointerException.
     */
    @Bindable
    @Nullable
    protected java.lang.Boolean confirmable;

    /**
     * Holds the activity as a bindable variable, so layout expressions can reach it. It is null
     * until set.
     */
    @Bindable
    @Nullable
    protected com.velrotia.app.alarm.ui.AlarmDetailActivity activity;

    /**
     * Parameters follow the alphabetical order of the field names. Since six share one type and
     * four share another, passing two same-typed views in swapped positions compiles but assigns
     * the wrong view to each field.
     */
    protected AlarmDetailActivityBinding(Object bindingComponent, View root, int localFieldCount, com.velrotia.jalrevia.list.DPListDescItemView siteHmActivityAlarmDetailAlarmDomain, com.velrotia.jalrevia.list.DPListDescItemView siteHmActivityAlarmDetailAlarmLevel, com.velrotia.jalrevia.list.DPListDescItemView siteHmActivityAlarmDetailAlarmSource, com.velrotia.jalrevia.list.DPListDescItemView siteHmActivityAlarmDetailAlarmStatus, android.widget.LinearLayout siteHmActivityAlarmDetailButtonLayout, com.velrotia.jalrevia.cardview.DPCardBaseCell siteHmActivityAlarmDetailCardCell, com.velrotia.jalrevia.list.DPCardTitleView siteHmActivityAlarmDetailCardTitleView, com.velrotia.jalrevia.button.DPButton siteHmActivityAlarmDetailClearButton, com.velrotia.jalrevia.list.DPListDescItemView siteHmActivityAlarmDetailClearTime, com.velrotia.jalrevia.button.DPButton siteHmActivityAlarmDetailConfirmButton, com.velrotia.jalrevia.cardview.DPCardBaseCell siteHmActivityAlarmDetailReasonCardCell, com.velrotia.jalrevia.list.DPCardTitleView siteHmActivityAlarmDetailReasonInfoTitle, androidx.recyclerview.widget.RecyclerView siteHmActivityAlarmDetailRecyclerView, com.velrotia.jalrevia.button.DPButton siteHmActivityAlarmDetailSingleClearButton, com.velrotia.jalrevia.button.DPButton siteHmActivityAlarmDetailSingleConfirmButton, com.velrotia.jalrevia.list.DPListDescItemView siteHmActivityAlarmDetailStartTime, com.velrotia.jalrevia.titlebar.DPTitleBar siteHmActivityAlarmDetailTitleBar) {
        // localFieldCount sizes the parent's table of watched observables. It must match the
        // number of observables the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.siteHmActivityAlarmDetailAlarmDomain = siteHmActivityAlarmDetailAlarmDomain;
        this.siteHmActivityAlarmDetailAlarmLevel = siteHmActivityAlarmDetailAlarmLevel;
        this.siteHmActivityAlarmDetailAlarmSource = siteHmActivityAlarmDetailAlarmSource;
        this.siteHmActivityAlarmDetailAlarmStatus = siteHmActivityAlarmDetailAlarmStatus;
        this.siteHmActivityAlarmDetailButtonLayout = siteHmActivityAlarmDetailButtonLayout;
        this.siteHmActivityAlarmDetailCardCell = siteHmActivityAlarmDetailCardCell;
        this.siteHmActivityAlarmDetailCardTitleView = siteHmActivityAlarmDetailCardTitleView;
        this.siteHmActivityAlarmDetailClearButton = siteHmActivityAlarmDetailClearButton;
        this.siteHmActivityAlarmDetailClearTime = siteHmActivityAlarmDetailClearTime;
        this.siteHmActivityAlarmDetailConfirmButton = siteHmActivityAlarmDetailConfirmButton;
        this.siteHmActivityAlarmDetailReasonCardCell = siteHmActivityAlarmDetailReasonCardCell;
        this.siteHmActivityAlarmDetailReasonInfoTitle = siteHmActivityAlarmDetailReasonInfoTitle;
        this.siteHmActivityAlarmDetailRecyclerView = siteHmActivityAlarmDetailRecyclerView;
        this.siteHmActivityAlarmDetailSingleClearButton = siteHmActivityAlarmDetailSingleClearButton;
        this.siteHmActivityAlarmDetailSingleConfirmButton = siteHmActivityAlarmDetailSingleConfirmButton;
        this.siteHmActivityAlarmDetailStartTime = siteHmActivityAlarmDetailStartTime;
        this.siteHmActivityAlarmDetailTitleBar = siteHmActivityAlarmDetailTitleBar;
    }

    /**
     * Left abstract, so the subclass decides how a new value is stored and applied to the views.
     */
    public abstract void setSupportFeature(@Nullable com.velrotia.app.platform.platfacade.SupportFeature supportFeature);

    @Nullable
    public com.velrotia.app.platform.platfacade.SupportFeature getSupportFeature() {
        // Returns the field directly, so it shows only what the subclass's setter stored.
        return supportFeature;
    }

    public abstract void setAlarmItem(@Nullable com.velrotia.app.platform.alarmmanager.AlarmItemBase alarmItem);

    @Nullable
    public com.velrotia.app.platform.alarmmanager.AlarmItemBase getAlarmItem() {
        return alarmItem;
    }

    public abstract void setAlarmDetail(@Nullable com.velrotia.app.platform.alarmmanager.AlarmDetail alarmDetail);

    @Nullable
    public com.velrotia.app.platform.alarmmanager.AlarmDetail getAlarmDetail() {
        return alarmDetail;
    }

    /**
     * Abstract like every setter here. The getter below can only see the value if the subclass
     * writes it into the protected field.
     */
    public abstract void setTitle(@Nullable java.lang.String title);

    @Nullable
    public java.lang.String getTitle() {
        return title;
    }

    public abstract void setConfirmable(@Nullable java.lang.Boolean confirmable);

    @Nullable
    public java.lang.Boolean getConfirmable() {
        // May return null, true or false. Callers should not unbox it without checking.
        return confirmable;
    }

    /**
     * The last variable setter. Each of the six setters takes a nullable value, and none has a
     * default.
     */
    public abstract void setActivity(@Nullable com.velrotia.app.alarm.ui.AlarmDetailActivity activity);

    @Nullable
    public com.velrotia.app.alarm.ui.AlarmDetailActivity getActivity() {
        return activity;
    }
}
