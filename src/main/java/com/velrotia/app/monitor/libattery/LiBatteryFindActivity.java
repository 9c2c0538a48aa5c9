/*
 * Runs a device search screen. Starting shows an animated searching label, zeroes the progress
 * shown through the binding and asks DevFindViewModel to search; progress updates from the view
 * model stop the search once the finished count equals the total. Buttons routed through an
 * AntiJitterHelper stop the search, restart it, or stop it and open the main screen. Back asks for
 * confirmation, then sets the "wifi_state" and "login" provider flags back to false and calls
 * UserApi asynchronously. initView, initData and initObserver must run in that order, because each
 * uses fields that the one before it sets.
 */
package com.velrotia.app.monitor.libattery;

import io.reactivex.rxjava3.core.Observable;
import app.battery.FloatStringEvaluator;
import app.battery.FindActivityMapper;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.base.util.DeviceUtils;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.monitor.R;
import com.velrotia.app.platform.common.ProgressInfo;
import com.velrotia.app.platform.usermanager.bean.UserParam;
import com.velrotia.app.uikit.helper.AntiJitterHelper;
import com.velrotia.app.uikit.mvvm.MVVMBaseActivity;
import com.velrotia.app.uikit.views.CommonDialog2;

import app.startup.DefaultObserverSubscriber;
import app.monitor.databinding.ActivityLiBatteryFindBinding;
import app.log.AppLogger;
import app.connect.ServiceFacade;
import app.monitor.model.ToolbarViewModel;
import app.usermanager.api.UserApi;
import app.functions.DevFindViewModel;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 扫描模组界面
 */
@Router(path = "/monitor/LiBatteryFindActivity")
public class LiBatteryFindActivity extends MVVMBaseActivity<DevFindViewModel, ViewDataBinding> {
    /**
     * 日志标签
     */
    public static final String TAG = "LiBatteryFindActivity";
    public ActivityLiBatteryFindBinding mBinding;
    public ValueAnimator mAnimator;
    /**
     * Becomes true once stopFind has run, which turns later stopFind calls into no-ops until the
     * restart button clears it.
     */
    public boolean mStopFlag;
    public TextView mSearchingText;
    public TextView mStopText;
    public TextView mRestartText;
    public TextView mFinishTv;
    public AntiJitterHelper<View> mAntiJitterHelper;

    /**
     * 拼接动画（自1个省略号开始拼接.到 ....）
     *
     * @param fraction   fraction
     * @param start      start
     * @param end        end
     * @return 对应视图的字符
     */
    public static String getAnimatedText(float fraction, String start, String end) {
        // Example: start "ab." (3 chars) and end "ab...." (6 chars) with fraction 0.5 give count
        // (int)(3*0.5)=1 and return "ab.."; fraction 1 returns all of end. The result is always a
        // prefix of end, so end should begin with start, and a fraction above 1 can push the index
        // past end's length and make substring throw.
        int count = (int) ((end.length() - start.length()) * fraction);
        return end.substring(0, start.length() + count);
    }

    @Override
    public Class<DevFindViewModel> getDefaultVMClass() {
        return DevFindViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_li_battery_find;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this)
                .setNavigationIconRes(R.drawable.uikit_black_back)
                .setTitleSequence(getString(R.string.monitor_find_devices))
                .setRoundBottom(true)
                .setBackgroundRes(R.drawable.shape_toolbar_bottom_radius_white)
                .setTitleColor(getColor(R.color.color_333))
                .setBackgroundColor(getColor(R.color.white));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // bindAntiJitterHelper writes to mBinding, which only initView assigns, so initView has to
        // run first; the helper follows the lifecycle and sends clicks to onButtonClick.
        bindAntiJitterHelper(mAntiJitterHelper = new AntiJitterHelper<>(getLifecycle(), true, this::onButtonClick));
        setupSearchAnimator();
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public void initObserver() {
        mViewModel.getProgress().observe(this, this::onProgressUpdated);
        // startFind reads mAnimator, which setupSearchAnimator creates in initData, so this step
        // has to come after initData.
        startFind();
    }

    @Override
    public void initView() {
        super.initView();
        // Both flags stay true while this screen is open; resetLoginStatus sets them back to false
        // on exit.
        ContProviderUtils.put("wifi_state", Boolean.TRUE);
        ContProviderUtils.put("login", Boolean.TRUE);
        // For any other binding type, mBinding stays null, and later calls such as
        // setSearchVisible dereference it.
        if (mDataBinding instanceof ActivityLiBatteryFindBinding) {
            mBinding = (ActivityLiBatteryFindBinding) mDataBinding;
        }
        mSearchingText = findViewById(R.id.searching);
        mStopText = findViewById(R.id.stop);
        mRestartText = findViewById(R.id.restart);
        mFinishTv = findViewById(R.id.finish_tv);
    }

    @Override
    public void initWindow() {
        super.initWindow();
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getStatusBarColor());
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public void onBackPressed() {
        CommonDialog2 dialog = createExitDialog();
        dialog.setConfirmListener(this::exitPage);
        showDialogFragment(dialog, "CommonDialog");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mAntiJitterHelper = null;
        // Cancelling ends the endless repeat set up in setupSearchAnimator, so the update listener
        // stops writing to mSearchingText once the activity is gone.
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
        }
    }

    public CommonDialog2 createExitDialog() {
        return new CommonDialog2(getString(R.string.uikit_exit_tip));
    }

    public final void exitPage() {
        resetLoginStatus();
        // Calls the superclass directly, because this class's onBackPressed would only show the
        // exit dialog again.
        super.onBackPressed();
    }

    /**
     * 重置wifi连接与登录状态
     */
    public void resetLoginStatus() {
        ContProviderUtils.put("wifi_state", Boolean.FALSE);
        ContProviderUtils.put("login", Boolean.FALSE);
        // The UserApi lookup and the FindActivityMapper step are subscribed on the io scheduler
        // and reported to the default observer, so this method returns without waiting for them.
        DefaultObserverSubscriber.subscribeDefaultObserver(ServiceFacade.getServiceAsync(UserApi.class)
                .flatMap(new FindActivityMapper())
                .subscribeOn(Schedulers.io()));
    }

    /**
     * Builds a UserParam carrying only the client id from DeviceUtils and returns the raw
     * Observable from userApi.logout.
     */
    public static Observable requestClientConfigUnchecked(UserApi userApi) {
        UserParam param = new UserParam();
        param.setAppClientId(DeviceUtils.getClientId());
        return userApi.logout(param);
    }

    /**
     * 设置加载相关控件的可见性
     *
     * @param visible 可见性
     */
    public void setSearchVisible(boolean visible) {
        // startFind passes false and stopFind passes true, so the binding's loading flag is true
        // while the search is stopped.
        mBinding.setLoading(visible);
    }

    /**
     * 绑定防抖动的点击事件
     */
    public void bindAntiJitterHelper(AntiJitterHelper<View> antiJitterHelper) {
        if (antiJitterHelper != null) {
            mBinding.setAntiJitterHelper(antiJitterHelper);
        }
    }

    /**
     * 更新界面显示
     *
     * @param progressInfo 搜索进度信息
     */
    public void updateProgress(ProgressInfo progressInfo) {
        if (progressInfo != null) {
            mBinding.setProgressInfo(progressInfo);
        }
    }

    /**
     * 重置扫描界面显示
     */
    public void resetProgress() {
        // Set directly on the binding rather than through the view model, so it does not trigger
        // onProgressUpdated.
        mBinding.setProgressInfo(new ProgressInfo(0, 0, 0));
    }

    public String appendOneDot(String it) {
        return it + ".";
    }

    public String appendFourDots(String it) {
        return it + "....";
    }

    /**
     * 设置搜索时文字动画
     */
    public final void setupSearchAnimator() {
        String searchingTxt = getSearchingText();
        mAnimator = ValueAnimator.ofObject(new FloatStringEvaluator(),
                appendOneDot(searchingTxt), appendFourDots(searchingTxt));
        mAnimator.addUpdateListener(this::onAnimationUpdate);
        // Each 1500 ms cycle goes from one trailing dot to four and restarts, repeating until
        // cancelled, because -1 is ValueAnimator.INFINITE.
        mAnimator.setDuration(1500L);
        mAnimator.setRepeatMode(ValueAnimator.RESTART);
        mAnimator.setRepeatCount(-1);
    }

    /**
     * 获取正在搜索文本
     *
     * @return 正在搜索文本
     */
    public String getSearchingText() {
        return getString(R.string.uikit_searching);
    }

    public int getStatusBarColor() {
        return getColor(android.R.color.white);
    }

    public final void startFind() {
        // The guard stops a restart from calling start on an animator that is already running.
        // mStopFlag is not cleared here; the restart branch of onButtonClick clears it first.
        if (!mAnimator.isRunning()) {
            mAnimator.start();
        }
        resetProgress();
        setSearchVisible(false);
        mViewModel.startFindDev();
    }

    public final void stopFind() {
        AppLogger.info(TAG, "stopFind mStopFlag: " + mStopFlag);
        // Repeated stops, such as progress finishing after the user already tapped stop, return
        // here without cancelling the animator or notifying the view model again.
        if (mStopFlag) {
            return;
        }
        mStopFlag = true;
        if (mAnimator.isRunning()) {
            mAnimator.cancel();
        }
        mViewModel.cancelFindDevProgress();
        setSearchVisible(true);
    }

    /**
     * 跳转首页
     */
    public void navigateToMain() {
        RouterUtils.startActivity(getMainActivityPath());
        finish();
    }

    public final void onButtonClick(View v) {
        if (v == mStopText) {
            stopFind();
        } else if (v == mRestartText) {
            // 重新扫描
            mStopFlag = false;
            startFind();
        } else if (v == mFinishTv) {
            // Stopping first cancels the view model's search before leaving; if the search is
            // already stopped, stopFind returns at once.
            stopFind();
            navigateToMain();
        }
    }

    public String getMainActivityPath() {
        return "/app/mainActivity";
    }

    public final void onProgressUpdated(ProgressInfo progressInfo) {
        updateProgress(progressInfo);
        // 找设备完成后，停止查找
        if (progressInfo == null || progressInfo.getFinishNum() == progressInfo.getTotalNum()) {
            // A null update, or equal counts such as 5 of 5 or 0 of 0, ends the search.
            stopFind();
        }
    }

    public final void onAnimationUpdate(ValueAnimator animation) {
        mSearchingText.setText(String.valueOf(animation.getAnimatedValue()));
    }
}
