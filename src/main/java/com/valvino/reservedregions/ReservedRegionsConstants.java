/*
 * Declares no fields or methods, so it holds no constants.
 */
package com.valvino.reservedregions;

public final class ReservedRegionsConstants {
}
