/*
 * Renders a list of firmware packages to download, drawing each row from its DownState and
 * download progress, and passes button clicks to a DownCallback that starts or resumes the
 * download. convert sets row defaults, marks a row whose progress is 100 as SUCCESS, then hands
 * off to one handler per state. The downing, paused and error handlers each attach a debounced
 * click listener. Retry and continue go through refreshProgress, while the first click goes
 * through onDownClick. Static state checks back the filter predicates that find the downloading or
 * waiting item in the list.
 */
package app.upgrade2;

import android.view.View;

import androidx.annotation.NonNull;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platimpl.serviceconnector.houp.bean.DownState;
import com.velrotia.app.platimpl.serviceconnector.live.bean.FirmWareInfoBean;
import com.velrotia.app.uikit.mvvm.BaseBindingViewHolder;
import com.velrotia.app.uikit.util.AppToastUtils;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.upgrade.R;

import app.log.AppLogger;
import app.monitor.model.DebouncedClickListener;
import app.upgrade.databinding.AdapterDownUpgradeBinding;

import adapter.AdapterView2;

import java.util.Objects;

public class DownUpgradeAdapter extends AdapterView2<FirmWareInfoBean.DataBean, BaseBindingViewHolder> {
    public static final String TAG = "DownUpgradeAdapter";

    /**
     * Progress value that means finished: convert turns such a row into SUCCESS, and onDownClick
     * ignores clicks at or above it.
     */
    public static final int MAX_PROGRESS = 100;
    /**
     * Receives download requests. While it is null, onDownClick logs an error and shows a failure
     * toast, and refreshProgress still redraws the row but requests nothing.
     */
    public DownCallback mDownCall;

    public DownUpgradeAdapter() {
        super(R.layout.adapter_down_upgrade_layout);
    }

    public static boolean isDowning(FirmWareInfoBean.DataBean bean) {
        return isDowningState(bean);
    }

    public static boolean isPending(FirmWareInfoBean.DataBean bean) {
        return isWaitingState(bean);
    }

    public static boolean isDowningState(FirmWareInfoBean.DataBean bean) {
        return bean.getState() == DownState.DOWNING;
    }

    /**
     * 是否有其他正在下载的任务
     *
     * @param bean 当前传入的bean信息
     * @param item item
     * @return boolean
     */
    public static boolean isOtherDowning(FirmWareInfoBean.DataBean bean, FirmWareInfoBean.DataBean item) {
        // True only for a downloading item whose identity differs from bean's; Objects.equals
        // treats two null identities as equal, and a null bean always gives false.
        return item.getState() == DownState.DOWNING && null != bean && !Objects.equals(item.getIdentity(), bean.getIdentity());
    }

    public static boolean isWaitingState(FirmWareInfoBean.DataBean bean) {
        // INIT, PREPARE and PAUSE all count as waiting; PendingFilter and getPausableItem rely on
        // this set.
        return bean.getState() == DownState.PREPARE || bean.getState() == DownState.INIT || bean.getState() == DownState.PAUSE;
    }

    /**
     * 刷新下载进度并通知下载回调
     *
     * @param binding binding
     * @param bean    bean
     * @param pos     pos
     */
    public final void refreshProgress(AdapterDownUpgradeBinding binding, FirmWareInfoBean.DataBean bean, int pos) {
        // Shared by retry and continue: notifyItemChanged makes the row bind again through
        // convert, then the callback is asked to download the same bean.
        binding.downloadButton.setProgress(bean.getDownloadProgress(), false);
        notifyItemChanged(pos);

        if (mDownCall != null) {
            mDownCall.onDownRequested(bean);
        }
    }

    @Override
    public void convert(@NonNull BaseBindingViewHolder helper, FirmWareInfoBean.DataBean item) {
        DPCardBaseCell cardBaseCell = helper.getView(R.id.cell);
        int position = helper.getBindingAdapterPosition();

        item.setPos(position);
        DPCardBaseCell.bindClickAnimationEnable(cardBaseCell, false);

        AdapterDownUpgradeBinding binding = helper.getBinding(AdapterDownUpgradeBinding.class);
        binding.setDataBean(item);
        // Applies the data binding now, so the manual view changes below come after it rather than
        // being overwritten by a later binding pass.
        binding.executePendingBindings();

        AppLogger.info(TAG, "convert state " + item.getState() + " position: " + position + " " + item.getDownloadProgress());

        // Hidden by default; only the error and success handlers show it again, so paused and
        // downloading rows keep it hidden.
        binding.tvDeviceName.setVisibility(View.GONE);
        // 进度达到100时 状态改为成功
        if (item.getDownloadProgress() == MAX_PROGRESS) {
            // This changes the bean itself before the switch. For example, a DOWNING bean with
            // progress 100 is drawn as SUCCESS.
            item.setState(DownState.SUCCESS);
        }
        // 移除点击事件
        binding.downloadButton.setOnClickListener(null);
        // tv_device_name在出现失败/完成的时候进行显示
        switch (item.getState()) {
            case INIT:
            case PREPARE:
            case DOWNING:
                handleDowningState(binding, item);
                break;
            case PAUSE:
                handlePausedState(binding, item, position);
                break;
            case ERROR:
                handleErrorState(binding, item, position);
                break;
            // SUCCESS runs on into the empty default; any other state keeps only the defaults set
            // above.
            case SUCCESS:
                handleSuccessState(binding);
            default:
        }
    }

    public FirmWareInfoBean.DataBean getDowningItem() {
        if (CollectionUtil.isEmpty(data)) {
            return null;
        }
        // Returns the first non-null item in DOWNING, or null when the list is empty or nothing is
        // downloading.
        return data.stream().filter(new NonNullFilter()).filter(new DowningFilter()).findFirst().orElse(null);
    }

    public FirmWareInfoBean.DataBean getOtherDowningItem(FirmWareInfoBean.DataBean curItem) {
        if (CollectionUtil.isEmpty(data)) {
            return null;
        }
        // A null curItem always yields null here, because isOtherDowning needs a non-null bean.
        return data.stream().filter(new NonNullFilter()).filter(item -> isOtherDowning(curItem, item)).findFirst().orElse(null);
    }

    public FirmWareInfoBean.DataBean getPausableItem() {
        if (CollectionUtil.isEmpty(data)) {
            return null;
        }
        // Returns the first item in INIT, PREPARE or PAUSE.
        return data.stream().filter(new NonNullFilter()).filter(new PendingFilter()).findFirst().orElse(null);
    }

    public final void handleDowningState(AdapterDownUpgradeBinding binding, FirmWareInfoBean.DataBean bean) {
        int downloadProgress = bean.getDownloadProgress();
        binding.downloadButton.setVisibility(View.VISIBLE);
        binding.successIcon.setVisibility(View.GONE);
        binding.tvDeviceName.setVisibility(View.GONE);
        AppLogger.info(TAG, "handleStateDown progress: " + downloadProgress);

        // At progress 0 the button is reset to its download label; otherwise it shows the bar, for
        // example at 35.
        if (downloadProgress == 0) {
            binding.downloadButton.resetUpdate();
            binding.downloadButton.setIdleText(Kits.getString(R.string.houp_download));
        } else {
            binding.downloadButton.setProgress(downloadProgress, false);
        }
        // The listener keeps the progress read at bind time, so a click is judged by that value
        // until the row binds again.
        binding.downloadButton.setOnClickListener(new DebouncedClickListener(v -> onDownClick(bean, downloadProgress, binding, v)));
    }

    public final void handleErrorState(AdapterDownUpgradeBinding binding, FirmWareInfoBean.DataBean bean, int pos) {
        binding.successIcon.setVisibility(View.GONE);
        binding.downloadButton.setVisibility(View.VISIBLE);
        // 下载失败后 显示文字提示
        binding.tvDeviceName.setVisibility(View.VISIBLE);
        binding.tvDeviceName.setTextColor(Kits.getColor(R.color.dp_color_semantic_urgent));
        binding.tvDeviceName.setText(Kits.getString(R.string.upgrade_down_failed));
        binding.downloadButton.setProgress(bean.getDownloadProgress(), false);
        binding.downloadButton.setPauseText(Kits.getString(R.string.login_upgrade_retry));
        binding.downloadButton.stop();
        // Retry reuses the continue path through refreshProgress.
        binding.downloadButton.setOnClickListener(new DebouncedClickListener(v -> onRetryClick(binding, bean, pos, v)));
    }

    public final void handlePausedState(AdapterDownUpgradeBinding binding, FirmWareInfoBean.DataBean bean, int pos) {
        binding.successIcon.setVisibility(View.GONE);
        binding.downloadButton.setProgress(bean.getDownloadProgress(), false);
        binding.downloadButton.setPauseText(Kits.getString(R.string.login_continue));
        binding.downloadButton.stop();
        binding.downloadButton.setVisibility(View.VISIBLE);
        binding.downloadButton.setOnClickListener(new DebouncedClickListener(v -> onContinueClick(binding, bean, pos, v)));
    }

    public final void handleSuccessState(AdapterDownUpgradeBinding binding) {
        // 下载成功的话 显示文字
        binding.tvDeviceName.setVisibility(View.VISIBLE);
        binding.tvDeviceName.setTextColor(Kits.getColor(R.color.dp_color_semantic_success));
        binding.tvDeviceName.setText(Kits.getString(R.string.upgrade_down_success));
        binding.successIcon.setVisibility(View.VISIBLE);
        binding.downloadButton.stop();
        binding.downloadButton.setVisibility(View.GONE);
    }

    /**
     * With progress 0 the button shows a preparing label and a request goes out unless the bean is
     * already DOWNING, which stops repeat requests. Progress from 1 to 99 always requests; 100 or
     * more only logs.
     */
    public final void onDownClick(FirmWareInfoBean.DataBean bean, int downloadProgress, AdapterDownUpgradeBinding binding, View v) {
        if (mDownCall == null) {
            AppLogger.error(TAG, "handleStateDown mDownCall is null");
            AppToastUtils.show(Kits.getString(R.string.uikit_operation_failed));
            return;
        }
        AppLogger.info(TAG, "handleStateDown state: " + bean.getState() + " progress: " + downloadProgress);
        if (downloadProgress == 0) {
            binding.downloadButton.setIdleText(Kits.getString(R.string.upgrade_preparing));
            if (bean.getState() != DownState.DOWNING) {
                mDownCall.onDownRequested(bean);
            }
        } else if (downloadProgress < MAX_PROGRESS) {
            mDownCall.onDownRequested(bean);
        } else {
            AppLogger.info(TAG, "onclick, progress:" + downloadProgress);
        }
    }

    public final void onRetryClick(AdapterDownUpgradeBinding binding, FirmWareInfoBean.DataBean bean, int pos, View view) {
        refreshProgress(binding, bean, pos);
    }

    public final void onContinueClick(AdapterDownUpgradeBinding binding, FirmWareInfoBean.DataBean bean, int pos, View view) {
        refreshProgress(binding, bean, pos);
    }

    public void setDownCallback(DownCallback downCall) {
        mDownCall = downCall;
    }

    /**
     * Called with the bean whose download should start or resume.
     */
    public interface DownCallback {
        void onDownRequested(FirmWareInfoBean.DataBean bean);
    }
}
