/*
 * ActiveAndroid row in the users table for an account, also mapped by Gson; LoginManager finds
 * rows by phoneNumber, keeps token for server calls and uses active to mark the current user.
 */
package com.lansabex.findaccountant.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.Expose;

@Table(name = "users")
public class User extends Model {
    @Expose
    @Column(name = "sid")
    public String userId;
    @Expose
    @Column(name = "name")
    public String name;
    @Expose
    @Column(name = "phoneNumber")
    public String phoneNumber;
    @Expose
    @Column(name = "sex")
    public int sex;
    @Expose
    @Column(name = "token")
    public String token;
    @Expose
    @Column(name = "avatar")
    public String avatar;
    @Expose
    @Column(name = "avatarThumb")
    public String avatarThumb;
    /**
     * Stored as 1 or 0, which is why LoginManager queries and updates this column with those
     * numbers.
     */
    @Expose
    @Column(name = "active")
    public boolean active;
}
