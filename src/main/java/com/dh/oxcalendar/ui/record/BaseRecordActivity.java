/*
 * Base for RecordActivity that builds a Hilt ActivityComponentManager on first use and has the
 * generated component inject the activity once its context becomes available. The listener is
 * registered in the constructor. Injection therefore runs inside ComponentActivity's onCreate,
 * before the subclass code after super.onCreate reads its injected view model.
 */
package com.dh.oxcalendar.ui.record;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dh.oxcalendar.ui.ViewModelActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseRecordActivity extends ViewModelActivity implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    BaseRecordActivity() {
        registerInjector();
    }

    private void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking. The volatile field makes a manager built by one thread visible
        // to others, and the second null check inside the lock stops two threads from each
        // building one.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        // The flag keeps a repeated context-available callback from injecting a second time.
        if (!injected) {
            injected = true;
            ((RecordInjector) generatedComponent()).inject(UnsafeCasts.<RecordActivity>unsafeCast(this));
        }
    }
}
