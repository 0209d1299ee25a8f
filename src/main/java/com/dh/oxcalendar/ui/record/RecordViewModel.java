/*
 * Loads and saves the record of one RecordInfo on one day through RecordRepository and reports to
 * the screen through LiveData. searchInfo looks up the info; if it exists, it publishes it and
 * calls searchRecord. That publishes the stored record for the day or, when none exists, a new one
 * stamped with the current time of day. saveRecord and deleteRecord write through the repository
 * and set status to Done when the write finishes. Every subscription goes into the base class's
 * CompositeDisposable.
 */
package com.dh.oxcalendar.ui.record;

import androidx.lifecycle.MutableLiveData;

import com.dh.oxcalendar.App;
import com.dh.oxcalendar.ui.BaseViewModel;

import app.repository.RecordRepository;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.kotlin.DisposableKt;

import java.util.Calendar;

import calendar2.Record;
import calendar2.RecordInfo;

public final class RecordViewModel extends BaseViewModel {
    private final RecordRepository repository;
    private final MutableLiveData<RecordInfo> infoLiveData;
    private final MutableLiveData<Record> recordLiveData;
    private final MutableLiveData<String> messageLiveData;
    private final MutableLiveData<SaveStatus> statusLiveData;
    private final MutableLiveData<Long> dateLiveData;

    public RecordViewModel(RecordRepository repository) {
        super();
        this.repository = repository;
        infoLiveData = new MutableLiveData<>();
        recordLiveData = new MutableLiveData<>();
        messageLiveData = new MutableLiveData<>();
        // Starts at Processing, so an observer attached before any write sees a non-Done value.
        // Only the add, update and delete callbacks move it to Done, and nothing moves it back.
        statusLiveData = new MutableLiveData<>(SaveStatus.Processing);
        dateLiveData = new MutableLiveData<>();
    }

    private static void onInfoMissing(RecordViewModel viewModel) {
        viewModel.messageLiveData.setValue("존재하지 않는 목표입니다");
    }

    private static void onRecordFound(RecordViewModel viewModel, Record record) {
        viewModel.recordLiveData.setValue(record);
    }

    /**
     * Builds an unsaved record for the requested day carrying the current wall-clock time:
     * midnight of some day, opened at 14:05:07.123, gives that day at 14:05:07.123.
     */
    private static void onRecordMissing(RecordViewModel viewModel, int infoId, long date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        Calendar now = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, now.get(Calendar.HOUR_OF_DAY));
        calendar.set(Calendar.MINUTE, now.get(Calendar.MINUTE));
        calendar.set(Calendar.SECOND, now.get(Calendar.SECOND));
        calendar.set(Calendar.MILLISECOND, now.get(Calendar.MILLISECOND));
        // Default-arguments constructor: mask 25 leaves the id and the two optional fields at their defaults
        viewModel.recordLiveData.setValue(new Record(0, infoId, calendar.getTimeInMillis(), null, null, 25, null));
    }

    /**
     * Unlike add and delete, an update does not run checkDoneMissionsCompleted afterwards.
     */
    private void updateRecord(Record record) {
        App.Companion.getInstance().logEvent("record_updated");
        CompositeDisposable disposables = getDisposables();
        Disposable disposable = repository.updateRecord(record).subscribe(() -> onUpdateDone(this));
        DisposableKt.plusAssign(disposables, disposable);
    }

    private static void onUpdateDone(RecordViewModel viewModel) {
        viewModel.statusLiveData.setValue(SaveStatus.Done);
    }

    private void addRecord(Record record) {
        App.Companion.getInstance().logEvent("record_added");
        CompositeDisposable disposables = getDisposables();
        // andThen runs the mission check only after the insert completes, and Done is set only
        // after both finish.
        Disposable disposable = repository.addRecord(record)
                .andThen(repository.checkDoneMissionsCompleted(record.getInfoId()))
                .subscribe(() -> onAddDone(this));
        DisposableKt.plusAssign(disposables, disposable);
    }

    private static void onAddDone(RecordViewModel viewModel) {
        viewModel.statusLiveData.setValue(SaveStatus.Done);
    }

    private static void onDeleteDone(RecordViewModel viewModel) {
        viewModel.statusLiveData.setValue(SaveStatus.Done);
    }

    private static void onInfoFound(RecordViewModel viewModel, int infoId, long date, RecordInfo info) {
        viewModel.infoLiveData.setValue(info);
        viewModel.searchRecord(infoId, date);
    }

    public final void searchRecord(int infoId, long date) {
        CompositeDisposable disposables = getDisposables();
        // doOnSuccess handles a stored record and doOnComplete an empty result; with a Maybe
        // source only one of them fires.
        Disposable disposable = repository.searchRecord(infoId, date)
                .doOnSuccess(record -> onRecordFound(this, record))
                .doOnComplete(() -> onRecordMissing(this, infoId, date))
                .subscribe();
        DisposableKt.plusAssign(disposables, disposable);
    }

    public final MutableLiveData<String> getMessage() {
        return messageLiveData;
    }

    public final MutableLiveData<RecordInfo> getInfo() {
        return infoLiveData;
    }

    public final MutableLiveData<SaveStatus> getStatus() {
        return statusLiveData;
    }

    public final MutableLiveData<Record> getRecord() {
        return recordLiveData;
    }

    public final MutableLiveData<Long> getDate() {
        return dateLiveData;
    }

    public final void deleteRecord(Record record) {
        App.Companion.getInstance().logEvent("record_deleted");
        CompositeDisposable disposables = getDisposables();
        Disposable disposable = repository.deleteRecord(record)
                .andThen(repository.checkDoneMissionsCompleted(record.getInfoId()))
                .subscribe(() -> onDeleteDone(this));
        DisposableKt.plusAssign(disposables, disposable);
    }

    public final void saveRecord(Record record, boolean value) {
        // true is stored as 2 and false as 1. isNone on the record then chooses between addRecord
        // and updateRecord.
        record.setOx(value ? 2 : 1);

        if (record.isNone()) {
            addRecord(record);
        } else {
            updateRecord(record);
        }
    }

    /**
     * The activity observes this LiveData and opens a time picker at the posted time.
     */
    public final void setDate(long date) {
        dateLiveData.setValue(date);
    }

    public final void searchInfo(int infoId, long date) {
        CompositeDisposable disposables = getDisposables();
        // The info lookup comes first, and the record search starts only from onInfoFound. A
        // missing info posts the message and leaves the record empty.
        Disposable disposable = repository.searchInfo(infoId)
                .doOnSuccess(info -> onInfoFound(this, infoId, date, info))
                .doOnComplete(() -> onInfoMissing(this))
                .subscribe();
        DisposableKt.plusAssign(disposables, disposable);
    }

    public enum SaveStatus {
        Processing,
        Done
    }
}
