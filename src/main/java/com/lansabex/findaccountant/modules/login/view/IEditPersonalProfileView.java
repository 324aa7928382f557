/*
 * Avatar, name and sex accessors that EditPersonalProfilePresenter copies to and from a User.
 */
package com.lansabex.findaccountant.modules.login.view;

public interface IEditPersonalProfileView {
    String getAvatar();
    void setAvatar(String avatar);

    String getName();
    void setName(String name);

    int getSex();
    void setSex(int sex);
}
