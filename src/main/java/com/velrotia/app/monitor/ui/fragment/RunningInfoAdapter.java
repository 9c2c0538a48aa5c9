/*
 * Binds the detail rows of one running-info entry: each row gets the entry, the shared signal map
 * and a signalText holding the unit string of the first detail's signal. Rows are read from
 * runningInfos, which bindRunningInfo passes as the same list as the adapter data.
 */
package com.velrotia.app.monitor.ui.fragment;

import android.view.View;

import io.reactivex.rxjava3.annotations.NonNull;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.monitor.R;
import com.velrotia.app.monitor.bean.MonitorData;
import com.velrotia.app.platform.signalmanager.SignalValue;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;

import app.monitor.generated.BR;

import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * RunningInfo Adapter
 */
public class RunningInfoAdapter extends SimpleListAdapter<MonitorData.RunningInfoData> {
    /**
     * Raw types: list elements are cast to RunningInfoData and map values to SignalValue when
     * bound.
     */
    public final List runningInfos;
    public final Map valueMap;

    public RunningInfoAdapter(int layoutId, List<MonitorData.RunningInfoData> data, List runningInfos,
                              Map valueMap) {
        super(layoutId, data);
        this.runningInfos = runningInfos;
        this.valueMap = valueMap;
    }

    public static Optional<String> stringUnitOptional(SignalValue s) {
        return Optional.ofNullable(s.stringUnit());
    }

    /**
     * An empty list gives an empty Optional, and so does a null first element.
     */
    public static Optional<MonitorData.RunningInfoData.RunningInfoDetailData> firstRunningInfoOrEmpty(List item) {
        return item.size() > 0 ? Optional.ofNullable((MonitorData.RunningInfoData.RunningInfoDetailData) item.get(0))
                : Optional.empty();
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
        MonitorData.RunningInfoData runningInfo = (MonitorData.RunningInfoData) runningInfos.get(position);
        // The view_line divider shows only under the HS metadata and on every row but the last; it
        // is set before the null check, so null rows get it too.
        holder.itemView.findViewById(R.id.view_line)
                .setVisibility(Kits.getIsHsMetaData() && position != getItemCount() - 1
                        ? View.VISIBLE : View.GONE);
        if (runningInfo == null) {
            return;
        }
        // Any missing link yields the empty string: no detail list, an empty list, no signal for
        // the first detail's id, or a null unit.
        String signalText = Optional.ofNullable(runningInfo.getRunningInfoDetailData())
                .flatMap(RunningInfoAdapter::firstRunningInfoOrEmpty)
                .map(item -> (SignalValue) valueMap.get(item.getObjId()))
                .flatMap(RunningInfoAdapter::stringUnitOptional)
                .orElse("");
        // Variables are set by generated BR ids and applied at once with executePendingBindings.
        holder.getBinding().setVariable(BR.signalText, signalText);
        holder.getBinding().setVariable(BR.runningInfo, runningInfo);
        holder.getBinding().setVariable(BR.signalMap, valueMap);
        holder.getBinding().executePendingBindings();
    }
}
