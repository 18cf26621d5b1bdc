/*
 * Shows the PodModel items passed in the launching Intent as a three-column grid, titled from the
 * Intent's "title" extra. initUI reads the "list" parcelable extra into a PodAdapter, initListener
 * wires the menu icon, and setData adds nothing. The menu icon closes the screen.
 */
package com.galvatro.odreporting.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.adapter.PodAdapter;
import com.galvatro.odreporting.models.PodModel;

import java.util.ArrayList;

public class PODlistActivity extends BaseActivity implements View.OnClickListener {

    private ArrayList<PodModel> urls;
    private PodAdapter podAdapter;
    private RecyclerView rvDockets;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_podlist);
    }

    @Override
    public void initUI() {

        rvDockets = findViewById(R.id.rv_dockets);
        rvDockets.setLayoutManager(new GridLayoutManager(this, 3));


        // getParcelableArrayListExtra returns null when the "list" extra is absent, and that null
        // is passed to PodAdapter unchanged.
        urls = getIntent().getParcelableArrayListExtra("list");
        podAdapter = new PodAdapter(urls);
        rvDockets.setAdapter(podAdapter);

        ((TextView) findViewById(R.id.tv_page_title)).setText(getIntent().getStringExtra("title"));

    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_menu).setOnClickListener(this);
    }

    @Override
    public void setData() {

    }

    @Override
    public void onClick(View v) {

        // The menu icon acts as back: finish closes this screen and does nothing else.
        if(v.getId()==R.id.iv_menu){
            finish();
        }
    }
}
