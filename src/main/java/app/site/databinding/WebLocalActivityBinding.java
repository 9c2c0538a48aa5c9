/*
 * Finds the title bar, content container and WebView of the local web screen in an inflated tree
 * and keeps them in final fields. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up each child by ID and throws if any is absent, so a returned binding always
 * holds all three views.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

public final class WebLocalActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentWeb;

  @NonNull
  public final DPTitleBar titleBar;

  @NonNull
  public final WebView webview;

  public WebLocalActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentWeb, @NonNull DPTitleBar titleBar, @NonNull WebView webview) {
    this.rootView = rootView;
    this.contentWeb = contentWeb;
    this.titleBar = titleBar;
    this.webview = webview;
  }

  /**
   * Returns the same object as getRoot, but typed as ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WebLocalActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebLocalActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the parent's layout params.
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.site_hm_activity_web_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebLocalActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out leaves id naming the first view not
    // found; for example, a layout lacking the title bar exits with id set to R.id.titleBar.
    missingId: {
      id = R.id.contentWeb;
      ConstraintLayout contentWeb = ViewBindings.findChildViewById(rootView, id);
      if (contentWeb == null) {
        break missingId;
      }

      id = R.id.titleBar;
      DPTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new WebLocalActivityBinding((ConstraintLayout) rootView, contentWeb, titleBar,
          webview);
    }
    // getResourceName turns the numeric ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
