/*
 * Runs the system self-check stage, with three items of type 30 (subtypes 0, 1 and 2). onStart
 * pre-checks all three in parallel and posts to preCheckResult whether checking may continue; an
 * error or a 3-second timeout posts false. During polling, isCheckFailed updates each item's
 * progress before the base class judges failure: subtype 1 gets real progress and the others get
 * simulated progress. pollNextTask decides which queued items are submitted together.
 * getReasonInfo turns a failure into reason and tip texts in one of three ways: a lookup table,
 * the power-allocation enum, or decoding the error code bit by bit.
 */
package app.configuration.opensite;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.base.security.RandomUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.OpenSiteStationCheckableBean;
import com.velrotia.app.configuration.bean.PowerAllocationErrorHelpEnum;
import com.velrotia.app.configuration.bean.SelfCheckStatus;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.configmanager.bean.OpenSiteStationRespBean;

import app.log.AppLogger;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

/**
 * 系统自检
 *
 */
public class SysSelfCheckViewModel extends OpenSiteStationCheckViewModel {
    public static final String TAG = "SysSelfCheckViewModel";

    /**
     * 期望获得的自检项目个数
     */
    public int expectedItemCount;

    /**
     * Error code to tips for subtype-0 items. Key -1 is the fallback getReasonInfo uses for codes
     * not in the table, and 9999 maps to the emergency-stop tips.
     */
    public final SparseArray<AbsDeviceSelfCheckViewModel.StopTips> tipsByErrorCode = new SparseArray<>();

    /**
     * Fills the table once per instance; getReasonInfo depends on the -1 entry existing.
     */
    public SysSelfCheckViewModel() {
        // TipsMap
        tipsByErrorCode.put(-1, new AbsDeviceSelfCheckViewModel.StopTips(-1, R.string.cfg_system_self_check_object_1_reminder, R.string.cfg_tips_format_checking_cooler_system));
        tipsByErrorCode.put(1, new AbsDeviceSelfCheckViewModel.StopTips(1, R.string.cfg_reason_host_temperature_ctrl_abnormal,
                R.string.cfg_tips_format_checking_cooler_system));
        tipsByErrorCode.put(9999, AbsDeviceSelfCheckViewModel.StopTips.emergencyStop());  // 急停按钮异常
    }

    /**
     * When the base class calls a response retryable, the item's progress is forced to 100; the
     * verdict itself is returned unchanged.
     */
    @Override
    public boolean isRetryableResponse(@NonNull OpenSiteStationCheckableBean data, @NonNull BaseResponse<OpenSiteStationRespBean> response) {
        boolean isRetryableResponse = super.isRetryableResponse(data, response);
        if (isRetryableResponse) {
            data.setProgress(100);
        }
        return isRetryableResponse;
    }

    @NonNull
    @Override
    public AbsDeviceSelfCheckViewModel.StopTips getReasonInfo(@NonNull OpenSiteStationCheckableBean checkable) {
        // Subtype 0 looks up the table, so code 5, which is not a key, gets the -1 tips. Subtype 1
        // goes through the power-allocation enum, and every other subtype is decoded bit by bit.
        return switch (checkable.getSubType()) {
            case 0 -> Optional.ofNullable(tipsByErrorCode.get(checkable.getErrCode())).orElse(tipsByErrorCode.get(-1));
            case 1 -> getPowerAllocationTip(checkable);
            default -> getBinaryErrorTip(checkable);
        };
    }

    @NonNull
    @Override
    public List<OpenSiteStationCheckableBean> createCheckableList() {
        // The status and hint texts are posted each time the list is built.
        postStatusText(Kits.getString(R.string.cfg_system_self_checking));
        postHintText(Kits.getString(R.string.cfg_tips_of_system_self_check));
        final ArrayList<OpenSiteStationCheckableBean> list = new ArrayList<>();

        // Only the subtype-1 item gets a hint to show while it is checking.
        list.add(new OpenSiteStationCheckableBean(30, 0,
                Kits.getString(R.string.cfg_system_self_check_object_1)));
        OpenSiteStationCheckableBean checkableBean =
                new OpenSiteStationCheckableBean(30, 1,
                        Kits.getString(R.string.cfg_system_self_check_object_2));
        checkableBean.setHintInChecking(Kits.getString(R.string.cfg_system_self_check_object_2_waiting_reminder));
        list.add(checkableBean);
        list.add(new OpenSiteStationCheckableBean(30, 2,
                Kits.getString(R.string.cfg_system_self_check_object_3)));
        // Recorded so pollNextTask can tell, from a queue shorter than this count, that items have
        // already left the queue.
        expectedItemCount = list.size();

        setTimings(3L, 3L, 900L);

        return list;
    }

    /**
     * Progress is updated before the base class judges failure, so even a failing response
     * advances the display. A response without data leaves progress untouched.
     */
    @Override
    public boolean isCheckFailed(@NonNull OpenSiteStationCheckableBean checkableBean,
                                    @NonNull BaseResponse<OpenSiteStationRespBean> response) {
        final OpenSiteStationRespBean data = response.getData();
        if (data != null) {
            if (checkableBean.getSubType() == 1) {
                checkableBean.setProgress(data.getProgress());
            } else {
                // 其余项目没有真实进度，按区间模拟递增
                int progress = checkableBean.getProgress().get();
                // Simulated steps: 0 becomes 1 plus a random RandomUtil offset. Below 90, progress
                // jumps to the next multiple of ten plus a random offset, so 37 becomes 40 plus
                // RandomUtil.nextInt(10). From 90 to 98 it becomes 99, and at 99 or above it only
                // logs.
                if (progress == 0) {
                    progress = RandomUtil.nextInt(9) + 1;
                } else if (progress < 90) {
                    progress = progress / 10 * 10 + 10 + RandomUtil.nextInt(10);
                } else if (progress < 99) {
                    progress = 99;
                } else {
                    AppLogger.info(TAG, "isPollingContinued, ", checkableBean.getTypesStr(), ", progress: ", progress);
                }
                checkableBean.setProgress(progress);
            }
        }
        return super.isCheckFailed(checkableBean, response);
    }

    @NonNull
    @Override
    public List<OpenSiteStationCheckableBean> pollNextTask(@NonNull LinkedList<OpenSiteStationCheckableBean> data) {
        // The queue is full only until the first batch is taken. If items have already left it and
        // an item matches OpenSiteStationCheckPredicate, filterPriorityItems chooses the batch
        // instead of the loop below.
        final boolean hasConnectionModule = data.stream().anyMatch(new OpenSiteStationCheckPredicate()::test);
        boolean hasNoControlModule = data.size() < expectedItemCount;
        if (hasNoControlModule && hasConnectionModule) {
            return filterPriorityItems(data);
        } else {
            ArrayList<OpenSiteStationCheckableBean> items = new ArrayList<>();
            int loopCount = data.size();
            // 遍历提交数据
            for (int i = 0; i < loopCount; i++) {
                // peek does not remove the head. If a head is taken by neither condition, later
                // iterations see the same head again and take nothing more.
                final OpenSiteStationCheckableBean peek = data.peek();
                if (peek == null) {
                    continue;
                }

                // && binds tighter than ||, so subtype 1 is taken whenever it is at the head,
                // while subtype 0 is taken only while the queue is still full. Example: full queue
                // [0, 1, 2] yields [0, 1] and leaves [2].
                if (loopCount == expectedItemCount && peek.getSubType() == 0 || peek.getSubType() == 1) {
                    items.add(data.poll());
                }
                // Subtype 2 is taken only once the queue is shorter than expectedItemCount. For
                // example, the leftover [2] is returned on the next call when the priority path
                // does not apply.
                if (hasNoControlModule && peek.getSubType() == 2) {
                    items.add(data.poll());
                }
            }
            return items;
        }
    }

    /**
     * With at least two queued items, any one of which matches StationCheckablePredicate, the
     * first two are removed together whichever item matched; otherwise the base class chooses.
     */
    public final List<OpenSiteStationCheckableBean> filterPriorityItems(@NonNull LinkedList<OpenSiteStationCheckableBean> data) {
        // 特殊处理，一次取出前两个项目
        if (data.size() > 1 && data.stream().anyMatch(
                new StationCheckablePredicate())) {
            ArrayList<OpenSiteStationCheckableBean> arrayList = new ArrayList<>();
            final OpenSiteStationCheckableBean check1 = data.poll();
            final OpenSiteStationCheckableBean check2 = data.poll();
            arrayList.add(check1);
            arrayList.add(check2);
            return arrayList;
        } else {
            return super.pollNextTask(data);
        }
    }

    public static boolean isSubTypeOneCheck(OpenSiteStationCheckableBean it) {
        return it.getSubType() == 1;
    }

    /**
     * Returns false for null, while the other helpers here dereference their argument directly.
     */
    public static boolean isInheritInProgressCheck(OpenSiteStationCheckableBean it) {
        return it != null && it.getInheritStatus() == SelfCheckStatus.STATUS_SELF_CHECK_IN_PROGRESS;
    }

    public static boolean isCheckStatusOneCheck(OpenSiteStationCheckableBean it) {
        return it.getCheckStatus() == 1;
    }

    public static boolean isCheckStatusFailedCheck(OpenSiteStationCheckableBean it) {
        return it.getCheckStatus() == -1;
    }

    @Override
    public void onCheckFailed(@NonNull OpenSiteStationCheckableBean checkableList) {
        // checkList有一个未通过则移除其余查询任务
        cancelAllReq();
        // Pending requests are cancelled before the base class handles the failed item.
        super.onCheckFailed(checkableList);
    }

    @Override
    public void onStart() {
        AppLogger.info(TAG, "pre-check start");
        // Empty beans stand in for absent items so that zip always has three sources; their
        // responses are still routed to fixed indices 0, 1 and 2.
        OpenSiteStationCheckableBean check1 = findCheckable(0).orElse(new OpenSiteStationCheckableBean());
        OpenSiteStationCheckableBean check2 = findCheckable(1).orElse(new OpenSiteStationCheckableBean());
        OpenSiteStationCheckableBean check3 = findCheckable(2).orElse(new OpenSiteStationCheckableBean());
        // zip waits for one response from each query. The result is true only if at least one item
        // matches CheckablePredicate2 and none matches CheckableBeanFilter, and it is false when
        // the list LiveData holds null. timeout and onErrorReturn turn any error, or no result
        // within 3 seconds, into false.
        Observable.zip(
                        queryStatus(check1),
                        queryStatus(check2),
                        queryStatus(check3),
                        (r1, r2, r3) -> {
                            checkResponse(r1, 0);
                            checkResponse(r2, 1);
                            checkResponse(r3, 2);
                            return getCheckableListLive().getValue() != null
                                    ? getCheckableListLive().getValue().stream().anyMatch(new CheckablePredicate2()::test) && getCheckableListLive().getValue()
                                    .stream()
                                    .noneMatch(new CheckableBeanFilter()::test)
                                    : Boolean.FALSE;
                        })
                .timeout(3, TimeUnit.SECONDS)
                .onErrorReturn(throwable -> Boolean.FALSE)
                .subscribe(new DefaultObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean canStartNextCheck) {
                        AppLogger.info(TAG, "pre-check end");
                        // No observeOn is applied, so postValue is what delivers the result from
                        // whichever thread the zip completes on.
                        preCheckResult.postValue(canStartNextCheck);
                    }
                });
    }

    /**
     * 将预检查结果同步到对应的自检项
     *
     * @param response 响应结果
     * @param index    索引
     */
    public final void checkResponse(BaseResponse<OpenSiteStationRespBean> response, int index) {
        // A null response, or one with null data, is skipped; otherwise the numeric result code is
        // passed as text to onCheckStep for the item at index.
        Optional.ofNullable(response)
                .map(BaseResponse::getData)
                .ifPresent(respBean -> {
                    AppLogger.info(TAG, "sub" + index + " resultCode is " + respBean.getResultCode());
                    onCheckStep(index, String.valueOf(respBean.getResultCode()));
                });
    }

    /**
     * 根据PowerAllocationErrorHelpEnum获取原因提示
     *
     * @param checkableInfo checkableInfo
     * @return StopTips
     */
    public final AbsDeviceSelfCheckViewModel.StopTips getPowerAllocationTip(OpenSiteStationCheckableBean checkableInfo) {
        PowerAllocationErrorHelpEnum powerAllocationErrorHelpEnum = PowerAllocationErrorHelpEnum
                .getEnumByErrorCode(checkableInfo.getErrCode());
        // The enum's offset serves both as the StopTips id and as the format argument of the
        // reason and tip strings.
        int cabinetId = powerAllocationErrorHelpEnum.getOffset();
        String reason = Kits.getString(powerAllocationErrorHelpEnum.getReasonResId(), cabinetId);
        String tips = Kits.getString(powerAllocationErrorHelpEnum.getTipsResId(), cabinetId);
        return new AbsDeviceSelfCheckViewModel.StopTips(cabinetId, reason, tips);
    }

    /**
     * 根据二进制错误码获取提示
     *
     * @param checkableInfo checkableInfo
     * @return StopTips
     */
    public final AbsDeviceSelfCheckViewModel.StopTips getBinaryErrorTip(OpenSiteStationCheckableBean checkableInfo) {
        String reason;
        String tips;
        int errCode = checkableInfo.getErrCode();
        // 急停按钮异常
        if (errCode == 9999) {
            // Checked before any bit decoding, so 9999 always yields the emergency-stop tips.
            return AbsDeviceSelfCheckViewModel.StopTips.emergencyStop();
        }
        String errCodeBin = Integer.toBinaryString(errCode);
        // 最后一位为0才进行二进制判断
        if (errCodeBin.length() < 2 || !errCodeBin.endsWith("0")) {
            return new AbsDeviceSelfCheckViewModel.StopTips(-1, R.string.cfg_system_self_check_object_1_reminder,
                    R.string.cfg_tips_format_checking_cooler_system);
        }
        StringBuilder errIndex = new StringBuilder();
        // Bit 0 is skipped; scanning from bit 1 upward, each set bit k contributes the number k
        // followed by the uikit_sign_link_add text. Example: 10 is 1010, so bits 1 and 3 give "1"
        // and "3".
        for (int i = errCodeBin.length() - 2, j = 1; i >= 0; i--, j++) {
            char val = errCodeBin.charAt(i);
            if (val == '1') {
                errIndex.append(j).append(Kits.getString(R.string.uikit_sign_link_add));
            }
        }
        final int length = errIndex.length();
        // Only the last character is removed, which strips the trailing separator when that text
        // is one character long. Any even code of 2 or more has a higher bit set, so the list is
        // non-empty here.
        String index = errIndex.substring(0, length > 0 ? length - 1 : 0);
        reason = Kits.getString(R.string.cfg_reason_format_terminal_abnormal, index);
        tips = Kits.getString(R.string.cfg_tips_format_checking_cooler_system);
        return new AbsDeviceSelfCheckViewModel.StopTips(-1, reason, tips);
    }
}
