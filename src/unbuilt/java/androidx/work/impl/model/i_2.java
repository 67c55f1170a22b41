/*
 * Bundles many unrelated one-argument functions into one Function1, with the caseId picked at
 * construction deciding which branch invoke runs. Cases 0 to 5 hand the argument to
 * WorkSpecDao_Impl or PreferenceUtils, and case 6 renders one map-buffer entry as text. Cases 7
 * and 8 rethrow an exception or return a map as given, and cases 9 to 28 alternate between
 * encoding and decoding through WidgetComposablesKt. Any other caseId, including the 29 set by the
 * storage constructor, prunes a preferences object of date sets. No state is held beyond caseId,
 * so one instance can be invoked repeatedly.
 */
package androidx.work.impl.model;

import androidx.compose.foundation.y;
import androidx.fragment.app.y0;
import androidx.work.impl.utils.PreferenceUtils;

import com.facebook.react.common.mapbuffer.ReadableMapBuffer;
import com.rallelix.widgetmodule.glance.CurrentWeather;
import com.rallelix.widgetmodule.glance.LocationList;
import com.rallelix.widgetmodule.glance.WidgetComposablesKt;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class i_2 implements Function1 {
    /**
     * Final, so an instance always runs the same branch; values 0 to 28 have their own cases and
     * every other value falls to the default pruning branch.
     */
    public final int caseId;

    /**
     * The storage argument is not read; caseId is fixed at 29, which no case label matches, so
     * invoke takes the default branch.
     */
    public i_2(com.google.firebase.heartbeatinfo.j_2 storage) {
        this.caseId = 29;
    }

    public i_2(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                // Cases 0 to 4 treat the argument as an androidx.sqlite.a connection and return
                // whatever the matching WorkSpecDao_Impl static method returns.
                return WorkSpecDao_Impl.z((androidx.sqlite.a) obj);
            case 1:
                return WorkSpecDao_Impl.l((androidx.sqlite.a) obj);
            case 2:
                return WorkSpecDao_Impl.B((androidx.sqlite.a) obj);
            case 3:
                return WorkSpecDao_Impl.i((androidx.sqlite.a) obj);
            case 4:
                return WorkSpecDao_Impl.v((androidx.sqlite.a) obj);
            case 5:
                return PreferenceUtils.a((Long) obj);
            case 6:
                // Field a is the entry's byte offset inside the buffer of its ReadableMapBuffer,
                // and field b_2 is that map buffer.
                com.facebook.react.common.mapbuffer.d_2 mapBufferEntry = (com.facebook.react.common.mapbuffer.d_2) obj;
                com.facebook.react.common.mapbuffer.b[] dataTypes = ReadableMapBuffer.d;
                mapBufferEntry.getClass();
                StringBuilder builder = new StringBuilder();
                int offset = mapBufferEntry.a;
                ReadableMapBuffer mapBuffer = mapBufferEntry.b_2;
                ByteBuffer byteBuffer = mapBuffer.a_3;
                // The short at the entry offset is masked with 65535 so it prints unsigned; a
                // stored -1 prints as 65535.
                builder.append(mapBuffer.a_3.getShort(offset) & 65535);
                builder.append('=');
                com.facebook.react.common.mapbuffer.b type = mapBufferEntry.f();
                switch (type) {
                    case BOOL:
                        com.facebook.react.common.mapbuffer.b boolType = com.facebook.react.common.mapbuffer.b.BOOL;
                        mapBufferEntry.a(boolType);
                        // The payload starts four bytes after the entry offset; the value is true
                        // only when the int there is exactly 1, so 0, 2 or anything else prints
                        // false.
                        int boolOffset = offset + 4;
                        boolean boolValue = true;
                        if (mapBuffer.a_3.getInt(boolOffset) != 1) {
                            boolValue = false;
                        }
                        builder.append(boolValue);
                        break;
                    case INT:
                        builder.append(mapBufferEntry.c());
                        break;
                    case LONG:
                        com.facebook.react.common.mapbuffer.b longType = com.facebook.react.common.mapbuffer.b.LONG;
                        mapBufferEntry.a(longType);
                        // A long payload spans eight bytes from offset + 4 and is read straight
                        // from the buffer.
                        builder.append(byteBuffer.getLong(offset + 4));
                        break;
                    case DOUBLE:
                        builder.append(mapBufferEntry.b());
                        break;
                    case STRING:
                        // Quotes around strings keep leading or trailing spaces visible after the
                        // equals sign.
                        builder.append('\"');
                        builder.append(mapBufferEntry.e());
                        builder.append('\"');
                        break;
                    case MAP:
                        builder.append(mapBufferEntry.d().toString());
                        break;
                    case INT_BUFFER:
                        com.facebook.react.common.mapbuffer.b intBufferType = com.facebook.react.common.mapbuffer.b.INT_BUFFER;
                        mapBufferEntry.a(intBufferType);
                        // For buffer types the int at offset + 4 is a position relative to the
                        // base from mapBuffer.g(mapBuffer.c), and the int at offset + 8 is the
                        // payload length in bytes; a length of 12 gives 12 / 4 = 3 ints.
                        int intsBase = mapBuffer.g(mapBuffer.c);
                        int intsStart = intsBase + byteBuffer.getInt(offset + 4);
                        int intCount = byteBuffer.getInt(offset + 8) / 4;
                        int[] ints = new int[intCount];
                        // The duplicate shares the bytes but has its own position, so moving it
                        // leaves the original's position alone; duplicate resets byte order to
                        // big-endian, hence the explicit copy of the source order.
                        ByteBuffer intView = byteBuffer.duplicate().order(byteBuffer.order());
                        ((Buffer) intView).position(intsStart);
                        intView.asIntBuffer().get(ints);
                        String intsText = Arrays.toString(ints);
                        intsText.getClass();
                        builder.append(intsText);
                        break;
                    case DOUBLE_BUFFER:
                        com.facebook.react.common.mapbuffer.b doubleBufferType = com.facebook.react.common.mapbuffer.b.DOUBLE_BUFFER;
                        mapBufferEntry.a(doubleBufferType);
                        int doublesBase = mapBuffer.g(mapBuffer.c);
                        int doublesStart = doublesBase + byteBuffer.getInt(offset + 4);
                        // Doubles take eight bytes each, so a 24-byte payload yields 3 values.
                        int doubleCount = byteBuffer.getInt(offset + 8) / 8;
                        double[] doubles = new double[doubleCount];
                        ByteBuffer doubleView = byteBuffer.duplicate().order(byteBuffer.order());
                        ((Buffer) doubleView).position(doublesStart);
                        doubleView.asDoubleBuffer().get(doubles);
                        String doublesText = Arrays.toString(doubles);
                        doublesText.getClass();
                        builder.append(doublesText);
                        break;
                    case MAP_BUFFER_LIST:
                        com.facebook.react.common.mapbuffer.b mapBufferListType = com.facebook.react.common.mapbuffer.b.MAP_BUFFER_LIST;
                        mapBufferEntry.a(mapBufferListType);
                        ArrayList arrayList = new ArrayList();
                        ByteBuffer listBuffer = mapBuffer.a_3;
                        int listBase = mapBuffer.g(mapBuffer.c);
                        int listStart = listBase + listBuffer.getInt(offset + 4);
                        // listLength counts bytes, not items.
                        int listLength = listBuffer.getInt(offset + 8);
                        int position = 0;
                        // Each item is preceded by its size in bytes.
                        while (position < listLength) {
                            int itemOffset = listStart + position;
                            int itemSize = listBuffer.getInt(itemOffset);
                            // The nested map is read from just past the four-byte size prefix.
                            arrayList.add(mapBuffer.d(itemOffset + 4));
                            // With listLength 24 and two 8-byte items, position goes 0, 12, 24 and
                            // the loop stops after two items; a size that overruns listLength ends
                            // the loop at the next check.
                            position += 4 + itemSize;
                        }
                        builder.append(arrayList.toString());
                        break;
                    default:
                        // For such an entry the caller gets null instead of the builder.
                        y0.l();
                        return null;
                }
                // Returns the StringBuilder itself, not a String.
                return builder;
            case 7:
                Exception exception = (Exception) obj;
                // getClass throws NullPointerException on a null argument; otherwise the exception
                // is thrown unchanged, checked or not, since sneakyThrow never returns.
                exception.getClass();
                throw sneakyThrow(exception);
            case 8:
                Map map = (Map) obj;
                // The same map object comes back after the null check.
                map.getClass();
                return map;
            case 9:
                LocationList locationList = (LocationList) obj;
                // Cases 9 to 20 come in identical pairs: odd ids encode a LocationList and even
                // ids decode a String back, each after a null check.
                locationList.getClass();
                return WidgetComposablesKt.encodeLocations(locationList);
            case 10:
                String encodedLocations = (String) obj;
                encodedLocations.getClass();
                return WidgetComposablesKt.decodeLocations(encodedLocations);
            case 11:
                LocationList locationList2 = (LocationList) obj;
                locationList2.getClass();
                return WidgetComposablesKt.encodeLocations(locationList2);
            case 12:
                String encodedLocations2 = (String) obj;
                encodedLocations2.getClass();
                return WidgetComposablesKt.decodeLocations(encodedLocations2);
            case 13:
                LocationList locationList3 = (LocationList) obj;
                locationList3.getClass();
                return WidgetComposablesKt.encodeLocations(locationList3);
            case 14:
                String encodedLocations3 = (String) obj;
                encodedLocations3.getClass();
                return WidgetComposablesKt.decodeLocations(encodedLocations3);
            case 15:
                LocationList locationList4 = (LocationList) obj;
                locationList4.getClass();
                return WidgetComposablesKt.encodeLocations(locationList4);
            case 16:
                String encodedLocations4 = (String) obj;
                encodedLocations4.getClass();
                return WidgetComposablesKt.decodeLocations(encodedLocations4);
            case 17:
                LocationList locationList5 = (LocationList) obj;
                locationList5.getClass();
                return WidgetComposablesKt.encodeLocations(locationList5);
            case 18:
                String encodedLocations5 = (String) obj;
                encodedLocations5.getClass();
                return WidgetComposablesKt.decodeLocations(encodedLocations5);
            case 19:
                LocationList locationList6 = (LocationList) obj;
                locationList6.getClass();
                return WidgetComposablesKt.encodeLocations(locationList6);
            case 20:
                String encodedLocations6 = (String) obj;
                encodedLocations6.getClass();
                return WidgetComposablesKt.decodeLocations(encodedLocations6);
            case 21:
                // Cases 21 to 28 repeat the odd-encode, even-decode pattern for CurrentWeather.
                CurrentWeather currentWeather = (CurrentWeather) obj;
                currentWeather.getClass();
                return WidgetComposablesKt.encodeCurrent(currentWeather);
            case 22:
                String encodedCurrent = (String) obj;
                encodedCurrent.getClass();
                return WidgetComposablesKt.decodeCurrent(encodedCurrent);
            case 23:
                CurrentWeather currentWeather2 = (CurrentWeather) obj;
                currentWeather2.getClass();
                return WidgetComposablesKt.encodeCurrent(currentWeather2);
            case 24:
                String encodedCurrent2 = (String) obj;
                encodedCurrent2.getClass();
                return WidgetComposablesKt.decodeCurrent(encodedCurrent2);
            case 25:
                CurrentWeather currentWeather3 = (CurrentWeather) obj;
                currentWeather3.getClass();
                return WidgetComposablesKt.encodeCurrent(currentWeather3);
            case 26:
                String encodedCurrent3 = (String) obj;
                encodedCurrent3.getClass();
                return WidgetComposablesKt.decodeCurrent(encodedCurrent3);
            case 27:
                CurrentWeather currentWeather4 = (CurrentWeather) obj;
                currentWeather4.getClass();
                return WidgetComposablesKt.encodeCurrent(currentWeather4);
            case 28:
                String encodedCurrent4 = (String) obj;
                encodedCurrent4.getClass();
                return WidgetComposablesKt.decodeCurrent(encodedCurrent4);
            default:
                // Removes date sets lacking the current date, trims the others to it and stores how many remain.
                androidx.datastore.preferences.core.b preferences = (androidx.datastore.preferences.core.b) obj;
                // countKey holds the total of kept date sets and comes from the heartbeatinfo j_2,
                // not this package's j_2.
                androidx.datastore.preferences.core.f_2 countKey = com.google.firebase.heartbeatinfo.j_2.c;
                long count = 0;
                for (Map.Entry entry : (Set<Map.Entry>) preferences.a().entrySet()) {
                    // Only entries whose value is a Set are touched; the Long count itself is
                    // skipped.
                    if (entry.getValue() instanceof Set) {
                        androidx.datastore.preferences.core.f_2 key = (androidx.datastore.preferences.core.f_2) entry.getKey();
                        Set dates = (Set) entry.getValue();
                        // Membership uses equals, so the string j_2.b makes from the current time
                        // must match the stored form exactly.
                        String today = com.google.firebase.heartbeatinfo.j_2.b(System.currentTimeMillis());
                        if (!dates.contains(today)) {
                            preferences.d(key);
                        } else {
                            Object[] elements = {today};
                            HashSet todaySet = new HashSet(1);
                            Object element = elements[0];
                            Objects.requireNonNull(element);
                            if (!todaySet.add(element)) {
                                okhttp3.a.g(y.l(element, "duplicate element: "));
                                return null;
                            }
                            // A set of three dates including today shrinks to an unmodifiable set
                            // holding only today.
                            preferences.e(key, Collections.unmodifiableSet(todaySet));
                            count++;
                        }
                    }
                }
                // With two kept sets the count is stored as 2L; with none the key is removed
                // rather than set to zero.
                if (count == 0) {
                    preferences.d(countKey);
                } else {
                    preferences.e(countKey, Long.valueOf(count));
                }
                // Returns null because the branch works only by changing the given preferences.
                return null;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable is thrown as is; the
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
