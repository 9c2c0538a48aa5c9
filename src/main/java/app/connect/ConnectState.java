/*
 * Keeps one integer connection state and a list of observers; setState stores the new value and
 * calls onStateChanged on every non-null observer only when the value differs from the previous
 * one. The state starts at 0, outside the three constants, so the first setState to any of them
 * notifies.
 */
package app.connect;

import java.util.ArrayList;
import java.util.List;

/**
 * 简介：保存连接能力连接与断开状态
 */
public class ConnectState {

    /**
     * Starts at 0; setState(1) then calls observers with 1, and a second setState(1) calls nobody.
     */
    private int state;

    private final List<Observer2> observers = new ArrayList<>();

    public static final int STATE_CONNECTED = 1;

    public static final int STATE_DISCONNECTED = 2;

    public static final int STATE_ERROR = 3;

    /**
     * 添加观察者
     */
    public void addObserver(Observer2 observer) {
        synchronized (this) {
            if (observer != null) {
                // An observer equal to one already listed is not added again, so it is notified at
                // most once per change.
                if (!observers.contains(observer)) {
                    observers.add(observer);
                }
            }
        }
    }

    /**
     * 删除观察者
     */
    public void removeObserver(Observer2 observer) {
        synchronized (this) {
            if (observer != null) {
                observers.remove(observer);
            }
        }
    }

    /**
     * Callbacks run while the lock on this object is held.
     */
    private void notifyObservers(int state) {
        synchronized (this) {
            for (Observer2 observer : observers) {
                if (observer != null) {
                    observer.onStateChanged(state);
                }
            }
        }
    }

    /**
     * 设置当前状态
     */
    public void setState(int state) {
        int oldState = this.state;
        this.state = state;
        if (oldState != this.state) {
            notifyObservers(this.state);
        }
    }

    /**
     * 观察者
     */
    public interface Observer2 {
        /**
         * 状态发生改变
         */
        void onStateChanged(int state);
    }
}
