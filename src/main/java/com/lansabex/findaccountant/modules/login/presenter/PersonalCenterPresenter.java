/*
 * Pushes a user's name and avatar thumbnail, not the full avatar, into the personal centre view.
 * It only writes to the view, and the user passed in must not be null.
 */
package com.lansabex.findaccountant.modules.login.presenter;

import com.lansabex.findaccountant.model.User;
import com.lansabex.findaccountant.modules.login.view.IPersonalCenterView;

public class PersonalCenterPresenter {
    private IPersonalCenterView mPersonalCenterView;

    public PersonalCenterPresenter(IPersonalCenterView personalCenterView) {
        mPersonalCenterView = personalCenterView;
    }

    public void setUser(User user) {
        mPersonalCenterView.setName(user.name);
        mPersonalCenterView.setAvatar(user.avatarThumb);
    }
}
