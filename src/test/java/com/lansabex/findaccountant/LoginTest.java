/*
 * Tests login and logout against the local backend through AppTest.login() and the login screen,
 * then checks the stored User rows with ActiveAndroid queries. A failed step leaves an alert with
 * the server's message and no active user. Logout keeps the stored user row but clears which user
 * is active.
 */
package com.lansabex.findaccountant;

import android.app.AlertDialog;
import android.content.Intent;

import com.activeandroid.query.Select;
import com.lansabex.findaccountant.manager.LoginManager;
import com.lansabex.findaccountant.model.User;
import com.lansabex.findaccountant.modules.login.LoginActivity;
import com.lansabex.findaccountant.modules.login.PersonalCenterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Login and the personal center.
 */
public class LoginTest extends AppTest {
    @Test
    public void captchaThenLoginLeavesOneActiveUserWithTheServersToken() throws Exception {
        User user = login("13900000001");
        assertEquals("13900000001", user.phoneNumber);
        // The server issues a 32-character token, which is kept on the user.
        assertEquals(32, user.token.length());
        // Exactly one stored user is marked active, and it holds the same token.
        List<User> active = new Select().from(User.class).where("active = ?", 1).execute();
        assertEquals(1, active.size());
        assertEquals(user.token, active.get(0).token);
    }

    @Test
    public void wrongCaptchaAndEmptyPhoneShowTheServersMessage() throws Exception {
        final LoginActivity activity = start(LoginActivity.class, new Intent());
        // No phone number is entered, so the captcha request is refused with an alert.
        click(activity, R.id.btnGetCaptcha);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("请输入正确的手机号", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // Clears the recorded alert, so the next wait sees only the login's answer.
        ShadowAlertDialog.reset();
        setText(activity, R.id.etPhoneNumber, "13900000002");
        setText(activity, R.id.etCaptcha, "000000");
        click(activity, R.id.btnLogin);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("验证码错误", shadowOf(dialog).getMessage().toString());
        assertFalse(activity.isFinishing());
        assertNull(LoginManager.getInstance().getActiveUser());
    }

    @Test
    public void personalCenterShowsTheUserAndLogsOut() throws Exception {
        User user = login("13900000003");
        final PersonalCenterActivity activity = start(PersonalCenterActivity.class, new Intent());
        assertEquals(user.name, text(activity, R.id.tvName));

        click(activity, R.id.btnLogout);
        waitFor(activity::isFinishing);
        assertNull(LoginManager.getInstance().getActiveUser());
        // Logout keeps the user's row; only its active state is cleared.
        assertEquals(1, new Select().from(User.class).execute().size());
    }
}
