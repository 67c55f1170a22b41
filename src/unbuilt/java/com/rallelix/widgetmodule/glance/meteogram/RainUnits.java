/*
 * Pairs an inches list with a millimeters list as one value whose equality, hash and text all come
 * from the two lists.
 */
package com.rallelix.widgetmodule.glance.meteogram;

import java.util.ArrayList;

public final class RainUnits {
  public final ArrayList inches;
  public final ArrayList millimeters;

  public RainUnits(ArrayList inches, ArrayList millimeters) {
    this.inches = inches;
    this.millimeters = millimeters;
  }

  @Override
  public boolean equals(Object Object) {
    if (this == Object) {
      return true;
    } else if (Object instanceof RainUnits) {
      RainUnits RainUnits = (RainUnits)Object;
      return this.inches.equals(RainUnits.inches) ? this.millimeters.equals(RainUnits.millimeters) : false;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // The hash is inches' hash times 31 plus millimeters' hash; for example, list hashes 2 and 5
    // give 2 × 31 + 5 = 67.
    return this.inches.hashCode() * 31 + this.millimeters.hashCode();
  }

  @Override
  public String toString() {
    return "RainUnits(inches=" + this.inches + ", millimeters=" + this.millimeters + ")";
  }
}
