/*
 * Captures a fixed set of layer values at construction and, when invoked with a layer scope
 * object, passes them into that scope one call at a time, then returns Unit. Scale, alpha,
 * translation and shadow elevation are forwarded as given. The three rotations and the camera
 * distance from the GraphicsLayerParams are first multiplied by density. The two shadow colors
 * from the params are converted with SelectionControls.toComposeColor and forwarded only when
 * present.
 */
package expo.modules.ui;

import android.graphics.Color;

import androidx.compose.ui.graphics.c0;
import androidx.compose.ui.graphics.o0;
import androidx.compose.ui.graphics.q0;

import expo.modules.ui.convertibles.GraphicsLayerParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GraphicsLayerBlock implements Function1 {
    public final float alpha;
    public final float density;
    public final GraphicsLayerParams layerParams;
    public final float rotationX;
    public final float rotationY;
    public final float rotationZ;
    public final float scaleX;
    public final float scaleY;
    public final q0 shape;
    public final float shadowElevation;
    public final int compositingStrategy;
    public final float translationX;
    public final float translationY;

    /**
     * Argument order differs from field order: density comes eighth and the params tenth. The
     * params must be non-null because invoke reads them unconditionally.
     */
    public GraphicsLayerBlock(float scaleX, float scaleY, float alpha, float translationX, float translationY, float shadowElevation, float rotationX, float density, float rotationY, GraphicsLayerParams graphicsLayerParams, float rotationZ, q0 shape, int compositingStrategy) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.alpha = alpha;
        this.translationX = translationX;
        this.translationY = translationY;
        this.shadowElevation = shadowElevation;
        this.rotationX = rotationX;
        this.density = density;
        this.rotationY = rotationY;
        this.layerParams = graphicsLayerParams;
        this.rotationZ = rotationZ;
        this.shape = shape;
        this.compositingStrategy = compositingStrategy;
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        o0 layerScope = (o0) obj;
        // Throws NullPointerException here if the scope is null, before any value is passed.
        layerScope.getClass();
        layerScope.j(this.scaleX);
        layerScope.k(this.scaleY);
        layerScope.l(this.alpha);
        GraphicsLayerParams graphicsLayerParams = this.layerParams;
        layerScope.n(this.translationX);
        layerScope.u(this.translationY);
        layerScope.b(this.shadowElevation);
        // Each rotation is scaled by density, so rotationX 45 with density 2 passes 90.
        layerScope.B(this.rotationX * this.density);
        layerScope.C(this.rotationY * this.density);
        layerScope.e(graphicsLayerParams.getCameraDistance() * this.density);
        layerScope.w(this.rotationZ * this.density);
        // Both origin coordinates are combined by c0.j into one value before being passed.
        layerScope.A(c0.j(graphicsLayerParams.getTransformOriginX(), graphicsLayerParams.getTransformOriginY()));
        layerScope.f(graphicsLayerParams.getClip());
        layerScope.y(this.shape);
        layerScope.h(this.compositingStrategy);
        Color ambientShadowColor = graphicsLayerParams.getAmbientShadowColor();
        // A null color skips the call entirely, so no call is made for an unset shadow color.
        if (ambientShadowColor != null) {
            layerScope.c(SelectionControls.toComposeColor(ambientShadowColor));
        }
        Color spotShadowColor = graphicsLayerParams.getSpotShadowColor();
        if (spotShadowColor != null) {
            layerScope.z(SelectionControls.toComposeColor(spotShadowColor));
        }
        return Unit.INSTANCE;
    }
}
