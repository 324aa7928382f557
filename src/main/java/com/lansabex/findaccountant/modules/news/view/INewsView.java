/*
 * Receives the list of News items that NewsPresenter hands on for display.
 */
package com.lansabex.findaccountant.modules.news.view;

import com.lansabex.findaccountant.modules.news.viewmodel.News;

import java.util.List;

public interface INewsView {
    void loadNews(List<News> newses);
}
