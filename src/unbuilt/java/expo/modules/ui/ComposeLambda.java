package expo.modules.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Compose content lambda taking (composer, changed flags): draws the view through view.b
// with the given content, or skips to the group end when the composer allows it.
public final class ComposeLambda implements Function2 {
      public final expo.modules.kotlin.views.r view;

      public final androidx.compose.material3.i6 content;

      public final int kind;

      @Override
      public final Object invoke(Object composer, Object changed) {
          // kind is stored, but every value reaches the default branch, so the lambda behaves the
          // same for any kind.
          switch (kind) {
              default: {
                  int flags = (Integer) changed;
                  androidx.compose.runtime.i0 composerImpl = (androidx.compose.runtime.i0) composer;
                  // Only the low two bits of the changed flags matter. The second argument is
                  // false exactly when they equal 2: flags 6 gives false and flags 7 gives true.
                  // Bit 0 is passed separately.
                  if (composerImpl.N(flags & 1, (flags & 3) != 2)) {
                      this.view.b(new q8(null, null, this.content, 7), composerImpl, 64);
                  } else {
                      composerImpl.Q();
                  }
                  return Unit.INSTANCE;
              }
          }
      }

      public ComposeLambda(expo.modules.kotlin.views.r view,
                           androidx.compose.material3.i6 content,
                           int kind) {
          super();
          this.view = view;
          this.content = content;
          this.kind = kind;
      }
  }
