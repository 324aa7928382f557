/*
 * Shows a full-screen splash with the app name and version, then opens the main screen. With a
 * network connection, it asks the server for a splash image. A non-OK status or a request error
 * goes straight to navigation. An OK reply passes the URL through the presenter back into
 * setImageUrl, and navigation follows once loading completes, fails or is cancelled. The shared
 * mToNewPage flag lets only one of these callbacks navigate. Without a connection, it shows a
 * toast and finishes without opening the main screen.
 */
package com.lansabex.findaccountant.modules.other;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lansabex.findaccountant.R;
import com.lansabex.findaccountant.common.GsonHelper;
import com.lansabex.findaccountant.common.Utils;
import com.lansabex.findaccountant.manager.LoginManager;
import com.lansabex.findaccountant.manager.NetManager;
import com.lansabex.findaccountant.modules.main.MainActivity;
import com.lansabex.findaccountant.modules.other.presenter.SplashPresenter;
import com.lansabex.findaccountant.modules.other.view.ISplashView;
import com.lansabex.findaccountant.modules.other.viewmodel.Splash;
import com.lansabex.findaccountant.templet.BaseActivity;
import com.lansabex.findaccountant.viewmodel.NetReturn;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.HashMap;
import java.util.Map;

public class SplashActivity extends BaseActivity implements ISplashView {
    private SplashPresenter mSplashPresenter;
    /**
     * Set once by toNewPage and never reset, so later callbacks return early.
     */
    private boolean mToNewPage = false;
    @Bind(R.id.iv_splash)
    ImageView mIvSplash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        // Hides the status bar and navigation bar so the splash image fills the screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);



        // Shows the app name, a space, then the version; if the version lookup fails, the text
        // ends with that space.
        mTvWelcome.setText(getString(R.string.app_name) + " " +getVersionName());

        boolean changeWorkCompanyOnlyInWifi = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_wifi_only",true);
        Log.e(getLocalClassName(),""+changeWorkCompanyOnlyInWifi);

        // The presenter is created only in this branch; the response listener below uses it, so it
        // must exist before the request is sent.
        if(new Utils(this).isNetworkAvailable()){
            mSplashPresenter = new SplashPresenter(this);
            Map<String,String> postData = new HashMap<>();
            // The only form field sent to the splash endpoint.
            postData.put("type","enterprise");
//         request splash
            NetManager.getInstance().request("common/getSplash",postData,new Response.Listener<NetReturn>() {
                @Override
                public void onResponse(NetReturn netReturn) {
                    // The status must be exactly "OK" for the content to be parsed as a splash.
                    if("OK".equals(netReturn.status)){
//            status ok
                        Splash splash = GsonHelper.fromContent(netReturn.content,Splash.class);
                        // The image display that follows will call toNewPage when it finishes, so
                        // this branch does not navigate directly.
                        mSplashPresenter.setSplash(splash.getSplashUrl());
                    }else{
                        toNewPage();
                    }
                }
            },new Response.ErrorListener() {
                // Network or server errors still lead to the main screen; only a missing
                // connection at startup stops the app.
                @Override
                public void onErrorResponse(VolleyError volleyError) {
//            netError
                    toNewPage();
                }
            });
        }else{
            // Shown when there is no connection before any request is made; finish closes the
            // splash and no other screen opens.
            Toast.makeText(this,"无网络连接",Toast.LENGTH_LONG).show();
            finish();
        }


    }

    @Override
    public void setImageUrl(String url) {
        // The image is cached on disk for later launches, and each pixel takes four bytes.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();

        // Every listener callback except a start with the network up ends in toNewPage, so the
        // splash advances whether or not the image loads.
        ImageLoader.getInstance().displayImage(url,mIvSplash,options,new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {
                // If the connection dropped after the splash request, navigation starts at once; a
                // failure callback may follow, and the flag ignores it.
                if(new Utils(SplashActivity.this).isNetworkAvailable()){

                }else{
                    toNewPage();
                }
            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {
                // A failed load still advances, leaving the splash without its image.
                toNewPage();
            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                toNewPage();
            }

            @Override
            public void onLoadingCancelled(String s, View view) {
                toNewPage();
            }
        });
    }

    @Override
    public String getToken(){
        // Reads the token from the active user that LoginManager holds.
        return LoginManager.getInstance().getActiveUser().token;
    }

    /**
     * The one-second sleep runs off the main thread and keeps the splash visible before
     * MainActivity opens. If the thread is interrupted, no navigation happens. Only the first call
     * opens it, though an image load can report both its start and its failure.
     */
    private void toNewPage(){
        if (mToNewPage) {
            return;
        }
        // The flag is set before the thread starts, so calls made during the one-second wait also
        // return early.
        mToNewPage = true;
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    Thread.sleep(1000);
                    startActivity(new Intent(SplashActivity.this,MainActivity.class));
                    finish();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Bind(R.id.tv_welcome)
    TextView mTvWelcome;

    /**
     * Reads the installed app's versionName from the package manager and returns an empty string
     * if the lookup throws.
     */
    private String getVersionName() {
// 获取packagemanager的实例
        String versionName = "";
        try {

            String packageName = this.getPackageName();
            PackageManager packageManager = getPackageManager();
            // Flags 0 asks for the basic package info, which already includes versionName.
            PackageInfo packInfo = packageManager.getPackageInfo(packageName,
                    0);
            versionName = packInfo.versionName;
        } catch (Exception e) {
        }

        return versionName;
    }

}
