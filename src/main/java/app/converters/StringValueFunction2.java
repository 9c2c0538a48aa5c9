package app.converters;

public final class StringValueFunction2 implements kj.o_2 {
    public StringValueFunction2() {}

    @Override
    public final Object apply(Object obj) {
        // Input must be a String; null is passed on unchanged.
        return LiveHttpFileManager.deliverSouthDevLogResult((String) obj);
    }

    public StringValueFunction2(int i) {}
}
