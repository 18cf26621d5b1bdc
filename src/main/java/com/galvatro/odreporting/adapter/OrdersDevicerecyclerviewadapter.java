/*
 * Lists vehicles with their vehicle number, driver and vendor, and shows a trip control that
 * depends on the report status and the trip timestamps. A row that has a report status and no trip
 * end time shows at most one of three stage buttons. A row with no status, or one whose trip has
 * ended, shows a separate layout instead. The decline button opens a dialog that collects a typed
 * reason and passes it to hitapi.
 */
package com.galvatro.odreporting.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.models.AdhocPlanningVehicleModel;

import java.util.ArrayList;

public class OrdersDevicerecyclerviewadapter extends RecyclerView.Adapter<OrdersDevicerecyclerviewadapter.AdhocViewHolder> {
    /**
     * The constructor keeps the caller's list as given, and getItemCount reads its size.
     */
    private ArrayList<AdhocPlanningVehicleModel> list;
    private Context context;
    private String type;
    private OrdersDevicerecyclerviewadapter mAdapter;

    public OrdersDevicerecyclerviewadapter(Context context, ArrayList<AdhocPlanningVehicleModel> list) {
        this.context = context;
        this.list = list;
    }
    public void setType(String type) {
        this.type = type;
    }

   @Override
    public AdhocViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(context).inflate(R.layout.orderdevice_recycler_layout, parent, false);
        return new AdhocViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdhocViewHolder holder, int position) {
        holder.vehicle_detail.setText(list.get(position).getVehicleNumber());
        holder.Driver_detail.setText(list.get(position).getDriverName());
        holder.vendor_detail.setText(list.get(position).getVendorName());

       // All four controls are reset to GONE first so a reused holder drops the previous row's
       // controls; the branches below turn on at most one.
       holder.gotrip_button.setVisibility(View.GONE);
       holder.R_destination_button.setVisibility(View.GONE);
       holder.t_completed_button.setVisibility(View.GONE);
       holder.liner_layout.setVisibility(View.GONE);
       // Example traces with status "PRESENT" and no end time: a present time with no start time
       // shows the go-trip button; a start time with no reached time shows reached-destination;
       // start and reached both set shows trip-completed. Any other status with no end time shows
       // nothing.
       if (list.get(position).getVehicleReportStatus() != null && list.get(position).getEndTripTime()==null) {
            if ("PRESENT".equals(list.get(position).getVehicleReportStatus()) && list.get(position).getPresentTime() != null && list.get(position).getStartTripTime() == null) {
                holder.gotrip_button.setVisibility(View.VISIBLE);
            } else if ("PRESENT".equals(list.get(position).getVehicleReportStatus()) && list.get(position).getStartTripTime() != null && list.get(position).getReachedLocationTime() == null) {
                holder.R_destination_button.setVisibility(View.VISIBLE);
            }else if ("PRESENT".equals(list.get(position).getVehicleReportStatus()) && list.get(position).getStartTripTime() != null && list.get(position).getReachedLocationTime() != null && list.get(position).getEndTripTime() == null) {
               holder.t_completed_button.setVisibility(View.VISIBLE);
           }

        } else {
            // Reached when the status is null or an end time is recorded, regardless of the other
            // timestamps.
            holder.liner_layout.setVisibility(View.VISIBLE) ;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    class AdhocViewHolder extends RecyclerView.ViewHolder {
        private TextView vehicle_detail,Driver_detail,vendor_detail;
        private ImageView ivProfitLoss, ivDropDown;
        private Button gotrip_button ,R_destination_button, t_completed_button;
        private LinearLayout liner_layout;
        private Button decline_button;
        public AdhocViewHolder(@NonNull View itemView) {
            super(itemView);
            vehicle_detail = itemView.findViewById(R.id.vehicle_detail);
            Driver_detail = itemView.findViewById(R.id.Driver_detail);
            vendor_detail = itemView.findViewById(R.id.vendor_detail);
            gotrip_button = itemView.findViewById(R.id.gotrip_button);
            R_destination_button = itemView.findViewById(R.id.R_destination_button);
            t_completed_button =itemView.findViewById(R.id.t_completed_button);
            liner_layout =itemView.findViewById(R.id.liner_layout);
            decline_button = itemView.findViewById(R.id.decline_button);


            // The handler is attached once per holder, and nothing in it depends on the row
            // position.
            decline_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogbox();
                }

                private void dialogbox() {
                    // The dialog content is inflated with no parent because AlertDialog places it
                    // itself.
                    View alertLayout = LayoutInflater.from(context).inflate(R.layout.dialog_adhoc_decline_reason, null);
                    final EditText input1 = alertLayout.findViewById(R.id.et_adhon_decline_reason);
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("Are you sure you want to decline?")
                            .setView(alertLayout)
                            .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    // The reason is read only when OK is pressed and is passed as
                                    // typed, including an empty string.
                                    String reason = input1.getText().toString();
                                    hitapi(reason);
                                }
                            })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                // Either button dismisses the dialog; Cancel does nothing else.
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    // User cancelled the dialog
                                }
                            });
                    builder.show();
                }

                private void hitapi(String reason) {

                }
            });
        }
    }
}
