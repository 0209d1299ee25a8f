/*
 * Declares the asynchronous data operations for infos, their per-day records and home-screen
 * widgets, each wrapped in an RxJava type. Single returns exactly one value or an error, Maybe may
 * complete empty, and Completable reports only success or failure. Every method is abstract, so
 * the queries and the threading belong to whatever subclass implements them.
 */
package app.dao;

import calendar2.Widget;
import calendar2.Record;
import calendar2.RecordInfo;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

/**
 * Information DAO.
 */
public abstract class InfoDao {
    public abstract Single<Long> insertInfo(RecordInfo info);

    public abstract Completable updateInfo(RecordInfo info);

    public abstract Completable deleteInfo(RecordInfo info);

    public abstract Completable updateRecordBucketSize(int infoId);

    /**
     * Emits the info once, or completes empty when no info has that id.
     */
    public abstract Maybe<RecordInfo> findInfo(int id);

    public abstract Single<List<RecordInfo>> findAllInfos();

    /**
     * Unlike findAllInfos, the list comes inside a Maybe, so callers must handle an empty
     * completion as well as an empty list.
     */
    public abstract Maybe<List<RecordInfo>> findInfosOn(long date);

    public abstract Completable insertRecord(Record record);

    public abstract Completable updateRecord(Record record);

    public abstract Completable deleteRecord(Record record);

    /**
     * Deletes the info's records outside [startDate, endDate's day]; the dates use the same
     * millisecond values as stored records.
     */
    public abstract Completable deleteRecordsBetween(int infoId, long startDate, long endDate);

    public abstract Completable updateRecordCount(int infoId);

    /**
     * Both arguments are ints, so passing the id first still compiles.
     */
    public abstract Completable updateInfoSeq(int seq, int id);

    public abstract Single<List<RecordInfo>> findOngoingInfos(long date);

    public abstract Maybe<Record> findRecord(int infoId, long date);

    public abstract Single<List<Record>> findRecordsOfInfo(int infoId);

    public abstract Single<List<Record>> findRecordsBetween(int infoId, long startDate, long endDate);

    public abstract Completable insertWidget(Widget widget);

    public abstract Completable deleteWidget(int widgetId);

    public abstract Single<List<Widget>> watchWidgetsByProvider(String provider);
}
