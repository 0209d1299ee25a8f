/*
 * Screen that shows the dashboard cards and turns the view model's events into UI actions.
 * onCreateView inflates the layout; onViewCreated observes the view model's three LiveData, binds
 * the view model to the layout, and attaches a DashboardAdapter sharing the same view model. An
 * Update request opens InfoActivity for a result, and a Delete request asks for confirmation
 * before calling deleteInfo. The editor's result is sent back through searchInfo, and changed or
 * removed positions become adapter notifications. The viewModel field must be assigned before
 * onViewCreated, or getViewModel throws.
 */
package app.ui.list;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FragmentDashboardBinding;

import com.dh.oxcalendar.App;
import com.dh.oxcalendar.ui.info.InfoActivity;

import calendar2.InfoUpdateModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InfoListFragment extends InfoListFragmentBase {
    /**
     * Set in onCreateView; any read before that throws UninitializedPropertyAccessException.
     */
    private FragmentDashboardBinding binding;
    /**
     * Created in onViewCreated; the changed and removed position observers notify it.
     */
    private DashboardAdapter adapter;
    /**
     * Public so ViewModelInjector can assign it from outside.
     */
    public DashboardViewModel viewModel;

    static {
        new Companion(null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private final void openInfoEditor(InfoUpdateModel model) {
        Intent intent = new Intent(getContext(), InfoActivity.class);
        // The info id extra carries the info's id; the editor's result is read back under the
        // same key.
        intent.putExtra("KEY_INFO_ID", model.getInfo().getId());
        intent.putExtra("KEY_POSITION", model.getPosition());
        // Request code 102 is what onActivityResult matches, and the position extra lets the
        // result refresh the same card.
        startActivityForResult(intent, 102);
    }

    private static final void onUpdateEvent(InfoListFragment infoListFragment, InfoUpdateModel infoUpdateModel) {
        Intrinsics.checkNotNullParameter(infoListFragment, "this$0");
        // Any other command is ignored.
        switch (infoUpdateModel.getCommand()) {
            case Update:
                Intrinsics.checkNotNullExpressionValue(infoUpdateModel, "model");
                infoListFragment.openInfoEditor(infoUpdateModel);
                break;
            case Delete:
                Intrinsics.checkNotNullExpressionValue(infoUpdateModel, "model");
                infoListFragment.showDeleteConfirm(infoUpdateModel);
                break;
            default:
                break;
        }
    }

    /**
     * Rebinding the row makes its holder read the replaced card back from the view model.
     */
    private static final void onItemChanged(InfoListFragment infoListFragment, Integer num) {
        Intrinsics.checkNotNullParameter(infoListFragment, "this$0");
        RecyclerView.Adapter recyclerAdapter = infoListFragment.adapter;
        if (recyclerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            recyclerAdapter = null;
        }
        Intrinsics.checkNotNullExpressionValue(num, "it");
        recyclerAdapter.notifyItemChanged(num.intValue());
    }

    /**
     * removeModel has already taken the card out of the list, so this only tells RecyclerView;
     * rows after it move up one, e.g. removing position 1 of three moves the old position 2 to 1.
     */
    private static final void onItemRemoved(InfoListFragment infoListFragment, Integer num) {
        Intrinsics.checkNotNullParameter(infoListFragment, "this$0");
        RecyclerView.Adapter recyclerAdapter = infoListFragment.adapter;
        if (recyclerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            recyclerAdapter = null;
        }
        Intrinsics.checkNotNullExpressionValue(num, "it");
        recyclerAdapter.notifyItemRemoved(num.intValue());
    }

    private final void showDeleteConfirm(final InfoUpdateModel model) {
        // The negative button has no listener, so it only closes the dialog.
        new AlertDialog.Builder(requireContext()).setTitle("주의!").setMessage("삭제하면 돌이킬 수 없습니다!!")
                .setPositiveButton("삭제", (dialogInterface, which) -> onDeleteConfirmed(this, model, dialogInterface, which))
                .setNegativeButton("놔둠", null).show();
    }

    /**
     * Runs only for the positive button; the card leaves the list once the repository finishes the
     * delete.
     */
    private static final void onDeleteConfirmed(InfoListFragment infoListFragment, InfoUpdateModel infoUpdateModel, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(infoListFragment, "this$0");
        Intrinsics.checkNotNullParameter(infoUpdateModel, "$model");
        infoListFragment.getViewModel().deleteInfo(infoUpdateModel);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment's container adds the returned view itself.
        FragmentDashboardBinding dashboardBinding = FragmentDashboardBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(dashboardBinding, "inflate(inflater, container, false)");
        this.binding = dashboardBinding;
        if (dashboardBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dashboardBinding = null;
        }
        return dashboardBinding.getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // These observers are tied to the view lifecycle and only receive values once it is
        // started, which is after this method has set the adapter below.
        getViewModel().getUpdateEvent().observe(getViewLifecycleOwner(), model -> onUpdateEvent(this, model));
        getViewModel().getChangedPosition().observe(getViewLifecycleOwner(), position -> onItemChanged(this, position));
        getViewModel().getRemovedPosition().observe(getViewLifecycleOwner(), position -> onItemRemoved(this, position));
        FragmentDashboardBinding fragmentDashboardBinding = this.binding;
        if (fragmentDashboardBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentDashboardBinding = null;
        }
        // Lets the layout's expressions observe LiveData on the view model.
        fragmentDashboardBinding.setLifecycleOwner(getViewLifecycleOwner());
        FragmentDashboardBinding fragmentDashboardBinding2 = this.binding;
        if (fragmentDashboardBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentDashboardBinding2 = null;
        }
        fragmentDashboardBinding2.setViewModel(getViewModel());
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // The adapter reads cards through this same view model instance.
        this.adapter = new DashboardAdapter(context, getViewModel());
        FragmentDashboardBinding fragmentDashboardBinding3 = this.binding;
        if (fragmentDashboardBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentDashboardBinding3 = null;
        }
        RecyclerView recyclerView = fragmentDashboardBinding3.recyclerView;
        DashboardAdapter dashboardAdapter = this.adapter;
        if (dashboardAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            dashboardAdapter = null;
        }
        recyclerView.setAdapter(dashboardAdapter);
    }

    @Override // com.dh.oxcalendar.ui.ViewModelFragment
    public DashboardViewModel getViewModel() {
        DashboardViewModel dashboardViewModel = this.viewModel;
        if (dashboardViewModel != null) {
            return dashboardViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        return null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Defaults used when the result carries no data: position -1 and info id 0.
        int position = -1;
        int infoId = 0;
        // Other results or request codes go to the default handling.
        if (resultCode == Activity.RESULT_OK && requestCode == 102) {
            if (data != null) {
                infoId = data.getIntExtra("KEY_INFO_ID", 0);
            }
            if (data != null) {
                position = data.getIntExtra("KEY_POSITION", -1);
            }
            App.Companion.getPreferences().setSelectedInfoId(infoId);
            // Replaces the card at the returned position and posts it on changedPosition, which
            // the observer above passes to the adapter.
            getViewModel().searchInfo(infoId, position);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
