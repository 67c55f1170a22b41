/*
 * Holds a call to one of twelve Material content composables until Compose supplies a Composer, so
 * the same scope, props and content can be composed again later. The constructor captures scope,
 * props, content, the changed mask and a kind number. invoke switches on kind to choose the target
 * function and casts props and content to the types that function takes. Because the casts happen
 * only at invoke time, pairing a kind with the wrong props or content type fails with
 * ClassCastException when invoked, not at construction.
 */
package expo.modules.ui;

import dropdown.DropdownMenuComponents;
import dropdown.DropdownMenuItemComponents;
import dropdown.ExposedDropdownMenuBoxComponents;

import expo.modules.ui.button.ButtonComponents;
import expo.modules.ui.button.FloatingActionButtonProps;
import expo.modules.ui.menu.DropdownMenuItemProps;
import expo.modules.ui.menu.DropdownMenuProps;
import expo.modules.ui.menu.ExposedDropdownMenuBoxProps;
import expo.modules.ui.menu.ExposedDropdownMenuProps;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    /**
     * Selects the target: 0 date range picker, 1 docked search bar, 2 pull to refresh box, 3 radio
     * button, 4 search bar, 5 snackbar host, 6 switch, 7 floating action button, 8 dropdown menu
     * item, 9 dropdown menu, 10 exposed dropdown menu box. Any other value goes to the default
     * branch.
     */
    public final int kind;

    /**
     * Stores the arguments as given; nothing here checks kind against the runtime types of obj1
     * and obj2.
     */
    public ComposeContentLambda(expo.modules.kotlin.views.r scope, Object obj1, Object obj2, int changed, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.props = obj1;
        this.content = obj2;
        this.changed = changed;
    }

    /**
     * The caller's changed mask, reused unchanged on every invoke.
     */
    public final int changed;
    /**
     * Holds a Function0, a Function1 or an m_2 depending on kind; each case casts it accordingly.
     */
    public final Object content;
    public final Object props;
    public final expo.modules.kotlin.views.r scope;

    /**
     * Receives the Composer as obj1 and an Integer as obj2. The Integer is unboxed only to enforce
     * its type and is otherwise ignored. Every branch returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj1, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer m = (androidx.compose.runtime.Composer) obj1;
                ((Integer) obj2).intValue();
                // The mask is ORed with 1 before updateChangedFlags, so changed = 4 is passed on
                // as updateChangedFlags(5). The lowest bit is always set, whatever the caller
                // passed.
                MaterialComponents.DateRangePickerContent(this.scope, (DateRangePickerProps) this.props, (Function1) this.content, m, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer m2 = (androidx.compose.runtime.Composer) obj1;
                ((Integer) obj2).intValue();
                MaterialComponents.DockedSearchBarContent(this.scope, (DockedSearchBarProps) this.props, (Function1) this.content, m2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.Composer m3 = (androidx.compose.runtime.Composer) obj1;
                ((Integer) obj2).intValue();
                SelectionControls.PullToRefreshBoxContent(this.scope, (PullToRefreshBoxProps) this.props, (Function0) this.content, m3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                androidx.compose.runtime.Composer m4 = (androidx.compose.runtime.Composer) obj1;
                ((Integer) obj2).intValue();
                SelectionControls.RadioButtonContent(this.scope, (RadioButtonProps) this.props, (Function0) this.content, m4, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                androidx.compose.runtime.Composer m5 = (androidx.compose.runtime.Composer) obj1;
                ((Integer) obj2).intValue();
                SelectionControls.SearchBarContent(this.scope, (SearchBarProps) this.props, (Function1) this.content, m5, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                androidx.compose.runtime.Composer m6 = (androidx.compose.runtime.Composer) obj1;
                ((Integer) obj2).intValue();
                // The only branch whose content is cast to m_2 rather than to a Kotlin function
                // type.
                SelectionControls.SnackbarHostContent(this.scope, (SnackbarHostProps) this.props, (com.google.android.play.core.hsdp.service.m_2) this.content, m6, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                androidx.compose.runtime.Composer m7 = (androidx.compose.runtime.Composer) obj1;
                ((Integer) obj2).intValue();
                SelectionControls.SwitchContent(this.scope, (SwitchProps) this.props, (Function1) this.content, m7, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 7:
                androidx.compose.runtime.Composer m8 = (androidx.compose.runtime.Composer) obj1;
                ((Integer) obj2).intValue();
                ButtonComponents.FloatingActionButtonContent(this.scope, (FloatingActionButtonProps) this.props, (Function0) this.content, m8, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 8:
                androidx.compose.runtime.Composer m9 = (androidx.compose.runtime.Composer) obj1;
                ((Integer) obj2).intValue();
                DropdownMenuItemComponents.DropdownMenuItemContent(this.scope, (DropdownMenuItemProps) this.props, (Function0) this.content, m9, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 9:
                androidx.compose.runtime.Composer m10 = (androidx.compose.runtime.Composer) obj1;
                ((Integer) obj2).intValue();
                DropdownMenuComponents.DropdownMenuContent(this.scope, (DropdownMenuProps) this.props, (Function0) this.content, m10, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 10:
                androidx.compose.runtime.Composer m11 = (androidx.compose.runtime.Composer) obj1;
                ((Integer) obj2).intValue();
                ExposedDropdownMenuBoxComponents.ExposedDropdownMenuBoxContent(this.scope, (ExposedDropdownMenuBoxProps) this.props, (Function1) this.content, m11, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer m12 = (androidx.compose.runtime.Composer) obj1;
                ((Integer) obj2).intValue();
                // Catches kind 11 and every other value outside 0 to 10, including negatives, and
                // treats props as ExposedDropdownMenuProps with Function0 content.
                _COROUTINE.a.a(this.scope, (ExposedDropdownMenuProps) this.props, (Function0) this.content, m12, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
