/*
 * Service target named by its Service class, with a flag saying whether to start it in the
 * foreground.
 */
package app.widget;

import android.app.Service;

public final class ServiceClassTarget implements ServiceTarget {
    private boolean foreground;
    private Class<? extends Service> serviceClass;

    @Override // app.widget.ServiceTarget
    public boolean isForeground() {
        return this.foreground;
    }

    public final Class<? extends Service> getServiceClass() {
        return this.serviceClass;
    }
}
