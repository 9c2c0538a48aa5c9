/*
 * An RxJava Function with the same shape as ListAndStringMapper: it stores a list and a text, and
 * apply casts its input to LiveService and calls queryAcceptanceDeviceList with both.
 */
package acceptance.ui;

import java.util.List;

import app.live.LiveService;

import io.reactivex.rxjava3.functions.Function;

/**
 * 适配器，参数携带。
 */
public final class ListAndStringMapperTwo implements Function {
    public final List list;

    public final String text;

    public ListAndStringMapperTwo(List list, String text) {
        this.list = list;
        this.text = text;
    }

    @Override
    public final Object apply(Object service) {
        List list = this.list;
        String text = this.text;
        return ((LiveService) service).queryAcceptanceDeviceList(list, text);
    }

}
