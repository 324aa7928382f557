/*
 * Form screen for entering a demand: company name, province, city, region and description. Each
 * field is exposed through a getter and setter pair from IAddDemandView that reads its current
 * text or replaces it. onCreate binds the views, installs the toolbar with up navigation and
 * creates an AddDemandPresenter holding this view. Choosing the save menu action calls save, which
 * sets RESULT_CANCELED and finishes the activity.
 */
package com.lansabex.findaccountant.modules.accountant;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lansabex.findaccountant.R;
import com.lansabex.findaccountant.modules.accountant.presenter.AddDemandPresenter;
import com.lansabex.findaccountant.modules.accountant.view.IAddDemandView;
import com.lansabex.findaccountant.templet.BaseActivity;

public class AddDemandActivity extends BaseActivity implements IAddDemandView {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.etCompanyName)
    EditText mETCompanyName;
    @Bind(R.id.etProvince)
    AutoCompleteTextView mETProvince;
    @Bind(R.id.etCity)
    AutoCompleteTextView mETCity;
    @Bind(R.id.etRegion)
    AutoCompleteTextView mETRegion;
    @Bind(R.id.etDescription)
    EditText mETDescription;

    private AddDemandPresenter mAddDemandPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_demand);
        // Must follow setContentView, because the fields are looked up in the inflated layout.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mAddDemandPresenter = new AddDemandPresenter(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_demand, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only action_save is handled here; every item, including the one just handled, still goes
        // on to the superclass.
        switch (item.getItemId()) {
            case R.id.action_save:
                save();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    void save() {
        // The caller receives RESULT_CANCELED with no data intent.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void setCompanyName(String name) {
        mETCompanyName.setText(name);
    }

    @Override
    public String getCompanyName() {
        // getText never yields null for an EditText, so an empty field returns an empty string.
        return mETCompanyName.getText().toString();
    }

    @Override
    public void setProvince(String province) {
        mETProvince.setText(province);
    }

    @Override
    public String getProvince() {
        return mETProvince.getText().toString();
    }

    @Override
    public void setCity(String city) {
        mETCity.setText(city);
    }

    @Override
    public String getCity() {
        return mETCity.getText().toString();
    }

    @Override
    public void setRegion(String region) {
        mETRegion.setText(region);
    }

    @Override
    public String getRegion() {
        return mETRegion.getText().toString();
    }

    @Override
    public void setDescription(String description) {
        mETDescription.setText(description);
    }

    @Override
    public String getDescription() {
        return mETDescription.getText().toString();
    }
}
