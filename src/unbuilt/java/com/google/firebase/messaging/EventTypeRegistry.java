/*
 * Builds, once at class load, a static registry object from a map pairing each of three classes
 * with a companion object and a second map that stays empty, passing fresh copies of both maps,
 * plus 27 and h_2.a, to the j_2 constructor.
 */
package com.google.firebase.messaging;

import java.util.HashMap;

public abstract class EventTypeRegistry {
    public static final expo.modules.kotlin.activityresult.j_2 registry;

    static {
        HashMap hashMap = new HashMap();
        HashMap hashMap2 = new HashMap();
        hashMap.put(EventTypeRegistry.class, c_2.a_3);
        hashMap2.remove(EventTypeRegistry.class);
        hashMap.put(com.google.firebase.messaging.reporting.e.class, b.a);
        hashMap2.remove(com.google.firebase.messaging.reporting.e.class);
        hashMap.put(com.google.firebase.messaging.reporting.d_2.class, a.a);
        hashMap2.remove(com.google.firebase.messaging.reporting.d_2.class);
        registry = new expo.modules.kotlin.activityresult.j_2(27, new HashMap(hashMap), new HashMap(hashMap2),
                com.google.firebase.encoders.proto.h_2.a);
    }
}
