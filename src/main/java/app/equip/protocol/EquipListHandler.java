/*
 * Callback base that passes an Android Handler to MessageDispatcher and leaves subclasses to
 * receive either an error type code or the parsed EquipInfo list.
 */
package app.equip.protocol;

import android.os.Handler;

import java.util.List;

import app.handler.MessageDispatcher;

public abstract class EquipListHandler extends MessageDispatcher {
    public EquipListHandler(Handler handler) {
        super(handler);
    }

    public abstract void onError(int errType);

    public abstract void onSuccess(List<EquipInfo> equips);

    public EquipListHandler(Handler handler, int i) {
        super(handler);
    }
}
