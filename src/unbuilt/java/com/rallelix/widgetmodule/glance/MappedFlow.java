/*
 * A Flow whose collect delegates to upstream. Each collect call wraps the downstream collector,
 * key and state in a fresh intermediate collector and collects upstream into it. If upstream
 * suspends, the COROUTINE_SUSPENDED marker is passed back so the coroutine machinery resumes the
 * caller later. Once upstream finishes without suspending, collect returns Unit.
 */
package com.rallelix.widgetmodule.glance;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappedFlow implements Flow {
    public final Flow upstream;
    public final String key;
    public final DataStoreStateDefinition state;

    public MappedFlow(Flow upstream, String key, DataStoreStateDefinition state) {
        this.upstream = upstream;
        this.key = key;
        this.state = state;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        DataStoreStateDefinition state = this.state;
        String key = this.key;
        androidx.compose.animation.y mappingCollector = new androidx.compose.animation.y(3, collector, key, state);
        Object result = upstream.collect(mappingCollector, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
