package today;

import androidx.lifecycle.MutableLiveData;

import app.repository.RecordRepository;

import calendar2.Record;
import calendar2.RecordInfo;

import com.dh.oxcalendar.App;
import com.dh.oxcalendar.ui.BaseViewModel;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.kotlin.DisposableKt;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import util.CalendarsKt;

/**
 * Today's goals, each with its record for today (a new, unsaved one when the day is not recorded
 * yet). Rows address them by position.
 */
public final class TodayViewModel extends BaseViewModel {
    private final RecordRepository repository;
    private final MutableLiveData<List<Pair<RecordInfo, Record>>> records = new MutableLiveData<>();
    private final MutableLiveData<Integer> timePickerRequest = new MutableLiveData<>();

    public TodayViewModel(RecordRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public final MutableLiveData<List<Pair<RecordInfo, Record>>> getRecords() {
        return this.records;
    }

    /** The position whose record's time the user wants to pick. */
    public final MutableLiveData<Integer> getTimePickerRequest() {
        return this.timePickerRequest;
    }

    /** Loads the goals whose period contains today, in seq order, with today's records. */
    public final void loadRecords() {
        // Midnight today; the goal lookup and the record search both use the day's start.
        long today = CalendarsKt.currentCalendar().getTimeInMillis();
        // concatMapSingle runs one search at a time and keeps findInfosOn's order. toList emits
        // once, so the list is replaced whole, and with no goals it becomes empty.
        DisposableKt.plusAssign(getDisposables(), this.repository.findInfosOn(today)
                .flattenAsObservable(infos -> infos)
                .concatMapSingle(info -> this.repository.searchRecord(info.getId(), today)
                        .defaultIfEmpty(unsavedRecord(info.getId()))
                        .map(record -> new Pair<>(info, record)))
                .toList()
                .subscribe(list -> this.records.setValue(list)));
    }

    /** A row's record not saved yet outlives a reload, with the memo and time entered in it. */
    private Record unsavedRecord(int infoId) {
        if (this.records.getValue() != null) {
            for (Pair<RecordInfo, Record> row : this.records.getValue()) {
                // Matches by goal id, and only a record for which isNone() holds is reused.
                if (row.getFirst().getId() == infoId && row.getSecond().isNone()) {
                    return row.getSecond();
                }
            }
        }
        return new Record(0, infoId, System.currentTimeMillis(), null, null, 25, null);
    }

    private Record recordAt(Integer position) {
        // Indexes the list as last set; a null list or an out-of-range position throws.
        return this.records.getValue().get(position).getSecond();
    }

    /** Stores O (2) or X (1) for today, adding the record when it is new. */
    public final void saveRecordValue(Integer position, int value) {
        Record record = recordAt(position);
        // Set before choosing add or update, so whichever runs stores the value.
        record.setOx(value);
        // Only adding a record also re-checks the goal's done missions; an update does not.
        Completable save = record.isNone()
                ? this.repository.addRecord(record).andThen(this.repository.checkDoneMissionsCompleted(record.getInfoId()))
                : this.repository.updateRecord(record);
        // On completion the app is told the goal changed, and the reload swaps the row's record
        // for the stored one.
        DisposableKt.plusAssign(getDisposables(), save.subscribe(() -> onRecordChanged(record)));
    }

    public final void deleteRecord(Integer position) {
        Record record = recordAt(position);
        DisposableKt.plusAssign(getDisposables(), this.repository.deleteRecord(record)
                .andThen(this.repository.checkDoneMissionsCompleted(record.getInfoId()))
                .subscribe(() -> onRecordChanged(record)));
    }

    public final void requestTimePicker(Integer position) {
        // Setting the same position again still notifies observers, so the same row can reopen the
        // picker.
        this.timePickerRequest.setValue(position);
    }

    private void onRecordChanged(Record record) {
        App.Companion.getInstance().notifyRecordChanged(record.getInfoId());
        loadRecords();
    }
}
