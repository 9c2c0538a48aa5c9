/*
 * Holds the views of the dp_load_more_footer_view layout: two constraint Groups, two spacer views,
 * a progress bar, and a loading text and a failed text. Static calls inflate the layout or bind to
 * a view that is already inflated. LoadMoreFooterBindingImpl maps the views and passes them to the
 * constructor. The Group fields let a caller switch a whole set of views with one visibility
 * change, because a ConstraintLayout Group applies its visibility to every view it references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.jalrevia.R;
import com.huawei.uikit.phone.hwprogressbar.widget.HwProgressBar;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

public abstract class LoadMoreFooterBinding extends ViewDataBinding {
  @NonNull
  public final Group failedGroup;

  @NonNull
  public final Group loadingGroup;

  @NonNull
  public final View topSpacer;

  @NonNull
  public final View bottomSpacer;

  @NonNull
  public final HwProgressBar progressBar;

  @NonNull
  public final HwTextView failedText;

  @NonNull
  public final HwTextView loadingText;

  /**
   * Takes the views in field order, which differs from the order of the layout's slots. The
   * subclass does that reordering.
   */
  public LoadMoreFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group failedGroup, Group loadingGroup, View topSpacer, View bottomSpacer,
      HwProgressBar progressBar, HwTextView failedText, HwTextView loadingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.failedGroup = failedGroup;
    this.loadingGroup = loadingGroup;
    this.topSpacer = topSpacer;
    this.bottomSpacer = bottomSpacer;
    this.progressBar = progressBar;
    this.failedText = failedText;
    this.loadingText = loadingText;
  }

  @NonNull
  public static LoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil, which is null unless the app set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root comes back detached and without parent layout params.
    return ViewDataBinding.<LoadMoreFooterBinding>inflateInternal(inflater, R.layout.dp_load_more_footer_view, null, false, component);
  }

  @NonNull
  public static LoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent, when given, supplies layout params, and attachToRoot decides whether the root is
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here, with the footer layout id fixed.
    return ViewDataBinding.<LoadMoreFooterBinding>inflateInternal(inflater, R.layout.dp_load_more_footer_view, root, attachToRoot, component);
  }

  public static LoadMoreFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadMoreFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding pick this binding type for the view, so the cast holds.
    return (LoadMoreFooterBinding)bind(component, view, R.layout.dp_load_more_footer_view);
  }
}
