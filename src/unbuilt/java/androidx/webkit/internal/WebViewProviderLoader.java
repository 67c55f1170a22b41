/*
 * Builds the shared factory once, when the class initializes. The handler from x.m() is proxied as
 * a WebViewProviderFactoryBoundaryInterface and wrapped. Reflection errors go to okhttp3.a.l. A
 * ClassNotFoundException falls back to a new e. SupportedFeatures reads this field during its own
 * initialization, so it depends on this class initializing first.
 */
package androidx.webkit.internal;

import dev.hyo.openiap.helpers.x;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

public abstract class WebViewProviderLoader {
    public static final WebViewProviderFactory factory;
    static {
        WebViewProviderFactory webViewProviderFactory;
        try {
            InvocationHandler createProviderHandler = x.m();
            webViewProviderFactory = new com.facebook.imagepipeline.cache.l_2(18, (WebViewProviderFactoryBoundaryInterface) org.chromium.support_lib_boundary.util.a.a(WebViewProviderFactoryBoundaryInterface.class, createProviderHandler));
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            okhttp3.a.l(e);
            // the factory stays null if the error handler returns
            webViewProviderFactory = null;
        } catch (ClassNotFoundException ex) {
            // A missing class does not leave the field null: the e implementation takes its place.
            webViewProviderFactory = new e();
        }
        factory = webViewProviderFactory;
    }
}
