/*
 * Holds typed references to the views of the dp_bubble_popup_window layout (a bubble container, a
 * message text and an action button) and offers static factories that either inflate that layout
 * or wrap a view already inflated from it. Every factory ends in ViewDataBinding.inflateInternal
 * or bind with the same layout id, so the object returned is the subclass the data binding library
 * maps to that layout. The overloads without a component read
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take the
 * component explicitly.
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
import com.velrotia.jalrevia.button.DPButton;
import com.huawei.uikit.phone.hwbubblelayout.widget.HwBubbleLayout;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

public abstract class BubblePopupWindowBinding extends ViewDataBinding {
    /**
     * Button shown in the bubble; like the other fields it is set once in the constructor and is
     * never reassigned.
     */
    @NonNull
    public final DPButton actionButton;

    /**
     * Layer for BubblePopupWindow
     */
    @NonNull
    public final HwBubbleLayout bubbleLayout;

    /**
     * Message for BubblePopupWindow
     */
    @NonNull
    public final HwTextView contentText;

    /**
     * Takes views the subclass has already looked up in the inflated tree; _localFieldCount goes
     * straight to ViewDataBinding, and BubblePopupWindowBindingImpl passes zero.
     */
    public BubblePopupWindowBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount,
        @NonNull DPButton actionButton, @NonNull HwBubbleLayout bubbleLayout, @NonNull HwTextView contentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.bubbleLayout = bubbleLayout;
        this.contentText = contentText;
    }

    @Deprecated
    @NonNull
    public static BubblePopupWindowBinding inflateWith(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false means the root gets no layout params from a parent
        // and comes back detached, for the caller to add.
        return ViewDataBinding.<BubblePopupWindowBinding>inflateInternal(inflater, R.layout.dp_bubble_popup_window, null, false, bindingComponent);
    }

    public static BubblePopupWindowBinding bindDefault(@NonNull View view) {
        return bindWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BubblePopupWindowBinding bindWith(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of dp_bubble_popup_window; the cast relies on the library
        // returning this type for that layout.
        return (BubblePopupWindowBinding)bind(bindingComponent, view, R.layout.dp_bubble_popup_window);
    }

    @NonNull
    public static BubblePopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BubblePopupWindowBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflateAttachedWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BubblePopupWindowBinding inflateAttachedWith(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<BubblePopupWindowBinding>inflateInternal(inflater, R.layout.dp_bubble_popup_window, root, attachToRoot, bindingComponent);
    }
}
