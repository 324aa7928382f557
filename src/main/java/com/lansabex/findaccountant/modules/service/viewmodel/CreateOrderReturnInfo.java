/*
 * Gson model holding a single id string. @Expose keeps the field when Gson is told to skip fields
 * without the annotation.
 */
package com.lansabex.findaccountant.modules.service.viewmodel;

import com.google.gson.annotations.Expose;

public class CreateOrderReturnInfo {

  @Expose
  public String id;

}
