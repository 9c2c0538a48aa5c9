/*
 * Adapts PowerTopologyViewModel.chargerIndex to a raw Function by casting each input to
 * PowerTopologyBean.ChargerBean, so any other input type throws ClassCastException.
 */
package app.configuration.opensite;

import com.velrotia.app.platform.renbedor.bean.PowerTopologyBean;

import java.util.function.Function;

/**
 * Maps a ChargerBean through PowerTopologyHelper.parseChargerNumber.
 */
public final class ChargerBeanMapper2 implements Function {
    public ChargerBeanMapper2() {}

    @Override
    public Object apply(Object arg0) { return PowerTopologyViewModel.chargerIndex((PowerTopologyBean.ChargerBean)arg0); }
}
