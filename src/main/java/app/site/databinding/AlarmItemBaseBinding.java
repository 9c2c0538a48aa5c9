/*
 * Holds the views of an active-alarm card item and four bindable variables: an alarm item, the
 * list fragment, a feature and a source string. A subclass constructor passes the five view
 * references in once, and they are final from then on. The subclass also implements the four
 * setters. Each getter returns its protected field directly; Java initialises those fields to
 * null.
 */
package app.site.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.velrotia.app.alarm.ui.ActiveAlarmListFragment;
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.jalrevia.list.DPCardTitleView;
import com.velrotia.jalrevia.list.DPListDescItemView;

/**
 * Views and variables of the layout that ActiveAlarmItemBinding binds.
 */
public abstract class AlarmItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final DPCardBaseCell view0;

    @NonNull
    public final DPCardTitleView siteHmItemActiveAlarmCardTitleView;

    @NonNull
    public final ConstraintLayout siteHmItemActiveAlarmLayout;

    @NonNull
    public final DPListDescItemView siteHmItemActiveAlarmSource;

    @NonNull
    public final DPListDescItemView siteHmItemActiveAlarmTime;

    @Bindable
    @Nullable
    protected AlarmItemBase alarmItem;

    @Bindable
    @Nullable
    protected ActiveAlarmListFragment fragment;

    @Bindable
    @Nullable
    protected SupportFeature feature;

    @Bindable
    @Nullable
    protected String source;

    /**
     * Called by a subclass once the layout's views have been found. localFieldCount goes to
     * ViewDataBinding, which sizes its table of observed fields from it.
     */
    protected AlarmItemBaseBinding(Object bindingComponent, View root, int localFieldCount, DPCardBaseCell view0, DPCardTitleView siteHmItemActiveAlarmCardTitleView, ConstraintLayout siteHmItemActiveAlarmLayout, DPListDescItemView siteHmItemActiveAlarmSource, DPListDescItemView siteHmItemActiveAlarmTime) {
        super(bindingComponent, root, localFieldCount);
        this.view0 = view0;
        this.siteHmItemActiveAlarmCardTitleView = siteHmItemActiveAlarmCardTitleView;
        this.siteHmItemActiveAlarmLayout = siteHmItemActiveAlarmLayout;
        this.siteHmItemActiveAlarmSource = siteHmItemActiveAlarmSource;
        this.siteHmItemActiveAlarmTime = siteHmItemActiveAlarmTime;
    }

    /**
     * Abstract; getAlarmItem does no lookup of its own and only returns the alarmItem field.
     */
    public abstract void setAlarmItem(@Nullable AlarmItemBase alarmItem);

    @Nullable
    public AlarmItemBase getAlarmItem() {
        return alarmItem;
    }

    public abstract void setFragment(@Nullable ActiveAlarmListFragment fragment);

    @Nullable
    public ActiveAlarmListFragment getFragment() {
        return fragment;
    }

    public abstract void setFeature(@Nullable SupportFeature feature);

    @Nullable
    public SupportFeature getFeature() {
        return feature;
    }

    /**
     * The source is a plain String, so getSource hands back exactly the stored reference, null
     * included.
     */
    public abstract void setSource(@Nullable String source);

    @Nullable
    public String getSource() {
        return source;
    }
}
