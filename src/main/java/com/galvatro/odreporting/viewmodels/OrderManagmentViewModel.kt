/*
 * Exposes order management network work through one OrderManageMentRepo. Each hit method only
 * forwards its arguments to the repository and returns nothing. Each result arrives through a pair
 * of getters: one LiveData for the parsed data and one for the VolleyError, both read straight
 * from the repository's fields. The pairs cover products, clients, product prize, order creation,
 * paged order lists, an order by id, its details, and states. The view model stores no state of
 * its own, so every instance built on the same repository shares the same LiveData. The nested
 * Factory supplies the repository when ViewModelProvider creates the view model.
 */
package com.galvatro.odreporting.viewmodels

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.android.volley.VolleyError
import com.galvatro.odreporting.models.ordermodels.GetAllProductList
import com.galvatro.odreporting.models.ordermodels.allOrders.GetAllOrders
import com.galvatro.odreporting.models.ordermodels.allclient.ClientListForOrders
import com.galvatro.odreporting.models.ordermodels.oederByorderId.GetOrderByOrderId
import com.galvatro.odreporting.models.ordermodels.orderdetailsByorderId.GetOrderDetailsByOrderId
import com.galvatro.odreporting.models.ordermodels.states.GetAllStatesList
import com.galvatro.odreporting.repository.OrderManageMentRepo

import org.json.JSONObject

/**
 * Each getter returns whatever LiveData object the repository holds in that field when it is
 * called.
 */
class OrderManagmentViewModel(val repo: OrderManageMentRepo):ViewModel() {

     fun hitProductList(context:Context,companyId:Int) {
        repo.getAllProducts(context,companyId)
    }
    fun getAllProducts() : LiveData<GetAllProductList>
    {
        return repo.productData
    }
    fun getProductError():LiveData<VolleyError>
    {
        return repo.errorOnGettingProduct
    }

    fun hitClientListApi(context:Context, hrmsUserId:Int, id:Int)
    {
        repo.hitClientListApi(context,hrmsUserId,id)
    }
    fun getAllClient(): LiveData<ClientListForOrders> {
      return   repo.clientlistData
    }
     fun getClientError():LiveData<VolleyError>
    {
        return repo.errorOnGettingClient
    }

    /**
     * Needs both productId and clientId; the result comes back as a plain String in
     * getPrizeOfproduct, not as a parsed model.
     */
    fun hitGetProductPrize(context: Context, productId:Int, clientId:Int)
    {
        repo.getPrizeOfProduct(context,productId,clientId)
    }
    fun getPrizeOfproduct():LiveData<String>
    {
        return repo.productPrize
    }
    fun getPrizeError():LiveData<VolleyError>
    {
        return repo.errorOnGettingPrize
    }
    /**
     * jsonObjCreateOrder is passed unchanged, and the outcome is a String via
     * getResponseOnCreateOrder or a VolleyError via getErrorOnCreateOrder.
     */
    fun hitCreateOrderApi(context:Context, jsonObjCreateOrder:JSONObject) {
        repo.hitCreateOrderApii(context,jsonObjCreateOrder)
    }

    fun getResponseOnCreateOrder():LiveData<String>{
        return repo.createOrderResponse
    }
    fun getErrorOnCreateOrder():LiveData<VolleyError>
    {
        return repo.errorOnCreatingOrder
    }
    /**
     * The page number travels as its own argument next to orderObj, so the same filter object can
     * be reused to request page 1, page 2 and so on.
     */
    fun hitGetAllOrders(context: Context, orderObj:JSONObject,pageNo:Int){
        repo.hitAllOrdersApi(context, orderObj, pageNo)
    }

    fun getAllOrders():LiveData<GetAllOrders>
    {
        return repo.getAllOrderLiveData
    }
     fun getErrorOnGetOrder():LiveData<VolleyError>
    {
        return repo.errorOnGettingOrderAllData
    }

    /**
     * Same orderId type as hitGetOrderByOrderIdApi, but it feeds a different pair of LiveData;
     * both calls are needed to get the order and its details.
     */
    fun hitGetOrderByOrderIdDetailsApi(context: Context, orderId:String)
    {
        repo.hitGetOrderByOrderIDDetails(context, orderId)
    }

    fun getOrderDetailsByOrderId():LiveData<GetOrderDetailsByOrderId>
    {
        return repo.getOrderDetailsByOrderId
    }
    fun errorOngetingOrderDetailsById():LiveData<VolleyError>
    {
        return repo.errorOnOrderDetailsById
    }
    fun hitGetOrderByOrderIdApi(context:Context,orderId:String)
    {
        repo.hitOrderByOrderId(context,orderId)
    }
    fun getOrderByOrderID():LiveData<GetOrderByOrderId>
    {
        return repo.getOrderByOrderId
    }
    fun errorOnGetOrderByOrderId():LiveData<VolleyError>
    {
        return repo.errorOnGetOrderByOrderId
    }

    /**
     * Takes only a Context, so every call asks for the full list of states.
     */
    fun hitStateApi(context:Context){
        repo.hitStateApi(context)
    }
    fun getAllStates():LiveData<GetAllStatesList>
    {
        return repo.getAllStates
    }
    fun errorOnStatesGetting():LiveData<VolleyError>{
        return repo.errorOnGettingStates
    }
     /**
      * Ignores modelClass and always builds an OrderManagmentViewModel around repo.
      */
     class Factory(private val repo: OrderManageMentRepo)
         :ViewModelProvider.Factory{
         @Suppress("UNCHECKED_CAST")
         override fun <T: ViewModel> create(modelClass: Class<T>): T {
             return OrderManagmentViewModel(repo) as T
         }
     }
}
