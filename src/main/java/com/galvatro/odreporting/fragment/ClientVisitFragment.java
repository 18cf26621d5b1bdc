/*
 * Shows a client-visit list for a date range, with total OD distance and amount, filtered by a
 * chosen user. setData fills the user picker through hitUserInfoApi, binds the adapter to
 * tempCommunicationModelList and sets the range from the first of the current month to now. With
 * "All" selected, getAllODdistanceApiCall posts to the distance endpoint; its response rebuilds
 * the visit list through ParsingData and sums the totals. With a specific user,
 * startVisitHistoryAPICall loads that user's visits through NetworkPostConnection into
 * onRemoteCalComplete, while getSpecificDistance refreshes only the two total labels. Requests
 * read their dates from the from/to labels and their ids from userModel, so initUI and
 * initListener must run before setData or any request.
 */
package com.galvatro.odreporting.fragment;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.textfield.TextInputLayout;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.activity.AddNewExpenseActivity;
import com.galvatro.odreporting.activity.GetAllExpenseActivity;
import com.galvatro.odreporting.adapter.ClientVisitCommAdapter;
import com.galvatro.odreporting.constants.Constants;
import com.galvatro.odreporting.models.BaseModel;
import com.galvatro.odreporting.models.CommunicationModel;
import com.galvatro.odreporting.models.FileModel;
import com.galvatro.odreporting.models.NewClientMeetingModel;
import com.galvatro.odreporting.models.SimpleIdNameModel;
import com.galvatro.odreporting.models.UserModel;
import com.galvatro.odreporting.network.NetworkPostConnection;
import com.galvatro.odreporting.utils.DateTimeUtils;
import com.galvatro.odreporting.utils.DialogUtils;
import com.galvatro.odreporting.utils.ParsingUtils;
import com.galvatro.odreporting.utils.PreferenceUtils;
import com.galvatro.odreporting.utils.Utils;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements three callbacks: the NetworkPostConnection reply for visit history, pull-to-refresh,
 * and clicks on the two date labels and the user field.
 */
public class ClientVisitFragment extends SearchableBaseFragement implements NetworkPostConnection.OnPostResponseListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private RecyclerView recyclerView;
    public static final String TAG = ClientVisitFragment.class.getName();
    /**
     * The from/to labels are the source of request dates. The distance calls parse them as
     * dd/MM/yyyy, so their text must keep that pattern.
     */
    private TextView tvNoData,tvFromDate,tvToDate,tvDistance,tvAmount,tvSelectedUser;
    private TextInputLayout telUserinfo;
    /**
     * communicationModelList holds every visit from the last load. tempCommunicationModelList is
     * the list the adapter shows, and search rebuilds it from the full list.
     */
    private ArrayList<CommunicationModel> communicationModelList, tempCommunicationModelList;
    private ClientVisitCommAdapter adapter;
    private FileModel fileModel;
    private SwipeRefreshLayout swipeRefreshLayout;
    private String clientId;
    private ProgressDialog progressDialog;
    public static final int CAMERA_REQ = 41;
    public static final int GALLERY_REQ = 42;
    private Uri mImageCaptureUri;
    private String imagePath = "";
    private String mCurrentPhotoPath;
    /**
     * userList holds the picker labels, with "All" first and then "name(empCode)". userId holds
     * only the raw ids, so userId index i matches userList index i + 1.
     */
    private ArrayList<String> userList,userId;
    private AutoCompleteTextView atvUserList;
    ArrayAdapter<String> adapterNew;
    Dialog expenseDailog;
    private CharSequence[] selectImageOptionsWithoutRemoveOption;
    private DialogUtils.GetDialogClosed listener;

    /**
     * Pairs each user id with the same "name(empCode)" label as userList, so a selected label can
     * be mapped back to its numeric id.
     */
    private ArrayList<SimpleIdNameModel> model;
    private ArrayList<NewClientMeetingModel> clientModel;

    /**
     * These three lists are passed to the adapter's constructor and cleared at the start of every
     * distance response. onRemoteCalComplete also clears headerListArray.
     */
    private ArrayList<JSONObject> headerListArray = new ArrayList<>();
    private ArrayList<JSONObject> jsonData = new ArrayList<>();
    private ArrayList<JSONObject> meetingMasterJson = new ArrayList<>();
    /**
     * Collect the meetingMasterJson and jsonData entries across all parsed visits. ParsingData
     * clears both lists first, so they reflect only the latest response.
     */
    ArrayList<JSONObject> masterLsit=new ArrayList<>();
    ArrayList<JSONObject> jsonDataList=new ArrayList<>();

    /**
     * Millisecond forms of the chosen range. fromDate is what the to-date picker is checked
     * against.
     */
    private long fromDate, toDate;
    private SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
    private Collection<Date> dateList = null;
    private Date start = null, end = null;

    private UserModel userModel;

    /**
     * Created lazily by getRequestQueue and stopped and nulled in onDestroy, so a later call
     * builds a fresh queue.
     */
    private RequestQueue sharedRequestQueue;

    /**
     * Builds the queue from the application context on first use. requireNonNull throws if the
     * fragment is not attached when the first request is made.
     */
    private RequestQueue getRequestQueue() {
        if (sharedRequestQueue == null) {
            sharedRequestQueue = Volley.newRequestQueue(Objects.requireNonNull(getContext()).getApplicationContext());
        }
        return sharedRequestQueue;
    }

    /**
     * Stores an empty Bundle so getArguments in onCreateView is not null, which leaves clientId as
     * "".
     */
    public static SearchableBaseFragement getFragmentInstance() {
        SearchableBaseFragement fragment = new ClientVisitFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * The id is stored under "ID" and later sent as clientId in the visit-history body.
     */
    public static SearchableBaseFragement getFragmentInstance(String id) {
        SearchableBaseFragement fragment = new ClientVisitFragment();
        Bundle args = new Bundle();
        args.putString("ID", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Defaults to "" when no "ID" argument was given.
        clientId = getArguments().getString("ID", "");
        View view = inflater.inflate(R.layout.fragment_visit_comm, container, false);
        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void initUI(View v) {
        // A single progress dialog is created here; the request methods show it and the response
        // paths dismiss it.
        progressDialog = DialogUtils.getProgressDialog(getContext());
        recyclerView = v.findViewById(R.id.recycler_visit);
        swipeRefreshLayout = v.findViewById(R.id.swipe_refresh_layout);
        tvNoData = v.findViewById(R.id.tv_no_data);
        tvFromDate=v.findViewById(R.id.fromDate);
        tvToDate=v.findViewById(R.id.todate);
        tvDistance=v.findViewById(R.id.tvDistance);
        tvAmount=v.findViewById(R.id.tvAmount);
        tvSelectedUser=v.findViewById(R.id.tvSelectedUser);

        atvUserList=v.findViewById(R.id.atvUserList);
        telUserinfo=v.findViewById(R.id.telUserinfo);
        // Both lists must exist before setData calls hitUserInfoApi, which appends to them.
        userList=new ArrayList<>();
        userId=new ArrayList<>();
    }

    @Override
    public void initListener() {
        swipeRefreshLayout.setOnRefreshListener(this);
        // Every request body and URL reads ids from userModel, so this must run before any
        // request.
        userModel = PreferenceUtils.getUserModel(getActivity());
        tvFromDate.setOnClickListener(this);
        tvToDate.setOnClickListener(this);
        atvUserList.setOnClickListener(this);
        // Created here because the hitUserInfoApi response appends to model.
        model=new ArrayList<>();
        clientModel=new ArrayList<>();
    }
    /**
     * Queues an all-users distance request whatever the current selection is. The dialog is
     * dismissed right away, while the response arrives later.
     */
    @Override
    public void onPause() {
        super.onPause();
        getAllODdistanceApiCall(userModel.getName());
        progressDialog.dismiss();
        Log.d("Hitted","Hitted");

    }

    @Override
    public void onStart() {
        super.onStart();

        // For a specific user, onRefresh reloads that user's visits and getSpecificDistance
        // recomputes the totals. "All" goes through the combined call instead.
        if(!atvUserList.getText().toString().equals("All")){
            onRefresh();
            String destinationString=atvUserList.getText().toString();
            // For example, "Name(E1)" gives "Name". A label with no "(" passes "", which only
            // matches rows whose userName is empty.
            int end = destinationString.indexOf("(");
            getSpecificDistance(end != -1 ? destinationString.substring(0, end) : "");
        }else {
            getAllODdistanceApiCall(userModel.getName());
        }
        Log.d("Hitted2","Hitted");
    }

    /**
     * The lists are created before the adapter is built, because the adapter is bound to
     * tempCommunicationModelList and ParsingData clears both lists.
     */
    @Override
    public void setData() {

        communicationModelList = new ArrayList<>();
        tempCommunicationModelList = new ArrayList<>();

        // The request is asynchronous: "All" is added and shown right away, and the real users
        // arrive with the response.
        hitUserInfoApi();

        setRecyclerAdapter();

        // Only DAY_OF_MONTH changes, so both ends keep the current time of day. On the 17th, for
        // example, the range runs from the 1st at this clock time to the 17th now.
        Calendar c = Calendar.getInstance();
        tvToDate.setText(DateTimeUtils.getDateFromMilliSec2(c.getTimeInMillis()));
        toDate=c.getTimeInMillis();
        c.set(Calendar.DAY_OF_MONTH, 1);
        tvFromDate.setText(DateTimeUtils.getDateFromMilliSec2(c.getTimeInMillis()));
        fromDate=c.getTimeInMillis();
        System.out.println(c.getTime());
    }
    /**
     * Posts the label dates in yyyy-MM-dd with the user and company ids. On 200 it rebuilds the
     * visit list and shows totals summed over every row. On any other code it resets the totals
     * and shows the response description. The outer catch covers only building and queuing the
     * request, not the callbacks.
     */
    private void getAllODdistanceApiCall(String userName){
        Log.d("MainOdUrlHit","Hereee");

        try{
            // Stops the pull-to-refresh spinner before the request even starts, so it does not
            // wait for the response.
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            if (Utils.isNetworkAvailable(getContext())) {
                // Each call uses the fragment's shared RequestQueue; responses arrive on the main
                // thread, where views are updated directly.
                RequestQueue mRequestQueue = getRequestQueue();
                String url = Constants.getServiceUrl("client_communicatin/v3/get/all/od/distance");
                JSONObject postParam = new JSONObject();
                try {
                    @SuppressLint("SimpleDateFormat") DateFormat originalFormat = new SimpleDateFormat("dd/MM/yyyy");
                    @SuppressLint("SimpleDateFormat") DateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd");

                    String fromDate = tvFromDate.getText().toString();
                    String toDate = tvToDate.getText().toString();

                    // The day/month/year label text is reformatted to year-month-day. If the first
                    // parse fails, nothing has been put yet, and the request is still sent with an
                    // empty body.
                    String fromDateFormat = targetFormat.format(originalFormat.parse(fromDate));

                    Log.d("OUtpUTDate",fromDateFormat);
                    String toDateFormat = targetFormat.format(originalFormat.parse(toDate));

                    Log.d("OUtpUTDate2",toDateFormat);


                    postParam.put("fromDate",fromDateFormat);
                    postParam.put("toDate", toDateFormat);
                    postParam.put("hrmsUserId", userModel.getHrmsUserId());
                    postParam.put("userId", String.valueOf(userModel.getId()));
                    postParam.put("companyId", String.valueOf(userModel.getHrmsCompanyId()));

                } catch (JSONException | ParseException exception) {
                    exception.printStackTrace();
                }

                Log.d("GET_All_OD_DISTANCE", postParam.toString());

                Log.d("ODUrl", url.toString());
                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, postParam, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Runs before the response-code check, so the adapter-linked lists are
                        // emptied even when the call fails.
                        headerListArray.clear();
                        jsonData.clear();
                        meetingMasterJson.clear();
                        Log.d("ODResponse",response.toString());
                        // Only code 200 counts as success. Any other code goes to the else branch
                        // below.
                        if(response.optInt("responseCode")==200){
                            swipeRefreshLayout.setRefreshing(false);

                            //Client Meeting Calling Parsing
                            ParsingData(response);

                            //Calculating Amount and Distance From OD history
                            JSONObject dataJson=response.optJSONObject("data");
                            double totalDistance=0;
                            double TotalAmount=0;
                            // An absent dataList leaves both totals at 0, which then show as "0.00
                            // km" and "0.0 INR".
                            JSONArray dataListNull=dataJson.optJSONArray("dataList");
                            if(dataListNull!=null){
                                JSONArray dataArray =dataJson.optJSONArray("dataList");
                                for(int i=0;i<dataArray.length();i++){
                                    JSONObject singleObj=dataArray.optJSONObject(i);
                                    String startDate=singleObj.optString("startDate");
                                    String userName=singleObj.optString("userName");
                                    // An empty totalDistance is treated as "0". For rows with
                                    // "12.5", "" and "3", the total is 15.5. Non-empty values must
                                    // parse as a double.
                                    String totalDistances=!singleObj.optString("totalDistance").equals("")?singleObj.optString("totalDistance"):"0";
                                    if(!totalDistances.equals("")) {
                                        totalDistance = totalDistance + Double.parseDouble(totalDistances);
                                    }
                                    // Amounts are summed the same way, from totalAmountForOd.
                                    String totalAmount=!singleObj.optString("totalAmountForOd").equals("")?singleObj.optString("totalAmountForOd"):"0";
                                    if(!totalAmount.equals("")) {
                                        TotalAmount = TotalAmount + Double.parseDouble(totalAmount);
                                    }
                                }
                            }
                            Log.d("TotoalAmountt", String.valueOf(TotalAmount));
                            Log.d("TotoalAmountt", String.valueOf(totalDistance));

                            // Distance is shown with two decimals, so 15.5 becomes "15.50 km". The
                            // amount uses Double's plain text, so 120 shows as "120.0 INR".
                            DecimalFormat df = new DecimalFormat("0.00");

                            String distance = df.format(totalDistance);
                            tvDistance.setText(df.format(totalDistance)+ " km");
                            tvAmount.setText(TotalAmount + " INR");

                        }else{
                            // On failure the totals are reset to zero before the alert. Only code
                            // 405 also empties the visit lists and shows the no-data label.
                            progressDialog.dismiss();
                            tvDistance.setText( "0.0 km");
                            tvAmount.setText( "0.0 INR");

                            if (response.optInt("responseCode") == 405) {
                                progressDialog.dismiss();
                                communicationModelList.clear();
                                tempCommunicationModelList.clear();
                                adapter.notifyDataSetChanged();
                                tvNoData.setVisibility(View.VISIBLE);
                            }else{
                                progressDialog.dismiss();
                            }
                            // The response description is shown for every non-200 code, including
                            // 405.
                            DialogUtils.showAlert(getContext(), response.optString("responseDescription"), null);

                        }
                    }
                },  new Response.ErrorListener(){

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network error is only logged. The totals keep their earlier text,
                        // while the three adapter-linked lists are not cleared because onResponse
                        // never ran.
                        Log.d("ErrorOd",error.toString());

                    }
                });

                mRequestQueue.add(jsonObjectRequest);


            }else{
                DialogUtils.showAlert(getContext(), getString(R.string.network_not_available), null);
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Walks data.dataList, and inside each entry its clientCommunicationDtoList, building one
     * CommunicationModel per item. Non-telephonic items go into both lists. Each entry has its own
     * catch, so an exception drops the rest of that entry's items while the items already added
     * stay. The adapter is notified once at the end.
     */
    private void ParsingData(JSONObject response){
        communicationModelList.clear();
        tempCommunicationModelList.clear();
        masterLsit.clear();
        jsonDataList.clear();
        try {
            JSONObject data = response.optJSONObject("data");
            JSONArray dataList = data.optJSONArray("dataList");
            for (int i = 0; i < dataList.length(); i++) {
                JSONObject jsonResponse = dataList.optJSONObject(i);

                try {
                    // When an entry has no clientCommunicationDtoList array, the call on the null
                    // result throws, and the inner catch skips that entry.
                    if (!jsonResponse.optJSONArray("clientCommunicationDtoList").equals("")) {
                        JSONArray usersIdObject = jsonResponse.optJSONArray("clientCommunicationDtoList");
                        for (int a = 0; a < usersIdObject.length(); a++) {

                            JSONObject usersObject = usersIdObject.optJSONObject(a);

                            String usersName = usersObject.optString("clientName");
                            String usersContactPerson = usersObject.optString("contactPerson");
                            String usersNo = usersObject.optString("contactPersonNo");
                            String usersDate = usersObject.optString("createDate");
                            String createTime = usersObject.optString("createTime");
                            String visitPlaces = usersObject.optString("visitPlace");
                            String reason = usersObject.optString("reason");
                            String conclusion = usersObject.optString("conclusion");
                            String remarks = usersObject.optString("remarks");

                            CommunicationModel communicationModel = new CommunicationModel();
                            communicationModel.setId(usersObject.optString("id"));
                            communicationModel.setMode(usersObject.optString("mode"));
                            communicationModel.setContactPerson(usersObject.optString("contactPerson"));
                            communicationModel.setContactPersonNo(usersObject.optString("contactPersonNo"));
                            communicationModel.setReason(usersObject.optString("reason"));
                            communicationModel.setCreateDate(usersObject.optString("createDate"));
                            communicationModel.setCreateTime(usersObject.optString("createTime"));
                            // Conclusion and remarks are decoded only when Utils.isBase64 accepts
                            // the trimmed text; otherwise the raw value is kept untrimmed.
                            communicationModel.setConclusion(Utils.isBase64(usersObject.optString("conclusion").trim()) ? Utils.decodeBase64(usersObject.optString("conclusion").trim()) : usersObject.optString("conclusion"));

                            communicationModel.setRemarks(Utils.isBase64(usersObject.optString("remarks").trim()) ? Utils.decodeBase64(usersObject.optString("remarks").trim()) : usersObject.optString("remarks"));

                            communicationModel.setVisitPlace(usersObject.optString("visitPlace"));
                            communicationModel.setUsersId(usersObject.optString("usersId"));
                            communicationModel.setIsActive(usersObject.optString("isActive"));
                            communicationModel.setUserName(usersObject.optString("userName"));
                            communicationModel.setLatLong(usersObject.optString("latLong"));
                            communicationModel.setClientName(usersObject.optString("clientName"));
                            communicationModel.setClientType(usersObject.optString("clientType"));
                            communicationModel.setVendorName(usersObject.optString("vendorName"));


                            //Multiple image add krva mate
                            String image = usersObject.optString("visitingCardUrl");
                            // The literal text "null" leaves the image list unset. Otherwise
                            // "a.jpg , b.jpg" becomes two entries, and a value without " , "
                            // becomes a one-element list.
                            if (!image.equals("null")) {
                                if (image.contains(" , ")) {

                                    List<String> listOfString = Arrays.asList(image.split(" , "));
                                    ArrayList<String> list = new ArrayList<String>(listOfString);
                                    Log.d("listOfString", String.valueOf(list.size()));
                                    communicationModel.setImageList(list);
                                } else {
                                    ArrayList<String> listImage = new ArrayList<>();
                                    listImage.add(usersObject.optString("visitingCardUrl"));
                                    communicationModel.setImageList(listImage);
                                }
                            }


                            communicationModel.setVisitingCard(usersObject.optString("visitingCardUrl"));

                            communicationModel.setCreatedBy(usersObject.optString("userName"));
                            communicationModel.setCreatedById(usersObject.optString("usersId"));
                            communicationModel.setDistanceFare(usersObject.optString("distanceFare"));
                            communicationModel.setMeetingDistance(usersObject.optString("meetingDistance"));
                            communicationModel.setCreatedDateTime(usersObject.optString("createdDateTime"));
                            communicationModel.setTotalExpenseAndFareAmount(usersObject.optString("clientTotalExpenseAmount"));
                            // communicationId comes from the outer dataList entry, so every item
                            // in that entry shares it.
                            communicationModel.setCommunicationId(jsonResponse.optString("communicationId"));
                            communicationModel.setMeetingOnDateTime(usersObject.optString("meetingOnDateTime"));
                            communicationModel.setMeetingOffDateTime(usersObject.optString("meetingOffDateTime"));
                            communicationModel.setMeetingDuration(usersObject.optString("meetingDuration"));
                            communicationModel.setStartAddress(usersObject.optString("startAddress"));
                            communicationModel.setAddress(usersObject.optString("address"));
                            communicationModel.setEmpCode(usersObject.optString("empCode"));


                            // Visits whose contact person is exactly "Default" get no master or
                            // json data, and their entries are not added to masterLsit or
                            // jsonDataList.
                            if (!communicationModel.getContactPerson().equals("Default")) {

                                if (usersObject.optJSONArray("meetingMasterJson") != null) {
                                    JSONArray jsonArray = null;
                                    jsonArray = usersObject.optJSONArray("meetingMasterJson");
                                    for (int s = 0; s < jsonArray.length(); s++) {
                                        masterLsit.add(jsonArray.optJSONObject(s));
                                    }
                                    Log.d("masterListtttt", String.valueOf(masterLsit.size()));
                                    communicationModel.setMasterList(jsonArray);
                                }

                                if (usersObject.optJSONArray("jsonData") != null) {
                                    JSONArray jsonArrays = usersObject.optJSONArray("jsonData");
                                    for (int s = 0; s < jsonArrays.length(); s++) {
                                        jsonDataList.add(jsonArrays.optJSONObject(s));
                                    }
                                    communicationModel.setJsonDataList(jsonArrays);
                                }
                            }

                            // The status name comes from the nested clientCurrentStatus object. If
                            // that object is absent, the status is "NA".
                            if(usersObject.optJSONObject("clientCurrentStatus")!=null) {


                                String statusName=usersObject.optJSONObject("clientCurrentStatus").optString("statusName");
                                communicationModel.setClientStatus(statusName);


                            }else {

                                communicationModel.setClientStatus("NA");

                            }
                            // Every model gets the same top-level headerList array from the
                            // response.
                            communicationModel.setHeaderList(data.optJSONArray("headerList"));


                            // "Telephonic" visits go into neither list, so they are neither shown
                            // nor searchable.
                            if(!usersObject.optString("mode").toString().equals("Telephonic")){
                                communicationModelList.add(communicationModel);
                                tempCommunicationModelList.add(communicationModel);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            adapter.notifyDataSetChanged();
            // The no-data label follows the full list's size after parsing. For example, an entry
            // with only telephonic visits still shows it.
            if (communicationModelList.size() > 0) {
                tvNoData.setVisibility(View.GONE);
            } else {
                tvNoData.setVisibility(View.VISIBLE);

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * The adapter is bound to tempCommunicationModelList, so any change to that list needs
     * notifyDataSetChanged to appear. The three callbacks open the add-expense screen or the
     * expense list, and the expense list is given isMeetingFare false or true.
     */
    private void setRecyclerAdapter() {
        Log.d("TelephonicList",String.valueOf(tempCommunicationModelList.toString()));


        Log.d("TelephonicList",String.valueOf(communicationModelList.toString()));



        adapter = new ClientVisitCommAdapter(getActivity(), tempCommunicationModelList , new ClientVisitCommAdapter.OnClickListener() {
            @Override
            public void onExpenseSelected(int position, CommunicationModel model) {
                Intent intent = new Intent(getContext(), AddNewExpenseActivity.class);
                // The expense screen gets the visit's createdDateTime converted by DateTimeUtils,
                // the visit id as meetingId, and origin "Meeting".
                intent.putExtra("date", DateTimeUtils.getDateTimeFromMilliSec(model.getCreatedDateTime()));
                intent.putExtra("meetingId", model.getId());
                intent.putExtra("origin", "Meeting");
                startActivity(intent);
            }
        }, new ClientVisitCommAdapter.OnExpenseAmountClickListener() {
            @Override
            public void onTvExpense(int position, CommunicationModel model) {
                Intent intent = new Intent(getContext(), GetAllExpenseActivity.class);
                intent.putExtra("origin", "meetingFragment");
                // communicationId is filled from the model's id, not its communicationId field.
                // The meeting-fare callback below does the same.
                intent.putExtra("communicationId", model.getId());
                intent.putExtra("isMeetingFare", false);
                startActivity(intent);
            }
        }, new ClientVisitCommAdapter.OnMeetingFareClick() {
            @Override
            public void onMeetingFare(int position, CommunicationModel model) {
                Intent intent = new Intent(getContext(), GetAllExpenseActivity.class);
                intent.putExtra("origin", "meetingFragment");
                intent.putExtra("communicationId", model.getId());
                intent.putExtra("isMeetingFare", true);
                startActivity(intent);

            }
        },headerListArray,jsonData,meetingMasterJson);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);

    }


    @Override
    public void onResume() {
        super.onResume();

        // Reloads only when the shared flag was set elsewhere. The flag is then cleared, so the
        // next resume does not reload again.
        if (Constants.DataChanges.hasVisitHistoryChanged) {
            getAllODdistanceApiCall(userModel.getName());
            Constants.DataChanges.hasVisitHistoryChanged = false;
        }
    }

    /**
     * Shows the progress dialog and spinner, then posts the body from getVisitHistoryParams.
     * onRemoteCalComplete handles the reply. When offline it stops the spinner and shows an alert
     * instead.
     */
    private void startVisitHistoryAPICall(int selectedUserId) {
        String url = Constants.getServiceUrl("client_communicatin//v2/get_communication_history");
        Log.d("GEtCOmmunicationHistory",
                Constants.getServiceUrl("client_communicatin//v2/get_communication_history") );
        if (Utils.isNetworkAvailable(getContext())) {
            progressDialog.show();
            swipeRefreshLayout.setRefreshing(true);

            NetworkPostConnection networkPostConnection = new NetworkPostConnection(getContext(), ClientVisitFragment.this, getVisitHistoryParams(selectedUserId));
            networkPostConnection.execute(url);
        } else {
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            DialogUtils.showAlert(getContext(), getString(R.string.network_not_available), null);

        }
    }

    /**
     * An empty or null reply shows a connection alert and leaves the lists as they were. On 200
     * both lists are replaced with the parsed history. On 405 they are emptied. Any other code
     * only shows the description.
     */
    @Override
    public void onRemoteCalComplete(String response) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        DialogUtils.hideProgressDialog(progressDialog);

        if (Utils.getNonNullString(response).equals("")) {
            DialogUtils.showAlert(getContext(), "Unable to connect to server. Please try again.", null);
            return;
        }
        BaseModel baseModel = ParsingUtils.parseBaseModel(response);

        // Unlike ParsingData, this path uses ParsingUtils and does not drop telephonic entries.
        if (baseModel.getResponseCode() == 200) {
            communicationModelList.clear();
            tempCommunicationModelList.clear();
            headerListArray.clear();
            ArrayList<CommunicationModel> list = ParsingUtils.parseCommunicationHistoryModel(response);
            communicationModelList.addAll(list);
            tempCommunicationModelList.addAll(list);
            Log.d("HitHH",String.valueOf(tvToDate.getText()));


            adapter.notifyDataSetChanged();

            if (list.size() > 0) {
                tvNoData.setVisibility(View.GONE);
            } else {
                tvNoData.setVisibility(View.VISIBLE);

            }
        } else if (baseModel.getResponseCode() == 405) {
            communicationModelList.clear();
            tempCommunicationModelList.clear();
            adapter.notifyDataSetChanged();
            tvNoData.setVisibility(View.VISIBLE);
            DialogUtils.showAlert(getContext(), baseModel.getResponseDesc(), null);
        } else {
            DialogUtils.showAlert(getContext(), baseModel.getResponseDesc(), null);
        }

    }


    /**
     * Dates are sent as the label text, in dd/MM/yyyy, unlike the distance endpoint. clientId is
     * "" when no "ID" argument was given. A JSONException is only logged, and the partly filled
     * object is still returned.
     */
    public String getVisitHistoryParams(int selectedUserId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", selectedUserId);
            jsonObject.put("mode", "1");
            jsonObject.put("cc_IsCient", "1");
            jsonObject.put("clientId", clientId);
            jsonObject.put("vendorId", "");
            jsonObject.put("fromDate",tvFromDate.getText().toString());
            jsonObject.put("toDate", tvToDate.getText().toString());
            jsonObject.put("companyId", userModel.getHrmsCompanyId());
            Log.d("PARAMS", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * The label is mapped to an id by scanning model: an exact label match wins, and with
     * duplicates the last one wins. No match leaves the id as 0, which is still sent. "All"
     * reloads the list and totals through the combined call.
     */
    @Override
    public void onRefresh() {
        if(!atvUserList.getText().toString().equals("All")){
            int selectedUserId=0;
            for(SimpleIdNameModel m:model){
                if(m.getName().equals(atvUserList.getText().toString())){
                    selectedUserId=Integer.parseInt(m.getId());

                }
            }
            Log.d("RefresshUserid",String.valueOf(selectedUserId));
            startVisitHistoryAPICall(selectedUserId);
        }else {
            getAllODdistanceApiCall(userModel.getName());
        }

    }


    /**
     * Stopping the queue halts its dispatchers, so queued requests are not delivered after the
     * fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        clientId = null;
        progressDialog.dismiss();
        if (sharedRequestQueue != null) {
            sharedRequestQueue.stop();
            sharedRequestQueue = null;
        }
    }

    /**
     * The filter pass below runs for every text, including empty text, so the final contents for
     * empty text depend on what isContain returns for an empty string.
     */
    @Override
    public void saerchList(String text) {
        Log.d(TAG, "saerchList: " + text);
        if (text.length() == 0) {
            tempCommunicationModelList.clear();
            tempCommunicationModelList.addAll(communicationModelList);
            adapter.notifyDataSetChanged();

        }
        tempCommunicationModelList.clear();

        // Rebuilds the shown list from the full list, keeping its order.
        for (CommunicationModel model : communicationModelList) {
            if (model.isContain(text)) {
                tempCommunicationModelList.add(model);
            }
        }
        adapter.notifyDataSetChanged();
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {


            // The from-date label opens the picker with isTo false, and the to-date label with
            // isTo true.
            case R.id.fromDate:
                getDateDialog(false);
                break;
            case R.id.todate:
                getDateDialog(true);
                break;
            case R.id.atvUserList:
                getUserDailog();
                break;

        }
    }
    /**
     * Opens a list of every picker label with a filter box above it. Picking a label reloads the
     * visits and totals the same way as onRefresh and onStart.
     */
    private void getUserDailog(){
        Dialog expenseDailog;

        expenseDailog = new Dialog(getContext(), R.style.CustomAlertDialog);
        expenseDailog.setContentView(R.layout.user_list_layout);
        // The window size is set in pixels, 1000 by 1400, whatever the screen density.
        expenseDailog.getWindow().setLayout(1000, 1400);
        adapterNew = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_list_item_1, userList);
        ListView listView = expenseDailog.findViewById(R.id.list_view);
        listView.setAdapter(adapterNew);

        EditText editText = expenseDailog.findViewById(R.id.edit_text);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The match is a case-insensitive substring, so "am" matches "Name(E1)". When
                // nothing matches, the adapter is not replaced and the list keeps its last
                // non-empty result.
                ArrayList<String> filteredNames = new ArrayList<String>();
                for (String names : userList) {
                    if (names.toLowerCase().contains(
                            s.toString().toLowerCase())) {
                        filteredNames.add(names);
                    }
                    Log.d("FilterList",filteredNames.toString());
                }
                if (filteredNames.size() > 0) {
                    adapterNew = new ArrayAdapter<String>(
                            getContext(),
                            android.R.layout.simple_list_item_1, filteredNames);
                    ListView listView = expenseDailog
                            .findViewById(R.id.list_view);
                    // adapterNew is swapped here, so the click handler's getItem(position) reads
                    // from the filtered list and the position matches what is shown.
                    listView.setAdapter(adapterNew);
                    adapterNew.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                // The label is set first because the id lookup and the name extraction below both
                // read it back from the field.
                atvUserList.setText(adapterNew.getItem(position));

                expenseDailog.dismiss();
                // For a specific user, two requests are made: the visit history by id and the
                // totals by the name part of the label.
                if(!atvUserList.getText().toString().equals("All")){
                    int selectedId=0;
                    for(SimpleIdNameModel m:model){
                        if(m.getName().equals(atvUserList.getText().toString())){
                           selectedId=Integer.parseInt(m.getId());
                        }
                    }
                    Log.d("ValueOfId",String.valueOf(selectedId));
                    startVisitHistoryAPICall(selectedId);



                    // Strip the "(empCode)" suffix so the label matches the plain userName in the
                    // distance response; "Name(E1)" becomes "Name". A label with no "(" leaves
                    // selectedUserName as "", which only matches rows whose userName is empty.
                    String destinationString=atvUserList.getText().toString();
                    int end = destinationString.indexOf("(");
                    String selectedUserName="";
                    if (end != -1)
                    {
                         selectedUserName = destinationString.substring(0, end);
                    }

                    getSpecificDistance(selectedUserName);

                }else{
                    getAllODdistanceApiCall(userModel.getName());

                }
            }
        });
        expenseDailog.show();
    }



    /**
     * The picker opens on today and cannot go past now. A picked date keeps the current clock
     * time, because only year, month and day are set on a calendar created at open time.
     */
    @SuppressLint("WrongConstant")
    private void getDateDialog(final boolean isTo) {

        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DATE, day);

                if (isTo) {
                    // A to-date earlier than fromDate shows an alert and returns before any label
                    // or reload changes. The from-date has no matching check against toDate.
                    if (calendar.getTimeInMillis() < fromDate) {
                        DialogUtils.showAlert(getActivity(), "To date must be greater than from date ", null);
                        return;
                    }
                    tvToDate.setText(DateTimeUtils.getDateFromMilliSec2(calendar.getTimeInMillis()));
                    toDate=calendar.getTimeInMillis();

                } else {
                    tvFromDate.setText(DateTimeUtils.getDateFromMilliSec2(calendar.getTimeInMillis()));
                    fromDate = calendar.getTimeInMillis();

                }

                // After a valid pick the data is reloaded the same way as a user pick: by id and
                // name for one user, or the combined call for "All".
                if(!atvUserList.getText().toString().equals("All")){
                    int selectedUserId=0;
                    for(SimpleIdNameModel m:model){
                        if(m.getName().equals(atvUserList.getText().toString())){
                            selectedUserId=Integer.parseInt(m.getId());

                        }
                    }
                    Log.d("RefresshUserid",String.valueOf(selectedUserId));
                    startVisitHistoryAPICall(selectedUserId);

                    String destinationString=atvUserList.getText().toString();
                    int end = destinationString.indexOf("(");
                    String selectedUserName="";
                    if (end != -1)
                    {
                        selectedUserName = destinationString.substring(0, end);
                    }

                    getSpecificDistance(selectedUserName);

                }else {
                    getAllODdistanceApiCall(userModel.getName());
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        Calendar c = Calendar.getInstance();
        // Adding zero days leaves c at now, so today is the latest date the picker allows.
        c.add(Calendar.DATE, 0);

        datePicker.getDatePicker().setMaxDate(c.getTimeInMillis());
        datePicker.show();
    }


    /**
     * Adds "All" and selects it right away. The response then appends "name(empCode)" labels to
     * userList and model, and ids to userId. On an error or non-200 reply only "All" remains.
     */
    private void hitUserInfoApi(){
        userList.add("All");
        RequestQueue requestQueue = getRequestQueue();
        String url=Constants.getServiceUrl("v1/watsoo/all/hrms/userInfo")+"/"+userModel.getHrmsUserId()+"/"+userModel.getId();
        Log.d("UserInfoUrl",Constants.getServiceUrl("v1/watsoo/all/hrms/userInfo")+"/"+userModel.getHrmsUserId()+"/"+userModel.getId());
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                Log.d("ResponseUserInfo",response.toString());
                if(response.optInt("responseCode")==200){
                    JSONObject dataObject = response.optJSONObject("data");
                    if(dataObject!=null){
                        JSONArray userDtoList = dataObject.optJSONArray("userDtoList");
                        for(int u=0;u< userDtoList.length();u++){
                            JSONObject object = userDtoList.optJSONObject(u);
                            String name=object.optString("name");
                            String id=object.optString("id");
                            String empCode=object.optString("empCode");
                            // The same label text goes into userList and model, so the exact-match
                            // id lookups elsewhere depend on these two staying identical.
                            userList.add(name+"("+empCode+")");
                            userId.add(id);
                            model.add(new SimpleIdNameModel(id,name+"("+empCode+")"));
                        }
                    }
                    Log.d("ListOfUser",userList.toString());
                    Log.d("ListOfUser",model.toString());

                    // The user field is shown only when at least two users follow "All". "All"
                    // plus one user gives a size of 2 and keeps it hidden.
                    if(userList.size()>2){
                        telUserinfo.setVisibility(View.VISIBLE);

                    }else {
                        telUserinfo.setVisibility(View.GONE);
                    }

                }
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        requestQueue.add(jsonObjectRequest);
        // Runs before the response arrives, so the field reads "All" while the user list is still
        // loading.
        atvUserList.setText(userList.get(0));

    }

/**
 * Posts the same body to the same endpoint as getAllODdistanceApiCall; no user goes into the
 * request. Totals are narrowed on the client by comparing each row's userName with
 * selectedUserName. The visit list is not touched here, only the two total labels.
 */
private void getSpecificDistance(String selectedUserName){
    if (Utils.isNetworkAvailable(getContext())) {
        // The progress dialog is shown here; neither response path in this method dismisses it.
        progressDialog.show();

        Log.d("MainOdUrlHit","Neverrr");



        RequestQueue mRequestQueue = getRequestQueue();
        String url = Constants.getServiceUrl("client_communicatin/v3/get/all/od/distance");
        JSONObject postParam = new JSONObject();
        try {
            @SuppressLint("SimpleDateFormat") DateFormat originalFormat = new SimpleDateFormat("dd/MM/yyyy");
            @SuppressLint("SimpleDateFormat") DateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd");

            String fromDate = tvFromDate.getText().toString();
            String toDate = tvToDate.getText().toString();

            String fromDateFormat = targetFormat.format(originalFormat.parse(fromDate));

            Log.d("OUtpUTDate",fromDateFormat);
            String toDateFormat = targetFormat.format(originalFormat.parse(toDate));

            Log.d("OUtpUTDate2",toDateFormat);


            postParam.put("fromDate",fromDateFormat);
            postParam.put("toDate", toDateFormat);
            postParam.put("hrmsUserId", userModel.getHrmsUserId());
            postParam.put("userId", String.valueOf(userModel.getId()));
            postParam.put("companyId", String.valueOf(userModel.getHrmsCompanyId()));

        } catch (JSONException | ParseException exception) {
            exception.printStackTrace();
        }

        Log.d("GET_All_OD_DISTANCE", postParam.toString());

        Log.d("ODUrl", url.toString());
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, postParam, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("ODResponse",response.toString());

                if(response.optInt("responseCode")==200){

                    //Calculating Amount and Distance From OD history
                    JSONObject dataJson=response.optJSONObject("data");
                    double totalDistance=0;
                    double TotalAmount=0;
                    JSONArray dataArray =dataJson.optJSONArray("dataList");
                            // The null check in the loop condition handles an absent dataList,
                            // which leaves both totals at 0.
                            for(int i=0;dataArray!=null && i<dataArray.length();i++){
                        JSONObject singleObj=dataArray.optJSONObject(i);
                        String startDate=singleObj.optString("startDate");
                        String userName=singleObj.optString("userName");
                        // The match is exact and case-sensitive. "Name" matches a row with
                        // userName "Name" but not "name" or "Name ".
                        if(userName.equals(selectedUserName)){
                            String totalDistances=!singleObj.optString("totalDistance").equals("")?singleObj.optString("totalDistance"):"0";
                            if(!totalDistances.equals("")) {
                                totalDistance = totalDistance + Double.parseDouble(totalDistances);
                            }
                            String totalAmount=!singleObj.optString("totalAmountForOd").equals("")?singleObj.optString("totalAmountForOd"):"0";
                            if(!totalAmount.equals("")) {
                                TotalAmount = TotalAmount + Double.parseDouble(totalAmount);
                            }
                        }


                            }

                    Log.d("TotoalAmountt", String.valueOf(TotalAmount));
                    Log.d("TotoalAmountt", String.valueOf(totalDistance));

                    DecimalFormat df = new DecimalFormat("0.00");

                    String distance = df.format(totalDistance);
                    tvDistance.setText(df.format(totalDistance)+ " km");
                    tvAmount.setText(TotalAmount + " INR");

                }else{
                    // A non-200 code resets the totals without an alert, unlike the combined call.
                    tvDistance.setText( "0.0 km");
                    tvAmount.setText( "0.0 INR");


                }
            }
        },  new Response.ErrorListener(){

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("ErrorOd",error.toString());
                // A network failure also resets both labels to zero, so stale totals from an
                // earlier user are not left showing.
                tvDistance.setText( "0.0 km");
                tvAmount.setText( "0.0 INR");

            }
        });

        mRequestQueue.add(jsonObjectRequest);


    }else{
        DialogUtils.showAlert(getContext(), getString(R.string.network_not_available), null);
    }

}
}
