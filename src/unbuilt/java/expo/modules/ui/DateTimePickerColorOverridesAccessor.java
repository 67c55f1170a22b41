/*
 * Lets other code read and write the 42 nullable Color fields of DateTimePickerColorOverrides by
 * number. The static block runs first. It builds one descriptor that pairs each property name with
 * an index from 0 to 41 and with one shared instance of this class. Method a then stores a value
 * into the field picked by an index, and b reads the value back through the matching getter. The
 * descriptor array, the cases in a and the cases in b all use the same numbering, so each index
 * means the same field in all three places. The class keeps no state of its own beyond the static
 * descriptor.
 */
package expo.modules.ui;

import android.graphics.Color;

import com.google.android.exoplayer2.source.dash.f_2;

import expo.modules.kotlin.records.Field;
import expo.modules.kotlin.types.l0;

import io.github.expo.pika.e;
import io.github.expo.pika.h_2;
import io.github.expo.pika.i_2;
import io.github.expo.pika.p_2;
import io.github.expo.pika.q;

/**
 * Index-based property accessor for {@link DateTimePickerColorOverrides}; each property index
 * in {@link #descriptor} maps to one nullable color field.
 */
public final class DateTimePickerColorOverridesAccessor implements i_2 {

    /**
     * The full package name is written here because the imported exoplayer type, used for the
     * inner arrays below, already takes the simple name f_2. The field is assigned once, in the
     * static block, so it is set as soon as the class finishes initializing.
     */
    public static final io.github.expo.pika.f_2 descriptor;

    static {
        // The class makes this one instance and passes it to every entry, so all 42 entries share
        // the object whose a and b methods serve them. The class has no instance fields, so
        // sharing the instance carries no per-entry state.
        DateTimePickerColorOverridesAccessor dateTimePickerColorOverridesAccessor = new DateTimePickerColorOverridesAccessor();
        // Entries run in index order from 0 to 41, and each name is spelled exactly like the field
        // it stands for. For example, "todayDateBorderColor" carries index 20, and case 20 in both
        // a and b touches todayDateBorderColor. Only the name and the index change between lines;
        // every other argument is written the same on each entry.
        h_2[] properties = {
                new h_2("containerColor", q.PUBLIC, new f_2[]{new f_2(26, Field.class)}, p_2.a(Color.class, true, null), 0, dateTimePickerColorOverridesAccessor),
                new h_2("titleContentColor", q.PUBLIC, new f_2[]{new f_2(26, Field.class)}, p_2.a(Color.class, true, null), 1, dateTimePickerColorOverridesAccessor),
                new h_2("headlineContentColor", q.PUBLIC, new f_2[]{new f_2(26, Field.class)}, p_2.a(Color.class, true, null), 2, dateTimePickerColorOverridesAccessor),
                new h_2("weekdayContentColor", q.PUBLIC, new f_2[]{new f_2(26, Field.class)}, p_2.a(Color.class, true, null), 3, dateTimePickerColorOverridesAccessor),
                new h_2("subheadContentColor", q.PUBLIC, new f_2[]{new f_2(26, Field.class)}, p_2.a(Color.class, true, null), 4, dateTimePickerColorOverridesAccessor),
                new h_2("navigationContentColor", q.PUBLIC, new f_2[]{new f_2(26, Field.class)}, p_2.a(Color.class, true, null), 5, dateTimePickerColorOverridesAccessor),
                new h_2("yearContentColor", q.PUBLIC, new f_2[]{new f_2(26, Field.class)}, p_2.a(Color.class, true, null), 6, dateTimePickerColorOverridesAccessor),
                new h_2("disabledYearContentColor", q.PUBLIC, new f_2[]{new f_2(26, Field.class)}, p_2.a(Color.class, true, null), 7, dateTimePickerColorOverridesAccessor),
                new h_2("currentYearContentColor", q.PUBLIC, new f_2[]{new f_2(26, Field.class)}, p_2.a(Color.class, true, null), 8, dateTimePickerColorOverridesAccessor),
                new h_2("selectedYearContentColor", q.PUBLIC, new f_2[]{new f_2(26, Field.class)}, p_2.a(Color.class, true, null), 9, dateTimePickerColorOverridesAccessor),
                new h_2("disabledSelectedYearContentColor", q.PUBLIC, new f_2[]{new f_2(26, Field.class)}, p_2.a(Color.class, true, null), 10, dateTimePickerColorOverridesAccessor),
                new h_2("selectedYearContainerColor", q.PUBLIC, new f_2[]{new f_2(26, Field.class)}, p_2.a(Color.class, true, null), 11, dateTimePickerColorOverridesAccessor),
                new h_2("disabledSelectedYearContainerColor", q.PUBLIC, new f_2[]{new f_2(26, Field.class)}, p_2.a(Color.class, true, null), 12, dateTimePickerColorOverridesAccessor),
                new h_2("dayContentColor", q.PUBLIC, new f_2[]{new f_2(26, Field.class)}, p_2.a(Color.class, true, null), 13, dateTimePickerColorOverridesAccessor),
                new h_2("disabledDayContentColor", q.PUBLIC, new f_2[]{new f_2(26, Field.class)}, p_2.a(Color.class, true, null), 14, dateTimePickerColorOverridesAccessor),
                new h_2("selectedDayContentColor", q.PUBLIC, new f_2[]{new f_2(26, Field.class)}, p_2.a(Color.class, true, null), 15, dateTimePickerColorOverridesAccessor),
                new h_2("disabledSelectedDayContentColor", q.PUBLIC, new f_2[]{new f_2(26, Field.class)}, p_2.a(Color.class, true, null), 16, dateTimePickerColorOverridesAccessor),
                new h_2("selectedDayContainerColor", q.PUBLIC, new f_2[]{new f_2(26, Field.class)}, p_2.a(Color.class, true, null), 17, dateTimePickerColorOverridesAccessor),
                new h_2("disabledSelectedDayContainerColor", q.PUBLIC, new f_2[]{new f_2(26, Field.class)}, p_2.a(Color.class, true, null), 18, dateTimePickerColorOverridesAccessor),
                new h_2("todayContentColor", q.PUBLIC, new f_2[]{new f_2(26, Field.class)}, p_2.a(Color.class, true, null), 19, dateTimePickerColorOverridesAccessor),
                new h_2("todayDateBorderColor", q.PUBLIC, new f_2[]{new f_2(26, Field.class)}, p_2.a(Color.class, true, null), 20, dateTimePickerColorOverridesAccessor),
                new h_2("dayInSelectionRangeContentColor", q.PUBLIC, new f_2[]{new f_2(26, Field.class)}, p_2.a(Color.class, true, null), 21, dateTimePickerColorOverridesAccessor),
                new h_2("dayInSelectionRangeContainerColor", q.PUBLIC, new f_2[]{new f_2(26, Field.class)}, p_2.a(Color.class, true, null), 22, dateTimePickerColorOverridesAccessor),
                new h_2("dividerColor", q.PUBLIC, new f_2[]{new f_2(26, Field.class)}, p_2.a(Color.class, true, null), 23, dateTimePickerColorOverridesAccessor),
                new h_2("clockDialColor", q.PUBLIC, new f_2[]{new f_2(26, Field.class)}, p_2.a(Color.class, true, null), 24, dateTimePickerColorOverridesAccessor),
                new h_2("clockDialSelectedContentColor", q.PUBLIC, new f_2[]{new f_2(26, Field.class)}, p_2.a(Color.class, true, null), 25, dateTimePickerColorOverridesAccessor),
                new h_2("clockDialContentColor", q.PUBLIC, new f_2[]{new f_2(26, Field.class)}, p_2.a(Color.class, true, null), 26, dateTimePickerColorOverridesAccessor),
                new h_2("clockDialUnselectedContentColor", q.PUBLIC, new f_2[]{new f_2(26, Field.class)}, p_2.a(Color.class, true, null), 27, dateTimePickerColorOverridesAccessor),
                new h_2("selectorColor", q.PUBLIC, new f_2[]{new f_2(26, Field.class)}, p_2.a(Color.class, true, null), 28, dateTimePickerColorOverridesAccessor),
                new h_2("periodSelectorBorderColor", q.PUBLIC, new f_2[]{new f_2(26, Field.class)}, p_2.a(Color.class, true, null), 29, dateTimePickerColorOverridesAccessor),
                new h_2("periodSelectorSelectedContainerColor", q.PUBLIC, new f_2[]{new f_2(26, Field.class)}, p_2.a(Color.class, true, null), 30, dateTimePickerColorOverridesAccessor),
                new h_2("periodSelectorContainerColor", q.PUBLIC, new f_2[]{new f_2(26, Field.class)}, p_2.a(Color.class, true, null), 31, dateTimePickerColorOverridesAccessor),
                new h_2("periodSelectorUnselectedContainerColor", q.PUBLIC, new f_2[]{new f_2(26, Field.class)}, p_2.a(Color.class, true, null), 32, dateTimePickerColorOverridesAccessor),
                new h_2("periodSelectorSelectedContentColor", q.PUBLIC, new f_2[]{new f_2(26, Field.class)}, p_2.a(Color.class, true, null), 33, dateTimePickerColorOverridesAccessor),
                new h_2("periodSelectorContentColor", q.PUBLIC, new f_2[]{new f_2(26, Field.class)}, p_2.a(Color.class, true, null), 34, dateTimePickerColorOverridesAccessor),
                new h_2("periodSelectorUnselectedContentColor", q.PUBLIC, new f_2[]{new f_2(26, Field.class)}, p_2.a(Color.class, true, null), 35, dateTimePickerColorOverridesAccessor),
                new h_2("timeSelectorSelectedContainerColor", q.PUBLIC, new f_2[]{new f_2(26, Field.class)}, p_2.a(Color.class, true, null), 36, dateTimePickerColorOverridesAccessor),
                new h_2("timeSelectorContainerColor", q.PUBLIC, new f_2[]{new f_2(26, Field.class)}, p_2.a(Color.class, true, null), 37, dateTimePickerColorOverridesAccessor),
                new h_2("timeSelectorUnselectedContainerColor", q.PUBLIC, new f_2[]{new f_2(26, Field.class)}, p_2.a(Color.class, true, null), 38, dateTimePickerColorOverridesAccessor),
                new h_2("timeSelectorSelectedContentColor", q.PUBLIC, new f_2[]{new f_2(26, Field.class)}, p_2.a(Color.class, true, null), 39, dateTimePickerColorOverridesAccessor),
                new h_2("timeSelectorContentColor", q.PUBLIC, new f_2[]{new f_2(26, Field.class)}, p_2.a(Color.class, true, null), 40, dateTimePickerColorOverridesAccessor),
                new h_2("timeSelectorUnselectedContentColor", q.PUBLIC, new f_2[]{new f_2(26, Field.class)}, p_2.a(Color.class, true, null), 41, dateTimePickerColorOverridesAccessor)
        };
        // The accessor instance is created first and the array second, so every entry already
        // points at a finished accessor when the descriptor ties the array to
        // DateTimePickerColorOverrides.class.
        descriptor = new io.github.expo.pika.f_2(DateTimePickerColorOverrides.class, new f_2[]{new f_2(26, l0.class)}, properties, e.b);
    }

    /**
     * Casts obj to DateTimePickerColorOverrides and obj2 to Color, then stores obj2 directly into
     * the public field that i selects, without going through any getter or setter. A null obj2
     * passes the cast and clears that field. An obj2 that is not a Color throws ClassCastException
     * before anything is stored. A null obj throws NullPointerException at the store. Each call
     * writes at most one field and returns nothing.
     */
    @Override
    public final void a(Object obj, int i, Object obj2) {
        // Each case label must match the index of the same-named entry in the descriptor array. If
        // an entry or a case is renumbered without the other, that name would write a different
        // field than the one it names.
        switch (i) {
            case 0:
                ((DateTimePickerColorOverrides) obj).containerColor = (Color) obj2;
                // Every case needs its break. Without this one, a write to index 0 would fall
                // through and also store obj2 into titleContentColor and each later field, up to
                // the next break.
                break;
            case 1:
                ((DateTimePickerColorOverrides) obj).titleContentColor = (Color) obj2;
                break;
            case 2:
                ((DateTimePickerColorOverrides) obj).headlineContentColor = (Color) obj2;
                break;
            case 3:
                ((DateTimePickerColorOverrides) obj).weekdayContentColor = (Color) obj2;
                break;
            case 4:
                ((DateTimePickerColorOverrides) obj).subheadContentColor = (Color) obj2;
                break;
            case 5:
                ((DateTimePickerColorOverrides) obj).navigationContentColor = (Color) obj2;
                break;
            case 6:
                ((DateTimePickerColorOverrides) obj).yearContentColor = (Color) obj2;
                break;
            case 7:
                ((DateTimePickerColorOverrides) obj).disabledYearContentColor = (Color) obj2;
                break;
            case 8:
                ((DateTimePickerColorOverrides) obj).currentYearContentColor = (Color) obj2;
                break;
            case 9:
                ((DateTimePickerColorOverrides) obj).selectedYearContentColor = (Color) obj2;
                break;
            case 10:
                ((DateTimePickerColorOverrides) obj).disabledSelectedYearContentColor = (Color) obj2;
                break;
            case 11:
                ((DateTimePickerColorOverrides) obj).selectedYearContainerColor = (Color) obj2;
                break;
            case 12:
                ((DateTimePickerColorOverrides) obj).disabledSelectedYearContainerColor = (Color) obj2;
                break;
            // Worked example: a(o, 13, c) sets o.dayContentColor to c. A later b(13, o) returns
            // o.getDayContentColor(), so one index reaches the same property on both paths.
            case 13:
                ((DateTimePickerColorOverrides) obj).dayContentColor = (Color) obj2;
                break;
            case 14:
                ((DateTimePickerColorOverrides) obj).disabledDayContentColor = (Color) obj2;
                break;
            case 15:
                ((DateTimePickerColorOverrides) obj).selectedDayContentColor = (Color) obj2;
                break;
            case 16:
                ((DateTimePickerColorOverrides) obj).disabledSelectedDayContentColor = (Color) obj2;
                break;
            case 17:
                ((DateTimePickerColorOverrides) obj).selectedDayContainerColor = (Color) obj2;
                break;
            case 18:
                ((DateTimePickerColorOverrides) obj).disabledSelectedDayContainerColor = (Color) obj2;
                break;
            case 19:
                ((DateTimePickerColorOverrides) obj).todayContentColor = (Color) obj2;
                break;
            case 20:
                ((DateTimePickerColorOverrides) obj).todayDateBorderColor = (Color) obj2;
                break;
            case 21:
                ((DateTimePickerColorOverrides) obj).dayInSelectionRangeContentColor = (Color) obj2;
                break;
            case 22:
                ((DateTimePickerColorOverrides) obj).dayInSelectionRangeContainerColor = (Color) obj2;
                break;
            case 23:
                ((DateTimePickerColorOverrides) obj).dividerColor = (Color) obj2;
                break;
            // Indexes 24 to 27 are the four clock dial colors. They follow the descriptor order
            // exactly, so index 26 writes clockDialContentColor, not
            // clockDialSelectedContentColor.
            case 24:
                ((DateTimePickerColorOverrides) obj).clockDialColor = (Color) obj2;
                break;
            case 25:
                ((DateTimePickerColorOverrides) obj).clockDialSelectedContentColor = (Color) obj2;
                break;
            case 26:
                ((DateTimePickerColorOverrides) obj).clockDialContentColor = (Color) obj2;
                break;
            case 27:
                ((DateTimePickerColorOverrides) obj).clockDialUnselectedContentColor = (Color) obj2;
                break;
            case 28:
                ((DateTimePickerColorOverrides) obj).selectorColor = (Color) obj2;
                break;
            // Indexes 29 to 35 are the seven period selector fields, in the same order as their
            // descriptor entries. Inserting a new field here would shift every later index unless
            // the array and both switches shift together.
            case 29:
                ((DateTimePickerColorOverrides) obj).periodSelectorBorderColor = (Color) obj2;
                break;
            case 30:
                ((DateTimePickerColorOverrides) obj).periodSelectorSelectedContainerColor = (Color) obj2;
                break;
            case 31:
                ((DateTimePickerColorOverrides) obj).periodSelectorContainerColor = (Color) obj2;
                break;
            case 32:
                ((DateTimePickerColorOverrides) obj).periodSelectorUnselectedContainerColor = (Color) obj2;
                break;
            case 33:
                ((DateTimePickerColorOverrides) obj).periodSelectorSelectedContentColor = (Color) obj2;
                break;
            case 34:
                ((DateTimePickerColorOverrides) obj).periodSelectorContentColor = (Color) obj2;
                break;
            case 35:
                ((DateTimePickerColorOverrides) obj).periodSelectorUnselectedContentColor = (Color) obj2;
                break;
            // Indexes 36 to 41 are the time selector fields, the last group. A new property would
            // have to take index 42 in the array, in this switch and in b.
            case 36:
                ((DateTimePickerColorOverrides) obj).timeSelectorSelectedContainerColor = (Color) obj2;
                break;
            case 37:
                ((DateTimePickerColorOverrides) obj).timeSelectorContainerColor = (Color) obj2;
                break;
            case 38:
                ((DateTimePickerColorOverrides) obj).timeSelectorUnselectedContainerColor = (Color) obj2;
                break;
            case 39:
                ((DateTimePickerColorOverrides) obj).timeSelectorSelectedContentColor = (Color) obj2;
                break;
            case 40:
                ((DateTimePickerColorOverrides) obj).timeSelectorContentColor = (Color) obj2;
                break;
            // This is the highest valid index. With 42 entries numbered from 0, any i of 42 or
            // more, and any negative i, goes to the default branch.
            case 41:
                ((DateTimePickerColorOverrides) obj).timeSelectorUnselectedContentColor = (Color) obj2;
                break;
            // An out-of-range index ends up here. The index is converted to its decimal string, so
            // 42 becomes "42", and passed to com.swmansion.gesturehandler.a.i. No field is
            // written. If that call returns, a then returns normally.
            default:
                com.swmansion.gesturehandler.a.i(String.valueOf(i));
                break;
        }
    }

    /**
     * Returns the value of the field that index i selects, read through that field's getter. The
     * order of arguments is (index, target) here, the reverse of a, which takes (target, index,
     * value). After a(o, i, v), a call to b(i, o) returns whatever the getter reports, because
     * writes skip the getter and reads go through it.
     */
    @Override
    public final Object b(int i, Object obj) {
        // The cases use the same 0 to 41 numbering as the descriptor and as a, so b(20, o) reads
        // todayDateBorderColor, the field that a(o, 20, v) wrote.
        switch (i) {
            case 0:
                // Calling getClass() on a null obj throws NullPointerException at this point, so a
                // null target fails before any cast or getter call. Every case repeats this check
                // ahead of its return.
                obj.getClass();
                // Each case returns directly from the method, so no break is needed and no later
                // case can run.
                return ((DateTimePickerColorOverrides) obj).getContainerColor();
            case 1:
                obj.getClass();
                return ((DateTimePickerColorOverrides) obj).getTitleContentColor();
            case 2:
                obj.getClass();
                return ((DateTimePickerColorOverrides) obj).getHeadlineContentColor();
            case 3:
                obj.getClass();
                return ((DateTimePickerColorOverrides) obj).getWeekdayContentColor();
            case 4:
                obj.getClass();
                return ((DateTimePickerColorOverrides) obj).getSubheadContentColor();
            case 5:
                obj.getClass();
                return ((DateTimePickerColorOverrides) obj).getNavigationContentColor();
            case 6:
                obj.getClass();
                return ((DateTimePickerColorOverrides) obj).getYearContentColor();
            case 7:
                obj.getClass();
                return ((DateTimePickerColorOverrides) obj).getDisabledYearContentColor();
            case 8:
                obj.getClass();
                return ((DateTimePickerColorOverrides) obj).getCurrentYearContentColor();
            case 9:
                obj.getClass();
                return ((DateTimePickerColorOverrides) obj).getSelectedYearContentColor();
            case 10:
                obj.getClass();
                return ((DateTimePickerColorOverrides) obj).getDisabledSelectedYearContentColor();
            case 11:
                obj.getClass();
                return ((DateTimePickerColorOverrides) obj).getSelectedYearContainerColor();
            case 12:
                obj.getClass();
                return ((DateTimePickerColorOverrides) obj).getDisabledSelectedYearContainerColor();
            case 13:
                obj.getClass();
                // Index 13 reads dayContentColor through getDayContentColor(), matching the write
                // that a performs for case 13.
                return ((DateTimePickerColorOverrides) obj).getDayContentColor();
            case 14:
                obj.getClass();
                return ((DateTimePickerColorOverrides) obj).getDisabledDayContentColor();
            case 15:
                obj.getClass();
                return ((DateTimePickerColorOverrides) obj).getSelectedDayContentColor();
            case 16:
                obj.getClass();
                return ((DateTimePickerColorOverrides) obj).getDisabledSelectedDayContentColor();
            case 17:
                obj.getClass();
                return ((DateTimePickerColorOverrides) obj).getSelectedDayContainerColor();
            case 18:
                obj.getClass();
                return ((DateTimePickerColorOverrides) obj).getDisabledSelectedDayContainerColor();
            case 19:
                obj.getClass();
                return ((DateTimePickerColorOverrides) obj).getTodayContentColor();
            case 20:
                obj.getClass();
                return ((DateTimePickerColorOverrides) obj).getTodayDateBorderColor();
            case 21:
                obj.getClass();
                return ((DateTimePickerColorOverrides) obj).getDayInSelectionRangeContentColor();
            case 22:
                obj.getClass();
                return ((DateTimePickerColorOverrides) obj).getDayInSelectionRangeContainerColor();
            case 23:
                obj.getClass();
                return ((DateTimePickerColorOverrides) obj).getDividerColor();
            case 24:
                obj.getClass();
                return ((DateTimePickerColorOverrides) obj).getClockDialColor();
            case 25:
                obj.getClass();
                return ((DateTimePickerColorOverrides) obj).getClockDialSelectedContentColor();
            case 26:
                obj.getClass();
                // Index 26 returns getClockDialContentColor(). The neighbouring selected and
                // unselected dial colors sit at 25 and 27, in the same order as in a.
                return ((DateTimePickerColorOverrides) obj).getClockDialContentColor();
            case 27:
                obj.getClass();
                return ((DateTimePickerColorOverrides) obj).getClockDialUnselectedContentColor();
            case 28:
                obj.getClass();
                return ((DateTimePickerColorOverrides) obj).getSelectorColor();
            case 29:
                obj.getClass();
                return ((DateTimePickerColorOverrides) obj).getPeriodSelectorBorderColor();
            case 30:
                obj.getClass();
                return ((DateTimePickerColorOverrides) obj).getPeriodSelectorSelectedContainerColor();
            case 31:
                obj.getClass();
                return ((DateTimePickerColorOverrides) obj).getPeriodSelectorContainerColor();
            case 32:
                obj.getClass();
                return ((DateTimePickerColorOverrides) obj).getPeriodSelectorUnselectedContainerColor();
            case 33:
                obj.getClass();
                return ((DateTimePickerColorOverrides) obj).getPeriodSelectorSelectedContentColor();
            case 34:
                obj.getClass();
                return ((DateTimePickerColorOverrides) obj).getPeriodSelectorContentColor();
            case 35:
                obj.getClass();
                return ((DateTimePickerColorOverrides) obj).getPeriodSelectorUnselectedContentColor();
            case 36:
                obj.getClass();
                return ((DateTimePickerColorOverrides) obj).getTimeSelectorSelectedContainerColor();
            case 37:
                obj.getClass();
                return ((DateTimePickerColorOverrides) obj).getTimeSelectorContainerColor();
            case 38:
                obj.getClass();
                return ((DateTimePickerColorOverrides) obj).getTimeSelectorUnselectedContainerColor();
            case 39:
                obj.getClass();
                return ((DateTimePickerColorOverrides) obj).getTimeSelectorSelectedContentColor();
            case 40:
                obj.getClass();
                return ((DateTimePickerColorOverrides) obj).getTimeSelectorContentColor();
            case 41:
                obj.getClass();
                // Index 41 is the last readable property. Any index past it goes to the default
                // branch below.
                return ((DateTimePickerColorOverrides) obj).getTimeSelectorUnselectedContentColor();
            default:
                // An out-of-range index gets the same treatment as in a: its decimal string, such
                // as "42", is passed to com.swmansion.gesturehandler.a.i, and nothing is read.
                com.swmansion.gesturehandler.a.i(String.valueOf(i));
                // If the call above returns, the caller receives null. That looks the same as a
                // valid index whose field holds no color, so the result alone cannot tell a bad
                // index from an unset color.
                return null;
        }
    }
}
