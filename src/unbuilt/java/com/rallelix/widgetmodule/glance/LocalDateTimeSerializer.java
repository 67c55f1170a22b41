/*
 * Converts LocalDateTime values to and from their ISO-8601 text for kotlinx.serialization. It uses
 * one stateless INSTANCE and a descriptor named "LocalDateTime", both created once in the static
 * initializer.
 */
package com.rallelix.widgetmodule.glance;

import java.time.LocalDateTime;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class LocalDateTimeSerializer implements KSerializer {
   public static final LocalDateTimeSerializer INSTANCE;
   public static final kotlinx.serialization.internal.w0 descriptor;

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      // LocalDateTime.parse reads ISO local date-time text; malformed text throws
      // DateTimeParseException out of deserialize.
      Object ex = LocalDateTime.parse(decoder.v());
      return (LocalDateTime)ex;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      // toString leaves out zero seconds and zero nanoseconds, and parse accepts that shorter
      // form, so values round-trip to an equal LocalDateTime.
      String value2 = ((LocalDateTime)value).toString();
      encoder.p(value2);
   }

   static {
      LocalDateTimeSerializer localDateTimeSerializer = new LocalDateTimeSerializer();
      INSTANCE = localDateTimeSerializer;
      descriptor = coil3.network.g_2.c("LocalDateTime");
   }
}
