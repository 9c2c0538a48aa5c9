package app.netconfig;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.startup.OptionalListUtil;
import viewmodel.BaseViewModel;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.configuration.bean.NetworkConfigItemBean;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platimpl.serviceconnector.live.https.bean.IpSettingInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * ViewModel for ElvoMex IP settings, managing Ip settings configuration state.
 */
public class ElvoMexIpSettingViewModel extends BaseViewModel {
    /**
     * Starts as an empty list rather than null; getConfigItems still guards against a null stored
     * later through setConfigItems.
     */
    public final MutableLiveData<List<NetworkConfigItemBean>> networkConfigList = new MutableLiveData<>(new ArrayList<>());
    public final MutableLiveData<Boolean> domainModeEnabled = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> modified = new MutableLiveData<>(Boolean.FALSE);

    /**
     * Converts the network configuration item to the IP configuration information standard type.
     *
     * @param config input configuration items
     * @return Network configuration information
     */
    public static IpSettingInfo toIpSettingInfo(NetworkConfigItemBean config) {
        // Only the signal ID and the current content value are copied; the old value is not
        // carried over. A null config throws NullPointerException.
        IpSettingInfo ipInfo = new IpSettingInfo();
        ipInfo.setTitle(config.getSignalId());
        ipInfo.setValue(config.getContentValue());
        return ipInfo;
    }

    /**
     * Returns modified flag
     *
     * @return modified flag
     */
    public LiveData<Boolean> getModified() {
        return modified;
    }

    /**
     * Get the currently selected item based on domain mode
     *
     * @return Selected network configuration item
     */
    public NetworkConfigItemBean getSelectedConfigItem() {
        NetworkConfigItemBean simpleNetworkConfigItem = null;
        NetworkConfigItemBean domainConfigItem = null;

        // If several items share an ID, the last one in the list wins. The result is null when no
        // item with the needed ID exists.
        for (NetworkConfigItemBean config : getConfigItems()) {
            if (TextUtils.equals(config.getSignalId(), "0x2001")) {
                simpleNetworkConfigItem = config;
            }
            if (TextUtils.equals(config.getSignalId(), "0x2002")) {
                domainConfigItem = config;
            }
        }

        return isDomainMode() ? domainConfigItem : simpleNetworkConfigItem;
    }
    /**
     * Creates a list of configuration items to display.
     * If the value has not been modified, returns an empty list.
     * Otherwise, collects and transforms the relevant configuration items into IP setting information.
     *
     * @return list of ip settings to display
     */
    public List<ICommonSettingData> buildDisplayItems() {
        // Nothing is shown until some value has changed. Both early returns give a fresh mutable
        // list.
        if (!isModified()) {
            return new ArrayList<>();
        }

        List<NetworkConfigItemBean> configList = getConfigItems();
        if (CollectionUtil.isEmpty(configList)) {
            return new ArrayList<>();
        }

        NetworkConfigItemBean simpleConfig = null;
        NetworkConfigItemBean domainConfig = null;
        NetworkConfigItemBean portConfig = null;

        // The last occurrence of each ID wins, as in getSelectedConfigItem.
        for (NetworkConfigItemBean item : configList) {
            if (TextUtils.equals(item.getSignalId(), "0x2001")) {
                simpleConfig = item;
            }
            if (TextUtils.equals(item.getSignalId(), "0x2002")) {
                domainConfig = item;
            }
            if (TextUtils.equals(item.getSignalId(), "0x2003")) {
                portConfig = item;
            }
        }

        // At most two entries: the mode-dependent item first, then the 0x2003 item. Missing items
        // are added as null and dropped by the filter below. Example: domain mode with no 0x2002
        // item yields only the 0x2003 entry.
        List<NetworkConfigItemBean> displayList = new ArrayList<>();
        if (isDomainMode()) {
            displayList.add(domainConfig);
        } else {
            displayList.add(simpleConfig);
        }
        displayList.add(portConfig);

        return displayList.stream()
                .filter(new NonNullConfigFilter())
                .map(new ConfigToIpSettingMapper())
                .collect(Collectors.toList());
    }

    /**
     * Returns domain mode enabled flag
     *
     * @return domain mode flag
     */
    public LiveData<Boolean> getDomainMode() {
        return domainModeEnabled;
    }

    /**
     * Returns configuration items
     *
     * @return configuration items
     */
    public List<NetworkConfigItemBean> getConfigItems() {
        // Never returns null; a null LiveData value becomes an empty list.
        return OptionalListUtil.orElseEmptyList(
                Optional.ofNullable(networkConfigList.getValue()));
    }

    /**
     * A null LiveData value counts as false, here and in isDomainMode.
     */
    public boolean isModified() {
        return Optional.ofNullable(modified.getValue()).orElse(false);
    }

    public boolean isDomainMode() {
        return Optional.ofNullable(domainModeEnabled.getValue()).orElse(false);
    }

    public void resetModified() {
        modified.setValue(false);
    }

    /**
     * Check data changed
     *
     * @param config the current config
     * @return true if the content value differs from the old value
     */
    public final boolean checkValueChanged(NetworkConfigItemBean config) {
        // TextUtils.equals treats two nulls as equal. The flag is only raised here; setting a
        // value back to its old value does not clear it, only resetModified does.
        if (!TextUtils.equals(config.getOldValue(), config.getContentValue())) {
            modified.setValue(true);
            return true;
        }
        return false;
    }

    /**
     * Sets elvoMex network configuration list
     *
     * @param configList The network configuration list
     */
    public void setConfigItems(List<NetworkConfigItemBean> configList) {
        networkConfigList.setValue(configList);
    }

    /**
     * Set domain mode enabled flag
     *
     * @param enabled domain mode enabled flag
     */
    public void setDomainMode(boolean enabled) {
        domainModeEnabled.setValue(enabled);
    }

    /**
     * Apply the received value to the relevant configuration item.
     * Iterate over the list of configuration items.
     * In address mode, the ip item or, in domain mode, the domain item is updated.
     * Otherwise the port item is updated.
     *
     * @param isOldMode true to update the address item, false to update the port item
     * @param gatewayData value to be applied
     */
    public void applyValue(boolean isOldMode, String gatewayData) {
        // With isOldMode true the value goes to the 0x2001 item, or to the 0x2002 item when domain
        // mode is on; with false it goes to the 0x2003 item. The loop stops at the first updated
        // item whose value now differs from its old value.
        for (NetworkConfigItemBean item : getConfigItems()) {
            if (isOldMode) {
                if (!isDomainMode() && TextUtils.equals(item.getSignalId(),
                        "0x2001")) {
                    item.setContentValue(gatewayData);
                    if (checkValueChanged(item)) {
                        break;
                    }
                }
                if (isDomainMode() && TextUtils.equals(item.getSignalId(),
                        "0x2002")) {
                    item.setContentValue(gatewayData);
                    if (checkValueChanged(item)) {
                        break;
                    }
                }
            } else if (TextUtils.equals(item.getSignalId(), "0x2003")) {
                item.setContentValue(gatewayData);
                if (checkValueChanged(item)) {
                    break;
                }
            }
        }
    }
}
