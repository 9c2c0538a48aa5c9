/*
 * Maps a SupportFeature to a Boolean via LiveHttpFileManager.isBroadcastMethodEnabled; as a JDK
 * Function, apply cannot throw checked exceptions.
 */
package app.converters;

import com.velrotia.app.platform.platfacade.SupportFeature;

import java.util.function.Function;

public final class SupportFeatureMapper implements Function<SupportFeature, Boolean> {
    @Override
    public Boolean apply(SupportFeature feature){
        return LiveHttpFileManager.isBroadcastMethodEnabled(feature);
    }
}
