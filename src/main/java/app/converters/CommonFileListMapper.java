/*
 * Selects the common-file entries of an UploadSettingSignal for one file type and parameter map,
 * both captured at construction so every signal mapped gets the same filter.
 */
package app.converters;

import com.velrotia.app.platform.commonsetting.bean.UploadSettingSignal;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class CommonFileListMapper implements Function<UploadSettingSignal, List<UploadSettingSignal.CommonFileBean>> {
    public final int fileType;

    public final Map params;

    public CommonFileListMapper(int fileType, Map params0) {
        this.fileType = fileType;
        params = params0;
    }

    /**
     * This is the JDK Function, not RxJava's, so apply cannot throw checked exceptions.
     */
    @Override
    public List<UploadSettingSignal.CommonFileBean> apply(UploadSettingSignal vo) {
        int fileType0 = this.fileType;
        Map params0 = this.params;
        return vo.getCommonFileList(fileType0, params0);
    }
}
