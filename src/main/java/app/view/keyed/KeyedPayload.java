/*
 * Groups a payload with its identifying key, hash and type, plus a signal binding and a request
 * callback. The key constructors derive the hash from key.hashCode(), and the type defaults to 0
 * unless it is given. copyWithPayload creates a sibling object that shares every field except the
 * payload.
 */
package app.view.keyed;

import app.site.binding.SignalBinding;
import app.site.binding.SignalRequest;

public class KeyedPayload {
    public Object payload; // 数据体

    public int hash; // hash值

    public SignalBinding handler; // 信号绑定

    public SignalRequest callback; // 回调函数

    public int type; // 信号类型

    public String key;

    public KeyedPayload() {}

    public Object getPayload() {
        return payload;
    }

    public int getHash() {
        return hash;
    }

    public SignalBinding getHandler() {
        return handler;
    }

    public SignalRequest getCallback() {
        return callback;
    }

    public int getType() {
        return type;
    }

    public String getKey() {
        return key;
    }

    public KeyedPayload copyWithPayload(final Object payload) {
        // The copy shares the handler and callback references and keeps the same hash, key and
        // type; only the payload differs, and this object is left unchanged.
        final KeyedPayload instance = new KeyedPayload(hash, key, type);
        instance.payload = payload;
        instance.handler = getHandler();
        instance.callback = getCallback();
        return instance;
    }

    public void setPayload(final Object payload) {
        this.payload = payload;
    }

    public void setHash(final int hash) {
        this.hash = hash;
    }

    public void setHandler(final SignalBinding handler) {
        this.handler = handler;
    }

    public void setCallback(final SignalRequest callback) {
        this.callback = callback;
    }

    public void setType(final int type) {
        this.type = type;
    }

    public void setKey(final String key) {
        this.key = key;
    }

    /**
     * The type stays 0 with this constructor.
     */
    public KeyedPayload(final int hash, final String key) {
        this.hash = hash;
        this.key = key;
    }

    public KeyedPayload(final String key) {
        // A null key throws NullPointerException from hashCode.
        this(key.hashCode(), key);

    }

    public KeyedPayload(final String key, final int unique) {
        // The int argument is stored as the type.
        this(key.hashCode(), key, unique);
    }

    public KeyedPayload(int hash, String key, int type) {
        this.hash = hash;
        this.key = key;
        this.type = type;
    }
}
