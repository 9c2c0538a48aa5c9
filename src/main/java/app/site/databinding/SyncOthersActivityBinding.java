/*
 * Abstract data-binding base for R.layout.site_hm_activity_sync_others. It exposes nine view
 * references: two buttons, a card cell, a check box, a RecyclerView, two text views, a checked
 * text view and a content title view. It declares no bindable variables, so it only carries these
 * references and the inflate and bind entry points. Every overload funnels into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id and casts the result
 * to this type. When no component is given, DataBindingUtil.getDefaultComponent() is used.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.button.DPButton;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.jalrevia.choicewidget.DPCheckBox;
import com.velrotia.jalrevia.list.DPContentTitleView;

public abstract class SyncOthersActivityBinding extends ViewDataBinding {
    @NonNull
    public final DPButton btnCancel;

    @NonNull
    public final DPButton btnOk;

    @NonNull
    public final DPCardBaseCell cardCell;

    @NonNull
    public final DPCheckBox checkBox;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TextView selectText;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final DPContentTitleView titleView;

    @NonNull
    public final CheckedTextView titleText;

    /**
     * Parameters arrive in a different order from the field declarations, so a subclass must pass
     * the views in exactly this order; the constructor only assigns them.
     */
    public SyncOthersActivityBinding(Object component, View root, int localFieldCount, DPButton btnOk,
            TextView selectText, DPCardBaseCell cardCell, TextView summaryText, DPCheckBox checkBox,
            RecyclerView listView, CheckedTextView titleText, DPButton btnCancel, DPContentTitleView titleView) {
        // Must be called first; localFieldCount is handed to the base class as the number of
        // observable fields it tracks.
        super(component, root, localFieldCount);
        this.btnOk = btnOk;
        this.selectText = selectText;
        this.cardCell = cardCell;
        this.summaryText = summaryText;
        this.checkBox = checkBox;
        this.listView = listView;
        this.titleText = titleText;
        this.btnCancel = btnCancel;
        this.titleView = titleView;
    }

    @NonNull
    public static SyncOthersActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Forwards to the four-argument overload with the default component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SyncOthersActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent, @Nullable Object component) {
        // The cast relies on the layout id mapping to a subclass of this type.
        return (SyncOthersActivityBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.site_hm_activity_sync_others, parent, attachToParent, component);
    }

    @NonNull
    public static SyncOthersActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SyncOthersActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Always inflates detached, so the caller attaches the returned root.
        return (SyncOthersActivityBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.site_hm_activity_sync_others, null, false, component);
    }

    public static SyncOthersActivityBinding bind(@NonNull View view) {
        // Wraps a view tree already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SyncOthersActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind picks the binding class for this layout id and builds it from the
        // given view.
        return (SyncOthersActivityBinding) ViewDataBinding.bind(component, view, R.layout.site_hm_activity_sync_others);
    }
}
