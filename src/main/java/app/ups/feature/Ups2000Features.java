/*
 * Adapts UPS2000 devices: settles the displayed model name, turns on a 240V feature flag when the
 * base model does not apply, and turns version and serial signals into titled VersionInfo rows.
 * resolveModel works on the equipment type string. buildVersionInfos runs each signal through
 * getSignalLabel for the title and formatSignalValue for the value, which unpacks the packed
 * version signals into V/B/D text.
 */
package app.ups.feature;

import app.connect.ServiceFacade;

import app.equip.protocol.EquipInfo;

import app.startup.SupportFeatureMapper;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.configmanager.bean.VersionInfo;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.platform.signalmanager.SignalValue;
import com.velrotia.app.platimpl.R;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

/**
 * Ups系列 独立维护的特性适配
 */
public class Ups2000Features {
    public static final String MODEL_BASE = "UPS2000H";

    public static final String MODEL_240V = "UPS2000H-240V";

    /**
     * Static flag shared by all callers, read and written through the static accessors without
     * synchronization.
     */
    public static boolean slaveTemp;

    public static boolean isSlaveTemp() {
        return slaveTemp;
    }

    /**
     * 是否出现从机温度
     *
     * @param slaveTemp 是否显示从机户温度
     */
    public static void setSlaveTemp(boolean slaveTemp) {
        Ups2000Features.slaveTemp = slaveTemp;
    }


    /**
     * UPS2000H特性适配
     *
     * @param equipInfo 设备信息
     * @return 设备类型
     */
    public static String resolveModel(EquipInfo equipInfo) {
        // A null type is treated as ""; UPS2000A names are rewritten to UPS2000H so both share the
        // rules below, e.g. "UPS2000A-1K" becomes "UPS2000H-1K" and returns MODEL_BASE.
        String modifyModel = Optional.ofNullable(equipInfo.getEquipType()).orElse("");
        if (modifyModel.contains("UPS2000A")) {
            modifyModel = modifyModel.replace("UPS2000A", MODEL_BASE);
        }
        // 型号非空且不含240V、2K、3K、15K、20K标识时，直接显示UPS2000H
        if (!StringUtils.isNullSting(modifyModel) && !Kits.multiOrLogical(
            modifyModel.contains("240V"), modifyModel.contains("2K"), modifyModel.contains("3K"),
            modifyModel.contains("15K"), modifyModel.contains("20K"))) {
            return MODEL_BASE;
        }
        // 240V支持特性
        Optional.ofNullable(ServiceFacade.getConnector())
            .map(new SupportFeatureMapper())
            .map(new FeatureFunction());
        return MODEL_240V;
    }


    /**
     * 240v特性适配
     *
     * @param supportFeature 特性库
     * @return bool
     */
    public static Boolean applyFeature240V(SupportFeature supportFeature) {
        return enable240VFeature(supportFeature);
    }

    /**
     * 240V支持
     *
     * @param addfeatures 特性库列表
     * @return bool
     */
    public static Boolean enable240VFeature(SupportFeature addfeatures) {
        String key = "feature_ups_dev_type_240v";
        SupportFeature.SupportFeatureItem item = new SupportFeature.SupportFeatureItem(key, true);
        // The item is keyed by a fixed name and enabled; the method returns TRUE whatever
        // addFeature does.
        addfeatures.addFeature(item, false);
        return Boolean.TRUE;
    }

    public static String padNumber(int number, int width) {
        // Zero-pads with ASCII digits to the given width, e.g. padNumber(7, 3) gives "007"; wider
        // numbers are not cut.
        return String.format(Locale.ENGLISH, "%0" + width + "d", number);
    }

    public static String getSignalLabel(int signalId) {
        // Unknown ids map to "", which becomes the row title unchanged.
        switch (signalId) {
            case 19011:
                return Kits.getString(R.string.pli_smartli_monit_version);
            case 11079:
                return "PU1RSW1";
            case 11082:
                return "PU1RSW2";
            case 11085:
                return "PU1ISW1";
            case 11088:
                return "PU1ISW2";
            case 11091:
                return "MU1MSW1";
            case 11169:
                return "ESN";
            default:
                return "";
        }
    }

    public static String formatSignalValue(SignalValue signal) {
        if (signal == null) {
            return "";
        }

        // Five of the labelled ids carry packed versions; the ESN id and the monitor version id
        // fall through to stringValue.
        boolean isVersionSignal = Kits.multiOrLogical(signal.id() == 11091, signal.id() == 11079,
            signal.id() == 11082, signal.id() == 11085, signal.id() == 11088);
        if (!isVersionSignal) {
            return signal.stringValue();
        }

        // Needs three 16-bit fields; shorter data yields "" rather than an exception.
        if (signal.getData().length < 6) {
            return "";
        }

        ByteBuffer buffer = ByteBuffer.wrap(signal.getData());
        buffer.order(ByteOrder.BIG_ENDIAN);
        // Fields are read as signed big-endian shorts, so bytes 00 01 00 02 00 03 give
        // "V001B002D03"; a field of 0x8000 or above comes out negative.
        int versionHigh = buffer.getShort();
        int versionMid = buffer.getShort();
        int versionLow = buffer.getShort();
        return "V" + padNumber(versionHigh, 3) + "B" + padNumber(versionMid, 3) + "D" + padNumber(versionLow, 2);
    }


    /**
     * 值组装
     *
     * @param cloudData 信号值列表
     * @return 集合
     */
    public static List<VersionInfo> buildVersionInfos(List<SignalValue> cloudData) {
        List<VersionInfo> dataList = new ArrayList<>();
        // One row per signal in input order; the list itself must not be null.
        for (SignalValue data : cloudData) {
            VersionInfo monitInfo = new VersionInfo();
            String label = getSignalLabel(data.id());
            monitInfo.setVersionTitle(label);
            String sigValue = formatSignalValue(data);
            monitInfo.setSigValue(sigValue);
            dataList.add(monitInfo);
        }
        return dataList;
    }


}
