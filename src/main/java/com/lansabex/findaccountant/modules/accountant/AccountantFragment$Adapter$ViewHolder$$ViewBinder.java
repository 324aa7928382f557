/*
 * Connects the five views of one accountant row to the fields of
 * AccountantFragment.Adapter.ViewHolder. The holder's constructor calls ButterKnife.bind(this,
 * itemView), which runs bind against the inflated fragment_accountant_item row. unbind clears the
 * same five fields.
 */
package com.lansabex.findaccountant.modules.accountant;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lansabex.findaccountant.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AccountantFragment$Adapter$ViewHolder$$ViewBinder<T extends AccountantFragment.Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup throws an exception naming the field if the row layout lacks the id or holds
        // a view of another type, so bind either fills all five fields or fails.
        view = (View) finder.findRequiredView(source, R.id.civAvatar, "field 'mCIVAvatar'");
        target.mCIVAvatar = (CircleImageView) finder.castView(view, R.id.civAvatar, "field 'mCIVAvatar'");
        view = (View) finder.findRequiredView(source, R.id.tvName, "field 'mTVName'");
        target.mTVName = (TextView) finder.castView(view, R.id.tvName, "field 'mTVName'");
        view = (View) finder.findRequiredView(source, R.id.tvTitle, "field 'mTVTitle'");
        target.mTVTitle = (TextView) finder.castView(view, R.id.tvTitle, "field 'mTVTitle'");
        view = (View) finder.findRequiredView(source, R.id.tvSex, "field 'mTVSex'");
        target.mTVSex = (TextView) finder.castView(view, R.id.tvSex, "field 'mTVSex'");
        view = (View) finder.findRequiredView(source, R.id.tvWorkingExperience, "field 'mTVWorkingExperience'");
        target.mTVWorkingExperience = (TextView) finder.castView(view, R.id.tvWorkingExperience, "field 'mTVWorkingExperience'");
    }

    @Override
    public void unbind(T target) {
        // Clears the references so this holder no longer keeps the row's views alive.
        target.mCIVAvatar = null;
        target.mTVName = null;
        target.mTVTitle = null;
        target.mTVSex = null;
        target.mTVWorkingExperience = null;
    }
}
