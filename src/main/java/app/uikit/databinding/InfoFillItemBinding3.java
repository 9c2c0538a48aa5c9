/*
 * Fills one form row from an InfoFillItem and five nullable behaviour objects (choice, input, text
 * click, picture selection, switch), each of which controls its own widget's visibility and
 * content. Each setter stores its object, sets its own bit in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears the bits under the lock and reads only the sources whose bits
 * are set. From the values it reads it derives further internal bits, then applies each group of
 * views only when that group's mask is set. No observables are registered, so changes inside these
 * objects reach the views only through another setter call or invalidateAll.
 */
package app.uikit.databinding;

import android.graphics.drawable.Drawable;
import android.util.Range;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.model.InfoFillItem;

import com.velrotia.app.base.BR;
import com.velrotia.app.platform.set.extend.InfoFillChoiceFun;
import com.velrotia.app.platform.set.extend.InfoFillInputFun;
import com.velrotia.app.platform.set.extend.InfoFillModel;
import com.velrotia.app.platform.set.extend.InfoFillSelectPicFun;
import com.velrotia.app.platform.set.extend.InfoFillSwitchFun;
import com.velrotia.app.platform.set.extend.InfoFillTextClickFun;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.velrotia.app.uikit.bean.DividerType;
import com.velrotia.app.uikit.bean.RadiusType;
import com.velrotia.app.uikit.views.PreventSwitchCompatView;
import com.huawei.uikit.hwprogressbar.widget.HwProgressBar;

import java.util.List;

public class InfoFillItemBinding3 extends InfoFillItemBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mBoundView0;
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x40, which each of
     * the six source masks used in executeBindings (0x41, 0x42, 0x44, 0x48, 0x50, 0x60) contains.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.valueBarrier, 16);
        sViewsWithIds.put(R.id.view_masking, 17);
    }

    public InfoFillItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 18 slots: slot 0 is the root ConstraintLayout and slots 16 and 17 come
        // from sViewsWithIds. The constructor below casts every slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public InfoFillItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[11]
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[6]
                , (View) bindings[15]
                , (RecyclerView) bindings[12]
                , (RecyclerView) bindings[13]
                , (ImageView) bindings[14]
                , (ImageView) bindings[2]
                , (TextView) bindings[4]
                , (HwProgressBar) bindings[5]
                , (PreventSwitchCompatView) bindings[9]
                , (TextView) bindings[3]
                , (TextView) bindings[7]
                , (Barrier) bindings[16]
                , (EditText) bindings[10]
                , (TextView) bindings[8]
                , (View) bindings[17]
        );
        this.iconImage.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.divider.setTag(null);
        this.choiceList.setTag(null);
        this.fileList.setTag(null);
        this.arrowIcon.setTag(null);
        this.statusIcon.setTag(null);
        this.mBoundView0 = (ConstraintLayout) bindings[0];
        this.mBoundView0.setTag(null);
        this.subtitleText.setTag(null);
        this.progressBar.setTag(null);
        this.switchView.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.inputEdit.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so every view group in executeBindings is applied on the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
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
        // Returns false for any id other than the six handled, leaving the binding unchanged.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((InfoFillItem) variable);
        } else if (BR.choiceFun == variableId) {
            setChoiceFun((com.velrotia.app.platform.set.extend.InfoFillChoiceFun) variable);
        } else if (BR.inputFun == variableId) {
            setInputFun((com.velrotia.app.platform.set.extend.InfoFillInputFun) variable);
        } else if (BR.textClickFun == variableId) {
            setTextClickFun((com.velrotia.app.platform.set.extend.InfoFillTextClickFun) variable);
        } else if (BR.selectPicFun == variableId) {
            setSelectPicFun((com.velrotia.app.platform.set.extend.InfoFillSelectPicFun) variable);
        } else if (BR.switchFun == variableId) {
            setSwitchFun((com.velrotia.app.platform.set.extend.InfoFillSwitchFun) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable InfoFillItem ViewModel) {
        // Every setter follows this pattern: store the object, mark its bit, notify observers of
        // the binding, then request a rebind. The bits are 0x1 view model, 0x2 choice, 0x4 input,
        // 0x8 text click, 0x10 picture selection and 0x20 switch.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setChoiceFun(@Nullable com.velrotia.app.platform.set.extend.InfoFillChoiceFun ChoiceFun) {
        this.mChoiceFun = ChoiceFun;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.choiceFun);
        super.requestRebind();
    }

    @Override
    public void setInputFun(@Nullable com.velrotia.app.platform.set.extend.InfoFillInputFun InputFun) {
        this.mInputFun = InputFun;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.inputFun);
        super.requestRebind();
    }

    @Override
    public void setTextClickFun(@Nullable com.velrotia.app.platform.set.extend.InfoFillTextClickFun TextClickFun) {
        this.mTextClickFun = TextClickFun;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.textClickFun);
        super.requestRebind();
    }

    @Override
    public void setSelectPicFun(@Nullable com.velrotia.app.platform.set.extend.InfoFillSelectPicFun SelectPicFun) {
        this.mSelectPicFun = SelectPicFun;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.selectPicFun);
        super.requestRebind();
    }

    @Override
    public void setSwitchFun(@Nullable com.velrotia.app.platform.set.extend.InfoFillSwitchFun SwitchFun) {
        this.mSwitchFun = SwitchFun;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.switchFun);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because nothing is registered through updateRegistration, so every call returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every use in this pass sees the same objects. A
        // setter called meanwhile sets its bit again, and the next pass picks that up.
        InfoFillItem viewModel = mViewModel;
        InfoFillChoiceFun choiceFun = mChoiceFun;
        InfoFillInputFun inputFun = mInputFun;
        InfoFillTextClickFun textClickFun = mTextClickFun;
        InfoFillSelectPicFun selectPicFun = mSelectPicFun;
        InfoFillSwitchFun switchFun = mSwitchFun;
        // 0x41: viewModel changed or full rebind
        long viewModelDirty = dirtyFlags & 0x41L;
        boolean selectPicFunShowPicAdd = true;
        Drawable viewModelNameDrawableEnd = null;
        InfoFillModel viewModelModel;
        boolean viewModelModelShowLoading;
        boolean viewModelModelShowTipsAsPopupWindow;
        boolean viewModelDividerTypeINNER;
        boolean viewModelDividerTypeSPACEBIG;
        boolean viewModelModelHasIcon;
        float viewModelNameTextSize;
        float viewModelTopRadius;
        float viewModelBottomRadius;
        CharSequence viewModelModelDescription;
        int viewModelModelIcon;
        CharSequence viewModelModelBottomDescription;
        String viewModelModelTitle;
        String viewModelModelName;
        boolean viewModelModelHasTitle;
        boolean viewModelModelHasName;
        if (viewModelDirty != 0) {
            RadiusType viewModelRadiusType;
            DividerType viewModelDividerType;
            // A null view model, or one with a null model, is treated like a model with no values:
            // texts null, flags false and icon 0.
            if (viewModel != null) {
                // read viewModel.model
                viewModelModel = viewModel.getModel();
                // read com.velrotia.app.uikit.bean.RadiusType
                viewModelRadiusType = viewModel.getRadiusType();
                // read com.velrotia.app.uikit.bean.DividerType
                viewModelDividerType = viewModel.getDividerType();
            } else {
                viewModelDividerType = null;
                viewModelModel = null;
                viewModelRadiusType = null;
            }
            if (viewModelModel != null) {
                viewModelModelDescription = viewModelModel.description();
                viewModelModelShowLoading = viewModelModel.showLoading();
                viewModelModelIcon = viewModelModel.icon();
                viewModelModelBottomDescription = viewModelModel.bottomDescription();
                viewModelModelShowTipsAsPopupWindow = viewModelModel.showTipsAsPopupWindow();
                viewModelModelTitle = viewModelModel.title();
                viewModelModelName = viewModelModel.name();
            } else {
                viewModelModelDescription = null;
                viewModelModelBottomDescription = null;
                viewModelModelTitle = null;
                viewModelModelName = null;
                viewModelModelShowLoading = false;
                viewModelModelIcon = 0;
                viewModelModelShowTipsAsPopupWindow = false;
            }
            // Records which tips path applies: 0x100000 for a popup, or 0x80000 for the inline
            // tips icon. Only in the inline case is model.tips() read further down.
            if (viewModelDirty != 0) {
                if (viewModelModelShowTipsAsPopupWindow) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            boolean viewModelRadiusTypeEnableTop;
            boolean viewModelRadiusTypeEnableBottom;
            if (viewModelRadiusType != null) {
                viewModelRadiusTypeEnableTop = viewModelRadiusType.isEnableTop();
                viewModelRadiusTypeEnableBottom = viewModelRadiusType.isEnableBottom();
            } else {
                viewModelRadiusTypeEnableTop = false;
                viewModelRadiusTypeEnableBottom = false;
            }
            if ((dirtyFlags & 0x41L) != 0) {
                dirtyFlags |= viewModelRadiusTypeEnableTop ? 0x400000L : 0x200000L;
            }
            if ((dirtyFlags & 0x41L) != 0) {
                dirtyFlags |= viewModelRadiusTypeEnableBottom ? 0x40000L : 0x20000L;
            }
            // Any divider type other than INNER or SPACE_BIG, including null, leaves both flags
            // false, so neither the divider nor the arrow icon is shown.
            viewModelDividerTypeINNER = viewModelDividerType == DividerType.INNER;
            viewModelDividerTypeSPACEBIG = viewModelDividerType == DividerType.SPACE_BIG;
            viewModelModelHasIcon = viewModelModelIcon != 0;
            viewModelModelHasTitle = viewModelModelTitle != null;
            boolean viewModelModelTitleJavaLangObjectNull = viewModelModelTitle == null;
            viewModelModelHasName = viewModelModelName != null;
            // Example: a RadiusType with only the top enabled gives 16dp top corners and 0dp
            // bottom corners on the white background. A null RadiusType gives square corners
            // everywhere.
            viewModelTopRadius = viewModelRadiusTypeEnableTop
                    ? this.rootLayout.getResources().getDimension(R.dimen.common_size_16dp)
                    : this.rootLayout.getResources().getDimension(R.dimen.common_size_0dp);
            viewModelBottomRadius = this.rootLayout.getResources()
                    .getDimension(viewModelRadiusTypeEnableBottom ? R.dimen.common_size_16dp : R.dimen.common_size_0dp);
            if ((dirtyFlags & 0x41L) != 0) {
                dirtyFlags |= viewModelModelTitleJavaLangObjectNull ? 0x1000L : 0x800L;
            }
            // the name is shown larger when there is no title
            viewModelNameTextSize = viewModelModelTitleJavaLangObjectNull
                    ? this.subtitleText.getResources().getDimension(R.dimen.common_text_size_16sp)
                    : this.subtitleText.getResources().getDimension(R.dimen.common_text_size_14sp);
        } else {
            // These defaults only fill the locals. The view-model apply block uses the same 0x41
            // mask, so they never reach a view.
            viewModelNameTextSize = 0.0F;
            viewModelTopRadius = 0.0F;
            viewModelBottomRadius = 0.0F;
            viewModelModelDescription = null;
            viewModelModelName = null;
            viewModelModel = null;
            viewModelModelBottomDescription = null;
            viewModelModelTitle = null;
            viewModelDividerTypeSPACEBIG = false;
            viewModelModelHasName = false;
            viewModelModelIcon = 0;
            viewModelDividerTypeINNER = false;
            viewModelModelHasIcon = false;
            viewModelModelShowLoading = false;
            viewModelModelShowTipsAsPopupWindow = false;
            viewModelModelHasTitle = false;
        }
        // read choiceFun != null
        boolean choiceFunJavaLangObjectNull;
        // True only when choiceFun is non-null and its bits are dirty. The choice list's
        // visibility depends on nothing else in choiceFun.
        if ((dirtyFlags & 0x42L) != 0 && choiceFun != null) {
            choiceFunJavaLangObjectNull = true;
        } else {
            choiceFunJavaLangObjectNull = false;
        }
        boolean inputFunJavaLangObjectNull;
        String inputFunHintValue;
        String inputFunValue;
        boolean inputFunEditable;
        // A null inputFun hides the edit field, disables it and clears its hint and text.
        if ((dirtyFlags & 0x44L) != 0) {
            inputFunJavaLangObjectNull = inputFun != null;
            if (inputFun != null) {
                inputFunHintValue = inputFun.hintValue();
                inputFunValue = inputFun.value();
                inputFunEditable = inputFun.editable();
            } else {
                inputFunHintValue = null;
                inputFunValue = null;
                inputFunEditable = false;
            }
        } else {
            inputFunHintValue = null;
            inputFunValue = null;
            inputFunEditable = false;
            inputFunJavaLangObjectNull = false;
        }
        long textClickFunDirty = dirtyFlags & 0x48L;
        String textClickFunValue;
        String textClickFunHintValue;
        Drawable textClickFunDrawableEnd;
        boolean textClickFunJavaLangObjectNull;
        if (textClickFunDirty != 0) {
            boolean textClickFunClickable;
            // A null textClickFun hides hintText and clears its text, hint and end drawable.
            if (textClickFun != null) {
                textClickFunValue = textClickFun.value();
                textClickFunHintValue = textClickFun.hintValue();
                textClickFunClickable = textClickFun.clickable();
            } else {
                textClickFunValue = null;
                textClickFunHintValue = null;
                textClickFunClickable = false;
            }
            if (textClickFunDirty != 0) {
                dirtyFlags |= textClickFunClickable ? 0x4000L : 0x2000L;
            }
            textClickFunJavaLangObjectNull = textClickFun != null;
            // When clickable, a right arrow goes at the end of hintText; otherwise no end drawable
            // is set.
            if (textClickFunClickable) {
                textClickFunDrawableEnd = AppCompatResources.getDrawable(this.hintText.getContext(), R.drawable.icon_right_arrow);
            } else {
                textClickFunDrawableEnd = null;
            }
        } else {
            textClickFunDrawableEnd = null;
            textClickFunValue = null;
            textClickFunHintValue = null;
            textClickFunJavaLangObjectNull = false;
        }
        long selectPicFunDirty = dirtyFlags & 0x50L;
        boolean selectPicFunJavaLangObjectNull;
        if (selectPicFunDirty != 0) {
            // Sets 0x10100 when selectPicFun is non-null, which enables both the range read
            // (0x100) and the has-pictures check (0x10000). A null selectPicFun sets 0x8080
            // instead, so neither is read and both picture widgets end up hidden.
            selectPicFunJavaLangObjectNull = selectPicFun != null;
            if (selectPicFunDirty != 0) {
                if (selectPicFunJavaLangObjectNull) {
                    dirtyFlags |= 0x10100L;
                } else {
                    dirtyFlags |= 0x8080L;
                }
            }
        } else {
            selectPicFunJavaLangObjectNull = false;
        }
        boolean switchFunJavaLangObjectNull;
        boolean switchFunIsChecked;
        boolean switchFunEnabled;
        // Without a switchFun the switch is hidden and unchecked. It is left enabled because the
        // missing disable() value defaults to false.
        if ((dirtyFlags & 0x60L) != 0) {
            boolean switchFunDisable;
            if (switchFun != null) {
                switchFunDisable = switchFun.disable();
                switchFunIsChecked = switchFun.isChecked();
            } else {
                switchFunDisable = false;
                switchFunIsChecked = false;
            }
            switchFunJavaLangObjectNull = switchFun != null;
            switchFunEnabled = !switchFunDisable;
        } else {
            switchFunIsChecked = false;
            switchFunEnabled = false;
            switchFunJavaLangObjectNull = false;
        }
        // upper bound of the required picture count
        int selectPicFunMaxPicCount;
        // This read is guarded by the derived 0x100 bit, not by 0x50, so it happens only when
        // selectPicFun was non-null in this pass.
        if ((dirtyFlags & 0x100L) != 0) {
            Range<Integer> selectPicFunRequirePicRange;
            if (selectPicFun != null) {
                selectPicFunRequirePicRange = selectPicFun.requirePicRange();
            } else {
                selectPicFunRequirePicRange = null;
            }
            // safeUnbox turns a missing range into 0.
            selectPicFunMaxPicCount = ViewDataBinding.safeUnbox(selectPicFunRequirePicRange != null ? selectPicFunRequirePicRange.getUpper() : null);
        } else {
            selectPicFunMaxPicCount = 0;
        }
        // This bit is set only on the non-popup path, so model.tips() is read only when the tips
        // icon is meant to sit inline after the name.
        long tipsDirty = dirtyFlags & 0x80000L;
        Drawable viewModelTipsDrawable;
        if (tipsDirty != 0) {
            boolean viewModelModelTipsJavaLangObjectNull = (viewModelModel != null ? viewModelModel.tips() : null) == null;
            if (tipsDirty != 0) {
                dirtyFlags |= viewModelModelTipsJavaLangObjectNull ? 0x400L : 0x200L;
            }
            // Non-null tips give the reminder icon and null tips give no icon. Either result
            // becomes the name's end drawable below.
            viewModelTipsDrawable = viewModelModelTipsJavaLangObjectNull ? null
                    : AppCompatResources.getDrawable(this.subtitleText.getContext(), R.drawable.uikit_icon_remind_lined);
        } else {
            viewModelTipsDrawable = null;
        }
        boolean selectPicFunHasPics;
        // Reached only when selectPicFun was non-null, because both bits come from the 0x10100 set
        // above.
        if ((dirtyFlags & 0x10100L) != 0) {
            List<String> selectPicFunPicPaths;
            if (selectPicFun != null) {
                selectPicFunPicPaths = selectPicFun.picPaths();
            } else {
                selectPicFunPicPaths = null;
            }
            // The file list is shown only when at least one picture path exists; a null list
            // counts as empty.
            selectPicFunHasPics = (dirtyFlags & 0x10000L) != 0 && selectPicFunPicPaths != null && selectPicFunPicPaths.size() > 0;
            // the add button stays only while fewer pictures than the upper bound are chosen
            if ((dirtyFlags & 0x100L) == 0 || selectPicFunMaxPicCount <= (selectPicFunPicPaths != null ? selectPicFunPicPaths.size() : 0)) {
                // Example: an upper bound of 3 with 2 paths keeps the add icon. With 3 paths, 3 <=
                // 3 hides it. A null range gives 0, which hides it even when there are no
                // pictures.
                selectPicFunShowPicAdd = false;
            }
        } else {
            selectPicFunShowPicAdd = false;
            selectPicFunHasPics = false;
        }
        long selectPicFunApplyDirty = dirtyFlags & 0x50L;
        boolean picAddVisible;
        boolean fileListVisible;
        if (selectPicFunApplyDirty != 0) {
            // A null selectPicFun forces both the add icon and the file list off, whatever the
            // values computed above.
            picAddVisible = selectPicFunJavaLangObjectNull ? selectPicFunShowPicAdd : false;
            fileListVisible = selectPicFunJavaLangObjectNull ? selectPicFunHasPics : false;
        } else {
            fileListVisible = false;
            picAddVisible = false;
        }
        long viewModelApplyDirty = dirtyFlags & 0x41L;
        if (viewModelApplyDirty != 0) {
            // The popup case always shows the reminder icon after the name, even when tips are
            // null. The inline case shows it only when tips exist.
            if (viewModelModelShowTipsAsPopupWindow) {
                viewModelNameDrawableEnd = AppCompatResources.getDrawable(this.subtitleText.getContext(), R.drawable.uikit_icon_remind_lined);
            } else {
                viewModelNameDrawableEnd = viewModelTipsDrawable;
            }
        }
        if (selectPicFunApplyDirty != 0) {
            AppBindingAdapter.bindVisibleOrGone(this.iconImage, picAddVisible);
            AppBindingAdapter.bindVisibleOrGone(this.fileList, fileListVisible);
        }
        if (viewModelApplyDirty != 0) {
            // Paints the row background white with the computed top and bottom corner radii. The
            // remaining style arguments are zero or null.
            AppBindingAdapter.bindDrawableStyle(this.rootLayout, ViewDataBinding.getColorFromResource(this.rootLayout, R.color.white), null,
                    0.0F, viewModelTopRadius, viewModelTopRadius, viewModelBottomRadius, viewModelBottomRadius, 0, null, 0.0F);
            // Description fills titleText, name fills subtitleText, title fills labelText and
            // bottomDescription fills valueText, so keep these pairings together when editing.
            TextViewBindingAdapter.setText(this.titleText, viewModelModelDescription);
            AppBindingAdapter.bindVisibleOrGone(this.divider, viewModelDividerTypeSPACEBIG);
            AppBindingAdapter.bindVisibleOrGone(this.arrowIcon, viewModelDividerTypeINNER);
            // An icon of 0 is still passed here, but the next line hides the view in that case.
            this.statusIcon.setImageResource(viewModelModelIcon);
            AppBindingAdapter.bindVisibleOrGone(this.statusIcon, viewModelModelHasIcon);
            TextViewBindingAdapter.setTextSize(this.subtitleText, viewModelNameTextSize);
            AppBindingAdapter.bindVisibleOrGone(this.subtitleText, viewModelModelHasName);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelModelName);
            TextViewBindingAdapter.setDrawableEnd(this.subtitleText, viewModelNameDrawableEnd);
            AppBindingAdapter.bindVisibleOrGone(this.progressBar, viewModelModelShowLoading);
            TextViewBindingAdapter.setText(this.labelText, viewModelModelTitle);
            AppBindingAdapter.bindVisibleOrGone(this.labelText, viewModelModelHasTitle);
            TextViewBindingAdapter.setText(this.valueText, viewModelModelBottomDescription);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            AppBindingAdapter.bindVisibleOrGone(this.choiceList, choiceFunJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.switchView.setEnabled(switchFunEnabled);
            // The enabled state and checked value come straight from switchFun. No change listener
            // is attached in this class, so a toggle is not written back here.
            CompoundButtonBindingAdapter.setChecked(this.switchView, switchFunIsChecked);
            AppBindingAdapter.bindVisibleOrGone(this.switchView, switchFunJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // A non-editable input stays visible but disabled, still showing inputFun's hint and
            // value.
            this.inputEdit.setEnabled(inputFunEditable);
            AppBindingAdapter.bindVisibleOrGone(this.inputEdit, inputFunJavaLangObjectNull);
            this.inputEdit.setHint(inputFunHintValue);
            TextViewBindingAdapter.setText(this.inputEdit, inputFunValue);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            AppBindingAdapter.bindVisibleOrGone(this.hintText, textClickFunJavaLangObjectNull);
            this.hintText.setHint(textClickFunHintValue);
            TextViewBindingAdapter.setText(this.hintText, textClickFunValue);
            TextViewBindingAdapter.setDrawableEnd(this.hintText, textClickFunDrawableEnd);
        }
    }
}
