/*
 * Exposes the ledger screens' network work through one LedgerRepo. Each hit method forwards its
 * arguments to a repository call and returns nothing. Each getter hands back one of the
 * repository's LiveData fields, which carry either the result or a VolleyError. The three request
 * kinds are client account pages, payments for one client, and transaction creation. The nested
 * Factory lets ViewModelProvider build this class even though it has no no-argument constructor.
 */
package com.galvatro.odreporting.viewmodels

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.android.volley.VolleyError
import com.galvatro.odreporting.models.ledgerModel.GetAllClienTAccountsDetails
import com.galvatro.odreporting.models.ledgerModel.paymentsModel.PaymentsClientModel
import com.galvatro.odreporting.repository.LedgerRepo

import org.json.JSONObject

/**
 * ledgerRepo is a var, so assigning a new repository after a getter has been called leaves
 * existing observers attached to the old repository's LiveData.
 */
class LedgerViewModel(var ledgerRepo: LedgerRepo):ViewModel() {
     /**
      * Returns nothing; a successful page arrives through getAllClientAccountDetails and a failure
      * through getErrorOnClientAccountDetails.
      */
     fun hitGetAllClientAccountDetails(context:Context, userId:Int, hrmsUserId:Int, pageNo:Int)
     {
         ledgerRepo.hitGetClientAccountDetailsApi(context,userId,hrmsUserId,pageNo)
     }
    fun getAllClientAccountDetails():LiveData<GetAllClienTAccountsDetails>
    {
        return ledgerRepo.allClientAccountData
    }
    fun getErrorOnClientAccountDetails():LiveData<VolleyError>
    {
        return ledgerRepo.allClientAcountDataError
    }

    fun hitGetPaymentDetailsById(context:Context,clientId:String)
    {
        ledgerRepo.hitGetPaymentDetailsApi(context,clientId)
    }
    fun getPaymentClientDetails():LiveData<PaymentsClientModel>
    {
        return ledgerRepo.paymentsClientData
    }
    fun errorGettingPayments():LiveData<VolleyError>
    {
        return ledgerRepo.paymentsError
    }

    /**
     * jsonObj is handed over unchanged, so the caller must build the full request body.
     */
    fun hitCreateNewTransactionApi(context: Context, jsonObj:JSONObject)
    {
        ledgerRepo.hitCreateTransactionApi(context,jsonObj)
    }
    fun getTransactionCreationResponse():LiveData<String>
    {
        return ledgerRepo.transactionCreatedLiveData
    }
    fun getErrorOnTransactionApi():LiveData<VolleyError>
    {
        return ledgerRepo.transactionCreationError
    }

    /**
     * Ignores modelClass and always builds a LedgerViewModel around repo; the cast compiles
     * unchecked because T is erased.
     */
    class Factory(private val repo: LedgerRepo) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return LedgerViewModel(repo) as T
        }
    }


}
