/*
 * A shared, stateless two-argument function that sets the content scale of an EmittableImage.
 * invoke receives the scale as a ContentScale, converts it to its int form and then returns Unit.
 * apply rejects a null image and passes the image and the int to GlanceCalls.setContentScale.
 */
package ui;

import androidx.glance.EmittableImage;
import androidx.glance.layout.ContentScale;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class SetContentScaleAction extends Lambda<Unit> implements Function2<EmittableImage, ContentScale, Unit> {
    public static final SetContentScaleAction INSTANCE = new SetContentScaleAction();

    SetContentScaleAction() {
        // The 2 is the arity handed to Lambda and matches the two parameters of Function2.
        super(2);
    }

    /**
     * Receives the boxed ContentScale and unboxes it with GlanceCalls.unbox before handing the int
     * to setContentScale.
     */
    @Override
    public Unit invoke(EmittableImage image, ContentScale boxed) {
        apply(image, GlanceCalls.unbox(boxed));
        return Unit.INSTANCE;
    }

    /**
     * Takes the scale as an int, so a caller that already holds the int can call apply directly
     * and skip the conversion in invoke.
     */
    public final void apply(EmittableImage image, int contentScale) {
        // A null image fails here, before GlanceCalls is reached.
        Intrinsics.checkNotNullParameter(image, "$this$set");
        GlanceCalls.setContentScale(image, contentScale);
    }
}
