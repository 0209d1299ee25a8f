/*
 * Interface the generated component is cast to, to inject ScheduleTabsFragment.
 */
package app.calendar;

public interface ScheduleTabsFragmentInjector {
    void injectFragment(ScheduleTabsFragment fragment);
}
