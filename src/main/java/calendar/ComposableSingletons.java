/*
 * Creates one empty composable lambda in the static initializer and shares it through content and
 * getContent, so every composition that uses it gets the same instance instead of a new one.
 */
package calendar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * The composable lambdas of InfoCards that capture nothing, kept once: the divider's empty content.
 */
public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    public static Function2<Composer, Integer, Unit> content;

    static {
        // The int serves only as the group key the runtime uses for this lambda; tracked is false
        // because the body captures nothing.
        content = (Function2) ComposableLambdaKt.composableLambdaInstance(-985533309, false, EmptyContent.INSTANCE);
    }

    public final Function2<Composer, Integer, Unit> getContent() {
        return content;
    }

    static final class EmptyContent extends Lambda implements Function2 {
        static final EmptyContent INSTANCE = new EmptyContent();

        EmptyContent() {
            super(2);
        }

        @Override
        public Object invoke(Object o, Object o2) {
            render((Composer) o, ((Number) o2).intValue());
            return Unit.INSTANCE;
        }

        public final void render(Composer composer, int changed) {
            // Java binds & before ^, so the test is (changed & 0xb) == 2; for changed = 2 it holds
            // and, if the composer allows, the group is skipped, while changed = 3 falls through
            // to the empty body.
            if ((changed & 0xb ^ 2) == 0 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            }
        }
    }
}
