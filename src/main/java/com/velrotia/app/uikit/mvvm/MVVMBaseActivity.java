/*
 * Activity base that owns a ViewModel of the subclass's VM type and wires it up in onCreate. After
 * the parent's onCreate, initViewModel gets the ViewModel from ViewModelProvider with this
 * Activity as the default owner, then initObserver lets the subclass subscribe to it.
 * createViewModel also accepts another ViewModelStoreOwner so a ViewModel can be shared, but the
 * lifecycle is injected only when the owner is this Activity. showPopupMenu anchors a translucent
 * single-choice text list to a view.
 */
package com.velrotia.app.uikit.mvvm;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.uikit.base.BaseDataBindingActivity;
import com.velrotia.app.uikit.bean.IMVVMBaseView;

import java.util.List;
import java.util.Objects;

import app.monitor.model.SingleChoicePopup;

/**
 * BaseActivity,
 * 内部持有mViewModel
 *
 * @param <VM> BaseViewModel
 * @param <DB> ViewDataBinding
 */
public abstract class MVVMBaseActivity<VM extends BaseViewModel, DB extends ViewDataBinding> extends
        BaseDataBindingActivity<DB> implements IMVVMBaseView<VM> {
    private static final String TAG = "MVVMBaseActivity";
    protected VM mViewModel;

    @Override
    public <T extends BaseViewModel> T createViewModel(@NonNull Class<T> viewModelClass) {
        return createViewModel(viewModelClass, this);
    }

    /**
     * 通过ViewModelProvider获取ViewModel，宿主为自身时注入lifecycle
     *
     * @param viewModelClass 生成的VM
     * @param owner          viewModelStore的宿主
     * @param <T>            BaseViewModel
     * @return VM
     */
    @Override
    public <T extends BaseViewModel> T createViewModel(@NonNull Class<T> viewModelClass,
            @NonNull ViewModelStoreOwner owner) {
        // ViewModelProvider returns the instance already in the owner's store for this class if
        // one exists. After a rotation the same ViewModel comes back, and injectLifecycle points
        // it at the new Activity's lifecycle.
        T vm = new ViewModelProvider(owner).get(viewModelClass);
        // A ViewModel taken from another owner keeps whatever lifecycle that owner gave it.
        if (owner == this) {
            vm.injectLifecycle(getLifecycle());
        }
        return vm;
    }

    /**
     * 获取View携带的默认ViewStoreOwner
     *
     * @return ViewModelStoreOwner 默认ViewStoreOwner
     */
    @Override
    public ViewModelStoreOwner getDefaultVmOwner() {
        return this;
    }

    /**
     * 使用默认generic初始化重要属性
     */
    @Override
    public void initViewModel() {
        // requireNonNull throws NullPointerException at once if a subclass supplies no VM class or
        // owner.
        mViewModel = createViewModel(Objects.requireNonNull(getDefaultVMClass()),
                Objects.requireNonNull(getDefaultVmOwner()));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ViewModel must exist before initObserver subscribes to it. Subclasses that override
        // onCreate run their own setup only after both calls.
        initViewModel();
        initObserver();
    }

    /**
     * 展示弹出菜单
     * 设置弹出菜单透明度
     *
     * @param view              锚点view
     * @param popupItems        弹出选项数据
     * @param selectionListener 点击事件
     */
    public void showPopupMenu(View view, List<String> popupItems,
            SingleChoicePopup.SelectionListener<String> selectionListener) {
        // With no anchor, or with no items as judged by Kits.isEmpty, no popup is shown.
        if (view == null || Kits.isEmpty(popupItems)) {
            return;
        }
        SingleChoicePopup<String> singlePopup =
                SingleChoicePopup.PopupHelper.createTextPopup(view.getContext());
        singlePopup.setSelectionListener(selectionListener)
                .updateTextData(popupItems).setPopupAlpha(0.7f);
        // The horizontal offset is minus the anchor's end padding; for example, 16 px of end
        // padding gives an x offset of -16.
        SingleChoicePopup.PopupHelper.showDropDownAligned(singlePopup, view, -view.getPaddingEnd(), 0);
    }
}
