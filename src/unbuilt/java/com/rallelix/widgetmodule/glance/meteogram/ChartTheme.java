/*
 * Holds seven int values, rain through temperatureCold, as one value with field-by-field equality,
 * hashing and a readable string form. No member changes the fields after construction.
 */
package com.rallelix.widgetmodule.glance.meteogram;

import androidx.compose.foundation.y;

public final class ChartTheme {
  public final int rain;
  public final int showers;
  public final int grid;
  public final int highlight;
  public final int highlightBorder;
  public final int temperature;
  public final int temperatureCold;

  public ChartTheme(int rain, int showers, int grid, int highlight, int highlightBorder, int temperature,
                    int temperatureCold) {
    this.rain = rain;
    this.showers = showers;
    this.grid = grid;
    this.highlight = highlight;
    this.highlightBorder = highlightBorder;
    this.temperature = temperature;
    this.temperatureCold = temperatureCold;
  }

  /**
   * Compares the seven fields in declaration order and returns false at the first mismatch. A null
   * or non-ChartTheme argument fails the instanceof test and also gives false.
   */
  @Override
  public boolean equals(Object Object) {
    if (this == Object) {
      return true;
    } else if (!(Object instanceof ChartTheme)) {
      return false;
    } else {
      ChartTheme ThemeObject = (ChartTheme)Object;

      return (this.rain == ThemeObject.rain) ? ((this.showers == ThemeObject.showers) ? ((this.grid == ThemeObject.grid) ? ((this.highlight == ThemeObject.highlight) ? ((this.highlightBorder == ThemeObject.highlightBorder) ? ((this.temperature == ThemeObject.temperature) ? (this.temperatureCold == ThemeObject.temperatureCold) : false) : false) : false) : false) : false) : false;
    }
  }

  /**
   * Seeds the hash with rain times 31, because Integer.hashCode returns the int itself. It then
   * passes each of the next five fields, with 31, through a.d, and adds temperatureCold's value
   * last.
   */
  @Override
  public int hashCode() {
    int result = Integer.hashCode(rain) * 31;
    result = androidx.privacysandbox.ads.adservices.java.internal.a.d(showers, result, 31);
    result = androidx.privacysandbox.ads.adservices.java.internal.a.d(grid, result, 31);
    result = androidx.privacysandbox.ads.adservices.java.internal.a.d(highlight, result, 31);
    result = androidx.privacysandbox.ads.adservices.java.internal.a.d(highlightBorder, result, 31);
    result = androidx.privacysandbox.ads.adservices.java.internal.a.d(temperature, result, 31);
    return Integer.hashCode(temperatureCold) + result;
  }

  /**
   * Produces text that begins with the literal prefix ThemeObject(rain= and lists the fields in
   * declaration order. It ends with temperatureCold's value and a closing parenthesis.
   */
  @Override
  public String toString() {
    StringBuilder builder = androidx.privacysandbox.ads.adservices.java.internal.a.x("ThemeObject(rain=", this.rain,
            ", showers=", this.showers, ", grid=");
    y.y(builder, this.grid, ", highlight=", this.highlight, ", highlightBorder=");
    y.y(builder, this.highlightBorder, ", temperature=", this.temperature, ", temperatureCold=");
    return y.k(this.temperatureCold, ")", builder);
  }
}
