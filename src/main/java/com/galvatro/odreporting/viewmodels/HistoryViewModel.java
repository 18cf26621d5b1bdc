/*
 * Holds two bindable date strings, fromDate and toDate, each starting empty; the application
 * context is stored but nothing here reads it.
 */
package com.galvatro.odreporting.viewmodels;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;

public class HistoryViewModel extends AndroidViewModel {

    private Context context;
    public ObservableField<String> toDate;
    public ObservableField<String> fromDate;

    public HistoryViewModel(@NonNull Application application) {
        super(application);
        this.context = application;
        fromDate = new ObservableField<>("");
        toDate = new ObservableField<>("");
    }
}
