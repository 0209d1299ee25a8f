/*
 * A two-argument lambda singleton: invoke unboxes the Composer and the int change flags and passes
 * them to render, which either skips its group or calls ComposeCalls.text with "Next".
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ContentLambda extends Lambda implements Function2 {
    public static final ContentLambda INSTANCE =new ContentLambda();

    ContentLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o2) {
        render((Composer) o, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }

    public final void render(Composer composer, int changed) {
        // & binds tighter than ^, so this tests whether (changed & 0xb) equals 2; for example,
        // changed 6 gives 2 and skips while the composer is skipping.
        if ((changed & 0xb ^ 2) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposeCalls.text("Next", composer, 6);
        }
    }
}
