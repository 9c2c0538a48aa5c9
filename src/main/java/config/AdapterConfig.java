package config;

/**
 * 列表适配器的配置。LanleRioBluetoothActivity.BluetoothDeviceAdapter 有接受它的构造器，但不读取其中的内容。
 */
public class AdapterConfig {
}
