/*
 * Shows an invoice for one order and shares it as a PDF. onCreate reads the order id from the
 * intent, starts two view-model requests for it and registers observers, and only then creates the
 * list adapter. The adapter holds references to arrayOfProductDetails and taxDetailsArray, which
 * the order observer fills and then refreshes. Sharing goes through a storage-permission check: if
 * permission is already held the capture runs at once, otherwise it runs from
 * onRequestPermissionsResult once the user grants it. The capture renders the header card and the
 * product list into bitmaps, joins them, saves a PDF named after the order id and hands it to a
 * share flow.
 */
package com.galvatro.odreporting.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvatro.odreporting.adapter.orders.ViewOrderAdapter
import com.galvatro.odreporting.databinding.ActivityOrderInvoiceBinding
import com.galvatro.odreporting.models.ordermodels.AddOrdersModel
import com.galvatro.odreporting.models.ordermodels.TaxDetailsModel
import com.galvatro.odreporting.repository.OrderManageMentRepo
import com.galvatro.odreporting.utils.DateTimeUtils
import com.galvatro.odreporting.utils.ImageUtils
import com.galvatro.odreporting.viewmodels.OrderManagmentViewModel
import java.util.ArrayList

class OrderInvoiceActivity : AppCompatActivity() {

    lateinit var binding: ActivityOrderInvoiceBinding

    var orderViewModel: OrderManagmentViewModel? = null
    var orderId: String = ""
    /**
     * Shared by reference with ViewOrderAdapter. Rows appear only after items are added here and
     * notifyDataSetChanged is called.
     */
    var arrayOfProductDetails = ArrayList<AddOrdersModel>()
    var taxDetailsArray = ArrayList<TaxDetailsModel>()

    lateinit var recylerrView : RecyclerView


    /**
     * Request code matched in onRequestPermissionsResult to tell this storage request apart from
     * any other.
     */
    val WRITE_EXTERNAL_PERMISSION = 111

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderInvoiceBinding.inflate(layoutInflater);
        setContentView(binding.root);
        orderViewModel = ViewModelProviders.of(this, OrderManagmentViewModel.Factory(OrderManageMentRepo())).get(OrderManagmentViewModel::class.java)
        dataFromBundle();
        setUpToolBar();
        clickListner();
        setUpFilterData();
        // The requests start before observer() registers and before the adapter exists. This works
        // because observed values are delivered only once the activity is started, which is after
        // onCreate returns and recylerrView is assigned. A result that arrived earlier is
        // delivered then.
        hitInfoOrderApis();
        observer();
        binding.pbLoading.hide();


        recylerrView = binding.productListRecycler
        recylerrView.layoutManager = LinearLayoutManager(this)
        recylerrView.adapter =
            ViewOrderAdapter(
                this,
                arrayOfProductDetails,
                taxDetailsArray
            )



    }

    private fun observer() {
        orderViewModel!!.getOrderByOrderID().observe(this) {
            // Each emission appends one row per product and one tax row. The lists are not
            // cleared, so a second emission would add to the rows already shown.
            for (i in 0 until it.data.productDto.size) {
                var model = AddOrdersModel()
                model.productName = it.data.productDto[i].productName
                model.totalPrize = it.data.productDto[i].totalPrice
                model.quantity = it.data.productDto[i].numberOfQuantity
                model.prize = it.data.productDto[i].perUnitPrice
                arrayOfProductDetails.add(model)
            }

            binding.orderId.text = it.data.orderId.toString()
            binding.orderDate.text = DateTimeUtils.getISO8601Parsed_newWithOutTime(it.data.createdAt)
            binding.clientName.text = it.data.clientName.toString()
            binding.clientAddress.text = it.data.clientAddress
            binding.lastStatus.text = it.data.orderStatus.name.toString()

            var model = TaxDetailsModel()
            model.totalRs = it.data.totalPrice.toString()
            model.iGst = it.data.totalIgstPrice.toString()
            model.sGst = it.data.totalSgstPrice.toString()
            model.cGst = it.data.totalCgstPrice.toString()
            model.grandTotal = it.data.totalProductPriceWithGst.toString()
            taxDetailsArray.add(model)
            // Refreshes after both lists are filled, so product and tax rows are bound in one
            // pass.
            recylerrView.adapter?.notifyDataSetChanged()
        }

        orderViewModel!!.errorOnGetOrderByOrderId().observe(this) {
            Log.d("ErrorOnGettingOrderDetails", it.toString());
        }
        orderViewModel!!.getOrderDetailsByOrderId().observe(this) {

        }
        orderViewModel!!.errorOngetingOrderDetailsById().observe(this) {

        }

    }

    private fun hitInfoOrderApis() {
        orderViewModel!!.hitGetOrderByOrderIdDetailsApi(this, orderId)
        orderViewModel!!.hitGetOrderByOrderIdApi(this, orderId)
    }

    private fun clickListner() {
        binding.toolBarOrdersInvoice.ivTootlbarShareIcon.setOnClickListener {

            if (isStoragePermissionAvailable()) {
                takeScreenshot(arrayOfProductDetails.size);
            }
        }
    }

    private fun setUpToolBar() {
        binding.toolBarOrdersInvoice.tvToolbarTitle.text = "Invoice"
        binding.toolBarOrdersInvoice.cvToolbarFilter.visibility = View.GONE
        binding.toolBarOrdersInvoice.ivToolbarSearchCard.visibility = View.GONE
        binding.toolBarOrdersInvoice.cvShareCard.visibility = View.VISIBLE
        binding.toolBarOrdersInvoice.ivMenu.setOnClickListener {
            onBackPressed()
        }
    }

    private fun dataFromBundle() {
        // A missing extra yields the literal string "null", because toString() on a null String?
        // returns it. That value is then sent to both requests.
        orderId = intent.getStringExtra("orderId").toString()
    }

    private fun setUpRecycler() {

    }

    private fun setUpFilterData() {

    }

    /**
     * Returns true only if write permission is already held. Otherwise it starts the system
     * request and returns false, so the caller does nothing now and the capture resumes from
     * onRequestPermissionsResult.
     */
    private fun isStoragePermissionAvailable(): Boolean {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), WRITE_EXTERNAL_PERMISSION
            )
            return false
        }
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == WRITE_EXTERNAL_PERMISSION) {
            // A cancelled request arrives with an empty grantResults, hence the size check before
            // indexing.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takeScreenshot(arrayOfProductDetails.size)

            }
        }
    }


    private fun takeScreenshot(itemCount: Int) {
        binding.pbLoading.show()
        // Delay so the progress indicator is shown before the capture work starts
        Handler().postDelayed({

            var card =  binding.mainCard



            val bitmap1 = ImageUtils.getBitmapFromView(card,card.height,card.width)
            val bitmap2 = ImageUtils.getScreenshotFromRecyclerView(recylerrView)
            val bitmap3 = ImageUtils.combineImages(bitmap1, bitmap2)
            // The PDF is named from the displayed order id text, so it reflects whatever the
            // observer last wrote there.
            val uri = ImageUtils.savePdf(this,bitmap3,binding.orderId.text.toString())
            ImageUtils.share(this, uri)
            binding.pbLoading.hide()
        }, 500)


    }
}
