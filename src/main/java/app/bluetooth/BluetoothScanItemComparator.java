/*
 * Orders Bluetooth scan items by delegating to the items' own compareTo, so sorting follows their
 * natural ordering.
 */
package app.bluetooth;

import com.velrotia.app.base.bean.BluetoothScanItem;

import java.util.Comparator;

public final class BluetoothScanItemComparator implements Comparator<BluetoothScanItem> {
    @Override
    public int compare(BluetoothScanItem left, BluetoothScanItem right) {
        return left.compareTo(right);
    }
}
