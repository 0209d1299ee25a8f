/*
 * Supplies a shared zero-argument Kotlin function, INSTANCE, whose invoke returns Unit and has no
 * effect; the month picker uses it as its cancel listener.
 */
package app.calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Callback that ignores the event.
final class NoOpCallback extends Lambda<Unit> implements Function0<Unit> {

    public static final NoOpCallback INSTANCE = new NoOpCallback();

    NoOpCallback() {
        super(0);
    }

    public final void ignore() {
    }

    @Override
    public Unit invoke() {
        ignore();
        return Unit.INSTANCE;
    }
}
