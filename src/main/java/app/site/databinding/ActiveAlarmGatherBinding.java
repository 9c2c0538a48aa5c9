/*
 * Wraps an inflated layout whose root must be a LinearLayout and gives typed references to its
 * chart container, four inner LinearLayouts and eight LanleRioAlarmTextView children. The inflate
 * overloads inflate R.layout.site_hm_fragment_active_alarm_gather and then call bind. A caller
 * that already has a root view can call bind directly. bind looks up every child by resource ID
 * and throws rather than return a partly filled object, so every field of a returned instance is
 * non-null. The references are final and set once in the constructor, and the class keeps no other
 * state.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrotia.app.site.R;
import com.velrotia.app.site.view.LanleRioAlarmTextView;

public final class ActiveAlarmGatherBinding implements ViewBinding {
    /**
     * rootLayout is the inflated view itself, not a child found by ID, and getRoot and
     * getRootLayout both return this same object.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FragmentContainerView chartContainer;

    @NonNull
    public final LinearLayout majorLayout;

    @NonNull
    public final LinearLayout minorLayout;

    @NonNull
    public final LinearLayout promptLayout;

    @NonNull
    public final LinearLayout urgentLayout;

    @NonNull
    public final LanleRioAlarmTextView majorText;

    @NonNull
    public final LanleRioAlarmTextView majorNumber;

    @NonNull
    public final LanleRioAlarmTextView minorText;

    @NonNull
    public final LanleRioAlarmTextView minorNumber;

    @NonNull
    public final LanleRioAlarmTextView promptText;

    @NonNull
    public final LanleRioAlarmTextView promptNumber;

    @NonNull
    public final LanleRioAlarmTextView urgentText;

    @NonNull
    public final LanleRioAlarmTextView urgentNumber;

    /**
     * The constructor only stores the references and checks nothing, so a caller who uses it
     * directly instead of bind must pass non-null views.
     */
    public ActiveAlarmGatherBinding(@NonNull LinearLayout rootLayout, @NonNull FragmentContainerView chartContainer,
        @NonNull LinearLayout majorLayout, @NonNull LinearLayout minorLayout, @NonNull LinearLayout promptLayout,
        @NonNull LinearLayout urgentLayout, @NonNull LanleRioAlarmTextView majorText,
        @NonNull LanleRioAlarmTextView majorNumber, @NonNull LanleRioAlarmTextView minorText,
        @NonNull LanleRioAlarmTextView minorNumber, @NonNull LanleRioAlarmTextView promptText,
        @NonNull LanleRioAlarmTextView promptNumber, @NonNull LanleRioAlarmTextView urgentText,
        @NonNull LanleRioAlarmTextView urgentNumber) {
        this.rootLayout = rootLayout;
        this.chartContainer = chartContainer;
        this.majorLayout = majorLayout;
        this.minorLayout = minorLayout;
        this.promptLayout = promptLayout;
        this.urgentLayout = urgentLayout;
        this.majorText = majorText;
        this.majorNumber = majorNumber;
        this.minorText = minorText;
        this.minorNumber = minorNumber;
        this.promptText = promptText;
        this.promptNumber = promptNumber;
        this.urgentText = urgentText;
        this.urgentNumber = urgentNumber;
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
    public static ActiveAlarmGatherBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload inflates with no parent and never attaches, so the XML layout params of
        // the root are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActiveAlarmGatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflation always passes false for attaching, so the inflater returns the layout's own
        // root and not the parent, while the parent is still used to build layout params.
        // Attaching is then done by hand, which means attachToParent true requires a non-null
        // parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.site_hm_fragment_active_alarm_gather, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActiveAlarmGatherBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that after any break it still holds the ID
        // whose lookup failed.
        int id;
        // Each lookup assigns id before searching, and the first null result breaks out and skips
        // the remaining lookups. Example: the chart is found, id then becomes the major layout's
        // ID, and that search returns null. Control jumps to the error path with that ID, and the
        // twelve later lookups never run.
        missingId: {
            id = R.id.site_hm_fragment_active_alarm_head_chart;
            FragmentContainerView chartContainer = ViewBindings.findChildViewById(rootView, id);
            if (chartContainer == null) {
                break missingId;
            }

            id = R.id.site_hm_fragment_active_alarm_ll_major;
            LinearLayout majorLayout = ViewBindings.findChildViewById(rootView, id);
            if (majorLayout == null) {
                break missingId;
            }

            id = R.id.site_hm_fragment_active_alarm_ll_minor;
            LinearLayout minorLayout = ViewBindings.findChildViewById(rootView, id);
            if (minorLayout == null) {
                break missingId;
            }

            id = R.id.site_hm_fragment_active_alarm_ll_prompt;
            LinearLayout promptLayout = ViewBindings.findChildViewById(rootView, id);
            if (promptLayout == null) {
                break missingId;
            }

            id = R.id.site_hm_fragment_active_alarm_ll_urgent;
            LinearLayout urgentLayout = ViewBindings.findChildViewById(rootView, id);
            if (urgentLayout == null) {
                break missingId;
            }

            id = R.id.site_hm_fragment_active_alarm_tv_major;
            LanleRioAlarmTextView majorText = ViewBindings.findChildViewById(rootView, id);
            if (majorText == null) {
                break missingId;
            }

            id = R.id.site_hm_fragment_active_alarm_tv_major_number;
            LanleRioAlarmTextView majorNumber = ViewBindings.findChildViewById(rootView, id);
            if (majorNumber == null) {
                break missingId;
            }

            id = R.id.site_hm_fragment_active_alarm_tv_minor;
            LanleRioAlarmTextView minorText = ViewBindings.findChildViewById(rootView, id);
            if (minorText == null) {
                break missingId;
            }

            id = R.id.site_hm_fragment_active_alarm_tv_minor_number;
            LanleRioAlarmTextView minorNumber = ViewBindings.findChildViewById(rootView, id);
            if (minorNumber == null) {
                break missingId;
            }

            id = R.id.site_hm_fragment_active_alarm_tv_prompt;
            LanleRioAlarmTextView promptText = ViewBindings.findChildViewById(rootView, id);
            if (promptText == null) {
                break missingId;
            }

            id = R.id.site_hm_fragment_active_alarm_tv_prompt_number;
            LanleRioAlarmTextView promptNumber = ViewBindings.findChildViewById(rootView, id);
            if (promptNumber == null) {
                break missingId;
            }

            id = R.id.site_hm_fragment_active_alarm_tv_urgent;
            LanleRioAlarmTextView urgentText = ViewBindings.findChildViewById(rootView, id);
            if (urgentText == null) {
                break missingId;
            }

            id = R.id.site_hm_fragment_active_alarm_tv_urgent_number;
            LanleRioAlarmTextView urgentNumber = ViewBindings.findChildViewById(rootView, id);
            if (urgentNumber == null) {
                break missingId;
            }

            // This point is reached only when all thirteen children were found. The cast requires
            // the view passed to bind to be a LinearLayout, and any other type throws
            // ClassCastException.
            return new ActiveAlarmGatherBinding((LinearLayout) rootView, chartContainer, majorLayout, minorLayout,
                promptLayout, urgentLayout, majorText, majorNumber, minorText, minorNumber, promptText, promptNumber,
                urgentText, urgentNumber);
        }
        // The failing ID is turned into its readable resource name so the exception message names
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
