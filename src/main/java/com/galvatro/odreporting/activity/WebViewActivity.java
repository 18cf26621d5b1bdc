/*
 * Shows a web page inside the screen, choosing the page and toolbar title from an integer "TYPE"
 * extra that newInstance puts on the intent. initUI finds the views, initListener enables
 * JavaScript and wires the back icon, and setData reads the type and calls startWebView.
 * initListener and setData use the views that initUI looks up, so initUI has to run before them.
 * Type 1 loads the fixed enquiry form with the title "Survey", and type 3 loads
 * Constants.AMAZONURL. Any other type loads nothing.
 */
package com.galvatro.odreporting.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.constants.Constants;
import com.galvatro.odreporting.models.ConfigurationModel;
import com.galvatro.odreporting.utils.DialogUtils;

public class WebViewActivity extends BaseActivity implements View.OnClickListener {
    ConfigurationModel configurationModel;
    private ImageView ivBack;
    private TextView tvToolbarTitle;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
    }

    /**
     * Builds the intent that setData reads back; only the values 1 and 3 lead to a page being
     * loaded.
     */
    public static Intent newInstance(Context context,int type)
    {
        Intent intent=new Intent(context,WebViewActivity.class);
        intent.putExtra("TYPE",type);
        return intent;
    }

    @Override
    public void initUI() {
        webView = (WebView) findViewById(R.id.web_view);
        ivBack = (ImageView)  findViewById(R.id.iv_back);
        tvToolbarTitle= (TextView)  findViewById(R.id.toolbar_title);

    }

    @Override
    public void initListener() {
        // JavaScript is switched on here, before any page loads, because startWebView only runs
        // later from setData.
        webView.getSettings().setJavaScriptEnabled(true);
        ivBack.setOnClickListener(this);
    }

    @Override
    public void setData() {
       // A missing extra defaults to 0, which matches neither branch, so the title stays unchanged
       // and the view stays empty.
       int type= getIntent().getIntExtra("TYPE",0);
       if(type==1)
       {
           tvToolbarTitle.setText("Survey");
           Log.d("WebViewUrl","http://staging.company.example/portal/enquiry-form");
           startWebView("http://staging.company.example/portal/enquiry-form");
       }
       else if(type==3)
       {
           tvToolbarTitle.setText("Amazon Ping");
           Log.d("WebViewUrl",Constants.AMAZONURL);
           startWebView(Constants.AMAZONURL);
       }
    }

    private void startWebView(String url) {

        //Create new webview Client to show progress dialog
        //When opening a url or click on link

        webView.setWebViewClient(new WebViewClient() {
            // One dialog is made per client. onLoadResource shows it, and onPageFinished dismisses
            // it and sets it to null. After the first page finishes, later navigations in this
            // client show no loader.
            ProgressDialog progressDialog = DialogUtils.getProgressDialog(WebViewActivity.this);
            //If you will not use this method url links are opeen in new brower not in webview
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            //Show loader on url load
            @Override
            public void onLoadResource(WebView view, String url) {
                // onLoadResource fires for every sub-resource, so show() is called many times. The
                // null check is needed because onPageFinished clears the field.
                if (progressDialog != null) {
                    progressDialog.show();

                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    // Setting the field to null makes later onLoadResource calls skip the dialog,
                    // so it cannot reopen.
                    progressDialog = null;
                }
            }

        });

        //Load url in webview
        webView.loadUrl(url);
    }

    @Override
    public void onClick(View view) {
        // Only the back icon registers this listener, so other ids fall through and do nothing.
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        }
    }
}
