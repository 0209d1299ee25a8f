/*
 * Provides Hilt field injection for ScheduleTabsFragment. A component manager, built on first use,
 * yields the generated component. That component is cast to ScheduleTabsFragmentInjector to inject
 * the fragment. Either onAttach overload first wraps the host context and then injects. getContext
 * and onGetLayoutInflater hand out contexts wrapped with this fragment.
 */
package app.calendar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dh.oxcalendar.ui.ViewModelFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * dagger.hilt.android.AndroidEntryPoint 어노테이션과 동일한 역할을 수행하는 클래스.
 * 기록 정보 탭을 관리하는 Fragment에서 Hilt 의존성 주입이 필요할 때 상속받아 사용한다.
 */
public abstract class ScheduleTabsFragmentBase extends ViewModelFragment implements GeneratedComponentManager {
    private final Object componentLock = new Object();
    private volatile FragmentComponentManager componentManager;
    private boolean injected = false;
    private ContextWrapper componentContext;

    private void initContextWrapper() {
        if (this.componentContext == null) {
            // Created lazily, once, from the base context and reused by getContext() and attach.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public Context getContext() {
        // Returns null only while there is no host context and no wrapper has been built yet; once
        // a wrapper exists it keeps being returned even after super.getContext() turns null.
        if (super.getContext() == null && this.componentContext == null) {
            return null;
        }

        this.initContextWrapper();
        return this.componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Each call wraps the inflater's context anew instead of reusing componentContext.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            // Double-checked locking: the volatile field makes the unlocked first read see a fully
            // built manager, and the lock keeps createComponentManager to a single run.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // Guard against double injection, since both onAttach overloads call inject.
        if (!this.injected) {
            this.injected = true;
            ((ScheduleTabsFragmentInjector) this.generatedComponent())
                    .injectFragment((ScheduleTabsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // A non-null wrapper means an earlier attach built it; the check fails when the new
        // activity is not the one that wrapper resolves to.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        this.inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        this.inject();
    }
}
