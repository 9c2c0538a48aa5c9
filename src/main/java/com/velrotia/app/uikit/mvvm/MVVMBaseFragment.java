/*
 * Fragment base that owns a ViewModel of the subclass's VM type and sets it up in onViewCreated.
 * initViewModel gets the ViewModel from ViewModelProvider with this fragment as the default owner,
 * then initObserver lets the subclass observe it. Because the fragment's store outlives its view,
 * each new view reuses the same instance. createViewModel also accepts another owner, such as the
 * host Activity, so a ViewModel can be shared; the lifecycle is injected only when the owner is
 * this fragment. showPopupMenu anchors a translucent single-choice text list to a view.
 */
package com.velrotia.app.uikit.mvvm;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.uikit.base.DataBindingBaseView;
import com.velrotia.app.uikit.bean.IMVVMBaseView;

import java.util.List;
import java.util.Objects;

import app.monitor.model.SingleChoicePopup;

/**
 * BaseFragment 内置 BaseViewModel
 * onViewCreated时初始化ViewModel并注册观察者
 */
public abstract class MVVMBaseFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends
        DataBindingBaseView<DB> implements IMVVMBaseView<VM> {
    /**
     * 当前界面的ViewModel
     */
    public VM mViewModel;

    /**
     * 以自身为宿主创建ViewModel
     *
     * @param viewModelClass VM的类
     * @return VM
     */
    @Override
    public <T extends BaseViewModel> T createViewModel(@NonNull Class<T> viewModelClass) {
        return createViewModel(viewModelClass, this);
    }

    /**
     * 通过ViewModelProvider获取ViewModel，宿主为自身时注入lifecycle
     *
     * @param viewModelClass 生成的VM
     * @param owner          viewModelStore的宿主
     * @param <T>            VM
     * @return VM
     */
    @Override
    public <T extends BaseViewModel> T createViewModel(@NonNull Class<T> viewModelClass,
            @NonNull ViewModelStoreOwner owner) {
        // Returns the cached instance for this class if the owner's store already holds one, so
        // calling this again after a view is recreated gives the same ViewModel.
        T vm = new ViewModelProvider(owner).get(viewModelClass);
        // Injects the fragment's own lifecycle, not the view's lifecycle, and only when this
        // fragment is the store owner.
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
     * 使用默认通用泛型初始化ViewModel
     */
    @Override
    public void initViewModel() {
        // requireNonNull throws NullPointerException at once if a subclass supplies no VM class or
        // owner.
        mViewModel = createViewModel(Objects.requireNonNull(getDefaultVMClass()),
                Objects.requireNonNull(getDefaultVmOwner()));
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every onViewCreated, so it reassigns the same ViewModel each time the view is
        // recreated; initObserver runs after it so the ViewModel already exists.
        initViewModel();
        initObserver();
    }

    /**
     * 展示弹出菜单
     * 设置弹出菜单透明度
     *
     * @param view              view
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
        singlePopup
                .setSelectionListener(selectionListener)
                .updateTextData(popupItems)
                .setPopupAlpha(0.7f);
        // The horizontal offset is minus the anchor's end padding; for example, 24 px of end
        // padding gives an x offset of -24.
        SingleChoicePopup.PopupHelper.showDropDownAligned(singlePopup, view, -view.getPaddingEnd(), 0);
    }
}
