/*
 * Allows multi-process only when four checks pass in order: the base check, the MULTI_PROCESS
 * check, m_2.c, and the provider statics reporting multi-process enabled. If m_2.c fails, the
 * exception from m_2.a() is thrown.
 */
package androidx.webkit.internal;

public final class MultiProcessFeature extends b {

    public MultiProcessFeature(String name, String supportName, int value) {
        super(name, supportName, value);
    }

    @Override
    public final boolean isAllowed() {
        if (!super.isAllowed()) {
            return false;
        }
        if (!com.th3rdwave.safeareacontext.g_2.u("MULTI_PROCESS")) {
            return false;
        }
        if (!m_2.c.isAllowed()) {
            throw m_2.a();
        }
        return WebViewProviderLoader.factory.getStatics().isMultiProcessEnabled();
    }
}
