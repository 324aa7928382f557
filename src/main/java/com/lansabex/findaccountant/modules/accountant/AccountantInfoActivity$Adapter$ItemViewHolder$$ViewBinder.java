/*
 * Binds the icon and text views of one item row in the accountant list and clears both on unbind.
 */
package com.lansabex.findaccountant.modules.accountant;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lansabex.findaccountant.R;

public class AccountantInfoActivity$Adapter$ItemViewHolder$$ViewBinder<T extends AccountantInfoActivity.Adapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // source is the row's itemView passed by ItemViewHolder's constructor, so lookups stay
        // inside that one row's layout.
        view = (View) finder.findRequiredView(source, R.id.ivIcon, "field 'mIVIcon'");
        target.mIVIcon = finder.castView(view, R.id.ivIcon, "field 'mIVIcon'");
        view = (View) finder.findRequiredView(source, R.id.tvItemText, "field 'mTVItemText'");
        target.mTVItemText = finder.castView(view, R.id.tvItemText, "field 'mTVItemText'");
    }

    @Override
    public void unbind(T target) {
        target.mIVIcon = null;
        target.mTVItemText = null;
    }
}
