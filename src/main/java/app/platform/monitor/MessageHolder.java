/*
 * Holds app-wide message state for UI observers in a singleton with two LiveData channels: a
 * key/value map republished on each putMessage, and a one-shot MessageType signal. observeMsgType
 * passes each type to the observer once and then resets the channel to NONE, so the same type is
 * not delivered again later.
 */
package app.platform.monitor;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.log.AppLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息持有者
 *
 */
public class MessageHolder {
    public static final String KEY_SN = "key_sn";
    public static final String KEY_STARTUP_SN = "key_startup_sn";
    public static final String KEY_STARTUP_CODE = "key_startup_code";
    public static final String KEY_HAS_GET_4010_CODE = "key_has_get_4010_code";
    public static final String KEY_IS_OUT_OF_ZONE = "key_is_out_of_zone";
    public static final String KEY_SIGNAL = "key_signal";
    public static final String TAG = "MessageHolder";
    public static final MessageHolder INSTANCE = new MessageHolder();
    /**
     * Shared map that accumulates every key ever put; values are replaced, never removed here.
     */
    public final Map<String, Object> messages;
    public MutableLiveData<Map<String, Object>> messageLiveData;

    public final MutableLiveData<MessageType> msgTypeLiveData;

    public MessageHolder() {
        messages = new HashMap<>();
        messageLiveData = new MutableLiveData<>();
        msgTypeLiveData = new MutableLiveData<>();
        AppLogger.info(TAG, "Construct MessageHolder instance");
    }

    /**
     * getInstance
     *
     * @return MessageHolder instance
     */
    public static MessageHolder getInstance() {
        return INSTANCE;
    }

    /**
     * put a message
     *
     * @param key   message key
     * @param value message value
     */
    public void putMessage(String key, Object value) {
        messages.put(key, value);
        // The same map instance is posted each time, so observers always see the full current
        // contents; postValue delivers on the main thread, and several posts before delivery
        // arrive as one update.
        messageLiveData.postValue(messages);
    }

    /**
     * getMessages
     *
     * @return messages
     */
    public LiveData<Map<String, Object>> getMessages() {
        return messageLiveData;
    }

    /**
     * notify Type
     *
     * @param data data
     */
    public void notifyMsgType(MessageType data) {
        AppLogger.info(TAG, "notify " + data);
        // postValue can be called from any thread; the value reaches observers later on the main
        // thread.
        msgTypeLiveData.postValue(data);
    }

    /**
     * @param lifecycleOwner lifecycle owner
     * @param observer       msg observer
     */
    public void observeMsgType(LifecycleOwner lifecycleOwner, Observer<MessageType> observer) {
        AppLogger.info(TAG, "observeMsgType");
        // The observer is wrapped so that dispatchMsgType decides whether it is called at all.
        msgTypeLiveData.observe(lifecycleOwner, messageType -> {
            dispatchMsgType(lifecycleOwner, observer, messageType);
        });
    }

    public final void dispatchMsgType(LifecycleOwner lifecycleOwner, Observer observer, MessageType messageType) {
        AppLogger.info(TAG, "lifecycleOwner " + lifecycleOwner.getClass().getSimpleName() + " " + messageType);
        // NONE marks that no message is pending and is never passed to the observer.
        if (messageType == MessageType.NONE) {
            return;
        }
        // Resetting to NONE before calling the observer stops the sticky LiveData value from being
        // delivered again when an owner restarts or a new observer subscribes.
        msgTypeLiveData.postValue(MessageType.NONE);
        observer.onChanged(messageType);
    }
}
