/*
 * Shows a customer's pickup history in three swipeable tabs (scheduled, in transit, delivered),
 * each a fragment built for the customer code carried in the launching intent. The current tab
 * index, tracked from pager scroll callbacks, decides which fragment gets a date-range filter from
 * the two date pickers or a debounced text query from the toolbar search view. Client branches
 * fetched through the repository are observed and handed to a selection dialog, and confirming
 * that dialog makes every tab reload for the chosen item. setObservers uses the repository and
 * dialog that setData creates, so setData has to run first.
 */
package com.galvatro.odreporting.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.adapter.TabPagerAdapter;
import com.galvatro.odreporting.databinding.ActivityHistoryBinding;
import com.galvatro.odreporting.fragment.DailogFragemet;
import com.galvatro.odreporting.fragment.DeliveredFragment;
import com.galvatro.odreporting.fragment.InTransitFragment;
import com.galvatro.odreporting.fragment.ScheduledFragment;
import com.galvatro.odreporting.interfaces.AddCancelListener;
import com.galvatro.odreporting.interfaces.AppOnPageChangeListener;
import com.galvatro.odreporting.models.ClientBranchModel;
import com.galvatro.odreporting.repository.ClientBranchRepository;
import com.galvatro.odreporting.utils.DialogUtils;
import com.galvatro.odreporting.viewmodels.HistoryViewModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Also receives the branch dialog's confirm and cancel callbacks through ok and cancel, since it
 * passes itself to the dialog when the branch list arrives.
 */
public class HistoryActivity extends NewBaseActivity implements AddCancelListener {

    public static final String TAG = HistoryActivity.class.getName();
    private ActivityHistoryBinding binding;
    private ScheduledFragment scheduledFragment;
    private InTransitFragment inTransitFragment;
    private DeliveredFragment deliveredFragment;
    /**
     * Values 0, 1 and 2 map to the scheduled, in-transit and delivered fragments, in the order
     * they are added to the pager adapter.
     */
    private int selectedPage = 0;
    /**
     * Epoch milliseconds of the picked from and to dates; both stay 0 until a date is picked, and
     * the time of day comes from the moment the picker opened.
     */
    private long startDateMillis = 0;
    private long endDateMillis = 0;
    private SwipeRefreshLayout swipeRefreshLayout;
    private HistoryViewModel historyViewModel;
    private DailogFragemet dailogFragemet;
    private ClientBranchRepository clientBranchRepository;
    private String customerCode;
    private ClientBranchModel clientBranchModel;
    /**
     * Debounce timer for the search view; each keystroke cancels it and replaces it with a new
     * one.
     */
    private Timer timer;

    /**
     * Builds the launch intent; the customer code travels under the "customer_code" key that
     * onCreate reads back.
     */
    public static Intent getInstance(Context context, String customerCode) {
        Intent intent = new Intent(context, HistoryActivity.class);
        intent.putExtra("customer_code", customerCode);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_history);
        // A missing extra gives null here, and that value is passed on unchanged to the fragments
        // and the repository.
        customerCode = getIntent().getStringExtra("customer_code");
        Log.i(TAG, "onCreate: customerCode=" + customerCode);
        DialogUtils.createProgressDialog(this, null);
        loadActivity();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.filter) {
            // The filter dialog opens only after branch data has arrived with at least one branch;
            // until the observer fires, clientBranchModel is null and the toast is shown instead.
            if (clientBranchModel != null && clientBranchModel.getData() != null
                    && clientBranchModel.getData().getClientBranchList().size() != 0) {
                dailogFragemet.show(getSupportFragmentManager(), "Select Vehicle");

            } else {
                Toast.makeText(getApplicationContext(), "No client branches available", Toast.LENGTH_SHORT).show();
            }
        }
        // The filter case also falls through to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initUI() {
        historyViewModel = ViewModelProviders.of(this).get(HistoryViewModel.class);
        binding.setViewModel(historyViewModel);
        binding.setLifecycleOwner(this);
    }

    @Override
    public void initListener() {
        // Only onPageScrolled is overridden, so selectedPage follows the position reported while
        // the pager scrolls.
        binding.viewPager.addOnPageChangeListener(new AppOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                selectedPage = position;
            }
        });
    }


    @Override
    public void setData() {
        clientBranchRepository = ClientBranchRepository.getInstance();
        scheduledFragment = ScheduledFragment.getInstance(customerCode);
        inTransitFragment = InTransitFragment.getInstance(customerCode);
        deliveredFragment = DeliveredFragment.getInstance(customerCode);
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        tabPagerAdapter.addFragment(scheduledFragment, "Scheduled");
        tabPagerAdapter.addFragment(inTransitFragment, "In Transit");
        tabPagerAdapter.addFragment(deliveredFragment, "Delivered");
        // With three pages, a limit of 3 keeps every fragment alive, so the fragments can take
        // date filters, searches and reloads while off screen.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(tabPagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // The dialog starts empty; the observer in setObservers fills it once branches load.
        dailogFragemet = new DailogFragemet();
    }

    @Override
    public void setToolbar() {
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    @Override
    public void setObservers() {
        // The latest model is stored even when it is null, and onOptionsItemSelected checks it
        // before opening the filter dialog.
        clientBranchRepository.getClientBranchModelMutableLiveData().observe(this, clientBranchModel1 -> {
            this.clientBranchModel = clientBranchModel1;
            if (clientBranchModel1 != null && clientBranchModel1.getData() != null) {
                dailogFragemet.setData(clientBranchModel1.getData().getClientBranchList(), this);
            }
        });
        // The customer code is handed to the repository before the request is started.
        clientBranchRepository.setCustomerCode(customerCode);
        clientBranchRepository.hitApi();
    }

    /**
     * Dispatches by view id: the fab opens the pickup request screen with the same customer code,
     * and the from and to date rows open the picker as type 1 or 2; other ids do nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab:
                Intent intent = new Intent(this, RequestPickUpActivity.class);
                intent.putExtra("customer_code", customerCode);
                startActivity(intent);
                break;
            case R.id.ll_from_date:
                showDatePicker(1);
                break;
            case R.id.ll_to_date:
                showDatePicker(2);
                break;
        }
    }

    /**
     * type 1 sets the from date and type 2 sets the to date; both update the view model's display
     * text and the matching millisecond field.
     */
    public void showDatePicker(int type) {
        final Calendar myCalendar = Calendar.getInstance();
        int year = myCalendar.get(Calendar.YEAR);
        int MONTH = myCalendar.get(Calendar.MONTH);
        int DAY = myCalendar.get(Calendar.DAY_OF_MONTH);
        // The calendar is preloaded with the current time and only year, month and day are
        // replaced, so the stored millis keep the current hour, minute and second of the day the
        // picker opened.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, (datePicker, year1, month, dayOfMonth) -> {
            myCalendar.set(Calendar.YEAR, year1);
            myCalendar.set(Calendar.MONTH, month);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            Date myDate = myCalendar.getTime();
            // Display text is day, month and two-digit year separated by dashes, while the filter
            // itself uses the raw millis.
            String myFormat = "dd-MM-yy";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
            String txtDate = sdf.format(myDate);
            if (type == 1) {
                startDateMillis = myDate.getTime();
                historyViewModel.fromDate.set(txtDate);
            }
            if (type == 2) {
                endDateMillis = myDate.getTime();
                historyViewModel.toDate.set(txtDate);
            }
            // The filter is sent only once both display fields are non-empty, and only to the tab
            // currently selected; the millis go out as decimal strings.
            if (!historyViewModel.toDate.get().isEmpty() && !historyViewModel.fromDate.get().isEmpty()) {
                try {
                    if (selectedPage == 0) {
                        scheduledFragment.setSearchDateWise(startDateMillis + "", endDateMillis + "");
                    } else if (selectedPage == 1) {
                        inTransitFragment.setSearchDateWise(startDateMillis + "", endDateMillis + "");
                    } else if (selectedPage == 2) {
                        deliveredFragment.setSearchDateWise(startDateMillis + "", endDateMillis + "");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }, year, MONTH, DAY);
        // Once a from date exists, the to picker cannot go earlier than startDateMillis; the from
        // picker has no such bound.
        if (type == 2 && !historyViewModel.fromDate.get().isEmpty()) {
            datePickerDialog.getDatePicker().setMinDate(startDateMillis);
        }
        datePickerDialog.show();
    }

    /**
     * Clears only the displayed dates; startDateMillis and endDateMillis keep their last values.
     */
    public void resetFromAndToDate() {
        historyViewModel.fromDate.set("");
        historyViewModel.toDate.set("");

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        // Lifting the width cap lets the expanded search view span the whole toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Submitting does nothing extra here; searches are driven by text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(final String newText) {
                // Debounce: every change cancels the pending task and schedules a new one 400 ms
                // out, so only the text present 400 ms after the last keystroke is searched;
                // typing "abc" quickly yields a single search for "abc". The task runs on the
                // Timer's own thread.
                try {
                    if (timer != null)
                        timer.cancel();
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // Clearing the date labels first means a text search and a date filter
                            // are not shown as active together.
                            resetFromAndToDate();
                            if (selectedPage == 0) {
                                scheduledFragment.setSearch(newText);
                            } else if (selectedPage == 1) {
                                inTransitFragment.setSearch(newText);
                            } else if (selectedPage == 2) {
                                deliveredFragment.setSearch(newText);
                            }
                        }
                    }, 400);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return true;
            }
        });
        return true;
    }

    @Override
    public void ok() {
        // The id of the dialog adapter's current item goes as a string to all three tabs, not just
        // the visible one, before the dialog closes.
        String vehicle = String.valueOf(dailogFragemet.getAdapter().getCurrentItem().getId());
        scheduledFragment.hitServer(vehicle);
        inTransitFragment.hitServer(vehicle);
        deliveredFragment.hitServer(vehicle);
        dailogFragemet.dismiss();
        Log.d(TAG, "ok: ");
    }

    @Override
    public void cancel() {
        dailogFragemet.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending search task before the activity is torn down.
        if (timer != null)
            timer.cancel();
        super.onDestroy();
    }
}
