package app.repository;

import app.dao.InfoDao;

import calendar2.Record;
import calendar2.RecordInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * The view models' access to the infos and records: the DAO's work runs on the io scheduler and
 * its results arrive on the main thread.
 */
public final class RecordRepository {
    private final InfoDao dao;

    public RecordRepository(InfoDao dao) {
        Intrinsics.checkNotNullParameter(dao, "dao");
        this.dao = dao;
    }

    private static <T> Single<T> onMain(Single<T> single) {
        return single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static <T> Maybe<T> onMain(Maybe<T> maybe) {
        return maybe.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static Completable onMain(Completable completable) {
        return completable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Every info, in seq order. */
    public final Single<List<RecordInfo>> searchInfos() {
        return onMain(this.dao.findAllInfos());
    }

    /** The infos still ongoing on date (today's midnight). */
    public final Single<List<RecordInfo>> getOngoingInfos(long date) {
        return onMain(this.dao.findOngoingInfos(date));
    }

    /** The infos whose period contains date (a day's midnight). */
    public final Maybe<List<RecordInfo>> findInfosOn(long date) {
        return onMain(this.dao.findInfosOn(date));
    }

    /** Inserts a new info at the end of the tab order; emits its id. */
    public final Single<Long> addInfo(RecordInfo info) {
        Intrinsics.checkNotNullParameter(info, "info");
        return onMain(this.dao.insertInfo(info).flatMap(id -> this.dao.updateRecordBucketSize(id.intValue())
                .andThen(this.dao.updateInfoSeq(id.intValue(), id.intValue()))
                .toSingleDefault(id)));
    }

    /** Saves an edited info: records outside its new period go, its counts are recomputed. */
    public final Completable updateInfo(RecordInfo info) {
        Intrinsics.checkNotNullParameter(info, "info");
        return onMain(this.dao.updateInfo(info)
                .andThen(this.dao.deleteRecordsBetween(info.getId(), info.getStartDate(), info.getFinishDate()))
                .andThen(this.dao.updateRecordBucketSize(info.getId()))
                .andThen(this.dao.updateRecordCount(info.getId())));
    }

    public final Maybe<RecordInfo> searchInfo(int id) {
        return onMain(this.dao.findInfo(id));
    }

    /** Deletes the info; its records go with it (ON DELETE CASCADE). */
    public final Completable deleteInfo(RecordInfo info) {
        Intrinsics.checkNotNullParameter(info, "info");
        return onMain(this.dao.deleteInfo(info));
    }

    /** Stores the info's place in the tab order. */
    public final Completable updateInfoSeq(RecordInfo info) {
        Intrinsics.checkNotNullParameter(info, "info");
        return onMain(this.dao.updateInfoSeq(info.getSeq(), info.getId()));
    }

    public final Single<List<Record>> searchRecords(int infoId) {
        return onMain(this.dao.findRecordsOfInfo(infoId));
    }

    /** The info's records from start through end's day, by date. */
    public final Single<List<Record>> searchRecords(int infoId, long start, long end) {
        return onMain(this.dao.findRecordsBetween(infoId, start, end));
    }

    public final Maybe<Record> searchRecord(int infoId, long date) {
        return onMain(this.dao.findRecord(infoId, date));
    }

    public final Completable addRecord(Record record) {
        Intrinsics.checkNotNullParameter(record, "record");
        return onMain(this.dao.insertRecord(record));
    }

    public final Completable updateRecord(Record record) {
        Intrinsics.checkNotNullParameter(record, "record");
        return onMain(this.dao.updateRecord(record));
    }

    public final Completable deleteRecord(Record record) {
        Intrinsics.checkNotNullParameter(record, "record");
        return onMain(this.dao.deleteRecord(record));
    }

    /** Recounts the info's recorded days, which decide whether it is still ongoing. */
    public final Completable checkDoneMissionsCompleted(int infoId) {
        return onMain(this.dao.updateRecordCount(infoId));
    }
}
