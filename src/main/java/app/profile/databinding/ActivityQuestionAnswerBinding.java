/*
 * Abstract binding for the question-and-answer layout, holding four view references that the
 * runtime fills from the inflated tree and no bindable variables. The static factories either
 * inflate profile_activity_question_answer or wrap an existing view of it. The overloads without a
 * component use the default component and delegate to the deprecated ones.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.profile.R;

public abstract class ActivityQuestionAnswerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout answerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView questionText;

  /**
   * Parameter order differs from field declaration order: contentLayout comes before answerLayout.
   * A subclass must pass the views in this constructor's order, or two layouts of different types
   * get swapped and the cast in the subclass fails.
   */
  public ActivityQuestionAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, ConstraintLayout contentLayout, LinearLayout answerLayout,
      TextView questionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.answerLayout = answerLayout;
    this.questionText = questionText;
  }

  @NonNull
  public static ActivityQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityQuestionAnswerBinding>inflateInternal(inflater, R.layout.profile_activity_question_answer, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root before the binding is returned.
    return ViewDataBinding.<ActivityQuestionAnswerBinding>inflateInternal(inflater, R.layout.profile_activity_question_answer, root, attachToRoot, component);
  }

  public static ActivityQuestionAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuestionAnswerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must belong to this layout; a view from another layout fails the lookup or the
    // cast.
    return (ActivityQuestionAnswerBinding)bind(component, view, R.layout.profile_activity_question_answer);
  }
}
