/*
 * Holds one static WeakHashMap; entries disappear once their keys become otherwise unreachable.
 */
package expo.modules.ui;

import java.util.WeakHashMap;

public abstract class WeakCache {
    public static final WeakHashMap cache = new WeakHashMap<>();
}
