/*
 * Typed handle for the dp_event_badge layout, whose only referenced view is an HwEventBadge, with
 * static factories that inflate that layout or bind a view already inflated from it. The overloads
 * without a component read DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * ones, which call inflateInternal or bind with the layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.jalrevia.R;
import com.huawei.uikit.hweventbadge.widget.HwEventBadge;

public abstract class EventBadgeBinding extends ViewDataBinding {
    @NonNull
    public final HwEventBadge eventBadge;

    public EventBadgeBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount,
        @NonNull HwEventBadge eventBadge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eventBadge = eventBadge;
    }

    @Deprecated
    @NonNull
    public static EventBadgeBinding inflateWith(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the badge comes back unattached and
        // without parent layout params.
        return ViewDataBinding.<EventBadgeBinding>inflateInternal(inflater, R.layout.dp_event_badge, null, false, bindingComponent);
    }

    public static EventBadgeBinding bindDefault(@NonNull View view) {
        return bindWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EventBadgeBinding bindWith(@NonNull View view, @Nullable Object bindingComponent) {
        // Only a view inflated from dp_event_badge can be bound here; the cast relies on the
        // library mapping that layout to this class.
        return (EventBadgeBinding)bind(bindingComponent, view, R.layout.dp_event_badge);
    }

    @NonNull
    public static EventBadgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EventBadgeBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params.
        return inflateAttachedWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EventBadgeBinding inflateAttachedWith(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<EventBadgeBinding>inflateInternal(inflater, R.layout.dp_event_badge, root, attachToRoot, bindingComponent);
    }
}
