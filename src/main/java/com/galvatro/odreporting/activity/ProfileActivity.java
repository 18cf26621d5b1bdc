/*
 * Shows the signed-in user's profile: name, email and employee id as text, plus a photo loaded
 * with Picasso that opens a full-image screen when tapped. initListener reads the user from
 * preferences into the userModel field and also reads the employee id. It must therefore run
 * before setData and before any tap, since both use these values.
 */
package com.galvatro.odreporting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.models.UserModel;
import com.galvatro.odreporting.utils.PreferenceUtils;
import com.galvatro.odreporting.utils.Utils;

public class ProfileActivity extends BaseActivity implements View.OnClickListener {

    private ImageView ivMenu;
    private TextView tvToolbarTitle;

    private TextView tvName;
    private TextView tvDesignation;
    private TextView tvPhone;
    private TextView tvEmail;
    private TextView tvEmployeeId;

    private String empId = "";
    private ImageView userPhoto;
    private UserModel userModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
    }

    @Override
    public void initUI() {

        ivMenu = findViewById(R.id.iv_menu);
        tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        tvName = findViewById(R.id.tv_user_name);
        tvDesignation = findViewById(R.id.tv_user_designation);
        tvPhone = findViewById(R.id.tv_user_phone);
        tvEmail = findViewById(R.id.tv_user_email);
        tvEmployeeId = findViewById(R.id.tv_employee_id);
        userPhoto = findViewById(R.id.userPhoto);
    }

    @Override
    public void initListener() {
        userModel = PreferenceUtils.getUserModel(this);
        // This local shadows the field: the photo shown comes from UserModel.getInstance, while
        // setData and the tap handler use the copy from preferences.
        UserModel userModel = UserModel.getInstance(this);
        ivMenu.setOnClickListener(this);
        userPhoto.setOnClickListener(this);
        empId = PreferenceUtils.getString(this, "EmployeeId");
        Log.d("UserPhotoLight", userModel.getUserPhoto().toString());

        // If the image fails to load, Picasso shows the ic__00x100 drawable instead.
        Picasso.get()
                .load(userModel.getUserPhoto())
                .error(R.drawable.ic__00x100)
                .into(userPhoto);
    }

    @Override
    public void setData() {
        tvToolbarTitle.setText("Profile");
        tvName.setText(Utils.getNonNullString(userModel.getName()));
        tvEmail.setText(Utils.getNonNullString(userModel.getEmail()));

        // A null id leaves the employee id label as laid out.
        if (empId != null) {
            tvEmployeeId.setText(Utils.getNonNullString(empId));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_menu:
                onBackPressed();
                break;

            case R.id.userPhoto:
                Intent intent = new Intent(ProfileActivity.this, BasicProfileImageActivity.class);
                // The image URL is passed under the key imageUrl and is taken from the copy of the
                // user stored in preferences.
                intent.putExtra("imageUrl", userModel.getUserPhoto());
                startActivity(intent);
                break;
        }
    }
}
