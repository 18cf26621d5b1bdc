/*
 * Hosts two report tabs, branch-wise and employee-wise, over one date range and a choice of three
 * categories: all, fixed and lastmile. The picked dates are kept both as milliseconds and as
 * strings formatted by DateTimeUtils. Only the strings are passed on, through each fragment's
 * dates() when Go is pressed. A category button requires Go to have been pressed once, then
 * recolours the three buttons to mark the choice. It also calls the branch fragment's hitApi and
 * the employee fragment's getProfitPerformanceReport with that category. The star checkbox
 * forwards its state to the employee fragment.
 */
package com.galvatro.odreporting.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.adapter.TabFragmentPagerAdapter;
import com.galvatro.odreporting.fragment.BranchwiseFragment;
import com.galvatro.odreporting.fragment.FixedEmpWiseFragment;
import com.galvatro.odreporting.utils.DateTimeUtils;
import com.galvatro.odreporting.utils.Utils;

import java.util.Calendar;

public class FixedBEReportActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Both fragments are built in setUpTabLayoutWithViewPager, which initListener calls. onClick
     * uses them without a null check, so initListener must have run before any Go or category
     * click.
     */
    private BranchwiseFragment branchwiseFragment;
    private FixedEmpWiseFragment employeeWiseFragment;
    private Button all, fixed, lastmile;

    private CheckBox starCheckBox;

    private EditText etSearchInput;
    private View searchBar;
    private TextView tvStartDate, tvEndDate, tv_filte_go;

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private Toolbar toolbar;
    private TextView tvToolbarTitle;
    private CardView starCard, searchCard, graphCard, filterCard;
    private ImageView ivMenuBack;
    /**
     * Formatted date text, not milliseconds; these strings are what the fragments receive. setData
     * and the date dialog change them, and the fragments see a change only on the next Go or
     * lastmile press.
     */
    private String startdate = "", enddate = "";


    private long startDateMilliSec = 0, endDateMilliSec = 0, startSiteDateMilliSec = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fixedbereport);


    }

    /**
     * The category last chosen. It is passed to the employee fragment, while the branch fragment
     * gets the same word as a literal.
     */
    String type="all";
    @Override
    public void initUI() {
        tvToolbarTitle = (TextView) findViewById(R.id.tv_toolbar_title);

        ivMenuBack = (ImageView) findViewById(R.id.iv_menu_back);

        searchBar = (View) findViewById(R.id.searchBar);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        starCheckBox = (CheckBox) findViewById(R.id.star_checkbox);

        viewPager = (ViewPager) findViewById(R.id.viewpager_dashboard);
        tabLayout = (TabLayout) findViewById(R.id.tabl_dashboard_tabs);


        all = findViewById(R.id.allbutton);
        fixed = findViewById(R.id.fixed_button);
        lastmile = findViewById(R.id.lastmilebutton);

        tvStartDate = (TextView) findViewById(R.id.tv_start_date);
        tvEndDate = (TextView) findViewById(R.id.tv_end_date);

        tv_filte_go = (TextView) findViewById(R.id.tv_filte_go);



    }

    @Override
    public void initListener() {

        tvEndDate.setOnClickListener(this);
        tvStartDate.setOnClickListener(this);
        tv_filte_go.setOnClickListener(this);

        ivMenuBack.setOnClickListener(this);

        all.setOnClickListener(this);
        fixed.setOnClickListener(this);
        lastmile.setOnClickListener(this);

        findViewById(R.id.ivfilter).setOnClickListener(this);
         setUpTabLayoutWithViewPager();



        starCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (employeeWiseFragment != null)
                    employeeWiseFragment.starItem(isChecked);
            }
        });
    }

    @Override
    public void setData() {
        startDateMilliSec = Utils.getMonthDate();
        endDateMilliSec = Utils.getCurrentDate();

        tvStartDate.setText(DateTimeUtils.getDateFromMilliSec(startDateMilliSec));
        tvEndDate.setText(DateTimeUtils.getDateFromMilliSec(endDateMilliSec));
        // Hold the same text shown in the two date fields, so pressing Go without picking dates
        // sends the default range taken from Utils.
        startdate = DateTimeUtils.getDateFromMilliSec(startDateMilliSec);
        enddate = DateTimeUtils.getDateFromMilliSec(endDateMilliSec);


    }

    private void setUpTabLayoutWithViewPager() {
        branchwiseFragment = BranchwiseFragment.getInstance();
        employeeWiseFragment = FixedEmpWiseFragment.getInstance();

        // Tab order follows addFragment order: branch-wise first, employee-wise second.
        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), this);
        adapter.addFragment(branchwiseFragment, "Branch Wise");
        adapter.addFragment(employeeWiseFragment, "Employee Wise");


        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimary));
        // Selected and unselected text are both white, so only the indicator colour marks the
        // active tab.
        tabLayout.setTabTextColors(getResources().getColor(R.color.white), getResources().getColor(R.color.white));


        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_menu_back:
                onBackPressed();
                return;
            case R.id.tv_filte_go:
                // Both fragments get the same range strings. The break (not return) carries Go on
                // to the gate below, which now passes, and since no category id matches, nothing
                // more runs.
                branchwiseFragment.dates(startdate, enddate);
                employeeWiseFragment.dates(startdate, enddate);
                tv_filte_go.setEnabled(true);
                tv_filte_go.setSelected(true);


                break;
            case R.id.tv_start_date:
                getDateDialog(1);
                return;
            case R.id.tv_end_date:
                getDateDialog(2);
                return;
        }
        // Clicks other than back and the date fields reach this check. Go marks itself selected and nothing here clears it, so
        // once Go is pressed the category buttons stay unlocked for the life of the activity.
        if(!tv_filte_go.isSelected()){
            Toast.makeText(this, "Please select Date filter First", Toast.LENGTH_SHORT).show();
            return;
        }

        // Each category block paints its own button barBueColor and the other two colorPrimary, so
        // exactly one button looks chosen.
        if (v.getId() == R.id.allbutton) {
            all.setBackgroundColor(getResources().getColor(R.color.barBueColor));
            fixed.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            lastmile.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            type="all";

            branchwiseFragment.hitApi("all");
            employeeWiseFragment.getProfitPerformanceReport(type);

        }


        if (v.getId() == R.id.fixed_button) {
            all.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            fixed.setBackgroundColor(getResources().getColor(R.color.barBueColor));
            lastmile.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

            type="fixed";
            branchwiseFragment.hitApi("fixed");
            employeeWiseFragment.getProfitPerformanceReport(type);

        }

        if (v.getId() == R.id.lastmilebutton) {
            all.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            fixed.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            lastmile.setBackgroundColor(getResources().getColor(R.color.barBueColor));
            type="lastmile";
            branchwiseFragment.hitApi("lastmile");
            employeeWiseFragment.getProfitPerformanceReport(type);
            // Only lastmile also re-sends the date strings, and it does so after the two report
            // calls above.
            branchwiseFragment.dates(startdate, enddate);
            employeeWiseFragment.dates(startdate, enddate);

        }
    }

    private void getDateDialog(final int type) {
        // The dialog opens on today whichever field is being edited.
        Calendar calendar = Calendar.getInstance();

        int yy = calendar.get(Calendar.YEAR);
        int mm = calendar.get(Calendar.MONTH);
        int dd = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view, year, month, day) -> {
            // Built from the current moment with only the date replaced, so the stored
            // milliseconds keep the time of day of the pick.
            Calendar calendar1 = Calendar.getInstance();
            calendar1.set(Calendar.YEAR, year);
            calendar1.set(Calendar.MONTH, month);
            calendar1.set(Calendar.DAY_OF_MONTH, day);

            long dateInMillis = calendar1.getTimeInMillis();
            // Types 1 and 2 update both the milliseconds and the string that Go sends; these are
            // the only two codes onClick passes.
            if (type == 1) {
                startDateMilliSec = dateInMillis;
                startdate = startdate = DateTimeUtils.getDateFromMilliSec(startDateMilliSec);
                tvStartDate.setText(startdate);
            } else if (type == 2) {
                endDateMilliSec = dateInMillis;
                enddate = enddate = DateTimeUtils.getDateFromMilliSec(endDateMilliSec);
                tvEndDate.setText(enddate);
            } else if (type == 3) {
                startSiteDateMilliSec = dateInMillis;

                tvStartDate.setText(DateTimeUtils.getDateFromMilliSec(dateInMillis));
            }

            Log.d("Selected Date", DateTimeUtils.getDateFromMilliSec(calendar1.getTimeInMillis()));
        }, yy, mm, dd);
        datePickerDialog.show();
        // Applied once the dialog is showing; it stops the picker at the present moment so no
        // future date can be chosen.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
    }

}
