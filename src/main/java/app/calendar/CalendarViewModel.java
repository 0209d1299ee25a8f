package app.calendar;

import android.text.format.DateUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.dao.PreferenceStore;
import calendar2.CalendarRecord;
import calendar2.Record;
import calendar2.RecordInfo;
import app.repository.RecordRepository;

import com.dh.oxcalendar.ui.BaseViewModel;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.kotlin.DisposableKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * 캘린더 탭에서 사용하는 ViewModel.
 * 월별 기록을 로딩하고 CalendarRecord 리스트를 제공한다.
 */
public final class CalendarViewModel extends BaseViewModel {
    private final RecordRepository repository;

    private long rangeStart = -1;
    private long rangeEnd = -1;
    private long monthStart = -1;
    private long monthEnd = -1;
    private RecordInfo info;

    private final MutableLiveData<List<CalendarRecord>> models = new MutableLiveData<>();
    private final MutableLiveData<Long> selectedDate = new MutableLiveData<>();
    private final MutableLiveData<Pair<Integer, Record>> recordUpdate = new MutableLiveData<>();
    private final MutableLiveData<Record> searchResult = new MutableLiveData<>();

    /**
     * 캘린더 탭에서 사용하는 ViewModel.
     * 월별 기록을 로딩하고 CalendarRecord 리스트를 제공한다.
     */
    public CalendarViewModel(RecordRepository repository) {
        this.repository = repository;
    }

    /** 기록 날짜가 현재 보이는 범위에 포함되는지 확인한다. */
    private boolean isInRange(Record record, long start, long end) {
        // The end bound is widened by one day because rangeEnd is midnight of the last day; a
        // record at 15:00 that day is still in range.
        return record.getDate() >= start && record.getDate() < end + 24 * 60 * 60 * 1000;
    }

    /** 검색 결과를 LiveData로 전달한다. */
    private static final void postSearchResult(CalendarViewModel viewModel, Record result) {
        viewModel.searchResult.setValue(result);
    }

    private static final void onSearchError(Throwable throwable) {
        // Do nothing
    }

    /** 해당 날짜의 기록이 없음을 알리기 위해 빈 Record를 전달한다. */
    private static final void postEmptyResult(CalendarViewModel viewModel, int infoId, long date) {
        viewModel.searchResult.setValue(new Record(0, infoId, date, null, null, 25, null));
    }

    /**
     * 월별 기록 데이터를 가공하여 달력용 모델 리스트로 변환한다.
     * 기록이 없는 날짜는 빈 모델로 채워서 달력 형태를 보장한다.
     */
    private static final void buildMonthModels(CalendarViewModel viewModel, RecordInfo info,
                                               List<Record> records) {
        int j = 0;
        ArrayList<CalendarRecord> monthModels = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // The grid starts at rangeStart, the first day of the week containing the 1st, so leading
        // days of the previous month are included.
        calendar.setTimeInMillis(viewModel.rangeStart);
        long current = calendar.getTimeInMillis();
        int dayOfWeek = 1;

        // rangeEnd is midnight of the grid's last day, so the loop includes that day and yields
        // whole weeks; a 31-day month starting on the week's start day and ending mid-week gives
        // 35 cells.
        while (current <= viewModel.rangeEnd) {
            int visibility = View.INVISIBLE;
            // Days inside the month range are visible and padding days outside it invisible; with
            // fill-calendar on, every grid day is visible.
            if (current <= viewModel.monthEnd && viewModel.monthStart <= current) {
                visibility = View.VISIBLE;
            }

            int month;
            int day;
            int weekday;
            // Records are consumed in order with one pointer, so they must arrive sorted by date
            // and at most one per day; a second record on the same day is shown on the following
            // day's cell.
            if (j < records.size() && records.get(j).getDate() < current + 24 * 60 * 60 * 1000) {
                CalendarRecord.Factory factory = CalendarRecord.FACTORY;
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
                weekday = calendar.get(Calendar.DAY_OF_WEEK);
                monthModels.add(factory.createDay(month, day, weekday,
                        records.get(j), info, visibility));
                j++;
            } else {
                // Days without a record get a placeholder Record with id 0 and this day's midnight
                // as its date, so every cell has a date that updateRecord can match.
                Record emptyRecord = new Record(0, info.getId(), current, null, null, 25, null);
                CalendarRecord.Factory factory = CalendarRecord.FACTORY;
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
                weekday = calendar.get(Calendar.DAY_OF_WEEK);
                monthModels.add(factory.createDay(month, day, weekday, emptyRecord, info, visibility));
            }

            // Adding a day through Calendar, not 86,400,000 ms, keeps each cell at local midnight
            // across daylight-saving changes.
            calendar.add(Calendar.DATE, 1);
            current = calendar.getTimeInMillis();
            if (dayOfWeek == 7) {
                dayOfWeek = 1;
            } else {
                dayOfWeek++;
            }
        }

        viewModel.models.setValue(monthModels);
    }

    /**
     * 선택된 월에 해당하는 날짜 범위와 실제 표시할 월 범위를 계산한다.
     * 시작 주 설정에 따라 달력 그리드의 시작/끝 날짜를 조정한다.
     */
    private void computeRange(int year, int month) {
        // 사용자 설정에서 주 시작 요일을 가져온다
        PreferenceStore prefs = PreferenceStore.INSTANCE;
        int startDay = prefs.getStartDayOfWeek();
        // endDay is the weekday just before startDay, wrapping Sunday (1) to Saturday (7); with
        // startDay 2 (Monday), endDay is 1 (Sunday).
        int endDay = startDay == Calendar.SUNDAY ? Calendar.SATURDAY : startDay - 1;

        // 선택 월의 1일을 기준으로 주 시작 요일까지 날짜를 조정한다
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, 1, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // A negative diff means the 1st falls before startDay in Calendar numbering, so the grid
        // moves back a further week: 1st on Sunday (1) with startDay 2 moves back 6 days to the
        // Monday.
        int diff = calendar.get(Calendar.DAY_OF_WEEK) - startDay;
        calendar.add(Calendar.DATE, diff >= 0 ? -diff : -diff - 7);
        this.rangeStart = calendar.getTimeInMillis();

        // 선택 월의 말일을 기준으로 주 끝 요일까지 날짜를 조정한다
        calendar.set(year, month + 1, 1);
        calendar.add(Calendar.DATE, -1);
        int lastDiff = endDay - calendar.get(Calendar.DAY_OF_WEEK);
        // Moves forward 0 to 6 days to the week's last day: last day Wednesday (4) with endDay 7
        // adds 3 days.
        calendar.add(Calendar.DATE, lastDiff < 0 ? lastDiff + 7 : lastDiff);
        this.rangeEnd = calendar.getTimeInMillis();

        // 달력 채우기 옵션이 켜져 있으면 전체 범위를 월 범위로 사용한다
        if (prefs.isFillCalendar()) {
            this.monthStart = this.rangeStart;
            this.monthEnd = this.rangeEnd;
        } else {
            // 그렇지 않으면 월초부터 말일까지만 월 범위로 사용한다
            Calendar monthCalendar = Calendar.getInstance();
            monthCalendar.set(year, month, 1, 0, 0, 0);
            monthCalendar.set(Calendar.MILLISECOND, 0);
            this.monthStart = monthCalendar.getTimeInMillis();
            monthCalendar.set(year, month + 1, 1);
            monthCalendar.add(Calendar.DATE, -1);
            this.monthEnd = monthCalendar.getTimeInMillis();
        }
    }

    /**
     * 변경된 기록을 현재 달력 모델 리스트에 반영한다.
     */
    public final void updateRecord(Record record) {
        Calendar calendar;
        Object obj = null;
        Intrinsics.checkNotNullParameter(record, "record");
        long startTime = rangeStart;
        long endTime = rangeEnd;

        // 기록 날짜가 현재 달력 범위에 있는지 확인한다
        if (!isInRange(record, startTime, endTime)) {
            return;
        } else {
            calendar = Calendar.getInstance();
            calendar.setTimeInMillis(record.getDate());
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            // 기록 날짜가 월 범위에 포함되는지 계산한다
            long monthStartTime = monthStart;
            long monthEndTime = monthEnd;
            long dateTime = record.getDate();
            // Same one-day widening as isInRange, because monthEnd is midnight of the month's last
            // day.
            int visibility = (monthStartTime <= dateTime
                    && dateTime < (monthEndTime + 24 * 60 * 60 * 1000))
                    ? View.VISIBLE : View.INVISIBLE;

            // 기록 정보와 날짜를 기반으로 CalendarRecord 모델을 생성한다
            CalendarRecord.Factory factory = CalendarRecord.FACTORY;
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int weekday = calendar.get(Calendar.DAY_OF_WEEK);
            RecordInfo searchInfo = info;

            if (searchInfo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("info");
            }
            CalendarRecord r = factory.createDay(month, day, weekday, record, searchInfo, visibility);

            // 기존 모델 리스트에서 동일 날짜를 찾아 데이터를 교체한다
            List<CalendarRecord> listRecords = models.getValue();

            if (listRecords != null) {
                Iterator iterator = listRecords.iterator();
                int index = 0;

                // Finds the grid cell whose date falls on the record's day, compared against local
                // midnight; obj stays null only when no model list is loaded yet.
                while (true) {
                    if (iterator.hasNext()) {
                        CalendarRecord currentRecord = (CalendarRecord) iterator.next();
                        long date = currentRecord.getRecord().getDate();
                        if (date < calendar.getTimeInMillis() || date >= calendar.getTimeInMillis() + 24 * 60 * 60 * 1000) {
                            index++;
                        } else {
                            obj = index;
                            break;
                        }
                    } else {
                        obj = -1;
                        break;
                    }
                }
            }

            // No list yet, or no cell for the day (the list still holds another range): nothing
            // to replace.
            if (obj == null || (int) obj == -1) {
                return;
            }

            int indexVal = (int) obj;
            List<CalendarRecord> listRecords2 = models.getValue();

            if (listRecords2 != null) {
                // The list is replaced in place, so observers of models are not notified; the
                // change reaches them only through recordUpdate.
                listRecords2.set(indexVal, r);
            }

            recordUpdate.setValue(new Pair<>(indexVal, record));
        }
    }

    public final MutableLiveData<Record> getSearchResult() {
        return searchResult;
    }

    public final MutableLiveData<Long> getSelectedDate() {
        return selectedDate;
    }

    public final MutableLiveData<Pair<Integer, Record>> getRecordUpdate() {
        return recordUpdate;
    }

    public final MutableLiveData<List<CalendarRecord>> getModels() {
        return models;
    }

    /**
     * 달력에서 선택한 날짜가 기록 기간 안에 있으면 선택 날짜로 전달한다.
     */
    public final void selectRecordDate(final CalendarRecord model) {
        Intrinsics.checkNotNullParameter(model, "model");
        long date = model.getRecord().getDate();
        RecordInfo startInfo = this.info;
        if (startInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("info");
        }
        if (date >= startInfo.getStartDate()) {
            long end = 0L;
            RecordInfo endInfo = this.info;
            if (endInfo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("info");
            }
            end = endInfo.getFinishDate();
            // The info end is treated as a day start, so any time on that last day still counts as
            // inside the period.
            if (date < (DateUtils.DAY_IN_MILLIS + end)) {
                selectedDate.setValue(model.getRecord().getDate());
            }
        }
    }

    public final void searchRecord(final int infoId, final long date) {
        Disposable d = repository.searchRecord(infoId, date).subscribe(record -> postSearchResult(this, record), throwable -> onSearchError(throwable),
                        () -> postEmptyResult(this, infoId, date));

        DisposableKt.plusAssign(this.getDisposables(), d);
    }

    /**
     * 기록 정보와 기간을 전달받아 달력에서 표시할 기록 리스트를 로딩한다.
     * 로딩이 완료되면 전체 월 달력 모델이 생성된다.
     */
    public final void loadMonth(int year, int month, RecordInfo info) {
        Intrinsics.checkNotNullParameter(info, "info");
        this.info = info;

        // 조회 범위를 계산한다
        this.computeRange(year, month);

        final Disposable d = repository.searchRecords(info.getId(), rangeStart, rangeEnd)
                .subscribe(records -> buildMonthModels(this, info, records));
        DisposableKt.plusAssign(this.getDisposables(), d);
    }
}
