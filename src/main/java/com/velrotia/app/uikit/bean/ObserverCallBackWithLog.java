/*
 * Abstract IObserverCallBack that logs each request outcome under a caller-given tag and operation
 * name. It then delegates to the interface defaults, so subclasses still implement only onSucceed.
 * Success logging happens in handleSucceed, and failure logging happens in the two-argument
 * onFailed.
 */
package com.velrotia.app.uikit.bean;

import com.velrotia.app.platform.common.BaseResponse;

import app.log.AppLogger;

/**
 * 回调 with Log
 *
 * @param <T> the type parameter
 */
public abstract class ObserverCallBackWithLog<T> implements IObserverCallBack<T> {
    /**
     * When true, a successful response with null data is logged as a failure. onSucceed is still
     * called and SUCCEED is still returned.
     */
    private final boolean mCheckDataNull;
    private final String mTag;
    private final String mOperationName;

    /**
     * 构造函数
     *
     * @param tag 日志TAG
     * @param operationName 操作概术
     */
    public ObserverCallBackWithLog(String tag, String operationName) {
        this(tag, operationName, false);
    }

    /**
     * 构造函数
     *
     * @param tag 日志TAG
     * @param operationName 操作概术
     * @param checkDataNull 检查数据是否为空
     */
    public ObserverCallBackWithLog(String tag, String operationName, boolean checkDataNull) {
        this.mTag = tag;
        this.mOperationName = operationName;
        this.mCheckDataNull = checkDataNull;
    }

    /**
     * A null response logs "fail response==null". A success with acceptable data logs info. A
     * success with null data logs an error only when the data check is on, and a failure logs its
     * code.
     */
    private void showSucceedLog(BaseResponse<T> response) {
        if (response == null) {
            AppLogger.error(mTag, mOperationName + " fail response==null");
            return;
        }
        boolean dataCheckResult = true;
        if (mCheckDataNull) {
            T data = response.getData();
            dataCheckResult = data != null;
        }
        if (response.isSuccess()) {
            if (dataCheckResult) {
                AppLogger.info(mTag, mOperationName + " success");
            } else {
                AppLogger.error(mTag, mOperationName + " fail data==null");
            }
        } else {
            AppLogger.error(mTag, mOperationName + " fail code-" + response.getCode());
        }
    }

    @Override
    public LoadState handleSucceed(BaseResponse<T> response) {
        showSucceedLog(response);
        // The interface default calls onSucceed and returns SUCCEED, so the result logged above
        // never changes the load state.
        return IObserverCallBack.super.handleSucceed(response);
    }

    @Override
    public void onFailed(int code, String msg) {
        AppLogger.error(mTag, mOperationName + " fail code-" + code + " msg-" + msg);
        // The default also logs msg under the fixed tag ObserverCallBack, so each failure appears
        // twice in the log. The three-argument onFailed keeps its default and is not tagged here.
        IObserverCallBack.super.onFailed(code, msg);
    }
}
