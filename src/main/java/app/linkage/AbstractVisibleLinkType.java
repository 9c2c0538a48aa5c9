package app.linkage;

import androidx.annotation.NonNull;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.io.Serializable;
import java.util.List;
import java.util.function.Function;

/**
 * Abstract class for the visibility menu linkage.
 */
public abstract class AbstractVisibleLinkType implements Function<ICommonSettingData, List<ICommonSettingData>>, Serializable {
    public static final long serialVersionUID = -7342970278839170282L;

    public List<ICommonSettingData> dataList;

    public AbstractVisibleLinkType() {
    }

    /**
     * Get the linkage data
     *
     * @param valueChangeItem Data that triggers linkage
     * @param dataList        List data that will be linked
     * @return linkage data list.
     */
    public List<ICommonSettingData> applyLinkage(@NonNull ICommonSettingData valueChangeItem,
            @NonNull List<ICommonSettingData> dataList) {
        // Subclasses read the list through getDataList inside apply, so it has to be stored before
        // apply runs. The field keeps the last list passed in.
        this.dataList = dataList;
        return apply(valueChangeItem);
    }

    public List<ICommonSettingData> getDataList() {
        return dataList;
    }
}
