/*
 * Shows a searchable, pull-to-refresh list of PUDs fetched for the logged-in user's getLtlId
 * value, and returns the chosen one to the caller as the "RESULT_EXTRA" result. Two lists share
 * the work: pudModels holds the last server response, and tempPudModels is the list the adapter
 * draws. Searching or resetting rewrites tempPudModels in place and then notifies the adapter. The
 * list is fetched again on every resume and on each swipe, and a successful response replaces both
 * lists.
 */
package com.galvatro.odreporting.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.adapter.PudsAdapter;
import com.galvatro.odreporting.interfaces.AppTextWatcher;
import com.galvatro.odreporting.models.BaseModel;
import com.galvatro.odreporting.models.PudModel;
import com.galvatro.odreporting.network.NetworkGetConnection;
import com.galvatro.odreporting.utils.DialogUtils;
import com.galvatro.odreporting.utils.ParsingUtils;
import com.galvatro.odreporting.utils.PreferenceUtils;
import com.galvatro.odreporting.utils.Utils;

import java.util.ArrayList;

public class PudsActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private EditText etSearchInput;
    private ImageView ivSearch;
    private View searchBar;
    private RecyclerView rvPuds;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Full list from the latest successful response; searches read from it and never change it.
     */
    private ArrayList<PudModel> pudModels;
    private PudsAdapter adapter;
    private ProgressDialog progressDialog;
    /**
     * Filtered list handed to the adapter; the code always edits it with clear and addAll and then
     * notifies the adapter, rather than assigning a new list.
     */
    private ArrayList<PudModel> tempPudModels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_puds);
    }

    @Override
    public void initUI() {
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText("Select Pud");

        //search bar
        searchBar = findViewById(R.id.searchbar);
        etSearchInput = (EditText) findViewById(R.id.et_search_input);

        //toolbar menu
        findViewById(R.id.iv_toolbar_menu).setVisibility(View.VISIBLE);
        ivSearch = (ImageView) findViewById(R.id.ivSearch);

        pudModels = new ArrayList<>();
        tempPudModels = new ArrayList<>(pudModels);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);

        rvPuds = (RecyclerView) findViewById(R.id.pud_recyler);
        rvPuds.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PudsAdapter(this, tempPudModels);
        rvPuds.setAdapter(adapter);

        progressDialog = DialogUtils.getProgressDialog(this);
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_back_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();
            }
        });

        ivSearch.setOnClickListener(this);

        findViewById(R.id.iv_close_icon).setOnClickListener(this);

        // Each keystroke filters the full list again with a lowercased query; once the text
        // becomes empty, the full list is restored.
        etSearchInput.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    searchPudList(etSearchInput.getText().toString().toLowerCase());
                } else {
                    resetSearch();
                }
            }
        });

        findViewById(R.id.btn_assign).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Any exception while building the result keeps the screen open and shows the
                // select-PUD alert; otherwise the selected PUD goes back with RESULT_OK and the
                // screen closes.
                try {
                    Intent intent = new Intent();
                    intent.putExtra("RESULT_EXTRA", adapter.getSelectedPud());
                    setResult(RESULT_OK, intent);
                    onBackPressed();
                } catch (Exception e) {
                    e.printStackTrace();

                    DialogUtils.showAlert(PudsActivity.this, "Please select PUD to assign.", null);
                }

            }
        });
        swipeRefreshLayout.setOnRefreshListener(this);

    }

    @Override
    public void onRefresh() {
        getPudListApiCall();
    }

    @Override
    public void setData() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Closing the search clears the filter and hides the bar. Hiding also empties the input,
        // which fires the text watcher and resets the list a second time with the same outcome.
        if (id == R.id.iv_close_icon) {
            resetSearch();
            toggleSearchBarVisibility();
            return;
        }

        if (id == R.id.iv_back_icon) {
            onBackPressed();
        } else if (id == R.id.ivSearch) {
            toggleSearchBarVisibility();
        }
    }

    /**
     * Case-insensitive substring match on each PUD name: the query "nor" keeps a PUD named "North
     * Gate" and drops "South Gate". The caller has already lowercased the query, so only the names
     * are lowercased here.
     */
    private void searchPudList(String string) {
        ArrayList<PudModel> items = new ArrayList<>();
        for (int i = 0; i < pudModels.size(); i++) {
            if (pudModels.get(i).getName().toLowerCase().contains(string)) {
                items.add(pudModels.get(i));
            }
        }
        tempPudModels.clear();
        tempPudModels.addAll(items);
        adapter.notifyDataSetChanged();
    }

    private void resetSearch() {
        tempPudModels.clear();
        tempPudModels.addAll(pudModels);
        adapter.notifyDataSetChanged();
    }

    /**
     * GONE is the closed state. Opening focuses the input; closing hides the keyboard and clears
     * the text, so the next search starts empty.
     */
    private void toggleSearchBarVisibility() {
        if (searchBar.getVisibility() == View.GONE) {
            searchBar.setVisibility(View.VISIBLE);
            etSearchInput.requestFocus();
        } else {
            Utils.hideSoftKeyboard(this);
            etSearchInput.clearFocus();
            etSearchInput.setText("");
            searchBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so returning to this screen always fetches
        // the list again.
        getPudListApiCall();
    }

    /**
     * Shows the progress dialog and requests the PUD list for the user's getLtlId value; the
     * callback reads both the status and the list from the same JSON. Without a network it only
     * stops the swipe spinner and shows an alert.
     */
    private void getPudListApiCall() {

        if (Utils.isNetworkAvailable(this)) {
            DialogUtils.showProgressDialog(progressDialog);
            NetworkGetConnection networkGetConnection = new NetworkGetConnection(this, new NetworkGetConnection.GetJSONListener() {
                @Override
                public void onRemoteCallComplete(String jsonFromNet) {
                    try {
                        DialogUtils.hideProgressDialog(progressDialog);
                        swipeRefreshLayout.setRefreshing(false);

                        BaseModel baseModel = ParsingUtils.parseBaseModel(jsonFromNet);
                        ArrayList<PudModel> models = ParsingUtils.parsePuds(jsonFromNet);

                        // A non-200 code shows the server description and keeps the current lists.
                        // On 200 both lists are replaced, which also drops any active filter even
                        // if search text is still typed.
                        if (baseModel.getResponseCode() != 200) {
                            DialogUtils.showAlert(PudsActivity.this, baseModel.getResponseDesc(), null);
                        } else {

                            pudModels.clear();
                            tempPudModels.clear();

                            pudModels.addAll(models);
                            tempPudModels.addAll(models);

                            adapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        // A parse error is only printed; the lists are cleared only after parsing
                        // succeeds, so they stay as they were.
                        e.printStackTrace();
                    }
                }
            });
            networkGetConnection.execute("https://api.example/backend/ptl-api///mobile/v1/basebranch_specific/pud/"
                    + PreferenceUtils.getUserModel(PudsActivity.this).getLtlId());
        } else {
            swipeRefreshLayout.setRefreshing(false);
            DialogUtils.showAlert(this, getString(R.string.network_not_available), null);
        }
    }
}
