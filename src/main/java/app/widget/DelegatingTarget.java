package app.widget;

import app.pairmap.Target;

/**
 * Wraps another target with an enabled flag; both are read through getters.
 */
public final class DelegatingTarget implements Target {
    private Target delegate;
    private boolean enabled;

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final Target getDelegate() {
        return this.delegate;
    }
}
