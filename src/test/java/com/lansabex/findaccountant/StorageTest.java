/*
 * Tests the storage rules the rest of the app relies on. LoginManager keeps at most one active
 * user in the User table. Logout waits on the server before clearing local state. BillManager
 * saves, updates and deletes bills by their bill id. GsonHelper turns a server answer's content
 * into models. Each test reads the database directly with ActiveAndroid queries to see what the
 * managers actually wrote.
 */
package com.lansabex.findaccountant;

import com.activeandroid.query.Select;
import com.activeandroid.query.Update;
import com.lansabex.findaccountant.common.GsonHelper;
import com.lansabex.findaccountant.manager.BillManager;
import com.lansabex.findaccountant.manager.LoginManager;
import com.lansabex.findaccountant.model.Bill;
import com.lansabex.findaccountant.model.User;
import com.lansabex.findaccountant.modules.news.viewmodel.News;
import com.lansabex.findaccountant.viewmodel.NetReturn;

import org.junit.Test;

import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The rules the jobs rest on: the one active user, the local bills, and reading server answers.
 */
public class StorageTest extends AppTest {
    /**
     * Users made from one phone number share their id and name, so only the token tells two logins
     * apart.
     */
    private static User user(String phoneNumber, String token) {
        User user = new User();
        user.userId = "u-" + phoneNumber;
        user.name = "name " + phoneNumber;
        user.phoneNumber = phoneNumber;
        user.token = token;
        return user;
    }

    @Test
    public void loginKeepsOneActiveUserAndAKnownPhoneKeepsItsRow() {
        final User[] notified = new User[1];
        // The listener keeps only the latest user it was told about.
        LoginManager.getInstance().registerLoginListener(activeUser -> notified[0] = activeUser);
        LoginManager.getInstance().login(user("13700000001", "first"));
        LoginManager.getInstance().login(user("13700000002", "second"));
        User again = user("13700000001", "third");
        again.name = "changed";
        LoginManager.getInstance().login(again);

        // The listener was told about the last login.
        assertEquals(again, notified[0]);
        // Three logins with two numbers leave two rows. The repeated number reuses its row rather
        // than adding one.
        assertEquals(2, new Select().from(User.class).execute().size());
        User active = LoginManager.getInstance().getActiveUser();
        assertEquals("third", active.token);
        // The reused row takes the new token but keeps the stored name, not the changed one.
        assertEquals("name 13700000001", active.name);
        // Booleans are stored as 1 or 0, so true here matches only the single active row.
        assertEquals(1, new Select().from(User.class).where("active = ?", true).execute().size());
    }

    @Test
    public void logoutIsLocalOnlyAfterTheServerAnswers() throws Exception {
        final int[] logouts = new int[1];
        LoginManager.getInstance().registerLogoutListener(() -> logouts[0]++);
        login("13700000003");
        LoginManager.getInstance().logout();
        // The active user turns null only once the server has answered, after which the listener
        // has run once.
        waitFor(() -> LoginManager.getInstance().getActiveUser() == null);
        assertEquals(1, logouts[0]);
        // The user row stays in the table and only stops being active.
        assertEquals(1, new Select().from(User.class).execute().size());

        // A token the server no longer knows: every stored user is dropped, no listener runs.
        login("13700000003");
        // The token is overwritten directly in the database so that the server no longer knows it.
        new Update(User.class).set("token = ?", "stale").where("active = ?", 1).execute();
        LoginManager.getInstance().logout();
        // exists() is polled because the rows disappear only after the server's answer.
        waitFor(() -> !new Select().from(User.class).exists());
        assertEquals(1, logouts[0]);
    }

    @Test
    public void billsAreSavedUpdatedByBillIdAndDeleted() {
        // The bill table starts empty.
        assertTrue(BillManager.getInstance().getLocalBills().isEmpty());
        Bill bill = new Bill();
        bill.id = "b1";
        bill.setCaptureTime(Calendar.getInstance());
        bill.setBillPicLocal("/tmp/b1.jpg");
        BillManager.getInstance().saveBill(bill);
        bill.setUploadPercent(42.5);
        // updateBillProgress writes the upload percent into the row with this bill id.
        BillManager.getInstance().updateBillProgress(bill);
        bill.setFileName("b1.jpg");
        // Saving the same object again updates its row, since the count below stays at 1.
        bill.save();

        List<Bill> bills = BillManager.getInstance().getLocalBills();
        assertEquals(1, bills.size());
        assertEquals(42.5, bills.get(0).getUploadPercent(), 0);
        assertEquals("b1.jpg", bills.get(0).getFileName());
        // The capture time is stored as milliseconds, so it survives the round trip exactly.
        assertEquals(bill.getCaptureTime().getTimeInMillis(), bills.get(0).getCaptureTime().getTimeInMillis());

        // An unknown bill id deletes nothing.
        BillManager.getInstance().deleteBillById("other");
        assertEquals(1, BillManager.getInstance().getLocalBills().size());
        BillManager.getInstance().deleteBillById("b1");
        assertFalse(new Select().from(Bill.class).exists());
    }

    @Test
    public void serverContentBecomesModels() {
        NetReturn answer = GsonHelper.getGson().fromJson("{\"status\":\"OK\",\"content\":[{\"id\":\"7\",\"title\":\"t\","
                + "\"time\":1765065600123,\"has_read\":1,\"read\":1}]}", NetReturn.class);
        List<News> news = GsonHelper.fromListContent(answer.content, News.class);
        assertEquals("7", news.get(0).id);
        // time is a Long, so a value beyond int range is kept exactly.
        assertEquals(Long.valueOf(1765065600123L), news.get(0).time);
        assertEquals(1, news.get(0).read);
        // A key absent from the JSON leaves its field null.
        assertNull(news.get(0).summary);
        // Serializing a news model back to JSON must not emit mId.
        assertFalse(GsonHelper.getGson().toJson(news.get(0)).contains("mId"));
    }
}
