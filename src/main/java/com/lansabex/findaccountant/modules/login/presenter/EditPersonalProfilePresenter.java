/*
 * Copies profile fields between a User and the edit-profile view. setUser pushes the full avatar,
 * the name and the sex into the view. getUser reads them back into a new User, and every other
 * field of that User keeps its default.
 */
package com.lansabex.findaccountant.modules.login.presenter;

import com.lansabex.findaccountant.model.User;
import com.lansabex.findaccountant.modules.login.view.IEditPersonalProfileView;

/**
 * 编辑个人信息的P层
 */
public class EditPersonalProfilePresenter {
    private IEditPersonalProfileView mView;

    public EditPersonalProfilePresenter(IEditPersonalProfileView view) {
        mView = view;
    }

    public void setUser(User user) {
        mView.setAvatar(user.avatar);
        mView.setName(user.name);
        mView.setSex(user.sex);
    }

    public User getUser() {
        User model = new User();
        model.avatar = mView.getAvatar();
        model.name = mView.getName();
        model.sex = mView.getSex();
        return model;
    }
}
