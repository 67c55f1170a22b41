package expo.modules.ui;

public final class ModifierNodeImpl extends androidx.compose.ui.o_2 implements androidx.compose.ui.node.t1 {
    public ChildConfig config;

    /** Merges this node's config into the child's parent data, leaving foreign parent data untouched. */
    @Override
    public final Object e(androidx.compose.ui.unit.c_2 density, Object parentData) {
        // Parent data of another type is returned unchanged. Null goes through orDefault and is
        // then merged with config.
        if (parentData != null && !(parentData instanceof ChildParentData)) {
            return parentData;
        }
        return ChildParentData.copyWithDefaults(ChildParentDataKt.orDefault(parentData), this.config, 0.0F, null, null, 14);
    }
}
