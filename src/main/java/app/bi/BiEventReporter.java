package app.bi;

import androidx.annotation.NonNull;

import analytics.BiReport;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.comp.uikit.bean.BiPageEvent;

import java.util.List;

/**
 * 上报事件
 *
 */
public class BiEventReporter {
    /**
     * Values for eventType; in this class only setEventType changes it.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_ENTERED = 1;
    public static final int STATE_LEFT = 2;
    /**
     * Volatile so a thread that skips the lock never sees a partly built instance during
     * double-checked locking.
     */
    public static volatile BiEventReporter instance;
    public long lastEventTime;
    public int eventType = STATE_IDLE;
    public long enterTimeMillis;

    /**
     * 上报信号量事件
     *
     * @param pageName    事件所在的页面名称
     * @param signalEvent 信号量事件
     */
    public static void reportSignal(String pageName, BiPageEvent.BiSignalEvent signalEvent) {
        BiReport.logTaskParam(signalEvent.getTaskName(), pageName, signalEvent.getDeviceType(), signalEvent.getParamValue());
    }

    /**
     * 获取单例实例
     *
     * @return BiEventReporter 实例
     */
    public static BiEventReporter getInstance() {
        if (instance == null) {
            synchronized (BiEventReporter.class) {
                // Second check under the lock stops two threads that both passed the first check
                // from creating two instances.
                if (instance == null) {
                    instance = new BiEventReporter();
                }
            }
        }
        return instance;
    }

    /**
     * 上报事件
     *
     * @param eventId     事件id
     * @param description 事件描述
     * @param duration    事件持续时间
     * @param result      事件结果
     */
    public void reportEvent(String eventId, String description, Long duration, boolean result) {
        BiReport.logConnectNetworkTask(eventId, description, duration, result);
    }

    /**
     * 上报简单事件
     *
     * @param pageName 页面名称
     * @param eventId  事件id
     * @param type     事件描述
     */
    public void reportSimpleEvent(String pageName, String eventId, String type) {
        BiReport.logActionEvent(pageName, eventId, type);
    }

    /**
     * 切换页面关联埋点
     *
     * @param event 页面事件
     */
    public void togglePageTiming(BiPageEvent event) {
        // Alternates on enterTimeMillis: the first call starts timing and logs the view. Any later
        // call, or a null event, clears the timer and reports no duration.
        if (event != null && enterTimeMillis == 0) {
            enterTimeMillis = System.currentTimeMillis();
            BiReport.logPageView(event.getPageName(), event.getEnterEventId()); // 上报进入事件
        } else {
            enterTimeMillis = 0; // 重置时间
        }
    }

    /**
     * 离开页面时上报耗时
     *
     * @param event      离开页面事件
     * @param caliberNum 口径号
     */
    public void endPageTiming(BiPageEvent event, String caliberNum) {
        // Reports only when a start time exists. Without one, this call starts timing, so the next
        // end call measures from here.
        if (event != null && enterTimeMillis != 0) {
            // Example: start at 1000 ms and end at 4500 ms gives 3500 ms.
            long duration = System.currentTimeMillis() - enterTimeMillis; // 计算耗时
            BiReport.logPageDeviceDuration(event.getPageName(), caliberNum, duration, event.getLeaveEventId()); // 上报耗时
            enterTimeMillis = 0; // 重置时间
        } else {
            enterTimeMillis = System.currentTimeMillis();
        }
    }

    /**
     * 上报长事件
     *
     * @param eventName 事件名称
     * @param des       事件描述
     * @param duration  事件持续时间
     * @param extra     额外信息
     */
    public void reportLongEvent(String eventName, String des, Long duration, String extra) {
        BiReport.logQuickSetResult(eventName, des, duration, extra);
    }

    /**
     * 上报信号量事件
     *
     * @param signalEvents 信号量事件列表
     * @param taskParam    任务参数
     */
    public void reportSignals(List<BiPageEvent.BiSignalEvent> signalEvents, @NonNull String taskParam) {
        // An empty list reports nothing.
        if (CollectionUtil.isEmpty(signalEvents)) {
            return;
        }
        // Each signal is logged with taskParam in the slot reportSignal fills with the page name.
        signalEvents.forEach(signalEvent -> BiReport.logTaskParam(signalEvent.getTaskName(), taskParam, signalEvent.getDeviceType(), signalEvent.getParamValue()));
    }

    /**
     * 上报自定义事件
     *
     * @param funcName 功能名称
     * @param param1   参数1
     * @param param2   参数2
     * @param param3   参数3
     */
    public void reportCustomEvent(String funcName, String param1, String param2, String param3) {
        BiReport.logTaskParam(funcName, param1, param2, param3);
    }

    /**
     * 进入页面时开始计时并上报进入事件
     *
     * @param editingEvent 页面事件
     */
    public void startPageTiming(BiPageEvent editingEvent) {
        if (editingEvent == null) {
            return;
        }
        // Overwrites any running start time, so an unreported interval is dropped.
        this.enterTimeMillis = System.currentTimeMillis();
        BiReport.logPageView(editingEvent.getPageName(), editingEvent.getEnterEventId()); // 上报进入事件
    }

    /**
     * 创建一个埋点事件
     *
     * @param pageName     页面类型
     * @param enterEventId 进入事件ID
     * @param leaveEventId 离开事件ID
     * @return BiPageEvent 实例
     */
    public BiPageEvent createPageEvent(@NonNull String pageName, @NonNull String enterEventId, @NonNull String leaveEventId) {
        return new BiPageEvent(pageName, enterEventId, leaveEventId);
    }

    /**
     * 获取上次事件时间
     *
     * @return 上次事件时间
     */
    public long getLastEventTime() {
        return lastEventTime;
    }

    /**
     * 获取事件类型
     *
     * @return 事件类型
     */
    public int getEventType() {
        return eventType;
    }

    /**
     * 设置上次事件时间
     *
     * @param lastEventTime 上次事件时间
     */
    public void setLastEventTime(long lastEventTime) {
        this.lastEventTime = lastEventTime;
    }

    /**
     * 设置事件类型
     *
     * @param eventType 事件类型
     */
    public void setEventType(int eventType) {
        this.eventType = eventType;
    }
}
