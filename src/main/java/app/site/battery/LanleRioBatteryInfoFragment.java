/*
 * Shows battery information settings as a list and merges several time-like signals into single
 * rows. updateSettingAdapter trims each make-or-use-time value at its first dot and gathers the
 * pieces in one shared StringBuilder. The rows for 4386, 4387, 32145 and 32146 are dropped, and
 * the next 4388 or 32147 row receives the joined text. BatteryInfoAdapter then binds each row to a
 * list cell, hides the right arrow and gives four signal rows fixed titles.
 */
package app.site.battery;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.Kits;
import app.log.AppLogger;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.site.R;
import app.site.databinding.ItemOverviewItemBinding;
import app.lanlerio.HmCommonSettingAdapter;
import app.sitesetting.fragment.UnitedSettingFragment;
import app.ui.settings.CommonSettingAdapter;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.jalrevia.list.DPGeneralListCell;

import java.util.ArrayList;
import java.util.List;

@Router(path = "/configuration/LanleRioBatteryInfoFragment")
public class LanleRioBatteryInfoFragment extends UnitedSettingFragment {
    public static final String TAG = "LanleRioBatteryInfoFragment";

    @Override
    public void updateSettingAdapter(List<ICommonSettingData> signals) {
        // Rows matched by the first check never reach the adapter, and any value left blank
        // becomes NA. Example: 4386 = "12.5", 4387 = "3" and 4388 = "7.0" give one 4388 row
        // showing "12/3/7".
        List<ICommonSettingData> newSignals = new ArrayList<>();
        // This builder is shared by the whole loop and cleared only after a 4388 or 32147 row. If
        // both groups arrive before the first closing row, pieces from 4386/4387 and from
        // 32145/32146 end up in the same text.
        StringBuilder sb = new StringBuilder();
        for (ICommonSettingData signal : signals) {
            String value;
            String itemSignalId = signal.getItemSignalId();
            if (Kits.multiOrLogical(
                    "4386".equals(itemSignalId),
                    "4387".equals(itemSignalId),
                    "32145".equals(itemSignalId),
                    "32146".equals(itemSignalId))) {
                appendMakeOrUseTime(sb, signal.getItemValue(), false);
                continue;
            }
            // A closing row adds its own piece with no trailing slash, takes everything gathered
            // so far, and resets the builder for the next group.
            if ("4388".equals(itemSignalId) || "32147".equals(itemSignalId)) {
                appendMakeOrUseTime(sb, signal.getItemValue(), true);
                value = sb.toString();
                sb.setLength(0);
            } else {
                value = signal.getItemValue();
            }
            AppLogger.info(TAG, "updateData value = " + value);
            // This also catches a combined text in which every piece was empty, because
            // appendMakeOrUseTime skips an empty piece together with its slash.
            if (Kits.isEmptySting(value)) {
                value = "NA";
            }
            signal.updateData(value);
            newSignals.add(signal);
        }
        // When the adapter does not exist yet, the rebuilt list is not pushed anywhere.
        if (mSettingAdapter != null) {
            mSettingAdapter.updateData(newSignals);
        }
    }

    /**
     * A slash follows each piece except the last piece of a group.
     */
    public final void appendSegment(StringBuilder text, String value, boolean isLast) {
        text.append(value);
        if (!isLast) {
            text.append("/");
        }
    }

    /**
     * Keeps only the text before the first dot. For example, "12.5" appends "12", "12" appends
     * unchanged, and an empty value appends nothing.
     */
    public final void appendMakeOrUseTime(StringBuilder text, String value, boolean isLast) {
        if (Kits.isEmptySting(value)) {
            AppLogger.error(TAG, "setBatteryMakeOrUseTimeContent value = " + value);
            return;
        }
        AppLogger.info(TAG, "setBatteryMakeOrUseTimeContent value = " + value);
        if (!value.contains(".")) {
            AppLogger.info(TAG, "setBatteryMakeOrUseTimeContent value not contains . ");
            appendSegment(text, value, isLast);
            return;
        }
        String[] strings = value.split("\\.");
        // A value made only of dots, such as ".", splits into an empty array because split drops
        // trailing empty strings, so nothing is appended.
        if (strings.length == 0) {
            AppLogger.info(TAG, "setBatteryMakeOrUseTimeContent reg length = 0");
            return;
        }
        appendSegment(text, strings[0], isLast);
    }

    @Override
    public CommonSettingAdapter<ICommonSettingData> createAdapter() {
        return new BatteryInfoAdapter<>();
    }

    /**
     * Binds battery-info rows as list cells with no right-side arrow, and replaces the titles of
     * the combined and throughput rows.
     */
    public static class BatteryInfoAdapter<T extends ICommonSettingData> extends HmCommonSettingAdapter<T> {
        public BatteryInfoAdapter() {
            super();
        }

        @Override
        public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
            int itemViewType = getItemViewType(position);
            T item = items.get(position);
            if (interceptBind(holder, position, itemViewType, item)) {
                return;
            }
            ICommonSettingData setting = items.get(position);
            ItemOverviewItemBinding binding = holder.bindingAs(ItemOverviewItemBinding.class);
            final DPGeneralListCell cell = binding.getRoot().findViewById(R.id.site_hm_overview_item_cell);
            boolean enable = setting.isItemEnable();
            // Clears the right icon and hides the ivRight image, so a reused cell never shows an
            // arrow from an earlier row.
            cell.setRightIcon(0, null);

            ImageView root = cell.getBinding().footer.rightGroup.getRoot().findViewById(R.id.ivRight);
            if (root != null) {
                root.setVisibility(View.GONE);
            }
            cell.setBackgroundResource(setting.getItemBackResId());
            // Only VISIBLE keeps the cell shown; INVISIBLE collapses it the same way GONE does.
            cell.setVisibility(setting.getItemVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);

            binding.getRoot().setEnabled(enable);
            cell.setDividerVisible(isClickableAt(position));

            // 根据ID配置对应的Tip,未配置不显示
            if (!TextUtils.isEmpty(setting.getAboutTip())) {
                cell.setActionIcon(R.drawable.uikit_icon_about_explain, (view) -> {
                    showAboutTipDialog(setting.getAboutTip(), view);
                });
            } else {
                cell.setActionIcon(0, null);
            }
            // The two combined time rows and the two throughput rows get fixed localized titles,
            // and every other row keeps its own title.
            String itemSignalId = setting.getItemSignalId();
            String title;
            if ("4388".equals(itemSignalId)) {
                title = Kits.getString(R.string.site_battery_into_service);
            } else if ("32147".equals(itemSignalId)) {
                title = Kits.getString(R.string.site_date);
            } else if ("1328".equals(itemSignalId)) {
                title = Kits.getString(R.string.site_capacity_charge_throughput);
            } else if ("68".equals(itemSignalId)) {
                title = Kits.getString(R.string.site_capacity_discharge_throughput);
            } else {
                title = setting.getItemTitle();
            }
            bindCell(setting, cell, true, title);
        }
    }
}
