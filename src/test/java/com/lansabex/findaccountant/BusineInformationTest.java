/*
 * Drives the business-information search screen against the local backend. On start the screen
 * fetches a session and a captcha image and writes the cookie and CSRF details into its result
 * field. The tests read the session cookie from that field and ask the server for the matching
 * code, then check the search outcome. The second test cuts the client off to check the error
 * text.
 */
package com.lansabex.findaccountant;

import android.content.Intent;
import android.widget.ImageView;

import com.lansabex.findaccountant.modules.test.BusineInformationActivity;

import com.loopj.android.http.AsyncHttpClient;

import org.junit.Test;

import java.lang.reflect.Field;
import java.net.ServerSocket;

import static org.junit.Assert.assertTrue;

/**
 * The business-information search on the site's stand-in.
 */
public class BusineInformationTest extends AppTest {
    @Test
    public void searchWithTheSessionsCaptchaListsTheEnterprise() throws Exception {
        final BusineInformationActivity activity = start(BusineInformationActivity.class, new Intent());
        waitFor(() -> text(activity, R.id.etResult).contains("CSRF: ")
                && ((ImageView) activity.findViewById(R.id.ivCaptcha)).getDrawable() != null);
        // Takes the first non-whitespace token after "Cookie: ", matched across lines thanks to
        // (?s), which is the key for the code the server issued to this session.
        String cookie = text(activity, R.id.etResult).replaceAll("(?s).*Cookie: (\\S+).*", "$1");

        setText(activity, R.id.etKeywords, "找个会计");
        setText(activity, R.id.etCaptcha, "wrong");
        click(activity, R.id.btnSubmit);
        // A wrong code must be reported: the result text ends with the server's refusal message.
        waitFor(() -> text(activity, R.id.etResult).endsWith("验证码错误"));

        setText(activity, R.id.etCaptcha, server.securityCodeOf(cookie));
        click(activity, R.id.btnSubmit);
        waitFor(() -> text(activity, R.id.etResult).endsWith("[{\"name\":\"山东找个会计信息技术有限公司\"}]"));
        assertTrue(text(activity, R.id.etResult).startsWith("\nCookie: SESSION="));
    }

    @Test
    public void aSearchThatGetsNoReplyShowsTheError() throws Exception {
        final BusineInformationActivity activity = start(BusineInformationActivity.class, new Intent());
        waitFor(() -> text(activity, R.id.etResult).contains("CSRF: "));
        // The network is gone: the client's way out leads to a port that nothing listens on.
        Field field = BusineInformationActivity.class.getDeclaredField("mAsyncHttpClient");
        field.setAccessible(true);
        AsyncHttpClient client = (AsyncHttpClient) field.get(activity);
        int closedPort;
        // Opening a socket on port 0 picks a free port, and closing it leaves that port with no
        // listener, so the proxy connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        client.setProxy("localhost", closedPort);
        // With no retries, the refused connection is reported on the first attempt.
        client.setMaxRetriesAndTimeout(0, 0);

        click(activity, R.id.btnSubmit);
        waitFor(() -> text(activity, R.id.etResult).contains("refused"));
    }
}
