/*
 * Drives a pick-up request form. The customer code fetches client branches through
 * ClientBranchRepository, the form fields live in a RequestPickUpModel, and createOrder validates
 * that model and sends it through CreateOrderRepository. Both repositories' LiveData are relayed
 * through mediators whose callbacks also clear the loaders, so each request raises a progress flag
 * that stays up until its repository emits. One-off dialogs use LiveData, while field text and
 * visibility use data-binding observables. setData, called from the BaseViewModel constructor,
 * creates every field before this constructor's body stores context.
 */
package com.galvatro.odreporting.viewmodels;

import android.app.Application;
import android.content.Context;
import android.text.Editable;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.galvatro.odreporting.GalvatroApplication;
import com.galvatro.odreporting.interfaces.TextChangeListener;
import com.galvatro.odreporting.models.ClientBranchModel;
import com.galvatro.odreporting.models.requests.RequestPickUpModel;
import com.galvatro.odreporting.repository.ClientBranchRepository;
import com.galvatro.odreporting.repository.CreateOrderRepository;
import com.galvatro.odreporting.utils.Utils;

public class RequestPickUpViewModel extends BaseViewModel implements TextChangeListener{

    public static final String TAG = RequestPickUpViewModel.class.getCanonicalName();

    /**
     * Required by TextChangeListener; text edits trigger nothing here.
     */
    @Override
    public void afterTextChanged(Editable s) {

    }

    private Context context;
    /**
     * Raised by handleBranchClick to ask for the branch dialog; starts false.
     */
    private MutableLiveData<Boolean> showDialog;
    private MutableLiveData<String> dateTimeMillisMutableLiveData;
    /**
     * Shared by branch fetch and order creation: set true before each request and false in either
     * mediator callback.
     */
    private MutableLiveData<Boolean> showProgressDialog;
    private MutableLiveData<Boolean> showDateTimeDialog;
    private MediatorLiveData<ClientBranchModel> clientBranchModelMediatorLiveData;
    public ClientBranchModel.Data.ClientBranchList clientBranchList;
    private ClientBranchRepository clientBranchRepository;
    private ObservableField<String> clientBranchHint;
    /**
     * Customer code as typed. getBranches strips its whitespace before use and, when unlocking,
     * refills it from the model's client code.
     */
    private ObservableField<String> clientCode;
    private ObservableField<String> clientDisplayName;
    /**
     * Holds either the placeholder "*Prefer Pick Up Time" or a chosen time. isValid treats the
     * exact placeholder as not chosen, so the text here, in setData and in setDefaults must stay
     * identical.
     */
    private ObservableField<String> dateTime;
    /**
     * Small inline loader shown while branches load, cleared when the branch repository emits.
     */
    private ObservableBoolean showMiniLoader;
    private ObservableBoolean branchesAvailable;
    private ObservableBoolean branchSelected;
    private ObservableBoolean showCompleteLayout;
    /**
     * True while the customer code can be edited and looked up; getBranches treats false as a
     * request to unlock and reset the form.
     */
    private ObservableBoolean pinEnable;
    private CreateOrderRepository createOrderRepository;
    private MediatorLiveData<String> createOrderMediatorLiveData;

    /**
     * The request body sent by createOrder. Its client code is separate from the clientCode field
     * and is what handleBranchClick and isValid inspect.
     */
    private RequestPickUpModel requestPickUpModel;

    public ObservableBoolean getPinEnable() {
        return pinEnable;
    }

    public ObservableField<String> getClientCode() {
        return clientCode;
    }

    public ObservableField<String> getClientDisplayName() {
        return clientDisplayName;
    }

    public void setClientCode(ObservableField<String> clientCode) {
        this.clientCode = clientCode;
    }

    /**
     * Unboxes the argument, as setBranchesAvailable and setBranchSelected do, so passing null
     * throws NullPointerException.
     */
    public void setPinEnable(Boolean value) {
        this.pinEnable.set(value);
    }

    public RequestPickUpViewModel(@NonNull Application application) {
        super(application);
        this.context = application;
    }

    @Override
    public void setData() {
        clientBranchRepository = ClientBranchRepository.getInstance();
        createOrderRepository = CreateOrderRepository.getInstance();
        requestPickUpModel = new RequestPickUpModel();
        clientBranchModelMediatorLiveData = new MediatorLiveData<>();
        createOrderMediatorLiveData = new MediatorLiveData<>();
        dateTimeMillisMutableLiveData = new MutableLiveData<>();
        clientBranchHint = new ObservableField<>();
        clientCode = new ObservableField<>("");
        clientDisplayName = new ObservableField<>("");
        dateTime = new ObservableField<>();
        showMiniLoader = new ObservableBoolean(false);
        showCompleteLayout = new ObservableBoolean(false);
        showDialog = new MutableLiveData<>(false);
        showProgressDialog = new MutableLiveData<>();
        showDateTimeDialog = new MutableLiveData<>();
        branchesAvailable = new ObservableBoolean(false);
        branchSelected = new ObservableBoolean(false);
        pinEnable = new ObservableBoolean(true);
        clientBranchHint.set("Select Client Branch");
        dateTime.set("*Prefer Pick Up Time");
        // Both dialog flags start false so a newly attached observer reads a defined value;
        // dateTimeMillisMutableLiveData is left without one.
        showDateTimeDialog.setValue(false);
        showProgressDialog.setValue(false);
        // Forwards each order response and closes the progress dialog; the source is observed only
        // while this mediator has an active observer.
        createOrderMediatorLiveData.addSource(createOrderRepository.getResponseMutableLivedata(), s -> {
            createOrderMediatorLiveData.setValue(s);
            showProgressDialog.setValue(false);
        });
        // Forwards each branch result and hides both loaders without inspecting the result;
        // nothing here sets branchesAvailable from it.
        clientBranchModelMediatorLiveData.addSource(clientBranchRepository.getClientBranchModelMutableLiveData(), clientBranchModel -> {
            clientBranchModelMediatorLiveData.setValue(clientBranchModel);
            showMiniLoader.set(false);
            showProgressDialog.setValue(false);
        });
    }

    /**
     * Plain setter for the shown pick-up time with a log line; any text other than the placeholder
     * counts as chosen in isValid.
     */
    public void setDateTime2(String timeStamp) {
        Log.d(TAG, "setDateTime2: " + timeStamp);
        dateTime.set(timeStamp);
    }

    public void instantiateClientBranch() {
        // ClientBranch is an inner class of RequestPickUpModel, so it is created through that
        // model instance and bound to it.
        RequestPickUpModel.ClientBranch clientBranch  = requestPickUpModel.new ClientBranch();
        requestPickUpModel.setClientBranch(clientBranch);
    }

    public void addConsigner() {
    }

    /**
     * Drops the model's branch reference; instantiateClientBranch gives it a fresh one.
     */
    public void setBranchNull() {
        requestPickUpModel.setClientBranch(null);
    }

    public MutableLiveData<Boolean> getShowDialog() {
        return showDialog;
    }
    public MediatorLiveData<ClientBranchModel> getClientBranchModelMediatorLiveData() {
        return clientBranchModelMediatorLiveData;
    }

    /**
     * Only the model's client code is checked, and only for null, so an empty string passes.
     * postValue lets this run off the main thread, with the dialog flag delivered on a later
     * main-thread pass.
     */
    public void handleBranchClick() {
        if (requestPickUpModel.getClientCode() == null) {
            Toast.makeText(context, "Please Enter Customer Code", Toast.LENGTH_SHORT).show();
            return;
        }
        showDialog.postValue(true);
    }

    public ObservableField<String> getClientBranchHint() {
        return clientBranchHint;
    }

    public void setClientBranchHint(ObservableField<String> clientBranchHint) {
        this.clientBranchHint = clientBranchHint;
    }

    public void setShowDialog(MutableLiveData<Boolean> showDialog) {
        this.showDialog = showDialog;
    }

    public void setClientBranchModelMediatorLiveData(MediatorLiveData<ClientBranchModel> clientBranchModelMediatorLiveData) {
        this.clientBranchModelMediatorLiveData = clientBranchModelMediatorLiveData;
    }

    public ObservableField<String> getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime.set(dateTime);
    }

    public MutableLiveData<String> getDateTimeMillisMutableLiveData() {
        return dateTimeMillisMutableLiveData;
    }

    public void setDateTimeMillisMutableLiveData(MutableLiveData<String> dateTimeMillisMutableLiveData) {
        this.dateTimeMillisMutableLiveData = dateTimeMillisMutableLiveData;
    }

    public MutableLiveData<Boolean> getShowDateTimeDialog() {
        return showDateTimeDialog;
    }

    public void setShowDateTimeDialog(MutableLiveData<Boolean> showDateTimeDialog) {
        this.showDateTimeDialog = showDateTimeDialog;
    }

    /**
     * Works as a toggle. While pinEnable is false it unlocks the code field, clears the branch
     * flags, restores clientCode from the model and resets the form without any network call.
     * Otherwise it checks the network and a non-blank code, then starts the branch fetch.
     */
    public void getBranches() {
        if (!pinEnable.get()) {
            pinEnable.set(true);
            branchSelected.set(false);
            branchesAvailable.set(false);
            clientCode.set(requestPickUpModel.getClientCode());
            setDefaults();
            return;
        }

        if (!Utils.isNetworkAvailable(GalvatroApplication.getApplication())) {
            Toast.makeText(context, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
            return;
        }
        Log.d(TAG, "getBranches: ");
        // Whitespace anywhere is removed before both the blank check and the repository call, so "
        // AB 12 " is sent as "AB12" and "   " is rejected.
        if (clientCode.get().replaceAll("\\s+","").equals("")) {
            Toast.makeText(context, "Please Enter Customer Code", Toast.LENGTH_SHORT).show();
            return;
        }
        // Both loaders are cleared together by the branch mediator callback in setData.
        showProgressDialog.setValue(true);
        clientBranchRepository.setCustomerCode(clientCode.get().replaceAll("\\s+",""));
        showMiniLoader.set((true));
        clientBranchRepository.hitApi();
    }

    /**
     * Blanks the form fields of the model and the branch hint, and restores the pick-up time
     * placeholder; the client code and branch are left as they are.
     */
    public void setDefaults() {
        requestPickUpModel.setToPincode("");
        requestPickUpModel.setFromPincode("");
        requestPickUpModel.setExpectedPickupTime("");
        requestPickUpModel.setExpectedPickupDate("");
        requestPickUpModel.setContactPersonMobile("");
        requestPickUpModel.setContactPersonName("");
        requestPickUpModel.setAproxVolumetricWeight("");
        requestPickUpModel.setAproxTotalWeight("");
        requestPickUpModel.setTotalPackets("");
        clientBranchHint.set("");
        dateTime.set("*Prefer Pick Up Time");
    }

    public ObservableBoolean getShowMiniLoader() {
        return showMiniLoader;
    }

    public void setShowMiniLoader(ObservableBoolean showMiniLoader) {
        this.showMiniLoader = showMiniLoader;
    }

    /**
     * Raises the date-time dialog flag with postValue, so the value reaches observers on a later
     * main-thread pass.
     */
    public void showDateTimePicker() {
        showDateTimeDialog.postValue(true);
    }

    /**
     * Stamps requestFrom as "mobile" only after validation, then hands the model to the
     * repository. The progress dialog is cleared by the order mediator when a response arrives.
     */
    public void createOrder() {
        if (isValid()) {
            showProgressDialog.setValue(true);
            requestPickUpModel.setRequestFrom("mobile");
            createOrderRepository.setRequestPickUpModel(requestPickUpModel);
            createOrderRepository.hitApi();
        }
    }

    public ObservableBoolean isBranchesAvailable() {
        return branchesAvailable;
    }

    public void setBranchesAvailable(Boolean aBoolean) {
        this.branchesAvailable.set(aBoolean);
    }

    public ObservableBoolean getBranchesAvailable() {
        return branchesAvailable;
    }

    /**
     * Checks in order and stops at the first failure with a toast: network, client code, from pin
     * code, to pin code, distinct pin codes, contact name, contact mobile, a chosen time, then the
     * two optional weights. Every string read here is dereferenced, so the model's fields must be
     * non-null.
     */
    private boolean isValid() {


        if (!Utils.isNetworkAvailable(getApplication())) {
            Toast.makeText(context, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
            return false;
        }else if (requestPickUpModel.getClientCode().equals("")) {
            Toast.makeText(context, "Please Enter Customer Code", Toast.LENGTH_SHORT).show();
            return false;
        } else if (requestPickUpModel.getFromPincode().equals("")) {
            Toast.makeText(context, "Please Enter From City Pin Code", Toast.LENGTH_SHORT).show();
            return false;
        }else if (!requestPickUpModel.getFromPincode().matches("^[0-9]*$")) {
            Toast.makeText(context, "Please Enter a valid From City Pin Code", Toast.LENGTH_SHORT).show();
            return false;
        }else if (requestPickUpModel.getFromPincode().length()!=6)
        {
            Toast.makeText(context, "Pincode must have 6 digits", Toast.LENGTH_SHORT).show();
            return false;
        }

        else if (requestPickUpModel.getToPincode().equals("")) {
            Toast.makeText(context, "Please Enter To City Pin Code", Toast.LENGTH_SHORT).show();
            return false;
        }else if (!requestPickUpModel.getToPincode().matches("^[0-9]*$")) {
            Toast.makeText(context, "Please Enter a valid To City Pin Code", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (requestPickUpModel.getToPincode().length()!=6)
        {
            Toast.makeText(context, "Pincode must have 6 digits", Toast.LENGTH_SHORT).show();
            return false;
        }

        else if (requestPickUpModel.getFromPincode().equals(requestPickUpModel.getToPincode()))
        {
            Toast.makeText(context, "From Pincode and To pin Code Must be diffrent", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (requestPickUpModel.getContactPersonName().equals("")) {
            Toast.makeText(context, "Please Enter contact person name", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!requestPickUpModel.getContactPersonName().replaceAll("\\s+","").matches("^[a-zA-Z]*$")) {
            Toast.makeText(context, "Please Enter a valid name", Toast.LENGTH_SHORT).show();
            return false;
        }

        else if (requestPickUpModel.getContactPersonMobile().equals("")) {
            Toast.makeText(context, "Please Enter contact person phone No", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!requestPickUpModel.getContactPersonMobile().matches("^[0-9]*$")) {
            Toast.makeText(context, "Please Enter a valid phone no", Toast.LENGTH_SHORT).show();
            return false;
        }else if (requestPickUpModel.getContactPersonMobile().length()<10)
        {
            Toast.makeText(context, "Phone No Must have 10 digits", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (requestPickUpModel.getContactPersonMobile().equals("")) {
            Toast.makeText(context, "Please Enter contact person phone", Toast.LENGTH_SHORT).show();
            return false;
        } else if (dateTime.get().equals("*Prefer Pick Up Time")) {
            Toast.makeText(context, "Please Select Date Time", Toast.LENGTH_SHORT).show();
            return false;
        }
 else if (!requestPickUpModel.getAproxTotalWeight().matches("^[0-9]*$")&& !requestPickUpModel.getAproxTotalWeight().equals(""))  {
     Toast.makeText(context, "Please Enter a valid Weight", Toast.LENGTH_SHORT).show();
     return false;
 }
            else if (!requestPickUpModel.getAproxVolumetricWeight().matches("^[0-9]*$")&& !requestPickUpModel.getAproxVolumetricWeight().equals(""))  {
            Toast.makeText(context, "Please Enter a valid Volumetric Weight", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Logs the click and changes no state.
     */
    public void onDrawableClicked() {
        Log.i(TAG, "onDrawableClicked: ");
    }

    public MutableLiveData<Boolean> getShowProgressDialog() {
        return showProgressDialog;
    }

    public RequestPickUpModel getRequestPickUpModel() {
        return requestPickUpModel;
    }

    public ObservableBoolean getBranchSelected() {
        return branchSelected;
    }

    public void setBranchSelected(Boolean val) {
        branchSelected.set(val);
    }

    public MediatorLiveData<String> getCreateOrderMediatorLiveData() {
        return createOrderMediatorLiveData;
    }

}
