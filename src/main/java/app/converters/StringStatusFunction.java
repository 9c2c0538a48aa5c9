package app.converters;

public final class StringStatusFunction implements kj.o_2 {
    public StringStatusFunction() {}

    @Override
    public final Object apply(Object obj) {
        // Input must be a String; null is passed on unchanged.
        return LiveHttpsUserService.parseSupportFEUnchecked((String) obj);
    }

    public StringStatusFunction(int i) {}
}
