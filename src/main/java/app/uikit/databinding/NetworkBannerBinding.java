/*
 * Binds a ToolbarViewModel to a toolbar layout that includes a no-network banner. The binding uses
 * three observable slots: the model's visibility field (bit 0x1), its title field (0x2) and the
 * model itself (0x4); bit 0x8 marks a full rebind. executeBindings takes the bits, computes the
 * values for each group whose bits are set, and applies only those groups. A click on the subtitle
 * view reaches onPositionClick, which opens the mobile network settings.
 */
package app.uikit.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import binding.PositionClickListener;
import app.monitor.model.ToolbarViewModel;

import com.velrotia.app.base.BR;
import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.DisplayUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.velrotia.app.uikit.views.MarqueeText;

public class NetworkBannerBinding extends ToolbarLayoutBinding implements PositionClickListener.ClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // tvNoNetwork is placed at index 13 by its id, not by a binding tag; it is passed to the
        // superclass as bindings[13].
        sViewsWithIds.put(R.id.tvNoNetwork, 13);
    }

    /**
     * Built in the constructor with this binding as its ClickCallback and position 1, then set on
     * the subtitle view during a full rebind.
     */
    @Nullable
    public final View.OnClickListener mCallback;

    @NonNull
    public final ConstraintLayout layoutContainer;

    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final ImageView iconView;

    /**
     * Pending-work bits: 0x1 for the visibility field, 0x2 for the title field, 0x4 for the model
     * and 0x8 for a full rebind.
     */
    public long mDirtyFlags = -1L;

    public NetworkBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 14 entries, indexes 0 to 13, matching the casts in the next constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public NetworkBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots: 0 for visibility, 1 for title and 2 for the
        // model.
        super(bindingComponent, root, 3
                , (Toolbar) bindings[2]
                , (AppCompatImageButton) bindings[6]
                , (AppCompatTextView) bindings[4]
                , (AppCompatImageButton) bindings[3]
                , (View) bindings[9]
                , (ConstraintLayout) bindings[1]
                , (FrameLayout) bindings[8]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[7]
                , (MarqueeText) bindings[5]
        );
        this.toolbar.setTag(null);
        this.backButton.setTag(null);
        this.titleTv.setTag(null);
        this.moreButton.setTag(null);
        // layoutRoot, layoutContainer and iconView belong to this subclass; the other views are
        // fields of the superclass.
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.layoutContainer = (ConstraintLayout) bindings[10];
        this.layoutContainer.setTag(null);
        this.iconView = (ImageView) bindings[11];
        this.iconView.setTag(null);
        this.divider.setTag(null);
        this.rootLayout.setTag(null);
        this.contentContainer.setTag(null);
        this.subtitleTv.setTag(null);
        this.actionTv.setTag(null);
        this.marqueeTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone selects every group, since all the masks in executeBindings include 0x8.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((ToolbarViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slots 0 and 1 are registered in executeBindings with the model's fields, and
                // slot 2 is registered in setModel.
                return onChangeIntField((ObservableField<Integer>) object, fieldId);
            case 1:
                return onChangeTextField((ObservableField<CharSequence>) object, fieldId);
            case 2:
                return onChangeModel((ToolbarViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIntField(ObservableField<Integer> IntField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only a whole-object notification (BR._all) is handled; a change to a single property of the
     * model returns false and triggers no rebind.
     */
    private boolean onChangeModel(ToolbarViewModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 re-runs only the title group (mask 0xe), not the whole model group.
     */
    public final boolean onChangeTextField(ObservableField<CharSequence> TextField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // Methods for setting variables
    @Override
    public void setModel(@Nullable ToolbarViewModel model) {
        // Registering before the field is stored moves slot 2 off any previous model; a null model
        // just unregisters it.
        updateRegistration(2, model);
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are taken and cleared under the lock, so changes made during this pass are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ToolbarViewModel viewModel = model;
        int titleColor;
        CharSequence titleText;
        boolean actionEnabled;
        int rootVisibility;
        boolean actionVisible;
        boolean titleVisible;
        boolean contentVisible;
        CharSequence actionText;
        View.OnClickListener backViewClick;
        int dividerBackground;
        View.OnClickListener actionViewClick;
        int backIconRes;
        int contentStyle;
        boolean moreVisible;
        View.OnClickListener marqueeViewClick;
        boolean noNetworkVisible;
        int moreIconRes;
        int titleSizePx;
        int dividerVisibility;
        boolean backVisible;
        float moreMargin;
        View.OnClickListener moreViewClick;
        int backgroundColor;
        String marqueeText;
        // 0xf is true when any bit is set; with none set, no apply block below runs.
        if ((0xfL & dirtyFlags) != 0L) {
            // The model group needs bit 0x4 or 0x8; for example, after invalidateAll, 8 & 0xc = 8.
            long modelDirty = dirtyFlags & 0xcL;
            if (modelDirty != 0L) {
                boolean atNetworkSetting;
                boolean dividerVisible;
                int titleSize;
                if (viewModel != null) {
                    titleColor = viewModel.getTitleColor();
                    backgroundColor = viewModel.getBackgroundColor();
                    atNetworkSetting = viewModel.isAtNetworkSetting();
                    contentVisible = viewModel.isContentVisible();
                    actionText = viewModel.getActionText();
                    moreViewClick = viewModel.getRightIconClickListener();
                    backViewClick = viewModel.getLeftIconClickListener();
                    dividerBackground = viewModel.getDividerBackground();
                    dividerVisible = viewModel.isDividerVisible();
                    actionViewClick = viewModel.getActionClickListener();
                    backIconRes = viewModel.getNavigationIconRes();
                    contentStyle = viewModel.getContentStyle();
                    marqueeText = viewModel.getMarqueeText();
                    titleSize = viewModel.getTitleSize();
                    actionEnabled = viewModel.isActionEnabled();
                    moreVisible = viewModel.isMoreVisible();
                    marqueeViewClick = viewModel.getMarqueeClickListener();
                    noNetworkVisible = viewModel.isNoNetworkVisible();
                    moreIconRes = viewModel.getMoreIconRes();
                    backVisible = viewModel.isBackVisible();
                } else {
                    // With a null model, every value becomes zero, false or null, so the controls
                    // are hidden, the resources are 0 and the listeners are removed.
                    titleSize = 0;
                    actionEnabled = false;
                    titleColor = 0;
                    backgroundColor = 0;
                    atNetworkSetting = false;
                    contentVisible = false;
                    actionText = null;
                    moreViewClick = null;
                    backViewClick = null;
                    dividerBackground = 0;
                    dividerVisible = false;
                    actionViewClick = null;
                    backIconRes = 0;
                    contentStyle = 0;
                    marqueeText = null;
                    moreVisible = false;
                    marqueeViewClick = null;
                    noNetworkVisible = false;
                    moreIconRes = 0;
                    backVisible = false;
                }
                if (modelDirty != 0L) {
                    dirtyFlags |= atNetworkSetting ? 128L : 64L;
                }
                if ((dirtyFlags & 0xcL) != 0L) {
                    dirtyFlags |= dividerVisible ? 32L : 16L;
                }
                // getDimension returns pixels; the end margin of the more button uses
                // common_size_52dp when isAtNetworkSetting is true, and common_size_16dp
                // otherwise.
                moreMargin = moreButton.getResources().getDimension(
                        atNetworkSetting ? R.dimen.common_size_52dp : R.dimen.common_size_16dp);
                boolean actionTextEmpty = TextUtils.isEmpty(actionText);
                dividerVisibility = dividerVisible ? View.VISIBLE : View.GONE;
                // The model's title size is in dp and is converted to pixels with the root view's
                // context.
                titleSizePx = DisplayUtils.dp2px(getRoot().getContext(), titleSize);
                // A null or empty action text hides the action view.
                actionVisible = !actionTextEmpty;
            } else {
                // Only field bits (0x1 or 0x2) are set here; the 0xc apply block is skipped, so
                // these values are never applied.
                moreMargin = 0.0F;
                titleSizePx = 0;
                actionEnabled = false;
                actionVisible = false;
                dividerVisibility = View.VISIBLE;
                titleColor = 0;
                backgroundColor = 0;
                contentVisible = false;
                actionText = null;
                moreViewClick = null;
                backViewClick = null;
                dividerBackground = 0;
                actionViewClick = null;
                backIconRes = 0;
                contentStyle = 0;
                marqueeText = null;
                moreVisible = false;
                marqueeViewClick = null;
                noNetworkVisible = false;
                moreIconRes = 0;
                backVisible = false;
            }
            // The visibility field is re-read when it changed, when the model changed or on a full
            // rebind, so slot 0 always tracks the current model's field.
            if ((dirtyFlags & 0xdL) != 0L) {
                ObservableField<Integer> nVisibility;
                if (viewModel != null) {
                    nVisibility = viewModel.getVisibility();
                } else {
                    nVisibility = null;
                }
                updateRegistration(0, nVisibility);
                // safeUnbox turns a null Integer into 0, which equals View.VISIBLE, so a null
                // field or null model leaves the root shown.
                rootVisibility = ViewDataBinding.safeUnbox(nVisibility != null ? nVisibility.get() : null);
            } else {
                rootVisibility = View.VISIBLE;
            }
            // The title is re-read on bit 0x2, 0x4 or 0x8, and slot 1 is moved to the current
            // model's title field.
            if ((dirtyFlags & 0xeL) != 0L) {
                ObservableField<CharSequence> mTitleText;
                if (viewModel != null) {
                    mTitleText = viewModel.getTitleObservable();
                } else {
                    mTitleText = null;
                }
                updateRegistration(1, mTitleText);
                if (mTitleText != null) {
                    titleText = mTitleText.get();
                } else {
                    titleText = null;
                }
                // The title is visible only when the text is non-null and has at least one
                // character.
                titleVisible = titleText != null && titleText.length() > 0;
            } else {
                titleVisible = false;
                titleText = null;
            }
        } else {
            // No bit is set, so no apply block below runs; these values only satisfy Java's
            // definite-assignment rule.
            moreVisible = false;
            noNetworkVisible = false;
            moreIconRes = 0;
            backIconRes = 0;
            backgroundColor = 0;
            dividerVisibility = View.VISIBLE;
            dividerBackground = 0;
            contentVisible = false;
            contentStyle = 0;
            actionVisible = false;
            actionEnabled = false;
            titleVisible = false;
            rootVisibility = View.VISIBLE;
            moreMargin = 0.0F;
            moreViewClick = null;
            backViewClick = null;
            titleText = null;
            marqueeText = null;
            marqueeViewClick = null;
            actionText = null;
            actionViewClick = null;
            titleSizePx = 0;
            backVisible = false;
            titleColor = 0;
        }
        // Every model-derived property is applied together whenever the model is replaced,
        // notifies BR._all, or a full rebind happens.
        if ((dirtyFlags & 0xcL) != 0L) {
            AppBindingAdapter.bindToolbarInfo(toolbar, viewModel);
            backButton.setImageResource(backIconRes);
            AppBindingAdapter.bindVisibleOrGone(backButton, backVisible);
            backButton.setOnClickListener(backViewClick);
            AppBindingAdapter.bindToolbarAutoSizeMaxTextSize(this.titleTv, viewModel);
            AppBindingAdapter.bindToolbarMarginStart(this.titleTv, viewModel);
            AppBindingAdapter.bindToolbarMarginEnd(this.titleTv, viewModel);
            this.titleTv.setTextColor(titleColor);
            AppCompatTextView titleTv = this.titleTv;
            // The same pixel size is reused for the marquee title, so both title views share one
            // text size.
            float titleTextSize = titleSizePx;
            TextViewBindingAdapter.setTextSize(titleTv, titleTextSize);
            moreButton.setImageResource(moreIconRes);
            AppBindingAdapter.bindVisibleOrGone(moreButton, moreVisible);
            AppBindingAdapter.bindMarginEnd(moreButton, moreMargin);
            moreButton.setOnClickListener(moreViewClick);
            // The no-network container is shown only while the model reports isNoNetworkVisible.
            AppBindingAdapter.bindVisibleOrGone(layoutContainer, noNetworkVisible);
            divider.setVisibility(dividerVisibility);
            divider.setBackgroundResource(dividerBackground);
            AppBindingAdapter.bindTitlePadding(rootLayout, viewModel);
            // The background colour integer is wrapped in a ColorDrawable before it is set.
            ViewBindingAdapter.setBackground(rootLayout, Converters.convertColorToDrawable(backgroundColor));
            AppBindingAdapter.bindVisibleOrGone(contentContainer, contentVisible);
            AppBindingAdapter.bindAttachViewId(contentContainer, contentStyle);
            actionTv.setOnClickListener(actionViewClick);
            AppBindingAdapter.bindVisibleOrGone(actionTv, actionVisible);
            actionTv.setEnabled(actionEnabled);
            TextViewBindingAdapter.setText(actionTv, actionText);
            AppBindingAdapter.bindMarqueeText(marqueeTitle, viewModel);
            marqueeTitle.setOnClickListener(marqueeViewClick);
            TextViewBindingAdapter.setText(marqueeTitle, marqueeText);
            marqueeTitle.setTextColor(titleColor);
            TextViewBindingAdapter.setTextSize(marqueeTitle, titleTextSize);
        }
        // This group also runs on bit 0x2 alone, so a title change updates the title view without
        // re-running the model group.
        if ((0xeL & dirtyFlags) != 0L) {
            AppBindingAdapter.bindVisibleOrGone(this.titleTv, titleVisible);
            TextViewBindingAdapter.setText(this.titleTv, titleText);
        }
        // This applies the value read from the visibility field to the whole layout root.
        if ((0xdL & dirtyFlags) != 0L) {
            this.layoutRoot.setVisibility(rootVisibility);
        }
        // This runs only on a full rebind; the icon style and the subtitle listener do not depend
        // on the model, so they are set once.
        if ((dirtyFlags & 8L) != 0L) {
            ImageView iconView = this.iconView;
            // The icon is styled with the theme_default_color_error colour and the
            // dp_radius_default_l dimension; the remaining arguments are zeros and nulls.
            AppBindingAdapter.bindDrawableStyle(
                    iconView,
                    ViewDataBinding.getColorFromResource(iconView, R.color.theme_default_color_error),
                    null,
                    this.iconView.getResources().getDimension(R.dimen.dp_radius_default_l),
                    0.0F,
                    0.0F,
                    0.0F,
                    0.0F,
                    0,
                    null, 0.0F);
            subtitleTv.setOnClickListener(mCallback);
        }
    }

    /**
     * Ignores the position and the view; every click opens the mobile network settings using the
     * application context.
     */
    @Override
    public final void onPositionClick(int position, View v) {
        BaseApp.getContext();
        // open network setting
        Kits.navigateToMobileNetworkSetting(BaseApp.getContext());
    }


}
