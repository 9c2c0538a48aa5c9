/*
 * Holds a lazily filled cache of DstCodeBean entries keyed by integer city code, read from the
 * JSON asset at DST_FILE_PATH. getCityCodeMap is synchronized and loads the file only while the
 * shared map is empty. This happens on the first call, and again if the map is ever emptied. Each
 * bean is stamped with its own key before it enters the map.
 */
package app.configuration.support;

import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.bean.DstCodeBean;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * dstCode json 文件解析存储
 *
 */
public class DstCodeRepository {
    /**
     * 城市dstCode存储文件路径
     */
    public static final String DST_FILE_PATH = "config/charge_one_om_daylight_saving_time.json";

    public static final Map<Integer, DstCodeBean> cityCodeMap = new LinkedHashMap<>();

    public static void putCityCode(Integer key, DstCodeBean value) {
        setCityCode(key, value);
    }

    public static void setCityCode(Integer key, DstCodeBean value) {
        value.setCityCode(key);
    }

    /**
     * 获取city code 存储Map
     *
     * @return cityCodeMap
     */
    public static synchronized Map<Integer, DstCodeBean> getCityCodeMap() {
        if (Kits.isEmpty(cityCodeMap)) {
            Map<Integer, DstCodeBean> tempMap = JsonUtil.getMapFromAssetFile(LinkedHashMap.class, Integer.class,
                    DstCodeBean.class, DST_FILE_PATH);
            // Stamping runs on the temporary map, so every bean already carries its city code when
            // putAll publishes it.
            tempMap.forEach(DstCodeRepository::putCityCode);
            cityCodeMap.putAll(tempMap);
        }
        return cityCodeMap;
    }

}
