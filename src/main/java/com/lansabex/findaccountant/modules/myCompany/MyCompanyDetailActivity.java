/*
 * Shows one company's detail screen: a right-side filter drawer and one of two charts. onCreate
 * binds the views, creates the presenter, stores the company id from the launching intent and
 * calls init. init seeds a filter spanning the last three months, hands it to the presenter, fills
 * the chart-type spinner and opens the drawer. The From and To rows open year-month pickers that
 * write into the shared mFilter and push it to the presenter; the OK button takes the filter back
 * from the presenter and renders it. The getters and setters at the end implement
 * IMyCompanyDetailView over the bound text views and spinner, for the presenter constructed with
 * this activity.
 */
package com.lansabex.findaccountant.modules.myCompany;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansabex.findaccountant.R;
import com.lansabex.findaccountant.common.YearMonthPickerDialog;
import com.lansabex.findaccountant.modules.myCompany.presenter.MyCompanyDetailPresenter;
import com.lansabex.findaccountant.modules.myCompany.view.IMyCompanyDetailView;
import com.lansabex.findaccountant.modules.myCompany.viewmodel.MyCompanyChartFilter;
import com.lansabex.findaccountant.templet.BaseActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class MyCompanyDetailActivity extends BaseActivity implements IMyCompanyDetailView {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * Created in onCreate before init runs, because init, both pickers and btnOKClick all call it.
     */
    MyCompanyDetailPresenter mMyCompanyDetailPresenter;
    @Bind(R.id.tv_empty_data)
    TextView mTVEmptyData;
    @Bind(R.id.drawerLayout)
    DrawerLayout mDrawerLayout;
    @Bind(R.id.tvChartTitle)
    TextView mTVChartTitle;
    @Bind(R.id.spType)
    Spinner mSPType;
    @Bind(R.id.tvYearFrom)
    TextView mTVYearFrom;
    @Bind(R.id.tvMonthFrom)
    TextView mTVMonthFrom;
    @Bind(R.id.tvYearTo)
    TextView mTVYearTo;
    @Bind(R.id.tvMonthTo)
    TextView mTVMonthTo;
    @Bind(R.id.llFrom)
    LinearLayout mLLFrom;
    @Bind(R.id.llTo)
    LinearLayout mLLTo;
    @Bind(R.id.btnOK)
    Button mBTNOK;
    @Bind(R.id.lineChart)
    LineChart mLineChart;
    @Bind(R.id.radarChart)
    RadarChart mRadarChart;

    /**
     * Taken from the "companyId" intent extra, so it is null if the launcher did not supply one.
     * It is forwarded unchanged when the info action opens AddCompanyActivity.
     */
    String mCompanyId;
    /**
     * Working filter shared by init, both pickers and btnOKClick; btnOKClick replaces it with
     * whatever the presenter returns.
     */
    MyCompanyChartFilter mFilter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_company_detail);
        // Binding must come before setSupportActionBar, since mToolbar stays null until the views
        // are bound.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        // Shows the up arrow, whose android.R.id.home click finishes the activity in
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // The presenter must exist before init, which calls setFilter on it.
        mMyCompanyDetailPresenter = new MyCompanyDetailPresenter(this);
        // Get the company id and set it into the view.
        setCompanyId(getIntent().getStringExtra("companyId"));
        init();
    }

    void init() {
        mFilter = new MyCompanyChartFilter();
        Calendar calendar = Calendar.getInstance();
        mFilter.yearTo = calendar.get(Calendar.YEAR);
        // Calendar months are 0-based, hence the +1 to store months 1 to 12.
        mFilter.monthTo = calendar.get(Calendar.MONTH) + 1;

        // Moving the same calendar back three months lets Calendar carry the year. For example,
        // run in February: monthTo is 2, and stepping back lands in November of the previous year,
        // giving monthFrom 11 and yearFrom one less than yearTo.
        calendar.add(Calendar.MONTH, -3);

        mFilter.yearFrom = calendar.get(Calendar.YEAR);
        mFilter.monthFrom = calendar.get(Calendar.MONTH) + 1;

        mMyCompanyDetailPresenter.setFilter(mFilter);

        // List order sets the default: expenditure analysis comes first, so the spinner starts on
        // it. render switches on each entry's title_id.
        List<MyCompanyChartFilter.ChartType> types = new ArrayList<>();
        types.add(new MyCompanyChartFilter.ChartType(this, R.string.expenditure_analysis));
        types.add(new MyCompanyChartFilter.ChartType(this, R.string.income_statement));

        ArrayAdapter<MyCompanyChartFilter.ChartType> typeAdapter
                = new ArrayAdapter<MyCompanyChartFilter.ChartType>(this,
                android.R.layout.simple_spinner_dropdown_item, types);

        mSPType.setAdapter(typeAdapter);

        // Opens the filter drawer at start, so the filter is showing before any chart has been
        // drawn.
        mDrawerLayout.openDrawer(Gravity.RIGHT);
    }

    /**
     * Hides both charts, then shows only the one whose case matches filter.type.title_id; a type
     * matching neither case leaves both hidden with only the title shown. filter.type must be
     * non-null. The chart values are fixed sample numbers, and the date range in filter is not
     * read here.
     */
    void render(MyCompanyChartFilter filter) {
        mRadarChart.setVisibility(View.INVISIBLE);
        mLineChart.setVisibility(View.INVISIBLE);
        mTVChartTitle.setVisibility(View.VISIBLE);
        setChartTitle(getString(filter.type.title_id));


        switch (filter.type.title_id) {
            case R.string.expenditure_analysis:
                mRadarChart.setVisibility(View.VISIBLE);

                // Each Entry pairs a value with the x index of its label; indices 0 to 4 line up
                // with the five axis labels given to RadarData below.
                List<Entry> entryList = new ArrayList<>();
                entryList.add(new Entry(1000, 0));
                entryList.add(new Entry(2000, 1));
                entryList.add(new Entry(3000, 2));
                entryList.add(new Entry(4000, 3));
                entryList.add(new Entry(5000, 4));

                RadarDataSet radarDataSet = new RadarDataSet(entryList, "March");
                radarDataSet.setLineWidth(3);

                RadarData radarData = new RadarData(Arrays.asList("labour", "cost", "funds", "tax", "other"));
                radarData.addDataSet(radarDataSet);

                mRadarChart.setData(radarData);
                // invalidate forces a redraw, so the new data appear without waiting for another
                // layout pass.
                mRadarChart.invalidate();
                break;
            case R.string.income_statement:
                mLineChart.setVisibility(View.VISIBLE);

                List<Entry> entryList1 = new ArrayList<>();
                entryList1.add(new Entry(1000, 0));
                entryList1.add(new Entry(1250, 1));
                entryList1.add(new Entry(5340, 2));
                entryList1.add(new Entry(8982, 3));
                entryList1.add(new Entry(10460, 4));

                // Series labels read income (收入), expenditure (支出) and profit (利润) for the three
                // line sets.
                LineDataSet lineDataSet1 = new LineDataSet(entryList1, "收入");
                lineDataSet1.setLineWidth(3);
                lineDataSet1.setColor(Color.CYAN);
                lineDataSet1.setCircleColor(Color.CYAN);

                List<Entry> entryList2 = new ArrayList<>();
                entryList2.add(new Entry(5000, 0));
                entryList2.add(new Entry(6250, 1));
                entryList2.add(new Entry(7504, 2));
                entryList2.add(new Entry(9908, 3));
                entryList2.add(new Entry(8238, 4));


                LineDataSet lineDataSet2 = new LineDataSet(entryList2, "支出");
                lineDataSet2.setLineWidth(3);
                lineDataSet2.setColor(Color.MAGENTA);
                lineDataSet2.setCircleColor(Color.MAGENTA);

                // Each profit value is income minus expenditure at the same index, e.g. 1000 −
                // 5000 = −4000 at index 0 and 10460 − 8238 = 2222 at index 4. This series is drawn
                // as a dashed grey line.
                List<Entry> entryList3 = new ArrayList<>();
                entryList3.add(new Entry(-4000, 0));
                entryList3.add(new Entry(-5000, 1));
                entryList3.add(new Entry(-2164, 2));
                entryList3.add(new Entry(-926, 3));
                entryList3.add(new Entry(2222, 4));

                LineDataSet lineDataSet3 = new LineDataSet(entryList3, "利润");
                lineDataSet3.setLineWidth(3);


                lineDataSet3.setColor(Color.LTGRAY);
                lineDataSet3.setCircleColor(Color.LTGRAY);
                lineDataSet3.enableDashedLine(10f, 10f, 0f);

                // The five month labels match the indices 0 to 4 used by all three series.
                LineData lineData = new LineData(Arrays.asList("March", "April", "May", "June", "July"));
                lineData.addDataSet(lineDataSet1);
                lineData.addDataSet(lineDataSet2);
                lineData.addDataSet(lineDataSet3);

                mLineChart.setData(lineData);
                mLineChart.invalidate();
                break;
        }
    }

    /**
     * The picker takes a 0-based month, so monthFrom is reduced by one going in and the chosen
     * month is increased by one coming out. The day is fixed at 1 and ignored. The choice goes
     * straight into mFilter and the presenter, but nothing is redrawn until OK is pressed.
     */
    @OnClick(R.id.llFrom)
    void callFromPicker() {
        YearMonthPickerDialog yearMonthPicker
                = new YearMonthPickerDialog(
                this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                mFilter.yearFrom = year;
                mFilter.monthFrom = monthOfYear + 1;
                mMyCompanyDetailPresenter.setFilter(mFilter);
            }
        },
                mFilter.yearFrom,
                mFilter.monthFrom - 1,
                1);
        yearMonthPicker.show();
    }

    /**
     * Same pattern as callFromPicker, applied to the end of the range through yearTo and monthTo.
     */
    @OnClick(R.id.llTo)
    void callToPicker() {
        YearMonthPickerDialog yearMonthPicker
                = new YearMonthPickerDialog(
                this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                mFilter.yearTo = year;
                mFilter.monthTo = monthOfYear + 1;
                mMyCompanyDetailPresenter.setFilter(mFilter);
            }
        },
                mFilter.yearTo,
                mFilter.monthTo - 1,
                1);
        yearMonthPicker.show();
    }

    /**
     * Takes the filter back from the presenter instead of using mFilter directly, so render sees
     * whatever the presenter holds. The empty-data view is hidden through the presenter before
     * drawing.
     */
    @OnClick(R.id.btnOK)
    void btnOKClick() {
        mDrawerLayout.closeDrawer(Gravity.RIGHT);
        mFilter = mMyCompanyDetailPresenter.getFilter();

        mMyCompanyDetailPresenter.setEmptyViewVisibility(View.INVISIBLE);
        render(mFilter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_my_company_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Every branch falls through to super, and its result is what this method returns.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_toggle_filter:
                if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    mDrawerLayout.closeDrawer(Gravity.RIGHT);
                } else {
                    mDrawerLayout.openDrawer(Gravity.RIGHT);
                }
                break;
            // Passes on the same company id, the "company" serializable extra copied from this
            // activity's own intent, and an endpoint path ending in "token=".
            case R.id.action_info:
                Intent intent = new Intent(this, AddCompanyActivity.class);
                intent.putExtra("companyId", mCompanyId);
                intent.putExtra("company", getIntent().getSerializableExtra("company"));
                intent.putExtra("API", "company/editCompanyById/?token=");
                startActivity(intent);
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setCompanyId(String companyId) {
        mCompanyId = companyId;
    }

    @Override
    public String getCompanyId() {
        return mCompanyId;
    }

    /**
     * The cast holds because the adapter set in init contains only ChartType entries.
     */
    @Override
    public MyCompanyChartFilter.ChartType getType() {
        return (MyCompanyChartFilter.ChartType) mSPType.getSelectedItem();
    }

    /**
     * Empty text reads as 0; otherwise the text must parse as an integer, or Integer.valueOf
     * throws NumberFormatException. The three getters below follow the same rule.
     */
    @Override
    public int getYearFrom() {
        return mTVYearFrom.getText().toString().isEmpty()
                ? 0
                : Integer.valueOf(mTVYearFrom.getText().toString());
    }

    @Override
    public int getMonthFrom() {
        return mTVMonthFrom.getText().toString().isEmpty()
                ? 0
                : Integer.valueOf(mTVMonthFrom.getText().toString());
    }

    @Override
    public int getYearTo() {
        return mTVYearTo.getText().toString().isEmpty()
                ? 0
                : Integer.valueOf(mTVYearTo.getText().toString());
    }

    @Override
    public int getMonthTo() {
        return mTVMonthTo.getText().toString().isEmpty()
                ? 0
                : Integer.valueOf(mTVMonthTo.getText().toString());
    }

    @Override
    public String getChartTitle() {
        return mTVChartTitle.getText().toString();
    }


    /**
     * Each setter writes the number as decimal text, so the matching getter reads back the same
     * value.
     */
    @Override
    public void setYearFrom(int yearFrom) {
        mTVYearFrom.setText(String.valueOf(yearFrom));
    }

    @Override
    public void setMonthFrom(int monthFrom) {
        mTVMonthFrom.setText(String.valueOf(monthFrom));
    }

    @Override
    public void setYearTo(int yearTo) {
        mTVYearTo.setText(String.valueOf(yearTo));
    }

    @Override
    public void setMonthTo(int monthTo) {
        mTVMonthTo.setText(String.valueOf(monthTo));
    }

    @Override
    public void setChartTitle(String chartTitle) {
        mTVChartTitle.setText(chartTitle);
    }

    /**
     * Expects a View visibility constant such as View.INVISIBLE.
     */
    @Override
    public void setEmptyViewVisibility(int visibility) {
        mTVEmptyData.setVisibility(visibility);
    }
}
