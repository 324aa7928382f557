/*
 * Receives a click on a banner page with its view, position and banner.
 */
package com.lansabex.findaccountant.modules.main.view;

import android.view.View;

import com.lansabex.findaccountant.modules.main.viewmodel.Banner;

public interface OnBannerClickListener {
    void onBannerClick(View v, int position, Banner bean);
}
