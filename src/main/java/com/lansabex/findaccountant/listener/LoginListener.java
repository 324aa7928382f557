/*
 * Callback that LoginManager.login calls with the user object passed to login.
 */
package com.lansabex.findaccountant.listener;

import com.lansabex.findaccountant.model.User;

public interface LoginListener {
    public void onLogin(User activeUser);
}
