/*
 * Wraps the loading-tips dialog layout, whose root must be a LinearLayout, and exposes its
 * HwProgressBar and two TextViews. The inflate overloads inflate
 * R.layout.site_hm_battery_dialog_loading_tips and pass the root to bind. bind looks up the three
 * children by ID in a fixed order and throws a NullPointerException that names the first missing
 * one. A returned instance therefore never holds a null view.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrotia.app.site.R;
import com.huawei.uikit.hwprogressbar.widget.HwProgressBar;

public final class BatteryLoadingTipsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final HwProgressBar progressBar;

    @NonNull
    public final TextView resultText;

    @NonNull
    public final TextView tipsText;

    public BatteryLoadingTipsBinding(@NonNull LinearLayout rootLayout, @NonNull HwProgressBar progressBar,
        @NonNull TextView resultText, @NonNull TextView tipsText) {
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.resultText = resultText;
        this.tipsText = tipsText;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static BatteryLoadingTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BatteryLoadingTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Passing false stops the inflater from attaching, so root is the layout's own
        // LinearLayout. When attachToParent is true the view is added by hand, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.site_hm_battery_dialog_loading_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BatteryLoadingTipsBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID currently being searched, so a break leaves it naming the missing
        // view. Example: if the progress bar is found but dialog_progress_res is absent, the
        // exception names dialog_progress_res, and the tips lookup never runs.
        missingId: {
            id = R.id.dialog_progress_bar;
            HwProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.dialog_progress_res;
            TextView resultText = ViewBindings.findChildViewById(rootView, id);
            if (resultText == null) {
                break missingId;
            }

            id = R.id.dialog_progress_tips;
            TextView tipsText = ViewBindings.findChildViewById(rootView, id);
            if (tipsText == null) {
                break missingId;
            }

            // The root passed to bind must be a LinearLayout, or this cast throws
            // ClassCastException.
            return new BatteryLoadingTipsBinding((LinearLayout) rootView, progressBar, resultText, tipsText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
