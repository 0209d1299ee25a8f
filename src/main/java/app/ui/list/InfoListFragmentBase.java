/*
 * Gives the dashboard fragment Hilt's component plumbing. getContext and onGetLayoutInflater hand
 * out wrappers that carry the fragment, so lookups made through them reach its component. On
 * attach the fragment builds the wrapper, fetches its component through a lazily created
 * FragmentComponentManager, casts it to FragmentInjector and injects itself.
 */
package app.ui.list;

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
 * What Hilt generates for an injected fragment: the dashboard's view model is injected when the
 * fragment attaches, before its view is created.
 */
public abstract class InfoListFragmentBase extends ViewModelFragment implements GeneratedComponentManager<Object> {
    private ContextWrapper componentContext;
    private FragmentComponentManager componentManager;
    private boolean injected = false;

    private void initContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public Context getContext() {
        // Before attach both are null, so callers get null instead of a wrapper around a missing
        // base context.
        if (super.getContext() == null && this.componentContext == null) {
            return null;
        }
        initContextWrapper();
        return this.componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Views inflated with this inflater see the wrapped context, so they can reach the
        // fragment's component too.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            this.componentManager = new FragmentComponentManager(this);
        }
        return this.componentManager.generatedComponent();
    }

    protected void inject() {
        if (!this.injected) {
            // The flag is set first; AndroidX's onAttach(Context) also calls onAttach(Activity)
            // when there is a host activity, so both overrides can run on one attach and only the
            // first injects.
            this.injected = true;
            ((FragmentInjector) generatedComponent()).inject((InfoListFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // A wrapper left from an earlier attach must belong to this activity; a fragment carried
        // over to another activity fails here with IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }
}
