package expo.modules.ui;

/**
 * The two public fields are read on every e call, so changing them affects the next parent-data
 * copy.
 */
public final class AlignedContentNode extends androidx.compose.ui.o_2 implements androidx.compose.ui.node.t1 {
    public androidx.compose.ui.c_2 alignment;
    public androidx.compose.ui.d_2 contentScale;

    // Copies the incoming parent data with this node's alignment and content scale.
    @Override
    public final Object e(androidx.compose.ui.unit.c_2 density, Object parentData) {
        return LayoutParentData.copyDefault(ParentDataConversions.toLayoutParentData(parentData), null, 0.0f, this.alignment, this.contentScale, 3);
    }
}
