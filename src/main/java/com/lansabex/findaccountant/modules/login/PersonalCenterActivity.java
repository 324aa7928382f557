/*
 * Shows the active user from LoginManager through a presenter, and waits on LoginManager for the
 * logout to finish. A click only asks LoginManager to log out. The listener registered in onCreate
 * closes the screen when the logout is reported, and onDestroy removes that listener.
 */
package com.lansabex.findaccountant.modules.login;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansabex.findaccountant.R;
import com.lansabex.findaccountant.listener.LogoutListener;
import com.lansabex.findaccountant.manager.LoginManager;
import com.lansabex.findaccountant.modules.login.presenter.PersonalCenterPresenter;
import com.lansabex.findaccountant.modules.login.view.IPersonalCenterView;
import com.lansabex.findaccountant.templet.BaseActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * The active user's name and avatar, and the logout button. The screen closes once the server has
 * accepted the logout.
 */
public class PersonalCenterActivity extends BaseActivity implements IPersonalCenterView {
    Toolbar mToolbar;
    ImageView mIVAvatar;
    TextView mTVName;

    private PersonalCenterPresenter mPersonalCenterPresenter;

    /**
     * Kept in a field so the same instance can be unregistered in onDestroy.
     */
    private LogoutListener mLogoutListener = new LogoutListener() {
        @Override
        public void onLogout() {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_center);
        mToolbar = findViewById(R.id.toolbar);
        mIVAvatar = findViewById(R.id.civAvatar);
        mTVName = findViewById(R.id.tvName);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mPersonalCenterPresenter = new PersonalCenterPresenter(this);
        // Reads the active user once, when the screen opens; a later change is not shown.
        mPersonalCenterPresenter.setUser(LoginManager.getInstance().getActiveUser());

        LoginManager.getInstance().registerLogoutListener(mLogoutListener);
        findViewById(R.id.btnLogout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does not close the screen itself; closing waits for the onLogout callback.
                LoginManager.getInstance().logout();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removed before the activity is torn down, so a later logout cannot call finish on it or
        // keep it reachable.
        LoginManager.getInstance().unregisterLogoutListener(mLogoutListener);
        super.onDestroy();
    }

    @Override
    public void setName(String name) {
        mTVName.setText(name);
    }

    @Override
    public void setAvatar(String avatarUrl) {
        // The image loads asynchronously into the avatar view.
        ImageLoader.getInstance().displayImage(avatarUrl, mIVAvatar);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up closes the screen without logging out.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
