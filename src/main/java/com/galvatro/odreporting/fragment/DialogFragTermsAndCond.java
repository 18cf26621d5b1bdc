/*
 * Shows terms and conditions as formatted HTML, optionally lets the user edit them, and returns
 * the edited text as an HTML string through TermConditionResult. initUI finds the views and reads
 * the editable and FTL arguments, setData fills the read-only text view and the editor from the
 * same HTML argument, and initListener wires the edit icon and the save button. initUI has to run
 * before setData and initListener because both use the views and editableMutable that it sets up.
 * The arguments bundle has to be set before the dialog is created, since every step reads it.
 */
package com.galvatro.odreporting.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.galvatro.odreporting.R;

public class DialogFragTermsAndCond extends BaseDialogFragment {

    private static final String TAG = DialogFragTermsAndCond.class.getCanonicalName();

    /**
     * Each argument key is prefixed with the class's canonical name so it cannot clash with other
     * keys in the same bundle.
     */
    public static final String ARG_EXTRA_EDITABLE= DialogFragTermsAndCond.class.getCanonicalName() + ".argument_extra_editable";

    public static final String ARG_EXTRA_TERMS_CONDITION = DialogFragTermsAndCond.class.getCanonicalName() + ".argument_extra_tandc";

    /**
     * When true, the "make it default" checkbox is shown and pre-checked, and saving calls the
     * two-argument result overload with the checkbox state.
     */
    public static final String ARG_EXTRA__FTL = DialogFragTermsAndCond.class.getCanonicalName() + ".argument_extra_ftl";

    private EditText etTermsAndCond;

    private View view;

    private ImageView ivEdit;

    private TextView tvTermCondition;

    private String htmlText = "";

    /**
     * Only ever receives false, and only when ARG_EXTRA_EDITABLE is false; the observer registered
     * in setData then locks the dialog into read-only mode.
     */
    private MutableLiveData<Boolean> editableMutable;

    private Button btnAddTAndC;

    private CheckBox cbMakeItDefault;

    /**
     * The callback given to the first constructor; it is null after the no-argument constructor
     * until onCreate restores it for a recreated dialog.
     */
    private TermConditionResult termConditionResult;

    public DialogFragTermsAndCond(TermConditionResult termConditionResult){
        this.termConditionResult = termConditionResult;
    }

    /** The system recreates the dialog (rotation, process restore) through this constructor. */
    public DialogFragTermsAndCond(){
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated dialog takes the callback back from the host that showed it: the parent
        // fragment when shown from one, else the activity.
        if (savedInstanceState != null) {
            termConditionResult = (TermConditionResult) (getParentFragment() != null ? getParentFragment() : getActivity());
        }
    }

    /**
     * The host picks up results from one of two overloads; which one is called depends only on the
     * ARG_EXTRA__FTL argument.
     */
    public interface TermConditionResult {
        void result(String str);
        void result(String str , boolean isDefault);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view  = inflater.inflate(R.layout.layout_terms_and_conditions , container , false);
        return view;
    }

    @Override
    public void initUI(View view) {
        ivEdit = view.findViewById(R.id.iv_edit);
        etTermsAndCond = view.findViewById(R.id.et_terms_and_cond);
        cbMakeItDefault = view.findViewById(R.id.cb_mid);
        btnAddTAndC = view.findViewById(R.id.btn_add_t_and_c);
        tvTermCondition = view.findViewById(R.id.tv_term_cond);
        // Lets the read-only text view scroll its own content when the terms are longer than the
        // view.
        tvTermCondition.setMovementMethod(new ScrollingMovementMethod());

        editableMutable = new MutableLiveData<>();
        if (getArguments() != null) {
            // A missing key reads as false, so a bundle without ARG_EXTRA_EDITABLE also gives the
            // read-only mode; only an explicit true leaves the views as the layout defines them.
            if(!getArguments().getBoolean(ARG_EXTRA_EDITABLE)) {
                // postValue delivers the value on the main thread later, and the observer only
                // receives it once setData has registered it and the fragment is started.
                editableMutable.postValue(false);
            }
        };

        if (getArguments() != null) {
            // The checkbox is both visible and checked exactly when the FTL flag is set, so an FTL
            // result reports true unless the user unticks it.
            cbMakeItDefault.setVisibility( getArguments().getBoolean(ARG_EXTRA__FTL) ? View.VISIBLE : View.GONE );
            cbMakeItDefault.setChecked(getArguments().getBoolean(ARG_EXTRA__FTL));
        }


    }

    @Override
    public void initListener() {
        ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler is created on the click's thread, the main thread, so the delayed
                // run may safely touch the views.
                Handler h = new Handler();
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Swaps the read-only view for the editor and hides the icon, so edit mode
                        // is entered only once per dialog.
                        tvTermCondition.setVisibility(View.GONE);
                        etTermsAndCond.setVisibility(View.VISIBLE);
                        ivEdit.setVisibility(View.GONE);
                    }
                },100);
            }
        });

        btnAddTAndC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(etTermsAndCond.getText().toString())) {
                    etTermsAndCond.setError("Please enter terms and conditions!");
                    return;
                }
                // Html.toHtml turns the editor's spans back into markup; for example, a bold word
                // comes back wrapped in paragraph and bold tags, which is the form that setData
                // parses again.
                String str = Html.toHtml(etTermsAndCond.getText());
                // Unlike initUI, this reads getArguments() without a null check, so the save
                // button relies on arguments having been set.
                if(getArguments().getBoolean(ARG_EXTRA__FTL)){
                    termConditionResult.result( str , cbMakeItDefault.isChecked());
                }else {
                    termConditionResult.result(str);
                }
                Log.d(TAG, "onClick: " + str);
                dismiss();
            }
        });
    }

    /**
     * Casts the context to Activity, so it must be given an activity; nothing happens if no view
     * currently has focus.
     */
    public static void hideKeyboard(Context ctx) {
        if(ctx!=null){
            InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
            Activity activity =  (Activity) ctx;

            if (activity.getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    public static void showKeyboard(Context ctx, EditText editText) {
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the keyboard instead of showing it outright, so calling this while the keyboard
        // is already up hides it.
        imm.toggleSoftInputFromWindow(editText.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the dialog window fills the screen again after being restored.
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(layoutParams);
    }

    /**
     * The lint suppression covers the two-argument fromHtml overload, which is only reached on API
     * 24 (N) and above because of the version checks.
     */
    @SuppressLint("NewApi")
    @Override
    public void setData() {

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            etTermsAndCond.setText(Html.fromHtml(
                    getArguments().getString(ARG_EXTRA_TERMS_CONDITION),
                    Html.FROM_HTML_MODE_COMPACT));
        }else{
            etTermsAndCond.setText(Html.fromHtml(getArguments().getString(ARG_EXTRA_TERMS_CONDITION)));
        }
        // Puts the cursor after the last character so that editing starts at the end of the text.
        etTermsAndCond.setSelection(etTermsAndCond.getText().length());

        // Registered with the fragment as lifecycle owner, so the value posted in initUI reaches
        // it only while the fragment is active.
        editableMutable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // A null value would fail at unboxing here, but only false is ever posted.
                btnAddTAndC.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
                cbMakeItDefault.setEnabled(aBoolean);
                etTermsAndCond.setEnabled(aBoolean);
                ivEdit.setVisibility(View.GONE);
            }
        });
        // The text view gets the same parsed HTML as the editor so the read-only and edit modes
        // start with the same content.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            tvTermCondition.setText(Html.fromHtml(
                    getArguments().getString(ARG_EXTRA_TERMS_CONDITION),
                    Html.FROM_HTML_MODE_COMPACT));
        }else{
            tvTermCondition.setText(Html.fromHtml(getArguments().getString(ARG_EXTRA_TERMS_CONDITION)));
        }
    }
}
