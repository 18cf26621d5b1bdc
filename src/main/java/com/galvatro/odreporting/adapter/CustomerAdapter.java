/*
 * Shows customers as RecyclerView rows with phone, name, address and client code, and turns taps
 * into actions. A row tap opens the history screen for that row's client code and stores the
 * client id and branch id in static fields of Constants, where other code can read them. A tap on
 * the call icon checks the CALL_PHONE permission every time. Without the permission it only asks
 * for it; with it, it places a call. The same context starts activities and is cast to Activity
 * for the permission request, so it must be an Activity.
 */
package com.galvatro.odreporting.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.activity.HistoryActivity;
import com.galvatro.odreporting.constants.Constants;
import com.galvatro.odreporting.models.CustomerModel;

import java.util.ArrayList;

public class CustomerAdapter extends RecyclerView.Adapter<CustomerAdapter.ViewHolder> {

    /**
     * The caller's list is kept by reference, not copied, so rows show whatever the caller puts in
     * it once the adapter is notified.
     */
    private ArrayList<CustomerModel> customerModels;
    private Context context;

    public CustomerAdapter(ArrayList<CustomerModel> customerModels, Context context) {
        this.customerModels = customerModels;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_customer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CustomerModel customerModel = customerModels.get(position);
        holder.tvPhoneNo.setText(customerModel.getPhone());
        holder.tvClient.setText(customerModel.getName());
        holder.tvAddress.setText(customerModel.getAddress());
        holder.tvCustomerCode.setText(customerModel.getClientCode());
    }

    @Override
    public int getItemCount() {
        return customerModels.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvPhoneNo, tvClient, tvAddress, tvCustomerCode;
        private ImageView ivCall, ivComm;

        public ViewHolder(View itemView) {
            super(itemView);
            tvClient = itemView.findViewById(R.id.tv_client);
            tvPhoneNo = itemView.findViewById(R.id.tv_client_phone);
            tvCustomerCode = itemView.findViewById(R.id.tv_customer_code);
            tvAddress = itemView.findViewById(R.id.tv_client_address);
            ivCall = itemView.findViewById(R.id.iv_call);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The entry is looked up by getAdapterPosition at click time, so a tap acts on
                    // whatever entry this holder currently shows rather than the one it was first
                    // bound to.
                    context.startActivity(HistoryActivity.getInstance(context, customerModels.get(getAdapterPosition()).getClientCode()));
                    Constants.clientId = customerModels.get(getAdapterPosition()).getId();
                    Constants.branchId = customerModels.get(getAdapterPosition()).getBranchId();
                }
            });

            ivCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When the permission is missing, the request uses code 21 and no call is
                    // placed on this tap; the answer arrives in the Activity's permission
                    // callback.
                    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                            != PackageManager.PERMISSION_GRANTED)
                        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CALL_PHONE}, 21);
                    else {
                        // The number is appended unchanged after the tel: scheme; String.concat
                        // throws if the phone is null.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:".concat(customerModels.get(getAdapterPosition()).getPhone())));
                        context.startActivity(intent);
                    }
                }
            });
        }
    }
}
