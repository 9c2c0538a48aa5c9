/*
 * An RxJava Function that carries a list and a text captured at construction. Applied to a
 * LiveService, it returns the result of queryAcceptanceDevices for those two arguments.
 */
package acceptance.ui;

import java.util.List;

import app.live.LiveService;

import io.reactivex.rxjava3.functions.Function;

/**
 * 适配器，传参携带。
 */
public final class ListAndStringMapper implements Function {

    public final List list;
    public final String text;

    public ListAndStringMapper(List list, String text) {
        this.list = list;
        this.text = text;
    }

    @Override
    public final Object apply(Object service) {
        List list = this.list;
        String text = this.text;
        return ((LiveService) service).queryAcceptanceDevices(list, text);
    }

}
