/*
 * Fetches order-related data from a backend (products, clients, client-specific prices, orders,
 * order details and states) and creates orders, publishing each outcome through LiveData fields
 * that callers observe. Every method gets the shared VolleyRequestManager for the given Context
 * and sends one GET or POST request. It hands that request a listener whose two callbacks write to
 * a matching pair of fields: parsed data on success, the VolleyError on failure. Results arrive
 * asynchronously, so callers must observe the fields rather than expect a return value, and no
 * method depends on another having run first.
 */
package com.galvatro.odreporting.repository

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.galvatro.odreporting.models.UserModel
import com.galvatro.odreporting.models.ordermodels.GetAllProductList
import com.galvatro.odreporting.models.ordermodels.allOrders.GetAllOrders
import com.galvatro.odreporting.models.ordermodels.allclient.ClientListForOrders
import com.galvatro.odreporting.models.ordermodels.oederByorderId.GetOrderByOrderId
import com.galvatro.odreporting.models.ordermodels.orderdetailsByorderId.GetOrderDetailsByOrderId
import com.galvatro.odreporting.models.ordermodels.states.GetAllStatesList
import com.galvatro.odreporting.network.VolleyRequestManager
import org.json.JSONObject

/**
 * Each result field is paired with the error field below it, and one request writes to at most one
 * of the two. The fields are var, so assigning a new MutableLiveData would leave existing
 * observers attached to the old instance.
 */
class OrderManageMentRepo {
    /**
     * postValue is used throughout so the callbacks may run off the main thread; if several posts
     * happen before the main thread handles them, observers see only the last value.
     */
    var productData = MutableLiveData<GetAllProductList>()
    var errorOnGettingProduct = MutableLiveData<VolleyError>()

    var clientlistData = MutableLiveData<ClientListForOrders>()
    var errorOnGettingClient = MutableLiveData<VolleyError>()

    var productPrize = MutableLiveData<String>()
    var errorOnGettingPrize = MutableLiveData<VolleyError>()

    var createOrderResponse = MutableLiveData<String>()
    var errorOnCreatingOrder = MutableLiveData<VolleyError>()

    var getAllOrderLiveData = MutableLiveData<GetAllOrders>()
    var errorOnGettingOrderAllData = MutableLiveData<VolleyError>()


    var getOrderByOrderId = MutableLiveData<GetOrderByOrderId>()
    var errorOnGetOrderByOrderId = MutableLiveData<VolleyError>()

    var getOrderDetailsByOrderId = MutableLiveData<GetOrderDetailsByOrderId>()
    var errorOnOrderDetailsById = MutableLiveData<VolleyError>()

    var getAllStates = MutableLiveData<GetAllStatesList>()
    var errorOnGettingStates = MutableLiveData<VolleyError>()


    fun getAllProducts(context:Context,companyId : Int){
        VolleyRequestManager.getInstance(context).executeGetRequest(
            context,
            "https://orders.example/backend/api/get/all/products?companyId=$companyId",
            object : VolleyRequestManager.OnResponseListener {
                override fun onSuccess(response: JSONObject?) {
                    // Only a body whose responseCode is 200 is converted by Gson into the
                    // whole-response model and posted. Any other code posts nothing to either
                    // field, so observers get no signal for it; the other JSON handlers use the
                    // same check.
                    if (response!!.optInt("responseCode") == 200) {
                        val getAllProductList  = Gson().fromJson(response.toString(), GetAllProductList::class.java)
                        productData.postValue(getAllProductList)
                    }
                }
                override fun onError(error: VolleyError?) {
                    errorOnGettingProduct.postValue(error)
                }

            },
            false
        )
    }

    /**
     * Sends userId and hrmsUserId as the JSON body, for example userId 5 and hrmsUserId 12. The
     * parsed client list is posted on responseCode 200.
     */
    fun hitClientListApi(context:Context,hrmsId : Int,userId : Int){
        val jsonObj = JSONObject()
        jsonObj.put("userId", userId)
        jsonObj.put("hrmsUserId", hrmsId)
        VolleyRequestManager.getInstance(context).executePostJsonRequest(
            context,
            "https://orders.example/backend/getAll/clients/byUserAndHrmsId",
            jsonObj,
            object : VolleyRequestManager.OnResponseListener {
                override fun onSuccess(response: JSONObject?) {
                    if (response!!.optInt("responseCode") == 200) {
                        val clientListForOrders  = Gson().fromJson(response.toString(), ClientListForOrders::class.java)
                        clientlistData.postValue(clientListForOrders)
                    }
                }
                override fun onError(error: VolleyError?) {
                    errorOnGettingClient.postValue(error)
                }

            },
            false
        )
    }

    /**
     * Uses the string variant of the request, so the raw response text is posted as the price with
     * no JSON parsing, and an empty body posts nothing. Both ids go into the query string, for
     * example clientId=3&productId=7.
     */
    fun getPrizeOfProduct(context:Context,productId : Int,clientID : Int){
        VolleyRequestManager.getInstance(context).executeGetRequestString(
            context,
            "https://orders.example/backend/get/clientwise/product/price?clientId=$clientID&productId=$productId",
            object : VolleyRequestManager.OnResponseListenerString {
                override fun onSuccess(response: String?) {
                    if(response!=""){
                        productPrize.postValue(response.toString())
                    }
                }
                override fun onError(error: VolleyError?) {
                    errorOnGettingPrize.postValue(error)
                }

            },
            false
        )
    }


    /**
     * The caller builds the whole request body; this method only forwards it and reports the
     * outcome.
     */
    fun hitCreateOrderApii(context:Context,jsonObjCreateOrder : JSONObject){
        VolleyRequestManager.getInstance(context).executePostJsonRequest(
            context,
            "https://orders.example/backend/create/order",
            jsonObjCreateOrder,
            object : VolleyRequestManager.OnResponseListener {
                override fun onSuccess(response: JSONObject?) {
                    // Both branches post the message field, so a 201 and any other responseCode
                    // look the same to observers of createOrderResponse. Only failures delivered
                    // through onError reach errorOnCreatingOrder.
                    if (response!!.optInt("responseCode") == 201) {
                        createOrderResponse.postValue(response.optString("message"))
                    }else{
                        createOrderResponse.postValue(response.optString("message"))
                    }
                }

                override fun onError(error: VolleyError?) {
                    errorOnCreatingOrder.postValue(error)
                }

            },
            false
        )
    }

    fun hitAllOrdersApi(context:Context,orderObj : JSONObject,pageNo : Int){
        // The page size is fixed at ten. For example, pageNo 2 yields pageNo=2&pageSize=10,
        // followed by the user's id and hrmsUserId. Both ids are read from the UserModel singleton
        // at call time, so a change of logged-in user takes effect on the next call. orderObj is
        // sent as the POST body.
        val urlAllOrders = "https://orders.example/backend/getAll/ordersV3?pageNo="+pageNo+"&pageSize=10&userId="+ UserModel.getInstance(context).id+"&hrmsUserId="+ UserModel.getInstance(context).hrmsUserId
        VolleyRequestManager.getInstance(context).executePostJsonRequest(
            context, urlAllOrders, orderObj,
            object : VolleyRequestManager.OnResponseListener {
                override fun onSuccess(response: JSONObject?) {
                    if (response!!.optInt("responseCode") == 200) {
                      val getAllOrdersResponse = Gson().fromJson(response.toString(),GetAllOrders::class.java)
                        // Logs the full response body under the tag AllOrdersResponse before
                        // posting it.
                        Log.d("AllOrdersResponse",response.toString())
                        getAllOrderLiveData.postValue(getAllOrdersResponse)
                    }
                }

                override fun onError(error: VolleyError?) {
                    errorOnGettingOrderAllData.postValue(error)
                }
            },false
        )
    }

    /**
     * Calls the details endpoint and posts to getOrderDetailsByOrderId, while hitOrderByOrderId
     * calls a different endpoint and posts to getOrderByOrderId. orderId is placed into the query
     * string as given.
     */
    fun hitGetOrderByOrderIDDetails(context:Context,orderId : String){
        VolleyRequestManager.getInstance(context).executeGetRequest(
            context,
            "https://orders.example/backend/get/order/details/byOrderId?orderId=$orderId",
            object : VolleyRequestManager.OnResponseListener {
                override fun onSuccess(response: JSONObject?) {
                    if (response!!.optInt("responseCode") == 200) {
                       val data = Gson().fromJson(response.toString(), GetOrderDetailsByOrderId::class.java)
                        getOrderDetailsByOrderId.postValue(data)
                    }
                }

                override fun onError(error: VolleyError?) {
                    errorOnOrderDetailsById.postValue(error)
                }

            },
            false
        )
    }

    /**
     * Writes only to getOrderByOrderId and errorOnGetOrderByOrderId, so it can run alongside the
     * details lookup without either overwriting the other's results.
     */
    fun hitOrderByOrderId(context:Context,orderId : String){
        VolleyRequestManager.getInstance(context).executeGetRequest(
            context,
            "https://orders.example/backend/get/order/by/orderID?orderId=$orderId",
            object : VolleyRequestManager.OnResponseListener {
                override fun onSuccess(response: JSONObject?) {
                    if (response!!.optInt("responseCode") == 200) {
                        val data = Gson().fromJson(response.toString(), GetOrderByOrderId::class.java)
                        getOrderByOrderId.postValue(data)
                    }
                }
                override fun onError(error: VolleyError?) {
                    errorOnGetOrderByOrderId.postValue(error)
                }

            },
            false
        )
    }

    /**
     * Needs no input besides Context, and sends a fresh request on every call because nothing here
     * caches the previous state list.
     */
    fun hitStateApi(context: Context){
        VolleyRequestManager.getInstance(context).executeGetRequest(
            context,
            "https://orders.example/backend/get/all/state",
            object : VolleyRequestManager.OnResponseListener {
                override fun onSuccess(response: JSONObject?) {
                    if (response!!.optInt("responseCode") == 200) {
                        val data = Gson().fromJson(response.toString(), GetAllStatesList::class.java)
                        getAllStates.postValue(data)
                    }
                }
                override fun onError(error: VolleyError?) {
                    errorOnGettingStates.postValue(error)
                }

            },
            false
        )
    }
}
