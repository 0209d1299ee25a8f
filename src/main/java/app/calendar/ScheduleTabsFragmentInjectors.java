package app.calendar;

public final class ScheduleTabsFragmentInjectors {

    /**
     * Sets the public field that getViewModel reads; it must run before r0.
     */
    public static void injectViewModel(ScheduleTabsFragment fragment, InfoViewModel viewModel) {
        fragment.viewModel = viewModel;
    }
}
