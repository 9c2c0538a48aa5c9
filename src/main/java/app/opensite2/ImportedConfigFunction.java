package app.opensite2;

import com.velrotia.app.platform.configmanager.bean.ImportedConfigFileInfo;

import io.reactivex.rxjava3.functions.Function;

// Maps the imported config file info through the config view model.
public final class ImportedConfigFunction implements Function {
    public ImportedConfigFunction() {
    }

    /**
     * Input must be an ImportedConfigFileInfo; any other type throws ClassCastException.
     */
    @Override
    public final Object apply(Object obj) {
        return OpenSiteConfigViewModel.getUnitInfos((ImportedConfigFileInfo) obj);
    }
}
