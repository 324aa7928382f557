/*
 * Shows the accountant list filter screen; on creation it only inflates the
 * activity_accountant_filter layout and adds no further logic.
 */
package com.lansabex.findaccountant.modules.accountant;

import android.os.Bundle;

import com.lansabex.findaccountant.R;
import com.lansabex.findaccountant.templet.BaseActivity;

/**
 * 会计列表筛选
 */
public class AccountantFilterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accountant_filter);
    }
}
