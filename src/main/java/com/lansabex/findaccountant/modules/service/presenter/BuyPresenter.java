/*
 * Fills an IBuyView from a Service and later reads the buyer's choices back from that view into a
 * request map. The presenter keeps no purchase values itself. The view is the only place the
 * count, product id and selected company live, so setService and getBuyServiceInfo both work
 * through it.
 */
package com.lansabex.findaccountant.modules.service.presenter;

import com.lansabex.findaccountant.model.Service;
import com.lansabex.findaccountant.modules.service.view.IBuyView;

import java.util.HashMap;
import java.util.Map;

public class BuyPresenter {

  private IBuyView mView;

  public BuyPresenter(IBuyView view) {
    mView = view;
  }

  public void setService(Service service) {
    mView.setProductId(service.id);
    // 服务名称
    mView.setName(service.name);
    //商品描述
    mView.setDescription(service.description);
    //商品单价
    mView.setPrice(service.price);
    //实付款总数
    mView.setAmountPrice(service.price * mView.getCount());
    //服务协议Url
    mView.setProtocolUrl(service.protocolUrl);
    //服务单位
    mView.setUnit(service.unit);
  }


  /***
   * 获取服务信息
   * @return Map<String,Object>
   */
  public Map<String, Object> getBuyServiceInfo() {
    Map<String, Object> buyServiceInfo = new HashMap<>();
    buyServiceInfo.put("productId", mView.getProductId());
    // Only the company's id is sent, so getCompany must return a non-null company or this line
    // throws.
    buyServiceInfo.put("companyId", mView.getCompany().id);
    buyServiceInfo.put("quantity", mView.getCount());
    return buyServiceInfo;
  }


}
