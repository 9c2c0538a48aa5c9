package app.mapper;

/**
 * Input must be a String path; the result comes from parseParamConfigFromAsset.
 */
public final class ParamConfigParseMapper implements kj.o_2 {
    @Override
    public final Object apply(Object str) throws Throwable {
        String filePath = (String) str;
        return PileSignalSettingViewModel.loadParamConfigFromAsset(filePath);
    }
}
