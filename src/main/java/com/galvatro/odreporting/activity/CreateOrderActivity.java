/*
 * Shows the order creation screen through view binding and asks OrderManagmentViewModel to load
 * the product list for the signed-in user's company. The view model is built by its Factory around
 * a new OrderManageMentRepo. onCreate wires the toolbar, the click handlers and the LiveData
 * observer before it starts the request, so the observer is registered when a result is posted;
 * the observer only logs that result. The hide button and the create-order label both toggle the
 * order card through openCollapseOrderFileld.
 */
package com.galvatro.odreporting.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvatro.odreporting.databinding.ActivityCreateOrderBinding;
import com.galvatro.odreporting.models.ordermodels.GetAllProductList;
import com.galvatro.odreporting.repository.OrderManageMentRepo;
import com.galvatro.odreporting.utils.PreferenceUtils;
import com.galvatro.odreporting.viewmodels.OrderManagmentViewModel;

public class CreateOrderActivity extends AppCompatActivity {

    ActivityCreateOrderBinding binding;
    OrderManagmentViewModel orderViewModel;
    LinearLayoutManager linearLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreateOrderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The Factory hands the repository to the view model, and ViewModelProviders keeps one
        // instance for this activity's scope, so a rotation reuses the existing view model instead
        // of building another.
        orderViewModel = ViewModelProviders.of(this,new OrderManagmentViewModel.Factory(new OrderManageMentRepo())).get(OrderManagmentViewModel.class);
        setUptoolBar();
        onClicks();
        observers();
        hitAllProductApi();
        linearLayoutManager  = new LinearLayoutManager(this);
        binding.orderRecyclerView.setLayoutManager(linearLayoutManager);

    }

    private void hitAllProductApi() {
        // The company id comes from the stored user model. The response reaches the screen only
        // through getAllProducts, which is observed in observers.
        orderViewModel.hitProductList(CreateOrderActivity.this, PreferenceUtils.getUserModel(this).getHrmsCompanyId());
    }

    private void observers() {
        orderViewModel.getAllProducts().observe(this, new Observer<GetAllProductList>() {
            @Override
            public void onChanged(GetAllProductList getAllProductList) {
                Log.d("AllProdusts",getAllProductList.toString());
            }
        });
    }

    private void setUptoolBar() {
        binding.createOrderToolbar.tvToolbarTitle.setText("Create Order");
        binding.createOrderToolbar.ivMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               onBackPressed();
            }
        });
    }

    private void onClicks(){
        binding.hideBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCollapseOrderFileld();
            }
        });
        binding.tvCreateOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCollapseOrderFileld();
            }
        });
        binding.etSelectProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
    /**
     * Flips the card between shown and gone and turns the arrow to match: collapsing sets rotation
     * 270 and expanding sets 360, so repeated taps alternate between the two states.
     */
    private void openCollapseOrderFileld(){
        if (binding.itemCardView.getVisibility() == View.VISIBLE) {
            binding.itemCardView.setVisibility(View.GONE);
            binding.hideBtn.setRotation(270);
        } else {
            binding.itemCardView.setVisibility(View.VISIBLE);
            binding.hideBtn.setRotation(360);

        }
    }
}
