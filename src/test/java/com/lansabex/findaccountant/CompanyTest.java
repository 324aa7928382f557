/*
 * Tests the company screens. The list adds and edits companies by starting the add screen with an
 * API extra, plus the company itself for an edit. save() fills in the name, presses save and waits
 * for the screen to finish. The list is paused and resumed after each save, and the test relies on
 * that to reload it before checking the row. The chart test sets a date range through the picker
 * and switches the chart type with the spinner.
 */
package com.lansabex.findaccountant;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.lansabex.findaccountant.model.Company;
import com.lansabex.findaccountant.modules.myCompany.AddCompanyActivity;
import com.lansabex.findaccountant.modules.myCompany.MyCompanyDetailActivity;
import com.lansabex.findaccountant.modules.myCompany.MyCompanyListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My companies, adding and editing a company, and company charts.
 */
public class CompanyTest extends AppTest {
    private static String companyName(MyCompanyListActivity list, int position) {
        // Row 0 can be the placeholder row, which has no tvCompanyName, so a missing view gives
        // null instead of throwing.
        TextView name = (TextView) row(list, R.id.recyclerView, position).findViewById(R.id.tvCompanyName);
        return name == null ? null : name.getText().toString();
    }

    private static void save(Intent intent, String name) throws Exception {
        final AddCompanyActivity add = start(AddCompanyActivity.class, intent);
        setText(add, R.id.etCompanyName, name);
        click(add, R.id.btnSave);
        // The add screen finishes only after the server accepts the company.
        waitFor(add::isFinishing);
    }

    @Test
    public void companiesAreAddedAndEditedThroughTheList() throws Exception {
        login("13900000020");
        ActivityController<MyCompanyListActivity> controller = Robolectric.buildActivity(MyCompanyListActivity.class).setup();
        final MyCompanyListActivity list = controller.get();
        // A new user has no companies, so the list shows a single placeholder row.
        waitFor(() -> "暂无公司".equals(text(row(list, R.id.recyclerView, 0), R.id.tvEmptyText)));

        shadowOf(list).clickMenuItem(R.id.action_add);
        Intent add = shadowOf(list).getNextStartedActivity();
        // The add intent carries the add endpoint path ending in an empty token parameter; the
        // edit intent below carries the edit path and the company.
        assertEquals("company/addCompany/?token=", add.getStringExtra("API"));
        save(add, "济南测试科技有限公司");
        // Pausing and resuming the list brings in the saved company.
        controller.pause().resume();
        waitFor(() -> rows(list, R.id.recyclerView) == 1 && "济南测试科技有限公司".equals(companyName(list, 0)));

        row(list, R.id.recyclerView, 0).performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals("company/editCompanyById/?token=", edit.getStringExtra("API"));
        assertEquals("济南测试科技有限公司", ((Company) edit.getSerializableExtra("company")).name);
        save(edit, "济南测试信息有限公司");
        controller.pause().resume();
        // After the edit there is still one row with the new name, so editing replaces the company
        // rather than adding one.
        waitFor(() -> rows(list, R.id.recyclerView) == 1 && "济南测试信息有限公司".equals(companyName(list, 0)));
    }

    @Test
    public void aCompanyWithoutANameIsRefused() throws Exception {
        login("13900000021");
        Intent intent = new Intent();
        intent.putExtra("API", "company/addCompany/?token=");
        final AddCompanyActivity add = start(AddCompanyActivity.class, intent);
        // Saving with an empty name must show an alert and keep the screen open.
        click(add, R.id.btnSave);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("公司名称不能为空", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(add.isFinishing());
    }

    @Test
    public void chartsRenderForTheChosenTypeAndRange() {
        Intent intent = new Intent();
        intent.putExtra("companyId", "c1");
        MyCompanyDetailActivity activity = start(MyCompanyDetailActivity.class, intent);
        // Lets the drawer, which opens by itself on start, finish sliding.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawerLayout);
        assertTrue(drawer.isDrawerOpen(Gravity.RIGHT));

        // The default range runs from three months back to this month, months counted from 1.
        Calendar calendar = Calendar.getInstance();
        assertEquals(String.valueOf(calendar.get(Calendar.YEAR)), text(activity, R.id.tvYearTo));
        assertEquals(String.valueOf(calendar.get(Calendar.MONTH) + 1), text(activity, R.id.tvMonthTo));
        // Calendar.add rolls the year back when needed: three months back from February gives
        // November of the previous year.
        calendar.add(Calendar.MONTH, -3);
        assertEquals(String.valueOf(calendar.get(Calendar.YEAR)), text(activity, R.id.tvYearFrom));
        assertEquals(String.valueOf(calendar.get(Calendar.MONTH) + 1), text(activity, R.id.tvMonthFrom));

        // The picker takes and gives zero-based months.
        click(activity, R.id.llFrom);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker shows the from-month zero-based, so it equals Calendar.MONTH without the +1.
        assertEquals(calendar.get(Calendar.MONTH), picker.getDatePicker().getMonth());
        // Month 0 is January, which the screen shows as 1.
        picker.updateDate(2025, 0, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("2025", text(activity, R.id.tvYearFrom));
        assertEquals("1", text(activity, R.id.tvMonthFrom));

        // The default type draws a radar chart with one dataset under the spending title and hides
        // the empty-data text.
        click(activity, R.id.btnOK);
        RadarChart radar = (RadarChart) activity.findViewById(R.id.radarChart);
        assertEquals(View.VISIBLE, radar.getVisibility());
        assertEquals(1, radar.getData().getDataSetCount());
        assertEquals("支出分析", text(activity, R.id.tvChartTitle));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tv_empty_data).getVisibility());

        ((Spinner) activity.findViewById(R.id.spType)).setSelection(1);
        click(activity, R.id.btnOK);
        LineChart line = (LineChart) activity.findViewById(R.id.lineChart);
        assertEquals(View.VISIBLE, line.getVisibility());
        assertEquals(View.INVISIBLE, radar.getVisibility());
        assertEquals(3, line.getData().getDataSetCount());

        // The info item opens the add screen with the same company id the detail screen received.
        shadowOf(activity).clickMenuItem(R.id.action_info);
        Intent info = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddCompanyActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("c1", info.getStringExtra("companyId"));
    }
}
