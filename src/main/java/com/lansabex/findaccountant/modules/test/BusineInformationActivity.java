/*
 * Talks to a remote search site in three steps. On start, it fetches the site's page, gathers the
 * session cookies and the CSRF token from it, and then loads a captcha image with those cookies.
 * On submit, it hashes the captcha the user typed with MD5 and posts the keyword, token and hash
 * with the same cookies. The fields mCookie and mCSRF are filled by the first request's callback
 * and read later by getCaptcha and onSubmit, so that request has to finish before a submit.
 */
package com.lansabex.findaccountant.modules.test;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansabex.findaccountant.R;
import com.lansabex.findaccountant.common.Constant;
import com.lansabex.findaccountant.templet.BaseActivity;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HeaderElement;
import cz.msebera.android.httpclient.ParseException;

import java.io.UnsupportedEncodingException;

import org.bouncycastle.crypto.digests.MD5Digest;
import org.bouncycastle.util.encoders.Hex;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

public class BusineInformationActivity extends BaseActivity {

    @Bind(R.id.etKeywords)
    EditText mETKeywords;
    @Bind(R.id.ivCaptcha)
    ImageView mIVCaptcha;
    @Bind(R.id.etCaptcha)
    EditText mETCaptcha;
    @Bind(R.id.etResult)
    EditText mETResult;
    @Bind(R.id.btnSubmit)
    Button mBTNSubmit;
    /**
     * One client serves all three requests.
     */
    AsyncHttpClient mAsyncHttpClient = new AsyncHttpClient();
    private String mFirstPage;
    /**
     * Built as "name=value; name=value" from every Set-Cookie header of the first response. It
     * stays null if that response set no cookie.
     */
    private String mCookie;
    /**
     * Taken from the content of the page's _csrf meta tag and sent back as the _csrf form field.
     */
    private String mCSRF;
    private String mSecondPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_busine_information);
        ButterKnife.bind(this);
        // init starts the chain; nothing else issues the first request.
        init();
    }

    void init() {
        mAsyncHttpClient.get(Constant.BUSINE_INFORMATION_SITE, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Any success with a status other than 200 is ignored, so neither the cookie nor
                // the token is set.
                if (statusCode == 200) {
                    try {
                        String page = new String(responseBody, "UTF-8");

                        // The captcha is fetched only after a Set-Cookie header arrives, so the
                        // image belongs to the same session as the later post. mCookie holds every
                        // cookie set, and one fetch sends them all.
                        for (Header header : headers) {
                            if ("Set-Cookie".equals(header.getName())) {
                                // Keeps only the part before the first "; ", dropping the cookie
                                // attributes. For example, "SID=x1; Path=/; HttpOnly" gives
                                // "SID=x1".
                                String pair = header.getValue().split("; ")[0];
                                // The first pair starts the string; each later pair is joined with
                                // "; " as a Cookie header expects.
                                mCookie = mCookie == null ? pair : mCookie + "; " + pair;
                                mETResult.append("\nCookie: " + pair);
                            }
                        }
                        if (mCookie != null) {
                            getCaptcha();
                        }

                        // first() returns null when the page has no such meta tag, and the attr
                        // call on the next line then throws.
                        Element csrfElement = Jsoup.parse(page).select("meta[name=_csrf]").first();
                        mCSRF = csrfElement.attr("content");
                        mETResult.append("\nCSRF: " + mCSRF);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Failures of the first request are not shown, and the screen stays without cookie,
            // token or captcha.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }

    void getCaptcha() {
        // getValue reads mCookie each time it is called, so the header carries whatever the field
        // holds when the request is built.
        Header cookie = new Header() {
            @Override
            public String getName() {
                return "Cookie";
            }

            @Override
            public String getValue() {
                return mCookie;
            }

            @Override
            public HeaderElement[] getElements() throws ParseException {
                return new HeaderElement[0];
            }
        };
        Header[] headers = new Header[]{cookie};

        mAsyncHttpClient.get(this, Constant.BUSINE_INFORMATION_SITE + "/securitycode", headers, null, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // decodeByteArray returns null for bytes that are not an image, which leaves the
                // ImageView blank.
                Bitmap bitmap = BitmapFactory.decodeByteArray(responseBody, 0, responseBody.length);
                mIVCaptcha.setImageBitmap(bitmap);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }

    @OnClick(R.id.btnSubmit)
    void onSubmit() {
        Log.e("-----", "onSubmit");
        try {
            // The typed captcha is UTF-8 encoded and MD5 hashed. Hex.toHexString turns the 16-byte
            // digest into 32 lowercase hex characters, whatever the input length; for example, a
            // 4-character code still gives 32 characters.
            MD5Digest md5 = new MD5Digest();
            byte[] code = mETCaptcha.getText().toString().getBytes("UTF-8");
            md5.update(code, 0, code.length);
            byte[] digest = new byte[md5.getDigestSize()];
            md5.doFinal(digest, 0);
            String secode = Hex.toHexString(digest);
            Log.e("-----", secode);

            // These form fields are sent as the request body; the order of put calls does not
            // matter.
            RequestParams params = new RequestParams();

            params.put("_csrf", mCSRF);
            params.put("kw", mETKeywords.getText().toString());
            params.put("secode", secode);

            Header cookie = new Header() {
                @Override
                public String getName() {
                    return "Cookie";
                }

                @Override
                public String getValue() {
                    return mCookie;
                }

                @Override
                public HeaderElement[] getElements() throws ParseException {
                    return new HeaderElement[0];
                }
            };

            // Origin and Referer both point at the site itself, so the request looks like it came
            // from the site's own page.
            Header origin = new Header() {
                @Override
                public String getName() {
                    return "Origin";
                }

                @Override
                public String getValue() {
                    return Constant.BUSINE_INFORMATION_SITE;
                }

                @Override
                public HeaderElement[] getElements() throws ParseException {
                    return new HeaderElement[0];
                }
            };

            Header referer = new Header() {

                @Override
                public String getName() {
                    return "Referer";
                }

                @Override
                public String getValue() {
                    return Constant.BUSINE_INFORMATION_SITE + "/";
                }

                @Override
                public HeaderElement[] getElements() throws ParseException {
                    return new HeaderElement[0];
                }
            };

            Header uir = new Header() {

                @Override
                public String getName() {
                    return "Upgrade-Insecure-Requests";
                }

                @Override
                public String getValue() {
                    return "1";
                }

                @Override
                public HeaderElement[] getElements() throws ParseException {
                    return new HeaderElement[0];
                }
            };

            Header ua = new Header() {

                @Override
                public String getName() {
                    return "User-Agent";
                }

                @Override
                public String getValue() {
                    return "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_11_2) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/47.0.2526.80 Safari/537.36";
                }

                @Override
                public HeaderElement[] getElements() throws ParseException {
                    return new HeaderElement[0];
                }
            };

            Header contentType = new Header() {

                @Override
                public String getName() {
                    return "Content-Type";
                }

                @Override
                public String getValue() {
                    return "application/x-www-form-urlencoded";
                }

                @Override
                public HeaderElement[] getElements() throws ParseException {
                    return new HeaderElement[0];
                }
            };

            // These four headers are the ones attached to the post.
            Header[] headers = new Header[]{cookie, origin, referer, contentType};

            // The body is encoded as UTF-8 so non-ASCII keywords reach the server intact.
            mAsyncHttpClient.post(BusineInformationActivity.this, Constant.BUSINE_INFORMATION_SITE + "/pub/indsearch", headers, params, "UTF-8", new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    Log.e("-----", "status code : " + statusCode);
                    // As with the first request, a success whose status is not 200 shows nothing
                    // in the result box.
                    if (statusCode == 200) {
                        try {
                            String result = new String(responseBody, "UTF-8");
                            mETResult.append("\n" + result);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Failure replies are appended as well, so the result box also shows error bodies
                // returned by the server, or the error itself when no reply came.
                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    Log.e("-----", "status code : " + statusCode);
                    try {
                        // With no body there is nothing to decode, so the error's string form is
                        // shown instead.
                        String result = responseBody == null ? String.valueOf(error) : new String(responseBody, "UTF-8");
                        mETResult.append("\n" + result);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {

        }
        return super.onTouchEvent(event);
    }
}
