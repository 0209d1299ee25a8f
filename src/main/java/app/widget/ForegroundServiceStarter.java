package app.widget;

import android.content.Context;
import android.content.Intent;

import internal.KotlinIntrinsics;

final class ForegroundServiceStarter {
    public static final ForegroundServiceStarter INSTANCE = new ForegroundServiceStarter();

    private ForegroundServiceStarter() {
    }

    public final void startForegroundService(Context context, Intent intent) {
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        KotlinIntrinsics.checkNotNullParameter(intent, "intent");
        // The started service must call startForeground within the system time limit, or the
        // system stops it.
        context.startForegroundService(intent);
    }
}
