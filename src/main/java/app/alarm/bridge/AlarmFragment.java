/*
 * Hosts a two-page pager of active and history alarm lists for the device id taken from the
 * fragment arguments, and keeps the two radio buttons and the current page in step both ways.
 * During data setup it starts an asynchronous check of the alarm-setting permission, and the
 * result lands in permissionLiveData. A click on the settings icon observes that value and either
 * shows a no-permission toast or opens a device type list with request code 1000. A matching OK
 * result carries an isSettingAlarmParam flag back into the active list fragment. Whether the
 * settings icon shows, and how tall the status bar spacer is, depend on the connector's device
 * type and app type values.
 */
package app.alarm.bridge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.startup.OptionalBundleUtil;

import app.connect.ServiceFacade;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.alarm.R;
import com.velrotia.app.alarm.ui.ActiveAlarmListFragment;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.usermanager.bean.OperationType;
import com.velrotia.app.uikit.base.DataBindingBaseView;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;

import app.alarm.databinding.FragmentAlarmBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.log.AppLogger;

import java.util.Optional;

import app.usermanager.api.UserApi;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 概述: 告警管理界面
 */
@Router(path = "/alarm/AlarmFragment")
public class AlarmFragment extends DataBindingBaseView<ViewDataBinding> {
    public static final String TAG = "AlarmFragment";

    /**
     * 页面个数
     */
    public static final int PAGE_COUNT = 2;
    /**
     * The view fields here are looked up in initView and may be null if the layout lacks an id;
     * the code that touches them checks for null first.
     */
    public ViewPager2 viewPager;
    public ActiveAlarmListFragment activeAlarmFragment;
    public HistoryAlarmListFragment historyAlarmFragment;
    public RadioButton activeAlarmRadio;
    public RadioButton historyAlarmRadio;
    public String deviceId;
    public ImageView settingIcon;
    public View statusBarView;
    /**
     * Holds true or false from the server, or null when the check failed. It has no value until
     * the check completes, so observers receive nothing before then.
     */
    public final MutableLiveData<Boolean> permissionLiveData = new MutableLiveData<>();


    /**
     * 点击设置按钮
     *
     * @param view 当前点击的View
     */
    private void onSettingClick(View view) {
        // Observing a LiveData that already holds a value delivers it at once, so a click after
        // the check has finished reacts immediately. A click before then waits for the result, and
        // a null result counts as false.
        getPermissionData().observe(getViewLifecycleOwner(),
                isPermission -> onPermissionResult(Boolean.TRUE.equals(isPermission)));
    }

    /**
     * 选择选中的页
     *
     * @param position 页签号
     */
    public void selectPage(int position) {
        // Ignored until initView has found the pager.
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
    }

    public void onPermissionResult(boolean isPermission) {
        if (!isPermission) {
            ToastUtils.show(R.string.no_permission);
            return;
        }
        // The route depends on isThemeUx2. Either target is started for result with request code
        // 1000, which onActivityResult checks for.
        String nav = isThemeUx2() ? "/monitor/DeviceTypeListV2Activity" :
                "/monitor/DeviceTypeListActivity";
        RouterUtils.startActivityForResult(getActivity(), nav, 1000);
    }

    /**
     * 实例化历史告警
     *
     * @param deviceId 设备id
     * @return {@link HistoryAlarmListFragment}
     */
    public HistoryAlarmListFragment createHistoryFragment(String deviceId) {
        return HistoryAlarmListFragment.newInstance(deviceId);
    }

    /**
     * 检测全局权限
     *
     * @param operationType type
     */
    public void checkOperationPermission(OperationType operationType) {
        // The UserApi instance is obtained asynchronously and the check runs on the io scheduler.
        // The result is observed on the main thread, which setValue requires.
        ServiceFacade.getServiceAsync(UserApi.class)
                .flatMap(api -> api.checkOperationPermission(operationType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverCallBack<Boolean>() {
                    @Override
                    public void onFailed(int errorCode, @io.reactivex.rxjava3.annotations.NonNull String msg) {
                        // A failed check stores null rather than false; onPermissionResult still
                        // receives false through Boolean.TRUE.equals.
                        permissionLiveData.setValue(null);
                    }

                    @Override
                    public void onSucceed(@io.reactivex.rxjava3.annotations.NonNull BaseResponse<Boolean> result) {
                        permissionLiveData.setValue(result.getData());
                    }
                }));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Started during data setup so the permission value can be ready before the settings icon
        // is tapped.
        checkOperationPermission(OperationType.ALARM_SETTING);
    }

    @Override
    public void initView() {
        super.initView();
        // Missing arguments become an empty bundle, so deviceId is then null and both child lists
        // are created with a null id.
        Bundle bundle = OptionalBundleUtil.orElseEmptyBundle(Optional.ofNullable(getArguments()));
        deviceId = bundle.getString("device_id");
        activeAlarmFragment = createActiveFragment(deviceId);
        historyAlarmFragment = createHistoryFragment(deviceId);
        if (mDataBinding instanceof FragmentAlarmBinding) {
            ((FragmentAlarmBinding) mDataBinding).setViewModel(this);
        }
        viewPager = mRootView.findViewById(R.id.vpFragment);
        activeAlarmRadio = mRootView.findViewById(R.id.cbActiveAlarm);
        historyAlarmRadio = mRootView.findViewById(R.id.cbHistoryAlarm);
        settingIcon = mRootView.findViewById(R.id.ivAlarmSetting);
        statusBarView = mRootView.findViewById(R.id.statusBarView);
        // Runs after every view lookup because it reads the pager, radios, settings icon and
        // status bar view.
        setupViewPager();
    }

    /**
     * 根据状态栏高度调整statusBarView的高度
     */
    public final void adjustStatusBarHeight() {
        String scene = getAppType();
        // 仅处理net_eco场景
        if (!"net_eco".equalsIgnoreCase(scene)) {
            return;
        }

        // Stays 0 when the platform dimension is not found (identifier 0), which leaves the spacer
        // visible but zero pixels tall.
        int statusHeight = 0;
        int statusBarResId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarResId > 0) {
            statusHeight = getResources().getDimensionPixelSize(statusBarResId);
        }

        if (statusBarView != null) {
            statusBarView.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
            layoutParams.height = statusHeight;
            statusBarView.setLayoutParams(layoutParams);
        }
    }

    /**
     * A null connector or a missing value at any step yields the empty string, which matches
     * neither net_eco nor live_c.
     */
    public String getAppType() {
        // 获取应用类型参数，取不到时为空串
        String appType =  Optional.ofNullable(ServiceFacade.getConnector())
                .map(connector -> connector.getConnParam())
                .map(param -> param.getType())
                .orElse("");
        AppLogger.info(TAG, "getAppTypeValue current appType = " + appType);
        return appType;
    }

    public String getSmuType() {
        // 获取设备类型参数，取不到时为空串
        String smuType = Optional.ofNullable(ServiceFacade.getConnector())
                    .map(connector -> connector.getSupportFeature())
                    .map(loginParam -> loginParam.getConnDeviceType())
                    .orElse("");
        AppLogger.info(TAG, "getSmuTypeValue current smuTypeValue = " + smuType);
        return smuType;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 1000 is handled; other codes and cancelled results go
        // no further than super.
        if (requestCode == 1000
                && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                AppLogger.error(TAG, "onActivityResult data = null.");
                return;
            }
            boolean isSettingAlarmParam =
                    data.getExtras().getBoolean(
                            "isSettingAlarmParam", false);
            AppLogger.info(TAG, "onActivityResult isSettingAlarmParam = "
                    + isSettingAlarmParam);
            // The flag defaults to false when the extra is absent.
            activeAlarmFragment.setSettingAlarmParam(isSettingAlarmParam);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The children are created in initView, so a hide or show before that is ignored. After
        // that, the change is forwarded so the active list learns when this container is hidden or
        // shown.
        if (activeAlarmFragment == null) {
            return;
        }
        activeAlarmFragment.onHiddenChanged(hidden);
    }

    /**
     * 实例化当前告警
     *
     * @param deviceId 设备id
     * @return {@link ActiveAlarmListFragment}
     */
    public ActiveAlarmListFragment createActiveFragment(String deviceId) {
        return ActiveAlarmListFragment.newInstance(deviceId);
    }

    public LiveData<Boolean> getPermissionData() {
        return permissionLiveData;
    }

    public void setupViewPager() {
        if (viewPager == null) {
            return;
        }
        viewPager.setAdapter(
                new FragmentStateAdapter(this) {
                    @Override
                    public int getItemCount() {
                        return PAGE_COUNT;
                    }

                    /**
                     * 创建新Fragment
                     *
                     * @param position 页签位置 0-当前告警/1-历史告警
                     * @return Fragment
                     */
                    @Override
                    @NonNull
                    public Fragment createFragment(int position) {
                        // Returns the two instances created in initView rather than new fragments;
                        // any position other than 0 maps to the history list.
                        return position == 0
                                ? activeAlarmFragment
                                : historyAlarmFragment;
                    }
                });
        // Keeps the radios in step with swipes: page 0 checks the active radio, and any other page
        // checks the history radio.
        viewPager.registerOnPageChangeCallback(
                new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        if (activeAlarmRadio != null) {
                            activeAlarmRadio.setChecked(position == 0);
                        }

                        if (historyAlarmRadio != null) {
                            historyAlarmRadio.setChecked(position != 0);
                        }
                    }
                });

        // settingIcon按设备类型和应用类型决定是否显示
        if (settingIcon != null) {
            String smuType = getSmuType();
            // Device type 5 hides the icon whatever the app type is. Otherwise app type live_c
            // shows it, and every other case keeps the layout's visibility.
            if ("5".equalsIgnoreCase(smuType)) {
                settingIcon.setVisibility(View.GONE);
            } else if ("live_c".equals(getAppType())) {
                settingIcon.setVisibility(View.VISIBLE);
            }
        }

        adjustStatusBarHeight();
    }

    @Override
    public void registerListener() {
        super.registerListener();
        // settingIcon is found in initView; without it no click listener is attached.
        if (settingIcon == null) {
            return;
        }
        settingIcon.setOnClickListener(this::onSettingClick);
    }

    /**
     * 页签改变
     *
     * @param button 选中的按钮
     * @param checked 是否是选中状态
     */
    public void onTabCheckedChanged(CompoundButton button, boolean checked) {
        // Unchecked events are ignored, so only the newly checked button moves the pager. Any
        // button other than the active-alarm radio selects page 1.
        if (checked) {
            if (button.getId() == R.id.cbActiveAlarm) {
                selectPage(0);
            } else {
                selectPage(1);
            }
        }
    }

}
