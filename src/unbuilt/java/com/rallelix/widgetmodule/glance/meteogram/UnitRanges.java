/*
 * Builds a fixed default table of numeric triples once, at class load: rain in inches and
 * millimeters, and temperature in Fahrenheit and Celsius. It exposes the table as the static
 * defaults instance. Each table is written as rows of three doubles and converted row by row into
 * UnitRange objects. These are gathered into a RainUnits and a TemperatureUnits, which are joined
 * into one UnitRanges. Otherwise instances are plain values whose equality, hash and text delegate
 * to their rain and temperature parts.
 */
package com.rallelix.widgetmodule.glance.meteogram;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.o_2;

public final class UnitRanges {
  public static final UnitRangesCompanion Companion;
  /**
   * Built in the static block below. Its four lists are the same ArrayList objects filled there,
   * so any code that adds to or removes from them changes the defaults for every reader.
   */
  public static final UnitRanges defaults;
  public final RainUnits rain;
  public final TemperatureUnits temperature;

  /**
   * Keeps both parts by reference; equals and hashCode dereference both, so neither may be null
   * when those are called.
   */
  public UnitRanges(RainUnits rain, TemperatureUnits temperature) {
    this.rain = rain;
    this.temperature = temperature;
  }

  /**
   * Equal only when rain matches and then temperature matches, each compared by its own equals.
   */
  @Override
  public boolean equals( Object Object) {
    if (this == Object) {
      return true;
    } else if (Object instanceof UnitRanges) {
      UnitRanges UnitRanges = (UnitRanges)Object;
      return this.rain.equals(UnitRanges.rain) ? this.temperature.equals(UnitRanges.temperature) : false;
    } else {
      return false;
    }
  }

  /**
   * Rain's hash times 31 plus temperature's hash, the same scheme the two part classes use for
   * their lists.
   */
  @Override
  public int hashCode() {
    return this.rain.hashCode() * 31 + this.temperature.hashCode();
  }

  @Override
  public String toString() {
    return "UnitRanges(rain=" + this.rain + ", temperature=" + this.temperature + ")";
  }

  static {
    // The companion is created first; it holds no state.
    Companion = new UnitRangesCompanion();

    // Ten inch rows, all starting at 0.0, in ascending order of their second value from 0.2 to
    // 80.0. In every row of all four tables, the second value minus the first is exactly four
    // times the third. For example, 0.0, 0.2, 0.05 gives 0.2 = 4 × 0.05, and 50.0, 110.0, 15.0
    // gives 60 = 4 × 15.
    Iterable inchRows = expo.modules.filesystem.fsops.k_2.P(new List[]{
            expo.modules.filesystem.fsops.k_2.P(new Double[]{0.0, 0.2, 0.05}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{0.0, 0.4, 0.1}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{0.0, 0.8, 0.2}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{0.0, 1.6, 0.4}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{0.0, 2.0, 0.5}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{0.0, 4.0, 1.0}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{0.0, 8.0, 2.0}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{0.0, 20.0, 5.0}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{0.0, 40.0, 10.0}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{0.0, 80.0, 20.0})
    });
    // Each row is read by position: entries 0, 1 and 2 are unboxed through Number.doubleValue and
    // passed in that order to the UnitRange constructor. The list therefore keeps the row order
    // written above.
    ArrayList inches = new ArrayList<>(o_2.l0(inchRows, 10));
    for (List it : (Iterable<List>) inchRows) {
      inches.add(new UnitRange(
              ((Number)it.get(0)).doubleValue(),
              ((Number)it.get(1)).doubleValue(),
              ((Number)it.get(2)).doubleValue()
      ));
    }

    // Ten millimeter rows, all starting at 0.0 and ascending from 4.0 to 600.0. The first five
    // reuse the numbers of the last five inch rows: 4, 8, 20, 40 and 80, with third values 1
    // through 20.
    Iterable millimeterRows = expo.modules.filesystem.fsops.k_2.P(new List[]{
            expo.modules.filesystem.fsops.k_2.P(new Double[]{0.0, 4.0, 1.0}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{0.0, 8.0, 2.0}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{0.0, 20.0, 5.0}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{0.0, 40.0, 10.0}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{0.0, 80.0, 20.0}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{0.0, 120.0, 30.0}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{0.0, 160.0, 40.0}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{0.0, 200.0, 50.0}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{0.0, 400.0, 100.0}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{0.0, 600.0, 150.0})
    });
    ArrayList millimeters = new ArrayList<>(o_2.l0(millimeterRows, 10));
    for (List it : (Iterable<List>) millimeterRows) {
      millimeters.add(new UnitRange(
              ((Number)it.get(0)).doubleValue(),
              ((Number)it.get(1)).doubleValue(),
              ((Number)it.get(2)).doubleValue()
      ));
    }

    // Both rain lists go into one RainUnits without being copied.
    RainUnits rain = new RainUnits(inches, millimeters);

    // Twenty Fahrenheit rows, kept in the written order, which is not sorted by first value. The
    // first eighteen span 40 with a third value of 10, for example -60.0 to -20.0. The last two
    // span 60 with a third value of 15.
    Iterable fahrenheitRows = expo.modules.filesystem.fsops.k_2.P(new List[]{
            expo.modules.filesystem.fsops.k_2.P(new Double[]{30.0, 70.0, 10.0}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{0.0, 40.0, 10.0}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{10.0, 50.0, 10.0}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{20.0, 60.0, 10.0}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{-10.0, 30.0, 10.0}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{-20.0, 20.0, 10.0}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{-30.0, 10.0, 10.0}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{-40.0, 0.0, 10.0}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{-50.0, -10.0, 10.0}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{-60.0, -20.0, 10.0}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{40.0, 80.0, 10.0}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{50.0, 90.0, 10.0}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{60.0, 100.0, 10.0}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{70.0, 110.0, 10.0}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{80.0, 120.0, 10.0}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{90.0, 130.0, 10.0}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{100.0, 140.0, 10.0}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{110.0, 150.0, 10.0}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{50.0, 110.0, 15.0}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{60.0, 120.0, 15.0})
    });
    // Converted the same way as the rain rows, so the first element comes from the 30.0, 70.0,
    // 10.0 row.
    ArrayList fahrenheit = new ArrayList<>(o_2.l0(fahrenheitRows, 10));
    for (List it : (Iterable<List>) fahrenheitRows) {
      fahrenheit.add(new UnitRange(
              ((Number)it.get(0)).doubleValue(),
              ((Number)it.get(1)).doubleValue(),
              ((Number)it.get(2)).doubleValue()
      ));
    }

    // Twenty-seven Celsius rows in three bands: twelve spanning 8 with a third value of 2, five
    // spanning 16 with 4, and ten spanning 20 with 5. For example, -24.0 to -8.0 spans 16 = 4 × 4.
    Iterable celsiusRows = expo.modules.filesystem.fsops.k_2.P(new List[]{
            expo.modules.filesystem.fsops.k_2.P(new Double[]{4.0, 12.0, 2.0}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{-26.0, -18.0, 2.0}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{-20.0, -12.0, 2.0}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{-16.0, -8.0, 2.0}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{-8.0, 0.0, 2.0}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{-4.0, 4.0, 2.0}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{0.0, 8.0, 2.0}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{4.0, 12.0, 2.0}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{10.0, 18.0, 2.0}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{14.0, 22.0, 2.0}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{20.0, 28.0, 2.0}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{30.0, 38.0, 2.0}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{-24.0, -8.0, 4.0}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{-16.0, 0.0, 4.0}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{-8.0, 8.0, 4.0}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{0.0, 16.0, 4.0}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{12.0, 28.0, 4.0}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{-5.0, 15.0, 5.0}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{-10.0, 10.0, 5.0}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{-20.0, 0.0, 5.0}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{-30.0, -10.0, 5.0}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{-40.0, -20.0, 5.0}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{0.0, 20.0, 5.0}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{10.0, 30.0, 5.0}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{20.0, 40.0, 5.0}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{30.0, 50.0, 5.0}),
            expo.modules.filesystem.fsops.k_2.P(new Double[]{50.0, 70.0, 5.0})
    });
    // Gives twenty-seven UnitRange objects in the written order.
    ArrayList celsius = new ArrayList<>(o_2.l0(celsiusRows, 10));
    for (List it : (Iterable<List>) celsiusRows) {
      celsius.add(new UnitRange(
              ((Number)it.get(0)).doubleValue(),
              ((Number)it.get(1)).doubleValue(),
              ((Number)it.get(2)).doubleValue()
      ));
    }

    // Fahrenheit is passed first, matching the constructor's parameter order.
    TemperatureUnits temperature = new TemperatureUnits(fahrenheit, celsius);
    // Assigned last, only after all four lists are filled.
    defaults = new UnitRanges(rain, temperature);
  }
}
