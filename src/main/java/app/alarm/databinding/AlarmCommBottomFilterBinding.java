/*
 * Declares the contract for the alarm bottom filter bar. It holds the views of
 * alarm_comm_bottom_filter_layout, including three included sub-bindings and two time buttons,
 * plus five bindable variables that subclasses apply to those views. Callers get an instance from
 * an inflate or bind overload; each of these ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that one layout id. Values are then pushed through the abstract
 * setters. The getters only read the public fields, so a concrete setter has to assign the field
 * for its getter to report the value.
 */
package app.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.alarm.R;
import com.velrotia.jalrevia.button.DPButton;

public abstract class AlarmCommBottomFilterBinding extends ViewDataBinding {
    /**
     * Included time-selection layout; in AlarmFilterTimeBinding its root visibility follows the
     * inverted timeFilterHidden flag.
     */
    @NonNull
    public final AlarmSelectTimeBinding timeSelectBinding;
    /**
     * Included choice layout for the source filter; its root visibility follows sourceVisible in
     * the subclass.
     */
    @NonNull
    public final AlarmFilterChoiceBinding sourceFilterBinding;
    /**
     * Shows the formatted startTime value; the subclass sets its text to null when no start time
     * is held.
     */
    @NonNull
    public final DPButton startTimeButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Included choice layout for the level filter; the subclass hides it through a separate level
     * group view, not through this include's root.
     */
    @NonNull
    public final AlarmFilterChoiceBinding levelFilterBinding;
    /**
     * Found by view id rather than by binding tag, in slot 7 of the subclass's mapped array.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final DPButton endTimeButton;

    @Bindable
    public Boolean sourceVisible;

    @Bindable
    public Boolean levelVisible;

    /**
     * An ObservableField, so the subclass can react when its value is set without a new setter
     * call; the field itself and the Long it holds may each be null.
     */
    @Bindable
    public ObservableField<Long> startTime;

    @Bindable
    public ObservableField<Long> endTime;

    /**
     * Used inverted by the subclass: null or false shows the time selector, and only true hides
     * it.
     */
    @Bindable
    public Boolean timeFilterHidden;

    /**
     * Receives views already resolved by the subclass from the inflated layout; _localFieldCount
     * is the number of observable slots the subclass tracks (five in AlarmFilterTimeBinding).
     */
    public AlarmCommBottomFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, AlarmSelectTimeBinding timeSelectBinding, AlarmFilterChoiceBinding sourceFilterBinding, DPButton startTimeButton, ConstraintLayout rootLayout, AlarmFilterChoiceBinding levelFilterBinding, View divider, DPButton endTimeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timeSelectBinding = timeSelectBinding;
        this.sourceFilterBinding = sourceFilterBinding;
        this.startTimeButton = startTimeButton;
        this.rootLayout = rootLayout;
        this.levelFilterBinding = levelFilterBinding;
        this.divider = divider;
        this.endTimeButton = endTimeButton;
    }

    /**
     * getTimeFilterHidden
     *
     * @return 返回 getTimeFilterHidden
     */
    @Nullable
    public Boolean getTimeFilterHidden() {
        return timeFilterHidden;
    }

    /**
     * setSourceVisible：
     *
     * @param sourceVisible 参数
     */
    public abstract void setSourceVisible(@Nullable Boolean sourceVisible);

    /**
     * getSourceVisible
     *
     * @return 返回 getSourceVisible
     */
    @Nullable
    public Boolean getSourceVisible() {
        return sourceVisible;
    }

    /**
     * setLevelVisible：
     *
     * @param levelVisible：参数
     */
    public abstract void setLevelVisible(@Nullable Boolean levelVisible);

    /**
     * getLevelVisible
     *
     * @return 返回 levelVisible
     */
    @Nullable
    public Boolean getLevelVisible() {
        return levelVisible;
    }

    /**
     * getStartTime
     *
     * @return 返回 StartTime
     */
    @Nullable
    public ObservableField<Long> getStartTime() {
        return startTime;
    }

    /**
     * setStartTime：
     *
     * @param startTime 参数
     */
    public abstract void setStartTime(@Nullable ObservableField<Long> startTime);

    /**
     * getEndTime()
     *
     * @return 返回 getEndTime()
     */
    @Nullable
    public ObservableField<Long> getEndTime() {
        return endTime;
    }

    /**
     * setEndTime()
     *
     * @param endTime 参数
     */
    public abstract void setEndTime(@Nullable ObservableField<Long> endTime);

    /**
     * setTimeFilterHidden
     *
     * @param timeFilterHidden 参数
     */
    public abstract void setTimeFilterHidden(@Nullable Boolean timeFilterHidden);

    /**
     * inflate()
     *
     * @param inflater 填充器
     * @return 返回 inflate()
     */
    @NonNull
    public static AlarmCommBottomFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and no parent, so the new view tree is not attached to any
        // ViewGroup.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflate()
     *
     * @param inflater 填充器
     * @param root 传递根试图
     * @param attachToRoot 依赖到根试图
     * @return 返回 inflate()
     */
    @NonNull
    public static AlarmCommBottomFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component; when attachToRoot is
        // true the inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 过时了，使用inflateInternal()
     *
     * @param inflater 填充器
     * @param root 传递根试图
     * @param attachToRoot 依赖到根试图
     * @param bindingComponent 组件
     * @return 返回 inflate()
     */
    @Deprecated
    @NonNull
    public static AlarmCommBottomFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflate path ends here or in the next overload with the same layout id, so
        // ViewDataBinding.inflateInternal decides which concrete binding is returned.
        return ViewDataBinding.<AlarmCommBottomFilterBinding>inflateInternal(inflater, R.layout.alarm_comm_bottom_filter_layout, root, attachToRoot, bindingComponent);
    }

    /**
     * 过时了，使用inflateInternal()
     *
     * @param inflater 填充器
     * @param bindingComponent 组件
     * @return 返回 inflate()
     */
    @Deprecated
    @NonNull
    public static AlarmCommBottomFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as the four-argument overload with a null parent and attachToRoot false.
        return ViewDataBinding.<AlarmCommBottomFilterBinding>inflateInternal(inflater, R.layout.alarm_comm_bottom_filter_layout, null, false, bindingComponent);
    }

    /**
     * bind()
     *
     * @param view 试图
     * @return 返回 bind()
     */
    public static AlarmCommBottomFilterBinding bind(@NonNull View view) {
        // Binds an existing view tree that was inflated from alarm_comm_bottom_filter_layout,
        // using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * bind()
     *
     * @param view 试图
     * @param bindingComponent 组件
     * @return 返回 bind()
     */
    @Deprecated
    public static AlarmCommBottomFilterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the layout id alarm_comm_bottom_filter_layout mapping to a subclass
        // of this type.
        return (AlarmCommBottomFilterBinding)bind(bindingComponent, view, R.layout.alarm_comm_bottom_filter_layout);
    }
}
