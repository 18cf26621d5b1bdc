/*
 * Declares the data binding contract for the service availability screen: the app bar and toolbar
 * views plus a bindable CheckServiceViewModel slot. Subclasses supply setViewModel. The static
 * inflate and bind overloads route through the data binding library with the
 * activity_check_service_availabilty layout id, which yields the concrete binding for that layout.
 * Overloads without a component argument pass DataBindingUtil's default component.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.viewmodels.CheckServiceViewModel;

public abstract class ActivityCheckServiceAvailabiltyBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Protected so the implementing class can store the model and read it while binding;
     * getViewModel returns it, and it stays null until setViewModel is called.
     */
    @Bindable
    protected CheckServiceViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable locals this binding tracks; the
     * implementing class passes 1, for the pincode LiveData.
     */
    protected ActivityCheckServiceAvailabiltyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appbar, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.toolbar = toolbar;
    }

    /**
     * Abstract so the concrete binding can mark its state dirty and schedule a rebind whenever the
     * model is replaced.
     */
    public abstract void setViewModel(@Nullable CheckServiceViewModel viewModel);

    @Nullable
    public CheckServiceViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityCheckServiceAvailabiltyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The binding component is passed as an Object.
     */
    @NonNull
    @Deprecated
    public static ActivityCheckServiceAvailabiltyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCheckServiceAvailabiltyBinding>inflateInternal(inflater, R.layout.activity_check_service_availabilty, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCheckServiceAvailabiltyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The binding component is passed as an Object.
     */
    @NonNull
    @Deprecated
    public static ActivityCheckServiceAvailabiltyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCheckServiceAvailabiltyBinding>inflateInternal(inflater, R.layout.activity_check_service_availabilty, null, false, component);
    }
    public static ActivityCheckServiceAvailabiltyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The binding component is passed as an Object.
     */
    @Deprecated
    public static ActivityCheckServiceAvailabiltyBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind resolves a binding for this layout id, and the cast relies on that binding
        // being of this type.
        return (ActivityCheckServiceAvailabiltyBinding)bind(component, view, R.layout.activity_check_service_availabilty);
    }
}
