/*
 * Forwards the profit-and-loss request to PnLTransactionRepo and exposes the repo's three LiveData
 * fields as its own properties.
 */
package com.galvatro.odreporting.pnloverview.viewModel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.android.volley.VolleyError
import com.galvatro.odreporting.pnloverview.model.TransactionDataModel
import com.galvatro.odreporting.pnloverview.repo.PnLTransactionRepo

class PnLTransactionViewModel(private var pnLTransactionRepo: PnLTransactionRepo) : ViewModel() {
    fun hitPnLTransactionApi(
        context: Context,
        url: String,
        dateFrom: Long,
        dateTo: Long,
        branchId: String?,
        clientId: String?,
        type: String?,
        vehicleNumber: String?,
        employeeId: String?
    ) {
        // Arguments pass through unchanged and in order, and the Context is used only for this
        // call, not kept.
        pnLTransactionRepo.hitPnLTransactionApi(
            context,
            url,
            dateFrom,
            dateTo,
            branchId,
            clientId,
            type,
            vehicleNumber,
            employeeId
        )
    }

    /**
     * Each getter returns the repo's own MutableLiveData instance, so values the repo posts reach
     * whoever observes the view model.
     */
    val pnLTransactionMutableLivData: MutableLiveData<TransactionDataModel?>
        get() = pnLTransactionRepo.transactionMutableLiveData

    val pnLErrorMutableLiveData: MutableLiveData<VolleyError?>
        get() = pnLTransactionRepo.onErrorMutableLiveData

    val pnLResponseFailureMutableLiveData: MutableLiveData<String>
        get() = pnLTransactionRepo.onResponseFailureMutableLiveData

    class Factory(private val pnLTransactionRepo: PnLTransactionRepo) : ViewModelProvider.Factory {
        /**
         * Returns a PnLTransactionViewModel for any modelClass, cast unchecked to T. Every view
         * model this factory creates shares its one repo.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PnLTransactionViewModel(pnLTransactionRepo) as T
        }
    }
}
