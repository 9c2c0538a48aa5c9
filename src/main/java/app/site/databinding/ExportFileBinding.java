/*
 * Holds the views of the export file screen inside a constraint layout root. These are a title bar
 * and title text, plus a card with a recycler view, a check box and a button. It has no bindable
 * variables, so callers inflate or bind it and then drive those view fields directly. Every
 * inflate and bind overload reaches ViewDataBinding with this one layout id. The overloads without
 * a component argument pass the default one.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.button.DPButton;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.jalrevia.choicewidget.DPCheckBox;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

/**
 * 导出文件
 */
public abstract class ExportFileBinding extends ViewDataBinding {
  @NonNull
  public final DPButton button;
  @NonNull
  public final DPCheckBox checkBox;
  @NonNull
  public final DPCardBaseCell cardView;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final DPTitleBar titleBar;
  @NonNull
  public final TextView titleText;

  public ExportFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DPButton button, DPCheckBox checkBox, DPCardBaseCell cardView, ConstraintLayout rootLayout,
      RecyclerView recyclerView, DPTitleBar titleBar, TextView titleText) {
    // The base class receives the observable field count before the seven final view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.checkBox = checkBox;
    this.cardView = cardView;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.titleText = titleText;
  }

  @NonNull
  public static ExportFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExportFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root with attachToRoot false keeps the view detached but lets root supply its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExportFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates a new view tree on each call, so repeated calls yield separate bindings.
    return ViewDataBinding.<ExportFileBinding>inflateInternal(inflater, R.layout.site_hm_activity_export_file, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ExportFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ExportFileBinding>inflateInternal(inflater, R.layout.site_hm_activity_export_file, null, false, component);
  }

  public static ExportFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExportFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the export file layout.
    return (ExportFileBinding)bind(component, view, R.layout.site_hm_activity_export_file);
  }
}
