/*
 * Gives typed access to the views of the R.layout.site_hm_activity_dev_battery layout. Its root is
 * a LinearLayout holding a title bar, a tip view, a RecyclerView, a select-all check box, a count
 * label and two buttons inside two ConstraintLayouts. Both inflate overloads build the view tree
 * and pass its root to bind. bind looks up each required child by id and builds the binding only
 * when every one is found. The instance keeps nothing beyond these final references, and getRoot
 * and getRootLayout return the same root view.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.button.DPButton;
import com.velrotia.jalrevia.choicewidget.DPCheckBox;
import com.velrotia.jalrevia.tipview.DPNormalTipView;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

public final class DevBatteryActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final DPButton btnCancel;

    @NonNull
    public final DPButton btnConfirm;

    @NonNull
    public final DPCheckBox checkAll;

    @NonNull
    public final ConstraintLayout contentButtons;

    @NonNull
    public final ConstraintLayout contentSelect;

    @NonNull
    public final DPNormalTipView hintText;

    @NonNull
    public final RecyclerView listDev;

    @NonNull
    public final DPTitleBar titleBar;

    @NonNull
    public final TextView txtSelectCount;

    public DevBatteryActivityBinding(@NonNull LinearLayout rootView, @NonNull DPButton btnCancel,
            @NonNull DPButton btnConfirm, @NonNull DPCheckBox checkAll, @NonNull ConstraintLayout contentButtons,
            @NonNull ConstraintLayout contentSelect, @NonNull DPNormalTipView hintText, @NonNull RecyclerView listDev,
            @NonNull DPTitleBar titleBar, @NonNull TextView txtSelectCount) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.checkAll = checkAll;
        this.contentButtons = contentButtons;
        this.contentSelect = contentSelect;
        this.hintText = hintText;
        this.listDev = listDev;
        this.titleBar = titleBar;
        this.txtSelectCount = txtSelectCount;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        // Returns the same object as getRoot, but with its concrete LinearLayout type so callers
        // need no cast.
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DevBatteryActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the new root is attached to nothing and the caller must
        // add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DevBatteryActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach. With attachToRoot true it would return the
        // parent instead of the inflated root, and bind needs the layout's own root.
        View root = inflater.inflate(R.layout.site_hm_activity_dev_battery, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must not be null, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DevBatteryActivityBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so when a lookup fails and the nested
        // checks fall through, it still names that view for the error below.
        int id = R.id.btnCancel;
        DPButton btnCancel = (DPButton) ViewBindings.findChildViewById(rootView, id);
        if (btnCancel != null) {
            id = R.id.btnConfirm;
            DPButton btnConfirm = (DPButton) ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm != null) {
                id = R.id.checkAll;
                DPCheckBox checkAll = (DPCheckBox) ViewBindings.findChildViewById(rootView, id);
                if (checkAll != null) {
                    id = R.id.contentButtons;
                    ConstraintLayout contentButtons = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (contentButtons != null) {
                        id = R.id.contentSelect;
                        ConstraintLayout contentSelect = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
                                id);
                        if (contentSelect != null) {
                            id = R.id.hintText;
                            DPNormalTipView hintText = (DPNormalTipView) ViewBindings.findChildViewById(rootView, id);
                            if (hintText != null) {
                                id = R.id.listDev;
                                RecyclerView listDev = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                if (listDev != null) {
                                    id = R.id.titleBar;
                                    DPTitleBar titleBar = (DPTitleBar) ViewBindings.findChildViewById(rootView, id);
                                    if (titleBar != null) {
                                        id = R.id.txtSelectCount;
                                        TextView txtSelectCount = (TextView) ViewBindings.findChildViewById(rootView,
                                                id);
                                        if (txtSelectCount != null) {
                                            // The root itself is cast to LinearLayout, so binding
                                            // a view tree with a different root type throws
                                            // ClassCastException here.
                                            return new DevBatteryActivityBinding((LinearLayout) rootView, btnCancel,
                                                    btnConfirm, checkAll, contentButtons, contentSelect, hintText,
                                                    listDev, titleBar, txtSelectCount);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if btnConfirm is absent, id is
        // still R.id.btnConfirm and the message ends with its full resource name in the form
        // package:id/btnConfirm.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
