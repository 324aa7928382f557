/*
 * Fills the company form from an incoming Company when one is passed, and otherwise starts from a
 * new one. On save it copies the fields back into that object and posts it. The id always comes
 * from the "companyId" extra, so without that extra the id is null. The post goes through
 * NetManager to the path from the extra with the token appended, and an OK answer closes the
 * screen.
 */
package com.lansabex.findaccountant.modules.myCompany;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.android.volley.Response;
import com.lansabex.findaccountant.R;
import com.lansabex.findaccountant.common.DialogHelper;
import com.lansabex.findaccountant.manager.LoginManager;
import com.lansabex.findaccountant.manager.NetManager;
import com.lansabex.findaccountant.model.Company;
import com.lansabex.findaccountant.templet.BaseActivity;
import com.lansabex.findaccountant.viewmodel.NetReturn;

/**
 * Adds a company, or edits the one passed as the extra "company" with its "companyId". The extra
 * "API" is the path the company is posted to; the active user's token is appended to it.
 */
public class AddCompanyActivity extends BaseActivity {
    Toolbar mToolbar;
    EditText mETCompanyName;
    EditText mETTrcNumber;
    EditText mETBlNumber;

    /**
     * The path prefix from the "API" extra; the token is joined to it with no separator, so the
     * prefix must end where the token belongs.
     */
    String mApi;
    String mCompanyId;
    Company mCompany;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_company);
        mToolbar = findViewById(R.id.toolbar);
        mETCompanyName = findViewById(R.id.etCompanyName);
        mETTrcNumber = findViewById(R.id.etTrcNumber);
        mETBlNumber = findViewById(R.id.etBlNumber);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mApi = getIntent().getStringExtra("API");
        mCompanyId = getIntent().getStringExtra("companyId");
        // An edit keeps every other field of the passed company, since the same object is posted
        // back.
        mCompany = (Company) getIntent().getSerializableExtra("company");
        if (mCompany != null) {
            mETCompanyName.setText(mCompany.getName());
            mETTrcNumber.setText(mCompany.getTrcNumber());
            mETBlNumber.setText(mCompany.getBlNumber());
        } else {
            mCompany = new Company();
        }

        findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    void save() {
        // Overwrites any id the passed company had with the extra, even when the extra is null.
        mCompany.setId(mCompanyId);
        mCompany.setName(mETCompanyName.getText().toString());
        mCompany.setTrcNumber(mETTrcNumber.getText().toString());
        mCompany.setBlNumber(mETBlNumber.getText().toString());
        // Needs an active user; the token is read at save time.
        NetManager.getInstance().request(mApi + LoginManager.getInstance().getActiveUser().token, mCompany, new Response.Listener<NetReturn>() {
            @Override
            public void onResponse(NetReturn response) {
                if ("OK".equals(response.status)) {
                    finish();
                } else {
                    // A refusal keeps the form open with what was typed.
                    DialogHelper.showAlertDialog(AddCompanyActivity.this, getString(R.string.apologize), String.valueOf(response.content));
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up closes the screen without saving.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
