/*
 * Shows whether a pin code is serviceable by data-binding the screen to a CheckServiceViewModel
 * and reacting to two of its LiveData streams. One stream toggles a progress dialog from a
 * Boolean. The other delivers a ServiceAvailibilityModel, which either raises an alert or fills a
 * reusable, non-cancelable pin-code dialog with the first returned address, its ODA charge text
 * and its availability text. setData must run before setObservers, since the observers dereference
 * the view model and the dialog binding that setData creates.
 */
package com.galvatro.odreporting.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.databinding.ActivityCheckServiceAvailabiltyBinding;
import com.galvatro.odreporting.databinding.PinCodeDialogBinding;
import com.galvatro.odreporting.models.ServiceAvailibilityModel;
import com.galvatro.odreporting.utils.DialogUtils;
import com.galvatro.odreporting.viewmodels.CheckServiceViewModel;

public class CheckServiceAvailabilty extends NewBaseActivity {
    public static final String TAG=CheckServiceAvailabilty.class.getCanonicalName();
    RequestQueue requestQueue;
    private Toolbar toolbar;
    private ActivityCheckServiceAvailabiltyBinding binding;
    private CheckServiceViewModel viewModel;
    private ProgressDialog progressDialog;
    private Dialog dialog;
    private PinCodeDialogBinding dialogBinding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is created here so that setData can later attach the view model to it;
        // setData dereferences this field.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_check_service_availabilty);
        loadActivity();
         requestQueue = Volley.newRequestQueue(this);

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        if(item.getItemId() == android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the result dialog once; later results only rebind dialogBinding and call show on the
     * same instance, so both fields must be set before the first result arrives.
     */
    private void setDialog() {
        this.dialog = new Dialog(this);
        // Android requires window features to be requested before setContentView, so this call has
        // to stay ahead of it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.pin_code_dialog, null, false);
        dialog.setContentView(dialogBinding.getRoot());
        dialog.findViewById(R.id.cross).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Back presses and outside touches no longer close the dialog, so the cross button's
        // dismiss is the only way out.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
// set dailog width
       int widthLcl = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
       dialog.getWindow().setLayout(widthLcl, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    @Override
    public void initUI() {
        progressDialog = DialogUtils.getProgressDialog(this);
    }

    @Override
    public void setData() {
        // ViewModelProviders keeps one CheckServiceViewModel per activity scope, so a recreated
        // activity gets the same instance and its current LiveData values.
        viewModel = ViewModelProviders.of(this).get(CheckServiceViewModel.class);
        binding.setViewModel(viewModel);
        setDialog();

    }

    @Override
    public void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void setObservers() {

        viewModel.getIsProgressVisible().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if( aBoolean){
                    progressDialog.show();
                }else{
                    progressDialog.dismiss();
                }
            }
        });

        viewModel.getMediatorLiveData().observe(this, new Observer<ServiceAvailibilityModel>() {
            @Override
            public void onChanged(ServiceAvailibilityModel serviceAvailibilityModel) {
                Log.d(TAG, "onChanged: ");
                // A null model is treated as a failed request and gets a generic connection alert
                // instead of the dialog.
                if(serviceAvailibilityModel==null){
                    DialogUtils.showAlert(CheckServiceAvailabilty.this,"Unable to connect to server",null);
                }else {

                    // Only response code 200 fills the dialog; any other code shows the server's
                    // own response description in an alert.
                    if (serviceAvailibilityModel.getResponseCode() == 200) {

                        // Only the first entry of getData is shown, so a 200 response must carry a
                        // non-empty list, otherwise get(0) throws.
                        dialogBinding.setAddress(serviceAvailibilityModel.getData().get(0));
                        if (serviceAvailibilityModel.getData().get(0).getOda())
                            dialogBinding.setCharges("ODA Charges applicable ");
                        else
                            dialogBinding.setCharges("No Extra charges");
                        if (serviceAvailibilityModel.getData().get(0).getServiceable())
                            dialogBinding.setAvail("Available");
                        else
                            dialogBinding.setAvail("Not Available");

                        dialog.show();
                    } else {
                        DialogUtils.showAlert(CheckServiceAvailabilty.this, serviceAvailibilityModel.getResponseDescription(), null);
                    }
                }
            }
        });

    }
    private void setObserver() {



    }
}
