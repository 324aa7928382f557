/*
 * Fills the single header TextView of a group header row in the accountant list from its row view,
 * and nulls it again on unbind.
 */
package com.lansabex.findaccountant.modules.accountant;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lansabex.findaccountant.R;

public class AccountantInfoActivity$Adapter$GroupHeaderViewHolder$$ViewBinder<T extends AccountantInfoActivity.Adapter.GroupHeaderViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tvHeaderName, "field 'mTVHeaderName'");
        target.mTVHeaderName = finder.castView(view, R.id.tvHeaderName, "field 'mTVHeaderName'");
    }

    @Override
    public void unbind(T target) {
        target.mTVHeaderName = null;
    }
}
