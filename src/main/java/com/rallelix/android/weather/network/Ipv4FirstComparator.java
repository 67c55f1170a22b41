/*
 * Orders network addresses so IPv4 ones come before all others; two addresses of the same family
 * compare equal.
 */
package com.rallelix.android.weather.network;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.Comparator;

/** Places IPv4 {@code InetAddress}s before IPv6 {@code InetAddress}s. */
public final class Ipv4FirstComparator implements Comparator<InetAddress> {

  @Override
  public final int compare(InetAddress a, InetAddress b) {
    boolean aIsInet4Address = !(a instanceof Inet4Address);
    boolean bIsInet4Address = !(b instanceof Inet4Address);
    boolean aDependsOnBool = (aIsInet4Address ^ false);
    boolean bDependsOnBool = (bIsInet4Address ^ false);
    // Each address becomes 0 if IPv4 and 1 otherwise, null included; XOR with false changes
    // nothing, so an IPv4 a against an IPv6 b gives compare(0, 1) = -1.
    return Integer.compare(aDependsOnBool ? 1 : 0, bDependsOnBool ? 1 : 0);
  }
}
