/*
 * Applies setCommonFileList to each UploadSettingSignal input, always with the index, list and map
 * fixed at construction.
 */
package app.converters;

import com.velrotia.app.platform.commonsetting.bean.UploadSettingSignal;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class SetCommonFileListFunction implements Function {

    public final int index;

    public final List fileList;

    public final Map fileMap;

    /**
     * Holds references, not copies, so later changes by the caller to the list or map show up in
     * later calls.
     */
    public SetCommonFileListFunction(int i, List list, Map map ) {
        this.index = i;
        this.fileList = list;
        this.fileMap = map;
    }

    @Override
    public final Object apply( Object obj ) {
        return ( ( UploadSettingSignal ) obj ).setCommonFileList( this.index, this.fileList, this.fileMap );
    }
}
