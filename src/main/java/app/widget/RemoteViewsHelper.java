/*
 * Sets what happens when a checkable view inside RemoteViews changes state, from one shared
 * instance. One method sends a PendingIntent of its own; the other sends a fill-in Intent that is
 * merged into a template intent set elsewhere.
 */
package app.widget;

import android.app.PendingIntent;
import android.content.Intent;
import android.widget.RemoteViews;

import kotlin.jvm.internal.Intrinsics;

final class RemoteViewsHelper {
    public static final RemoteViewsHelper INSTANCE = new RemoteViewsHelper();

    private RemoteViewsHelper() {
    }

    public final void setCheckedChangeIntent(RemoteViews remoteViews, int viewId, PendingIntent intent) {
        Intrinsics.checkNotNullParameter(remoteViews, "rv");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // RemoteViews.setOnCheckedChangeResponse needs API 31 or later.
        remoteViews.setOnCheckedChangeResponse(viewId, RemoteViews.RemoteResponse.fromPendingIntent(intent));
    }

    public final void setCheckedChangeFillInIntent(RemoteViews remoteViews, int viewId, Intent intent) {
        Intrinsics.checkNotNullParameter(remoteViews, "rv");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // A fill-in intent only takes effect for items of a collection view whose pending intent
        // template has been set.
        remoteViews.setOnCheckedChangeResponse(viewId, RemoteViews.RemoteResponse.fromFillInIntent(intent));
    }
}
