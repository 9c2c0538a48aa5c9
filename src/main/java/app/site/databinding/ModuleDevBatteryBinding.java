/*
 * Binds the site_hm_module_dev_battery layout, whose LinearLayout root holds thirteen more views:
 * cancel and confirm buttons, a button container, a tip view, a title bar, and two parallel sets
 * each made of a check box, a container, a RecyclerView and a count text. inflate builds the
 * layout and passes the root to bind. bind looks up each view by id in a fixed order and
 * constructs the binding only once all thirteen are found. The first absent id stops the lookup
 * and is reported in a NullPointerException. On success every field is final and refers to the
 * same view for the life of the binding.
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

/**
 * Binding for the site_hm_module_dev_battery layout.
 */
public final class ModuleDevBatteryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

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

    /**
     * The four_g_ fields form a second group with the same types as checkAll, contentSelect,
     * listDev and txtSelectCount, found under four_g_ ids.
     */
    @NonNull
    public final DPCheckBox fourGCheckAll;

    @NonNull
    public final ConstraintLayout fourGContentSelect;

    @NonNull
    public final RecyclerView fourGListDev;

    @NonNull
    public final TextView fourGTxtSelectCount;

    @NonNull
    public final DPNormalTipView hintText;

    @NonNull
    public final RecyclerView listDev;

    @NonNull
    public final DPTitleBar titleBar;

    @NonNull
    public final TextView txtSelectCount;

    /**
     * Takes every view explicitly, in the same order bind finds them. Several parameters share a
     * type: two DPButtons, two DPCheckBoxes, three ConstraintLayouts, two RecyclerViews and two
     * TextViews. A swapped argument would therefore compile but bind the wrong view.
     */
    public ModuleDevBatteryBinding(@NonNull LinearLayout rootLayout, @NonNull DPButton btnCancel,
            @NonNull DPButton btnConfirm, @NonNull DPCheckBox checkAll,
            @NonNull ConstraintLayout contentButtons, @NonNull ConstraintLayout contentSelect,
            @NonNull DPCheckBox fourGCheckAll, @NonNull ConstraintLayout fourGContentSelect,
            @NonNull RecyclerView fourGListDev, @NonNull TextView fourGTxtSelectCount,
            @NonNull DPNormalTipView hintText, @NonNull RecyclerView listDev,
            @NonNull DPTitleBar titleBar, @NonNull TextView txtSelectCount) {
        this.rootLayout = rootLayout;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.checkAll = checkAll;
        this.contentButtons = contentButtons;
        this.contentSelect = contentSelect;
        this.fourGCheckAll = fourGCheckAll;
        this.fourGContentSelect = fourGContentSelect;
        this.fourGListDev = fourGListDev;
        this.fourGTxtSelectCount = fourGTxtSelectCount;
        this.hintText = hintText;
        this.listDev = listDev;
        this.titleBar = titleBar;
        this.txtSelectCount = txtSelectCount;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        // Returns the same object as getRoot, typed as LinearLayout.
        return rootLayout;
    }

    @NonNull
    public static ModuleDevBatteryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from a container and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleDevBatteryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed so that the inflater returns the new root rather than the parent.
        // Attaching is done below instead, and bind needs that root.
        View root = inflater.inflate(R.layout.site_hm_module_dev_battery, parent, false);
        // A true attachToParent with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleDevBatteryBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path while id still
        // holds the id just tried.
        missingId: {
            id = R.id.btnCancel;
            // findChildViewById searches the views beneath rootView, so every id must appear
            // somewhere below the root.
            DPButton btnCancel = (DPButton) ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnConfirm;
            DPButton btnConfirm = (DPButton) ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.checkAll;
            DPCheckBox checkAll = (DPCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkAll == null) {
                break missingId;
            }

            id = R.id.contentButtons;
            ConstraintLayout contentButtons = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentButtons == null) {
                break missingId;
            }

            id = R.id.contentSelect;
            ConstraintLayout contentSelect = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentSelect == null) {
                break missingId;
            }

            // The four_g_ ids are required like all the others. A layout lacking them makes bind
            // throw rather than leave fields null.
            id = R.id.four_g_checkAll;
            DPCheckBox fourGCheckAll = (DPCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (fourGCheckAll == null) {
                break missingId;
            }

            id = R.id.four_g_contentSelect;
            ConstraintLayout fourGContentSelect = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (fourGContentSelect == null) {
                break missingId;
            }

            id = R.id.four_g_listDev;
            RecyclerView fourGListDev = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (fourGListDev == null) {
                break missingId;
            }

            id = R.id.four_g_txtSelectCount;
            TextView fourGTxtSelectCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fourGTxtSelectCount == null) {
                break missingId;
            }

            id = R.id.hintText;
            DPNormalTipView hintText = (DPNormalTipView) ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.listDev;
            RecyclerView listDev = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (listDev == null) {
                break missingId;
            }

            // The titleBar field takes the view with id site_li_device_titleBar, so renaming the
            // field does not change which view is found.
            id = R.id.site_li_device_titleBar;
            DPTitleBar titleBar = (DPTitleBar) ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.txtSelectCount;
            TextView txtSelectCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtSelectCount == null) {
                break missingId;
            }

            // All thirteen lookups succeeded at this point. The root cast requires a LinearLayout
            // at the top of the layout, or it throws ClassCastException.
            return new ModuleDevBatteryBinding((LinearLayout) rootView, btnCancel, btnConfirm,
                    checkAll, contentButtons, contentSelect, fourGCheckAll, fourGContentSelect,
                    fourGListDev, fourGTxtSelectCount, hintText, listDev, titleBar, txtSelectCount);
        }
        // Reached only when a required view is missing; id holds its resource id.
        String missingId = rootView.getResources().getResourceName(id);
        // For example, if hintText is absent, the checks through four_g_txtSelectCount pass, id is
        // left at R.id.hintText, and the message ends with that resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
