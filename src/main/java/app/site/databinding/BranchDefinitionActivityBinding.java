/*
 * Abstract binding for the branch definition activity layout. It holds two buttons, two text views
 * and a list, all handed in by a subclass constructor. Each static bind and inflate overload
 * either supplies DataBindingUtil's default component or passes its own, and every path ends in a
 * ViewDataBinding call on the same layout resource.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.button.DPButton;

public abstract class BranchDefinitionActivityBinding extends ViewDataBinding {
    @NonNull

    public final DPButton mConfirmButton;
    @NonNull

    public final TextView mNameText;
    @NonNull
    public final TextView mDescText;

    @NonNull
    public final RecyclerView mBranchList;

    @NonNull


    public final DPButton mCancelButton;
    /**
     * The views arrive in this parameter order and are stored unchanged; the int is passed
     * straight to the ViewDataBinding constructor.
     */
    public BranchDefinitionActivityBinding(Object obj, View view, int i, DPButton dPButton, TextView textView,
                                              TextView textView2, RecyclerView recyclerView, DPButton dPButton2) {
        super(obj, view, i);
        this.mConfirmButton = dPButton;
        this.mNameText = textView;
        this.mDescText = textView2;
        this.mBranchList = recyclerView;
        this.mCancelButton = dPButton2;
    }

    public static BranchDefinitionActivityBinding bind(@NonNull View view) {
        // Fills in the default component; the deprecated overload below does the work.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static BranchDefinitionActivityBinding bind(@NonNull View view, @Nullable Object obj) {
        // The result is cast to this class, so the view must belong to the branch definition
        // layout.
        return (BranchDefinitionActivityBinding) bind(obj, view, R.layout.site_hm_activity_branch_definition);
    }

    @NonNull
    public static BranchDefinitionActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with the default component, which in turn inflates with no parent and no
        // attach.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BranchDefinitionActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
        boolean z) {
        // Passes the parent and attach flag through along with the default component.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BranchDefinitionActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with a null parent and attachToParent false, so the root view is not attached
        // to anything.
        return (BranchDefinitionActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.site_hm_activity_branch_definition, (ViewGroup) null, false, obj);
    }

    @Deprecated
    @NonNull
    public static BranchDefinitionActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
                                                          boolean z, @Nullable Object obj) {
        // The parent and attach flag are passed to inflateInternal as they were given.
        return (BranchDefinitionActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.site_hm_activity_branch_definition, viewGroup, z, obj);
    }
}
