package app.calendar;

public interface MonthFragmentInjector {
    void injectFragment(MonthFragment fragment);

    /**
     * Sets the public viewModel field; this must run before MonthFragment calls getViewModel.
     */
    public static void injectViewModel(MonthFragment instance, CalendarViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
