package app.converters;

public final class VersionInfoFunction implements kj.o_2 {
    public VersionInfoFunction() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        // Input must be a String; null is passed on unchanged.
        return LiveHttpGeneralService.toBrandDeviceResponse((String) obj);
    }

    public VersionInfoFunction(int i) {}
}
