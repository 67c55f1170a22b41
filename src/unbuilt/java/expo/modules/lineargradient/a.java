/*
 * Six shared prop setters, b to g, each a Function2 that takes a d_2 view and a value and is
 * selected by the index in field a. They set colors, locations, start point, end point, border
 * radii and dither, filling in a default when the value is null.
 */
package expo.modules.lineargradient;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class a implements Function2 {

   /**
    * Index 0 is colors through 5 for dither; invoke sends 5 and any larger index to dither.
    */
   public static final a b = new a(0);
   public static final a c = new a(1);
   public static final a d = new a(2);
   public static final a e = new a(3);
   public static final a f = new a(4);
   public static final a g = new a(5);

   public final int a;

   public a(final int id) {
      a = id;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      switch (a) {
         case 0:
            return applyColors(p1, p2);
         case 1:
            return applyLocations(p1, p2);
         case 2:
            return applyStartPoint(p1, p2);
         case 3:
            return applyEndPoint(p1, p2);
         case 4:
            return applyBorderRadii(p1, p2);
         default:
            return applyDither(p1, p2);
      }
   }

   private Unit applyColors(Object view, Object value) {
      final d_2 v = (d_2) view;
      final int[] argb = (int[]) value;
      // A null color array throws NullPointerException here before anything is set.
      argb.getClass();
      v.setColors(argb);
      return Unit.INSTANCE;
   }

   private Unit applyLocations(Object view, Object value) {
      final d_2 v = (d_2) view;
      final float[] locations = (float[]) value;
      // Null locations leave the view's current locations as they are.
      if (locations != null) {
         v.setLocations(locations);
      }
      return Unit.INSTANCE;
   }

   private Unit applyStartPoint(Object view, Object value) {
      final d_2 v = (d_2) view;
      final Pair p = (Pair) value;
      // Null gives (0.5, 0); any Number components are accepted, e.g. Pair(1, 0.25) gives {1.0f,
      // 0.25f}.
      v.e = new float[] {
         p != null ? ((Number) p.a).floatValue() : 0.5f,
         p != null ? ((Number) p.b).floatValue() : 0f
      };
      v.a();
      return Unit.INSTANCE;
   }

   private Unit applyEndPoint(Object view, Object value) {
      final d_2 v = (d_2) view;
      final Pair p = (Pair) value;
      // Null gives (0.5, 1), the counterpart of the start default.
      v.f = new float[] {
         p != null ? ((Number) p.a).floatValue() : 0.5f,
         p != null ? ((Number) p.b).floatValue() : 1f
      };
      v.a();
      return Unit.INSTANCE;
   }

   private Unit applyBorderRadii(Object view, Object value) {
      d_2 v = (d_2) view;
      float[] radii = (float[]) value;
      if (radii == null) {
         // Null becomes eight zero radii.
         radii = new float[8];
         for (int i = 0; i < 8; i++) radii[i] = 0f;
      }
      v.setBorderRadii(radii);
      return Unit.INSTANCE;
   }

   private Unit applyDither(Object view, Object value) {
      d_2 v = (d_2) view;
      Boolean dither = (Boolean) value;
      // Null means dither on.
      v.setDither(dither != null ? dither.booleanValue() : true);
      return Unit.INSTANCE;
   }
}
