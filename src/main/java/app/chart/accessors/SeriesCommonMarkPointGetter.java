/*
 * Raw function that casts its argument to SeriesCommonBean and returns its mark point; a null
 * argument throws NullPointerException at the getter call.
 */
package app.chart.accessors;

import com.huawei.echart.series.SeriesCommonBean;

import java.util.function.Function;

public final class SeriesCommonMarkPointGetter implements Function {
    public SeriesCommonMarkPointGetter() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((SeriesCommonBean) obj).getMarkPoint();
    }
}
