/*
 * Builds a sales order from a chosen client, branch, state and one or more product lines, then
 * posts it as one JSON object through OrderManagmentViewModel. onCreate starts the client, product
 * and state requests, and observers() fills arrayOfClient, arrayOfProducts with produtcsString,
 * and arrayofStateModel as LiveData arrives. Adding a line validates the form, resolves client and
 * product ids by matching names, and requests a price. The price observer then builds an
 * AddOrdersModel, appends it to orderListAdded, drops that product from the picker list and
 * recomputes the totals. Editing the client text clears all lines and rebuilds the product and
 * branch lists, and Save gathers everything into the create-order request.
 */
package com.galvatro.odreporting.activity

import android.app.Dialog
import android.app.ProgressDialog
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ListView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.galvatro.odreporting.R
import com.galvatro.odreporting.adapter.orders.AddOrderAdapter
import com.galvatro.odreporting.constants.Constants
import com.galvatro.odreporting.databinding.ActivityCreateNewOrderBinding
import com.galvatro.odreporting.models.ordermodels.AddOrdersModel
import com.galvatro.odreporting.models.ordermodels.Data
import com.galvatro.odreporting.models.ordermodels.allclient.ClientData
import com.galvatro.odreporting.models.ordermodels.states.StateData
import com.galvatro.odreporting.repository.OrderManageMentRepo
import com.galvatro.odreporting.utils.DialogUtils
import com.galvatro.odreporting.utils.NetworkUtils
import com.galvatro.odreporting.utils.PreferenceUtils
import com.galvatro.odreporting.utils.Utils
import com.galvatro.odreporting.viewmodels.OrderManagmentViewModel

import java.util.ArrayList
import java.util.Locale

import org.json.JSONArray
import org.json.JSONObject

class CreateNewOrderActivity : AppCompatActivity() {
    
    lateinit var binding: ActivityCreateNewOrderBinding
    /**
     * Created in setUpRecycler around orderListAdded, so every change to that list below is
     * followed by a notifyDataSetChanged on the RecyclerView adapter.
     */
    private var orderListAdapter: AddOrderAdapter? = null
    lateinit var progressDialog: ProgressDialog
    /**
     * Full product records from the product request; name lookups against it give the product id
     * and the stock limits used in checkValidation.
     */
    val arrayOfProducts = ArrayList<Data>()
    val arrayOfClient = ArrayList<ClientData>()
    /**
     * Both ids are found by exact name match in the Add click and sent with the price request; if
     * no name matches they keep their previous values, starting at 0.
     */
    var clientIdSelected = 0
    var productIdSelected = 0
    var productPrize : Double = 0.0
    /**
     * Line items of the order being built; the adapter shares this list, so it is changed in place
     * with add, clear and removeAt.
     */
    var orderListAdded = ArrayList<AddOrdersModel>()
    /**
     * Names offered in the product picker; it shrinks as products are added, gets a name back when
     * a line is deleted and is rebuilt in full when the client changes.
     */
    val produtcsString = ArrayList<String>()
    /**
     * Branch strings of the client whose name matches the client field, refilled in that field's
     * afterTextChanged.
     */
    var arrayOfBranches = ArrayList<String>()
    var arrayofStateModel = ArrayList<StateData>()
    var orderViewModel: OrderManagmentViewModel? = null
    var linearLayoutManager: LinearLayoutManager?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateNewOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The view model must exist before the hit* and observers() calls below, since all of them
        // dereference it with !!.
        orderViewModel = ViewModelProviders.of(this, OrderManagmentViewModel.Factory(OrderManageMentRepo()))[OrderManagmentViewModel::class.java]
        progressDialog = DialogUtils.getProgressDialog(this)
        hitAllClientApi()
        hitAllProductApi()
        hitStateApi()
        setUptoolBar()
        observers()
        setUpRecycler()
        onClicks()
        DialogUtils.showProgressDialog()
        // Replaces the layout manager set in setUpRecycler, so this instance is the one the
        // RecyclerView ends up using.
        linearLayoutManager =LinearLayoutManager(this)
        binding.orderRecyclerView.layoutManager =linearLayoutManager
    }

    private fun hitStateApi() {
    orderViewModel!!.hitStateApi(this)
    }

    private fun setUpRecycler() {
        binding.orderRecyclerView.layoutManager = LinearLayoutManager(this)
        // On delete the row is removed, its product name goes back into the picker list so it can
        // be chosen again, and the totals are recomputed; once no lines remain the entry card is
        // shown and the bill card hidden.
        orderListAdapter =  AddOrderAdapter( this,orderListAdded, object : AddOrderAdapter.onDeleteClick{
            override fun onDelete(arrayOfOrders: AddOrdersModel, position: Int) {
                orderListAdded.removeAt(position)
                orderListAdapter!!.notifyDataSetChanged()
                produtcsString.add(arrayOfOrders.productName.toString())
                calculateTotal()
                if (orderListAdded.size == 0) {
                    binding.itemCardView.visibility = View.VISIBLE
                    binding.billCard.visibility = View.GONE
                }
            }
        },true)
        binding.orderRecyclerView.adapter = orderListAdapter
    }

    private fun hitAllClientApi() {
        orderViewModel!!.hitClientListApi(this,PreferenceUtils.getUserModel(this).hrmsUserId,PreferenceUtils.getUserModel(this).id)
    }

    private fun onClicks() {
        // State names are rebuilt from arrayofStateModel on each click, so states that arrive late
        // still appear.
        binding.atvSelectState.setOnClickListener {
            val newList = ArrayList<String>()
            arrayofStateModel.forEach {
                newList.add(it.stateName)
            }
            openDailog(newList,binding.atvSelectState)
        }
        binding.hideBtn.setOnClickListener {
                openCollapseOrderFileld()
        }
        binding.tvCreateOrder.setOnClickListener {
            openCollapseOrderFileld()
        }
            // Passes produtcsString itself, so the picker only lists products not yet in the
            // order.
            binding.etSelectProduct.setOnClickListener {
                openDailog(produtcsString,binding.etSelectProduct)
            }
            binding.etSelectClient.setOnClickListener {
                val newList = ArrayList<String>()
                arrayOfClient.forEach {
                    newList.add(it.name)
                }
                openDailog(newList,binding.etSelectClient)
            }
            binding.atvSelectBranch.setOnClickListener {
                // arrayOfBranches is only filled when the client text changes, so without a client
                // there is nothing to pick.
                if (binding.etSelectClient.text.length == 0){
                    Toast.makeText(this, "Select client first", Toast.LENGTH_SHORT).show()
                }else{
                    openDailog(arrayOfBranches,binding.atvSelectBranch)
                }
            }
            binding.btnAddOrder.setOnClickListener {
            // The button is disabled for 500 ms to absorb repeated taps; the re-enable below runs
            // whether or not validation passed.
            binding.btnAddOrder.isClickable =false
            if (checkValidation()){
                Utils.hideSoftKeyboard(this)
                // When several clients or products share a name, the last match in the list wins.
                arrayOfClient.forEach {
                    if (binding.etSelectClient.text.toString() == it.name){
                        clientIdSelected = it.id
                    }
                }
                arrayOfProducts.forEach {
                    if (binding.etSelectProduct.text.toString() == it.productName){
                        productIdSelected = it.id
                    }
                }
                // The line item is not built here; it is created in the getPrizeOfproduct observer
                // when the price arrives.
                orderViewModel!!.hitGetProductPrize(this,productIdSelected,clientIdSelected)

             }
            Handler().postDelayed({
                binding.btnAddOrder.isClickable =true
            },500)
        }
        binding.btnSaveOrder.setOnClickListener {
            if (NetworkUtils.isConnected(this)){
                progressDialog.show()
                binding.btnSaveOrder.isClickable =false
                val obj = JSONObject()
                var clientId = 0
                var clientName = ""
                var clientAddress = ""
                var clientEmail = ""
                var clientStateId = 0
                var userStateId = 0
                // Client details come from the entry whose name equals the field text exactly;
                // with no match the id and state id stay 0 and the strings stay empty.
                for (i in arrayOfClient.indices){
                    if (binding.etSelectClient.text.toString() == arrayOfClient[i].name) {
                        clientId = arrayOfClient[i].id
                        clientName = arrayOfClient[i].name
                        clientAddress = arrayOfClient[i].address
                        clientEmail = arrayOfClient[i].email
                        clientStateId = arrayOfClient[i].stateId
                    }
                }

                for (i in arrayofStateModel.indices){
                    if (binding.atvSelectState.text.toString() == arrayofStateModel[i].stateName) {
                          userStateId = arrayofStateModel[i].stateId
                    }
                }

                obj.put("clientId", clientId)
                obj.put("clientName", "$clientName")
                // The clientAddress key carries the selected branch text, not the address stored
                // on the client record.
                obj.put("clientAddress", "${binding.atvSelectBranch.text}")
                obj.put("clientEmailAddress", "$clientEmail")
                obj.put("companyId",PreferenceUtils.getUserModel(this).hrmsCompanyId)
                obj.put("createdByUserId",PreferenceUtils.getUserModel(this).id)
                obj.put("createdByUserName",PreferenceUtils.getUserModel(this).name)
                obj.put("clientStateId",clientStateId)
                obj.put("userStateId",userStateId)
                // Each line item becomes an object with quantity, totalPrice and a nested product
                // holding only the id.
                val arrayOforders = JSONArray()
                orderListAdded.forEach {
                    val orderObj = JSONObject()
                    orderObj.put("quantity",it.quantity)
                    orderObj.put("totalPrice",it.totalPrize)
                    val productObj = JSONObject()
                    productObj.put("id",it.productId)
                    orderObj.put("product",productObj)
                    arrayOforders.put(orderObj)
                }
                obj.put("order",arrayOforders)
                hitCreateOrderApi(obj)
            }else{
                // When offline, no request is sent and the save button stays clickable.
                DialogUtils.showAlert(this,getString(R.string.network_not_available)){

                }
            }
        }

        binding.etSelectClient.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Any change to the client text, whether typed or picked, drops all line items,
            // restores every product name to the picker, resets the totals to 0.0 and shows the
            // entry card again.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                orderListAdded.clear()
                binding.orderRecyclerView.adapter!!.notifyDataSetChanged()
                produtcsString.clear()
                arrayOfProducts.forEach {
                    produtcsString.add(it.productName)
                }
                calculateTotal()
                binding.itemCardView.visibility = View.VISIBLE
                binding.billCard.visibility = View.GONE
            }

            override fun afterTextChanged(s: Editable?) {
                // The branch field is cleared first, so a branch from the previous client can
                // never stay selected.
                binding.atvSelectBranch.text!!.clear()
                arrayOfBranches.clear()
                for (i in arrayOfClient) {
                    // The name match here ignores case, unlike the exact match used on Save; if
                    // nothing matches, the branch list stays empty.
                    if (i.name.toString().equals(s.toString(), ignoreCase = true)) {
                        for (j in 0 until i.clientBranches.size) {
                            arrayOfBranches.add(i.clientBranches[j].toString())
                        }
                    }
                }
            }
        })
    }

    private fun hitCreateOrderApi(jsonObjCreateOrder: JSONObject) {
        orderViewModel!!.hitCreateOrderApi(this,jsonObjCreateOrder)
    }

    private fun checkValidation(): Boolean {
        // Fields are checked in this order, and only the first empty one is reported before
        // returning false.
        if (binding.etSelectClient.text.toString() == ""){
            Toast.makeText(this, "Client name is required", Toast.LENGTH_SHORT).show()
            return false

        }else if (binding.etSelectProduct.text.toString() == ""){
            Toast.makeText(this, "Product name is required", Toast.LENGTH_SHORT).show()
            return false

        }else if (binding.etSelectQuantity.text.toString() == ""){
            Toast.makeText(this, "Quantity is required", Toast.LENGTH_SHORT).show()
            return false

        }else if (binding.atvSelectBranch.text.toString() == ""){
            Toast.makeText(this, "Branch is required", Toast.LENGTH_SHORT).show()
            return false

        }else if (binding.atvSelectState.text.toString() == ""){
            Toast.makeText(this, "State is required", Toast.LENGTH_SHORT).show()
            return false

        }
        if (binding.etSelectProduct.text.toString() != "" && binding.etSelectQuantity.text.toString() != ""){
            // Upper limit is the smaller of the current stock and the allowed order quantity
            var maxCount = 0
            arrayOfProducts.forEach {
                if (binding.etSelectProduct.text.toString() == it.productName){
                    if (it.allowOrderTillQuantity == null){
                        maxCount = it.currentQuantity!!
                    }
                    if (it.currentQuantity == null){
                        maxCount = it.allowOrderTillQuantity!!                    }
                    if (it.currentQuantity != null && it.allowOrderTillQuantity != null){
                        maxCount = if (it.currentQuantity!! < it.allowOrderTillQuantity!!){
                            it.currentQuantity!!
                        }else{
                            it.allowOrderTillQuantity!!
                        }
                    }
                }
            }
            // A quantity equal to maxCount passes; 6 against a limit of 5 shows the alert and
            // blocks the add.
            if (binding.etSelectQuantity.text.toString().toInt() > maxCount){
                DialogUtils.showAlert(this,"You can add up to $maxCount"){

                }
                return false
            }
        }

        return true
    }

    /**
     * Shows a searchable list and writes the tapped entry into autTv; for the client field that
     * write fires the client TextWatcher, which resets the order.
     */
    private fun openDailog(list: ArrayList<String>, autTv: AutoCompleteTextView) {
        val dialog = Dialog(this, R.style.CustomAlertDialog)
        dialog.setContentView(R.layout.user_list_layout)
        val displayMetrics: DisplayMetrics = DisplayMetrics()
        this.windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width: Int = displayMetrics.widthPixels
        val height: Int = displayMetrics.heightPixels
        val layoutParams: WindowManager.LayoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog.window!!.attributes)
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        // The dialog takes 60% of the screen height; for example, 2000 px gives 1200 px.
        layoutParams.height = (height * 0.6f).toInt()
        dialog.window!!.attributes = layoutParams

        var adapterNew = ArrayAdapter(this, android.R.layout.simple_list_item_1, list)
        val lv = dialog.findViewById(R.id.list_view) as ListView
        lv.adapter = adapterNew
        val editText = dialog.findViewById(R.id.edit_text) as EditText
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                val allString = ArrayList<String>()
                for (item in list) {
                    // Filtering is a case-insensitive substring match in the default locale.
                    if (item.lowercase(Locale.getDefault()).contains(charSequence.toString().lowercase(Locale.getDefault()),false)) {
                        allString.add(item)
                    }
                }
                // When nothing matches, the adapter is left unchanged, so the previous results
                // stay visible.
                if (allString.size > 0) {
                    adapterNew = ArrayAdapter(this@CreateNewOrderActivity, android.R.layout.simple_list_item_1, allString)
                    val lView = dialog.findViewById(R.id.list_view) as ListView
                    lView.adapter = adapterNew
                    adapterNew.notifyDataSetChanged()
                }
            }
            override fun afterTextChanged(editable: Editable) {
            }
        })
        lv.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            autTv.setText(adapterNew.getItem(position))
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun hitAllProductApi() {
        orderViewModel!!.hitProductList(this,PreferenceUtils.getUserModel(this).hrmsCompanyId)
    }

    private fun observers() {
        // Each emission appends to both lists without clearing them first, so a repeated emission
        // would duplicate entries.
        orderViewModel!!.getAllProducts().observe(this) {
            for (i in 0 until it.data.size){
                arrayOfProducts.add(it.data[i])
            }
            arrayOfProducts.forEach {
                produtcsString.add(it.productName)
            }
            Log.d("AllProdusts", "$it")
        }
        orderViewModel!!.getProductError().observe(this){
            Log.d("GettingProductError", "$it")
        }
        orderViewModel!!.getAllClient().observe(this) {
            Log.d("ClientsList", "$it")
            for (i in 0 until it.data.size){
                // Clients named DEFAULT, in any case, are never offered for selection.
                if (!it.data[i].name.equals("DEFAULT", ignoreCase = true)){
                    arrayOfClient.add(it.data[i])
                }
            }

        }
        orderViewModel!!.getClientError().observe(this){
            Log.d("ErrorOnGetClient", "$it")

        }
        // The product and quantity fields are read when the price arrives, so they must still hold
        // the values validated at Add time. Example: price 25.5 and quantity 4 give totalPrize
        // 102.0.
        orderViewModel!!.getPrizeOfproduct().observe(this){
            productPrize =it.toDouble()
            Log.d("ProductPrize", "$productPrize")
            val model = AddOrdersModel()
            model.prize = productPrize
            model.productName = binding.etSelectProduct.text.toString()
            model.quantity = binding.etSelectQuantity.text.toString().toInt()
            model.totalPrize = productPrize  * binding.etSelectQuantity.text.toString().toInt()
            arrayOfProducts.forEach {
                if (binding.etSelectProduct.text.toString() == it.productName){
                    model.productId = it.id
                }
            }
            orderListAdded.add(model)
            binding.orderRecyclerView.adapter!!.notifyDataSetChanged()
            // Clearing the inputs and hiding the entry card readies the form for the next line;
            // the added product is then removed from the picker before the totals are recomputed.
            binding.etSelectQuantity.text!!.clear()
            binding.etSelectProduct!!.text!!.clear()
            binding.itemCardView.visibility =View.GONE
            if (orderListAdded.size > 0){
                binding.billCard.visibility = View.VISIBLE
            }else{
                binding.billCard.visibility = View.GONE

            }
            manageListWithProductAfterAdd()
            calculateTotal()
        }
        orderViewModel!!.getResponseOnCreateOrder().observe(this){
            // On success the save button is re-enabled, and only the alert's callback sets
            // Constants.isOrderCreated and leaves the screen.
            binding.btnSaveOrder.isClickable =true
            progressDialog.dismiss()
            DialogUtils.showAlertForOd(this,it){
                Constants.isOrderCreated = true
                onBackPressed()
            }
        }
        orderViewModel!!.getErrorOnCreateOrder().observe(this){
            binding.btnSaveOrder.isClickable =true
            progressDialog.dismiss()
            DialogUtils.showAlert(this,"Something Went Wrong!!"){

            }
        }
        orderViewModel!!.getAllStates().observe(this){
            arrayofStateModel.addAll(it.data)
        }
        // Hides the progress dialog after a fixed 2 seconds, whether or not the three requests
        // have answered by then.
        Handler().postDelayed({
            DialogUtils.hideProgressDialog()
        },2000)


    }

    private fun calculateTotal() {
        var totalAmount = 0.0
         orderListAdded.forEach {
             // Sums totalPrize by way of its string form; an empty order gives 0.0, and both total
             // views always show the same value.
             totalAmount += it.totalPrize.toString().toDouble()
         }
        binding.totalRs.text = "$totalAmount"
        binding.grandTotal.text = "$totalAmount"
    }

    // Keeps only the products that are not already part of the order
    private fun manageListWithProductAfterAdd() {
        val listWithProduct = ArrayList<String>()
        for (i in 0 until produtcsString.size){
                // Both branches apply the same test; the stream API is only used on API level N
                // and above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (!orderListAdded.stream().anyMatch {
                            it.productName.toString() == produtcsString[i]
                        }) {
                        listWithProduct.add(produtcsString[i])
                    }
                } else {
                    if (orderListAdded.none { it.productName.toString() == produtcsString[i] }) {
                        listWithProduct.add(produtcsString[i])
                    }
                }
        }
        // The list is refilled in place rather than replaced, so the same object stays shared with
        // the adapter and with the product picker.
        produtcsString.clear()
        produtcsString.addAll(listWithProduct)

    }

    private fun setUptoolBar() {
        binding.createOrderToolbar.tvToolbarTitle.text = "Create Order"
        binding.createOrderToolbar.ivMenu.setOnClickListener {
           onBackPressed()
        }
    }

    private fun openCollapseOrderFileld() {
        // The button rotates to 270 degrees when the entry card is collapsed and to 360 degrees
        // when it is expanded.
        if (binding.itemCardView.visibility == View.VISIBLE) {
            binding.itemCardView.visibility  = View.GONE
            binding.hideBtn.rotation = 270f
        } else {
            binding.itemCardView.visibility  = View.VISIBLE
            binding.hideBtn.rotation = 360f

        }
    }
}
