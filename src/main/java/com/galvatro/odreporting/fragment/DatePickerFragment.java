/*
 * Shows a dialog with a date picker and a time picker, seeded from a Date passed in the arguments
 * under "datetime". The five fields hold the current choice. Every change on either picker
 * rebuilds the Date from them and writes it back into the same argument Bundle.
 */
package com.galvatro.odreporting.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.galvatro.odreporting.R;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DatePickerFragment extends DialogFragment {
    /**
     * onCreateDialog requires a non-null Date under this key, because Calendar.setTime would
     * otherwise throw.
     */
    String EXTRA_DATE = "datetime";
    private Date mDate;
    private int year, month, day, hour, min;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mDate = (Date) getArguments().getSerializable(EXTRA_DATE);

        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(mDate);
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, and so are DatePicker and GregorianCalendar, so the value
        // passes through unchanged; March stays 2 throughout.
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        min = calendar.get(Calendar.MINUTE);

        View v = getActivity().getLayoutInflater().inflate(R.layout.dialog_datetime, null);

        DatePicker datePicker = (DatePicker) v.findViewById(R.id.datePicker);
        TimePicker timePicker = (TimePicker) v.findViewById(R.id.timePicker);
        datePicker.init(year, month, day, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker datePicker, int i, int i1, int i2) {
                year = i;
                month = i1;
                day = i2;
                updateDateTime();
            }
        });

        // HOUR_OF_DAY is on a 24-hour clock, so 14 means two in the afternoon here.
        timePicker.setCurrentHour(hour);
        timePicker.setCurrentMinute(min);
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker timePicker, int i, int i1) {
                hour = i;
                min = i1;
                updateDateTime();
            }
        });

        return new AlertDialog.Builder(getActivity())
                .setView(v)
                .setTitle("select date and time")
                .setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                .create();
    }

    public void updateDateTime() {
        // The rebuilt Date has zero seconds and milliseconds and uses the device's default time
        // zone.
        mDate = new GregorianCalendar(year, month, day, hour, min).getTime();
        getArguments().putSerializable(EXTRA_DATE, mDate);
    }
}
