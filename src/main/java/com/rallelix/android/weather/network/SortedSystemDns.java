/*
 * Resolves host names with the system resolver and returns the addresses reordered so IPv4 entries
 * precede the rest; one shared instance serves all callers.
 */
package com.rallelix.android.weather.network;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import kotlin.collections.CollectionsKt;

import okhttp3.Dns;

public final class SortedSystemDns implements Dns {

  public static final SortedSystemDns INSTANCE = new SortedSystemDns();

  @Override
  public final List<InetAddress> lookup(String hostname) throws UnknownHostException {
    // Resolver failures propagate as UnknownHostException; the stable sort keeps the resolver's
    // order within each address family.
    return CollectionsKt.sortedWith(Dns.SYSTEM.lookup(hostname), new Ipv4FirstComparator());
  }
}
