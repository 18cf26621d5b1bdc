/*
 * Lists the signed-in user's customers from a remote service, filters them locally as the user
 * types, and lets the user link a new customer by code. customerModels holds the last server
 * result and tempCustomerModels is the list the adapter draws. Every load, search and reset
 * mutates that same tempCustomerModels instance and then notifies the adapter. Adding a customer
 * runs from the dialog to addCustomer(String) and, on success, to getAllCustomer, so a new entry
 * appears only after a full reload. The swipe-refresh spinner serves as the busy indicator for
 * both requests.
 */
package com.galvatro.odreporting.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.adapter.CustomerAdapter;
import com.galvatro.odreporting.models.CustomerModel;
import com.galvatro.odreporting.network.NetworkGetConnection;
import com.galvatro.odreporting.utils.DialogUtils;
import com.galvatro.odreporting.utils.ParsingUtils;
import com.galvatro.odreporting.utils.PreferenceUtils;
import com.galvatro.odreporting.utils.Utils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomersActivity extends BaseActivity implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = CustomersActivity.class.getName();
    private ImageView ivMenu, ivAdd, ivSearch;
    private TextView tvToolbarTitle;
    private RecyclerView customerRecycler;
    private CustomerAdapter customerAdapter;
    /**
     * Last full customer list returned by the server; searching and resetting only read it.
     */
    private ArrayList<CustomerModel> customerModels = new ArrayList<>();
    /**
     * The list handed to CustomerAdapter. It must be cleared and refilled in place rather than
     * replaced, or the adapter would keep drawing the old object.
     */
    private ArrayList<CustomerModel> tempCustomerModels = new ArrayList<>();
    private EditText etSearchInput;
    private View searchBar;
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customers);
    }

    @Override
    public void initUI() {
        // Views are looked up in the layout set in onCreate, so this must run after
        // setContentView.
        searchBar = findViewById(R.id.layout_search);
        ivMenu = findViewById(R.id.iv_menu);
        tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        ivAdd = findViewById(R.id.iv_add);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        ImageView ivSearch = findViewById(R.id.iv_search);
        ivSearch.setVisibility(View.VISIBLE);
        searchBar = findViewById(R.id.layout_search);
        etSearchInput = findViewById(R.id.et_search_input);
        // The field ivSearch holds the search bar's cancel icon, whose clicks reach the
        // iv_search_cancel case in onClick. The local ivSearch above is the toolbar search icon,
        // which is only made visible here.
        this.ivSearch = findViewById(R.id.iv_search_cancel);
        this.customerRecycler = findViewById(R.id.leads_recycler_view);

        ivAdd.setVisibility(View.VISIBLE);
        findViewById(R.id.separator_layout_toolbar).setVisibility(View.VISIBLE);
        tvToolbarTitle.setText("Select Customer");
        etSearchInput = findViewById(R.id.et_search_input);
        // The adapter gets tempCustomerModels, which stays empty until getAllCustomer fills it.
        customerAdapter = new CustomerAdapter(tempCustomerModels, this);
        customerRecycler.setLayoutManager(new LinearLayoutManager(this));
        customerRecycler.setAdapter(customerAdapter);
    }

    @Override
    public void initListener() {
        swipeRefreshLayout.setOnRefreshListener(this);
        ivAdd.setOnClickListener(this);
        ivMenu.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        findViewById(R.id.iv_filter).setOnClickListener(this);
        etSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text filters on the whole current field content. Clearing the
                // field restores the full list through resetSearch, and that includes the
                // setText("") in toggleSearchBarVisibility.
                if (s.length() > 0) {
                    searchCustomer(etSearchInput.getText().toString());
                } else resetSearch();

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        etSearchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the field gains focus, for example from requestFocus in
                // toggleSearchBarVisibility, the soft keyboard is requested with SHOW_IMPLICIT.
                if (hasFocus) {
                    etSearchInput.requestFocus();
                    InputMethodManager inputMethodManager=(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.showSoftInput(etSearchInput,InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    /**
     * Shows a modal input dialog that reuses the dialog_update_payment layout, retitled for adding
     * a customer; its et_location field takes the customer code. Nothing happens for a null
     * context, and any exception while building the dialog is printed and the dialog is not shown.
     */
    public void addCustomer(Context context) {
        if (context != null) {
            try {
                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_update_payment);
                if (dialog.getWindow() != null) {
                    Window window = dialog.getWindow();
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                }
                final EditText etCustomerCode = dialog.findViewById(R.id.et_location);
                TextView tvTitle = dialog.findViewById(R.id.tv_title);
                tvTitle.setText("Add Customer");
                etCustomerCode.setHint("Enter Customer Code");
                Button btnUpdate = dialog.findViewById(R.id.update_btn);
                btnUpdate.setText("Add");
                Button btnCancel = dialog.findViewById(R.id.cancel_btn);
                btnCancel.setText("Cancel");
                etCustomerCode.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE);
                dialog.findViewById(R.id.update_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Blank or whitespace-only input shows a toast and leaves the dialog open.
                        // Otherwise the trimmed code is sent and the dialog closes; for example, "
                        // C102 " is sent as "C102".
                        if (etCustomerCode.getText().toString().trim().isEmpty())
                            Toast.makeText(context, "Please enter Customer code", Toast.LENGTH_SHORT).show();
                        else {
                            addCustomer(etCustomerCode.getText().toString().trim());
                            dialog.dismiss();
                        }
                    }
                });
                dialog.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // With cancelable set to false, back presses and outside taps do not close the
                // dialog, so only the two buttons dismiss it.
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Sends the user id and the code as path segments of a request through NetworkGetConnection
     * and handles the reply in onRemoteCallComplete.
     */
    void addCustomer(String code) {
        swipeRefreshLayout.setRefreshing(true);
        String url = "https://staging.example/backend/ptl-api//v1_web/set/client/user/" + PreferenceUtils.getUserModel(this).getId() + "/" + code;
        NetworkGetConnection getConnection = new NetworkGetConnection(this, new NetworkGetConnection.GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonString) {
                swipeRefreshLayout.setRefreshing(true);
                Log.d(TAG, "onRemoteCallComplete: " + jsonString);
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    // optInt yields 0 when responseCode is absent or not numeric, so such replies
                    // take the error branch. On 200, getAllCustomer reloads the list and clears
                    // the spinner when it finishes.
                    if (jsonObject.optInt("responseCode") == 200) {
                        getAllCustomer();
                    } else {
                        swipeRefreshLayout.setRefreshing(false);
                        DialogUtils.showAlert(CustomersActivity.this, jsonObject.optString("responseDescription"), null);
                    }

                } catch (JSONException e) {
                    // A reply that is not a JSON object, such as an empty string, stops the
                    // spinner and shows a generic toast.
                    e.printStackTrace();
                    swipeRefreshLayout.setRefreshing(false);
                    Toast.makeText(CustomersActivity.this, "Unable to add customer. Please try again.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        getConnection.execute(url);
    }


    /**
     * Matches the text as a case-insensitive substring of name, phone, address and client code.
     * For example, typing "ri" keeps a customer named "Sri Traders" and one with the address
     * "Marine Drive". The shown list is rebuilt from customerModels on every keystroke, so each
     * search starts from the full list rather than the previous result.
     */
    private void searchCustomer(String searchWord) {
        tempCustomerModels.clear();
        for (CustomerModel model : customerModels) {
            if (model.getName().toLowerCase().contains(searchWord.toLowerCase())
                    || model.getPhone().toLowerCase().contains(searchWord.toLowerCase())
                    || model.getAddress().toLowerCase().contains(searchWord.toLowerCase())
                    || model.getClientCode().toLowerCase().contains(searchWord.toLowerCase())) {
                tempCustomerModels.add(model);
            }
        }
        customerAdapter.notifyDataSetChanged();
    }

    /**
     * Makes the shown list a full copy of customerModels again.
     */
    private void resetSearch() {
        tempCustomerModels.clear();
        tempCustomerModels.addAll(customerModels);
        customerAdapter.notifyDataSetChanged();
    }

    @Override
    public void setData() {
        getAllCustomer();
    }

    /**
     * Fetches every customer for the user id and, on a 200 reply, replaces both lists with the
     * parsed result. The shown list is set to the whole list, so text still in the search field is
     * not reapplied until it changes. Other codes show responseDescription in an alert and leave
     * both lists as they were.
     */
    private void getAllCustomer() {
        swipeRefreshLayout.setRefreshing(true);
        String url = "https://staging.example/backend/ptl-api//v1_web/get/client/user/" + PreferenceUtils.getUserModel(this).getId();
        NetworkGetConnection customerConnection = new NetworkGetConnection(this, new NetworkGetConnection.GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonString) {
                swipeRefreshLayout.setRefreshing(false);
                Log.d(TAG, "onRemoteCallComplete: " + jsonString);
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    if (jsonObject.optInt("responseCode") == 200) {
                        customerModels.clear();
                        customerModels.addAll(ParsingUtils.parseCustomers(jsonObject));
                        tempCustomerModels.clear();
                        tempCustomerModels.addAll(customerModels);
                        customerAdapter.notifyDataSetChanged();
                    } else {
                        DialogUtils.showAlert(CustomersActivity.this, jsonObject.optString("responseDescription"), null);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(CustomersActivity.this, "Unable to load customers. Please try again.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        customerConnection.execute(url);
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before any click is handled. iv_filter and iv_search_cancel both
        // go to toggleSearchBarVisibility, so either icon opens a closed bar or closes an open
        // one.
        Utils.hideSoftKeyboard(this);
        switch (v.getId()) {
            case R.id.iv_menu:
                onBackPressed();
                break;
            case R.id.iv_filter:
                toggleSearchBarVisibility();
                break;
            case R.id.iv_search_cancel:
                toggleSearchBarVisibility();
                break;
            case R.id.iv_add:
                addCustomer(this);
        }
    }

    /**
     * Only a GONE bar is opened. Closing also clears focus and text, and the emptied text triggers
     * resetSearch, which brings back the full list.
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
    public void onRefresh() {
        // Pull-to-refresh reloads from the server, and the spinner is cleared in the callback of
        // getAllCustomer.
        getAllCustomer();
    }
}
