/*
 * Builds the dashboard's card list from the repository and keeps it in step with edits and
 * deletions. loadInfos runs at construction: for each info it fetches that info's records, builds
 * a ChartData card, orders the cards by status and posts the list on models. requestUpdate and
 * requestDelete do not change data; they post an InfoUpdateModel on updateEvent for the screen to
 * act on. After an edit, searchInfo replaces one card in place and posts its position on
 * changedPosition, and deleteInfo removes a card in place and posts removedPosition. Every
 * subscription is added to the base class's disposables.
 */
package app.ui.list;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

import calendar2.ChartData;
import calendar2.InfoUpdateModel;
import calendar2.RecordInfo;

import com.dh.oxcalendar.App;
import com.dh.oxcalendar.ui.BaseViewModel;

import app.repository.RecordRepository;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.kotlin.DisposableKt;
import kotlin.Pair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DashboardViewModel extends BaseViewModel {
    private final RecordRepository repository;
    /**
     * replaceModel and removeModel change this posted list in place and post only a position, so
     * observers of models itself hear nothing of those changes.
     */
    private final MutableLiveData<List<ChartData>> models;
    /**
     * Carries the info, position and command for a requested edit or delete; the screen decides
     * what to show.
     */
    private final MutableLiveData<InfoUpdateModel> updateEvent;
    /**
     * Position of a card that was just replaced in the list.
     */
    private final MutableLiveData<Integer> changedPosition;
    /**
     * Position of a card that was just removed from the list.
     */
    private final MutableLiveData<Integer> removedPosition;

    public DashboardViewModel(RecordRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.models = new MutableLiveData<>();
        this.updateEvent = new MutableLiveData<>();
        this.changedPosition = new MutableLiveData<>();
        this.removedPosition = new MutableLiveData<>();
        // The first load starts as soon as the view model exists.
        loadInfos();
    }

    private static final void handleInfos(DashboardViewModel dashboardViewModel, List list) {
        Intrinsics.checkNotNullParameter(dashboardViewModel, "this$0");
        ArrayList dashboardModelList = new ArrayList();
        // concatMapMaybe searches one info at a time in list order, so cards are added in the
        // infos' order before sorting. If any search fails the error callback runs instead of
        // completion, and no list is posted for that pass.
        DisposableKt.plusAssign(dashboardViewModel.getDisposables(), Observable.fromIterable(list)
                .concatMapMaybe(info -> searchRecordsFor(dashboardViewModel, (RecordInfo) info))
                .subscribe(pair -> addDashboardModel(dashboardModelList, (Pair) pair),
                        error -> ignoreError((Throwable) error),
                        () -> publishSortedModels(dashboardModelList, dashboardViewModel)));
    }

    private static final Maybe searchRecordsFor(DashboardViewModel dashboardViewModel, RecordInfo recordInfo) {
        Intrinsics.checkNotNullParameter(dashboardViewModel, "this$0");
        // Passes only the info's id, so the records are not limited by the info's dates; toMaybe
        // lets concatMapMaybe take the single result.
        return dashboardViewModel.repository.searchRecords(recordInfo.getId())
                .map(list -> pairWithRecords(recordInfo, list)).toMaybe();
    }

    private static final Pair pairWithRecords(RecordInfo recordInfo, List list) {
        return new Pair<>(recordInfo, list);
    }

    private static final void addDashboardModel(ArrayList dashboardModelList, Pair pair) {
        Intrinsics.checkNotNullParameter(dashboardModelList, "$dashboardModelList");
        ChartData.Factory companion = ChartData.Companion;
        Object first = pair.getFirst();
        Intrinsics.checkNotNullExpressionValue(first, "it.first");
        RecordInfo recordInfo = (RecordInfo) first;
        Object second = pair.getSecond();
        Intrinsics.checkNotNullExpressionValue(second, "it.second");
        // ChartData.Companion.create turns one info and its records into a card; a null in either
        // half of the pair fails the check above with a NullPointerException first.
        dashboardModelList.add(companion.create(recordInfo, (List) second));
    }

    /**
     * Errors from a load end here with nothing logged or posted.
     */
    private static final void ignoreError(Throwable error) {
    }

    // Orders the loaded models: ongoing first, then finished, then waiting.
    private static final void publishSortedModels(ArrayList dashboardModelList, DashboardViewModel dashboardViewModel) {
        Intrinsics.checkNotNullParameter(dashboardModelList, "$dashboardModelList");
        Intrinsics.checkNotNullParameter(dashboardViewModel, "this$0");
        // Three passes over the same list, one per status, so cards keep their load order within a
        // status. For example WAITING A, ONGOING B, FINISHED C, ONGOING D becomes B, D, C, A; a
        // card whose status is none of the three is left out.
        ArrayList sorted = new ArrayList();
        ArrayList ongoing = new ArrayList();
        Iterator it = dashboardModelList.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((ChartData) next).getInfo().getStatus() == RecordInfo.RangeStatus.ONGOING) {
                ongoing.add(next);
            }
        }
        ArrayList finished = new ArrayList();
        Iterator it2 = dashboardModelList.iterator();
        while (it2.hasNext()) {
            Object next2 = it2.next();
            if (((ChartData) next2).getInfo().getStatus() == RecordInfo.RangeStatus.FINISHED) {
                finished.add(next2);
            }
        }
        ArrayList waiting = new ArrayList();
        Iterator it3 = dashboardModelList.iterator();
        while (it3.hasNext()) {
            Object next3 = it3.next();
            if (((ChartData) next3).getInfo().getStatus() == RecordInfo.RangeStatus.WAITING) {
                waiting.add(next3);
            }
        }
        sorted.addAll(ongoing);
        sorted.addAll(finished);
        sorted.addAll(waiting);
        // postValue can be called from whatever thread completion runs on; observers get the list
        // on the main thread.
        dashboardViewModel.models.postValue(sorted);
    }

    private static final Maybe searchRecordsInRange(DashboardViewModel dashboardViewModel, RecordInfo recordInfo) {
        Intrinsics.checkNotNullParameter(dashboardViewModel, "this$0");
        // Unlike searchRecordsFor, the info's start and finish dates are passed along with its id.
        return dashboardViewModel.repository.searchRecords(recordInfo.getId(), recordInfo.getStartDate(), recordInfo.getFinishDate())
                .map(list -> pairWithRangeRecords(recordInfo, list)).toMaybe();
    }

    private static final Pair pairWithRangeRecords(RecordInfo recordInfo, List list) {
        return new Pair<>(recordInfo, list);
    }

    private static final void replaceModel(DashboardViewModel dashboardViewModel, int position, Pair pair) {
        Intrinsics.checkNotNullParameter(dashboardViewModel, "this$0");
        // The edited info becomes the selected one before the list changes.
        App.Companion.getPreferences().setSelectedInfoId(((RecordInfo) pair.getFirst()).getId());
        List<ChartData> models = dashboardViewModel.models.getValue();
        if (models != null) {
            ChartData.Factory companion = ChartData.Companion;
            Object first = pair.getFirst();
            Intrinsics.checkNotNullExpressionValue(first, "it.first");
            Object second = pair.getSecond();
            Intrinsics.checkNotNullExpressionValue(second, "it.second");
            // position must lie inside the list; set throws IndexOutOfBoundsException for -1 or an
            // index past the end.
            models.set(position, companion.create((RecordInfo) first, (List) second));
        }
        // Posted even when no list was loaded; the screen answers with notifyItemChanged, which
        // rebinds the row from this list.
        dashboardViewModel.changedPosition.postValue(position);
    }

    private static final void removeModel(DashboardViewModel dashboardViewModel, InfoUpdateModel infoUpdateModel) {
        Intrinsics.checkNotNullParameter(dashboardViewModel, "this$0");
        Intrinsics.checkNotNullParameter(infoUpdateModel, "$infoUpdateModel");
        App.Companion.getPreferences().setSelectedInfoId(-1);
        List<ChartData> models = dashboardViewModel.models.getValue();
        if (models != null) {
            models.remove(infoUpdateModel.getPosition());
        }
        // This is the position captured when the delete was requested, not looked up again now.
        dashboardViewModel.removedPosition.postValue(infoUpdateModel.getPosition());
    }

    /**
     * Fetches the info with this id, then its records within its own dates, and puts the rebuilt
     * card at position.
     */
    public final void searchInfo(int id, final int position) {
        CompositeDisposable disposables = getDisposables();
        Disposable disposable = this.repository.searchInfo(id).toObservable()
                .concatMapMaybe(info -> searchRecordsInRange(this, info))
                .subscribe(pair -> replaceModel(this, position, (Pair) pair));
        Intrinsics.checkNotNullExpressionValue(disposable, "repository.searchInfo(in\u2026osition\n                }");
        DisposableKt.plusAssign(disposables, disposable);
    }

    public final void deleteInfo(final InfoUpdateModel infoUpdateModel) {
        Intrinsics.checkNotNullParameter(infoUpdateModel, "infoUpdateModel");
        CompositeDisposable disposables = getDisposables();
        // The card is removed only after the repository reports the delete done.
        Disposable disposable = this.repository.deleteInfo(infoUpdateModel.getInfo())
                .subscribe(() -> removeModel(this, infoUpdateModel));
        Intrinsics.checkNotNullExpressionValue(disposable, "repository.deleteInfo(in\u2026osition\n                }");
        DisposableKt.plusAssign(disposables, disposable);
    }

    public final MutableLiveData<List<ChartData>> getModels() {
        return this.models;
    }

    /**
     * Returns null before the first list is posted; an index outside the list throws
     * IndexOutOfBoundsException.
     */
    public final ChartData getModel(int index) {
        List<ChartData> models = this.models.getValue();
        if (models == null) {
            return null;
        }
        return models.get(index);
    }

    public final MutableLiveData<Integer> getRemovedPosition() {
        return this.removedPosition;
    }

    public final MutableLiveData<InfoUpdateModel> getUpdateEvent() {
        return this.updateEvent;
    }

    public final MutableLiveData<Integer> getChangedPosition() {
        return this.changedPosition;
    }

    /**
     * Finds the card's current position and posts a Delete request for it; nothing is posted when
     * no list is loaded or the card is no longer in it.
     */
    public final void requestDelete(ChartData model) {
        Intrinsics.checkNotNullParameter(model, "model");
        List<ChartData> models = this.models.getValue();
        RecordInfo recordInfo = null;
        Integer foundPosition;
        if (models == null) {
            foundPosition = null;
        } else {
            // indexOf compares by equals, so the first equal card gives the position; -1 when the
            // card is no longer in the list.
            foundPosition = models.indexOf(model);
        }
        if (foundPosition == null || foundPosition == -1) {
            return;
        }
        int position = foundPosition;
        List<ChartData> currentModels = this.models.getValue();
        if (currentModels != null) {
            ChartData chartData = currentModels.get(position);
            if (chartData != null) {
                recordInfo = chartData.getInfo();
            }
        }
        if (recordInfo == null) {
            return;
        }
        // The screen answers a Delete request with a confirmation dialog before anything is
        // removed.
        this.updateEvent.postValue(new InfoUpdateModel(recordInfo, position, InfoUpdateModel.UpdateCommand.Delete));
    }

    /**
     * Same lookup as requestDelete, but posts an Update request, which the screen answers by
     * opening the editor.
     */
    public final void requestUpdate(ChartData model) {
        Intrinsics.checkNotNullParameter(model, "model");
        List<ChartData> models = this.models.getValue();
        RecordInfo recordInfo = null;
        Integer foundPosition;
        if (models == null) {
            foundPosition = null;
        } else {
            // First equal card wins; -1 when it is gone.
            foundPosition = models.indexOf(model);
        }
        if (foundPosition == null || foundPosition == -1) {
            return;
        }
        int position = foundPosition;
        List<ChartData> currentModels = this.models.getValue();
        if (currentModels != null) {
            ChartData chartData = currentModels.get(position);
            if (chartData != null) {
                recordInfo = chartData.getInfo();
            }
        }
        if (recordInfo == null) {
            return;
        }
        this.updateEvent.postValue(new InfoUpdateModel(recordInfo, position, InfoUpdateModel.UpdateCommand.Update));
    }

    /**
     * Each call starts its own subscription and adds it to disposables; every list it emits goes
     * through a full build and sort pass.
     */
    public final void loadInfos() {
        CompositeDisposable disposables = getDisposables();
        Disposable disposable = this.repository.searchInfos()
                .subscribe(list -> handleInfos(this, list));
        Intrinsics.checkNotNullExpressionValue(disposable, "repository.searchInfos()\u2026     })\n                }");
        DisposableKt.plusAssign(disposables, disposable);
    }
}
