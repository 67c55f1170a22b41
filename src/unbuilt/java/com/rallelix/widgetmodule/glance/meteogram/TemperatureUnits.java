/*
 * Pairs a fahrenheit list with a celsius list as one value; equality, hashing and text all come
 * from the two lists, fahrenheit first.
 */
package com.rallelix.widgetmodule.glance.meteogram;

import java.util.ArrayList;

public final class TemperatureUnits {
  public final ArrayList fahrenheit;
  public final ArrayList celsius;

  /**
   * Keeps both lists by reference, so later changes to them show through this object. A null list
   * makes equals and hashCode throw, since both call methods on each list.
   */
  public TemperatureUnits(ArrayList fahrenheit, ArrayList celsius) {
    this.fahrenheit = fahrenheit;
    this.celsius = celsius;
  }

  @Override
  public boolean equals( Object Object) {
    if (this == Object) {
      return true;
    } else if (Object instanceof TemperatureUnits) {
      TemperatureUnits TemperatureUnits = (TemperatureUnits)Object;
      return this.fahrenheit.equals(TemperatureUnits.fahrenheit) ? this.celsius.equals(TemperatureUnits.celsius) : false;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return this.fahrenheit.hashCode() * 31 + this.celsius.hashCode();
  }

  @Override
  public String toString() {
    return "TemperatureUnits(fahrenheit=" + this.fahrenheit + ", celsius=" + this.celsius + ")";
  }
}
