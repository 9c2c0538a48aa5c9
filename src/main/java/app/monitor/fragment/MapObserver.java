/*
 * LiveData observer that casts each value it receives to a Map and passes it to
 * MonitorHomeV2Fragment.handleNotifyJump.
 */
package app.monitor.fragment;

import androidx.lifecycle.Observer;

import java.util.Map;

/**
 * 观察jump事件
 */
public final class MapObserver implements Observer {
    public MapObserver() {}

    @Override
    public void onChanged(Object obj) {
        MonitorHomeV2Fragment.handleNotifyJump((Map) obj);
    }
}
