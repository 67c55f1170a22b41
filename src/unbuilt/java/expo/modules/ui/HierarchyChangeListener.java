package expo.modules.ui;

import android.view.View;
import android.view.ViewGroup;

// Mode 0 keeps an int state in sync with the child count of an r view;
// any other mode keeps the target view in front of the children added to parent.
public final class HierarchyChangeListener implements ViewGroup.OnHierarchyChangeListener {
      public final int mode;

      public final Object target;

      public final Object parent;

      @Override
      public void onChildViewAdded(View parent, View child) {
          switch (this.mode) {
              // The count is read again from the r view on every add and remove rather than
              // adjusted by one, so each event leaves the state equal to the count at that moment.
              case 0: {
                  ((androidx.compose.runtime.b1) this.target).setIntValue(((expo.modules.kotlin.views.r) this.parent).a.getChildCount());
                  return;
              }
              default: {
                  ViewGroup targetView = (ViewGroup) this.target;
                  // Without this check, adding the target itself would also trigger a
                  // bring-to-front. Any other added child pushes the target back to the top of the
                  // drawing order.
                  if (child != targetView) {
                      ((ViewGroup) this.parent).bringChildToFront(targetView);
                  }
                  return;
              }
          }
      }

      @Override
      public void onChildViewRemoved(View parent, View child) {
          switch (this.mode) {
              case 0: {
                  ((androidx.compose.runtime.b1) this.target).setIntValue(((expo.modules.kotlin.views.r) this.parent).a.getChildCount());
                  return;
              }
              // Removals leave the target's position unchanged, so nothing is done.
              default: {
                  return;
              }
          }
      }

      /**
       * The argument order (target, mode, parent) differs from the field order.
       */
      public HierarchyChangeListener(Object target, int mode, Object parent) {
          super();
          this.mode = mode;
          this.target = target;
          this.parent = parent;
      }
}
