/*
 * Binds one address-history row from comp_uikit_domain_history_record: a LinearLayout root holding
 * a delete icon, a divider and the text view that shows the address. inflate creates the row and
 * calls bind, which locates the three children by id and either builds the instance or throws
 * naming the first missing id.
 */
package domain.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrotia.comp.uikit.R;

public final class DomainHistoryRecordBinding implements ViewBinding {
    /**
     * Row root and the value getRoot returns; bind obtains it by casting, so a root of another
     * type fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * 删除按钮
     */
    @NonNull
    public final ImageView domainHistoryRecordDeleteImg;

    /**
     * 分割线
     */
    @NonNull
    public final View domainHistoryRecordDivideView;

    /**
     * 域名地址
     */
    @NonNull
    public final TextView domainHistoryRecordDomainValue;

    public DomainHistoryRecordBinding(@NonNull LinearLayout rootView,
        @NonNull ImageView domainHistoryRecordDeleteImg, @NonNull View domainHistoryRecordDivideView,
        @NonNull TextView domainHistoryRecordDomainValue) {
        this.rootView = rootView;
        this.domainHistoryRecordDeleteImg = domainHistoryRecordDeleteImg;
        this.domainHistoryRecordDivideView = domainHistoryRecordDivideView;
        this.domainHistoryRecordDomainValue = domainHistoryRecordDomainValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DomainHistoryRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent because addView is called on it; with
     * false, the parent only provides layout params to the inflater.
     */
    @NonNull
    public static DomainHistoryRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // attachToRoot false keeps the return value as the row root itself rather than the parent,
        // which is what bind expects.
        View root = inflater.inflate(R.layout.comp_uikit_domain_history_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DomainHistoryRecordBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run as delete icon, divider, then address text; any null breaks out, and the
        // first missing id is reported, e.g. a row lacking only the address text reports
        // domain_history_record_domain_value.
        missingId:
        {
            id = R.id.domain_history_record_delete_img;
            ImageView domainHistoryRecordDeleteImg = ViewBindings.findChildViewById(rootView, id);
            if (domainHistoryRecordDeleteImg == null) {
                break missingId;
            }

            id = R.id.domain_history_record_divide_view;
            View domainHistoryRecordDivideView = ViewBindings.findChildViewById(rootView, id);
            if (domainHistoryRecordDivideView == null) {
                break missingId;
            }

            id = R.id.domain_history_record_domain_value;
            TextView domainHistoryRecordDomainValue = ViewBindings.findChildViewById(rootView, id);
            if (domainHistoryRecordDomainValue == null) {
                break missingId;
            }

            return new DomainHistoryRecordBinding((LinearLayout) rootView, domainHistoryRecordDeleteImg,
                domainHistoryRecordDivideView, domainHistoryRecordDomainValue);
        }
        // Turns the failed numeric id into its resource name so the exception text identifies the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
