/*
 * Loads, reorders and deletes RecordInfo entries through RecordRepository and publishes the
 * outcome through two LiveData values: infos for the current list and message for text shown to
 * the user. searchInfos is the single reload path; reordering and deletion both end by calling it,
 * so observers of infos see the refreshed list after each change. Every subscription is added to
 * the CompositeDisposable from BaseViewModel.
 */
package app.calendar;

import androidx.lifecycle.MutableLiveData;

import app.dao.PreferenceStore;
import calendar2.RecordInfo;
import app.repository.RecordRepository;

import com.dh.oxcalendar.App;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.kotlin.DisposableKt;
import com.dh.oxcalendar.ui.BaseViewModel;

import java.util.Calendar;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class InfoViewModel extends BaseViewModel {
    private final RecordRepository repository;
    private final MutableLiveData<List<RecordInfo>> infos = new MutableLiveData<>();
    private final MutableLiveData<String> message = new MutableLiveData<>();

    public InfoViewModel(RecordRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public final MutableLiveData<List<RecordInfo>> getInfos() {
        return this.infos;
    }

    public final MutableLiveData<String> getMessage() {
        return this.message;
    }

    /**
     * Chooses between all infos and only those ongoing at today's local midnight, depending on the
     * isSeeAllInfos preference. The result replaces infos as a whole, and nothing is published
     * until the Single succeeds.
     */
    public final void searchInfos() {
        Single source;
        CompositeDisposable disposables = getDisposables();
        if (PreferenceStore.INSTANCE.isSeeAllInfos()) {
            source = this.repository.searchInfos();
        } else {
            // Truncates now to the start of the day, so every call during one day passes the same
            // timestamp.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            long date = calendar.getTimeInMillis();
            source = this.repository.getOngoingInfos(date);
        }
        Disposable disposable = source.doOnSuccess((Consumer<List>) list -> onInfosLoaded(this, list)).subscribe();
        Intrinsics.checkNotNullExpressionValue(disposable, "if (Preferences.isAllInf\u2026 it\n        }.subscribe()");
        DisposableKt.plusAssign(disposables, disposable);
    }

    /**
     * If one update fails, concatMapCompletable stops there: later infos keep their old sequence
     * and searchInfos is not called.
     */
    public final void updateInfosSeq(List<RecordInfo> infos) {
        Intrinsics.checkNotNullParameter(infos, "infos");
        CompositeDisposable disposables = getDisposables();
        // Stores the infos' new order one after another and reloads the list once, after all
        // updates complete.
        Disposable disposable = Observable.fromIterable(infos).concatMapCompletable(info -> toSeqCompletable(this, info)).subscribe(() -> reloadInfos(this));
        Intrinsics.checkNotNullExpressionValue(disposable, "fromIterable(infos)\n    \u2026archInfos()\n            }");
        DisposableKt.plusAssign(disposables, disposable);
    }

    private static final void onInfosLoaded(InfoViewModel this$0, List it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.infos.setValue(it);
    }

    private static final CompletableSource toSeqCompletable(InfoViewModel this$0, RecordInfo it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        RecordRepository recordRepository = this$0.repository;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        return recordRepository.updateInfoSeq(it);
    }

    private static final void reloadInfos(InfoViewModel this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.searchInfos();
    }

    /**
     * On success it sets the app's current info id to -1, reloads the list and posts a message
     * naming the deleted title; on failure it posts a fixed failure message and leaves infos
     * unchanged.
     */
    public final void deleteInfo(RecordInfo info) {
        Intrinsics.checkNotNullParameter(info, "info");
        Disposable disposable = this.repository.deleteInfo(info).doOnComplete(() -> onInfoDeleted(this, info)).doOnError(e -> onDeleteFailed(this, e)).subscribe();
        getDisposables().add(disposable);
    }

    private static final void onInfoDeleted(InfoViewModel this$0, RecordInfo info) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(info, "$info");
        App.Companion.getInstance().setCurrentInfoId(-1);
        this$0.searchInfos();
        this$0.message.setValue(info.getTitle() + "를 삭제했습니다.");
    }

    private static final void onDeleteFailed(InfoViewModel this$0, Throwable it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.message.setValue("삭제에 실패 했습니다.");
    }
}
