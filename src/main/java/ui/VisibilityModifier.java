/*
 * A single modifier Element that carries one Visibility value. Its four chain operations all
 * delegate to Element.ElementDefaults. Two instances are equal exactly when their visibility
 * values are the same constant.
 */
package ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class VisibilityModifier implements Modifier.Element {
    private final Visibility visibility;

    public VisibilityModifier(Visibility visibility) {
        Intrinsics.checkNotNullParameter(visibility, "visibility");
        this.visibility = visibility;
    }

    public final Visibility getVisibility() {
        return this.visibility;
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super Modifier.Element, ? extends R> operation) {
        // Applies operation once to initial and this element.
        return Modifier.Element.ElementDefaults.fold(this, initial, operation);
    }

    @Override
    public boolean any(Function1<? super Modifier.Element, Boolean> predicate) {
        return Modifier.Element.ElementDefaults.any(this, predicate);
    }

    @Override
    public Modifier then(Modifier other) {
        // Returns this when other is Modifier.Companion; otherwise returns a new combined
        // modifier.
        return Modifier.Element.ElementDefaults.then(this, other);
    }

    @Override
    public boolean all(Function1<? super Modifier.Element, Boolean> predicate) {
        return Modifier.Element.ElementDefaults.all(this, predicate);
    }

    @Override
    public String toString() {
        return "VisibilityModifier(visibility=" + this.visibility + ')';
    }

    @Override
    public int hashCode() {
        // Uses only visibility, matching equals, so equal modifiers hash alike.
        return this.visibility.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof VisibilityModifier) {
            // Enum constants are singletons, so == compares the values exactly.
            return this.visibility == ((VisibilityModifier) obj).visibility;
        }
        return false;
    }
}
