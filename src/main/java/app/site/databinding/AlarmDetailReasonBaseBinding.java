/*
 * Holds three text views and the variables of a layout showing one alarm cause entry. The
 * protected constructor takes the views, and a subclass implements the three setters. The cause
 * info can be read back through a getter, while the two indices are stored only in protected
 * fields.
 */
package app.site.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout that AlarmDetailReasonInfoBinding binds.
 */
public abstract class AlarmDetailReasonBaseBinding extends ViewDataBinding {
    /**
     * Shown for the no-content case; the other two text views carry the reason and the suggestion.
     */
    @NonNull
    public final android.widget.TextView siteHmItemAlarmDetailReasonInfoNoContent;

    @NonNull
    public final android.widget.TextView siteHmItemAlarmDetailReasonInfoReason;

    @NonNull
    public final android.widget.TextView siteHmItemAlarmDetailReasonInfoSuggest;

    /**
     * Nullable, and null until setAlarmCauseInfo runs. The getter below returns it as stored.
     */
    @Bindable
    @Nullable
    protected com.velrotia.app.platform.alarmmanager.AlarmCauseInfo alarmCauseInfo;

    /**
     * A primitive int, so it is 0 rather than null before the setter runs. No getter exposes it,
     * so only subclasses can read it.
     */
    @Bindable
    protected int reasonIndex;

    /**
     * Also a primitive int that defaults to 0 until set. Like reasonIndex, it has a setter but no
     * public getter.
     */
    @Bindable
    protected int suggestIndex;

    /**
     * The three text views share one type, so their argument order, no content, reason, suggest,
     * is the only thing that matches each view to its field.
     */
    protected AlarmDetailReasonBaseBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView siteHmItemAlarmDetailReasonInfoNoContent, android.widget.TextView siteHmItemAlarmDetailReasonInfoReason, android.widget.TextView siteHmItemAlarmDetailReasonInfoSuggest) {
        super(bindingComponent, root, localFieldCount);
        this.siteHmItemAlarmDetailReasonInfoNoContent = siteHmItemAlarmDetailReasonInfoNoContent;
        this.siteHmItemAlarmDetailReasonInfoReason = siteHmItemAlarmDetailReasonInfoReason;
        this.siteHmItemAlarmDetailReasonInfoSuggest = siteHmItemAlarmDetailReasonInfoSuggest;
    }

    /**
     * Abstract; the subclass stores the value and decides how the views react to it.
     */
    public abstract void setAlarmCauseInfo(@Nullable com.velrotia.app.platform.alarmmanager.AlarmCauseInfo alarmCauseInfo);

    /**
     * Takes a plain int, so callers cannot pass null and there is no "unset" state apart from 0.
     */
    public abstract void setReasonIndex(int reasonIndex);

    public abstract void setSuggestIndex(int suggestIndex);

    /**
     * Returns the field unchanged, which is null until a subclass has stored a value.
     */
    @Nullable
    public com.velrotia.app.platform.alarmmanager.AlarmCauseInfo getAlarmCauseInfo() {
        return alarmCauseInfo;
    }
}
