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
 * 월별 달력을 표시하는 Fragment에서 Hilt 의존성 주입이 필요할 때 상속받아 사용한다.
 */
public abstract class MonthFragmentBase extends ViewModelFragment implements GeneratedComponentManager {
    /**
     * Guards the one-time creation of componentManager in getComponentManager.
     */
    private final Object componentLock = new Object();
    private volatile FragmentComponentManager componentManager;
    /**
     * Set on the first inject() call and never cleared, so injection runs once per fragment
     * instance.
     */
    private boolean injected = false;
    private ContextWrapper componentContext;

    private void initContextWrapper() {
        // 컨텍스트 래퍼를 초기화하여 Hilt 컴포넌트 매니저와 연결한다
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public Context getContext() {
        // Returns null only before any attach, matching an unattached fragment; afterwards the
        // cached wrapper is returned even if super has none.
        if (super.getContext() == null && this.componentContext == null) {
            return null;
        } else {
            // 컨텍스트 래퍼를 통해 Hilt 매니저가 접근 가능한 Context를 제공한다
            initContextWrapper();
            return componentContext;
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // The inflater is built on a Hilt-aware context so views inflated by this fragment can be
        // injected too.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking; componentManager is volatile so other threads see a fully built
        // manager.
        if (this.componentManager == null) {
            // 스레드 세이프하게 컴포넌트 매니저를 생성한다
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Called once, under componentLock. A subclass may override it to supply another manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Both onAttach overloads end here. The cast needs the instance to be a MonthFragment, or a
     * ClassCastException is thrown.
     */
    protected void inject() {
        // 중복 주입 방지를 위해 플래그를 확인한 뒤 Hilt 컴포넌트를 통해 Fragment를 주입 받는다
        if (!injected) {
            injected = true;
            ((MonthFragmentInjector) generatedComponent())
                    .injectFragment((MonthFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /** 생성된 Hilt 컴포넌트를 반환한다. */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /** Fragment가 Activity에 연결될 때 호출되며 컨텍스트 래퍼와 주입을 수행한다. */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initContextWrapper, so null means this fragment has not attached before.
        ContextWrapper wrapper = this.componentContext;

        // Activity가 중복으로 연결되었는지 검사하여 잘못된 주입을 방지한다
        boolean valid = false;
        // A retained fragment reattached to a different Activity would keep a wrapper bound to the
        // old one, so this is rejected.
        if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
            valid = true;
        }

        // A failed check throws IllegalStateException before the wrapper is built or injection
        // runs.
        Preconditions.checkState(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        this.inject();
    }

    /** Context 연결 시점에도 컨텍스트 래퍼와 주입을 수행한다. */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // These do nothing when the wrapper and injection were already done by an earlier call.
        this.initContextWrapper();
        this.inject();
    }
}
