package app.ui.compose;

import compose.ComposeContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import widgets.TextWidget;

final class ContentLambda extends Lambda implements Function2 {
    public static final ContentLambda INSTANCE =new ContentLambda();

    ContentLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o2) {
        // The second argument arrives boxed and is unboxed to the int change mask.
        render((ComposeContext) o, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }

    public final void render(ComposeContext composer, int changed) {
        // Skips only when the masked change bits show nothing changed and the composer allows
        // skipping; otherwise the text is drawn again.
        if ((changed & 0xb ^ 2) == 0 && composer.isSkipping()) {
            composer.skipGroup();
        } else {
            TextWidget.text("Next", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 6, 0, 65534);
        }
    }
}
