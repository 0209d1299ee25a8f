/*
 * Holds the single RecordRepository, built from the dao that App hands in, and serves it to every
 * screen through three nested component classes. Hilt's retained-component manager obtains a
 * RetainedComponent builder here; that component supplies the activity builder, the activity
 * component supplies the fragment builder, and Hilt casts these components to the screens'
 * injector interfaces. Every inject method constructs a new view model over the shared repository
 * and hands it to the screen, either straight into a field or through a static injector helper.
 */
package com.dh.oxcalendar;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.calendar.CalendarViewModel;
import app.calendar.InfoViewModel;
import app.calendar.MonthFragment;
import app.calendar.MonthFragmentInjector;
import app.calendar.ScheduleTabsFragment;
import app.calendar.ScheduleTabsFragmentInjector;
import app.calendar.ScheduleTabsFragmentInjectors;
import app.dao.InfoDao;
import app.repository.RecordRepository;
import app.ui.list.DashboardViewModel;
import app.ui.list.FragmentInjector;
import app.ui.list.InfoListFragment;
import app.ui.list.ViewModelInjector;

import com.dh.oxcalendar.ui.info.InfoActivity;
import com.dh.oxcalendar.ui.record.RecordActivity;
import com.dh.oxcalendar.ui.record.RecordInjector;
import com.dh.oxcalendar.ui.record.RecordViewModel;
import com.dh.oxcalendar.ui.record.RecordViewModelInjector;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import today.TodayFragment;
import today.TodayViewModel;

/**
 * The component tree that Hilt's compiler generates for an app, written by hand: App is its root,
 * Hilt's managers build an activity and a fragment component from it, and those run the screens'
 * injectors with view models that share one RecordRepository.
 */
final class AppComponents implements GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
    /**
     * One instance per AppComponents, which App creates lazily on its first generatedComponent
     * call, so all view models read and write through the same repository.
     */
    private final RecordRepository repository;

    AppComponents(InfoDao dao) {
        this.repository = new RecordRepository(dao);
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each build() call gives a new RetainedComponent with its own retained lifecycle.
        return RetainedComponent::new;
    }

    private final class RetainedComponent implements ActivityRetainedComponent, GeneratedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        /**
         * Handed to Hilt through getActivityRetainedLifecycle, one per retained component.
         */
        private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return this.lifecycle;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder() {
                private Activity activity;

                @Override
                public ActivityComponentBuilder activity(Activity activity) {
                    this.activity = activity;
                    return this;
                }

                @Override
                public ActivityComponent build() {
                    // Each activity gets a new component, but all of them read the outer
                    // repository.
                    return new ActivityComponentImpl();
                }
            };
        }
    }

    /**
     * Hilt casts this component to RecordInjector or InfoActivity.Injector when those activities
     * inject themselves.
     */
    private final class ActivityComponentImpl implements ActivityComponent, GeneratedComponent,
            FragmentComponentManager.FragmentComponentBuilderEntryPoint, RecordInjector, InfoActivity.Injector {

        @Override
        public void inject(RecordActivity activity) {
            // RecordActivity receives its view model through RecordViewModelInjector, while
            // InfoActivity's field is assigned directly below.
            RecordViewModelInjector.injectViewModel(activity, new RecordViewModel(repository));
        }

        @Override
        public void inject(InfoActivity activity) {
            activity.viewModel = new com.dh.oxcalendar.ui.info.InfoViewModel(repository);
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentComponentBuilder() {
                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    return this;
                }

                @Override
                public FragmentComponent build() {
                    // A new fragment component for each request, built on the same outer
                    // repository.
                    return new FragmentComponentImpl();
                }
            };
        }
    }

    /**
     * The fragment bases cast their component to these interfaces, e.g.
     * InfoListFragmentBase.inject casts it to FragmentInjector.
     */
    private final class FragmentComponentImpl implements FragmentComponent, GeneratedComponent,
            ScheduleTabsFragmentInjector, MonthFragmentInjector, FragmentInjector, TodayFragment.Injector {

        @Override
        public void injectFragment(ScheduleTabsFragment fragment) {
            ScheduleTabsFragmentInjectors.injectViewModel(fragment, new InfoViewModel(repository));
        }

        @Override
        public void injectFragment(MonthFragment fragment) {
            MonthFragmentInjector.injectViewModel(fragment, new CalendarViewModel(repository));
        }

        @Override
        public void inject(InfoListFragment fragment) {
            // Reached from InfoListFragmentBase.inject on the fragment's first attach.
            ViewModelInjector.injectViewModel(fragment, new DashboardViewModel(repository));
        }

        @Override
        public void inject(TodayFragment fragment) {
            // TodayFragment's view model field is assigned directly, with no helper.
            fragment.viewModel = new TodayViewModel(repository);
        }
    }
}
