/*
 * View-binding holder for R.layout.site_hm_3rd_in_parallel, whose ConstraintLayout root holds a
 * DPContentTitleView and a DPGeneralListCell. inflate builds the tree and then calls bind, which
 * looks up both children by id and throws if either is absent. A returned instance therefore
 * always has both views.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.list.DPContentTitleView;
import com.velrotia.jalrevia.list.DPGeneralListCell;

public final class ThirdInParallelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DPContentTitleView titleView;

  @NonNull
  public final DPGeneralListCell signalNameCell;

  public ThirdInParallelBinding(@NonNull ConstraintLayout rootView,
      @NonNull DPContentTitleView titleView, @NonNull DPGeneralListCell signalNameCell) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.signalNameCell = signalNameCell;
  }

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
  public static ThirdInParallelBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the id that was not found, so the message names the first missing view.
    missingId: {
      id = R.id.hm_open_site_tv1;
      DPContentTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.site_hm_third_in_parallel_sig_name_tv;
      DPGeneralListCell signalNameCell = ViewBindings.findChildViewById(rootView, id);
      if (signalNameCell == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ThirdInParallelBinding((ConstraintLayout) rootView, titleView, signalNameCell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ThirdInParallelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThirdInParallelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout params. Attaching is done
    // by hand, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.site_hm_3rd_in_parallel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
