package app.widget;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

final class PendingIntentFactory {
    public static final PendingIntentFactory INSTANCE = new PendingIntentFactory();

    private PendingIntentFactory() {
    }

    public final PendingIntent getForegroundPendingIntent(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // The request code is always 0, so a matching intent's extras get replaced, and fill-in
        // intents may add extras.
        PendingIntent pendingIntent = PendingIntent.getForegroundService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        Intrinsics.checkNotNullExpressionValue(pendingIntent, "getForegroundService(\n  …UPDATE_CURRENT,\n        )");
        return pendingIntent;
    }
}
