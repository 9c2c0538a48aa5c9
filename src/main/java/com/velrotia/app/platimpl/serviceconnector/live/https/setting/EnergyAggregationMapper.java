/*
 * RxJava function that casts its input to a List and returns
 * EnergyAggregationSignal.collectAggregationSignals applied to that list.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import java.util.List;

import io.reactivex.rxjava3.functions.Function;

/**
 * Flattens the list with EnergyAggregationSignal.flattenGroupSignals.
 */
public final class EnergyAggregationMapper implements Function {
	public EnergyAggregationMapper() {
	}

	@Override
	public final Object apply(Object obj) throws Throwable {
		return EnergyAggregationSignal.collectAggregationSignals((List) obj);
	}
}
