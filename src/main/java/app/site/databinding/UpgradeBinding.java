/*
 * Binds the upgrade screen layout, whose root is a LinearLayout, and keeps final references to
 * twenty child views found in it. inflate creates the layout, adds it to the parent if asked, and
 * hands the root to bind. bind looks up every child by id in a fixed order. If a lookup returns
 * null, bind throws with the resource name of the first missing id; otherwise it builds the
 * binding in one constructor call. getRoot and getRootLayout both return the same root object.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrotia.app.site.R;
import com.velrotia.app.uikit.views.CircleProgress;
import com.velrotia.jalrevia.button.DPButton;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.jalrevia.list.DPGeneralListCell;
import com.velrotia.jalrevia.tipview.DPNormalTipView;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

public final class UpgradeBinding implements ViewBinding {
  /**
   * Kept as its concrete LinearLayout type; getRoot returns the same object typed as View.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DPButton btnMachineSubmit;

  @NonNull
  public final TextView btnSelectFile;

  @NonNull
  public final DPButton btnSubmit;

  @NonNull
  public final CircleProgress circleProgress;

  @NonNull
  public final ConstraintLayout contentCenter;

  @NonNull
  public final ConstraintLayout contentParse;

  @NonNull
  public final ConstraintLayout contentProgress;

  @NonNull
  public final DPCardBaseCell contentSelect;

  @NonNull
  public final ConstraintLayout contentTop;

  @NonNull
  public final DPNormalTipView hintText;

  @NonNull
  public final ImageView imgUpgrade;

  @NonNull
  public final RecyclerView listPackage;

  @NonNull
  public final RecyclerView listVersion;

  @NonNull
  public final TextView progressValue;

  @NonNull
  public final TextView selectEmpty;

  @NonNull
  public final DPGeneralListCell selectFile;

  @NonNull
  public final DPTitleBar titleBar;

  @NonNull
  public final TextView txtMentionLeft;

  @NonNull
  public final TextView txtParse;

  @NonNull
  public final TextView txtProgressMention;

  /**
   * Plain assignment with no checks; bind only reaches this constructor after confirming that
   * every child lookup returned a view.
   */
  public UpgradeBinding(@NonNull LinearLayout rootView, @NonNull DPButton btnMachineSubmit,
      @NonNull TextView btnSelectFile, @NonNull DPButton btnSubmit,
      @NonNull CircleProgress circleProgress, @NonNull ConstraintLayout contentCenter,
      @NonNull ConstraintLayout contentParse, @NonNull ConstraintLayout contentProgress,
      @NonNull DPCardBaseCell contentSelect, @NonNull ConstraintLayout contentTop,
      @NonNull DPNormalTipView hintText, @NonNull ImageView imgUpgrade,
      @NonNull RecyclerView listPackage, @NonNull RecyclerView listVersion,
      @NonNull TextView progressValue, @NonNull TextView selectEmpty,
      @NonNull DPGeneralListCell selectFile, @NonNull DPTitleBar titleBar,
      @NonNull TextView txtMentionLeft, @NonNull TextView txtParse,
      @NonNull TextView txtProgressMention) {
    this.rootView = rootView;
    this.btnMachineSubmit = btnMachineSubmit;
    this.btnSelectFile = btnSelectFile;
    this.btnSubmit = btnSubmit;
    this.circleProgress = circleProgress;
    this.contentCenter = contentCenter;
    this.contentParse = contentParse;
    this.contentProgress = contentProgress;
    this.contentSelect = contentSelect;
    this.contentTop = contentTop;
    this.hintText = hintText;
    this.imgUpgrade = imgUpgrade;
    this.listPackage = listPackage;
    this.listVersion = listVersion;
    this.progressValue = progressValue;
    this.selectEmpty = selectEmpty;
    this.selectFile = selectFile;
    this.titleBar = titleBar;
    this.txtMentionLeft = txtMentionLeft;
    this.txtParse = txtParse;
    this.txtProgressMention = txtProgressMention;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not apply the root element's layout params, and the view
    // comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand, so bind receives the
    // inflated root itself and not the parent, which LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.site_hm_activity_upgrade, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind performs the id checks, so inflate can throw the same missing-view error.
    return bind(root);
  }

  @NonNull
  public static UpgradeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // The order of lookups decides which id is reported when several views are missing: the first
    // one in this sequence wins.
    missingId: {
      id = R.id.btnMachineSubmit;
      // The generic result is cast to the local variable's type, so a view with the right id but
      // the wrong class throws ClassCastException rather than the missing-view error.
      DPButton btnMachineSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnMachineSubmit == null) {
        break missingId;
      }

      id = R.id.btnSelectFile;
      TextView btnSelectFile = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectFile == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      DPButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The layout id is written circle_progress while the field is circleProgress; only the id
      // has to match the layout.
      id = R.id.circle_progress;
      CircleProgress circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.contentCenter;
      ConstraintLayout contentCenter = ViewBindings.findChildViewById(rootView, id);
      if (contentCenter == null) {
        break missingId;
      }

      id = R.id.contentParse;
      ConstraintLayout contentParse = ViewBindings.findChildViewById(rootView, id);
      if (contentParse == null) {
        break missingId;
      }

      id = R.id.contentProgress;
      ConstraintLayout contentProgress = ViewBindings.findChildViewById(rootView, id);
      if (contentProgress == null) {
        break missingId;
      }

      id = R.id.contentSelect;
      DPCardBaseCell contentSelect = ViewBindings.findChildViewById(rootView, id);
      if (contentSelect == null) {
        break missingId;
      }

      id = R.id.contentTop;
      ConstraintLayout contentTop = ViewBindings.findChildViewById(rootView, id);
      if (contentTop == null) {
        break missingId;
      }

      id = R.id.hintText;
      DPNormalTipView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.imgUpgrade;
      ImageView imgUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (imgUpgrade == null) {
        break missingId;
      }

      id = R.id.listPackage;
      RecyclerView listPackage = ViewBindings.findChildViewById(rootView, id);
      if (listPackage == null) {
        break missingId;
      }

      id = R.id.listVersion;
      RecyclerView listVersion = ViewBindings.findChildViewById(rootView, id);
      if (listVersion == null) {
        break missingId;
      }

      id = R.id.progressValue;
      TextView progressValue = ViewBindings.findChildViewById(rootView, id);
      if (progressValue == null) {
        break missingId;
      }

      id = R.id.selectEmpty;
      TextView selectEmpty = ViewBindings.findChildViewById(rootView, id);
      if (selectEmpty == null) {
        break missingId;
      }

      id = R.id.selectFile;
      DPGeneralListCell selectFile = ViewBindings.findChildViewById(rootView, id);
      if (selectFile == null) {
        break missingId;
      }

      id = R.id.titleBar;
      DPTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.txtMentionLeft;
      TextView txtMentionLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtMentionLeft == null) {
        break missingId;
      }

      id = R.id.txtParse;
      TextView txtParse = ViewBindings.findChildViewById(rootView, id);
      if (txtParse == null) {
        break missingId;
      }

      id = R.id.txtProgressMention;
      TextView txtProgressMention = ViewBindings.findChildViewById(rootView, id);
      if (txtProgressMention == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast assumes rootView is a
      // LinearLayout and throws ClassCastException for any other root type.
      return new UpgradeBinding((LinearLayout) rootView, btnMachineSubmit, btnSelectFile,
          btnSubmit, circleProgress, contentCenter, contentParse, contentProgress, contentSelect,
          contentTop, hintText, imgUpgrade, listPackage, listVersion, progressValue, selectEmpty,
          selectFile, titleBar, txtMentionLeft, txtParse, txtProgressMention);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so inflate and bind declare no throws clause but stop at once when
    // the layout lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
