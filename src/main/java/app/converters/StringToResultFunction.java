package app.converters;

public final class StringToResultFunction implements kj.o_2 {
    public StringToResultFunction() {}

    @Override
    public final Object apply(Object obj) {
        // Input must be a String; null is passed on unchanged.
        return LiveHttpsUserService.parseForceUpdatePassUnchecked((String) obj);
    }

    public StringToResultFunction(int i) {}
}
