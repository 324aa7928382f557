/*
 * Checks presenters on their own by handing each one a view made in the test. Anonymous view
 * classes return fixed values, or keep what the presenter sets in a local array that the test then
 * reads back. The class does not extend AppTest, so no activity, server or database takes part.
 */
package com.lansabex.findaccountant;

import com.lansabex.findaccountant.common.GsonHelper;
import com.lansabex.findaccountant.model.User;
import com.lansabex.findaccountant.modules.login.presenter.EditPersonalProfilePresenter;
import com.lansabex.findaccountant.modules.login.presenter.RegisterPresenter;
import com.lansabex.findaccountant.modules.login.view.IEditPersonalProfileView;
import com.lansabex.findaccountant.modules.login.view.IRegisterView;
import com.lansabex.findaccountant.modules.login.viewmodel.CaptchaInfo;
import com.lansabex.findaccountant.modules.login.viewmodel.Registerinfo;
import com.lansabex.findaccountant.modules.news.presenter.NewsPresenter;
import com.lansabex.findaccountant.modules.news.viewmodel.News;
import com.lansabex.findaccountant.modules.other.presenter.SplashPresenter;
import com.lansabex.findaccountant.modules.other.view.ISplashView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/**
 * The presenters that no screen of the app calls yet, each with the view a caller hands in.
 * MyCompanyDetailPresenter and BuyPresenter run through their screens (CompanyTest, PurchaseTest).
 */
public class PresenterTest {
    @Test
    public void registerPresenterReadsPhoneAndCaptchaFromTheView() {
        // The view returns fixed phone and captcha values. getRegisterInfo copies them and adds
        // version 2000. getCaptchaInfo asks for usage register and type enterprise.
        RegisterPresenter presenter = new RegisterPresenter(new IRegisterView() {
            @Override
            public String getPhoneNumber() {
                return "13900000050";
            }

            @Override
            public String getCaptcha() {
                return "123456";
            }
        });
        Registerinfo register = presenter.getRegisterInfo();
        assertEquals("13900000050", register.phoneNumber);
        assertEquals("123456", register.captcha);
        assertEquals(2000, register.version);
        CaptchaInfo captcha = presenter.getCaptchaInfo();
        assertEquals("register", captcha.usage);
        assertEquals("enterprise", captcha.type);
    }

    @Test
    public void editProfilePresenterFillsTheViewAndBuildsAUserFromIt() {
        // Slots 0, 1 and 2 hold the avatar, name and sex. The view stores what setUser writes and
        // gives it back to getUser.
        final Object[] fields = new Object[3];
        EditPersonalProfilePresenter presenter = new EditPersonalProfilePresenter(new IEditPersonalProfileView() {
            public String getAvatar() {
                return (String) fields[0];
            }

            public void setAvatar(String avatar) {
                fields[0] = avatar;
            }

            public String getName() {
                return (String) fields[1];
            }

            public void setName(String name) {
                fields[1] = name;
            }

            public int getSex() {
                // The cast unboxes slot 2, so getSex throws NullPointerException if it is called
                // before setSex has stored a value.
                return (Integer) fields[2];
            }

            public void setSex(int sex) {
                fields[2] = sex;
            }
        });
        User user = new User();
        user.avatar = "http://localhost:8089/images/avatar.png";
        user.name = "用户0050";
        user.sex = 2;
        user.token = "token";
        presenter.setUser(user);
        User edited = presenter.getUser();
        assertEquals(user.avatar, edited.avatar);
        assertEquals("用户0050", edited.name);
        assertEquals(2, edited.sex);
        // The input user has a token, but the user given back has none. getUser builds its result
        // only from the view's avatar, name and sex.
        assertEquals(null, edited.token);
    }

    @Test
    public void newsAndSplashPresentersHandTheirValuesOn() {
        final List<List<News>> loaded = new ArrayList<>();
        // loaded::add acts as the news view, so each list the presenter hands on is appended and
        // loaded.get(0) is the first.
        NewsPresenter newsPresenter = new NewsPresenter(loaded::add);
        List<News> news = Collections.singletonList(new News());
        newsPresenter.setNews(news);
        // assertSame shows that setNews passes the very list object on.
        assertSame(news, loaded.get(0));
        // getPageInfo(10, 13) serializes to exactly these two keys, pageSize and lastNewsId, in
        // this order.
        assertEquals("{\"pageSize\":10,\"lastNewsId\":13}", GsonHelper.getGson().toJson(newsPresenter.getPageInfo(10, 13)));

        final String[] shown = new String[1];
        new SplashPresenter(new ISplashView() {
            @Override
            public void setImageUrl(String url) {
                shown[0] = url;
            }

            @Override
            public String getToken() {
                // This view gives a null token. The test checks only that setSplash passes its URL
                // to setImageUrl.
                return null;
            }
        }).setSplash("http://localhost:8089/images/splash.png");
        assertEquals("http://localhost:8089/images/splash.png", shown[0]);
    }
}
