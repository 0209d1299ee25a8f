package app.widget;

import android.content.ComponentName;

/**
 * Service target named by a ComponentName, with a flag saying whether it runs in the foreground.
 */
public final class ServiceComponentTarget implements ServiceTarget {
    private ComponentName component;
    private boolean foreground;

    @Override // app.widget.ServiceTarget
    public boolean isForeground() {
        return this.foreground;
    }

    public final ComponentName getComponent() {
        return this.component;
    }
}
