/*
 * Lays out a list of children along one main axis, giving leftover main-axis space to children
 * whose parent data carries a positive weight. Method a measures in fixed order: unweighted
 * children first, each bounded by the space left so far, then weighted children share what remains
 * in proportion to their weights. It then totals main-axis extents, takes the largest cross-axis
 * extent, asks the matching arrangement for positions and hands everything to a
 * WeightedPlacementBlock. The four int-returning overrides b, c, d and e answer size queries
 * without measuring: on the main axis they sum per-child values plus spacing, and on the cross
 * axis they take the largest per-child value after splitting a bounded main size. All of them read
 * orientation through isHorizontal and read spacing from the arrangement for that axis.
 */
package expo.modules.ui;

import expo.modules.filesystem.fsops.CollectionsUtil;
import java.util.Iterator;
import java.util.List;

/**
 * Measures and places the children of a row or column, sharing the remaining main axis space
 * between children that carry a weight.
 */
public final class WeightedRowColumnMeasurePolicy implements androidx.compose.ui.layout.p0 {

    /**
     * Decides which axis is the main one; every method swaps width and height reads according to
     * it.
     */
    public final Orientation orientation;

    /**
     * Consulted only when orientation is horizontal, for both the spacing value and the child
     * positions.
     */
    public final androidx.compose.foundation.layout.i_2 horizontalArrangement;

    /**
     * Consulted only when orientation is not horizontal, for both the spacing value and the child
     * positions.
     */
    public final androidx.compose.foundation.layout.k_2 verticalArrangement;

    /**
     * Not read here; it is passed unchanged to WeightedPlacementBlock together with
     * verticalAlignment.
     */
    public final androidx.compose.ui.c_2 horizontalAlignment;

    public final androidx.compose.ui.d_2 verticalAlignment;

    /**
     * Cached once so b, c, d, e and intrinsicsSpacing need not compare orientation on every call;
     * method a recomputes the same test locally.
     */
    public final boolean isHorizontal;

    /**
     * Stores the arguments as given, without null checks, so a null arrangement for the chosen
     * axis only fails when spacing is first read.
     */
    public WeightedRowColumnMeasurePolicy(Orientation orientation, androidx.compose.foundation.layout.i_2 horizontalArrangement, androidx.compose.foundation.layout.k_2 verticalArrangement, androidx.compose.ui.c_2 horizontalAlignment, androidx.compose.ui.d_2 verticalAlignment) {
        this.orientation = orientation;
        this.horizontalArrangement = horizontalArrangement;
        this.verticalArrangement = verticalArrangement;
        this.horizontalAlignment = horizontalAlignment;
        this.verticalAlignment = verticalAlignment;
        this.isHorizontal = orientation == Orientation.Horizontal;
    }

    @Override
    public final androidx.compose.ui.layout.q0 a(androidx.compose.ui.layout.r0 scope, List list, long constraints) {
        // Local copy of the orientation test; it must agree with the isHorizontal field, which the
        // size queries use instead.
        boolean isHorizontal = this.orientation == Orientation.Horizontal;
        int maxWidth = androidx.compose.ui.unit.a.i(constraints);
        Integer fixedWidth = maxWidth;
        // fixedWidth survives only when maxWidth is bounded and equals the value read by a.k, so
        // resolveWidth is given a width only when both bounds agree; otherwise it receives null.
        if (maxWidth == Integer.MAX_VALUE || androidx.compose.ui.unit.a.k(constraints) != maxWidth) {
            fixedWidth = null;
        }
        int maxHeight = androidx.compose.ui.unit.a.h(constraints);
        Integer fixedHeight = maxHeight;
        // Same rule for the vertical bounds: fixedHeight stays set only when maxHeight is bounded
        // and equals the value read by a.j.
        if (maxHeight == Integer.MAX_VALUE || androidx.compose.ui.unit.a.j(constraints) != maxHeight) {
            fixedHeight = null;
        }
        // mainAxisMax and crossAxisMax swap the two bounds so the rest of the method can work in
        // axis-neutral terms.
        int mainAxisMax = isHorizontal ? androidx.compose.ui.unit.a.i(constraints) : androidx.compose.ui.unit.a.h(constraints);
        int crossAxisMax = isHorizontal ? androidx.compose.ui.unit.a.h(constraints) : androidx.compose.ui.unit.a.i(constraints);
        int spacing = isHorizontal ? scope.Y(this.horizontalArrangement.a()) : scope.Y(this.verticalArrangement.a());
        // Negative spacing is clamped to zero, so a gap can never pull children into each other or
        // shrink the totals below.
        if (spacing < 0) {
            spacing = 0;
        }
        int crossAxisSize = 0;
        int size = list.size();
        // Slots stay index-aligned with list; weighted children's slots stay null until the second
        // pass, and stay null for good when the total weight is zero, which later loops read as
        // size 0.
        androidx.compose.ui.layout.f1[] placeables = new androidx.compose.ui.layout.f1[size];

        // First pass: measure the children without weight.
        Iterator iterator = list.iterator();
        int index = 0;
        int fixedMainAxisSize = 0;
        int lastSpacing = 0;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int nextIndex = index + 1;
            // Only reachable if the int counter wraps past Integer.MAX_VALUE; the helper is
            // expected to throw, and throw null keeps the compiler satisfied that control stops
            // here.
            if (index < 0) {
                CollectionsUtil.throwIndexOverflow();
                throw null;
            }
            androidx.compose.ui.layout.o0 measurable = (androidx.compose.ui.layout.o0) next;
            WeightedParentData parentData = WeightedLayout.parentData(measurable.l());
            ChildSize childSize = parentData.size;
            // Children with weight zero or below are measured now; positive-weight children are
            // skipped so the space they share is known first.
            if (parentData.weight <= 0.0f) {
                Integer width = WeightedLayout.resolveWidth(childSize, fixedWidth);
                Integer height = WeightedLayout.resolveHeight(childSize, fixedHeight);
                Integer mainAxisFixed = isHorizontal ? width : height;
                int remaining;
                // With an unbounded main axis nothing is subtracted, so every unweighted child
                // sees an unbounded remainder.
                if (mainAxisMax == Integer.MAX_VALUE) {
                    remaining = Integer.MAX_VALUE;
                } else {
                    // For example mainAxisMax 300 with 120 already used leaves 180; if 350 were
                    // used, remaining clamps to 0 rather than going negative.
                    int available = mainAxisMax - fixedMainAxisSize;
                    remaining = available < 0 ? 0 : available;
                }
                int mainAxisSize;
                // A child with its own main-axis size is capped by the whole mainAxisMax, not by
                // remaining, so in a 300 row a child asking for 400 gets 300 even if earlier
                // children already used space.
                if (mainAxisFixed != null && mainAxisMax != Integer.MAX_VALUE) {
                    mainAxisSize = mainAxisFixed;
                    int limit = mainAxisMax < 0 ? 0 : mainAxisMax;
                    if (mainAxisSize > limit) {
                        mainAxisSize = limit;
                    }
                } else {
                    // A child without its own main-axis size is offered whatever is left, which is
                    // Integer.MAX_VALUE when the main axis is unbounded.
                    mainAxisSize = mainAxisFixed != null ? mainAxisFixed : remaining;
                }
                // Argument order is swapped for a column so the main-axis size always lands in the
                // main-axis position of the constraints built by childConstraints.
                long childConstraints = isHorizontal ? WeightedLayout.childConstraints(width, height, mainAxisSize, crossAxisMax) : WeightedLayout.childConstraints(width, height, crossAxisMax, mainAxisSize);
                androidx.compose.ui.layout.f1 placeable = measurable.M(childConstraints);
                placeables[index] = placeable;
                int placeableMainAxisSize = isHorizontal ? placeable.a_3 : placeable.b_2;
                // The gap after this child shrinks to fit what remains: remaining 180, child 170
                // and spacing 16 leave 10, so only 10 is added; unbounded space keeps the full
                // spacing.
                if (remaining == Integer.MAX_VALUE) {
                    lastSpacing = spacing;
                } else {
                    int left = remaining - placeableMainAxisSize;
                    if (left < 0) {
                        left = 0;
                    }
                    lastSpacing = Math.min(spacing, left);
                }
                // fixedMainAxisSize includes a trailing gap after the latest unweighted child,
                // which is removed below if no child is weighted.
                fixedMainAxisSize = placeableMainAxisSize + lastSpacing + fixedMainAxisSize;
            }
            index = nextIndex;
        }

        // Weights are totalled in a separate pass so that each weighted share can be computed
        // against the full total before any weighted child is measured.
        Iterator weightIterator = list.iterator();
        int weightedCount = 0;
        float totalWeight = 0.0f;
        while (weightIterator.hasNext()) {
            float weight = WeightedLayout.parentData(((androidx.compose.ui.layout.o0) weightIterator.next()).l()).weight;
            if (weight > 0.0f) {
                totalWeight += weight;
                weightedCount++;
            }
        }
        int weightedGaps = weightedCount - 1;
        // Gaps are counted only between weighted children: three weighted children give two gaps,
        // and zero or one give none.
        int weightedSpacing = spacing * (weightedGaps < 0 ? 0 : weightedGaps);
        if (totalWeight == 0.0f) {
            // Without weighted children the trailing gap counted after the last unweighted child
            // is dropped; for an empty list lastSpacing is still 0.
            fixedMainAxisSize -= lastSpacing;
        } else {
            // Second pass: share the remaining space between the weighted children.
            if (mainAxisMax == Integer.MAX_VALUE) {
                // When weighted children exist and the main axis is unbounded, the bound read by
                // a.k or a.j is used instead, so the shares below are finite.
                mainAxisMax = isHorizontal ? androidx.compose.ui.unit.a.k(constraints) : androidx.compose.ui.unit.a.j(constraints);
            }
            // For example mainAxisMax 300, fixed children using 120 and two weighted children with
            // spacing 10 give 300 - 120 - 10 = 170 to share; a negative result clamps to 0.
            int remainingSpace = mainAxisMax - fixedMainAxisSize - weightedSpacing;
            if (remainingSpace < 0) {
                remainingSpace = 0;
            }
            Iterator childIterator = list.iterator();
            int childIndex = 0;
            while (childIterator.hasNext()) {
                Object next = childIterator.next();
                int nextIndex = childIndex + 1;
                if (childIndex < 0) {
                    CollectionsUtil.throwIndexOverflow();
                    throw null;
                }
                androidx.compose.ui.layout.o0 measurable = (androidx.compose.ui.layout.o0) next;
                WeightedParentData parentData = WeightedLayout.parentData(measurable.l());
                ChildSize childSize = parentData.size;
                float weight = parentData.weight;
                if (weight > 0.0f) {
                    // following holds the entries after this child, used only to learn whether
                    // another weighted child comes later.
                    List following = kotlin.collections.n_2.A0(nextIndex, list);
                    // The last weighted child takes whatever is left to avoid rounding gaps.
                    int share = remainingSpace;
                    // If a later child is weighted, this child takes weight / totalWeight of what
                    // remains; otherwise it is the last weighted child and keeps the whole
                    // remainder, so the shares add up to the space computed above.
                    for (Object other : following) {
                        if (WeightedLayout.parentData(((androidx.compose.ui.layout.o0) other).l()).weight > 0.0f) {
                            share = kotlin.math.a.K(weight / totalWeight * remainingSpace);
                            break;
                        }
                    }
                    remainingSpace -= share;
                    // Subtracting both remainder and weight keeps each later ratio relative to
                    // what is still unshared: weights 1, 1 and 2 over 100 give 1/4 of 100 = 25,
                    // then 1/3 of 75 = 25, then the last child keeps 50.
                    totalWeight -= weight;
                    // The share fixes only the main-axis size; the cross-axis size comes from the
                    // child's own size data just as in the first pass.
                    Integer width = isHorizontal ? Integer.valueOf(share) : WeightedLayout.resolveWidth(childSize, fixedWidth);
                    Integer height = isHorizontal ? WeightedLayout.resolveHeight(childSize, fixedHeight) : Integer.valueOf(share);
                    // Weighted children are bounded by the values stored in maxWidth and
                    // maxHeight, not by crossAxisMax or the remainder used in the first pass.
                    placeables[childIndex] = measurable.M(WeightedLayout.childConstraints(width, height, androidx.compose.ui.unit.a.i(constraints), androidx.compose.ui.unit.a.h(constraints)));
                }
                childIndex = nextIndex;
            }
        }

        int[] mainAxisSizes = new int[size];
        for (int i = 0; i < size; i++) {
            androidx.compose.ui.layout.f1 placeable = placeables[i];
            // Main-axis extents are read back from the placeables, so they reflect what each child
            // actually measured, not the size it was offered.
            mainAxisSizes[i] = placeable != null ? (isHorizontal ? placeable.a_3 : placeable.b_2) : 0;
        }
        Iterator sizeIterator = list.iterator();
        int sizeIndex = 0;
        int weightedMainAxisSize = 0;
        // Sums the measured main-axis extents of the weighted children only; unweighted extents
        // are already inside fixedMainAxisSize.
        while (sizeIterator.hasNext()) {
            Object next = sizeIterator.next();
            int nextIndex = sizeIndex + 1;
            if (sizeIndex < 0) {
                CollectionsUtil.throwIndexOverflow();
                throw null;
            }
            if (WeightedLayout.parentData(((androidx.compose.ui.layout.o0) next).l()).weight > 0.0f) {
                weightedMainAxisSize += mainAxisSizes[sizeIndex];
            }
            sizeIndex = nextIndex;
        }
        // For example fixed children totalling 130 with their gaps, weighted children measuring 60
        // and 110 and one weighted gap of 10 give 130 + 170 + 10 = 310 before the constraints are
        // applied below.
        int mainAxisSize = fixedMainAxisSize + (weightedCount > 0 ? weightedMainAxisSize + weightedSpacing : 0);

        Integer maxCrossAxisSize;
        if (size == 0) {
            // An empty list leaves crossAxisSize at 0.
            maxCrossAxisSize = null;
        } else {
            androidx.compose.ui.layout.f1 first = placeables[0];
            // The largest cross-axis extent over all children wins; an unmeasured slot counts as
            // 0.
            Integer largest = first != null ? (isHorizontal ? first.b_2 : first.a_3) : 0;
            int lastIndex = size - 1;
            for (int i = 1; i <= lastIndex; i++) {
                androidx.compose.ui.layout.f1 placeable = placeables[i];
                Integer candidate = placeable != null ? (isHorizontal ? placeable.b_2 : placeable.a_3) : 0;
                if (largest.compareTo(candidate) < 0) {
                    largest = candidate;
                }
            }
            maxCrossAxisSize = largest;
        }
        if (maxCrossAxisSize != null) {
            crossAxisSize = maxCrossAxisSize;
        }
        // The computed main and cross sizes are swapped back into width and height and passed
        // through b.g or b.f with the constraints before use.
        int layoutWidth = androidx.compose.ui.unit.b.g(isHorizontal ? mainAxisSize : crossAxisSize, constraints);
        int layoutHeight = androidx.compose.ui.unit.b.f(isHorizontal ? crossAxisSize : mainAxisSize, constraints);
        // positions is filled by the arrangement from mainAxisSizes; only the horizontal
        // arrangement also receives the scope's layout direction.
        int[] positions = new int[size];
        if (isHorizontal) {
            androidx.compose.ui.unit.m_2 layoutDirection = scope.getLayoutDirection();
            this.horizontalArrangement.c(scope, layoutWidth, mainAxisSizes, layoutDirection, positions);
        } else {
            this.verticalArrangement.b(scope, layoutHeight, mainAxisSizes, positions);
        }
        // Everything measured here, plus both alignments and the final layout size, goes to the
        // block that places the children, so placeables must stay index-aligned with list.
        WeightedPlacementBlock placement = new WeightedPlacementBlock(placeables, list, isHorizontal, this.verticalAlignment, positions, layoutHeight, this.horizontalAlignment, layoutWidth, scope);
        return scope.m0(layoutWidth, layoutHeight, kotlin.collections.v.a, placement);
    }

    @Override
    public final int b(androidx.compose.ui.layout.r scope, List list, int height) {
        int weightUnit = 0;
        if (this.isHorizontal) {
            // Main-axis branch: each weighted child contributes its value per unit of weight, and
            // the largest such ratio scaled by the total weight is meant to give every weighted
            // child at least its own value.
            int spacing = intrinsicsSpacing(scope);
            if (!list.isEmpty()) {
                Iterator iterator = list.iterator();
                float totalWeight = 0.0f;
                int fixedSize = 0;
                while (iterator.hasNext()) {
                    androidx.compose.ui.layout.o0 child = (androidx.compose.ui.layout.o0) iterator.next();
                    float weight = WeightedLayout.parentData(child.l()).weight;
                    int childSize = child.J(height);
                    if (weight > 0.0f) {
                        totalWeight += weight;
                        // For example values 30 and 40 with weights 1 and 2 give ratios 30 and 20,
                        // so the unit taken is the one from 30.
                        weightUnit = Math.max(weightUnit, kotlin.math.a.K(childSize / weight));
                        continue;
                    }
                    fixedSize += childSize;
                }
                int mainAxisSize = kotlin.math.a.K(weightUnit * totalWeight) + fixedSize;
                // Spacing is added for every gap between children, weighted or not: three children
                // and spacing 8 add 16.
                return (list.size() - 1) * spacing + mainAxisSize;
            }
        } else {
            int spacing = intrinsicsSpacing(scope);
            if (!list.isEmpty()) {
                // Cross-axis branch: the gaps are reserved first, capped at height, so usedSpace
                // never exceeds height.
                int usedSpace = Math.min((list.size() - 1) * spacing, height);
                Iterator iterator = list.iterator();
                float totalWeight = 0.0f;
                int crossAxisMax = 0;
                while (iterator.hasNext()) {
                    androidx.compose.ui.layout.o0 child = (androidx.compose.ui.layout.o0) iterator.next();
                    float weight = WeightedLayout.parentData(child.l()).weight;
                    if (weight > 0.0f) {
                        totalWeight += weight;
                        continue;
                    }
                    // Each unweighted child's main-axis value is capped at what is left of height;
                    // because every step adds at most the remainder, usedSpace stays within
                    // height.
                    int mainAxisSize = child.b(Integer.MAX_VALUE);
                    if (height != Integer.MAX_VALUE) {
                        int remaining = height - usedSpace;
                        if (remaining < 0) {
                            remaining = 0;
                        }
                        // For example height 200 with 20 reserved for gaps caps a child whose
                        // value is 250 at 180.
                        mainAxisSize = Math.min(mainAxisSize, remaining);
                    }
                    usedSpace += mainAxisSize;
                    crossAxisMax = Math.max(crossAxisMax, child.J(mainAxisSize));
                }
                // Whatever height is left after the unweighted children is split per unit of
                // weight; an unbounded height keeps the unit at Integer.MAX_VALUE, which is passed
                // through unscaled.
                if (totalWeight != 0.0f) {
                    if (height == Integer.MAX_VALUE) {
                        weightUnit = Integer.MAX_VALUE;
                    } else {
                        int remaining = height - usedSpace;
                        if (remaining >= 0) {
                            weightUnit = remaining;
                        }
                        // For example 60 left and total weight 2 give a unit from 30, so a child
                        // of weight 1 is queried with the value from 30.
                        weightUnit = kotlin.math.a.K(weightUnit / totalWeight);
                    }
                }
                // Weighted children are queried only after the unit is known, and the largest
                // answer across all children is returned.
                for (androidx.compose.ui.layout.o0 child : (List<androidx.compose.ui.layout.o0>) list) {
                    float weight = WeightedLayout.parentData(child.l()).weight;
                    if (weight > 0.0f) {
                        crossAxisMax = Math.max(crossAxisMax, child.J(weightUnit == Integer.MAX_VALUE ? Integer.MAX_VALUE : kotlin.math.a.K(weightUnit * weight)));
                    }
                }
                return crossAxisMax;
            }
        }
        return 0;
    }

    @Override
    public final int c(androidx.compose.ui.layout.r scope, List list, int width) {
        int weightUnit = 0;
        if (this.isHorizontal) {
            int spacing = intrinsicsSpacing(scope);
            if (!list.isEmpty()) {
                // Gaps between all children are reserved first, capped at width, before any
                // unweighted child is given space.
                int usedSpace = Math.min((list.size() - 1) * spacing, width);
                Iterator iterator = list.iterator();
                float totalWeight = 0.0f;
                int crossAxisMax = 0;
                while (iterator.hasNext()) {
                    androidx.compose.ui.layout.o0 child = (androidx.compose.ui.layout.o0) iterator.next();
                    float weight = WeightedLayout.parentData(child.l()).weight;
                    if (weight > 0.0f) {
                        totalWeight += weight;
                        continue;
                    }
                    // The unweighted child's main-axis value is capped at the width that is left,
                    // then the child is queried for its cross-axis value at that size.
                    int mainAxisSize = child.F(Integer.MAX_VALUE);
                    if (width != Integer.MAX_VALUE) {
                        int remaining = width - usedSpace;
                        if (remaining < 0) {
                            remaining = 0;
                        }
                        mainAxisSize = Math.min(mainAxisSize, remaining);
                    }
                    usedSpace += mainAxisSize;
                    crossAxisMax = Math.max(crossAxisMax, child.y(mainAxisSize));
                }
                // The unit of weight comes from the width left over; an unbounded width leaves it
                // at Integer.MAX_VALUE.
                if (totalWeight != 0.0f) {
                    if (width == Integer.MAX_VALUE) {
                        weightUnit = Integer.MAX_VALUE;
                    } else {
                        int remaining = width - usedSpace;
                        if (remaining >= 0) {
                            weightUnit = remaining;
                        }
                        weightUnit = kotlin.math.a.K(weightUnit / totalWeight);
                    }
                }
                // Each weighted child is queried with its weight times the unit, and the overall
                // largest answer is returned.
                for (androidx.compose.ui.layout.o0 child : (List<androidx.compose.ui.layout.o0>) list) {
                    float weight = WeightedLayout.parentData(child.l()).weight;
                    if (weight > 0.0f) {
                        crossAxisMax = Math.max(crossAxisMax, child.y(weightUnit == Integer.MAX_VALUE ? Integer.MAX_VALUE : kotlin.math.a.K(weightUnit * weight)));
                    }
                }
                return crossAxisMax;
            }
        } else {
            // Vertical orientation makes this query a main-axis total: the largest
            // value-per-weight ratio, scaled by the total weight, plus fixed values and all gaps.
            int spacing = intrinsicsSpacing(scope);
            if (!list.isEmpty()) {
                Iterator iterator = list.iterator();
                float totalWeight = 0.0f;
                int fixedSize = 0;
                while (iterator.hasNext()) {
                    androidx.compose.ui.layout.o0 child = (androidx.compose.ui.layout.o0) iterator.next();
                    float weight = WeightedLayout.parentData(child.l()).weight;
                    int childSize = child.y(width);
                    if (weight > 0.0f) {
                        totalWeight += weight;
                        weightUnit = Math.max(weightUnit, kotlin.math.a.K(childSize / weight));
                        continue;
                    }
                    fixedSize += childSize;
                }
                int mainAxisSize = kotlin.math.a.K(weightUnit * totalWeight) + fixedSize;
                // With an empty list this line is never reached, so the (size - 1) factor is at
                // least zero here.
                return (list.size() - 1) * spacing + mainAxisSize;
            }
        }
        return 0;
    }

    @Override
    public final int d(androidx.compose.ui.layout.r scope, List list, int height) {
        int weightUnit = 0;
        if (this.isHorizontal) {
            // Main-axis total as in b: every weighted child's value divided by its weight sets the
            // unit, and fixed children add their values directly.
            int spacing = intrinsicsSpacing(scope);
            if (!list.isEmpty()) {
                Iterator iterator = list.iterator();
                float totalWeight = 0.0f;
                int fixedSize = 0;
                while (iterator.hasNext()) {
                    androidx.compose.ui.layout.o0 child = (androidx.compose.ui.layout.o0) iterator.next();
                    float weight = WeightedLayout.parentData(child.l()).weight;
                    int childSize = child.F(height);
                    if (weight > 0.0f) {
                        totalWeight += weight;
                        weightUnit = Math.max(weightUnit, kotlin.math.a.K(childSize / weight));
                        continue;
                    }
                    fixedSize += childSize;
                }
                int mainAxisSize = kotlin.math.a.K(weightUnit * totalWeight) + fixedSize;
                // For example a unit of 30 times total weight 3, plus fixed values of 50 and two
                // gaps of 8, gives 90 + 50 + 16 = 156.
                return (list.size() - 1) * spacing + mainAxisSize;
            }
        } else {
            int spacing = intrinsicsSpacing(scope);
            if (!list.isEmpty()) {
                // Cross-axis branch: gaps are reserved against height first, so the remainder
                // handed to later children can only shrink.
                int usedSpace = Math.min((list.size() - 1) * spacing, height);
                Iterator iterator = list.iterator();
                float totalWeight = 0.0f;
                int crossAxisMax = 0;
                while (iterator.hasNext()) {
                    androidx.compose.ui.layout.o0 child = (androidx.compose.ui.layout.o0) iterator.next();
                    float weight = WeightedLayout.parentData(child.l()).weight;
                    if (weight > 0.0f) {
                        totalWeight += weight;
                        continue;
                    }
                    int mainAxisSize = child.y(Integer.MAX_VALUE);
                    if (height != Integer.MAX_VALUE) {
                        int remaining = height - usedSpace;
                        if (remaining < 0) {
                            remaining = 0;
                        }
                        mainAxisSize = Math.min(mainAxisSize, remaining);
                    }
                    usedSpace += mainAxisSize;
                    crossAxisMax = Math.max(crossAxisMax, child.F(mainAxisSize));
                }
                // The remainder of height divided by the total weight sets the unit that each
                // weighted child is scaled by below.
                if (totalWeight != 0.0f) {
                    if (height == Integer.MAX_VALUE) {
                        weightUnit = Integer.MAX_VALUE;
                    } else {
                        int remaining = height - usedSpace;
                        if (remaining >= 0) {
                            weightUnit = remaining;
                        }
                        weightUnit = kotlin.math.a.K(weightUnit / totalWeight);
                    }
                }
                // The returned value is the largest cross-axis answer across weighted and
                // unweighted children.
                for (androidx.compose.ui.layout.o0 child : (List<androidx.compose.ui.layout.o0>) list) {
                    float weight = WeightedLayout.parentData(child.l()).weight;
                    if (weight > 0.0f) {
                        crossAxisMax = Math.max(crossAxisMax, child.F(weightUnit == Integer.MAX_VALUE ? Integer.MAX_VALUE : kotlin.math.a.K(weightUnit * weight)));
                    }
                }
                return crossAxisMax;
            }
        }
        return 0;
    }

    @Override
    public final int e(androidx.compose.ui.layout.r scope, List list, int width) {
        int weightUnit = 0;
        if (this.isHorizontal) {
            int spacing = intrinsicsSpacing(scope);
            if (!list.isEmpty()) {
                // Gaps between all children are reserved first, capped at width, keeping usedSpace
                // within width.
                int usedSpace = Math.min((list.size() - 1) * spacing, width);
                Iterator iterator = list.iterator();
                float totalWeight = 0.0f;
                int crossAxisMax = 0;
                while (iterator.hasNext()) {
                    androidx.compose.ui.layout.o0 child = (androidx.compose.ui.layout.o0) iterator.next();
                    float weight = WeightedLayout.parentData(child.l()).weight;
                    if (weight > 0.0f) {
                        totalWeight += weight;
                        continue;
                    }
                    int mainAxisSize = child.J(Integer.MAX_VALUE);
                    if (width != Integer.MAX_VALUE) {
                        int remaining = width - usedSpace;
                        if (remaining < 0) {
                            remaining = 0;
                        }
                        mainAxisSize = Math.min(mainAxisSize, remaining);
                    }
                    usedSpace += mainAxisSize;
                    crossAxisMax = Math.max(crossAxisMax, child.b(mainAxisSize));
                }
                // Weighted children share what is left of width; Integer.MAX_VALUE passes through
                // unscaled when width is unbounded.
                if (totalWeight != 0.0f) {
                    if (width == Integer.MAX_VALUE) {
                        weightUnit = Integer.MAX_VALUE;
                    } else {
                        int remaining = width - usedSpace;
                        if (remaining >= 0) {
                            weightUnit = remaining;
                        }
                        weightUnit = kotlin.math.a.K(weightUnit / totalWeight);
                    }
                }
                // The largest answer over all children is returned as the result.
                for (androidx.compose.ui.layout.o0 child : (List<androidx.compose.ui.layout.o0>) list) {
                    float weight = WeightedLayout.parentData(child.l()).weight;
                    if (weight > 0.0f) {
                        crossAxisMax = Math.max(crossAxisMax, child.b(weightUnit == Integer.MAX_VALUE ? Integer.MAX_VALUE : kotlin.math.a.K(weightUnit * weight)));
                    }
                }
                return crossAxisMax;
            }
        } else {
            // Vertical orientation makes this a main-axis total using the same largest-ratio unit
            // as the other totals.
            int spacing = intrinsicsSpacing(scope);
            if (!list.isEmpty()) {
                Iterator iterator = list.iterator();
                float totalWeight = 0.0f;
                int fixedSize = 0;
                while (iterator.hasNext()) {
                    androidx.compose.ui.layout.o0 child = (androidx.compose.ui.layout.o0) iterator.next();
                    float weight = WeightedLayout.parentData(child.l()).weight;
                    int childSize = child.b(width);
                    if (weight > 0.0f) {
                        totalWeight += weight;
                        weightUnit = Math.max(weightUnit, kotlin.math.a.K(childSize / weight));
                        continue;
                    }
                    fixedSize += childSize;
                }
                int mainAxisSize = kotlin.math.a.K(weightUnit * totalWeight) + fixedSize;
                return (list.size() - 1) * spacing + mainAxisSize;
            }
        }
        return 0;
    }

    /**
     * Reads the spacing of the arrangement for the main axis and clamps it at zero, the same rule
     * method a applies, so the size queries and real measurement count gaps alike.
     */
    public final int intrinsicsSpacing(androidx.compose.ui.layout.r scope) {
        int spacing = scope.Y(this.isHorizontal ? this.horizontalArrangement.a() : this.verticalArrangement.a());
        return spacing < 0 ? 0 : spacing;
    }
}
