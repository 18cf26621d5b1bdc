/*
 * Shows a branch-wise report for a date range and a type, fetched from the server with Retrofit
 * into a RecyclerView. The host calls dates with the range, which stores it and runs hitApi with
 * the type last used, "all" at first. hitApi can also be called directly to change the type for
 * the stored range. The views, the API client, the list and the progress dialog are only set up in
 * initUI and initListener, so neither method may run before the view exists. Each successful reply
 * refills the list in place and tells the adapter.
 */
package com.galvatro.odreporting.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.adapter.BranchwiseRecyclerAdapter;
import com.galvatro.odreporting.models.BranchwiseModel;
import com.galvatro.odreporting.network.ApiInterface;
import com.galvatro.odreporting.network.RetrofitClientInstance;
import com.galvatro.odreporting.utils.DateTimeUtils2;
import com.galvatro.odreporting.utils.DialogUtils;
import com.galvatro.odreporting.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BranchwiseFragment extends BaseFragment implements View.OnClickListener {
    private RecyclerView branchwiseRecyclerView;
    /**
     * The adapter holds this same list, so it is cleared and refilled rather than replaced.
     */
    private ArrayList<BranchwiseModel.Data> branchWiseList;

    private ProgressDialog progressDialog;

    private BranchwiseRecyclerAdapter mAdapter;
    private ApiInterface apiInterface;

    public static BranchwiseFragment getInstance()
    {
        return new BranchwiseFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_branchwise, container, false);
    }

    @Override
    public void initUI(View view) {
        branchwiseRecyclerView=view.findViewById(R.id.recyclerview);
        // The ApiInterface is built on the client that RetrofitClientInstance.getLtlInstance
        // returns.
        apiInterface= RetrofitClientInstance.getLtlInstance().create(ApiInterface.class);
    }

    @Override
    public void initListener() {
        branchWiseList=new ArrayList<>();
        progressDialog= DialogUtils.getProgressDialog(getActivity());
    }

    @Override
    public void setData() {
        setRecyclerAdapter();
    }

    @Override
    public void onClick(View view) {

    }

    private void setRecyclerAdapter()
    {
        branchwiseRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter=new BranchwiseRecyclerAdapter(getActivity(),branchWiseList);
        branchwiseRecyclerView.setAdapter(mAdapter);
    }

    /**
     * The range is kept as strings and converted to milliseconds by DateTimeUtils2 on every
     * request.
     */
    private String startdate="",enddate="";
    public void dates(String fromDate, String toDate) {
        startdate=fromDate;
        enddate=toDate;
        hitApi(type);
    }

    /**
     * Last report type requested, which dates reuses: after hitApi("x"), a later dates(a, b)
     * queries type=x.
     */
    String type="all";
    public void hitApi(String type)
    {
        this.type=type;
        // Without a network nothing is requested, and the list shown stays as it was.
        if (Utils.isNetworkAvailable(getActivity())) {
            String startMillis=DateTimeUtils2.date_to_milliseconds(startdate);
            String endMillis=DateTimeUtils2.date_to_milliseconds(enddate);
            progressDialog.show();

            // The whole query is built here as one full URL and passed to getBranchWiseReport
            // instead of as separate parameters.
            String Url= "https://backend.example/livebackend/mobile_ftl/v1/get_piece_base_branch_wise_report?fromDate="+startMillis+ "&toDate="+endMillis+"&type="+this.type;

            String url="";

            url = Url;
            Call<BranchwiseModel> call = apiInterface.getBranchWiseReport(
                    url);


            // enqueue runs the request off the main thread and, on Android, delivers the callback
            // on the main thread, so the list and the Toasts can be touched directly.
            call.enqueue(new Callback<BranchwiseModel>() {
                @Override
                public void onResponse(Call<BranchwiseModel> call, Response<BranchwiseModel> response) {
                    DialogUtils.hideProgressDialog(progressDialog);
                    // Retrofit gives a null body for non-2xx HTTP replies; the getter call then
                    // throws, and the catch below shows the server-error Toast.
                    BranchwiseModel res=response.body();

                    try {
                        if (res.getResponseCode() == 200) {
                            // Clearing before the size check means a reply with no rows empties
                            // the list shown, in addition to showing the Toast.
                            branchWiseList.clear();
                            if (res.getData().size() != 0) {

                                branchWiseList.addAll(res.getData());
                            } else {
                                Toast.makeText(getActivity(), "No Branch Found", Toast.LENGTH_SHORT).show();
                            }
                            mAdapter.notifyDataSetChanged();


                        } else if (res.getResponseCode() == 401) {
                            // A 401 shows the server's own description and keeps the current list.
                            Toast.makeText(getActivity(), res.getResponseDescription(), Toast.LENGTH_SHORT).show();

                        } else {
                            Toast.makeText(getActivity(), "Something Went wrong", Toast.LENGTH_SHORT).show();
                        }
                    }
                    catch(Exception e)
                    {
                        Toast.makeText(getActivity(), "Internal Server Error", Toast.LENGTH_SHORT).show();

                    }
                }

                @Override
                public void onFailure(Call<BranchwiseModel> call, Throwable t) {
                    Log.e("error", "onFailure: ",t );
                    DialogUtils.hideProgressDialog(progressDialog);
                }
            });

        } else {
            Toast.makeText(getActivity(), "No Network Found", Toast.LENGTH_SHORT).show();
        }
    }
}
