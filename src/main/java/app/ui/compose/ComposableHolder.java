package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A singleton holding composable lambda function reference to be rendered.
 */
public final class ComposableHolder {
    public static final ComposableHolder INSTANCE = new ComposableHolder();
    /**
     * Mutable static field; getContent returns whatever was last assigned here.
     */
    public static Function2<Composer, Integer, Unit> content;

    static {
        // The double cast turns the ComposableLambda from composableLambdaInstance into this
        // field's type; the number is a fixed key passed with the lambda.
        content = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-985537615, false, ContentLambda.INSTANCE);
    }

    public final Function2<Composer, Integer, Unit> getContent() {
        return content;
    }
}
