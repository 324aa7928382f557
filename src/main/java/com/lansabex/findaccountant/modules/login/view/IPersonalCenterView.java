/*
 * A view that PersonalCenterPresenter only writes to, with a name and a thumbnail URL.
 */
package com.lansabex.findaccountant.modules.login.view;

public interface IPersonalCenterView {
    void setName(String name);
    void setAvatar(String avatarUrl);
}
