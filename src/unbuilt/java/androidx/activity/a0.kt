/*
 * Cancel removes callback a from dispatcher b, calls a.a() when a is b's current callback, drops
 * itself from a.b, then runs and clears a.c.
 */
package androidx.activity

class a0(
    @JvmField val b: OnBackPressedDispatcher,
    @JvmField val a: OnBackPressedCallback
) : Cancellable {
    override fun cancel() {
        b.b.remove(a)
        if (b.c == a) {
            a.a()
            b.c = null
        }
        a.b.remove(this)
        a.c?.invoke()
        a.c = null
    }
}
