package app.dao;

import entity.InfoIdRecord;
import entity.Record;
import entity.RecordInfo;

import java.util.List;

import rx.Completion;
import rx.Stream;
import rx.ValueSource;

/**
 * Information DAO.
 */
public abstract class InfoDao {
    /**
     * Emits the row id assigned to the inserted info.
     */
    public abstract ValueSource<Long> insertInfo(RecordInfo info);

    public abstract Completion updateInfo(RecordInfo info);

    public abstract Completion deleteInfo(RecordInfo info);

    public abstract Completion deleteInfoById(int id);

    /**
     * A stream, so it can deliver the info again when the row changes.
     */
    public abstract Stream<RecordInfo> findInfo(int id);

    public abstract ValueSource<List<RecordInfo>> findAllInfos();

    /**
     * Selects infos by comparing their dates with date, using the same millisecond values as the
     * stored columns.
     */
    public abstract Stream<List<RecordInfo>> findInfosSince(long date);

    public abstract Completion insertRecord(Record record);

    public abstract Completion updateRecord(Record record);

    public abstract Completion deleteRecord(Record record);

    /**
     * startDate and endDate use the same millisecond date values as stored records.
     */
    public abstract Completion deleteRecordsBetween(int infoId, long startDate, long endDate);

    public abstract Completion deleteRecordsOfInfo(int infoId);

    /**
     * Removes records of every info, not only one.
     */
    public abstract Completion deleteRecordsBefore(long date);

    public abstract ValueSource<List<RecordInfo>> watchInfosOfMonth(long date);

    /**
     * Looks up the record of info id on the given date.
     */
    public abstract Stream<Record> findRecord(int id, long date);

    public abstract ValueSource<List<Record>> findRecordsOfInfo(int infoId);

    public abstract ValueSource<List<Record>> findRecordsBetween(int infoId, long startDate, long endDate);

    public abstract Completion insertWidget(InfoIdRecord widget);

    public abstract Completion deleteWidget(int id);

    /**
     * provider is compared with the text stored in the widgets table.
     */
    public abstract ValueSource<List<InfoIdRecord>> watchWidgetsByProvider(String provider);
}
