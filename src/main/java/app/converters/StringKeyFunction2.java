package app.converters;

import app.synerel.util.HttpLoginUtils;

public final class StringKeyFunction2 implements kj.o_2 {
    public StringKeyFunction2() {}

    @Override
    public final Object apply(Object obj) {
        // Input must be a String; null is passed on unchanged.
        return HttpLoginUtils.parseChangePwdResult((String) obj);
    }

    public StringKeyFunction2(int i) {}
}
