// Stand-in for androidx.databinding.DataBinderMapperImpl, the class that the data-binding compiler
// generates for the app (no data-binding compiler runs in this build): the root mapper that
// DataBindingUtil asks. It names the app's module mappers, which bring in the modules they depend
// on; each is loaded by name, so one module that is not in the build does not stop the others.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        String[] modules = {
            "com.velrotia.app.all", "com.velrotia.app.site", "com.velrotia.app", "com.velrotia.app.site.common",
            "com.velrotia.app.alarm", "com.velrotia.app.base", "com.velrotia.app.configuration",
            "com.velrotia.app.libattery", "com.velrotia.app.login", "com.velrotia.app.monitor",
            "com.velrotia.app.profile", "com.velrotia.app.scan", "com.velrotia.app.uikit", "com.velrotia.comp.cert",
            "com.velrotia.comp.cert.impl", "com.velrotia.comp.houp", "com.velrotia.comp.logmanagement",
            "com.velrotia.comp.netecohm.common", "com.velrotia.comp.upgrade", "com.velrotia.comp.uikit",
            "com.velrotia.jalrevia", "com.velrotia.uikit.dpwebview", "com.velrotia.upgrade", "com.huawei.echart",
            "com.huawei.torrevia"};
        for (String module : modules) {
            addMapper(module + ".DataBinderMapperImpl");
        }
    }
}
