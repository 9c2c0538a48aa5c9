/*
 * Customizes the shared united-settings screen: it supplies LiCommonSettingAdapter, marks items
 * with signal id 47099 or 47100 as needing reload, and holds back the refresh after an edit.
 * onSettingEdited raises mHandleItem. refreshAdapter then skips showing mSettingData and, after a
 * one-second RxJava timer, clears the flag and re-queries mViewModel with mSettingType and mMap.
 * loadData clears the flag before querying, so a fresh load starts on the direct display path.
 */
package app.configuration.settings;

import androidx.databinding.ViewDataBinding;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.ThrowableMessageUtils;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import app.commonsetting.adapter.LiCommonSettingAdapter;
import app.configuration.functions.UnitedSettingFragment;
import app.log.AppLogger;
import app.ui.settings.CommonSettingAdapter;

import io.reactivex.rxjava3.annotations.NonNull;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 统一配置
 */
@SuppressWarnings("unchecked")
@Router(path = "/configuration/LiUnitedSettingFragment")
public class LiUnitedSettingFragment<DB extends ViewDataBinding> extends UnitedSettingFragment<DB> {
    public static final String TAG = "LiUnitedSettingFragment";

    /**
     * Set true by onSettingEdited and false by loadData and the timer's onNext; refreshAdapter
     * reads it to choose between immediate display and a delayed re-query.
     */
    public boolean mHandleItem;

    @Override
    public CommonSettingAdapter<ICommonSettingData> createAdapter() {
        return new LiCommonSettingAdapter<>();
    }

    @Override
    public boolean needsReload(ICommonSettingData item) {
        // The literal is the receiver, so a null id yields false instead of throwing.
        boolean needsReload = "47099".equals(item.getItemSignalId()) || "47100".equals(item.getItemSignalId());
        return needsReload;
    }

    @Override
    public void onSettingEdited(ICommonSettingData item, String result) {
        super.onSettingEdited(item, result);
        mHandleItem = true;
        AppLogger.info(TAG,"onResult result = " + result);
    }


    @Override
    public void loadData() {
        AppLogger.info(TAG, "loadData getCommonSettingInfo mSettingType = " + mSettingType);
        mHandleItem = false;
        mViewModel.queryMessage(mSettingType, mMap);
    }

    @Override
    public void refreshAdapter() {
        AppLogger.info(TAG, "updateSettingData onResult isHandleItem = " + mHandleItem);
        // Without an adapter there is nothing to update, but the loading indicator is still
        // hidden.
        if (mSettingAdapter == null) {
            dismissLoading();
            return;
        }
        // On the edited path the loading indicator stays visible until a timer error hides it or
        // the re-query runs.
        if (!mHandleItem) {
            dismissLoading();
            mSettingAdapter.updateData(mSettingData);
            return;
        }
        // After an edited item, reload the settings once a second has passed
        Observable.timer(1L, TimeUnit.SECONDS)
            .subscribe(new Observer<Long>() {
                @Override
                public void onComplete() {
                    AppLogger.info(TAG,"updateSettingData getCommonSettingInfo onComplete.");
                }

                @Override
                public void onError(@NonNull Throwable throwable) {
                    AppLogger.error(TAG, ThrowableMessageUtils.appendMessage(throwable,
                            new StringBuilder("updateSettingData getCommonSettingInfo onError throwable = ")));
                    dismissLoading();
                }

                @Override
                public void onNext(@NonNull Long aLong) {
                    AppLogger.info(TAG, "updateSettingData getCommonSettingInfo onNext mSettingType = " + mSettingType);
                    // Clearing the flag first lets the next refreshAdapter display data rather
                    // than start another delay.
                    mHandleItem = false;
                    mViewModel.queryMessage(mSettingType, mMap);
                }

                @Override
                public void onSubscribe(@NonNull Disposable disposable) {}
            });
    }
}
