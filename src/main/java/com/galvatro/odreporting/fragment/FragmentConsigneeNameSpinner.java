/*
 * Dialog for finding a consignee or consignor by name through a debounced server search and
 * confirming a choice. setData must run before the dialog is created, because it makes the list
 * the adapter binds to in onActivityCreated. Typing three or more characters schedules a
 * one-second Timer. When it fires, it moves to the UI thread and posts the query. A successful
 * response refills the list and clears any selection. Tapping a row stores it through onSelected,
 * and OK passes the stored row and the typed text to the caller's listener, then dismisses.
 */
package com.galvatro.odreporting.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.adapter.SpinnerConsigneeAdapter;
import com.galvatro.odreporting.constants.Constants;
import com.galvatro.odreporting.interfaces.ConsigneeItemListener;
import com.galvatro.odreporting.models.ConsigneeModel;
import com.galvatro.odreporting.network.NetworkPostConnection;
import com.galvatro.odreporting.utils.DialogUtils;
import com.galvatro.odreporting.utils.ParsingUtils;
import com.galvatro.odreporting.utils.PreferenceUtils;
import com.galvatro.odreporting.utils.Utils;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentConsigneeNameSpinner extends DialogFragment implements View.OnClickListener, ConsigneeItemListener {


    private SpinnerConsigneeAdapter listAdapter;
    private ArrayList<ConsigneeModel> spinnerArrayList;
    private TextView tvTitle, tvNoData, tvHintSearching;
    private RecyclerView rvListOfClients;
    /**
     * type is compared with the str_consignee string to choose the parser and the request's type
     * field; userId comes from the stored user model.
     */
    private String title, userId, type;
    private ConsigneeItemListener listener;
    /**
     * Null until a row is tapped, and reset to null after every new result set, so OK can deliver
     * null.
     */
    private ConsigneeModel selectedConsignee;
    private ProgressDialog progressDialog;
    private EditText search;
    private Button btOk;
    private InputMethodManager imm;
    private ImageView ivCross;
    /**
     * Holds the single pending search; each keystroke cancels it before any replacement is
     * scheduled.
     */
    private Timer timer;

    /**
     * Must be called before showing the dialog; otherwise the adapter is built with a null list
     * and the type checks in the request code have no value.
     */
    public void setData(String type, String title, ConsigneeItemListener listener) {
        spinnerArrayList = new ArrayList<>();
        this.title = title;
        this.type = type;
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_consignee_layout, container, false);
        tvTitle = (TextView) view.findViewById(R.id.title);
        rvListOfClients = (RecyclerView) view.findViewById(R.id.list);
        btOk = (Button) view.findViewById(R.id.ok_button);
        search = (EditText) view.findViewById(R.id.search);
        ivCross = (ImageView) view.findViewById(R.id.iv_cross);
        tvNoData = view.findViewById(R.id.tv_no_data);
        tvHintSearching = view.findViewById(R.id.hint_for_searching);
        btOk.setOnClickListener(this);
        ivCross.setOnClickListener(this);

        rvListOfClients.setLayoutManager(new LinearLayoutManager(getActivity()));
        userId = "" + PreferenceUtils.getUserModel(getActivity()).getId();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The search call shows this dialog, so no search can run before this point.
        progressDialog = DialogUtils.getProgressDialog(getActivity());
        userId = "" + PreferenceUtils.getUserModel(getActivity()).getId();

        tvTitle.setText(title);
        setSpinnerAdapter();
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int countQueried, int after) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // Cancelling first means only the last keystroke inside one second sends a
                // request. Typing "abcd" quickly schedules for "abc", then cancels and reschedules
                // for "abcd", giving one request. Dropping below three characters cancels without
                // rescheduling, so a pending search is stopped.
                if (timer != null)
                    timer.cancel();
                if (sequence.length() >= 3) {
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // TimerTask runs on a background thread; the null check skips a
                            // detached fragment, and runOnUiThread moves the network call and view
                            // updates to the main thread.
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!sequence.toString().isEmpty()) {
                                            getConsigneeListApiCall(sequence.toString());
                                        }
                                    }
                                });

                            }
                        }
                    }, 1000);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });
    }

    private void setSpinnerAdapter() {
        listAdapter = new SpinnerConsigneeAdapter(getActivity(), spinnerArrayList, this);
        rvListOfClients.setAdapter(listAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok_button:
                // The selection may be null, so the trimmed search text goes along for callers
                // that use what was typed.
                listener.onSelected(selectedConsignee, search.getText().toString().trim());
                dismiss();
                break;

            case R.id.iv_cross:
                hideKeyboard();
                dismiss();
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume and is also where imm is set; hideKeyboard does nothing until this
        // has run.
        showKeyboard();
    }

    @Override
    public void onDestroyView() {
        // Stops a scheduled search from firing after the views it would update are gone.
        if (timer != null)
            timer.cancel();
        super.onDestroyView();
    }

    /**
     * Called by the adapter when a row is tapped; it only remembers the row, and OK performs the
     * dismissal.
     */
    @Override
    public void onSelected(ConsigneeModel consignee, String sequence) {
        selectedConsignee = consignee;
        hideKeyboard();
    }

    /**
     * Offline shows an alert; otherwise the progress dialog is shown and the JSON body from
     * getConsigneeRequestJson is POSTed.
     */
    private void getConsigneeListApiCall(String str) {
        if (!Utils.isNetworkAvailable(getActivity())) {
            DialogUtils.showAlert(getActivity(), getString(R.string.network_not_available), null);
        } else {
            progressDialog.show();
            new NetworkPostConnection(getContext(), new NetworkPostConnection.OnPostResponseListener() {
                @Override
                public void onRemoteCalComplete(String response) {
                    // Hidden on every response, whatever its code.
                    DialogUtils.hideProgressDialog(progressDialog);
                    if (ParsingUtils.parseBaseModel(response).getResponseCode() == 200) {
                        // Results replace the list only on a 200 code; the consignee or consignor
                        // parser is chosen by type.
                        spinnerArrayList.clear();
                        if (type.equals(getString(R.string.str_consignee))) {
                            spinnerArrayList.addAll(ParsingUtils.parseConsigneeList(response));
                        } else {
                            spinnerArrayList.addAll(ParsingUtils.parseConsignorList(response));
                        }

                        if (listAdapter != null) {
                            // The old selection belonged to the replaced rows, so both the
                            // adapter's mark and selectedConsignee are cleared.
                            listAdapter.clearSelection();
                            selectedConsignee = null;
                            listAdapter.notifyDataSetChanged();
                        }
                        // The search hint is hidden only once results exist; an empty result shows
                        // the no-data text and leaves the hint as it was.
                        if (spinnerArrayList.size() > 0) {
                            tvNoData.setVisibility(View.GONE);
                            tvHintSearching.setVisibility(View.GONE);
                        } else {
                            tvNoData.setVisibility(View.VISIBLE);
                        }

                    }
                }
            }, getConsigneeRequestJson(str)).execute("https://reports-staging.example/backend/ptl-api///mobile/v1/searchConsignorConsignee");
        }
    }

    /**
     * Body fields: type "Consignee" when type matches str_consignee and "Consignor" otherwise, id
     * from userId, name as the query, and clientId from Constants. A JSONException is only
     * printed, and whatever was already put is returned.
     */
    private String getConsigneeRequestJson(String str) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (type.equals(getString(R.string.str_consignee))) {
                jsonObject.put("type", "Consignee");
            } else {
                jsonObject.put("type", "Consignor");
            }
            jsonObject.put("id", userId);
            jsonObject.put("name", str);
            jsonObject.put("clientId", Constants.clientId);
            Log.d("Consignor", "Request=> " + jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    // soft-keyboard open and hide
    private void showKeyboard() {
        imm = (InputMethodManager) search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Posting defers focus and showSoftInput until the view is attached to its window.
        search.post(new Runnable() {
            @Override
            public void run() {
                search.requestFocus();
                if (imm != null) {
                    imm.showSoftInput(search, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    private void hideKeyboard() {
        // Hides only when showKeyboard has set imm and the input method is active.
        if (imm != null && imm.isActive())
            imm.hideSoftInputFromWindow(search.getWindowToken(), 0);
    }
}
