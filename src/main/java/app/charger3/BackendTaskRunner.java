/*
 * RxJava Action whose run takes no input and only calls
 * LiveBinFileManagerService.setOperationFlag.
 */
package app.charger3;

import io.reactivex.rxjava3.functions.Action;

/**
 * 执行任务运行器
 */
public final class BackendTaskRunner implements Action {
    @Override
    public final void run() throws Throwable {
        LiveBinFileManagerService.setOperationFlag();
    }
}
