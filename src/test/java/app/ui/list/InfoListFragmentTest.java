/*
 * Robolectric tests of the dashboard, the list of goal cards reached through the navigation
 * drawer. Each test seeds goals and records through TestSupport, opens the dashboard and reads
 * card views by id. The editor and the delete dialog are driven to the end, including handing the
 * editor's result back to the main activity by hand. The class-wide h2000dp screen is tall enough
 * for every card to be laid out as a child of the list.
 */
package app.ui.list;

import static com.dh.oxcalendar.TestSupport.DAY;
import static com.dh.oxcalendar.TestSupport.addInfo;
import static com.dh.oxcalendar.TestSupport.addRecord;
import static com.dh.oxcalendar.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dh.oxcalendar.R;
import com.dh.oxcalendar.TestSupport;
import com.dh.oxcalendar.ui.NavigationActivity;
import com.dh.oxcalendar.ui.info.InfoActivity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The dashboard: a card per goal, its edit and delete buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class InfoListFragmentTest {
    /**
     * Set by openDashboard and used afterwards to take the editor's start request and return its
     * result.
     */
    private NavigationActivity main;

    @Before
    public void clean() {
        // Clears the preferences and the database that earlier tests left behind.
        TestSupport.reset();
    }

    private RecyclerView openDashboard() {
        main = TestSupport.next(TestSupport.launch(), NavigationActivity.class);
        // Selecting the dashboard item through the drawer menu replaces the container fragment.
        // The new fragment's root view is the RecyclerView returned.
        main.<com.google.android.material.navigation.NavigationView>findViewById(R.id.navigationView)
                .getMenu().performIdentifierAction(R.id.nav_dashboard, 0);
        idle();
        RecyclerView list = (RecyclerView) main.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        return list;
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void cardsComeOngoingFinishedWaiting() {
        long today = TestSupport.today();
        // The goals are added waiting, finished, ongoing. The expected cards come ongoing,
        // finished, waiting whatever the insert order or seq.
        addInfo("대기", today + 3 * DAY, today + 9 * DAY, 1);
        int finished = addInfo("종료", today - 10 * DAY, today - 9 * DAY, 2);
        addRecord(finished, today - 10 * DAY, 2);
        addRecord(finished, today - 9 * DAY, 2);
        int ongoing = addInfo("진행", today - 2 * DAY, today + 7 * DAY, 3);
        addRecord(ongoing, today - 2 * DAY, 2);
        addRecord(ongoing, today - DAY, 1);
        RecyclerView list = openDashboard();
        assertEquals(3, list.getChildCount());
        View card = list.getChildAt(0);
        assertEquals("진행", text(card, R.id.footerText));
        assertEquals("진행중", text(card, R.id.valueText));
        // The ongoing goal ends 7 days from today, hence D-7.
        assertEquals("D-7", text(card, R.id.titleText));
        assertEquals("\"다짐\"", text(card, R.id.firstText));
        // One O out of its two records gives 50.0% against the target of 80 set by addInfo.
        // Falling short shows in red; the finished goal's two O records reach 100% and show in
        // green.
        assertEquals("목표 80%중 50.0% 성공", text(card, R.id.summaryText));
        assertEquals(Color.parseColor("#F44336"), ((TextView) card.findViewById(R.id.summaryText)).getCurrentTextColor());
        SimpleDateFormat format = new SimpleDateFormat("yyyy년 MM월 dd일", Locale.getDefault());
        assertEquals(format.format(today - 2 * DAY) + " ~ " + format.format(today + 7 * DAY), text(card, R.id.subtitleText));
        assertEquals("▲66.67 ▼33.33 ▲90.0 ▼10.0", rates(card));
        BarData bars = ((BarChart) card.findViewById(R.id.chart)).getData();
        assertEquals(80f, bars.getDataSets().get(0).getEntryForIndex(0).getY(), 0f);
        assertEquals(50f, bars.getDataSets().get(1).getEntryForIndex(0).getY(), 0f);
        card = list.getChildAt(1);
        assertEquals("종료", text(card, R.id.footerText));
        assertEquals("종료", text(card, R.id.valueText));
        assertEquals("9일 전\n종료", text(card, R.id.titleText));
        assertEquals(Color.parseColor("#4CAF50"), ((TextView) card.findViewById(R.id.summaryText)).getCurrentTextColor());
        card = list.getChildAt(2);
        assertEquals("대기", text(card, R.id.footerText));
        assertEquals("대기중", text(card, R.id.valueText));
        assertEquals("3일 후\n시작", text(card, R.id.titleText));
    }

    private static String rates(View card) {
        ViewGroup box = card.findViewById(R.id.rightContainer);
        StringBuilder rates = new StringBuilder();
        // Skips the first two children of the right container and joins the rest with single
        // spaces.
        for (int i = 2; i < box.getChildCount(); i++) {
            rates.append(i > 2 ? " " : "").append(((TextView) box.getChildAt(i)).getText());
        }
        return rates.toString();
    }

    @Test
    public void editingAGoalReloadsItsCard() {
        long today = TestSupport.today();
        addInfo("첫째", today, today + 9 * DAY, 1);
        int id = addInfo("둘째", today, today + 9 * DAY, 2);
        addRecord(id, today, 2);
        RecyclerView list = openDashboard();
        // nextButton on the second card opens the editor for 둘째 with a start-for-result request.
        list.getChildAt(1).findViewById(R.id.nextButton).performClick();
        idle();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(InfoActivity.class.getName(), request.intent.getComponent().getClassName());
        InfoActivity editor = Robolectric.buildActivity(InfoActivity.class, request.intent).setup().get();
        idle();
        ((EditText) editor.findViewById(R.id.dateInput)).setText("고친 목표");
        ((EditText) editor.findViewById(R.id.nameInput)).setText("100");
        // The button with id cancelButton finishes the editor here, and the result it sets is what
        // the list reloads from.
        editor.findViewById(R.id.cancelButton).performClick();
        idle();
        assertTrue(editor.isFinishing());
        shadowOf(main).receiveResult(request.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        idle();
        View card = list.getChildAt(1);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("고친 목표", text(card, R.id.footerText));
        // Its single O record against the new target of 100 gives 100.0%.
        assertEquals("목표 100%중 100.0% 성공", text(card, R.id.summaryText));
        assertEquals(100f, ((BarChart) card.findViewById(R.id.chart)).getData().getDataSets().get(0).getEntryForIndex(0).getY(), 0f);
        assertEquals("첫째", text(list.getChildAt(0), R.id.footerText));
    }

    @Test
    public void deletingAGoalRemovesItsCard() {
        long today = TestSupport.today();
        int first = addInfo("첫째", today, today + 9 * DAY, 1);
        addInfo("둘째", today, today + 9 * DAY, 2);
        RecyclerView list = openDashboard();
        // previousButton asks for confirmation before deleting; the positive button is labelled
        // 삭제.
        list.getChildAt(0).findViewById(R.id.previousButton).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("삭제", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(TestSupport.findInfo(first));
        // The adapter count drops to one, and the remaining card moves to position 0.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("둘째", text(list.getChildAt(0), R.id.footerText));
    }
}
