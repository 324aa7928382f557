// Replacement for ActiveAndroid (not served by any registry): the table, condition and order of a
// select or delete. Every value is bound as a parameter.
package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;

import java.util.ArrayList;
import java.util.List;

public final class From {
    private final Class<?> mType;
    private final boolean mDelete;
    private String mWhere;
    private Object[] mArguments = new Object[0];
    private String mOrderBy;

    From(Class<?> type, boolean delete) {
        mType = type;
        mDelete = delete;
    }

    /**
     * A second where replaces the condition and its arguments here, while ActiveAndroid joins the
     * conditions with AND.
     */
    public From where(String clause, Object... arguments) {
        mWhere = clause;
        mArguments = arguments;
        return this;
    }

    public From orderBy(String orderBy) {
        mOrderBy = orderBy;
        return this;
    }

    /**
     * The matching rows; a delete removes them and gives an empty list.
     */
    public <T extends Model> List<T> execute() {
        String table = ActiveAndroid.tableOf(mType);
        List<T> models = new ArrayList<>();
        // A delete gives an empty list here; ActiveAndroid's execute gives null for a delete.
        if (mDelete) {
            ActiveAndroid.execSQL("DELETE FROM " + table + (mWhere == null ? "" : " WHERE " + mWhere), mArguments);
            return models;
        }
        Cursor cursor = ActiveAndroid.rawQuery(sql(table, null), mArguments);
        try {
            while (cursor.moveToNext()) {
                models.add(Model.<T>load(mType, cursor));
            }
        } finally {
            cursor.close();
        }
        return models;
    }

    /**
     * The first matching row, or null.
     */
    public <T extends Model> T executeSingle() {
        Cursor cursor = ActiveAndroid.rawQuery(sql(ActiveAndroid.tableOf(mType), "1"), mArguments);
        try {
            return cursor.moveToFirst() ? Model.<T>load(mType, cursor) : null;
        } finally {
            cursor.close();
        }
    }

    public boolean exists() {
        Cursor cursor = ActiveAndroid.rawQuery("SELECT EXISTS(" + sql(ActiveAndroid.tableOf(mType), null) + ")", mArguments);
        try {
            return cursor.moveToFirst() && cursor.getInt(0) != 0;
        } finally {
            cursor.close();
        }
    }

    private String sql(String table, String limit) {
        return "SELECT * FROM " + table + (mWhere == null ? "" : " WHERE " + mWhere)
                + (mOrderBy == null ? "" : " ORDER BY " + mOrderBy)
                + (limit == null ? "" : " LIMIT " + limit);
    }
}
