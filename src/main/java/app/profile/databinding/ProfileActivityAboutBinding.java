/*
 * Abstract data-binding base for the about page layout profile_activity_about. A subclass hands in
 * sixteen view references in the constructor's own parameter order, and the constructor stores
 * them in final fields. One bindable variable, a ProfileAboutInfo, is set through the abstract
 * setAboutInfo and read back by getAboutInfo. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, and those without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package app.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.velrotia.app.profile.R;
import com.velrotia.app.profile.model.ProfileAboutInfo;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

/**
 * 关于页面
 *
 *
 */
public abstract class ProfileActivityAboutBinding extends ViewDataBinding {

    /**
     * logoIcon, bottomText, logoName and version are the views whose content
     * ProfileActivityAboutBindingImpl sets; the other fields are held as references only.
     */
    @NonNull
    public final ImageView logoIcon;

    @NonNull
    public final TextView bottomText;

    @NonNull
    public final TextView logoName;

    @NonNull
    public final TextView version;

    @NonNull
    public final LinearLayout aboutBottomLayout;

    @NonNull
    public final LinearLayout aboutFunLayout;

    @NonNull
    public final CardView cardFirst;

    @NonNull
    public final CardView cardSecond;

    @NonNull
    public final CardView cardThird;

    @NonNull
    public final ConstraintLayout clGroupBg;

    /**
     * FragmentContainerView is the AndroidX view that hosts fragments; this class only holds the
     * references and adds no fragment itself.
     */
    @NonNull
    public final FragmentContainerView funSecond;

    @NonNull
    public final FragmentContainerView funThird;

    @NonNull
    public final FragmentContainerView subFunction;

    @NonNull
    public final AppCompatTextView casNumber;

    /**
     * clauses and openSource are HwTextView instances and casNumber is an AppCompatTextView; this
     * class reads none of their text.
     */
    @NonNull
    public final HwTextView clauses;

    @NonNull
    public final HwTextView openSource;

    /**
     * Null until set; getAboutInfo returns the value as last stored.
     */
    @Bindable
    public ProfileAboutInfo mAboutInfo;

    /**
     * The parameter order differs from the field order, so a subclass must match its arguments to
     * this signature, not to the field list; _localFieldCount is passed through to
     * ViewDataBinding.
     */
    public ProfileActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout aboutBottomLayout, LinearLayout aboutFunLayout, CardView cardFirst, CardView cardSecond, CardView cardThird, ConstraintLayout clGroupBg, FragmentContainerView funSecond, FragmentContainerView funThird, ImageView logoIcon, FragmentContainerView subFunction, TextView bottomText, AppCompatTextView casNumber, HwTextView clauses, TextView logoName, HwTextView openSource, TextView version) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutBottomLayout = aboutBottomLayout;
        this.aboutFunLayout = aboutFunLayout;
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.cardThird = cardThird;
        this.clGroupBg = clGroupBg;
        this.funSecond = funSecond;
        this.funThird = funThird;
        this.logoIcon = logoIcon;
        this.subFunction = subFunction;
        this.bottomText = bottomText;
        this.casNumber = casNumber;
        this.clauses = clauses;
        this.logoName = logoName;
        this.openSource = openSource;
        this.version = version;
    }

    /**
     * Accepts null; how the views react is decided by the concrete binding.
     */
    public abstract void setAboutInfo(@Nullable ProfileAboutInfo aboutInfo);

    @Nullable
    public ProfileAboutInfo getAboutInfo() {
        return mAboutInfo;
    }

    @NonNull
    public static ProfileActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProfileActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate profile activity about binding.
     *
     * @param inflater  Inflater.
     * @param component Component.
     * @return Profile activity about binding.
     */
    @Deprecated
    @NonNull
    public static ProfileActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The cast succeeds only when the layout's generated binding is this class or a subclass
        // of it.
        return ((ProfileActivityAboutBinding) (ViewDataBinding.inflateInternal(inflater, R.layout.profile_activity_about, null, false, component)));
    }

    /**
     * Inflate profile activity about binding.
     *
     * @param inflater  Inflater.
     * @param root      Root.
     * @param attachToRoot Attach to root.
     * @param component Component.
     * @return Profile activity about binding.
     */
    @Deprecated
    @NonNull
    public static ProfileActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true and a non-null root, the inflated view is added to root.
        return ((ProfileActivityAboutBinding) (ViewDataBinding.inflateInternal(inflater, R.layout.profile_activity_about, root, attachToRoot, component)));
    }

    public static ProfileActivityAboutBinding bind(@NonNull View view) {
        // Binds an existing view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind profile activity about binding.
     *
     * @param view       View.
     * @param component  Component.
     * @return Profile activity about binding.
     */
    @Deprecated
    public static ProfileActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of profile_activity_about for the lookup by layout id to
        // produce this binding.
        return ((ProfileActivityAboutBinding) (bind(component, view, R.layout.profile_activity_about)));
    }
}
