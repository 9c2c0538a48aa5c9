/*
 * Typed handle for the dp_warning_tip_view layout: a warning icon, title and message texts, a
 * close icon, top and bottom dividers and two ConstraintLayout groups. Static factories inflate
 * the layout or bind an existing view of it; those without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call inflateInternal or
 * bind with the layout id. The root is not kept in a field and is reached through getRoot().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.jalrevia.R;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwtextview.widget.HwTextView;

public abstract class WarningTipViewBinding extends ViewDataBinding {
    /**
     * A ConstraintLayout Group applies its visibility to all the views it references, so one call
     * shows or hides a whole set.
     */
    @NonNull
    public final Group firstGroup;

    @NonNull
    public final Group secondGroup;

    /**
     * warningIcon
     */
    @NonNull
    public final HwImageView warningIcon;

    /**
     * 关闭图标
     */
    @NonNull
    public final ImageView closeIcon;

    /**
     * 标题
     */
    @NonNull
    public final HwTextView titleText;

    /**
     * 文案
     */
    @NonNull
    public final HwTextView messageText;

    /**
     * 顶部分割线
     */
    @NonNull
    public final View topDivider;

    /**
     * 底部分割线
     */
    @NonNull
    public final View bottomDivider;

    /**
     * The root given to ViewDataBinding is a single view; WarningTipViewBindingImpl passes the
     * first of its several roots here.
     */
    public WarningTipViewBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount,
        @NonNull Group firstGroup, @NonNull Group secondGroup, @NonNull HwImageView warningIcon,
        @NonNull ImageView closeIcon, @NonNull HwTextView titleText, @NonNull HwTextView messageText,
        @NonNull View topDivider, @NonNull View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.warningIcon = warningIcon;
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.messageText = messageText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    @Deprecated
    @NonNull
    public static WarningTipViewBinding inflateWith(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false returns the inflated view detached, without parent
        // layout params.
        return ViewDataBinding.<WarningTipViewBinding>inflateInternal(inflater, R.layout.dp_warning_tip_view, null, false, bindingComponent);
    }

    public static WarningTipViewBinding bindDefault(@NonNull View view) {
        return bindWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WarningTipViewBinding bindWith(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from dp_warning_tip_view; the cast relies on the library mapping that
        // layout to this class.
        return (WarningTipViewBinding)bind(bindingComponent, view, R.layout.dp_warning_tip_view);
    }

    @NonNull
    public static WarningTipViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WarningTipViewBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With attachToRoot true the inflated views are added to root; with false, root only
        // supplies layout params.
        return inflateAttachedWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WarningTipViewBinding inflateAttachedWith(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<WarningTipViewBinding>inflateInternal(inflater, R.layout.dp_warning_tip_view, root, attachToRoot, bindingComponent);
    }
}
