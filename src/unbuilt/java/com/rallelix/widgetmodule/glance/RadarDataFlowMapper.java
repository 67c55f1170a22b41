/*
 * Wraps an upstream Flow so that each collection routes the upstream values through a
 * PreferenceFlowCollector bound to the key and a mode. Kind 0 uses mode 0, and any other kind uses
 * mode 1. collect suspends until the upstream collection finishes.
 */
package com.rallelix.widgetmodule.glance;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class RadarDataFlowMapper implements Flow {
    public final Flow upstream;
    public final String key;
    public final int kind;

    public RadarDataFlowMapper(Flow upstream, String str, int i) {
        this.kind = i;
        this.upstream = upstream;
        this.key = str;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        int i = this.kind;
        String str = this.key;
        Flow flow = this.upstream;

        switch (i) {
            case 0: {
                Object object = flow.collect(new PreferenceFlowCollector(collector, str, 0), continuation);
                // The suspended marker is passed through unchanged so the caller suspends; any
                // other completion is reported as Unit.
                return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
            }

            default: {
                Object object2 = flow.collect(new PreferenceFlowCollector(collector, str, 1), continuation);
                return object2 == CoroutineSingletons.COROUTINE_SUSPENDED ? object2 : Unit.INSTANCE;
            }
        }
    }
}
