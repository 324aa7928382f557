/*
 * Lets a user buy a service: pick one of their companies, set a quantity and create an order.
 * onCreate builds a blocking progress dialog, reads the service id from the intent and creates the
 * presenter. init then hands the intent's service to the presenter and loads the user's companies
 * into the spinner. The quantity, unit price and total live as text in TextViews; the getters
 * parse that text back, so the setters' formats and the getters must stay in step. makeOrder posts
 * the presenter's order data and, on success, opens the payment screen with the new order id and
 * the total as the amount due.
 */
package com.lansabex.findaccountant.modules.service;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lansabex.findaccountant.R;
import com.lansabex.findaccountant.common.GsonHelper;
import com.lansabex.findaccountant.manager.LoginManager;
import com.lansabex.findaccountant.manager.NetManager;
import com.lansabex.findaccountant.model.Company;
import com.lansabex.findaccountant.model.Service;
import com.lansabex.findaccountant.model.User;
import com.lansabex.findaccountant.modules.order.PayActivity;
import com.lansabex.findaccountant.modules.other.CommonWebViewActivity;
import com.lansabex.findaccountant.modules.service.presenter.BuyPresenter;
import com.lansabex.findaccountant.modules.service.view.IBuyView;
import com.lansabex.findaccountant.modules.service.viewmodel.CreateOrderReturnInfo;
import com.lansabex.findaccountant.templet.BaseActivity;
import com.lansabex.findaccountant.viewmodel.NetReturn;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BuyActivity extends BaseActivity implements IBuyView{
    @Bind(R.id.toolbar) Toolbar mToolbar;
    @Bind(R.id.tvName) TextView mTVName;
    @Bind(R.id.tvDescription) TextView mTVDescription;
    @Bind(R.id.spCompany) Spinner mSPCompany;
    @Bind(R.id.tvPrice) TextView mTVPrice;
    @Bind(R.id.tvMinus) TextView mTVMinus;
    @Bind(R.id.tvCount) TextView mTVCount;
    @Bind(R.id.tvAdd) TextView mTVAdd;
    @Bind(R.id.tvGotoServiceProtocol)
    TextView mTVGotoServiceProtocol;
    @Bind(R.id.btnMakeOrder) Button mBTNMakeOrder;
    @Bind(R.id.tvUnit)
    TextView mTVUnit;
    @Bind(R.id.tvAmountPrice)
    TextView mTVAmountPrice;

    private BuyPresenter mBuyPresenter;

    private ProgressDialog mProgressDialog;

    /**
     * Set through setProtocolUrl and opened in a web view by gotoServiceProtocol; it stays null
     * until something sets it.
     */
    String mProtocolUrl;
    /**
     * Overwritten in onCreate by the "serviceId" extra, which is null if the intent lacks it.
     */
    String mProductId = "";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy);
        ButterKnife.bind(this);

        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(getString(R.string.loading));
        // The dialog cannot be dismissed by the user, so the screen stays blocked until a request
        // callback dismisses it.
        mProgressDialog.setCancelable(false);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); // show back button
        setProductId(getIntent().getStringExtra("serviceId"));

        // The presenter must exist before init, which passes the service to it right away.
        mBuyPresenter = new BuyPresenter(this);

        init();
    }

    /**
     * Shows the dialog, gives the presenter the Serializable "service" extra, then fetches the
     * user's companies with the token in the URL query and no form fields.
     */
    void init(){
        mProgressDialog.show();

        Service service = (Service) getIntent().getSerializableExtra("service");
        mBuyPresenter.setService(service);
        Map<String,String> params = new HashMap<>();
        NetManager.getInstance().request("company/getMyCompanies/?token="+LoginManager.getInstance().getActiveUser().token, params, new Response.Listener<NetReturn>() {
            @Override
            public void onResponse(NetReturn netReturn) {
// get data successful
                if ("OK".equals(netReturn.status)) {
                    // Only an "OK" reply fills the spinner; any other status leaves it empty, and
                    // getCompany then returns null.
                    List<Company> companies = GsonHelper.fromListContent(netReturn.content, Company.class);
                    BuyActivity.this.setCompanies(companies);
                }
                // Dismissed for every reply status, so a non-OK answer does not leave the screen
                // blocked.
                mProgressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
// some error
                mProgressDialog.dismiss();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
// Respond to the action bar's Up/Home button
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setName(String name) {
        mTVName.setText(name);
    }

    @Override
    public String getName() {
        return mTVName.getText().toString();
    }

    @Override
    public void setDescription(String description) {
        mTVDescription.setText(description);
    }

    @Override
    public String getDescription() {
        return mTVDescription.getText().toString();
    }

    @Override
    public void setCompanies(List<Company> companies) {
        // Each company is shown through its toString in a one-line list row; a new adapter
        // replaces any earlier list, and the spinner selects the first item.
        ArrayAdapter<Company> adapter = new ArrayAdapter<>(this,android.R.layout.simple_list_item_1,companies);
        mSPCompany.setAdapter(adapter);
    }

    @Override
    public Company getCompany() {
        // Spinner.getSelectedItem returns null when the list is empty.
        return (Company) mSPCompany.getSelectedItem();
    }

    @Override
    public void setPrice(double price) {
        // Two decimals with a point in every locale, so 12.5 shows as "12.50" and 3 shows as
        // "3.00", and getPrice can parse it back.
        mTVPrice.setText(new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(price)); // 保留两位小数
    }

    @Override
    public double getPrice() {
        // Parses the text that setPrice wrote, so setPrice must run before add, minus or any other
        // caller reads the price.
        return Double.parseDouble(mTVPrice.getText().toString());
    }

    @Override
    public void setCount(int count) {
        mTVCount.setText(String.valueOf(count));
    }

    @Override
    public int getCount() {
        // The count text must already hold an integer, set by setCount, or parseInt throws.
        return Integer.parseInt(mTVCount.getText().toString());
    }

    @Override
    public void setAmountPrice(double amount) {
        mTVAmountPrice.setText(new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(amount));
    }

    @Override
    public double getAmountPrice() {
        // Returns the rounded total as displayed, not the raw product: 3 times 0.10 is
        // 0.30000000000000004 as a double, shows as "0.30" and comes back as 0.3.
        return Double.parseDouble(mTVAmountPrice.getText().toString());
    }

    @Override
    public void setProtocolUrl(String protocolUrl) {
        mProtocolUrl = protocolUrl;
    }

    @Override
    public String getProtocolUrl() {
        return mProtocolUrl;
    }

    @Override
    public String getProductId() {
        return mProductId;
    }

    @Override
    public void setProductId(String serviceId) {
        mProductId = serviceId;
    }

    @Override
    public String getUnit() {
        return mTVUnit.getText().toString();
    }

    @Override
    public void setUnit(String unit) {
        mTVUnit.setText(unit);
    }

    @OnClick(R.id.tvAdd)
    public void addCount(){
        // The count is raised first and read back, so the total uses the new count: at a price of
        // 12.50, a count of 2 becomes 3 and the total becomes 37.50.
        setCount(getCount()+1);
        setAmountPrice(getCount()*getPrice());
    }

    @OnClick(R.id.tvMinus)
    public void minusCount(){
        // The count never drops below 1 through this button; at 1 a tap changes neither the count
        // nor the total.
        if(getCount()>1){
            setCount(getCount()-1);
            setAmountPrice(getCount()*getPrice());
        }
    }

    @OnClick(R.id.tvGotoServiceProtocol)
    public void gotoServiceProtocol(){
        // Opens the protocol page in the shared web view screen; a null URL is passed as it is.
        Intent intent = new Intent(this, CommonWebViewActivity.class);
        intent.putExtra("url",getProtocolUrl());
        startActivity(intent);
    }

    @OnClick(R.id.btnMakeOrder)
    public void makeOrder(){
        User myUser = LoginManager.getInstance().getActiveUser();
        // Without an active user the tap does nothing, and no dialog is shown.
        if(myUser!=null){
            mProgressDialog.show();
            // The request body comes from the presenter's getBuyServiceInfo, and the token goes in
            // the URL query as in init.
            NetManager.getInstance().request("order/createOrder/?token=" + myUser.token, mBuyPresenter.getBuyServiceInfo(), new Response.Listener<NetReturn>() {
                @Override
                public void onResponse(NetReturn netReturn) {
// get data successful
                    if ("OK".equals(netReturn.status)) {
                        CreateOrderReturnInfo createOrderReturnInfo = GsonHelper.fromContent(netReturn.content, CreateOrderReturnInfo.class);

                        //    跳转到支付界面
                        Intent intent = new Intent(BuyActivity.this,PayActivity.class);
                        intent.putExtra("orderId",createOrderReturnInfo.id);
                        // The due amount is the parsed display total, so the payment screen
                        // receives the same two-decimal value the user saw.
                        intent.putExtra("due",BuyActivity.this.getAmountPrice());
                        BuyActivity.this.startActivity(intent);
                        // Finishing removes the buy screen from the back stack, so Back from
                        // payment does not return to it.
                        BuyActivity.this.finish();

                    }

                    //hide loading
                    mProgressDialog.dismiss();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
// some error
                    mProgressDialog.dismiss();
                }
            });
        }
    }
}
