/*
 * Lazily created singleton wrapping ActiveAndroid queries on the bills table: list every stored
 * bill, save one, rewrite its upload percentage, or delete rows by the bill_id column.
 */
package com.lansabex.findaccountant.manager;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.activeandroid.query.Update;
import com.lansabex.findaccountant.model.Bill;

import java.util.ArrayList;
import java.util.List;

public class BillManager {
    public static BillManager manager;

    public static BillManager getInstance() {
        if (manager == null) {
            manager = new BillManager();
        }
        return manager;
    }


    public List<Bill> getLocalBills() {

        List<Bill> bills = new ArrayList<>();
        // The exists() check makes an empty table give back the fresh empty ArrayList, so callers
        // always receive a non-null list.
        if (new Select().from(Bill.class).exists()) {
            bills = new Select().from(Bill.class).execute();
        }

        return bills;
    }

    public void saveBill(Bill bill) {
        bill.save();
    }

    public void updateBillProgress(Bill bill) {
        // Changes only the uploadPercent column, matching rows on the bill's String id held in
        // bill_id rather than ActiveAndroid's own row id.
        new Update(Bill.class).set("uploadPercent = ?", bill.getUploadPercent()).where("bill_id = ?", bill.id).execute();
    }

    public void deleteBillById(String id) {
        new Delete().from(Bill.class).where("bill_id = ?", id).execute();
    }
}
