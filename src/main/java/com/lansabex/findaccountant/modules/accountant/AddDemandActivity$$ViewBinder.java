/*
 * Connects AddDemandActivity's toolbar and five input fields to their layout views by resource id,
 * and releases them again. bind finds each view in source through the ButterKnife Finder and
 * stores it on the target. castView checks each view against the field's declared type, so the
 * province, city and region fields must be AutoCompleteTextViews in the layout. unbind sets all
 * six fields to null.
 */
package com.lansabex.findaccountant.modules.accountant;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.lansabex.findaccountant.R;

public class AddDemandActivity$$ViewBinder<T extends AddDemandActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        // findRequiredView throws if the id is missing, and castView throws if the found view is
        // not of the field's type.
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = (View) finder.findRequiredView(source, R.id.etCompanyName, "field 'mETCompanyName'");
        target.mETCompanyName = finder.castView(view, R.id.etCompanyName, "field 'mETCompanyName'");
        view = (View) finder.findRequiredView(source, R.id.etProvince, "field 'mETProvince'");
        target.mETProvince = finder.castView(view, R.id.etProvince, "field 'mETProvince'");
        view = (View) finder.findRequiredView(source, R.id.etCity, "field 'mETCity'");
        target.mETCity = finder.castView(view, R.id.etCity, "field 'mETCity'");
        view = (View) finder.findRequiredView(source, R.id.etRegion, "field 'mETRegion'");
        target.mETRegion = finder.castView(view, R.id.etRegion, "field 'mETRegion'");
        view = (View) finder.findRequiredView(source, R.id.etDescription, "field 'mETDescription'");
        target.mETDescription = finder.castView(view, R.id.etDescription, "field 'mETDescription'");
    }

    @Override
    public void unbind(T target) {
        // Must clear exactly the fields set in bind so the finished activity holds no view
        // references.
        target.mToolbar = null;
        target.mETCompanyName = null;
        target.mETProvince = null;
        target.mETCity = null;
        target.mETRegion = null;
        target.mETDescription = null;
    }
}
