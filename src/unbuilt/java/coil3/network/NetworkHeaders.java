/*
 * Wraps a map from header names to lists of values, with one shared empty instance and equality,
 * hashing and text all taken from the map. Lookups lowercase the name first, so the map must hold
 * lowercase keys.
 */
package coil3.network;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.collections.n_2;
import kotlin.collections.z;

public final class NetworkHeaders {
    public static final NetworkHeaders b;
    public final Map<String, List<String>> data;

    static {
        LinkedHashMap map = new LinkedHashMap();
        b = new NetworkHeaders(z.S(map));
    }

    public NetworkHeaders(Map<String, List<String>> map) {
        this.data = map;
    }

    /**
     * Looks up the Content-Type entry under its lowercase key and passes its value list to n_2.N0.
     * It returns null when there is no entry, so a mixed-case key in the map is never found.
     */
    public final String a() {
        String lowerCase = "Content-Type".toLowerCase(Locale.ROOT);
        List list = (List) this.data.get(lowerCase);
        if (list != null) {
            return (String) n_2.N0(list);
        }
        return null;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkHeaders) || !this.data.equals(((NetworkHeaders) obj).data)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.data.hashCode();
    }

    public final String toString() {
        return "NetworkHeaders(data=" + this.data + ')';
    }
}
