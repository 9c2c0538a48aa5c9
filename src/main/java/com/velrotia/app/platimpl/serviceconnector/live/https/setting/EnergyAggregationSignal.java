/*
 * Reads and writes a set of configuration signals over HTTP, in one of two modes chosen by the
 * feature flag. With the flag set, reads query device config groups and keep only signals with id
 * 10687. Otherwise reads fetch a JSON group list and flatten it into group headers, each followed
 * by its item beans. handleItemChange sends a single item at once through buildSetParams when its
 * singleSetFlag is 1, while setCommonSettingInfo sends every item bean keyed by input name. After
 * a successful write, both paths re-run getCommonSettingInfo with the caller's map to return fresh
 * data.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.configmanager.bean.OpenSiteConfigDevGroupInfo;
import com.velrotia.app.platform.configmanager.bean.OpenSiteConfigSigDevInfo;
import com.velrotia.app.platform.configmanager.bean.OpenSiteConfigSigItemBean;
import com.velrotia.app.platform.configmanager.bean.OpenSiteParamBean;
import com.velrotia.app.platimpl.R;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import io.reactivex.rxjava3.functions.Function;

import app.http.retrofit.HttpServiceConnector;

import app.opensite.util.WirelessNetworkUtil;

import app.bin.util.ResponseParseUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;

public class EnergyAggregationSignal extends DeviceConfigSettingSignal {
    public static final String UINT32_TYPE = "UINT32";
    public static final String ENUM_TYPE = "ENUM";
    /**
     * Fixed at construction; when true, every read goes through fetchEnergySignals and the map
     * argument of getCommonSettingInfo is ignored.
     */
    public final boolean feature;

    public EnergyAggregationSignal(HttpServiceConnector connector, boolean feature) {
        super(connector, 0);
        this.feature = feature;
    }

    @Keep
    public static class GroupParamBean {
        private String groupName;

        private List<GroupItemParamBean> signalInfoGroup;

        private GroupParamBean() {}

        public String getGroupName() {
            return this.groupName;
        }

        public List<GroupItemParamBean> getSignalInfoGroup() {
            return this.signalInfoGroup;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setSignalInfoGroup(List<GroupItemParamBean> signalInfoGroup) {
            this.signalInfoGroup = signalInfoGroup;
        }

        /**
         * One signal in a group; addItemSignal copies each field into an
         * OpenSiteConfigSigItemBean, turning maxVal and minVal into strings and signalEnumList
         * into an ordered map.
         */
        @Keep
        public static class GroupItemParamBean {
            private int maxVal;

            private int minVal;

            private String inputName;

            private String regRule;

            private List<SignalItemEnum> signalEnumList;

            /**
             * Only the value 1 makes handleItemChange send the item at once; any other value
             * leaves the change local until setCommonSettingInfo.
             */
            private int singleSetFlag;

            private String signalId;

            private String signalName;

            /**
             * Compared with UINT32 and ENUM by setDataTypeFor; null or any other text gets the
             * default data type.
             */
            private String signalType;

            private String signalVal;

            private GroupItemParamBean() {}

            public String getInputName() {
                return this.inputName;
            }

            public int getMaxVal() {
                return this.maxVal;
            }

            public int getMinVal() {
                return this.minVal;
            }

            public String getRegRule() {
                return this.regRule;
            }

            public List<SignalItemEnum> getSignalEnumList() {
                return this.signalEnumList;
            }

            public String getSignalId() {
                return this.signalId;
            }

            public String getSignalName() {
                return this.signalName;
            }

            public String getSignalType() {
                return this.signalType;
            }

            public String getSignalVal() {
                return this.signalVal;
            }

            public int getSingleSetFlag() {
                return this.singleSetFlag;
            }

            public void setInputName(String inputName) {
                this.inputName = inputName;
            }

            public void setMaxVal(int maxVal) {
                this.maxVal = maxVal;
            }

            public void setMinVal(int minVal) {
                this.minVal = minVal;
            }

            public void setRegRule(String regRule) {
                this.regRule = regRule;
            }

            public void setSignalEnumList(List<SignalItemEnum> signalEnumList) {
                this.signalEnumList = signalEnumList;
            }

            public void setSignalId(String signalId) {
                this.signalId = signalId;
            }

            public void setSignalName(String signalName) {
                this.signalName = signalName;
            }

            public void setSignalType(String signalType) {
                this.signalType = signalType;
            }

            public void setSignalVal(String signalVal) {
                this.signalVal = signalVal;
            }

            public void setSingleSetFlag(int singleSetFlag) {
                this.singleSetFlag = singleSetFlag;
            }
        }
    }

    /**
     * One choice of an enumerated signal; buildEnumInfo uses enumName as the map key and enumVal
     * as its value.
     */
    @Keep
    public static class SignalItemEnum {
        private String enumName;

        private String enumVal;

        private SignalItemEnum() {}

        public String getEnumName() {
            return this.enumName;
        }

        public String getEnumVal() {
            return this.enumVal;
        }

        public void setEnumName(String enumName) {
            this.enumName = enumName;
        }

        public void setEnumVal(String enumVal) {
            this.enumVal = enumVal;
        }
    }

    /**
     * Adds an entry of the form id=value, for example 10687=1 when the value is 1, but only for
     * signal id 10687. Every other signal adds nothing, so collectSignalIds can return fewer
     * entries than it was given.
     */
    public final void appendEnergySignal(ICommonSettingData iCommonSettingData, List<String> list) {
        OpenSiteConfigSigDevInfo openSiteConfigSigDevInfo = ICommonSettingData.getConcreteInstance(OpenSiteConfigSigDevInfo.class, iCommonSettingData);
        if (String.valueOf(10687).equals(openSiteConfigSigDevInfo.getSigId())) {
            list.add(openSiteConfigSigDevInfo.getSigId() + "=" + openSiteConfigSigDevInfo.getSigValue());
        }
    }

    /**
     * Feature-mode read: asks queryConfigGroups for one device's groups and parses the raw string
     * into groups with WirelessNetworkUtil. collectAggregationSignals then reduces them to a flat
     * list of matching signals wrapped in a succeeded response.
     */
    public final Observable<BaseResponse<List<ICommonSettingData>>> fetchEnergySignals() {
        return createApi(this.connector).queryConfigGroups(WirelessNetworkUtil.buildDeviceParams("5", "3816", "8214")).map(new Function() {
            @Override
            public final Object apply(Object obj) throws Throwable {
                return WirelessNetworkUtil.parseConfigGroupResult((String) obj, "8214");
            }
        }).flatMap(new Function() {
            @Override
            public final Object apply(Object obj) throws Throwable {
                return EnergyAggregationSignal.collectAggregationSignals((List) obj);
            }
        });
    }

    /**
     * Skips param entries rejected by SigDevInfoNonNullPredicate and passes the rest to
     * addAggregationSignal, which filters by signal id.
     */
    public static void addGroupSignals(List<ICommonSettingData> list, OpenSiteConfigDevGroupInfo openSiteConfigDevGroupInfo) {
        openSiteConfigDevGroupInfo.getParamInfo().stream().filter(new SigDevInfoNonNullPredicate()).forEach(new Consumer() {
            @Override
            public final void accept(Object obj) {
                EnergyAggregationSignal.addAggregationSignal(list, (OpenSiteConfigSigDevInfo) obj);
            }
        });
    }

    /**
     * Builds the display and write model for one parsed item. The device id, device type and
     * authority written here are the same for every item. inputName fills both the enum key and
     * the input name, and buildSetMap later uses it as the request key.
     */
    public final void addItemSignal(List<ICommonSettingData> list, GroupParamBean.GroupItemParamBean groupItemParamBean) {
        OpenSiteConfigSigItemBean openSiteConfigSigItemBean = new OpenSiteConfigSigItemBean();
        openSiteConfigSigItemBean.setSigId(groupItemParamBean.getSignalId());
        openSiteConfigSigItemBean.setSingleSetFlag(groupItemParamBean.getSingleSetFlag());
        openSiteConfigSigItemBean.setSigValue(groupItemParamBean.getSignalVal());
        // Concatenating with an empty string gives the decimal text, for example 100 becomes
        // "100".
        openSiteConfigSigItemBean.setMaxValue(groupItemParamBean.getMaxVal() + "");
        openSiteConfigSigItemBean.setMinValue(groupItemParamBean.getMinVal() + "");
        openSiteConfigSigItemBean.setEnumInfo(buildEnumInfo(groupItemParamBean));
        openSiteConfigSigItemBean.setEnumKey(groupItemParamBean.getInputName());
        openSiteConfigSigItemBean.setSigName(groupItemParamBean.getSignalName());
        openSiteConfigSigItemBean.setAuthority("2");
        openSiteConfigSigItemBean.setInputName(groupItemParamBean.getInputName());
        openSiteConfigSigItemBean.setInputCheckText(groupItemParamBean.getRegRule());
        openSiteConfigSigItemBean.setDevId("3816");
        openSiteConfigSigItemBean.setDevType("8214");
        setDataTypeFor(groupItemParamBean, openSiteConfigSigItemBean);
        list.add(openSiteConfigSigItemBean);
    }

    /**
     * Returns a LinkedHashMap so the choices keep the order of signalEnumList. If two entries
     * share an enumName, the later value wins but the key keeps its first position. When
     * CollectionUtil reports the list empty, an empty map is returned.
     */
    public final LinkedHashMap<String, String> buildEnumInfo(GroupParamBean.GroupItemParamBean groupItemParamBean) {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        List<SignalItemEnum> signalEnumList = groupItemParamBean.getSignalEnumList();
        if (CollectionUtil.isEmpty(signalEnumList)) {
            return linkedHashMap;
        }
        signalEnumList.forEach(new Consumer() {
            @Override
            public final void accept(Object obj) {
                EnergyAggregationSignal.SignalItemEnum signalItemEnum = (EnergyAggregationSignal.SignalItemEnum) obj;
                linkedHashMap.put(signalItemEnum.getEnumName(), signalItemEnum.getEnumVal());
            }
        });
        return linkedHashMap;
    }

    /**
     * Optional.ofNullable turns a null type into an empty string, so null and unknown types both
     * map to "255", while UINT32 maps to "3" and ENUM to "0". Matching is case-sensitive.
     */
    public final void setDataTypeFor(GroupParamBean.GroupItemParamBean groupItemParamBean, OpenSiteConfigSigItemBean openSiteConfigSigItemBean) {
        String orElse = Optional.ofNullable(groupItemParamBean.getSignalType()).orElse("");
        if (orElse.equals("UINT32")) {
            openSiteConfigSigItemBean.setDataType("3");
        } else if (orElse.equals("ENUM")) {
            openSiteConfigSigItemBean.setDataType("0");
        } else {
            openSiteConfigSigItemBean.setDataType("255");
        }
    }

    /**
     * Read entry point; every successful write in this class also reloads through it.
     */
    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> getCommonSettingInfo(@Nullable Map<String, String> map) {
        if (this.feature) {
            return fetchEnergySignals();
        }
        // Group type is 1 by default and 0 when the map holds a non-empty key_site_vpp_open_site
        // value; a null map keeps 1.
        int groupType = 1;
        if (map != null && !Kits.isEmptySting(map.get("key_site_vpp_open_site"))) {
            groupType = 0;
        }
        return createApi(this.connector).queryGroupParams(groupType).map(new Function() {
            @Override
            public final Object apply(Object obj) throws Throwable {
                return EnergyAggregationSignal.this.parseGroupResponse((String) obj);
            }
        });
    }

    /**
     * Parses the body as an array of GroupParamBean and wraps the flattened setting list in
     * BaseResponse.succeed.
     */
    private BaseResponse parseGroupResponse(String json) throws Throwable {
        return BaseResponse.succeed(toSettingData(JsonUtil.parseArray(json, GroupParamBean.class)));
    }

    /**
     * Stores the new value on the changed item in place, so a caller list holding the same object
     * sees it too. Only an OpenSiteConfigSigItemBean with singleSetFlag 1 triggers a request, and
     * then only that item is sent. Every other case returns the given list, including any in-place
     * update, as an immediate success.
     */
    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> handleItemChange(List<ICommonSettingData> list, ICommonSettingData iCommonSettingData, String newValue, @Nullable Map<String, String> map) {
        if (iCommonSettingData instanceof OpenSiteConfigSigItemBean) {
            OpenSiteConfigSigItemBean openSiteConfigSigItemBean = (OpenSiteConfigSigItemBean) iCommonSettingData;
            openSiteConfigSigItemBean.setSigValue(newValue);
            if (openSiteConfigSigItemBean.getSingleSetFlag() == 1) {
                return submitSignalChange(Collections.singletonList(openSiteConfigSigItemBean), map);
            }
        }
        return Observable.just(BaseResponse.succeed(list));
    }

    /**
     * Sends the given items as one parameter request and checks each per-parameter result. On
     * success it re-reads the settings with the same map; any failure ends in a plain failed
     * response.
     */
    public final Observable<BaseResponse<List<ICommonSettingData>>> submitSignalChange(final List<ICommonSettingData> list, @Nullable final Map<String, String> map) {
        final Map<String, String> buildSetParams = buildSetParams(list);
        return createApi(this.connector).setDeviceParams(buildSetParams).map(new Function() {
            @Override
            public final Object apply(Object obj) throws Throwable {
                return EnergyAggregationSignal.this.submitSignals(list, (String) obj);
            }
        }).flatMap(new Function() {
            @Override
            public final Object apply(Object obj) throws Throwable {
                return EnergyAggregationSignal.this.fetchInfoIfSucceeded(map, (BaseResponse) obj);
            }
        });
    }

    /**
     * Success is decided only by whether the text parsed from the reply equals one of two string
     * resources. On a match the response carries the submitted list; otherwise it gets code -1 and
     * the set-failure message with no data.
     */
    public static ObservableSource parseSetResult(List list, String result) throws Throwable {
        BaseResponse baseResponse = new BaseResponse();
        String parseAlertResult = ResponseParseUtils.parseAlertResult(result);
        if (!TextUtils.equals(parseAlertResult, Kits.getString(R.string.succeeded_name)) && !TextUtils.equals(parseAlertResult, Kits.getString(R.string.plf_set_success))) {
            baseResponse.setCode(-1);
            baseResponse.setMsg(Kits.getString(com.velrotia.app.platform.R.string.set_faile));
        } else {
            baseResponse.setData(list);
        }
        return Observable.just(baseResponse);
    }

    /**
     * Parses the per-parameter results. If WirelessNetworkUtil.allSucceeded is false, the
     * inherited buildFailResponse gets the list and a message built from those results. Otherwise
     * the method returns code 0, the list and the success message.
     */
    public final BaseResponse submitSignals(List<ICommonSettingData> list, String response) throws Throwable {
        List<OpenSiteParamBean> parseParamResponse = WirelessNetworkUtil.parseParamResponse(response);
        if (!WirelessNetworkUtil.allSucceeded(parseParamResponse)) {
            return buildFailResponse(list, WirelessNetworkUtil.buildSetFailureMessage(parseParamResponse));
        }
        BaseResponse baseResponse = new BaseResponse();
        baseResponse.setData(list);
        baseResponse.setCode(0);
        baseResponse.setMsg(BaseApp.getContext().getString(R.string.plf_set_success));
        return baseResponse;
    }

    /**
     * On failure the original code and message are replaced by BaseResponse.fail(), so callers of
     * handleItemChange do not see the failure message built in submitSignals.
     */
    public final ObservableSource fetchInfoIfSucceeded(Map<String, String> map, BaseResponse baseResponse) throws Throwable {
        if (baseResponse.isSuccess()) {
            return getCommonSettingInfo(map);
        }
        return Observable.just(BaseResponse.fail());
    }

    /**
     * Bulk write: only OpenSiteConfigSigItemBean entries are sent, each as inputName to value, and
     * group headers and other types are skipped. The request goes through setSignalParams, unlike
     * the single-item path, which uses setDeviceParams.
     */
    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> setCommonSettingInfo(final List<ICommonSettingData> list, @Nullable Map<String, String> map) {
        return createApi(this.connector).setSignalParams(buildSetMap(list)).flatMap(new Function() {
            @Override
            public final Object apply(Object obj) throws Throwable {
                return EnergyAggregationSignal.parseSetResult(list, (String) obj);
            }
        }).flatMap(new Function() {
            @Override
            public final Object apply(Object obj) throws Throwable {
                return EnergyAggregationSignal.this.handleSettingResponse((BaseResponse) obj, map);
            }
        });
    }

    public final ObservableSource handleSettingResponse(BaseResponse baseResponse, Map<String, String> map) throws Throwable {
        if (!baseResponse.isSuccess()) {
            return Observable.just(baseResponse);
        }
        // The reload uses the caller's map, so it queries the same group type as before the write.
        return getCommonSettingInfo(map);
    }

    /**
     * Builds the positional request for setDeviceParams: type 2, para1 the entry count, para2 and
     * para3 fixed device values, then one id=value entry per slot from para4. Example: one
     * matching item with value 1 gives para1=1, para4=10687=1 and para5 through para53 empty. With
     * more than 50 entries the padding loop does not run. A null list gives an empty map.
     */
    public Map<String, String> buildSetParams(List<ICommonSettingData> list) {
        if (list == null) {
            return new HashMap<>();
        }
        HashMap hashMap = new HashMap();
        List<String> collectSignalIds = collectSignalIds(list);
        int size = collectSignalIds.size();
        hashMap.put("type", "2");
        hashMap.put("para1", String.valueOf(size));
        hashMap.put("para2", "3816");
        hashMap.put("para3", "8214");
        for (int i = 0; i < size; i++) {
            hashMap.put("para" + (i + 4), collectSignalIds.get(i));
        }
        // the remaining parameter slots up to 50 are sent empty
        for (int j = 0; j < 50 - size; j++) {
            hashMap.put("para" + (j + size + 4), "");
        }
        return hashMap;
    }

    /**
     * Walks the list in order, so the para slots follow list order; entries that are neither a
     * device signal nor a group contribute nothing.
     */
    public final List<String> collectSignalIds(List<ICommonSettingData> list) {
        final ArrayList arrayList = new ArrayList();
        list.forEach(new Consumer() {
            @Override
            public final void accept(Object obj) {
                EnergyAggregationSignal.this.collectSignal(arrayList, (ICommonSettingData) obj);
            }
        });
        return arrayList;
    }

    /**
     * A group's item sub-list is searched as well, so a matching signal inside a group is
     * collected through its group.
     */
    public final void collectSignal(List list, ICommonSettingData iCommonSettingData) {
        if (iCommonSettingData instanceof OpenSiteConfigSigDevInfo) {
            appendEnergySignal(iCommonSettingData, list);
        }
        if (iCommonSettingData instanceof OpenSiteConfigDevGroupInfo) {
            ICommonSettingData.getConcreteInstance(OpenSiteConfigDevGroupInfo.class, iCommonSettingData).getItemSubList().forEach(new Consumer() {
                @Override
                public final void accept(Object obj) {
                    EnergyAggregationSignal.this.appendSignalData(list, (ICommonSettingData) obj);
                }
            });
        }
    }

    public final void appendSignalData(List list, ICommonSettingData iCommonSettingData) {
        appendEnergySignal(iCommonSettingData, list);
    }

    /**
     * A later item with the same input name overwrites an earlier one, since the HashMap keeps one
     * value per key.
     */
    public final Map<String, String> buildSetMap(List<ICommonSettingData> list) {
        final HashMap hashMap = new HashMap();
        list.forEach(new Consumer() {
            @Override
            public final void accept(Object obj) {
                if (obj instanceof OpenSiteConfigSigItemBean) {
                    OpenSiteConfigSigItemBean openSiteConfigSigItemBean = (OpenSiteConfigSigItemBean) obj;
                    hashMap.put(openSiteConfigSigItemBean.getInputName(), openSiteConfigSigItemBean.getSigValue());
                }
            }
        });
        return hashMap;
    }

    /**
     * Flattens the parsed groups into one ordered list in which each group's
     * OpenSiteConfigDevGroupInfo is followed by that group's item beans.
     */
    public final List<ICommonSettingData> toSettingData(List<GroupParamBean> list) {
        final ArrayList arrayList = new ArrayList();
        if (CollectionUtil.isEmpty(list)) {
            return arrayList;
        }
        list.forEach(new Consumer() {
            @Override
            public final void accept(Object obj) {
                EnergyAggregationSignal.this.addGroupInfo(arrayList, (EnergyAggregationSignal.GroupParamBean) obj);
            }
        });
        return arrayList;
    }

    /**
     * The same item objects are stored both as the group's paramInfo and in the flat list, so
     * editing one through the list also changes what the group holds.
     */
    public final void addGroupInfo(List<ICommonSettingData> list, GroupParamBean groupParamBean) {
        OpenSiteConfigDevGroupInfo openSiteConfigDevGroupInfo = new OpenSiteConfigDevGroupInfo();
        openSiteConfigDevGroupInfo.setGroupName(groupParamBean.getGroupName());
        List<OpenSiteConfigSigDevInfo> signalDevInfos = toSignalDevInfos(groupParamBean.getSignalInfoGroup());
        openSiteConfigDevGroupInfo.setParamInfo(signalDevInfos);
        list.add(openSiteConfigDevGroupInfo);
        list.addAll(signalDevInfos);
    }

    /**
     * A group whose signalInfoGroup is null makes forEach throw a NullPointerException, which the
     * map step turns into an error on the read stream.
     */
    public final List<OpenSiteConfigSigDevInfo> toSignalDevInfos(List<GroupParamBean.GroupItemParamBean> list) {
        final ArrayList arrayList = new ArrayList();
        list.forEach(new Consumer() {
            @Override
            public final void accept(Object obj) {
                EnergyAggregationSignal.this.addItemSignal(arrayList, (EnergyAggregationSignal.GroupParamBean.GroupItemParamBean) obj);
            }
        });
        return arrayList;
    }

    /**
     * Keeps only groups that pass NonNullDevGroupPredicate and, from them, only signals with id
     * 10687. The result is always wrapped as a success, even when nothing matched.
     */
    public static ObservableSource collectAggregationSignals(List list) throws Throwable {
        final ArrayList arrayList = new ArrayList();
        list.stream().filter(new NonNullDevGroupPredicate()).forEach(new Consumer() {
            @Override
            public final void accept(Object obj) {
                EnergyAggregationSignal.addGroupSignals(arrayList, (OpenSiteConfigDevGroupInfo) obj);
            }
        });
        return Observable.just(BaseResponse.succeed(arrayList));
    }

    /**
     * Compares with the decimal text of 10687, so a signal id written another way, such as with
     * leading zeros, does not match.
     */
    public static void addAggregationSignal(final List list, final OpenSiteConfigSigDevInfo openSiteConfigSigDevInfo) {
        if (String.valueOf(10687).equals(openSiteConfigSigDevInfo.getSigId())) {
            list.add(openSiteConfigSigDevInfo);
        }
    }
}
