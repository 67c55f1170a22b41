package org.maplibre.reactnative.components.customlayer;

/**
 * Why a custom layer left its map; the host hands the ordinal to native code.
 */
public enum DetachReason {
   UNMOUNT
}
