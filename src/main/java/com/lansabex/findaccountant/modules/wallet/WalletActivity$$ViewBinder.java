/*
 * ButterKnife binder for WalletActivity. It looks up the toolbar, the coupon list and the
 * pull-to-refresh layout by id, casts each one into its field, and clears all three in unbind.
 */
package com.lansabex.findaccountant.modules.wallet;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.lansabex.findaccountant.R;

public class WalletActivity$$ViewBinder<T extends WalletActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks the id, so all three views must exist in
    // activity_wallet.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.rvWallet, "field 'mRVWallet'");
    target.mRVWallet = finder.castView(view, R.id.rvWallet, "field 'mRVWallet'");
    view = finder.findRequiredView(source, R.id.srl_wallet, "field 'mSRLWallet'");
    target.mSRLWallet = finder.castView(view, R.id.srl_wallet, "field 'mSRLWallet'");
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mRVWallet = null;
    target.mSRLWallet = null;
  }
}
