package com.galvatro.odreporting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galvatro.odreporting.AppDriver;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.models.UserModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Log in: the right password opens the dashboard, a wrong one shows the server's answer, an empty field can't be sent. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @Before
    public void setUp() {
        AppDriver.setUp();
    }

    @Test
    public void rightPasswordOpensTheDashboard() throws Exception {
        DashboardActivity dashboard = AppDriver.logIn();
        assertEquals("Ravi Kumar", UserModel.getInstance(dashboard).getName());
    }

    @Test
    public void wrongPasswordShowsTheServersAnswer() {
        LoginActivity login = AppDriver.open(LoginActivity.class, new Intent());
        AppDriver.type(login, R.id.et_username, AppDriver.USER);
        AppDriver.type(login, R.id.et_password, "nope");
        AppDriver.type(login, R.id.etCompanyCode, AppDriver.COMPANY);
        AppDriver.click(login, R.id.btn_login);
        AppDriver.waitUntil("the alert", () -> AppDriver.alertMessage() != null);
        assertEquals("Invalid username or password", AppDriver.alertMessage());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void anEmptyFieldKeepsTheLoginButtonOff() {
        LoginActivity login = AppDriver.open(LoginActivity.class, new Intent());
        AppDriver.type(login, R.id.et_username, AppDriver.USER);
        AppDriver.type(login, R.id.etCompanyCode, AppDriver.COMPANY);
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        AppDriver.type(login, R.id.et_password, AppDriver.PASSWORD);
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        AppDriver.type(login, R.id.et_username, "");
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
    }
}
