/*
 * Callbacks for a two-step registration: step one passes no data, and step two hands over the
 * stockholder list.
 */
package com.lansabex.findaccountant.modules.myCompany.view;

import com.lansabex.findaccountant.modules.myCompany.viewmodel.Stockholder;

import java.util.List;

public interface IRegisterView {
    void saveStep1();

    void saveStep2(List<Stockholder> list);
}
