package com.velrotia.app.uikit.views.rescard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.velrotia.app.uikit.base.BaseActivity;
import com.velrotia.app.uikit.base.BaseFragment;
import com.velrotia.app.uikit.mvvm.BaseViewModel;

import app.site.binding.SignalBinding;
import app.site.binding.SignalRequest;

/**
 * 设备卡片基类
 *
 */
public abstract class BaseResCardView<DB extends ViewDataBinding> extends FrameLayout implements LifecycleOwner {
    /**
     * lifecycle registry
     */
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    /**
     * BaseActivity 类型持有者.
     */
    public BaseActivity activityOwner;

    /**
     * BaseFragment 类型持有者.
     */
    public BaseFragment fragmentOwner;

    /**
     * Assigned in the constructor, so it is already set when onCardCreated runs.
     */
    public DB binding;

    /**
     * constructs.
     */
    public BaseResCardView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * constructs.
     */
    public BaseResCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * constructs.
     */
    public BaseResCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * constructs.
     */
    public BaseResCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // Runs inside the base constructor, before subclass field initializers. getLayoutId and
        // onCardCreated in subclasses must not rely on the subclass's own fields.
        initBinding();
    }

    public abstract int getLayoutId();

    /**
     * bind 数据到卡片
     *
     * @param request request.
     */
    public abstract void bindCardData(SignalRequest request);

    /**
     * acquire viewModel by ViewModelProvider
     *
     * @param viewModelClz viewModel
     * @param viewModelStoreOwner as ViewModelProvider's param1
     * @return T extend about BaseViewModel
     */
    private <T extends BaseViewModel> T createViewModel(@NonNull Class<T> viewModelClz,
        @NonNull ViewModelStoreOwner viewModelStoreOwner) {
        return new ViewModelProvider(viewModelStoreOwner).get(viewModelClz);
    }

    /**
     * Initialize dataBinding
     *
     */
    private void initBinding() {
        // 通过layoutId获取binding对象，并将当前view作为container.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(), this, true);
        // Replaces any layout params from XML: the width always matches the parent and the height
        // wraps the content.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        // 通知Card实现类, 当前Card已准备就绪.
        onCardCreated();
    }

    /**
     * 从 activityOwner 获取 ViewModel
     *
     * @param activityViewModelClz ExtendsBaseViewModel.
     * @return the modelInstance
     */
    public <T extends BaseViewModel> T getActivityViewModel(@NonNull Class<T> activityViewModelClz) {
        // The owner must be set first, because ViewModelProvider rejects a null owner. The
        // instance is scoped to the activity, so every card asking for the same class gets the
        // same ViewModel.
        return createViewModel(activityViewModelClz, getActivityOwner());
    }

    /**
     * 获取 BaseActivity, 在{@link #onActivityAttached()}之后, 一定不为null
     *
     * @return activityOwner
     */
    public BaseActivity getActivityOwner() {
        return activityOwner;
    }

    /**
     * 从 fragmentOwner 获取 ViewModel
     *
     * @param fragmentViewModelClz ExtendsBaseViewModel.
     * @return the modelInstance
     */
    public <T extends BaseViewModel> T getFragmentViewModel(@NonNull Class<T> fragmentViewModelClz) {
        // Same as getActivityViewModel, but scoped to the fragment. Call it only after
        // setFragmentOwner with a non-null value.
        return createViewModel(fragmentViewModelClz, getFragmentOwner());
    }

    /**
     * 获取 BaseFragment, 在{@link #onFragmentAttached()}之后, 一定不为null
     *
     * @return fragmentOwner
     */
    public BaseFragment getFragmentOwner() {
        return fragmentOwner;
    }

    /**
     * 实现{@link LifecycleOwner} method.
     *
     * @return the lifecycle owner
     */
    @Override
    @NonNull
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    /**
     * 获取当前卡片注册的卡片id
     *
     * @return register cardId
     */
    public String getRegisterCardId() {
        // Returns "" when the tag is absent or not a String.
        return getTag() != null && getTag() instanceof String ? (String) getTag() : "";
    }

    /**
     * 分发触发事件
     *
     * @param signalBinding binding具体映射信息
     * @param request request
     * @return request state
     */
    public String dispatchCardEvent(SignalBinding signalBinding, SignalRequest request) {
        // State must be non-null, because a switch on a null String throws NullPointerException.
        // "2" binds data, while "0", "1" and "3" all go to onCardUpdate. Any other value is
        // ignored.
        String state = request.getState();
        switch (state) {
            case "2":
                bindCardData(request);
                break;
            case "0":
                onCardUpdate(request);
                break;
            case "1":
                onCardUpdate(request);
                break;
            case "3":
                onCardUpdate(request);
                break;
            default:
                break;
        }
        // Completed is set for every state, including unknown ones, so callers waiting on it are
        // always released.
        request.getCompleted().set(true);
        return state;
    }

    /**
     * 将当前的卡片实例状态设置为{@link Lifecycle.State#STARTED} & {@link Lifecycle.State#RESUMED}
     * 在窗口可见时调用
     */
    public void resumeCard() {
        // START has to come before RESUME so the registry ends in RESUMED. Swapping them would
        // leave it in STARTED.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    /**
     * 将当前的卡片实例状态设置为{@link Lifecycle.State#STARTED} & {@link Lifecycle.State#CREATED}
     * 在窗口不可见时调用
     */
    public void pauseCard() {
        // PAUSE followed by STOP steps down from RESUMED to CREATED.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    /**
     * 卡片初始化完成回调, 此时{@link BaseResCardView#getActivityOwner()}及{@link BaseResCardView#getFragmentOwner()}尚未设置
     *
     * @see BaseResCardView#onActivityAttached() 当activity设置之后的回调
     * @see #onFragmentAttached() 当fragment设置之后的回调
     */
    public void onCardCreated() {
    }

    /**
     * Activity设置完成
     *
     */
    public void onActivityAttached() {
    }

    /**
     * Fragment设置完成.
     *
     */
    public void onFragmentAttached() {
    }

    /**
     * 卡片状态更新回调.
     *
     * @param request request.
     */
    public void onCardUpdate(SignalRequest request) {
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attaching resets the state to CREATED. Visibility changes then move it to RESUMED or
        // back to CREATED.
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching steps down to CREATED, so LiveData observers bound to this card as owner stay
        // registered but inactive until the card is attached again.
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Any visibility other than these three constants changes nothing.
        if (visibility == View.VISIBLE) {
            resumeCard();
        } else if (visibility == View.GONE || visibility == View.INVISIBLE) {
            pauseCard();
        }
    }

    /**
     * 设置 ActivityOwner
     *
     * @param activityOwner activityOwner.
     */
    public void setActivityOwner(BaseActivity activityOwner) {
        this.activityOwner = activityOwner;
        // The callback fires only for a non-null owner. Each new owner fires it again; clearing
        // the owner with null fires nothing.
        if (activityOwner != null) {
            onActivityAttached();
        }
    }

    /**
     * 设置 FragmentOwner
     *
     * @param fragmentOwner fragmentOwner.
     */
    public void setFragmentOwner(BaseFragment fragmentOwner) {
        this.fragmentOwner = fragmentOwner;
        if (fragmentOwner != null) {
            onFragmentAttached();
        }
    }
}
