package app.converters;

import com.velrotia.app.platform.commonsetting.bean.ISettingSignal;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * 设置信号映射函数类
 * 该类实现了一个函数接口，用于将配置信号应用到设置映射中
 * 通过实现 apply 方法将传入的信号转换为设置信号对象
 */
final class SettingSignalApplier implements Function {
    /**
     * 信号列表
     * 用于存储需要映射的配置信号集合
     * 该字段为最终引用，需在类初始化时赋值
     */
    private final List mSignalList;

    /**
     * 设置映射表
     * 用于存储配置信号的键值对映射关系
     * 该字段为最终引用，需在类初始化时赋值
     */
    private final Map mSettingMap;

    /**
     * 构造函数，用于初始化 SettingSignalApplier 对象
     *
     * @param signalList 信号列表，包含设置信号数据
     * @param settingMap 设置映射表，包含键值对设置信息
     */
    SettingSignalApplier(List signalList, Map settingMap) {
        // Both references are stored as passed, so apply sees any later changes to them.
        mSignalList = signalList;
        mSettingMap = settingMap;
    }

    @Override
    public final Object apply(Object settingSignal) {
        ISettingSignal signal = (ISettingSignal) settingSignal;
        List signalList = mSignalList;
        Map settingMap = mSettingMap;
        // Every signal gets the same list and map. The result is whatever setCommonSettingInfo
        // returns.
        return signal.setCommonSettingInfo(signalList, settingMap);
    }
}
