package ui;

import androidx.glance.EmittableImage;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class SetTitleAction extends Lambda<Unit> implements Function2<EmittableImage, String, Unit> {
    public static final SetTitleAction INSTANCE = new SetTitleAction();

    SetTitleAction() {
        super(2);
    }

    @Override
    public Unit invoke(EmittableImage providerBuilder, String str) {
        apply(providerBuilder, str);
        return Unit.INSTANCE;
    }

    /**
     * Passes the title to setContentDescription. Only the builder goes through m_2.e here; the title itself does not.
     */
    public final void apply(EmittableImage set, String it) {
        Intrinsics.checkNotNullParameter(set, "$this$set");
        GlanceCalls.setContentDescription(set, it);
    }
}
