/*
 * Hosts a two-tab dashboard with Summary at position 0 and Employee Wise at position 1, together
 * with a toolbar search bar, a star checkbox and a filter card. The search text and the star state
 * are forwarded to the employee-wise fragment each time they change. The filter card either
 * filters that fragment or opens the custom report screen, depending on the selected tab. Opening
 * the search bar hides the toolbar, and closing it hides the keyboard, clears the input and brings
 * the toolbar back.
 */
package com.galvatro.odreporting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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
import com.galvatro.odreporting.fragment.EmployeeWiseFragment;
import com.galvatro.odreporting.fragment.SummaryFragment;
import com.galvatro.odreporting.utils.Utils;

public class FTLDashboardActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvToolbarTitle;
    private ImageView ivMenuBack;
    private CardView searchCard, graphCard, starCard, filterCard;
    private CheckBox starCheckBox;
    private View searchBar;
    private Toolbar toolbar;
    private EditText etSearchInput;
    private ViewPager viewPager;
    private TabLayout tabLayout;

    /**
     * The listeners use these references to reach the fragments. Each call is guarded by a null
     * check, because the references are only assigned in setUpTabLayoutWithViewPager.
     */
    private SummaryFragment summaryFragment;
    private EmployeeWiseFragment employeeWiseFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flt_dashboard);
    }

    @Override
    public void initUI() {
        tvToolbarTitle = findViewById(R.id.tv_title);
        ivMenuBack = findViewById(R.id.iv_menu_back);
        searchCard = findViewById(R.id.card_search);
        graphCard = findViewById(R.id.card_graph);
        starCard = findViewById(R.id.card_star);
        filterCard = findViewById(R.id.card_filter);

        starCheckBox = findViewById(R.id.star_checkbox);

        searchBar = findViewById(R.id.search_bar_layout);
        toolbar = findViewById(R.id.toolbar);
        etSearchInput = findViewById(R.id.et_search_input);

        viewPager = findViewById(R.id.viewpager_dashboard);
        tabLayout = findViewById(R.id.tabl_dashboard_tabs);
    }

    @Override
    public void initListener() {
        searchCard.setOnClickListener(this);
        ivMenuBack.setOnClickListener(this);
        filterCard.setOnClickListener(this);
        graphCard.setOnClickListener(this);

        findViewById(R.id.iv_menu_search).setOnClickListener(this);

        // Called here so the fragment references are set before the search and star listeners
        // below can fire.
        setUpTabLayoutWithViewPager();

        etSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Sends the trimmed text on every keystroke, so an empty string is passed when the
                // box is cleared.
                if (employeeWiseFragment != null) {
                    employeeWiseFragment.searchItem(etSearchInput.getText().toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        starCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (employeeWiseFragment != null) {
                    employeeWiseFragment.starItem(isChecked);
                }
            }
        });
    }

    @Override
    public void setData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_menu_back:
                onBackPressed();
                break;

            case R.id.card_search:
                toggleSearchBarVisibility();
                break;

            case R.id.iv_menu_search:
                toggleSearchBarVisibility();
                break;

            case R.id.card_graph:
                Toast.makeText(this, "Under Process", Toast.LENGTH_SHORT).show();
                break;

            case R.id.card_filter:
                // Position 1 is Employee Wise, because of the order of the addFragment calls.
                // Every other position opens FLTCustomReportActivity.
                if (tabLayout.getSelectedTabPosition() == 1) {
                    if (employeeWiseFragment != null) {
                        employeeWiseFragment.filterItem();
                    }
                } else {
                    startActivity(new Intent(this, FLTCustomReportActivity.class));
                }
                break;
        }
    }

    private void setUpTabLayoutWithViewPager() {
        summaryFragment = SummaryFragment.getInstance();
        employeeWiseFragment = EmployeeWiseFragment.getInstance();

        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), this);
        // The order of the addFragment calls sets the tab positions that onTabSelected and the
        // filter case check.
        adapter.addFragment(summaryFragment, "Summary");
        adapter.addFragment(employeeWiseFragment, "Employee Wise");
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimary));
        // Both arguments are white, so selected and unselected tab titles look the same, and only
        // the indicator colour marks the active tab.
        tabLayout.setTabTextColors(getResources().getColor(R.color.white), getResources().getColor(R.color.white));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Summary has nothing to search, so its search card is hidden. The filter card
                // stays visible on both tabs.
                if (tab.getPosition() == 0) {
                    searchCard.setVisibility(View.GONE);
                    filterCard.setVisibility(View.VISIBLE);
                } else {
                    searchCard.setVisibility(View.VISIBLE);
                    filterCard.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Switches between the search bar and the toolbar using the search bar's visibility. Closing
     * the bar sets empty text, which fires the text watcher and calls searchItem with "".
     */
    private void toggleSearchBarVisibility() {
        if (searchBar.getVisibility() == View.GONE) {
            searchBar.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.GONE);
            etSearchInput.requestFocus();
        } else {
            Utils.hideSoftKeyboard(this);
            etSearchInput.clearFocus();
            etSearchInput.setText("");
            searchBar.setVisibility(View.GONE);
            toolbar.setVisibility(View.VISIBLE);
        }
    }

}
