/*
 * Base fragment that builds its view, optionally wrapped in a shared toolbar layout, and relays
 * lifecycle events to delegates registered with FragmentDelegateManager. onCreateView reads theme
 * values from a BaseActivity host and resolves the app id. initContentView then either inflates
 * getLayoutId() directly or, when getToolBarInfo() returns a model, applies argument flags to it
 * and nests the content inside BaseMainLayoutBinding. onViewCreated runs initView, initData and
 * registerListener in that order. Loading goes through a LoadingDelegate when one exists,
 * otherwise through a LoadingDialogFragment on the child fragment manager.
 */
package com.velrotia.app.uikit.base;

import delegate.FragmentDelegateManager;
import delegate.FragmentListener;
import delegate.LoadingDelegate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.connect.ServiceFacade;
import app.log.AppLogger;
import app.monitor.model.LoadingDialogFragment;
import app.monitor.model.ToolbarViewModel;
import app.startup.ConnParamMapper;
import app.startup.ConnParamSummaryMapper;
import app.startup.OptionalBundleUtil;
import app.uikit.databinding.BaseMainLayoutBinding;
import app.upgrade3.FragmentVisibilityFunction;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.StatusBarUtil;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.bean.IBaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

/**
 * Fragment基类，提供标题栏、加载框和代理回调
 */
public abstract class BaseFragment extends Fragment implements IBaseFragment {
    private static final String TAG = "BaseFragment";
    /**
     * 当前Activity
     */
    protected Activity mActivity;
    /**
     * 根View
     */
    protected View mRootView;

    /**
     * 显示dialog loading
     */
    protected LoadingDialogFragment mLoadingFragment;

    /**
     * Set only by initTitleBar, so it stays null for fragments without a toolbar model;
     * getToolbarHeight and the toolbar menu methods check for that.
     */
    protected BaseMainLayoutBinding mBaseDataBinding;
    /**
     * Created in onCreate, so it is null before then; getOnHiddenListenerList hands out this same
     * list for callers to add to.
     */
    private List<HiddenChangeListener> onHiddenListenerList;

    /**
     * 是否初始化了布局 正确的设置初始数据
     */
    protected boolean initView;
    /**
     * Both theme values are copied from the host in onCreateView and keep their defaults, false
     * and 0, when the host is not a BaseActivity.
     */
    private boolean mThemeUx2; // 页面主题是否是ux2
    private int mThemeVersionCode;
    /**
     * Re-resolved through getAppId on each onCreateView.
     */
    protected String mAppId;

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both give false.
     */
    public static boolean isViewVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    public static View getToolbarRootView(BaseMainLayoutBinding viewBinding) {
        return viewBinding.contentView.getRoot();
    }

    @Nullable
    @Override
    public Bundle getResult() {
        return null;
    }

    /**
     * The default null means no toolbar: initContentView then inflates the layout straight against
     * the container.
     */
    @Nullable
    @Override
    public ToolbarViewModel getToolBarInfo() {
        return null;
    }

    /**
     * 初始化内容区域的widget
     *
     * @param view      内容view
     * @param container container
     * @return 内容区域的view
     */
    public View initTitleBar(ToolbarViewModel toolbarViewModel, View view, ViewGroup container) {
        // The base layout is inflated without attaching, the toolbar model is bound, and the
        // content view is added inside contentFrame; the returned root becomes the fragment's
        // view. Each call replaces mBaseDataBinding.
        LayoutInflater layoutInflater = getLayoutInflater();
        mBaseDataBinding = BaseMainLayoutBinding.inflate(layoutInflater, container, false);
        mBaseDataBinding.contentView.setModel(toolbarViewModel);
        mBaseDataBinding.contentFrame.addView(view);
        return mBaseDataBinding.getRoot();
    }

    /**
     * 从ToolBarInfo中获取数据初始化ToolBarAppletInfo
     *
     * @param toolbarViewModel toolbar info
     * @param bundle           传递过来的Bundle
     */
    private void initToolBarAppletInfo(ToolbarViewModel toolbarViewModel, Bundle bundle) {
        // Only keys present in the bundle change the model, so absent keys leave its existing
        // settings.
        if (bundle == null || toolbarViewModel == null) {
            return;
        }
        if (bundle.containsKey("toolBarEnableAppletLeft")) {
            toolbarViewModel.setLeftTitleShown(
                    bundle.getBoolean("toolBarEnableAppletLeft"));
        }
        if (bundle.containsKey("toolBarAppletLeftActivityUrl")) {
            // The URL is read from the bundle when clicked, not when the listener is set; the
            // flags reuse an existing instance of the target, clearing activities above it.
            toolbarViewModel.setLeftTitleClickListener(v -> {
                RouterUtils.startActivity(
                        bundle.getString("toolBarAppletLeftActivityUrl"),
                        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            });
        }
    }

    /**
     * initToolBarData
     *
     * @param toolbarViewModel: ToolbarViewModel
     * @param bundle:           bundle
     */
    private void initToolBarData(ToolbarViewModel toolbarViewModel, Bundle bundle) {
        // Maps argument flags onto the model: need_show_tool_bar to setVisible,
        // need_tool_bar_right to setShadowVisible, need_tool_bar_back to setEnabled; missing keys
        // are skipped, then the applet keys are applied.
        if (toolbarViewModel == null || bundle == null) {
            return;
        }
        if (bundle.containsKey("need_show_tool_bar")) {
            toolbarViewModel.setVisible(bundle.getBoolean("need_show_tool_bar"));
        }
        if (bundle.containsKey("need_tool_bar_right")) {
            toolbarViewModel.setShadowVisible(bundle.getBoolean("need_tool_bar_right"));
        }
        if (bundle.containsKey("need_tool_bar_back")) {
            toolbarViewModel.setEnabled(bundle.getBoolean("need_tool_bar_back"));
        }
        initToolBarAppletInfo(toolbarViewModel, bundle);
    }

    /**
     * match @link getToolBarInfo()
     *
     * @return toolbar height
     */
    public final int getToolbarHeight() {
        // Returns 0 when there is no toolbar layout, when its root is not VISIBLE, or before
        // layout has measured it; a visible toolbar laid out at 168 px gives 168.
        return Optional.ofNullable(mBaseDataBinding)
                .map(viewBinding -> viewBinding.contentView.getRoot())
                .filter(BaseFragment::isViewVisible)
                .map(View::getHeight)
                .orElse(0);
    }

    @Override
    public View initContentView(@NonNull LayoutInflater inflater, ViewGroup container) {
        ToolbarViewModel toolbarViewModel = getToolBarInfo();
        // A null model chooses the plain layout inflated against the container; otherwise the
        // content is inflated with no parent and wrapped in the toolbar layout.
        if (toolbarViewModel == null) {
            return getContentView(inflater, container);
        }
        View view = getContentView();
        // Argument flags are applied to the model before initTitleBar binds it.
        initToolBarData(toolbarViewModel, getArguments());
        return initTitleBar(toolbarViewModel, view, container);
    }

    /**
     * 不带标题Bar的Fragment继承这个方法加载自己的layout
     *
     * @param inflater  布局加载器
     * @param container 父容器
     * @return View 加载完成的View
     */
    public View getContentView(@NonNull LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    /**
     * 查询app id
     *
     * @return app id
     */
    public String getAppId() {
        // The appId argument wins, with null arguments treated as an empty bundle. When
        // Kits.isEmptySting rejects that value, the id comes from the connector through
        // ConnParamMapper and ConnParamSummaryMapper, or "" when any step yields null.
        String appId = OptionalBundleUtil.orElseEmptyBundle(
                        Optional.ofNullable(this.getArguments())).getString(
                "appId");
        return Kits.isEmptySting(appId) ? (String) Optional.ofNullable(ServiceFacade.getConnector()).map(
                new ConnParamMapper()).map(new ConnParamSummaryMapper()).orElse("") : appId;
    }

    /**
     * 使用Fragment自身的LayoutInflater加载布局
     *
     * @return View
     */
    public View getContentView() {
        // Inflated with a null parent, so the layout root's own layout parameters are not resolved
        // against a parent before it is added to contentFrame.
        return getLayoutInflater().inflate(getLayoutId(), null);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // initView runs before the initView flag is set and before initData, so initData can rely
        // on views being ready; delegates hear about the view last.
        super.onViewCreated(view, savedInstanceState);
        initView();
        initView = true;
        initData(savedInstanceState);
        registerListener();

        // 通知代理视图已创建
        callToDelegate(listener -> listener.onViewCreated(view));
    }

    /**
     * initView
     */
    @Override
    public void initView() {
    }

    public void showLoading() {
        // A registered LoadingDelegate takes over; otherwise one LoadingDialogFragment is created
        // lazily and reused, and showDialogFragment ignores the call while it is already added, so
        // repeated calls do not stack dialogs.
        LoadingDelegate delegate = getLoadingDelegate();
        if (delegate != null) {
            delegate.showLoading();
        } else {
            if (mLoadingFragment == null) {
                mLoadingFragment = new LoadingDialogFragment();
            }
            showDialogFragment(mLoadingFragment, "loading");
        }
    }

    public void dismissLoading() {
        LoadingDelegate delegate = getLoadingDelegate();
        if (delegate != null) {
            delegate.dismissLoading();
        } else if (mLoadingFragment != null && mLoadingFragment.getFragmentManager() != null) {
            mLoadingFragment.dismissAllowingStateLoss();
        }
    }

    public void showLoading(String message) {
        LoadingDelegate delegate = getLoadingDelegate();
        if (delegate != null) {
            // With a delegate, the message is only shown as a toast, not as a loading indicator.
            delegate.showToast(message);
        } else {
            if (mLoadingFragment == null) {
                mLoadingFragment = new LoadingDialogFragment();
            }
            mLoadingFragment.setMessage(message);
            showDialogFragment(mLoadingFragment, "loading");
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void registerListener() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callToDelegate(FragmentListener::onCreate);
        onHiddenListenerList = new ArrayList<>();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mActivity is captured here and cleared in onDestroyView, so it is null outside the
        // view's lifetime.
        mActivity = getActivity();
        if (mActivity instanceof BaseActivity) {
            mThemeVersionCode = ((BaseActivity) mActivity).getThemeVersionCode();
            mThemeUx2 = ((BaseActivity) mActivity).isThemeUx2();
        }
        mAppId = getAppId();
        mRootView = initContentView(inflater, container);
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        callToDelegate(FragmentListener::onResume);
    }

    @Override
    public void onStart() {
        super.onStart();
        callToDelegate(FragmentListener::onStart);
    }

    @Override
    public void onStop() {
        super.onStop();
        callToDelegate(FragmentListener::onStop);
    }

    @Override
    public void onPause() {
        super.onPause();
        callToDelegate(FragmentListener::onPause);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mActivity = null;
        // getActivity is read again because mActivity was just cleared; the loading dialog is
        // dismissed only while the activity and its fragment manager are not destroyed.
        FragmentActivity activity = getActivity();
        if (mLoadingFragment != null && activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (!activity.isDestroyed() && !fragmentManager.isDestroyed()) {
                mLoadingFragment.dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        callToDelegate(FragmentListener::onDestroy);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Delegates are notified first, then registered listeners in insertion order; null entries
        // are skipped and an empty list does nothing.
        callToDelegate(listener -> listener.onHiddenChanged(hidden));
        if (!Kits.isEmpty(onHiddenListenerList)) {
            for (HiddenChangeListener listener : onHiddenListenerList) {
                if (listener != null) {
                    listener.onHiddenChanged(hidden);
                }
            }
        }
    }

    @Override
    public void notifyRefresh(Bundle bundle) {
    }

    @Override
    public void showDialogFragment(DialogFragment dialogFragment, String name) {
        showDialogFragment(this, dialogFragment, name);
    }

    /**
     * show
     *
     * @param fragment       显示的fragment
     * @param dialogFragment dialog fragment
     * @param name           name
     */
    public static void showDialogFragment(Fragment fragment, DialogFragment dialogFragment, String name) {
        // Returns silently for an empty tag, for a null, visible or already added dialog, for a
        // destroyed child fragment manager, or when an existing fragment with the same tag passes
        // FragmentVisibilityFunction. showNow commits at once, so a second call right after sees
        // the dialog as added.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        if (dialogFragment == null || dialogFragment.isVisible() || dialogFragment.isAdded()) {
            return;
        }
        FragmentManager fragmentManager = fragment.getChildFragmentManager();
        if (fragmentManager.isDestroyed()) {
            return;
        }
        if ((Boolean) Optional.ofNullable(fragmentManager.findFragmentByTag(name))
                .map(new FragmentVisibilityFunction())
                .orElse(Boolean.FALSE)) {
            return;
        }
        dialogFragment.showNow(fragment.getChildFragmentManager(), name);
    }

    @Override
    public void dismissDialogFragment(String name) {
        // Only a visible DialogFragment under that tag is dismissed; a hidden or missing one, or
        // another fragment type, is left alone.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        FragmentManager childFragmentManager = getChildFragmentManager();
        if (childFragmentManager.isDestroyed()) {
            return;
        }
        Fragment fragment = childFragmentManager.findFragmentByTag(name);
        if (fragment instanceof DialogFragment && fragment.isVisible()) {
            ((DialogFragment) fragment).dismiss();
        }
    }

    /**
     * 获取Loading的delegate
     *
     * @return LoadingDelegate
     */
    private LoadingDelegate getLoadingDelegate() {
        // Null when no LoadingDelegate is registered for this fragment.
        return FragmentDelegateManager.getInstance().findDelegate(this, LoadingDelegate.class).orElse(null);
    }

    /**
     * 回调至Fragment的所有代理
     *
     * @param consumer consumer
     */
    private void callToDelegate(Consumer<FragmentListener> consumer) {
        // Runs the consumer on each delegate registered for this fragment; with none registered
        // nothing happens.
        FragmentDelegateManager.getInstance()
                .getDelegates(this)
                .forEach(consumer);
    }

    /**
     * 设置雪花灰色的背景样式
     */
    public void initSnowyGreyBgStyle() {
        // 仅在charge_one类型的应用下生效
        if (!ServiceFacade.isConnectType("charge_one")) {
            AppLogger.info(TAG, "initAntoHillBgStyle , current app type not change_one");
            return;
        }
        if (getActivity() == null) {
            AppLogger.info(TAG, "initAntoHillBgStyle , getActivity is empty");
            return;
        }
        // Lets the layout extend under the status bar, then pads the content view's top by the
        // status bar height so content starts below it. The padding is set, not added, so repeated
        // calls do not grow it; nothing happens unless the connect type is charge_one and an
        // activity is attached.
        StatusBarUtil.setStatusBarAndLayoutIntrusion(getActivity(), true, true);
        StatusBarUtil.getViewContent(getActivity()).ifPresent(contentView -> {
            contentView.setPadding(contentView.getPaddingLeft(), StatusBarUtil.getStatusBarHeight(getActivity()),
                    contentView.getPaddingRight(), contentView.getPaddingBottom());
            contentView.setBackgroundResource(R.color.theme_default_color_app_background);
        });
    }

    public boolean isThemeUx2() {
        return this.mThemeUx2;
    }

    public int getThemeVersionCode() {
        return this.mThemeVersionCode;
    }

    public List<HiddenChangeListener> getOnHiddenListenerList() {
        return onHiddenListenerList;
    }

    @Override
    public boolean toolBarMenuItemAdded(int i) {
        // The argument is a menu item id; the result is false when no toolbar layout was built.
        if (mBaseDataBinding == null) {
            AppLogger.error(TAG, "toolBarMenuItemAdded mBaseDataBinding is null");
            return false;
        }
        return mBaseDataBinding.contentView.toolbar.getMenu().findItem(i) != null;
    }

    @Override
    public void removeToolBarMenuItem(int i) {
        if (mBaseDataBinding == null) {
            AppLogger.error(TAG, "toolBarMenuItemAdded mBaseDataBinding is null");
            return;
        }
        mBaseDataBinding.contentView.toolbar.getMenu().removeItem(i);
    }

    /**
     * fragment显示和隐藏监听
     */
    public interface HiddenChangeListener {
        /**
         * 显示或隐藏状态变化
         *
         * @param isHidden 显示或隐藏
         */
        void onHiddenChanged(boolean isHidden);
    }
}
