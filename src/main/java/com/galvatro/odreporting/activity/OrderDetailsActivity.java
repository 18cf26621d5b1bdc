package com.galvatro.odreporting.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galvatro.odreporting.databinding.ActivityOrderDetailsBinding;

/**
 * Opened from a pick-up push (AppMessagingService, push type 1) with the extras extra_from_push,
 * extra_push_type and extra_push_order_number. The push carries only the order number, and the
 * tree has no request that loads one order by number, so the screen shows that number.
 */
public class OrderDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityOrderDetailsBinding binding = ActivityOrderDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvOrderNumber.setText(getIntent().getStringExtra("extra_push_order_number"));
    }
}
