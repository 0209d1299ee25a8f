package app.widget;

import app.pairmap.Target;

/**
 * Target that starts a service, carrying a flag for foreground start.
 */
public interface ServiceTarget extends Target {
    boolean isForeground();
}
