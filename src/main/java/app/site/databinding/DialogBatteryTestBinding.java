/*
 * Holds typed references to the views of the battery test dialog layout: a cancel button, a
 * progress bar, three text views for tips and the result path, and three LinearLayout containers
 * for content, progress and result. inflate builds the layout and passes it to bind. bind looks up
 * each child by id and builds the binding only when all eight are found; otherwise it throws with
 * the name of the first missing id. The binding keeps no state beyond these final references.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrotia.app.site.R;
import com.huawei.uikit.hwprogressbar.widget.HwProgressBar;

public final class DialogBatteryTestBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final HwProgressBar pbProgress;

    @NonNull
    public final TextView tvProgressTips;

    @NonNull
    public final TextView tvResultPath;

    @NonNull
    public final TextView tvResultTips;

    @NonNull
    public final LinearLayout viewContent;

    @NonNull
    public final LinearLayout viewProgress;

    @NonNull
    public final LinearLayout viewResult;

    /**
     * Stores the views as given, without checks; bind is the path that checks each view before
     * calling this.
     */
    public DialogBatteryTestBinding(@NonNull LinearLayout rootView,@NonNull Button btnCancel,@NonNull HwProgressBar pbProgress,@NonNull TextView tvProgressTips,@NonNull TextView tvResultPath,@NonNull TextView tvResultTips,@NonNull LinearLayout viewContent,@NonNull LinearLayout viewProgress,@NonNull LinearLayout viewResult){
        this.root = rootView;
        this.btnCancel = btnCancel;
        this.pbProgress = pbProgress;
        this.tvProgressTips = tvProgressTips;
        this.tvResultPath = tvResultPath;
        this.tvResultTips = tvResultTips;
        this.viewContent = viewContent;
        this.viewProgress = viewProgress;
        this.viewResult = viewResult;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same LinearLayout as getRootLayout, typed as a plain View to satisfy
        // ViewBinding.
        return root;
    }

    /**
     * return root view for ViewBinding
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return root;
    }

    @NonNull
    public static DialogBatteryTestBinding bind(@NonNull View viewRoot){
        // Views are looked up in a fixed order, and each nested check stops at the first miss, so
        // later lookups never run once one fails.
        Button butCancel = (Button) ViewBindings.findChildViewById(viewRoot, R.id.btn_cancel);
        // i holds the id of the latest lookup, so when a check fails it names that view. For
        // example, if the cancel button is found but the progress bar is absent, i is
        // R.id.pb_login and the message ends with that resource name.
        int i = R.id.btn_cancel;
        if (butCancel != null){
            // The pbProgress field is found under the id pb_login.
            HwProgressBar progressBar = (HwProgressBar) ViewBindings.findChildViewById(viewRoot, R.id.pb_login);
            i = R.id.pb_login;
            if (progressBar != null){
                TextView tvProgressTips = (TextView) ViewBindings.findChildViewById(viewRoot, R.id.tv_progress_tips);
                i = R.id.tv_progress_tips;
                if (tvProgressTips != null){
                    TextView tvResultPath = (TextView) ViewBindings.findChildViewById(viewRoot, R.id.tv_result_path);
                    i = R.id.tv_result_path;
                    if (tvResultPath != null){
                        TextView tvResultTips = (TextView) ViewBindings.findChildViewById(viewRoot, R.id.tv_result_tips);
                        i = R.id.tv_result_tips;
                        if (tvResultTips != null){
                            LinearLayout viewContent = (LinearLayout) ViewBindings.findChildViewById(viewRoot, R.id.view_content);
                            i = R.id.view_content;
                            if (viewContent != null){
                                LinearLayout viewProgress = (LinearLayout) ViewBindings.findChildViewById(viewRoot, R.id.view_progress);
                                i = R.id.view_progress;
                                if (viewProgress != null){
                                    LinearLayout viewResult = (LinearLayout) ViewBindings.findChildViewById(viewRoot, R.id.view_result);
                                    i = R.id.view_result;
                                    if (viewResult != null){
                                        // The root itself must be a LinearLayout, or this cast
                                        // throws ClassCastException.
                                        return new DialogBatteryTestBinding((LinearLayout)
                                                viewRoot,butCancel,progressBar,tvProgressTips,tvResultPath,tvResultTips,viewContent,viewProgress,viewResult);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = viewRoot.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static DialogBatteryTestBinding inflate(@NonNull LayoutInflater inflater){
        // Inflates with no parent, so the root gets no layout params from a parent and is not
        // attached.
        return inflate(inflater,(ViewGroup) null, false);
    }

    @NonNull
    public static DialogBatteryTestBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean isAttachToParent){
        // Always inflates with attachToRoot false, because a true value would make inflate return
        // the parent and bind would search the wrong view. Attaching is then done by hand, so
        // parent must be non-null when isAttachToParent is true.
        View root = inflater.inflate(R.layout.site_hm_dialog_li_battery_test,parent,false);
        if (isAttachToParent){
            parent.addView(root);
        }
        return bind(root);
    }
}
