/*
 * Tests the bill upload service as an app component. bind() registers a listener on the
 * application that records each progress value per bill id, then creates the service and takes it
 * from its binder. Each test logs in, sets the network type or the wifi-only preference, queues
 * bills with upload(), and polls done() and isUploading() through waitFor(). The recorded map
 * belongs to the test instance, so progress from one test never reaches the next.
 */
package com.lansabex.findaccountant;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import com.lansabex.findaccountant.manager.BillManager;
import com.lansabex.findaccountant.model.Bill;
import com.lansabex.findaccountant.model.User;
import com.lansabex.findaccountant.service.BillUploadService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The bill upload service as its callers bind it.
 */
public class BillUploadServiceTest extends AppTest {
    /**
     * Maps each bill id to the progress values the listener reported, in order of arrival.
     */
    private final Map<String, List<Integer>> mProgress = new HashMap<>();

    private static Bill bill(String id) throws Exception {
        // Each bill gets a real 20000-byte picture file, so the upload has content to send and
        // progress to report.
        File picture = File.createTempFile(id, ".jpg");
        Files.write(picture.toPath(), new byte[20000]);
        Bill bill = new Bill();
        bill.id = id;
        bill.setBillPicLocal(picture.getPath());
        return bill;
    }

    private BillUploadService bind() {
        CustomApplication application = (CustomApplication) RuntimeEnvironment.getApplication();
        application.getBillUploadListeners().add((bill, progress) -> {
            mProgress.computeIfAbsent(bill, key -> new ArrayList<>()).add(progress);
        });
        // onBind() is called directly on a created service instead of through bindService, so no
        // connection callbacks run.
        BillUploadService.Binder binder = (BillUploadService.Binder) Robolectric.buildService(BillUploadService.class)
                .create().get().onBind(new Intent(application, BillUploadService.class));
        return binder.getService();
    }

    private boolean done(String bill) {
        List<Integer> progress = mProgress.get(bill);
        // A bill counts as done only when its latest reported progress is 100; a bill with no
        // reports is not done.
        return progress != null && progress.get(progress.size() - 1) == 100;
    }

    @Test
    public void savedThenNewBillsUploadOneAfterAnotherOnWifi() throws Exception {
        login("13900000040");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports a connected wifi network, so uploads may start under the default wifi-only rule.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // A bill saved before binding must be uploaded too, along with the new one.
        BillManager.getInstance().saveBill(bill("saved"));

        final BillUploadService service = bind();
        service.upload(bill("new"));
        assertTrue(service.isUploading());
        // The last progress is posted before the answer that frees the service arrives.
        waitFor(() -> done("new") && !service.isUploading());
        assertTrue(done("saved"));
        List<Integer> progress = mProgress.get("saved");
        // Progress values may repeat but must never go down.
        for (int i = 1; i < progress.size(); i++) {
            assertTrue(progress.get(i - 1) <= progress.get(i));
        }
        // The saved bill's stored upload percent is also updated to 100.
        assertEquals(100.0, BillManager.getInstance().getLocalBills().get(0).getUploadPercent(), 0);
    }

    @Test
    public void aRefusedUploadFreesTheServiceAndAMissingPictureIsSkipped() throws Exception {
        User user = login("13900000042");
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("pref_wifi_only", false).commit();
        final BillUploadService service = bind();
        String token = user.token;
        // With an invalid token the server refuses this upload; the test only needs the service to
        // stop uploading afterwards.
        user.token = "expired";
        user.save();
        service.upload(bill("refused"));
        waitFor(() -> !service.isUploading());

        user.token = token;
        user.save();
        Bill gone = bill("gone");
        // Deleting the picture leaves a bill whose file is missing, and the bill queued after it
        // must still complete.
        new File(gone.getBillPicLocal()).delete();
        service.upload(gone);
        service.upload(bill("after"));
        waitFor(() -> done("after") && !service.isUploading());
    }

    @Test
    public void offWifiBillsWaitUnlessWifiOnlyIsOff() throws Exception {
        login("13900000041");
        final BillUploadService service = bind();
        service.upload(bill("waiting"));
        // Off wifi with the default setting, the bill is kept but no upload starts.
        assertFalse(service.isUploading());

        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("pref_wifi_only", false).commit();
        service.upload(bill("second"));
        assertTrue(service.isUploading());
        waitFor(() -> done("second"));
        // Once wifi-only is turned off, adding a bill also uploads the bill that was waiting.
        assertTrue(done("waiting"));
    }
}
