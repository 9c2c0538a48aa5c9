/*
 * Supplies the fixed item list for the sound-light alarm check through the inherited cameraItems
 * LiveData, which AcceptanceExamFragment observes.
 */
package acceptance.ui;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.bean.multitype.GenericItem;
import com.velrotia.app.uikit.bean.multitype.GenericTypeItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 告警声光检查-ViewModel
 *
 */
public class SoundLightAlarmViewModel extends CameraListViewModel {
    /**
     * 加载item，设置item列表
     */
    public void loadItems() {
        // Builds two items: the question row, created with true as its last argument, followed by
        // a type-2 footer hint.
        List itemList = new ArrayList<>();
        itemList.add(new GenericItem<>(
                Kits.getString(R.string.cfg_whether_sound_light_alarm_is_normal),
                Kits.getString(R.string.pli_the_sound_light_alarm), true));
        itemList.add(new GenericTypeItem(2,
                Kits.getString(R.string.hint_sound_light_alarm_next_step)));
        // setValue, unlike postValue, must be called on the main thread.
        cameraItems.setValue(itemList);
    }
}
