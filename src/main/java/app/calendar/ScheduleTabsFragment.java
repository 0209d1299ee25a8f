package app.calendar;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.dao.PreferenceStore;
import app.databinding.MainFragmentBinding;
import calendar2.RecordInfo;

import com.dh.oxcalendar.App;
import com.dh.oxcalendar.R;
import com.dh.oxcalendar.ui.InfoSortDialog;
import com.dh.oxcalendar.ui.info.InfoActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 기록 설정 목록을 보여주는 Fragment.
 * 상단 탭으로 기록 설정을 표시하고, 선택한 기록 설정의 캘린더를 별도로 표시한다.
 */
public final class ScheduleTabsFragment extends ScheduleTabsFragmentBase {

    private MainFragmentBinding binding;
    private int selectedTabIndex;
    public InfoViewModel viewModel;

    /**
     * 탭 클릭 시 선택 항목을 설정한다.
     */
    public static final void selectInfoTab(ScheduleTabsFragment fragment, RecordInfo info) {
        fragment.showInfoDetail(info);
    }

    /**
     * 탭이 선택되었을 때 인덱스를 저장하여 기록 설정 데이터를 변경할 때 유지한다.
     * @param index 선택된 탭의 인덱스
     */
    public static final void rememberTabIndex(ScheduleTabsFragment fragment, int index) {
        fragment.selectedTabIndex = index;
    }

    /**
     * 하단에 선택한 기록 설정 정보 상세 페이지를 표시한다.
     * @param info 선택한 기록 설정 정보
     */
    private final void showInfoDetail(RecordInfo info) {
        Bundle bundle = new Bundle();
        Fragment fragment = new CalendarFragment();
        bundle.putParcelable("INFO", info);
        fragment.setArguments(bundle);
        // Each selection replaces the container with a new CalendarFragment that takes its info
        // from the "INFO" argument.
        getChildFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    /**
     * 탭을 길게 누르면 메뉴를 표시하도록 설정한다.
     * @param view 탭
     * @param info 기록 설정 정보
     */
    private final void setTabLongClick(View view, RecordInfo info) {
        view.setOnLongClickListener(selectedView -> showTabMenu(this, view, info, selectedView));
    }

    /**
     * 탭을 길게 누를 때 메뉴를 실행한다.
     * @param view 탭
     * @param info 기록 설정 정보
     */
    private static final boolean showTabMenu(final ScheduleTabsFragment fragment,
                                             final View view,
                                             final RecordInfo info,
                                             View selectedView) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(view, "$view");
        Intrinsics.checkNotNullParameter(info, "$info");

        FragmentActivity context = fragment.getActivity();
        if (context != null) {
            PopupMenu popupMenu = new PopupMenu(context, view);
            popupMenu.inflate(R.menu.context_menu_tab);
            popupMenu.setOnMenuItemClickListener(item -> onTabMenuItem(fragment, info, item));
            popupMenu.show();
        }
        // Returning true consumes the long press, so the tab is not also selected.
        return true;
    }

    private static final boolean onTabMenuItem(ScheduleTabsFragment fragment, RecordInfo info,
                                               MenuItem item) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(info, "$info");
        switch (item.getItemId()) {
            case R.id.action_update_info:
                fragment.openInfoEdit(info);
                break;
            case R.id.action_delete_info:
                fragment.confirmDelete(info);
                break;
        }
        return true;
    }

    /**
     * 기록 설정 추가 페이지로 이동한다.
     */
    private final void openInfoCreate() {
        Intent intent = new Intent(this.getActivity(), InfoActivity.class);

        // 결과를 수신하고 페이지를 전환한다
        startActivityForResult(intent, 101);
    }

    /**
     * 기록 설정 수정 페이지로 이동한다.
     * @param info 기록 설정 정보
     */
    private final void openInfoEdit(RecordInfo info) {
        Activity activity = this.getActivity();

        // 기록 설정 정보를 함께 전달하여 수정 페이지로 이동한다
        Intent intent = new Intent(activity, InfoActivity.class);
        intent.putExtra("KEY_INFO_ID", info.getId());
        // The id extra lets InfoActivity load the setting; the result comes back to onActivityResult under 102.
        startActivityForResult(intent, 102);
    }

    /**
     * 기록 설정 데이터를 받아 탭을 추가한다.
     * @param infos 기록 설정 데이터 전체
     */
    private final void addTabs(List<RecordInfo> infos) {
        MainFragmentBinding binding = this.binding;

        if (binding == null) {
            // throwUninitializedPropertyAccessException throws when binding is null, so the loop below never sees a null binding.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        for(RecordInfo info : infos) {
            TabLayout.Tab tab = binding.tabLayout.newTab();
            // With the goal-after-title preference, the tab reads as name, a space, percent and
            // "%", for example "Run 40%".
            tab.setText(PreferenceStore.INSTANCE.isGoalAfterTitle() ? info.getTitle() + " " + info.getGoal() + "%" : info.getTitle());
            // The info is stored as the tab tag; the selection listener reads it back from there.
            tab.setTag(info);
            binding.tabLayout.addTab(tab);
            TabLayout.TabView tabView = tab.view;
            Intrinsics.checkNotNullExpressionValue(tabView, "it");
            this.setTabLongClick(tabView, info);
        }
    }

    private static final void onAddClick(ScheduleTabsFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.openInfoCreate();
    }

    private static final void onInfosChanged(final ScheduleTabsFragment fragment, List<RecordInfo> list) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(list, "list");
        fragment.renderTabs(list, fragment.selectedTabIndex);
        int size = list.size();
        MainFragmentBinding binding;

        // The order button acts only with two or more settings; otherwise it is set to do nothing.
        if (size > 1) {
            binding = fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            binding.changeSeqButton.setOnClickListener(view ->
                    onChangeSeqClick(fragment, list, view));
        } else {
            binding = fragment.binding;

            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            binding.changeSeqButton.setOnClickListener(view -> onEmptyClick(view));
        }
    }

    private static final void onChangeSeqClick(final ScheduleTabsFragment fragment,
                                                 final List<RecordInfo> list,
                                                 final View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(list, "list");
        fragment.showSortDialog(list);
    }

    private static final void onEmptyClick(View view) {
        // Do nothing
    }

    private static final void showMessage(ScheduleTabsFragment fragment, String message) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Context context = fragment.requireContext();
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * ViewModel에서 전달된 기록 설정 정보를 탭에 표시한다.
     * 선택된 기록 항목을 유지하고, 다시 표시될 때 동일한 항목이 유지되도록 한다.
     * @param infos 기록 설정 데이터 전체
     * @param defaultTabIndex 선택할 탭의 인덱스
     */
    private final void renderTabs(List<RecordInfo> infos, int defaultTabIndex) {
        int selectIndex = defaultTabIndex;
        MainFragmentBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        int tabCount = binding.tabLayout.getTabCount();
        // All tabs are removed and rebuilt on every list change, so the old count is read first to
        // detect additions; the previous render's listener goes with them.
        binding.tabLayout.clearOnTabSelectedListeners();
        binding.tabLayout.removeAllTabs();

        if (infos.isEmpty()) {
            Activity activity = ScheduleTabsFragment.this.getActivity();
            if (activity != null) {
                activity.setTitle(ScheduleTabsFragment.this.getString(R.string.app_name));
            }

            // With no settings, the calendar area is replaced by an empty screen and no tab
            // listener is added.
            getChildFragmentManager().beginTransaction().replace(R.id.container, new EmptyFragment()).commitAllowingStateLoss();
            return;
        }

        addTabs(infos);
        int newTabCount = binding.tabLayout.getTabCount();

        // When tabs grew from a non-empty list, the last, newly added tab is selected; an index
        // past the end is clamped to the last tab.
        if (tabCount < newTabCount && tabCount > 0 || selectIndex >= binding.tabLayout.getTabCount() && selectIndex > 0) {
            selectIndex = binding.tabLayout.getTabCount() - 1;
        }

        TabLayout.Tab selectTab = binding.tabLayout.getTabAt(selectIndex);
        if (selectTab != null) {
            binding.tabLayout.selectTab(selectTab);
        }
        // Each render adds its own listener, after the earlier one was cleared above.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Do nothing
            }

            /**
             * 하나의 탭을 선택했을 때 호출된다
             */
            @Override
            public void onTabSelected(TabLayout.Tab selectedTab) {
                Object tag;
                if (selectedTab != null && (tag = selectedTab.getTag()) != null) {
                    ScheduleTabsFragment.rememberTabIndex(ScheduleTabsFragment.this, selectedTab.getPosition());
                    RecordInfo info = (RecordInfo) tag;
                    Activity activity = ScheduleTabsFragment.this.getActivity();
                    if (activity != null) {
                        activity.setTitle(info.getTitle().length() > 0 ?
                                info.getTitle()
                                : ScheduleTabsFragment.this.getString(R.string.app_name));
                    }
                    ScheduleTabsFragment.this.showInfoDetail(info);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Do nothing
            }
        });
        // The initial tab is shown explicitly, because the listener was added after selection and
        // did not fire for it.
        TabLayout.Tab initTab = binding.tabLayout.getTabAt(selectIndex);
        if (initTab != null) {
            Object initInfo = initTab.getTag();
            if (initInfo != null) {
                RecordInfo info = (RecordInfo) initInfo;
                Activity initActivity = ScheduleTabsFragment.this.getActivity();
                if (initActivity != null) {
                    initActivity.setTitle(info.getTitle().length() > 0 ?
                            info.getTitle()
                            : ScheduleTabsFragment.this.getString(R.string.app_name));
                }
                ScheduleTabsFragment.this.showInfoDetail(info);
            }
        }
    }

    /**
     * 기록 설정 데이터를 삭제할 수 있는 대화상자를 표시한다.
     * @param info 기록 설정 정보
     */
    private final void confirmDelete(final RecordInfo info) {
        Context context = this.requireContext();

        new AlertDialog.Builder(context)
                .setMessage("삭제하면 돌이킬 수 없습니다!!")
        .setPositiveButton("삭제", (dialog, which) -> deleteInfo(this, info, dialog, which))
                .setNegativeButton("놔둠", null)
                .show();
    }

    private static final void deleteInfo(final ScheduleTabsFragment fragment,
                                         final RecordInfo info,
                                         DialogInterface dialog,
                                         int which) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(info, "$info");
        fragment.getViewModel().deleteInfo(info);
    }

    /**
     * 기록 설정 데이터 전체로 InfoSortDialog를 표시한다.
     * @param infos 기록 설정 데이터 전체
     */
    private final void showSortDialog(final List<RecordInfo> infos) {
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        final class TabsListCallback extends Lambda implements Function1 {
            TabsListCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object p1) {
                this.onSelected((List<RecordInfo>) p1);
                return Unit.INSTANCE;
            }

            public final void onSelected(List<RecordInfo> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                ScheduleTabsFragment.this.getViewModel().updateInfosSeq(it);
            }
        }

        TabsListCallback onSelected = new TabsListCallback();
        new InfoSortDialog(context, infos, onSelected).show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        MainFragmentBinding binding = MainFragmentBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        this.binding = binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        Activity activity = getActivity();
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }

    public static final class Companion {

        private Companion() {
        }
    }

    @Override
    public InfoViewModel getViewModel() {
        InfoViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            return viewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Enables this fragment's options menu; onResume invalidates it so it is rebuilt.
        this.setHasOptionsMenu(true);
        MainFragmentBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        binding.fab.setOnClickListener(view -> onAddClick(this, view));
        // Observers are bound to the view lifecycle owner, so they stop when the view is
        // destroyed.
        getViewModel().getInfos().observe(this.getViewLifecycleOwner(), list -> onInfosChanged(this, list));
        getViewModel().getMessage().observe(this.getViewLifecycleOwner(), message -> showMessage(this, message));
        // The load runs after the observers are registered, so the first list reaches
        // onInfosChanged.
        getViewModel().searchInfos();
    }

    /**
     * 기록 설정 추가 및 수정 페이지에서 복귀하면 변경 사항을 적용하기 위해
     * 기록 설정 목록을 새로 고침한다.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Canceled results and other request codes go to super.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 101) {
                getViewModel().searchInfos();
                return;
            }

            if (requestCode == 102) {
                int infoId;
                if (data != null) {
                    // 0 is used when no data is returned, and it is passed on to onInfoUpdated.
                    infoId = data.getIntExtra("KEY_INFO_ID", 0);
                } else {
                    infoId = 0;
                }
                App.Companion.getInstance().onInfoUpdated(infoId);
                getViewModel().searchInfos();
                return;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
