/*
 * Stand-in for the achartengine charting library, which is not served by the package registry:
 * only the members this app calls.
 */
package org.achartengine.chart;

/**
 * Shape drawn at each data point of a line series.
 */
public enum PointStyle {
    CIRCLE
}
