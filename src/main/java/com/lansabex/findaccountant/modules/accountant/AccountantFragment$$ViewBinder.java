/*
 * Connects the three views of AccountantFragment to its fields and clears them again.
 * ButterKnife.bind(this, view) in the fragment reaches bind, which finds each id in the inflated
 * layout and casts it to the field's type.
 */
package com.lansabex.findaccountant.modules.accountant;

import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lansabex.findaccountant.R;

public class AccountantFragment$$ViewBinder<T extends AccountantFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the layout has no view with this id, and castView throws if
        // the view has another type; the quoted field name goes into that error message.
        view = (View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        view = (View) finder.findRequiredView(source, R.id.drawerLayout, "field 'mDrawerLayout'");
        target.mDrawerLayout = (DrawerLayout) finder.castView(view, R.id.drawerLayout, "field 'mDrawerLayout'");
    }

    @Override
    public void unbind(T target) {
        // Dropping these references lets the views be freed once the fragment's view is gone.
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.mDrawerLayout = null;
    }
}
