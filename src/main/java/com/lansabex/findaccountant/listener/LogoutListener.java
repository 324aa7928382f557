/*
 * Callback that LoginManager.logout calls once the server answers a logout with status OK.
 */
package com.lansabex.findaccountant.listener;

public interface LogoutListener {
    void onLogout();
}
