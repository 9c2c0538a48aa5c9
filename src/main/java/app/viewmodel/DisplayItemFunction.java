/*
 * A function for an RxJava flatMap step that sends each DisplayConfigItemBean to the view model's
 * requestSignalValue with the fixed signal id 0x2a4d and continues the stream with the item that
 * call emits. The view model is captured at construction, and every item uses that same instance.
 */
package app.viewmodel;

import com.velrotia.app.configuration.bean.DisplayConfigItemBean;

import io.reactivex.rxjava3.core.ObservableSource;

import io.reactivex.rxjava3.functions.Function;

/**
 * 传参DisplayConfigViewModel
 */
public final class DisplayItemFunction implements Function<DisplayConfigItemBean,
        ObservableSource<DisplayConfigItemBean>> {
    public final DisplayConfigViewModel displayService;

    /**
     * DisplayConfigItemBean的函数构造器
     *
     * @param displayService 显示服务
     */
    public DisplayItemFunction(DisplayConfigViewModel displayService) {
        this.displayService = displayService;
    }

    /**
     * 根据传入的显示配置项，获取版本信息的API调用结果
     *
     * @param item 显示配置项
     * @return 返回版本信息的API调用结果，结果为DisplayConfigItemBean
     */
    @Override
    public final ObservableSource<DisplayConfigItemBean> apply(DisplayConfigItemBean item) {
        return displayService.requestSignalValue(item, "0x2a4d");
    }
}
