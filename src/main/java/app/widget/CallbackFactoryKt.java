/*
 * Builds a Glance Action that runs the given ActionCallback class with these parameters when
 * triggered; a null argument throws before anything is built.
 */
package app.widget;

import androidx.glance.action.ActionParameters;
import androidx.glance.action.Action;
import androidx.glance.appwidget.action.ActionCallback;
import androidx.glance.appwidget.action.RunCallbackAction;

import kotlin.jvm.internal.Intrinsics;

public final class CallbackFactoryKt {
    public static final <T extends ActionCallback> Action createCallback(Class<T> callbackClass, ActionParameters parameters) {
        Intrinsics.checkNotNullParameter(callbackClass, "callbackClass");
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        return new RunCallbackAction(callbackClass, parameters);
    }
}
