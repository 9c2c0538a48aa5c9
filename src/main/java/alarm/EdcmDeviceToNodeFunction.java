/*
 * Maps an EdcmDevice to its domain node through convertToDomainNode; an argument of any other type
 * fails the cast.
 */
package alarm;

import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.EdcmDevice;

import java.util.function.Function;

    public final class EdcmDeviceToNodeFunction implements Function {
        public EdcmDeviceToNodeFunction() {
        }

        @Override
        		public final Object apply(Object obj) {
        			return (((EdcmDevice) obj).convertToDomainNode());
        }
        
    }
