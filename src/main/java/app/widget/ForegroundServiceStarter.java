/*
 * Starts a service through Context.startForegroundService from one shared instance.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

final class ForegroundServiceStarter {
    public static final ForegroundServiceStarter INSTANCE = new ForegroundServiceStarter();

    private ForegroundServiceStarter() {
    }

    public final void startForegroundService(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // This platform call needs API 26, and the started service must then call startForeground
        // promptly.
        context.startForegroundService(intent);
    }
}
