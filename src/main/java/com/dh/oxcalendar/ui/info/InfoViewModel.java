package com.dh.oxcalendar.ui.info;

import androidx.lifecycle.MutableLiveData;

import app.repository.RecordRepository;

import calendar2.RecordInfo;

import com.dh.oxcalendar.ui.BaseViewModel;

import io.reactivex.rxjava3.kotlin.DisposableKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * The goal being created or edited, the date the user asks to pick, and the id of the goal once
 * it is saved.
 */
public final class InfoViewModel extends BaseViewModel {
    private final RecordRepository repository;
    /**
     * Empty until loadInfo delivers the goal or InfoActivity sets the default one.
     */
    private final MutableLiveData<RecordInfo> selectedInfo = new MutableLiveData<>();
    private final MutableLiveData<Long> startTime = new MutableLiveData<>();
    private final MutableLiveData<Long> endTime = new MutableLiveData<>();
    /**
     * InfoActivity closes with this id once it is set.
     */
    private final MutableLiveData<Integer> savedInfoId = new MutableLiveData<>();

    public InfoViewModel(RecordRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public final MutableLiveData<RecordInfo> getSelectedInfo() {
        return this.selectedInfo;
    }

    public final MutableLiveData<Long> getStartTime() {
        return this.startTime;
    }

    public final MutableLiveData<Long> getEndTime() {
        return this.endTime;
    }

    public final MutableLiveData<Integer> getSavedInfoId() {
        return this.savedInfoId;
    }

    public final void loadInfo(int infoId) {
        // Kept in the disposables, so the load is dropped if the view model is cleared first.
        DisposableKt.plusAssign(getDisposables(), this.repository.searchInfo(infoId).subscribe(this.selectedInfo::setValue));
    }

    /** Asks for the start date to be picked, starting from time. */
    public final void setStartTime(long time) {
        this.startTime.setValue(time);
    }

    /** Asks for the finish date to be picked, starting from time. */
    public final void setEndTime(long time) {
        this.endTime.setValue(time);
    }

    /** Inserts a new goal (id 0) or updates an existing one. */
    public final void setInfoToSave(RecordInfo info) {
        if (info.isNone()) {
            DisposableKt.plusAssign(getDisposables(), this.repository.addInfo(info)
                    .subscribe(id -> this.savedInfoId.setValue(id.intValue())));
        } else {
            DisposableKt.plusAssign(getDisposables(), this.repository.updateInfo(info)
                    .subscribe(() -> this.savedInfoId.setValue(info.getId())));
        }
    }
}
