/*
 * Defines a chain of modifiers queried through fold, any and all and extended through then.
 * Element is a single link whose default behaviour is in ElementDefaults. EmptyModifier is the
 * shared empty chain, exposed as Companion. ModifierDefaults.then joins two modifiers into a
 * CombinedModifier unless the right-hand one is the empty chain.
 */
package ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public interface Modifier {

    /**
     * The empty modifier; the start of every modifier chain.
     */
    EmptyModifier Companion = EmptyModifier.INSTANCE;

    /**
     * Accumulates a value, starting with [initial] and applying [operation] to the current value and
     * each element.
     */
    <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation);

    /**
     * EmptyModifier always answers false here, and a lone Element returns the predicate applied to
     * itself.
     */
    boolean any(Function1<? super Element, Boolean> predicate);

    /**
     * Returns a [Modifier] representing this modifier followed by [other].
     */
    Modifier then(Modifier other);

    /**
     * EmptyModifier always answers true here, so an empty chain satisfies every predicate.
     */
    boolean all(Function1<? super Element, Boolean> predicate);

    /**
     * A single element of a modifier chain.
     */
    interface Element extends Modifier {

        /**
         * Holds static versions of the four operations for a single element, so each Element
         * implementation can delegate to them.
         */
        final class ElementDefaults {

            public static final boolean any(Element element, Function1<? super Element, Boolean> predicate) {
                Intrinsics.checkNotNullParameter(element, "this");
                Intrinsics.checkNotNullParameter(predicate, "predicate");
                // With just one element, any and all both reduce to a single predicate call.
                return predicate.invoke(element);
            }

            public static final boolean all(Element element, Function1<? super Element, Boolean> predicate) {
                Intrinsics.checkNotNullParameter(element, "this");
                Intrinsics.checkNotNullParameter(predicate, "predicate");
                return predicate.invoke(element);
            }

            public static final <R> R fold(Element element, R initial, Function2<? super R, ? super Element, ? extends R> operation) {
                Intrinsics.checkNotNullParameter(element, "this");
                Intrinsics.checkNotNullParameter(operation, "operation");
                // Calls operation once with initial and the element, so the fold's result is that
                // call's result.
                return operation.invoke(initial, element);
            }

            public static final Modifier then(Element element, Modifier other) {
                Intrinsics.checkNotNullParameter(element, "this");
                Intrinsics.checkNotNullParameter(other, "other");
                // Element adds no special case of its own; joining follows ModifierDefaults.
                return ModifierDefaults.then(element, other);
            }
        }
    }

    final class EmptyModifier implements Modifier {
        /**
         * The one instance of the private constructor, and the value behind Companion.
         */
        static final EmptyModifier INSTANCE = new EmptyModifier();

        private EmptyModifier() {}

        @Override
        public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
            Intrinsics.checkNotNullParameter(operation, "operation");
            // There are no elements, so the initial value comes back and operation is never
            // called.
            return initial;
        }

        @Override
        public boolean any(Function1<? super Element, Boolean> predicate) {
            Intrinsics.checkNotNullParameter(predicate, "predicate");
            return false;
        }

        @Override
        public Modifier then(Modifier other) {
            Intrinsics.checkNotNullParameter(other, "other");
            // Returning other unchanged makes the empty modifier a left identity:
            // Companion.then(x) is x itself.
            return other;
        }

        @Override
        public boolean all(Function1<? super Element, Boolean> predicate) {
            Intrinsics.checkNotNullParameter(predicate, "predicate");
            return true;
        }

        @Override
        public String toString() {
            return "Modifier";
        }
    }

    final class ModifierDefaults {

        public final static Modifier then(Modifier instance, Modifier other) {
            Intrinsics.checkNotNullParameter(instance, "this");
            Intrinsics.checkNotNullParameter(other, "other");
            // Compares by reference with the Companion singleton, so x.then(Companion) is x. Any
            // other right-hand side produces a new CombinedModifier, even when other equals
            // instance.
            return other == Companion ? instance : new CombinedModifier(instance, other);
        }
    }
}
