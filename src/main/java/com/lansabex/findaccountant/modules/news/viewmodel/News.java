/*
 * Maps a news item to an ActiveAndroid table named news, with each field tied to its own column
 * and marked with Gson's Expose. thumb starts as an empty string rather than null, and read is
 * stored as an int in has_read.
 */
package com.lansabex.findaccountant.modules.news.viewmodel;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.Expose;

@Table(name = "news")
public class News extends Model {
    @Column(name = "news_id")
    @Expose
    public String id;
    @Column(name = "title")
    @Expose
    public String title;
    @Column(name = "thumb")
    @Expose
    public String thumb = "";
    @Column(name = "type")
    @Expose
    public String type;
    @Column(name = "url")
    @Expose
    public String url;
    @Column(name = "summary")
    @Expose
    public String summary;
    @Column(name = "time")
    @Expose
    public Long time;
    @Column(name = "has_read")
    @Expose
    public int read;
}
