/*
 * Holds direct references to the views of the site_hm_activity_open_site_locate_setting layout:
 * latitude and longitude inputs with their labels, two icons, a title, a title bar and a cancel
 * and submit button pair. Inflation ends in bind, which looks each required view up by id under
 * the root and builds the holder only when all of them are found. It keeps no variables or dirty
 * state, acting as a plain view holder.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.button.DPButton;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

public final class OpenSiteLocateSettingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final DPButton cancelButton;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final DPButton submitButton;

    @NonNull
    public final ImageView locateIcon;

    @NonNull
    public final TextView latitudeLabel;

    @NonNull
    public final EditText latitudeInput;

    @NonNull
    public final TextView longitudeLabel;

    @NonNull
    public final EditText longitudeInput;

    @NonNull
    public final TextView settingTitle;

    @NonNull
    public final ImageView spaceIcon;

    @NonNull
    public final DPTitleBar titleBar;

    /**
     * The root is kept as rootLayout and returned by both getRoot and getRootLayout.
     */
    public OpenSiteLocateSettingBinding(@NonNull ConstraintLayout rootView, @NonNull DPButton cancelButton, @NonNull LinearLayout buttonLayout, @NonNull DPButton submitButton, @NonNull ImageView locateIcon, @NonNull TextView latitudeLabel, @NonNull EditText latitudeInput, @NonNull TextView longitudeLabel, @NonNull EditText longitudeInput, @NonNull TextView settingTitle, @NonNull ImageView spaceIcon, @NonNull DPTitleBar titleBar) {
        this.rootLayout = rootView;
        this.cancelButton = cancelButton;
        this.buttonLayout = buttonLayout;
        this.submitButton = submitButton;
        this.locateIcon = locateIcon;
        this.latitudeLabel = latitudeLabel;
        this.latitudeInput = latitudeInput;
        this.longitudeLabel = longitudeLabel;
        this.longitudeInput = longitudeInput;
        this.settingTitle = settingTitle;
        this.spaceIcon = spaceIcon;
        this.titleBar = titleBar;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        // Same view as getRoot, typed as ConstraintLayout.
        return this.rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static OpenSiteLocateSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and not attached, so the caller must add getRoot to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OpenSiteLocateSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the root still gets the parent's layout parameters,
        // then adds it by hand when asked; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.site_hm_activity_open_site_locate_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end in bind, so inflated and existing views are checked the same way.
        return bind(root);
    }

    @NonNull
    public static OpenSiteLocateSettingBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so when a lookup returns null the exception
        // below names that exact view.
        int id = R.id.btnCancel;
        // Lookups run in a fixed order and stop at the first missing view; if latitudeEt is
        // absent, for example, the ids after it are never searched.
        DPButton cancelButton = (DPButton) ViewBindings.findChildViewById(rootView, id);
        if (cancelButton != null) {
            id = R.id.btn_layout;
            LinearLayout buttonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout != null) {
                id = R.id.btnSubmit;
                DPButton submitButton = (DPButton) ViewBindings.findChildViewById(rootView, id);
                if (submitButton != null) {
                    id = R.id.imgSettingLocate;
                    ImageView locateIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (locateIcon != null) {
                        id = R.id.latTv;
                        TextView latitudeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (latitudeLabel != null) {
                            id = R.id.latitudeEt;
                            EditText latitudeInput = (EditText) ViewBindings.findChildViewById(rootView, id);
                            if (latitudeInput != null) {
                                id = R.id.longTv;
                                TextView longitudeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (longitudeLabel != null) {
                                    id = R.id.longitudeEt;
                                    EditText longitudeInput = (EditText) ViewBindings.findChildViewById(rootView, id);
                                    if (longitudeInput != null) {
                                        id = R.id.settingLocateTitle;
                                        TextView settingTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (settingTitle != null) {
                                            id = R.id.space;
                                            ImageView spaceIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (spaceIcon != null) {
                                                id = R.id.titleBar;
                                                DPTitleBar titleBar = (DPTitleBar) ViewBindings.findChildViewById(rootView, id);
                                                if (titleBar != null) {
                                                    // The root itself is cast to ConstraintLayout, so a
                                                    // root of another type throws ClassCastException
                                                    // rather than the missing-view error.
                                                    return new OpenSiteLocateSettingBinding((ConstraintLayout) rootView, cancelButton, buttonLayout, submitButton, locateIcon, latitudeLabel, latitudeInput, longitudeLabel, longitudeInput, settingTitle, spaceIcon, titleBar);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the full resource name of
        // id, resolved through the root's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
