/*
 * Converts ZonedDateTime values to and from their ISO-8601 text for kotlinx.serialization. It uses
 * one stateless INSTANCE and a descriptor named "ZonedDateTime", both created once in the static
 * initializer.
 */
package com.rallelix.widgetmodule.glance;

import java.time.ZonedDateTime;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ZonedDateTimeSerializer implements KSerializer {
   public static final ZonedDateTimeSerializer INSTANCE;
   public static final kotlinx.serialization.internal.w0 descriptor;

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      // ZonedDateTime.parse needs the offset and, for region zones, the bracketed zone id; text
      // without them throws DateTimeParseException.
      Object ex = ZonedDateTime.parse(decoder.v());
      return (ZonedDateTime)ex;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      // toString writes the offset plus the bracketed region id when there is one, so parse
      // restores both the zone and the instant.
      String value2 = ((ZonedDateTime)value).toString();
      encoder.p(value2);
   }

   static {
      ZonedDateTimeSerializer zonedDateTimeSerializer = new ZonedDateTimeSerializer();
      INSTANCE = zonedDateTimeSerializer;
      descriptor = coil3.network.g_2.c("ZonedDateTime");
   }
}
