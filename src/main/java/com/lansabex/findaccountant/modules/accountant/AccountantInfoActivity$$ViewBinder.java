/*
 * Connects AccountantInfoActivity's five view fields to the views in its layout and later clears
 * them. bind looks each view up by resource id inside source through the ButterKnife Finder. It
 * casts each view to the field's type and stores it on the target. unbind sets the same five
 * fields back to null so the activity keeps no view references.
 */
package com.lansabex.findaccountant.modules.accountant;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lansabex.findaccountant.R;

public class AccountantInfoActivity$$ViewBinder<T extends AccountantInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent instead of returning null; the quoted
        // field text only feeds that error message.
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = (View) finder.findRequiredView(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'");
        target.mCoordinatorLayout = finder.castView(view, R.id.coordinatorLayout, "field 'mCoordinatorLayout'");
        view = (View) finder.findRequiredView(source, R.id.collapsingToolbarLayout, "field 'mCollapsingToolbarLayout'");
        target.mCollapsingToolbarLayout = finder.castView(view, R.id.collapsingToolbarLayout, "field 'mCollapsingToolbarLayout'");
        view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        view = (View) finder.findRequiredView(source, R.id.ivAvatar, "field 'mIVAvatar'");
        target.mIVAvatar = finder.castView(view, R.id.ivAvatar, "field 'mIVAvatar'");
    }

    @Override
    public void unbind(T target) {
        // Must clear exactly the fields bind sets; a field added above but not here stays
        // referenced after unbinding.
        target.mToolbar = null;
        target.mCoordinatorLayout = null;
        target.mCollapsingToolbarLayout = null;
        target.mRecyclerView = null;
        target.mIVAvatar = null;
    }
}
