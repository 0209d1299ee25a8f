/*
 * A shared, stateless two-argument function that sets the content description of an
 * EmittableImage. invoke forwards both arguments to apply and then returns Unit. apply rejects a
 * null image and passes the image and the text to GlanceCalls.setContentDescription.
 */
package ui;

import androidx.glance.EmittableImage;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class SetContentDescriptionAction extends Lambda<Unit> implements Function2<EmittableImage, String, Unit> {
    public static final SetContentDescriptionAction INSTANCE = new SetContentDescriptionAction();

    SetContentDescriptionAction() {
        // The 2 passed to Lambda is the function's arity and matches the two parameters of
        // Function2.
        super(2);
    }

    @Override
    public Unit invoke(EmittableImage image, String contentDescription) {
        apply(image, contentDescription);
        return Unit.INSTANCE;
    }

    /**
     * Passes the content description to setContentDescription. Only the image is null-checked
     * here; the description itself is not.
     */
    public final void apply(EmittableImage image, String it) {
        // A null image fails here, reported under the given parameter name, before GlanceCalls is
        // reached.
        Intrinsics.checkNotNullParameter(image, "$this$set");
        GlanceCalls.setContentDescription(image, it);
    }
}
