/*
 * Joins two modifiers into one chain, keeping outer ahead of inner in every traversal.
 */
package ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Two modifiers in a chain, outer first: fold visits outer's elements, then inner's.
 */
public final class CombinedModifier implements Modifier {
    private final Modifier outer;
    private final Modifier inner;

    public CombinedModifier(Modifier outer, Modifier inner) {
        Intrinsics.checkNotNullParameter(outer, "outer");
        Intrinsics.checkNotNullParameter(inner, "inner");
        this.outer = outer;
        this.inner = inner;
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        // Outer's fold result seeds inner's fold, so with outer holding a, b and inner holding c,
        // operation sees a, b, c in that order.
        return this.inner.fold(this.outer.fold(initial, operation), operation);
    }

    @Override
    public boolean any(Function1<? super Element, Boolean> predicate) {
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        // Short-circuits: inner is not visited once outer has a match.
        return this.outer.any(predicate) || this.inner.any(predicate);
    }

    @Override
    public Modifier then(Modifier other) {
        return ModifierDefaults.then(this, other);
    }

    @Override
    public boolean all(Function1<? super Element, Boolean> predicate) {
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        // Stops at outer when any of its elements fails, without visiting inner.
        return this.outer.all(predicate) && this.inner.all(predicate);
    }
}
