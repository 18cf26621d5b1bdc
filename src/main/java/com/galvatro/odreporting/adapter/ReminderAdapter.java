/*
 * Shows reminders as rows of date, time and description. The date text comes from the model's date
 * field and the time text from its separate time field, each converted from milliseconds by
 * DateTimeUtils. All three values are written through Utils.setText.
 */
package com.galvatro.odreporting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.models.ReminderModel;
import com.galvatro.odreporting.utils.DateTimeUtils;
import com.galvatro.odreporting.utils.Utils;

import java.util.ArrayList;

public class ReminderAdapter extends RecyclerView.Adapter<ReminderAdapter.ViewHolder> {

    private Context context;
    private ArrayList<ReminderModel> reminderModels;

    public ReminderAdapter(Context context, ArrayList<ReminderModel> reminderModels) {
        this.context = context;
        this.reminderModels = reminderModels;
    }

    @Override
    public ReminderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReminderAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_remainder, parent, false));
    }

    @Override
    public void onBindViewHolder(ReminderAdapter.ViewHolder holder, int position) {

        ReminderModel reminderModel = reminderModels.get(position);
        // Date and time come from two different fields, so the row shows the day of one value and
        // the clock time of the other.
        Utils.setText(holder.tvDate, DateTimeUtils.getDateFromMilliSec(reminderModel.getDate()));
        Utils.setText(holder.tvTime, DateTimeUtils.getTimeFromMilliSec(reminderModel.getTime()));
        Utils.setText(holder.tvDescription, reminderModel.getDescription());
    }

    @Override
    public int getItemCount() {
        return reminderModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvDate, tvTime, tvDescription;

        public ViewHolder(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvDescription = itemView.findViewById(R.id.tv_description);
        }
    }
}
