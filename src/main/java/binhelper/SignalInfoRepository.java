/*
 * Keeps one process-wide instance whose constructor loads the collection signal info map.
 * getInstance creates it on the first call under double-checked locking, so the load runs once.
 */
package binhelper;

import app.bin.helper.BinCmdBaseHelper;

/**
 * 信号能力信息的进程内缓存：第一次使用时从本地信号库加载采集信号，之后按设备类型id和信号id查找
 */
public final class SignalInfoRepository extends BinCmdBaseHelper {
    /**
     * Volatile so that a thread reading a non-null instance also sees the map its constructor
     * loaded.
     */
    private static volatile SignalInfoRepository instance;

    private SignalInfoRepository() {
        super();
        loadSignalInfoMap(null, 0);
    }

    /**
     * 获取缓存实例，第一次调用时加载
     *
     * @return 缓存实例
     */
    public static SignalInfoRepository getInstance() {
        if (instance == null) {
            synchronized (SignalInfoRepository.class) {
                if (instance == null) {
                    instance = new SignalInfoRepository();
                }
            }
        }
        return instance;
    }
}
