package app.calendar;

import androidx.lifecycle.w_2;

import app.dao.Preferences;
import app.model.RecordInfo;
import app.repository.RecordRepository;

import cc.h_2;

import com.dh.oxcalendar.App;
import com.dh.oxcalendar.ui.BaseViewModel;

import java.util.Calendar;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the list of RecordInfo entries and the user messages for the info screen.
 */
public final class InfoViewModel extends BaseViewModel {
    private final RecordRepository repository;
    private final w_2<List<RecordInfo>> infos = new w_2<>();
    private final w_2<String> message = new w_2<>();

    public InfoViewModel(RecordRepository repository) {
        Intrinsics.e(repository, "repository");
        this.repository = repository;
    }

    public final w_2<List<RecordInfo>> getInfos() {
        return this.infos;
    }

    public final w_2<String> getMessage() {
        return this.message;
    }

    /**
     * Loads either every info or only the infos from today's midnight onward, depending on the
     * preference.
     */
    public final void searchInfos() {
        cc.l_2 source;
        dc.a_2 disposables = getDisposables();
        if (Preferences.INSTANCE.isAllInfos()) {
            source = this.repository.getAllInfos();
        } else {
            Calendar calendar = Calendar.getInstance();
            // Zeroing the hour, minute, second and millisecond makes the date today at 00:00 local
            // time.
            calendar.set(11, 0);
            calendar.set(12, 0);
            calendar.set(13, 0);
            calendar.set(14, 0);
            long date = calendar.getTimeInMillis();
            source = this.repository.getInfosSince(date);
        }
        dc.c_2 disposable = source.c((fc.c_2<List>) list -> onInfosLoaded(this, list)).k();
        Intrinsics.d(disposable, "if (Preferences.isAllInf\u2026 it\n        }.subscribe()");
        // Registered with the shared disposables so it is disposed with the view model.
        qc.a_2.a(disposables, disposable);
    }

    public final void deleteInfos(List<RecordInfo> infos) {
        Intrinsics.e(infos, "infos");
        dc.a_2 disposables = getDisposables();
        // Removes the infos one after another and reloads the list once, after all removals
        // complete.
        dc.c_2 disposable = h_2.j(infos).h(info -> toDeleteCompletable(this, info)).k(() -> reloadInfos(this));
        Intrinsics.d(disposable, "fromIterable(infos)\n    \u2026archInfos()\n            }");
        qc.a_2.a(disposables, disposable);
    }

    private static final void onInfosLoaded(InfoViewModel this$0, List it) {
        Intrinsics.e(this$0, "this$0");
        this$0.infos.n(it);
    }

    private static final cc.c_2 toDeleteCompletable(InfoViewModel this$0, RecordInfo it) {
        Intrinsics.e(this$0, "this$0");
        RecordRepository recordRepository = this$0.repository;
        Intrinsics.d(it, "it");
        return recordRepository.removeInfo(it);
    }

    private static final void reloadInfos(InfoViewModel this$0) {
        Intrinsics.e(this$0, "this$0");
        this$0.searchInfos();
    }

    public final void deleteInfo(RecordInfo info) {
        Intrinsics.e(info, "info");
        // Success and failure each post a user message; the failure does not reload the list.
        dc.c_2 disposable = this.repository.deleteInfo(info).e(() -> onInfoDeleted(this, info)).f(e -> onDeleteFailed(this, e)).j();
        getDisposables().a(disposable);
    }

    private static final void onInfoDeleted(InfoViewModel this$0, RecordInfo info) {
        Intrinsics.e(this$0, "this$0");
        Intrinsics.e(info, "$info");
        // -1 clears the current info selection after a deletion.
        App.Companion.getInstance().setCurrentInfoId(-1);
        this$0.searchInfos();
        this$0.message.n(info.getName() + "를 삭제했습니다.");
    }

    private static final void onDeleteFailed(InfoViewModel this$0, Throwable it) {
        Intrinsics.e(this$0, "this$0");
        this$0.message.n("삭제에 실패 했습니다.");
    }
}
