/*
 * Sets the same connection device type string, fixed at construction, on each SupportFeature it
 * accepts.
 */
package app.converters;

import com.velrotia.app.platform.platfacade.SupportFeature;

import java.util.function.Consumer;

public final class SetConnDeviceTypeConsumer implements Consumer {

    public final String connDeviceType;

    /**
     * A null string is stored and passed on as is.
     */
    public SetConnDeviceTypeConsumer( String str ) {
        this.connDeviceType = str;
    }

    @Override
    public final void accept( Object obj ) {
        ( (SupportFeature) obj ).setConnDeviceType( this.connDeviceType );
    }
}
