/*
 * Lets the user pick a payment gateway for one order and asks the server to start the payment.
 * onCreate reads the order id and amount due from the launching intent, then init builds a
 * two-entry gateway list with the first entry selected. Tapping a row updates mGateway and the
 * ticks. The pay button posts the order id and gateway to the prepay endpoint; for wechat it turns
 * the reply into a PayReq, sends it through WXAPIHelper and closes the screen.
 */
package com.lansabex.findaccountant.modules.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.lansabex.findaccountant.R;
import com.lansabex.findaccountant.common.DialogHelper;
import com.lansabex.findaccountant.common.GsonHelper;
import com.lansabex.findaccountant.common.ListViewForScroll;
import com.lansabex.findaccountant.common.WXAPIHelper;
import com.lansabex.findaccountant.manager.LoginManager;
import com.lansabex.findaccountant.manager.NetManager;
import com.lansabex.findaccountant.modules.login.viewmodel.WechatPrepayInfo;
import com.lansabex.findaccountant.modules.order.view.IPayView;
import com.lansabex.findaccountant.modules.order.viewmodel.PayGateway;
import com.lansabex.findaccountant.templet.BaseActivity;
import com.lansabex.findaccountant.viewmodel.NetReturn;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayActivity extends BaseActivity implements IPayView {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.lvPayGateway)
    ListViewForScroll mLVPayGateways;
    @Bind(R.id.btnPay)
    Button mBTNPay;
    @Bind(R.id.tvDue)
    TextView mTVDue;

    PayGatewayAdapter mPayGatewayAdapter;
    List<PayGateway> mPayGateways;

    /**
     * Gateway key sent to the server; init selects position 0, so it holds wechat before the user
     * can press pay.
     */
    String mGateway = "";
    /**
     * Changed only through setDue, so the field and tvDue stay in agreement.
     */
    double mDue = 0;
    /**
     * Taken from the orderId extra; null if the launching intent did not supply it.
     */
    String mOrderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // Binding must come before setDue, which writes to mTVDue, and before init, which uses
        // mLVPayGateways.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mOrderId = getIntent().getStringExtra("orderId");
        // A missing due extra defaults to 0, shown as 0.00.
        setDue(getIntent().getDoubleExtra("due", 0));
        init();
    }

    void init() {
        // Each gateway pairs the key sent to the server with its display name; the order added
        // fixes the positions, so wechat is position 0.
        PayGateway pgWechat = new PayGateway("wechat", getString(R.string.wechat_pay));
        PayGateway pgAlipay = new PayGateway("alipay", getString(R.string.alipay_pay));
        mPayGateways = new ArrayList<>();
        mPayGateways.add(pgWechat);
        mPayGateways.add(pgAlipay);
        mPayGatewayAdapter = new PayGatewayAdapter(this, mPayGateways);
        mLVPayGateways.setAdapter(mPayGatewayAdapter);
        mLVPayGateways.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectPayGateway(position);
            }
        });
        // Runs after the adapter is installed, because selectPayGateway reads its entries through
        // the adapter.
        selectPayGateway(0);
    }

    /**
     * Records the chosen key and marks only that position as selected, clearing every other flag,
     * then refreshes the list so a single tick shows. For example, position 1 sets mGateway to
     * alipay and sets selected true only on the second entry.
     */
    void selectPayGateway(int position) {
        mGateway = mPayGatewayAdapter.getItem(position).gateway;
        for (int i = 0; i < mPayGatewayAdapter.getCount(); i++) {
            mPayGatewayAdapter.getItem(i).selected = position == i;
        }
        mPayGatewayAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btnPay)
    void pay() {
        Map<String, Object> postData = new HashMap<>();
        postData.put("orderId", mOrderId);
        postData.put("gateway", mGateway);
        // As in OrderListActivity, a signed-in user is required, since the token is read without a
        // check.
        NetManager.getInstance().request("pay/prePay/?token=" + LoginManager.getInstance().getActiveUser().token, postData, new Response.Listener<NetReturn>() {
            @Override
            public void onResponse(NetReturn response) {
                if ("OK".equals(response.status)) {
                    switch (mGateway) {
                        case "wechat":
                            WechatPrepayInfo wechatPrepayInfo = GsonHelper.fromContent(response.content, WechatPrepayInfo.class);
                            // The PayReq is filled from the server's prepay data; packageValue is
                            // the fixed Sign=WXPay value used for WeChat app payment, and
                            // timeStamp is sent as a string.
                            PayReq req = new PayReq();
                            req.appId = wechatPrepayInfo.appId;
                            req.nonceStr = wechatPrepayInfo.nonceStr;
                            req.packageValue = "Sign=WXPay";
                            req.partnerId = "YOUR_WECHAT_PARTNER_ID";
                            req.prepayId = wechatPrepayInfo.prepayId;
                            req.timeStamp = String.valueOf(wechatPrepayInfo.timeStamp);
                            req.sign = wechatPrepayInfo.sign;
                            // The request is handed to WeChat and this screen closes at once,
                            // without waiting for the payment outcome.
                            WXAPIHelper.getWXAPI().sendReq(req);
                            PayActivity.this.finish();
                            break;
                    }
                } else {
                    // A non-OK status shows the server's content as the message of an alert titled
                    // with the apologize string.
                    DialogHelper.showAlertDialog(PayActivity.this, getString(R.string.apologize), response.content.toString());
                }
            }
        });
    }

    @Override
    public double getDue() {
        return mDue;
    }

    @Override
    public void setDue(double due) {
        mDue = due;
        mTVDue.setText(new DecimalFormat("0.00").format(due));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads the selected flags that selectPayGateway writes, so a notifyDataSetChanged after
     * changing them redraws the ticks.
     */
    class PayGatewayAdapter extends BaseAdapter {
        private Context mContext;
        private List<PayGateway> mPayGateways;

        public PayGatewayAdapter(Context context, List<PayGateway> objects) {
            mContext = context;
            // Keeps the list instance that init created, so selection changes made through getItem
            // are seen by getView.
            mPayGateways = objects;
        }

        @Override
        public int getCount() {
            return mPayGateways.size();
        }

        @Override
        public PayGateway getItem(int position) {
            return mPayGateways.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = getLayoutInflater().inflate(R.layout.activity_pay_gateway_list_item, null);
            TextView tvName = view.findViewById(R.id.tvName);
            ImageView ivSelected = view.findViewById(R.id.ivSelected);
            tvName.setText(mPayGateways.get(position).name);
            ivSelected.setVisibility(View.VISIBLE);
            if (!getItem(position).selected) {
                ivSelected.setVisibility(View.GONE);
            }
            return view;
        }
    }
}
