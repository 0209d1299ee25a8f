package ui;

import androidx.glance.EmittableImage;
import androidx.glance.layout.ContentScale;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class SetIndexAction extends Lambda<Unit> implements Function2<EmittableImage, ContentScale, Unit> {
    public static final SetIndexAction INSTANCE = new SetIndexAction();

    SetIndexAction() {
        super(2);
    }

    /**
     * Receives the boxed ContentScale and unboxes it with GlanceCalls.unbox before handing the int
     * to setContentScale.
     */
    @Override
    public Unit invoke(EmittableImage providerBuilder, ContentScale boxed) {
        apply(providerBuilder, GlanceCalls.unbox(boxed));
        return Unit.INSTANCE;
    }

    public final void apply(EmittableImage set, int value) {
        Intrinsics.checkNotNullParameter(set, "$this$set");
        GlanceCalls.setContentScale(set, value);
    }
}
