/*
 * Drives a reporting dashboard screen that fills two summary cards and two bar charts from JSON
 * endpoints. setData requests the dashboard report twice, once from Utils.getMonthDate and once
 * from Utils.getWeekDate, both up to Utils.getCurrentDate. The month result fills the month card
 * and the week-range result fills the quarter card, each with a derived profit or loss figure.
 * Both charts load through spinner selection callbacks: choosing a type fetches a performance or
 * profit-performance report and rebuilds that chart. The bar colour lists are fields that
 * setPercentage and setYAxisValues refill before the chart code hands them to its datasets.
 */
package com.galvatro.odreporting.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.models.BaseModel;
import com.galvatro.odreporting.models.DashboardReportModel;
import com.galvatro.odreporting.models.Performance;
import com.galvatro.odreporting.models.ProfitPerformance;
import com.galvatro.odreporting.network.NetworkGetConnection;
import com.galvatro.odreporting.utils.DialogUtils;
import com.galvatro.odreporting.utils.ParsingUtils;
import com.galvatro.odreporting.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import org.json.JSONObject;

public class SummaryFragment extends BaseFragment {

    private TextView tvMonthBilling;
    private TextView tvMonthPayment;
    private TextView tvMonthSiteExpense;
    private TextView tvMonthHOExpense;
    private ImageView ivMonthProfitLoss;
    private TextView tvMonthProfitLossTitle;
    private TextView tvMonthProfitLossValue;
    private TextView tvQuarterBilling;
    private TextView tvQuarterPayment;
    private TextView tvQuarterSiteExpense;
    private TextView tvQuarterHOExpense;
    private ImageView ivQuarterProfitLoss;
    private TextView tvQuarterProfitLossTitle;
    private TextView tvQuarterProfitLossValue;
    private BarChart performanceChart;
    private BarChart profitPerformanceChart;
    private TextView tvBillingPercentage;
    private TextView tvPaymentPercentage;
    private TextView tvProfitLossPercentage;
    private Spinner spinnerPerformance;
    private Spinner spinnerProfitPerformance;
    boolean isDefaultSelectionPerformanceSpinner = true;
    boolean isDefaultSelectionProfitPerformanceSpinner = true;
    /**
     * Colours for the current and last bars of the performance chart, one per bar index (billing,
     * payment, P&L). Both lists are cleared and refilled by setPercentage on every load.
     */
    private ArrayList<Integer> currentColors = new ArrayList<>();
    private ArrayList<Integer> lastColors = new ArrayList<>();
    /**
     * Per-bar colours for the profit-performance chart, rebuilt by setYAxisValues on each load and
     * then read in setProfitPerformanceChart.
     */
    private ArrayList<Integer> profitPerformanceColorList = new ArrayList<>();
    private TextView tvMonthTripExpense;
    private TextView tvQuarterTripExpense;
    private LinearLayout monthSiteExpenseLayout;
    private LinearLayout monthHoExpenseLayout;
    private LinearLayout quarterSiteExpenseLayout;
    private LinearLayout quarterHoExpenselayout;
    /**
     * Each card and chart has its own progress bar. Its request shows it, and that request's
     * callback hides it again.
     */
    private ProgressBar monthPBar;
    private ProgressBar quarterPBar;
    private ProgressBar performancePBar;
    private ProgressBar profitPerformancePBar;

    /**
     * Builds the fragment with no arguments bundle; all of its data comes from network calls made
     * in setData.
     */
    public static SummaryFragment getInstance() {
        SummaryFragment summaryFragment = new SummaryFragment();
        return summaryFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.summary_fragment, container, false);
        return view;
    }

    @Override
    public void initUI(View view) {
        // Binds every view field. setData, the network callbacks and the chart builders all
        // dereference these fields, so this must run before any of them.
        tvMonthBilling = view.findViewById(R.id.tv_month_billing);
        tvMonthPayment = view.findViewById(R.id.tv_month_payment);
        tvMonthProfitLossTitle = view.findViewById(R.id.tv_month_profit_loss_title);
        tvMonthProfitLossValue = view.findViewById(R.id.tv_month_profit_loss_value);
        ivMonthProfitLoss = view.findViewById(R.id.iv_month_profit_loss);
        tvMonthSiteExpense = view.findViewById(R.id.tv_month_site_expense_value);
        tvMonthHOExpense = view.findViewById(R.id.tv_month_ho_expense_value);
        tvMonthTripExpense = view.findViewById(R.id.tv_month_trip_expense_value);

        tvQuarterBilling = view.findViewById(R.id.tv_quarter_billing);
        tvQuarterPayment = view.findViewById(R.id.tv_quarter_payment);
        tvQuarterProfitLossTitle = view.findViewById(R.id.tv_quarter_profit_loss_title);
        tvQuarterProfitLossValue = view.findViewById(R.id.tv_quarter_profit_loss_value);
        ivQuarterProfitLoss = view.findViewById(R.id.iv_quarter_profit_loss);
        tvQuarterSiteExpense = view.findViewById(R.id.tv_quarter_site_expense_value);
        tvQuarterHOExpense = view.findViewById(R.id.tv_quarter_ho_expense_value);
        tvQuarterTripExpense = view.findViewById(R.id.tv_quarter_trip_expense_value);

        tvBillingPercentage = view.findViewById(R.id.tv_billing_percentage);
        tvPaymentPercentage = view.findViewById(R.id.tv_payment_percentage);
        tvProfitLossPercentage = view.findViewById(R.id.tv_profit_loss_percentage);

        spinnerPerformance = view.findViewById(R.id.spinner_performance);
        spinnerProfitPerformance = view.findViewById(R.id.spinner_profit_performance);
        performanceChart = view.findViewById(R.id.bar_chart1);
        profitPerformanceChart = view.findViewById(R.id.bar_chart2);

        monthSiteExpenseLayout = view.findViewById(R.id.month_site_expense_layout);
        monthHoExpenseLayout = view.findViewById(R.id.month_ho_expense_layout);
        quarterSiteExpenseLayout = view.findViewById(R.id.quarter_site_expense_layout);
        quarterHoExpenselayout = view.findViewById(R.id.quarter_ho_expense_layout);

        monthPBar = view.findViewById(R.id.month_pbar);
        quarterPBar = view.findViewById(R.id.quarter_pbar);
        performancePBar = view.findViewById(R.id.performance_pbar);
        profitPerformancePBar = view.findViewById(R.id.profit_performance_pbar);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void setData() {
        // Utils returns the range bounds as longs, and they are turned into strings for the query
        // parameters. The two dashboard requests run independently, and either callback may finish
        // first.
        long fromDate = Utils.getMonthDate();
        long toDate = Utils.getCurrentDate();
        long weekFromDate = Utils.getWeekDate();
        getFTLDashboardMonthReport("" + fromDate, "" + toDate);
        getFTLDashboardWeekReport("" + weekFromDate, "" + toDate);
        // The listeners are attached before the adapters. When the adapter is set and the spinner
        // is laid out, the spinner reports its initial selection, which fetches both charts for
        // the first type with no separate call.
        setSpinnerListener();
        setSpinnerAdapter();

        // Only the HO expense rows are hidden. Their text views are still filled by the report
        // handlers.
        monthHoExpenseLayout.setVisibility(View.GONE);
        quarterHoExpenselayout.setVisibility(View.GONE);
    }

    private void setSpinnerAdapter() {
        // One adapter serves both spinners, so both offer the same type_array entries. The chosen
        // entry's text becomes the type query parameter.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.type_array, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerPerformance.setAdapter(adapter);
        spinnerProfitPerformance.setAdapter(adapter);
    }

    private void setSpinnerListener() {

        spinnerPerformance.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                Log.d("PerformanceSpinner", position + " " + parentView.getItemAtPosition(position));
                // The item text goes into the URL unencoded, so the array entries must already be
                // valid query values.
                getPerformanceReport(parentView.getItemAtPosition(position).toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        spinnerProfitPerformance.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                Log.d("ProfitPerfoSpinner", position + " " + parentView.getItemAtPosition(position));
                getProfitPerformanceReport(parentView.getItemAtPosition(position).toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
    }

    /**
     * Fetches the dashboard report for the given range and fills the month card. When no network
     * is available, it shows only a toast, and the progress bar never appears.
     */
    private void getFTLDashboardMonthReport(String fromDate, String toDate) {
        if (Utils.isNetworkAvailable(getActivity())) {
            monthPBar.setVisibility(View.VISIBLE);
            NetworkGetConnection connection = new NetworkGetConnection(getActivity(), new NetworkGetConnection.GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String result) {
                    // The bar is hidden first, so it disappears on both the success and the error
                    // path.
                    monthPBar.setVisibility(View.GONE);
                    BaseModel baseModel = ParsingUtils.parseBaseModel(result);
                    // Only a response code of 200 parses the full dashboard model. Any other code
                    // shows the server's description in an alert and leaves the card as it was.
                    if (baseModel.getResponseCode() == 200) {
                        DashboardReportModel dashboardReportModel = ParsingUtils.parseDashboardData(result);
                        setReportMonthData(dashboardReportModel);
                    } else {
                        DialogUtils.showAlert(getActivity(), baseModel.getResponseDesc(), null);
                    }
                }
            });
            connection.execute("https://reports.example/livebackend/mobile_ftl/v2/get_ftl_dashboard_report?fromDate=" + fromDate + "&toDate=" + toDate);
        } else {
            Toast.makeText(getActivity(), getString(R.string.network_not_available), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uses the same dashboard endpoint and the same parsing as the month request. It runs from the
     * week start date, and its result goes to the quarter card views.
     */
    private void getFTLDashboardWeekReport(String fromDate, String toDate) {
        if (Utils.isNetworkAvailable(getActivity())) {
            quarterPBar.setVisibility(View.VISIBLE);
            NetworkGetConnection connection = new NetworkGetConnection(getActivity(), new NetworkGetConnection.GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String result) {
                    quarterPBar.setVisibility(View.GONE);
                    BaseModel baseModel = ParsingUtils.parseBaseModel(result);
                    if (baseModel.getResponseCode() == 200) {
                        DashboardReportModel dashboardReportModel = ParsingUtils.parseDashboardData(result);
                        setReportQuarterData(dashboardReportModel);
                    } else {
                        DialogUtils.showAlert(getActivity(), baseModel.getResponseDesc(), null);
                    }
                }
            });
            connection.execute("https://reports.example/livebackend/mobile_ftl/v2/get_ftl_dashboard_report?fromDate=" + fromDate + "&toDate=" + toDate);
        } else {
            Toast.makeText(getActivity(), getString(R.string.network_not_available), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the figures and derives profit or loss. Example: billing 1000 plus client trip expense
     * 200 gives 1200. Payment 500 plus vendor trip 100, trip 300 and site 200 gives 1100. The
     * result is a profit of 100.
     */
    private void setReportMonthData(DashboardReportModel dashboardReportModel) {
        tvMonthBilling.setText("" + (dashboardReportModel.getBilling() + dashboardReportModel.getTripExpenseClient()));
        // The payment text shows only payment plus vendor trip expense. The paymentAmt below also
        // adds trip and site expense, so the profit figure is not simply billing minus the shown
        // payment.
        tvMonthPayment.setText("" + (dashboardReportModel.getPayment() + dashboardReportModel.getTripExpenseVendor()));
        tvMonthTripExpense.setText("" + dashboardReportModel.getTripExpense());
        tvMonthSiteExpense.setText("" + dashboardReportModel.getSiteExpense());
        // HO expense is shown but is not part of paymentAmt, so it does not change the profit or
        // loss figure.
        tvMonthHOExpense.setText("" + dashboardReportModel.getHoExpense());
        long billingAmt = dashboardReportModel.getBilling() + dashboardReportModel.getTripExpenseClient();
        long paymentAmt = dashboardReportModel.getPayment() + dashboardReportModel.getTripExpenseVendor()
                + dashboardReportModel.getTripExpense() + dashboardReportModel.getSiteExpense() + 0;
        long profitLossAmount = 0;
        profitLossAmount = billingAmt - paymentAmt;
        // A result of exactly zero is shown as Profit. A negative result keeps its minus sign in
        // the value text, for example "-100", next to the Loss title and icon.
        if (profitLossAmount >= 0) {
            tvMonthProfitLossTitle.setText("Profit");
            tvMonthProfitLossValue.setText("" + profitLossAmount);
            ivMonthProfitLoss.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.profit));
            tvMonthProfitLossTitle.setTextColor(getActivity().getResources().getColor(R.color.profitColor));
            tvMonthProfitLossValue.setTextColor(getActivity().getResources().getColor(R.color.profitColor));
        } else {
            tvMonthProfitLossTitle.setText("Loss");
            tvMonthProfitLossValue.setText("" + profitLossAmount);
            ivMonthProfitLoss.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.loss));
            tvMonthProfitLossTitle.setTextColor(getActivity().getResources().getColor(R.color.lossColor));
            tvMonthProfitLossValue.setTextColor(getActivity().getResources().getColor(R.color.lossColor));
        }
    }

    /**
     * Mirrors setReportMonthData for the quarter card, with the same formula, the same
     * zero-counts-as-profit rule and the same colours and icons.
     */
    private void setReportQuarterData(DashboardReportModel dashboardReportModel) {
        tvQuarterBilling.setText("" + (dashboardReportModel.getBilling() + dashboardReportModel.getTripExpenseClient()));
        tvQuarterPayment.setText("" + (dashboardReportModel.getPayment() + dashboardReportModel.getTripExpenseVendor()));
        tvQuarterTripExpense.setText("" + dashboardReportModel.getTripExpense());
        tvQuarterSiteExpense.setText("" + dashboardReportModel.getSiteExpense());
        tvQuarterHOExpense.setText("" + dashboardReportModel.getHoExpense());
        long billingAmt = dashboardReportModel.getBilling() + dashboardReportModel.getTripExpenseClient();
        long paymentAmt = dashboardReportModel.getPayment() + dashboardReportModel.getTripExpenseVendor() + dashboardReportModel.getTripExpense() + dashboardReportModel.getSiteExpense() + 0;
        long profitLossAmount = 0;
        profitLossAmount = billingAmt - paymentAmt;
        if (profitLossAmount >= 0) {
            tvQuarterProfitLossTitle.setText("Profit");
            tvQuarterProfitLossValue.setText("" + profitLossAmount);
            ivQuarterProfitLoss.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.profit));
            tvQuarterProfitLossTitle.setTextColor(getActivity().getResources().getColor(R.color.profitColor));
            tvQuarterProfitLossValue.setTextColor(getActivity().getResources().getColor(R.color.profitColor));
        } else {
            tvQuarterProfitLossTitle.setText("Loss");
            tvQuarterProfitLossValue.setText("" + profitLossAmount);
            ivQuarterProfitLoss.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.loss));
            tvQuarterProfitLossTitle.setTextColor(getActivity().getResources().getColor(R.color.lossColor));
            tvQuarterProfitLossValue.setTextColor(getActivity().getResources().getColor(R.color.lossColor));
        }
    }

    /**
     * Loads last versus current billing, payment and P&L for the selected type and redraws the
     * performance chart. Every spinner selection issues a new request.
     */
    private void getPerformanceReport(String type) {
        if (Utils.isNetworkAvailable(getActivity())) {
            performancePBar.setVisibility(View.VISIBLE);
            NetworkGetConnection connection = new NetworkGetConnection(getActivity(), new NetworkGetConnection.GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String result) {
                    performancePBar.setVisibility(View.GONE);
                    BaseModel baseModel = ParsingUtils.parseBaseModel(result);
                    if (baseModel.getResponseCode() == 200) {
                        try {
                            // The whole response is parsed again here because the chart data lives
                            // under the "data" object. optJSONObject yields null when that key is
                            // missing or is not an object.
                            JSONObject jsonObject = new JSONObject(result);
                            JSONObject jsonData = jsonObject.optJSONObject("data");
                            Performance performance = ParsingUtils.parsePerformanceData(jsonData);
                            // A null parse result leaves the previous chart in place. JSON errors
                            // are printed and swallowed, so the chart simply does not update.
                            if (performance != null) {
                                setPerformanceChart(performance);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        DialogUtils.showAlert(getActivity(), baseModel.getResponseDesc(), null);
                    }
                }
            });
            // showExpenses is always sent as no. Only the type comes from the spinner.
            connection.execute("https://reports.example/livebackend/mobile_ftl/v1/get_ftl_performance_report?typePerformance=" + type + "&" + "showExpenses=no");
        } else {
            Toast.makeText(getActivity(), getString(R.string.network_not_available), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same flow as getPerformanceReport, using the profit-performance endpoint and parser, and it
     * feeds the single-series chart.
     */
    private void getProfitPerformanceReport(String type) {
        if (Utils.isNetworkAvailable(getActivity())) {
            profitPerformancePBar.setVisibility(View.VISIBLE);
            NetworkGetConnection connection = new NetworkGetConnection(getActivity(), new NetworkGetConnection.GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String result) {
                    profitPerformancePBar.setVisibility(View.GONE);
                    BaseModel baseModel = ParsingUtils.parseBaseModel(result);
                    if (baseModel.getResponseCode() == 200) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            JSONObject jsonData = jsonObject.optJSONObject("data");
                            ProfitPerformance profitPerformance = ParsingUtils.parseProfitPerformanceData(jsonData);
                            if (profitPerformance != null) {
                                setProfitPerformanceChart(profitPerformance);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        DialogUtils.showAlert(getActivity(), baseModel.getResponseDesc(), null);
                    }
                }
            });
            connection.execute("https://reports.example/livebackend/mobile_ftl/v1/get_ftl_profit_performance_report?typeProfitPerformance=" + type + "&" + "showExpenses=no");
        } else {
            Toast.makeText(getActivity(), getString(R.string.network_not_available), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * setPercentage must run first because it refills currentColors and lastColors, which the two
     * datasets below take as their colours.
     */
    private void setPerformanceChart(Performance performance) {

        setPercentage(performance);
        final ArrayList<String> xVals1 = setXAxisValues1();
        ArrayList<BarEntry> yLastGroup = getYLastGroup(performance);
        ArrayList<BarEntry> yCurrentGroup = getYCurrentGroup(performance);

        // The last-period set is added first, so in each group its bar is drawn on the left and
        // the current bar on the right. Values are not drawn on the bars.
        BarDataSet barDataSet1 = new BarDataSet(yLastGroup, "Group2");
        barDataSet1.setColors(lastColors);
        barDataSet1.setDrawIcons(false);
        barDataSet1.setDrawValues(false);

        BarDataSet barDataSet2 = new BarDataSet(yCurrentGroup, "Group1");
        barDataSet2.setColors(currentColors);
        barDataSet2.setDrawIcons(false);
        barDataSet2.setDrawValues(false);

        BarData barData = new BarData(barDataSet1, barDataSet2);
        barData.setValueTextSize(10f);
        // Maps an x value to a label by truncating it to an index. Anything outside 0 to 2 gets an
        // empty label, so no stray text appears at the chart edges.
        IAxisValueFormatter xAxisFormatter = new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                try {
                    int pos = (int) value;
                    if (pos >= 0 && xVals1.size() > pos) {
                        return xVals1.get(pos);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return "";

            }
        };
        barData.setValueFormatter(new LargeValueFormatter());
        performanceChart.setData(barData);
        // Three groups are shown because there are exactly three categories: billing, payment and
        // P&L.
        performanceChart.setVisibleXRange(0, 3);
        performanceChart.getDescription().setEnabled(false);
        performanceChart.setClickable(false);
        performanceChart.setTouchEnabled(false);
        performanceChart.setScaleEnabled(false);
        // Group width is groupSpace plus two sets times (barWidth plus barSpace): 0.2 + 2 × 0.4 =
        // 1.0. The three groups therefore fill the x range 0 to 3 set below.
        float groupSpace = 0.2f;
        float barSpace = 0f; // x2 dataset
        float barWidth = 0.4f; // x2 dataset

        performanceChart.getBarData().setBarWidth(barWidth);
        performanceChart.getXAxis().setAxisMinimum(0);
        performanceChart.getXAxis().setAxisMaximum(3);
        // Grouping moves the two sets side by side starting at x = 0. It needs the data and bar
        // width already set, and at least two datasets in the BarData.
        performanceChart.groupBars(0, groupSpace, barSpace);
        performanceChart.getBarData().setHighlightEnabled(false);
        performanceChart.invalidate();

        XAxis xAxis = performanceChart.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setValueFormatter(xAxisFormatter);
        // Centred labels sit mid-group at values such as 0.5, 1.5 and 2.5. The formatter truncates
        // these to indices 0, 1 and 2.
        xAxis.setCenterAxisLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisLineColor(getResources().getColor(R.color.black));

        performanceChart.getAxisRight().setEnabled(false);
        YAxis leftAxis = performanceChart.getAxisLeft();

        // Forcing five labels spreads them evenly from zero to the maximum, even when the values
        // are not round.
        leftAxis.setLabelCount(5, true);
        leftAxis.setGranularity(0.001f);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setStartAtZero(true);
        leftAxis.setDrawGridLines(true);
        leftAxis.enableGridDashedLine(10f, 10f, 10f);
        // Zero is written as a literal "0". Any other value is truncated to a long and formatted
        // by Utils.numConverter, and the same formatting is used for both charts.
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            int i = 0;

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (value != 0) {
                    return "" + Utils.numConverter((long) value);
                }
                return "0";
            }

        });
        performanceChart.getLegend().setEnabled(false);
        performanceChart.invalidate();

    }

    /**
     * The label order must match the x indices 0, 1 and 2 used in getYCurrentGroup and
     * getYLastGroup.
     */
    private ArrayList<String> setXAxisValues1() {
        ArrayList<String> barLabel = new ArrayList<>();
        barLabel.add("Billing ");
        barLabel.add("Payment");
        barLabel.add("P&L ");
        return barLabel;
    }

    private ArrayList<BarEntry> getYCurrentGroup(Performance performance) {
        ArrayList<BarEntry> barValues = new ArrayList<>();
        barValues.add(new BarEntry(0, performance.getCurrentBilling(), "Current"));
        barValues.add(new BarEntry(1, performance.getCurrentPayment(), "Current"));
        // The P&L bar shows profit when it is non-zero and otherwise falls back to the loss value.
        if (performance.getCurrentProfit() != 0) {
            barValues.add(new BarEntry(2, performance.getCurrentProfit(), "Current"));
        } else {
            barValues.add(new BarEntry(2, performance.getCurrentLoss(), "Current"));
        }
        return barValues;
    }

    /**
     * Builds the last-period bars with the same indices and the same profit-or-loss fallback as
     * the current group.
     */
    private ArrayList<BarEntry> getYLastGroup(Performance performance) {
        ArrayList<BarEntry> barValues = new ArrayList<>();
        barValues.add(new BarEntry(0, performance.getLastBilling(), "Last"));
        barValues.add(new BarEntry(1, performance.getLastPayment(), "Last"));
        if (performance.getLastProfit() != 0) {
            barValues.add(new BarEntry(2, performance.getLastProfit(), "Last"));
        } else {
            barValues.add(new BarEntry(2, performance.getLastLoss(), "Last"));
        }
        return barValues;
    }

    /**
     * Sets the three percentage texts and picks the bar colours by comparing the current and last
     * periods. Each block that completes adds one colour to each list, in the order billing,
     * payment, P&L.
     */
    private void setPercentage(Performance performance) {
        currentColors.clear();
        lastColors.clear();
        long billingLast = performance.getLastBilling();
        long billingCurrent = performance.getCurrentBilling();
        try {
            // On growth the difference is divided by the current value. Example: current 150 and
            // last 100 gives 50 × 100 / 150 = 33 with integer division, shown as "33%" in the
            // profit colour, and the current bar turns green.
            if (billingCurrent > billingLast) {
                long diff = billingCurrent - billingLast;
                long percent = (diff * 100) / billingCurrent;
                tvBillingPercentage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.profit1, 0, 0, 0);
                tvBillingPercentage.setText(percent + "%");
                tvBillingPercentage.setTextColor(getResources().getColor(R.color.profitColor));
                currentColors.add(getResources().getColor(R.color.profitColor));
                lastColors.add(getResources().getColor(R.color.lossColor));
            } else {
                // Raising a zero last value to 1 avoids dividing by zero. Example: current 0 and
                // last 0 gives diff 1 and "100%" in the loss colour.
                if (billingLast == 0) {
                    billingLast = 1;
                }
                long diff = billingLast - billingCurrent;
                // On a drop the difference is divided by the last value. Example: current 80 and
                // last 100 gives 20 × 100 / 100 = "20%".
                long percent = (diff * 100) / billingLast;
                tvBillingPercentage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.loss1, 0, 0, 0);
                tvBillingPercentage.setTextColor(getResources().getColor(R.color.lossColor));
                tvBillingPercentage.setText(percent + "%");
                currentColors.add(getResources().getColor(R.color.lossColor));
                lastColors.add(getResources().getColor(R.color.profitColor));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Same rule as billing, applied to payment. Its colours go into the second slot, which
        // matches bar index 1.
        long paymentLast = performance.getLastPayment();
        long paymentCurrent = performance.getCurrentPayment();
        try {
            if (paymentCurrent > paymentLast) {
                long diff = paymentCurrent - paymentLast;
                long percent = (diff * 100) / paymentCurrent;
                tvPaymentPercentage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.profit1, 0, 0, 0);
                tvPaymentPercentage.setText(percent + "%");
                tvPaymentPercentage.setTextColor(getResources().getColor(R.color.profitColor));
                currentColors.add(getResources().getColor(R.color.profitColor));
                lastColors.add(getResources().getColor(R.color.lossColor));
            } else {
                if (paymentLast == 0) {
                    paymentLast = 1;
                }
                long diff = paymentLast - paymentCurrent;
                long percent = (diff * 100) / paymentLast;
                tvPaymentPercentage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.loss1, 0, 0, 0);
                tvPaymentPercentage.setText(percent + "%");
                tvPaymentPercentage.setTextColor(getResources().getColor(R.color.lossColor));
                currentColors.add(getResources().getColor(R.color.lossColor));
                lastColors.add(getResources().getColor(R.color.profitColor));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        long profLast = performance.getLastProfit();
        long profCurrent = performance.getCurrentProfit();
        long lossLast = performance.getLastLoss();
        long lossCurrent = performance.getCurrentLoss();

        // Each period is reduced to whichever of its profit and loss is larger. For example,
        // profit 0 and loss 300 gives 300, so a large loss compares as a large value here.
        profCurrent = profCurrent > lossCurrent ? profCurrent : lossCurrent;
        profLast = profLast > lossLast ? profLast : lossLast;
        try {
            if (profCurrent > profLast) {
                long diff = profCurrent - profLast;
                long percent = (diff * 100) / profCurrent;
                tvProfitLossPercentage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.profit1, 0, 0, 0);
                tvProfitLossPercentage.setText(percent + "%");
                tvProfitLossPercentage.setTextColor(getResources().getColor(R.color.profitColor));
                currentColors.add(getResources().getColor(R.color.profitColor));
                lastColors.add(getResources().getColor(R.color.lossColor));
            } else {
                if (profLast == 0) {
                    profLast = 1;
                }
                long diff = profLast - profCurrent;
                long percent = (diff * 100) / profLast;
                tvProfitLossPercentage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.loss1, 0, 0, 0);
                tvProfitLossPercentage.setText(percent + "%");
                tvProfitLossPercentage.setTextColor(getResources().getColor(R.color.lossColor));
                currentColors.add(getResources().getColor(R.color.lossColor));
                lastColors.add(getResources().getColor(R.color.profitColor));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds a single-series chart with one bar per value, labelled either by week ranges or by
     * the names sent by the server.
     */
    private void setProfitPerformanceChart(ProfitPerformance performance) {
        final ArrayList<String> xVals2 = setXAxisValues(performance);
        // setYAxisValues rebuilds profitPerformanceColorList as a side effect, so it must run
        // before setColors below.
        ArrayList<BarEntry> yVals2 = setYAxisValues(performance);

        BarDataSet bardataset;
        bardataset = new BarDataSet(yVals2, "Distance");
        // Returning an empty string hides the value text above every bar.
        bardataset.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return "";
            }
        });
        bardataset.setColors(profitPerformanceColorList);
        BarData barData = new BarData(bardataset);
        barData.setValueTextSize(10f);
        IAxisValueFormatter xAxisFormatter = new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The x value is truncated straight to a label index. Labels and bars share the
                // indices 0 to n-1 set in setYAxisValues.
                return xVals2.get((int) value);
            }
        };

        profitPerformanceChart.setData(barData);
        // The visible range spans every label, so all bars fit without scrolling. Touch and
        // scaling are turned off anyway.
        profitPerformanceChart.setVisibleXRange(0, xVals2.size());
        profitPerformanceChart.getDescription().setEnabled(false);
        profitPerformanceChart.setClickable(false);
        profitPerformanceChart.setTouchEnabled(false);
        profitPerformanceChart.setScaleEnabled(false);

        XAxis xAxis = profitPerformanceChart.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(xAxisFormatter);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisLineColor(getResources().getColor(R.color.black));
        xAxis.setDrawGridLines(false);

        profitPerformanceChart.getAxisRight().setEnabled(false);
        YAxis leftAxis = profitPerformanceChart.getAxisLeft();
        leftAxis.setLabelCount(5, true);
        leftAxis.setGranularity(0.001f);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setStartAtZero(true);
        leftAxis.setDrawGridLines(true);
        leftAxis.enableGridDashedLine(10f, 10f, 10f);
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            int i = 0;

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (value != 0) {
                    return "" + Utils.numConverter((long) value);
                }
                return "0";
            }

        });
        profitPerformanceChart.getLegend().setEnabled(false);
        profitPerformanceChart.invalidate();

    }

    /**
     * For the weekly type it ignores the server's names and builds one date-range label per name.
     * Any other type returns the server's names unchanged.
     */
    private ArrayList<String> setXAxisValues(ProfitPerformance profitPerformance) {

        if (profitPerformance.getType().equals(getString(R.string.weekly))) {
            ArrayList<String> vartical1 = new ArrayList<>();
            Calendar cal = Calendar.getInstance();
            // df gives the day only for the range start, and df2 adds the month for the range end.
            // Both use the device's default locale.
            SimpleDateFormat df = new SimpleDateFormat("dd");
            SimpleDateFormat df2 = new SimpleDateFormat("dd MMM");
            // The first label runs from this week's Monday to today, each next one covers the week before
            for (int i = 0; i < profitPerformance.getxNames().size(); i++) {
                String startDateString = "";
                String endDateString = "";
                if (i == 0) {
                    endDateString = df2.format(cal.getTime());
                    // Steps the calendar back to this week's Monday. If today is Monday, the first
                    // label starts and ends on the same day.
                    while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
                        cal.add(Calendar.DATE, -1);
                    }
                    Log.d("start date", "" + df2.format(cal.getTime()) + " end date " + endDateString);
                    startDateString = df.format(cal.getTime());
                    Log.d("start date", "" + startDateString + " end date " + endDateString);

                } else {
                    // From the current Monday, one day back gives the previous Sunday, which ends
                    // the range. Six more days back gives that week's Monday.
                    cal.add(Calendar.DATE, -1);
                    endDateString = df2.format(cal.getTime());
                    cal.add(Calendar.DATE, -6);
                    startDateString = df.format(cal.getTime());

                    Log.d("start date", "" + startDateString + " end date " + endDateString);
                }
                vartical1.add(startDateString + "-" + endDateString);
            }
            // Labels are built newest first and then reversed, so the current week ends up last.
            // This matches the order of the bars when the server lists values oldest first.
            Collections.reverse(vartical1);
            return vartical1;
        } else
            return profitPerformance.getxNames();
    }

    /**
     * Creates one bar per value at x = index and colours each one by comparing it with the
     * previous value. The first bar is compared with 0.
     */
    private ArrayList<BarEntry> setYAxisValues(ProfitPerformance profitPerformance) {
        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        profitPerformanceColorList.clear();
        long last = 0;
        ArrayList<Long> yValues = profitPerformance.getyValue();
        for (int i = 0; i < yValues.size(); i++) {
            yVals1.add(new BarEntry(i, yValues.get(i), "One"));
            // Example with values 500, 300, 300, 400: green, red, green, green. An equal value
            // counts as a rise, and a negative first value is red.
            if (yValues.get(i) >= last) {
                profitPerformanceColorList.add(getResources().getColor(R.color.profitColor));
            } else {
                profitPerformanceColorList.add(getResources().getColor(R.color.lossColor));
            }
            last = yValues.get(i);
        }
        return yVals1;
    }
}
