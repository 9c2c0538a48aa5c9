package app.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.profile.R;

/**
 * 我 - 我的问题
 */
public abstract class ActivityQuestionAnswerBinding2 extends ViewDataBinding {
    // variables
    @Bindable public Boolean answered;
    // views
    @NonNull
    public final android.widget.ImageView imageView;
    /**
     * Views are listed in constructor order. The subclass casts each from a fixed bindings slot,
     * so this order and those casts change together.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout picturesLayout;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    /**
     * A NestedScrollView, unlike the platform ScrollView in the profile detail binding.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.TextView nameView;


    /**
     * Sets the value of the <code>answered</code> variable.
     * @param answered the new value
     */
    public abstract void setAnswered(@Nullable Boolean answered);

    /**
     * Gets the <code>answered</code> value.
     * @return the <code>answered</code> value
     */
    @Nullable public Boolean getAnswered() {
        // Returns the boxed value as set, which may be null. The subclass treats null like false
        // when choosing padding.
        return answered;
    }


    /**
     * ActivityQuestionAnswerBinding2.
     *
     * @param bindingComponent DataBindingComponent
     * @param root View
     * @param localFieldCount int
     * @param imageView ImageView
     * @param rootLayout ConstraintLayout
     * @param picturesLayout LinearLayout
     * @param contentLayout LinearLayout
     * @param scrollView NestedScrollView
     * @param nameView TextView
     */
    public ActivityQuestionAnswerBinding2(Object bindingComponent, View root, int localFieldCount
        , ImageView imageView
        , ConstraintLayout rootLayout
        , LinearLayout picturesLayout
        , LinearLayout contentLayout
        , NestedScrollView scrollView
        , TextView nameView
    ) {
        // localFieldCount goes to ViewDataBinding. The shown subclass passes 0 because it observes
        // no fields.
        super(bindingComponent, root, localFieldCount);
           this.imageView = imageView;
           this.rootLayout = rootLayout;
           this.picturesLayout = picturesLayout;
           this.contentLayout = contentLayout;
           this.scrollView = scrollView;
           this.nameView = nameView;
    }

    /**
     * Inflate with boolean
     *
     * @param inflater LayoutInflater
     * @param component Nullable Object
     * @return 融合后的布局
     */
    @Deprecated
    @NonNull
    public static ActivityQuestionAnswerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates activity_question_answer with no parent and attachToRoot false, so the root
        // comes back detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_question_answer, null, false, component);
    }

    /**
     * 绑定
     *
     * @param view View
     * @return 融合后的布局
     */
    public static ActivityQuestionAnswerBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 绑定
     *
     * @param view View
     * @param component Nullable Object
     * @return 融合后的布局
     */
    @Deprecated
    public static ActivityQuestionAnswerBinding2 bind(@NonNull View view, @Nullable Object component) {
        // Binds against the activity_question_answer layout id, so the view should be that
        // layout's root.
        return bind(component, view, R.layout.activity_question_answer);
    }

    /**
     * inflate
     *
     * @param inflater LayoutInflater
     * @return ActivityQuestionAnswerBinding2
     */
    @NonNull
    public static ActivityQuestionAnswerBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Passes the default component to the deprecated overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 绑定
     *
     * @param inflater LayoutInflater
     * @param root ViewGroup
     * @param attachToRoot attachToRoot
     * @return 融合后的布局
     */
    @NonNull
    public static ActivityQuestionAnswerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityQuestionAnswerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With a null root, LayoutInflater ignores attachToRoot.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_question_answer, root, attachToRoot, component);
    }
}
