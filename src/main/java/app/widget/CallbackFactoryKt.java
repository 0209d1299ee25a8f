package app.widget;

import app.pairmap.Parameters;
import app.pairmap.Target;

import internal.KotlinIntrinsics;

public final class CallbackFactoryKt {
    /**
     * Only records the handler class and its parameters; the handler is not instantiated here.
     */
    public static final <T extends ActionHandler> Target createCallback(Class<T> callbackClass, Parameters parameters) {
        KotlinIntrinsics.checkNotNullParameter(callbackClass, "callbackClass");
        KotlinIntrinsics.checkNotNullParameter(parameters, "parameters");
        return new CallbackHandler(callbackClass, parameters);
    }
}
