package app.widget;

import android.content.Intent;

/**
 * Service target given as an Intent, with a flag saying whether it runs in the foreground.
 */
public final class ServiceIntentTarget implements ServiceTarget {
    private Intent intent;
    private boolean foreground;

    @Override // app.widget.ServiceTarget
    public boolean isForeground() {
        return this.foreground;
    }

    public final Intent getIntent() {
        return this.intent;
    }
}
