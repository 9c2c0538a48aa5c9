package app.configuration.opensite;

import app.opensite.OpenSiteService;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.connect.ServiceFacade;
import app.log.AppLogger;

import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.OpenSiteStationCheckableBean;
import com.velrotia.app.configuration.bean.SelfCheckStatus;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.configmanager.bean.OpenSiteStationRespBean;
import com.velrotia.app.uikit.views.step.StepViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/**
 * Base view model of the device self-check step.
 */
public abstract class AbsDeviceSelfCheckViewModel extends StepViewModel {
    /** Flag of end. */
    public final MutableLiveData<Boolean> endFlag = new MutableLiveData<>();

    /** Hint text. */
    public final MutableLiveData<String> hintText = new MutableLiveData<>();

    /** Status. */
    public final MutableLiveData<String> statusText = new MutableLiveData<>();

    /** Enable flag. */
    public final MutableLiveData<Boolean> enabledFlag = new MutableLiveData<>(true);

    /** Auto restart flag. */
    public final MutableLiveData<Boolean> autoRestartFlag = new MutableLiveData<>(false);

    /** Is checking. */
    public final MutableLiveData<Boolean> checkingFlag = new MutableLiveData<>();

    /** Action label. */
    public final MutableLiveData<String> actionLabel = new MutableLiveData<>(Kits.getString(R.string.cfg_start_checking));

    /** Finished. */
    public final MutableLiveData<Boolean> finishedFlag = new MutableLiveData<>(false);

    /** Checkable list shown to the user. */
    public final MutableLiveData<List<OpenSiteStationCheckableBean>> checkableListLive =
            new MutableLiveData<>(createCheckableList());

    /** Checkable bean list. */
    public final List<OpenSiteStationCheckableBean> checkableList = new ArrayList<>();

    /** Task queue. */
    public final LinkedList<OpenSiteStationCheckableBean> taskQueue = new LinkedList<>();

    /**
     * Seconds waited after a successful start before the first status query; setTimings ignores a
     * negative value.
     */
    public long delaySeconds = DEFAULT_DELAY_SECONDS;

    /**
     * Seconds between status queries that came back failed; setTimings ignores a negative value.
     */
    public long retrySeconds = DEFAULT_RETRY_SECONDS;

    /**
     * Seconds allowed for status polling once the delay has passed. It is read through
     * getTimeoutSeconds, so subclasses can vary it per bean.
     */
    public long timeoutSeconds = DEFAULT_TIMEOUT_SECONDS;

    /**
     * Tips of stopping performing self-checking.
     */
    public static class StopTips {
        public final int code;
        public final String reason;
        public final String tips;

        /**
         * The resource ids are resolved to text here, once, so the fields hold strings rather than
         * ids.
         */
        public StopTips(int code, @StringRes int reason, @StringRes int tips) {
            this.code = code;
            this.reason = Kits.getString(reason);
            this.tips = Kits.getString(tips);
        }

        public StopTips(int code, String reason, String tips) {
            this.code = code;
            this.reason = reason;
            this.tips = tips;
        }

        public int getCode() {
            return this.code;
        }

        public String getReason() {
            return this.reason;
        }

        public String getTips() {
            return this.tips;
        }

        /**
         * Get {@link StopTips} of emergency stop.
         *
         * @return {@link StopTips}
         */
        public static StopTips emergencyStop() {
            // Uses the string overload, which gives the same result as passing the two resource
            // ids to the other constructor.
            return new StopTips(CODE_EMERGENCY_STOP, Kits.getString(R.string.cfg_reason_emergency_stop),
                    Kits.getString(R.string.cfg_tips_emergency_stop));
        }
    }

    /**
     * Whether the bean has not passed the self-check.
     *
     * @param b {@link OpenSiteStationCheckableBean}
     * @return True if the check status is not passed.
     */
    public static boolean isNotPassed(OpenSiteStationCheckableBean b) {
        // Any status other than passed counts, so failed and disposed beans are picked up by
        // autoRestartChecking as well.
        return !Objects.equals(b.getCheckStatus(), STATUS_PASSED);
    }

    /**
     * Marks a bean whose check is still in progress, so the self-check of it is not started again.
     *
     * @param b {@link OpenSiteStationCheckableBean}
     */
    public static void releaseBean(OpenSiteStationCheckableBean bean) {
        // Every bean shows as in progress up front, so onComplete does not post checking false
        // while any of them, queued ones included, is unfinished.
        bean.setCheckStatus(STATUS_IN_PROGRESS);
        bean.setTips("");
        bean.setErrCode(0);
    }

    public static void markInProgressInherited(OpenSiteStationCheckableBean b) {
        // Only beans still in progress get the inherited status. startSelfCheck then skips the
        // start call for them and goes straight to polling. Other beans keep whatever inherited
        // status they already had.
        if (Objects.equals(b.getCheckStatus(), STATUS_IN_PROGRESS)) {
            b.setInheritStatus(SelfCheckStatus.STATUS_SELF_CHECK_IN_PROGRESS);
        }
    }

    /**
     * Interface of getting {@link LiveData}{@code <String>} of action label.
     *
     * @return {@link LiveData}{@code <String>}
     */
    public LiveData<String> getActionLabel() {
        return this.actionLabel;
    }

    /**
     * Interface of getting {@link LiveData}{@code <Boolean>} of {@link #finishedFlag}.
     *
     * @return {@link LiveData}{@code <Boolean>}
     */
    public LiveData<Boolean> getFinishedFlag() {
        return this.finishedFlag;
    }

    /**
     * Find a checkable bean by the given key. Empty if no inheritance.
     *
     * @param typesKey typesKey
     * @return Optional {@link OpenSiteStationCheckableBean}
     */
    public Optional<OpenSiteStationCheckableBean> findCheckable(int typesKey) {
        // The default has no lookup and always returns empty.
        return Optional.empty();
    }

    /**
     * Get {@link List}{@code <}{@link OpenSiteStationCheckableBean}{@code >}.
     *
     * @return {@link List}{@code <}{@link OpenSiteStationCheckableBean}{@code >}
     */
    public List<OpenSiteStationCheckableBean> getCheckableList() {
        return this.checkableList;
    }

    /**
     * Interface of getting {@link LiveData}{@code <Boolean>} of {@link #checkingFlag}.
     *
     * @return {@link LiveData}{@code <Boolean>}
     */
    public LiveData<Boolean> getCheckingFlag() {
        return this.checkingFlag;
    }

    /**
     * Interface of getting {@link LiveData}{@code <Boolean>} of {@link #enabledFlag}.
     *
     * @return {@link LiveData}{@code <Boolean>}
     */
    public LiveData<Boolean> getEnabledFlag() {
        return this.enabledFlag;
    }

    /**
     * Interface of getting {@link LiveData}{@code <Boolean>} of {@link #autoRestartFlag}.
     *
     * @return {@link LiveData}{@code <Boolean>}
     */
    public LiveData<Boolean> getAutoRestartFlag() {
        return this.autoRestartFlag;
    }

    /**
     * Interface of getting {@link LiveData}{@code <Boolean>} of {@link #endFlag}.
     *
     * @return {@link LiveData}{@code <Boolean>}
     */
    public LiveData<Boolean> getEndFlag() {
        return this.endFlag;
    }

    /**
     * Interface of getting {@link LiveData}{@code <String>} of {@link #statusText}.
     *
     * @return {@link LiveData}{@code <String>}
     */
    public LiveData<String> getStatusText() {
        return this.statusText;
    }

    /**
     * Interface of getting {@link LiveData}{@code <String>} of {@link #hintText}.
     *
     * @return {@link LiveData}{@code <String>}
     */
    public LiveData<String> getHintText() {
        return this.hintText;
    }

    /**
     * Interface of getting {@link LiveData}{@code <}{@link List}{@code <}{@link OpenSiteStationCheckableBean}{@code >>}
     * of {@link #checkableListLive}.
     *
     * @return {@link LiveData}{@code <}{@link List}{@code <}{@link OpenSiteStationCheckableBean}{@code >>}
     */
    public LiveData<List<OpenSiteStationCheckableBean>> getCheckableListLive() {
        return this.checkableListLive;
    }

    /**
     * Interface of creating {@link List}{@code <}{@link OpenSiteStationCheckableBean}{@code >} of check list.
     *
     * @return {@link List}{@code <}{@link OpenSiteStationCheckableBean}{@code >}
     */
    @Nullable
    public abstract List<OpenSiteStationCheckableBean> createCheckableList();

    /**
     * Interface of getting time in seconds to timeout querying status of station.
     * <p>
     * {@link #timeoutSeconds} is the timeout seconds to query status of station after starting self-check. If timeout,
     * the result of the self-check is failed.
     * <p>
     * If no inheritance, the default timeout is {@link #DEFAULT_TIMEOUT_SECONDS} seconds.
     * Please invoke {@link #setTimings} to change default value.
     *
     * @return Seconds of timeout
     */
    public long getTimeoutSeconds(OpenSiteStationCheckableBean b) {
        // The bean parameter lets subclasses vary the timeout per device; the default ignores it.
        return this.timeoutSeconds;
    }

    /**
     * Create self-check observer.
     *
     * @param b {@link OpenSiteStationCheckableBean}
     */
    @NonNull
    public SelfCheckObserver createObserver(@NonNull OpenSiteStationCheckableBean b) {
        return new SelfCheckObserver(b);
    }

    /**
     * A Hook interface. Invoked when the task of the bean is disposed before it passed or failed.
     *
     * @param b {@link OpenSiteStationCheckableBean}
     */
    public void onBeanDisposed(OpenSiteStationCheckableBean b) {
    }

    /**
     * Check whether self check is failed or not.
     * <p>
     * If no inheritance, it is failed when the response is not successful, has no data or its result code is not 0.
     *
     * @param b {@link OpenSiteStationCheckableBean}
     * @param res Response of self check
     * @return True if check is failed.
     */
    public boolean isCheckFailed(@NonNull OpenSiteStationCheckableBean b, @NonNull BaseResponse<OpenSiteStationRespBean> res) {
        // Applied only to status query responses. Start responses go through isResponseSuccessful,
        // so overriding one does not change the other.
        return !res.isSuccess()
                || res.getData() == null
                || res.getData().getResultCode() != 0;
    }

    /**
     * Check whether self check is successful or not.
     * <p>
     * If no inheritance, it is successful when the response is successful, has data and its result code is 0.
     *
     * @param res Response of self check
     * @return True if check is successful.
     */
    public boolean isResponseSuccessful(@NonNull BaseResponse<OpenSiteStationRespBean> res) {
        return res.isSuccess()
                && res.getData() != null
                && res.getData().getResultCode() == 0;
    }

    /**
     * Marks the bean as failed and stops checking.
     *
     * @param b {@link OpenSiteStationCheckableBean}
     */
    public void onCheckFailed(@NonNull OpenSiteStationCheckableBean b) {
        b.setCheckStatus(STATUS_FAILED);
        postChecking(false);
        postFinished(false);
    }

    /**
     * Poll the next task from the task queue for processing.
     * <p>
     * If no inheritance, only the head of the queue is returned.
     *
     * @param queue Task queue
     * @return the next task of the task queue
     */
    public @NonNull List<OpenSiteStationCheckableBean> pollNextTask(@NonNull LinkedList<OpenSiteStationCheckableBean> queue) {
        // On an empty queue, poll returns null and the list holds one null element. requestCheck
        // dereferences its bean, so callers first make sure the queue is non-empty, as startCheck,
        // autoRestartChecking and onNext do. Returning several beans starts all of them at once.
        return Collections.singletonList(queue.poll());
    }

    /**
     * Hook method.
     */
    public void onStart() {

    }

    /**
     * Hook method.
     */
    public void onCheckStep(int step, String message) {

    }

    /**
     * Hook method.
     */
    public void onCheckResult(OpenSiteStationCheckableBean b, OpenSiteStationRespBean result) {

    }

    /**
     * Interface of getting the pre-check checkable list.
     * <p>
     * If no inheritance, it means no pre-check list.
     *
     * @return Inheritance or else null
     */
    @Nullable
    public List<OpenSiteStationCheckableBean> getPreCheckList() {
        // Null and an empty list both mean no pre-check; startCheck treats them alike.
        return null;
    }

    /**
     * Notify list changed.
     */
    public void notifyListChanged() {
        // Re-posts the current list value so observers redraw after bean fields were changed in
        // place.
        postCheckableList(getCheckableListLive().getValue());
    }

    /**
     * Interface of posting value to {@link #actionLabel}.
     *
     * @param s Action label
     */
    public void postActionLabel(String s) {
        this.actionLabel.postValue(s);
    }

    /**
     * Interface of posting value to {@link #finishedFlag}.
     *
     * @param arg {@code true} means finished. {@code false} means not finished.
     */
    public void postFinished(boolean arg) {
        this.finishedFlag.postValue(arg);
    }

    /**
     * Interface of posting value to {@link #checkingFlag}.
     *
     * @param arg {@code true} means start checking. {@code false} means not checking.
     */
    public void postChecking(Boolean arg) {
        this.checkingFlag.postValue(arg);
        // A null argument is posted as is and leaves the label unchanged; only false switches the
        // label to recheck.
        if (arg != null && !arg) {
            postActionLabel(Kits.getString(R.string.cfg_recheck_now));
        }
    }

    /**
     * Interface of posting value to {@link #enabledFlag}.
     *
     * @param arg {@code true} means available. {@code false} means not available.
     */
    public void postEnabled(boolean arg) {
        this.enabledFlag.postValue(arg);
    }

    /**
     * Interface of posting value to {@link #autoRestartFlag}.
     *
     * @param arg While self-check, {@code true} means wait all station passed and restart incomplete station.
     *            {@code false} means do not restart incomplete station.
     */
    public void postAutoRestart(boolean arg) {
        this.autoRestartFlag.postValue(arg);
    }

    /**
     * Interface of posting value to {@link #statusText}.
     *
     * @param s Status of self-check
     */
    public void postStatusText(String s) {
        this.statusText.postValue(s);
    }

    /**
     * Interface of posting value to {@link #hintText}.
     *
     * @param s Hint
     */
    public void postHintText(String s) {
        this.hintText.postValue(s);
    }

    /**
     * Interface of posting value to {@link #checkableListLive}.
     *
     * @param list Check list
     */
    public void postCheckableList(List<OpenSiteStationCheckableBean> list) {
        this.checkableListLive.postValue(list);
    }

    /**
     * Interface of setting time in seconds when to query status of station.
     *
     * @param delay Seconds of delay
     * @param retry Seconds of retry
     * @param timeout Seconds of timeout
     * @see #getTimeoutSeconds(OpenSiteStationCheckableBean)
     */
    public void setTimings(long delay, long retry, long timeout) {
        // Example: setTimings(-1, 5, 40) keeps the current delay, sets the retry to 5 and the
        // timeout to 40.
        if (delay >= 0)
            this.delaySeconds = delay;

        if (retry >= 0)
            this.retrySeconds = retry;

        // The timeout is compared with the delay argument, not the stored delay. So setTimings(-1,
        // 5, 2) keeps the delay at 3 but sets the timeout to 2, while setTimings(10, 3, 5) leaves
        // the timeout unchanged.
        if (timeout >= delay)
            this.timeoutSeconds = timeout;
    }

    /**
     * By default one bean runs at a time; the next one is started from SelfCheckObserver.onNext
     * after the current bean passes.
     */
    public final void runTaskQueue() {
        pollNextTask(this.taskQueue).forEach(this::requestCheck);
    }

    /**
     * Start a new task of self-check from the task queue.
     *
     * @param b {@link OpenSiteStationCheckableBean}
     */
    public final void requestCheck(OpenSiteStationCheckableBean b) {
        AppLogger.info(TAG, "requestCheck, checkable: ", b.toString());
        // Posted before subscribing, so the checking state changes as soon as the task is
        // requested.
        postChecking(true);
        createCheckChain(b)
                .subscribeOn(Schedulers.io()) // sub
                .observeOn(AndroidSchedulers.mainThread()) // obs
                .doOnDispose(() -> {
                    AppLogger.info(TAG, "dispose task: " + b.toString());
                    Integer status = b.getCheckStatus();
                    // Only unfinished beans are overwritten, so a passed or failed result survives
                    // disposal. A null status counts as unfinished, and onBeanDisposed is called
                    // only for these beans.
                    if (status == null || (status != STATUS_PASSED && status != STATUS_FAILED)) {
                        b.setCheckStatus(-2);
                        onBeanDisposed(b);
                    }
                })
                .compose(this.mLifeComDisposable.createDisposable("requestCheck" + b.getSubType()))
                .subscribe(createObserver(b));
    }

    /**
     * Interface of the chain of starting self-check and then query status by polling.
     *
     * @param b {@link OpenSiteStationCheckableBean}
     * @return {@link Observable2}{@code <}{@link Boolean}{@code >}
     */
    public final Observable<Boolean> createCheckChain(OpenSiteStationCheckableBean b) {
        return startSelfCheck(b)
                .flatMap(res -> {
                    OpenSiteStationRespBean resp = res.getData();
                    AppLogger.info(TAG, "checkAndQueryStatus, ", b.getTypesStr(), ", success: ", res.isSuccess(),
                            ", data: ", resp == null ? "null" : resp.toString());
                    // The start response is judged with isResponseSuccessful. A failure becomes a
                    // plain Exception outside applyTimeout, so it is never retried and goes
                    // straight to onError.
                    if (isResponseSuccessful(res)) {
                        return scheduleQuery(b);
                    }
                    // If the response failed to start the self-check, it will stop with an exception directly.
                    return Observable.error(new Exception(res.getMsg()));
                });
    }

    public final Observable<Boolean> scheduleQuery(OpenSiteStationCheckableBean b) {
        // applyTimeout wraps only the polling that follows the timer, so the timeout window starts
        // after the delay. With defaults, the first query runs 3 s after the start, and a bean
        // that never passes fails at about 33 s.
        return Observable.timer(this.delaySeconds, TimeUnit.SECONDS)
                .flatMap(aLong -> applyTimeout(b, queryStatusPolling(b)));
    }

    /**
     * Query status of station once. A failed check ends with {@link IllegalStateException}.
     *
     * @param b {@link OpenSiteStationCheckableBean}
     * @return {@link Observable2}{@code <}{@link Boolean}{@code >}
     */
    public final Observable<Boolean> queryStatusPolling(OpenSiteStationCheckableBean b) {
        return queryStatus(b)
                .flatMap(resp -> {
                    OpenSiteStationRespBean result = resp.getData();
                    AppLogger.info(TAG, "queryStatusByPolling, ", b.getTypesStr(), ", success: ", resp.isSuccess(),
                            ", data: ", result == null ? "null" : result.toString());
                    // A failed status response is treated as not finished yet. The hook sees the
                    // raw result, then IllegalStateException makes applyTimeout query again after
                    // retrySeconds.
                    if (isCheckFailed(b, resp)) {
                        onCheckResult(b, result);
                        return Observable.error(new IllegalStateException());
                    }
                    if (result != null) {
                        // Only responses that did not fail reach this point; their error code is
                        // kept on the bean whether or not it passes.
                        b.setErrCode(result.getErrCode());
                    }
                    // The value reaches SelfCheckObserver.onNext: true marks the bean passed, and
                    // false fails it at once without further polling.
                    return Observable.just(isRetryableResponse(b, resp));
                });
    }

    /**
     * Call {@link OpenSiteService#startDeviceSelfCheck} to start self-checking of device.
     * <p>
     * If the self-check of the bean is already in progress, a successful response is returned without calling it.
     *
     * @param b Checkable bean
     * @return {@code Observable2<BaseResponse<OpenSiteStationRespBean>>}
     */
    @NonNull
    public Observable<BaseResponse<OpenSiteStationRespBean>> startSelfCheck(@NonNull OpenSiteStationCheckableBean b) {
        // A synthetic success with result code 0 satisfies isResponseSuccessful, so polling starts
        // after the delay without a second start request.
        if (b.getInheritStatus() == SelfCheckStatus.STATUS_SELF_CHECK_IN_PROGRESS) {
            AppLogger.info(TAG, b.getTitle() + " is in progress. No need to start the self-check.");
            OpenSiteStationRespBean resp = new OpenSiteStationRespBean();
            resp.setResultCode(0);
            return Observable.just(BaseResponse.succeed(resp));
        } else {
            return ServiceFacade.getServiceAsync(OpenSiteService.class)
                    .flatMap(service -> service.startDeviceSelfCheck(b.getType(), b.getSubType()));
        }
    }

    /**
     * Call {@link OpenSiteService#getDeviceSelfCheckStatus} to query status of self-checking.
     *
     * @param b Checkable bean
     * @return Observable2{@code <BaseResponse<OpenSiteStationRespBean>>}
     */
    @NonNull
    public Observable<BaseResponse<OpenSiteStationRespBean>> queryStatus(@NonNull OpenSiteStationCheckableBean b) {
        return ServiceFacade.getServiceAsync(OpenSiteService.class)
                .flatMap(service -> service.getDeviceSelfCheckStatus(b.getType(), b.getSubType()));
    }

    /**
     * Result of the self-check when the status query did not fail.
     * <p>
     * If no inheritance, the self-check is passed.
     *
     * @param b {@link OpenSiteStationCheckableBean}
     * @param resp Response of {@link #queryStatus(OpenSiteStationCheckableBean)}
     * @return True if the self-check is passed.
     */
    public boolean isRetryableResponse(@NonNull OpenSiteStationCheckableBean b,
            @NonNull BaseResponse<OpenSiteStationRespBean> resp) {
        // By default the bean always passes once a status response does not fail.
        return true;
    }

    public final Observable<Boolean> applyTimeout(OpenSiteStationCheckableBean b, Observable<Boolean> o) {
        // A failed check is retried after the retry seconds until the timeout emits a failure.
        return o.retryWhen(throwableObservable -> throwableObservable.flatMap(e -> {
            // Any IllegalStateException is retried, including one raised inside queryStatus
            // itself, not only the one from queryStatusPolling.
            if (e instanceof IllegalStateException) {
                AppLogger.error(TAG, "retry 'retryWhenFailedOrTimeout()' in ",
                        this.retrySeconds, " seconds later. ",
                        b.getTypesStr());
                // With the defaults, retries every 3 s within a 30 s window allow at most about
                // ten queries.
                return Observable.timer(this.retrySeconds, TimeUnit.SECONDS);
            }

            // Other errors end the chain and reach SelfCheckObserver.onError, which fails the
            // bean.
            return Observable.error(e);
        }))
                .timeout(getTimeoutSeconds(b), TimeUnit.SECONDS,
                        emitter -> {
                            AppLogger.error(TAG, "call 'retryWhenFailedOrTimeout()' timeout. ", b.getTypesStr());
                            // The FALSE emitted on timeout reaches onNext, which fails the bean,
                            // and onComplete follows.
                            emitter.onNext(Boolean.FALSE);
                            emitter.onComplete();
                        });
    }

    /**
     * Restarts the self-check of the stations that have not passed yet.
     * <p>
     * Stations whose check is still in progress are not started again.
     */
    public void autoRestartChecking() {
        // Null entries of the shown list are skipped, and passed beans are left out.
        var checkings = Optional.ofNullable(getCheckableListLive().getValue())
                .orElseGet(ArrayList::new)
                .stream()
                .filter(Objects::nonNull)
                .filter(AbsDeviceSelfCheckViewModel::isNotPassed)
                .collect(Collectors.toList());
        if (Kits.isEmpty(checkings)) {
            AppLogger.error(TAG, "autoRestartChecking exception for checking list empty");
            return;
        }

        AppLogger.info(TAG, "checking list size is " + checkings.size());

        // This must run before the reset below, which sets every bean to in progress. Swapping the
        // two would mark every bean inherited and skip all start calls.
        checkings.forEach(AbsDeviceSelfCheckViewModel::markInProgressInherited);
        // Reset progress of all checking devices
        checkings.forEach(new OpenSiteBeanConsumer());

        // checkableList now holds only the not-passed beans, so the finished check in onNext
        // ignores beans that had already passed.
        this.checkableList.clear();
        this.taskQueue.clear();
        this.checkableList.addAll(checkings);
        this.taskQueue.addAll(checkings);

        runTaskQueue();
    }

    /**
     * Start self-check.
     */
    public void startCheck() {
        AppLogger.info(TAG, ">>> selfCheck, beginning");
        // A null checkingFlag counts as not checking. autoRestartChecking has no such guard.
        if (Optional.ofNullable(this.checkingFlag.getValue()).orElse(false)) {
            AppLogger.error(TAG, "startCheck, device check in progress");
            return;
        }

        // Reset progress of all checking devices
        var checkings = Optional.ofNullable(getCheckableListLive().getValue())
                .orElseGet(ArrayList::new)
                .stream()
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
        // The same bean objects are reset and re-posted in a new list, so observers of
        // checkableListLive are notified.
        checkings.forEach(OpenSiteStationCheckableBean::reset);
        this.checkableListLive.postValue(checkings);

        this.checkableList.clear();
        this.taskQueue.clear();
        var preChecks = Optional.ofNullable(getPreCheckList()).orElseGet(ArrayList::new)
                .stream()
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
        // With a pre-check list, the queue runs the pre-check beans while checkableList still
        // holds the shown beans. finishedFlag is therefore decided by the shown beans, not by the
        // pre-checks.
        if (CollectionUtil.isNotEmpty(preChecks)) {
            preChecks.forEach(OpenSiteStationCheckableBean::reset);
            this.checkableList.addAll(checkings);
            this.taskQueue.addAll(preChecks);
        } else {
            this.checkableList.addAll(checkings);
            this.taskQueue.addAll(checkings);
        }

        // Nothing about checking state or the action label has been posted yet, so returning here
        // leaves both unchanged.
        if (this.taskQueue.isEmpty()) {
            AppLogger.error(TAG, "startCheck, taskQueue in empty.");
            return;
        }

        runTaskQueue();
    }

    /**
     * Handler to process self-check service result.
     */
    public class SelfCheckObserver extends DefaultObserver<Boolean> {
        public final OpenSiteStationCheckableBean bean;

        public SelfCheckObserver(@NonNull OpenSiteStationCheckableBean b) {
            this.bean = b;
        }

        /**
         * The bean turns in progress as soon as its task is subscribed, before any response
         * arrives.
         */
        @Override
        public void onSubscribe(@NonNull Disposable d) {
            this.bean.setCheckStatus(STATUS_IN_PROGRESS);
            notifyListChanged();
        }

        @Override
        public void onNext(@NonNull Boolean passed) {
            AppLogger.info(TAG, ">>> selfCheck, passed: " + passed, ". " + bean.getTypesStr());
            if (passed) {
                this.bean.setCheckStatus(STATUS_PASSED);
                // peek leaves the queue unchanged; runTaskQueue polls the next bean itself.
                if (taskQueue.peek() == null) {
                    // If the task queue is empty, it means no pending devices need to check.
                    if (checkableList.stream().allMatch(SelfCheckObserver::isPassed)) {
                        // Finished is posted only when every listed bean passed. Otherwise
                        // finishedFlag keeps its value, and checking can still end through
                        // onComplete.
                        postFinished(true);
                    }
                } else {
                    runTaskQueue();
                }
            } else {
                // A failure does not advance the queue, so beans still queued are not started
                // until startCheck or autoRestartChecking runs again.
                onCheckFailed(this.bean);
            }

            notifyListChanged();
        }

        @Override
        public void onError(@NonNull Throwable e) {
            AppLogger.error(TAG, "<<< selfCheck failed. ", bean.getTypesStr(), ", msg: ", e.getMessage());
            // An error and a FALSE result end the same way, through onCheckFailed.
            onCheckFailed(this.bean);
            notifyListChanged();
        }

        @Override
        public void onComplete() {
            // A failure has already posted checking false through onCheckFailed, so this mainly
            // ends checking after the last bean passes.
            if (!checkableList.stream()
                    .anyMatch(SelfCheckObserver::isNullOrInProgress)) {
                // If any pending device, it will not change anything.
                // Else checking ends.
                postChecking(false);
                AppLogger.info(TAG, "<<< selfCheck ended. ", bean.getTypesStr());
            }
        }

        public static boolean isNullOrInProgress(OpenSiteStationCheckableBean b) {
            // Null is tested first because comparing the Integer status with an int unboxes it.
            return b.getCheckStatus() == null || b.getCheckStatus() == STATUS_IN_PROGRESS;
        }

        public static boolean isPassed(OpenSiteStationCheckableBean b) {
            return b.getCheckStatus() == STATUS_PASSED;
        }
    }



    public static final int STATUS_FAILED = -1;
    public static final int STATUS_IN_PROGRESS = 1;
    public static final int STATUS_PASSED = 2;
    public static final int STATUS_PENDING = 3;

    public static final int CODE_START_FAILED = 1000;
    public static final int CODE_QUERY_FAILED = 1001;
    public static final int CODE_CHECK_FAILED = 1100;
    public static final int CODE_STATUS_BASE = 2000;
    public static final int CODE_STATUS_QUERY = 2001;
    public static final int CODE_STATUS_POLL = 2002;
    public static final int CODE_STATUS_TIMEOUT = 2003;
    public static final int CODE_STATUS_RETRY = 2004;
    public static final int CODE_STATUS_DONE = 2100;
    public static final int CODE_STATUS_SKIP = 2200;
    public static final int CODE_STATUS_STOP = 2300;
    public static final int CODE_STATUS_END = 2400;
    public static final int CODE_TASK_BASE = 3000;
    public static final int CODE_TASK_QUEUED = 3001;
    public static final int CODE_REQUEST_CODE = 3100;
    public static final int CODE_TASK_SKIPPED = 3200;

    /** Code of emergency stop. */
    public static final int CODE_EMERGENCY_STOP = 9999;

    public static final int STEP_QUERY = 4;

    public static final int STEP_CHECK = 5;

    public static final int STEP_RETRY = 6;

    /** Default delay seconds of timings */
    public static final long DEFAULT_DELAY_SECONDS = 3;

    /** Default retry seconds of timings */
    public static final long DEFAULT_RETRY_SECONDS = 3;

    /** Default timeout of self-check */
    public static final long DEFAULT_TIMEOUT_SECONDS = 30;

    public static final String TAG = "AbsDeviceSelfCheckViewModel";
}
