/*
 * Base for AndroidViewModels whose constructor calls the subclass's setData, so setup runs before
 * subclass field initializers and constructor bodies.
 */
package com.galvatro.odreporting.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public abstract class BaseViewModel extends AndroidViewModel {


    public BaseViewModel(@NonNull Application application) {
        super(application);
        setData();
    }

    public abstract void setData();
}
