/*
 * Shows a list of leads as rows, each with the client name, contact person, address, creation
 * time, and an optional designation and client status. onBindViewHolder decides per row which
 * lines and buttons are visible; a row named "DEFAULT" loses both buttons and its click. Each
 * holder wires its click handlers once, and they read the adapter position when the click happens.
 * The call icon, the row and the two buttons report to OnClickListener, while the communication
 * icon starts ViewCommunicationActivity itself. The listener receives positions into the same list
 * the adapter holds, and onScheduleClicked also receives that list.
 */
package com.galvatro.odreporting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.activity.ViewCommunicationActivity;
import com.galvatro.odreporting.models.LeadModel;
import com.galvatro.odreporting.models.UserModel;
import com.galvatro.odreporting.utils.DateTimeUtils;
import com.galvatro.odreporting.utils.Utils;

import java.util.List;
import java.util.Objects;

public class LeadsRecyclerAdapter extends RecyclerView.Adapter<LeadsRecyclerAdapter.LeadsViewHolder> {

    /**
     * The constructor stores this reference as given, so getItemCount and every position sent to
     * the listener refer to the caller's list.
     */
    private List<LeadModel> vendorList;
    private Context mContext;
    private OnClickListener onClickListener;
    /**
     * This is unboxed in onBindViewHolder, so it must be non-null; when true, the without-info
     * button appears on every row except the "DEFAULT" one.
     */
    private Boolean keyForDirectSubmition;

    public LeadsRecyclerAdapter(Context mContext, List<LeadModel> vendorList, Boolean keyForDirectSubmition, OnClickListener onClickListener) {
        this.mContext = mContext;
        this.onClickListener = onClickListener;
        this.vendorList = vendorList;
        this.keyForDirectSubmition = keyForDirectSubmition;
    }

    @NonNull
    @Override
    public LeadsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_leades_list, parent, false);
        return new LeadsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LeadsViewHolder holder, int position) {
        // The status line needs both a status other than "NA" and a company id other than 416. A
        // null status does not equal "NA", so it is shown.
        if(!Objects.equals(vendorList.get(position).getClientStatus(), "NA") && UserModel.getInstance(mContext).getHrmsCompanyId()!=416) {
            holder.tvClientCurrentStatus.setVisibility(View.VISIBLE);
            holder.tvClientCurrentStatus.setText("Client Status (" + vendorList.get(position).getClientStatus() + " )");
        }
        else{
            // Each visibility toggle here sets both states because holders are reused; setting
            // only one would leave a previous row's state on screen.
            holder.tvClientCurrentStatus.setVisibility(View.GONE);
        }
        holder.tvClient.setText(vendorList.get(position).getName());
        holder.tvClientName.setText(vendorList.get(position).getContactPerson());
        holder.tvAddress.setText(vendorList.get(position).getAddress());
        holder.tvVendorCreatedDate.setText(DateTimeUtils.getDateTimeFromMilliSec(vendorList.get(position).getCreatedAt()));
        // Only visibility depends on the designation being empty; the text is still set on the
        // next line.
        if (!Utils.getNonNullString(vendorList.get(position).getDesignation()).isEmpty()){
            holder.tvClientDesignation.setVisibility(View.VISIBLE);
        }else {
            holder.tvClientDesignation.setVisibility(View.GONE);
        }
        holder.tvClientDesignation.setText(vendorList.get(position).getDesignation());
        if (keyForDirectSubmition){
            holder.btnWithoutInfo.setVisibility(View.VISIBLE);
        }else {
            holder.btnWithoutInfo.setVisibility(View.GONE);
        }

        // This runs after the without-info decision so that the "DEFAULT" row overrides it. The
        // else branch restores clickability and the schedule button but leaves the without-info
        // button as chosen above.
        if (holder.tvClient.getText().toString().equals("DEFAULT")){
            holder.btnWithoutInfo.setVisibility(View.GONE);
            holder.btnSchedule.setVisibility(View.GONE);
            holder.itemView.setClickable(false);
        }else {
            holder.itemView.setClickable(true);
            holder.btnSchedule.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return vendorList.size();
    }

    /**
     * Views are looked up once per holder; the anonymous listeners call getAdapterPosition on each
     * click, so they follow the row after inserts or moves.
     */
    class LeadsViewHolder extends RecyclerView.ViewHolder {
        private TextView tvClient, tvClientName, tvAddress, tvClientDesignation, tvClientCurrentStatus;
        private ImageView ivCall, ivComm;
        private Button btnWithoutInfo, btnSchedule;
        private TextView tvVendorCreatedDate;

        public LeadsViewHolder(@NonNull View view) {
            super(view);
            tvClient = view.findViewById(R.id.tv_client);
            tvClientName = view.findViewById(R.id.tv_client_name);
            tvClientCurrentStatus = view.findViewById(R.id.tvClientCurrentStatus);
            tvClientDesignation = view.findViewById(R.id.tv_client_designation);
            tvAddress = view.findViewById(R.id.tv_client_address);
            ivCall = view.findViewById(R.id.iv_call);
            ivComm = view.findViewById(R.id.iv_comm);
            btnWithoutInfo = view.findViewById(R.id.btnWithoutInfo);
            btnSchedule = view.findViewById(R.id.btnSchedule);
            tvVendorCreatedDate = view.findViewById(R.id.tv_vendor_create_time);
            ivCall.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              // A call needs a listener and a valid position; it
                                              // passes the lead's contact number along with that
                                              // position.
                                              if (onClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                                                  onClickListener.onCallInitiated(getAdapterPosition(), vendorList.get(getAdapterPosition()).getContactNo());
                                          }
                                      }

            );
            ivComm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // No listener is involved here; the activity gets true, the lead id and its
                    // name.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mContext.startActivity(ViewCommunicationActivity.getIntent(mContext,true,vendorList.get(getAdapterPosition()).getId(),vendorList.get(getAdapterPosition()).getName()));
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // A row tap reports withoutInfo false, and the
                                            // without-info button reports true for the same
                                            // position, so one callback serves both.
                                            if (onClickListener != null)
                                                onClickListener.onViewSelected(getAdapterPosition(),false);
                                        }
                                    }

            );
            btnWithoutInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null)
                        onClickListener.onViewSelected(getAdapterPosition(),true);
                }
            });
            btnSchedule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback gets the whole list along with the position, not just the
                    // selected lead.
                    if (onClickListener != null)
                        onClickListener.onScheduleClicked(getAdapterPosition(),vendorList);
                }
            });

            // Checked when the holder is created and again on each bind.
            if(UserModel.getInstance(mContext).getHrmsCompanyId()==416){
                tvClientCurrentStatus.setVisibility(View.GONE);
            }
        }
    }

    /**
     * These three callbacks are what the hosting screen implements; positions come straight from
     * getAdapterPosition.
     */
    public interface OnClickListener {
        void onCallInitiated(int position ,String contactNo);

        void onViewSelected(int position, Boolean withoutInfo);

        void onScheduleClicked(int adapterPosition, List<LeadModel> vendorList);
    }
}
