/*
 * Lazily created singleton that marks which locally stored User is logged in through the active
 * column and notifies registered listeners. login clears the flag on every stored user, then
 * activates the row with the same phone number (inserting the given user if none) and copies in
 * the new token. logout posts the active user's token to the server; on status OK it clears that
 * user's flag and notifies logout listeners, otherwise it deletes all stored users. getActiveUser
 * queries the database on every call instead of caching.
 */
package com.lansabex.findaccountant.manager;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.activeandroid.query.Update;
import com.android.volley.Response;
import com.lansabex.findaccountant.listener.LoginListener;
import com.lansabex.findaccountant.listener.LogoutListener;
import com.lansabex.findaccountant.model.User;
import com.lansabex.findaccountant.viewmodel.NetReturn;

import java.util.ArrayList;
import java.util.List;

public class LoginManager {
    private static LoginManager ourInstance = null;

    /**
     * Listeners run in registration order; adding one listener twice makes it run twice, and
     * unregister removes only the first occurrence.
     */
    private List<LoginListener> mLoginListeners = null;
    private List<LogoutListener> mLogoutListeners = null;
    /**
     * Written by logout so the asynchronous server callback knows whose active flag to clear.
     */
    private User activeUser;

    private LoginManager() {
        mLoginListeners = new ArrayList<>();
        mLogoutListeners = new ArrayList<>();
    }

    public static LoginManager getInstance() {
        if (ourInstance == null) {
            ourInstance = new LoginManager();
        }
        return ourInstance;
    }

    public User getActiveUser() {
        // Returns the first row whose active column is 1, or null when no user is active.
        return new Select().from(User.class).where("active = ?", 1).executeSingle();
    }

    public void login(User user){
        // Clearing every row first means exactly one user is active once login finishes.
        List<User> userList = new Select().from(User.class).execute();
        for(User item : userList){
            item.active = false;
            item.save();
        }
        // Matching on phoneNumber makes a repeat login update the stored row's token instead of
        // adding a duplicate; that row keeps its stored name, avatar and other fields.
        User existingUser = new Select().from(User.class).where("phoneNumber = ?", user.phoneNumber).executeSingle();
        if(existingUser == null) {
            user.active = true;
            user.save();
        } else {
            existingUser.active = true;
            existingUser.token = user.token;
            existingUser.save();
        }
        for(LoginListener loginListener : mLoginListeners){
            if(null!= loginListener) {
                // Listeners receive the argument as passed in, which on a repeat login is not the
                // row that was saved.
                loginListener.onLogin(user);
            }
        }
    }

    public void refreshActivePersonalInfo() {
        getActiveUser();
    }

    public void registerLoginListener(LoginListener loginListener){
        mLoginListeners.add(loginListener);
    }
    public void unregisterLoginListener(LoginListener loginListener){
        mLoginListeners.remove(loginListener);
    }

    public void registerLogoutListener(LogoutListener logoutListener){
        mLogoutListeners.add(logoutListener);
    }
    public void unregisterLogoutListener(LogoutListener logoutListener){
        mLogoutListeners.remove(logoutListener);
    }

    public void logout(){
        //请求服务器,logout
        activeUser = getActiveUser();
        // With no active user nothing is sent and no listener runs.
        if(null != activeUser) {
            NetManager.getInstance().request("user/logout/?token=" + activeUser.token, null, new Response.Listener<NetReturn>() {
                @Override
                public void onResponse(NetReturn response) {
                    if ("OK".equals(response.status)) {
                        // The sid column holds User.userId, so this clears the flag only on the
                        // user read before the request.
                        new Update(User.class).set("active = ?", 0).where("sid = ? ", activeUser.userId).execute();
                        for (LogoutListener logoutListener : mLogoutListeners) {
                            if (null != logoutListener) {
                                logoutListener.onLogout();
                            }
                        }
                    } else {
                        // Any status other than OK removes every stored user row and notifies no
                        // listener.
                        new Delete().from(User.class).execute();
                    }
                }
            });
        }
    }
}
