package app.ui.compose;

import compose.ComposeContext;

import composables.ComposableLambdas;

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
    public static Function2<ComposeContext, Integer, Unit> content;

    static {
        // The double cast drops the raw Function2 type returned by create; the number is a fixed
        // key passed with the lambda.
        content = (Function2<ComposeContext, Integer, Unit>) (Function2) ComposableLambdas.create(-985537615, false, ContentLambda.INSTANCE);
    }

    public final Function2<ComposeContext, Integer, Unit> getContent() {
        return content;
    }
}
