package app.calendar;

public final class ScheduleTabsFragmentInjectors {

    /**
     * Sets the public field that getViewModel reads; it must run before getViewModel is called.
     */
    public static void injectViewModel(ScheduleTabsFragment fragment, InfoViewModel viewModel) {
        fragment.viewModel = viewModel;
    }
}
