/*
 * Drives the login screen: it binds the phone and captcha fields, builds a LoginPresenter over
 * itself, and sends two requests through NetManager with bodies the presenter builds. The captcha
 * request only reports the server's answer. The login request turns the answer into a User, hands
 * it to LoginManager and closes the screen. Both requests treat any status other than OK as a
 * refusal and show the content as the reason.
 */
package com.lansabex.findaccountant.modules.login;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Response;
import com.lansabex.findaccountant.R;
import com.lansabex.findaccountant.common.DialogHelper;
import com.lansabex.findaccountant.common.GsonHelper;
import com.lansabex.findaccountant.manager.LoginManager;
import com.lansabex.findaccountant.manager.NetManager;
import com.lansabex.findaccountant.model.User;
import com.lansabex.findaccountant.modules.login.presenter.LoginPresenter;
import com.lansabex.findaccountant.modules.login.view.ILoginView;
import com.lansabex.findaccountant.templet.BaseActivity;
import com.lansabex.findaccountant.viewmodel.NetReturn;

/**
 * Login by phone number and the captcha the server sends to it. On success the user becomes the
 * active user and the screen closes; a refusal shows the server's message.
 */
public class LoginActivity extends BaseActivity implements ILoginView {
    /**
     * Package-private and bound in onCreate; null until setContentView has run.
     */
    Toolbar mToolbar;
    EditText mETPhoneNumber;
    EditText mETCaptcha;

    private LoginPresenter mLoginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mToolbar = findViewById(R.id.toolbar);
        mETPhoneNumber = findViewById(R.id.etPhoneNumber);
        mETCaptcha = findViewById(R.id.etCaptcha);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Given this activity as its ILoginView, so it reaches the fields through the getters and
        // setters below.
        mLoginPresenter = new LoginPresenter(this);

        findViewById(R.id.btnGetCaptcha).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCaptcha();
            }
        });
        findViewById(R.id.btnLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    void requestCaptcha() {
        // The body is built at click time, so it holds whatever is in the fields then; no error
        // listener is passed here.
        NetManager.getInstance().request("user/getCaptcha", mLoginPresenter.getCaptchaInfo(), new Response.Listener<NetReturn>() {
            @Override
            public void onResponse(NetReturn response) {
                if ("OK".equals(response.status)) {
                    // On OK the content is shown as text; String.valueOf turns a null content into
                    // "null".
                    Toast.makeText(LoginActivity.this, String.valueOf(response.content), Toast.LENGTH_SHORT).show();
                } else {
                    DialogHelper.showAlertDialog(LoginActivity.this, getString(R.string.apologize), String.valueOf(response.content));
                }
            }
        });
    }

    void login() {
        NetManager.getInstance().request("user/login", mLoginPresenter.getLoginInfo(), new Response.Listener<NetReturn>() {
            @Override
            public void onResponse(NetReturn response) {
                if ("OK".equals(response.status)) {
                    // The content arrives as Gson maps, so fromContent rebuilds the User from it.
                    User user = GsonHelper.fromContent(response.content, User.class);
                    // The user is made active before the screen closes, so the screen the user
                    // returns to can read it.
                    LoginManager.getInstance().login(user);
                    finish();
                } else {
                    DialogHelper.showAlertDialog(LoginActivity.this, getString(R.string.apologize), String.valueOf(response.content));
                }
            }
        });
    }

    @Override
    public String getPhoneNumber() {
        return mETPhoneNumber.getText().toString();
    }

    @Override
    public String getCaptcha() {
        return mETCaptcha.getText().toString();
    }

    /**
     * 0 when the package cannot be read.
     */
    @Override
    public int getVersionCode() {
        // Any failure, including an unknown package name, gives 0 rather than an exception.
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void setPhoneNumber(String phoneNumber) {
        mETPhoneNumber.setText(phoneNumber);
    }

    @Override
    public void setCaptcha(String captcha) {
        mETCaptcha.setText(captcha);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen like back; the call still falls through to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
