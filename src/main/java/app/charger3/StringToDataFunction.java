package app.charger3;

import java.util.function.Function;

public final /* synthetic */ class StringToDataFunction implements Function {
    public StringToDataFunction() {}

    public StringToDataFunction(int i) {}

    /**
     * Input must be a String; the int constructor argument is ignored.
     */
    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ChargerSignalBinService.parseIntOrDefault((String) obj);
    }
}
