/*
 * Re-invokes one of five functions that take a modifier, content, the caller's object and a flag
 * int. Selector a picks the target, and the saved flags get bit 0 set before passing through
 * h_2.J. The second argument is only null-checked through getClass.
 */
package androidx.compose.foundation.text.contextmenu.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class i_2 implements Function2 {
	/**
	 * 2 targets m_2.d; 0, 1 and 3 target j_2.c, d and a; any other value targets j_2.b.
	 */
	public final int a;
	public final androidx.compose.ui.p_2 b;
	public final androidx.compose.runtime.internal.c_2 c;
	public final int d;
	public i_2(androidx.compose.ui.p_2 modifier, androidx.compose.runtime.internal.c_2 content, int changed, int variant) {
		this.a = variant;
		this.b = modifier;
		this.c = content;
		this.d = changed;
	}
	@Override
	public final Object invoke(Object composerObject, Object changedObject) {
		androidx.compose.runtime.m_2 composer = ((androidx.compose.runtime.m_2) composerObject);
		((Integer) changedObject).getClass();
		switch (this.a) {
			case 0: {
				// For example, d = 6 becomes 6 | 1 = 7 before J.
				j_2.c(this.b, this.c, composer, androidx.compose.runtime.h_2.J(this.d | 1));
			}
			break;
			case 1: {
				j_2.d(this.b, this.c, composer, androidx.compose.runtime.h_2.J(this.d | 1));
			}
			break;
			case 2: {
				m_2.d(this.b, this.c, composer, androidx.compose.runtime.h_2.J(this.d | 1));
			}
			break;
			case 3: {
				j_2.a(this.b, this.c, composer, androidx.compose.runtime.h_2.J(this.d | 1));
			}
			break;
			default: {
				j_2.b(this.b, this.c, composer, androidx.compose.runtime.h_2.J(this.d | 1));
			}
		}
		return Unit.INSTANCE;
	}
}
