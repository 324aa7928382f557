// Replacement for ActiveAndroid (not served by any registry): changes columns of the rows that
// match. Every value is bound as a parameter.
package com.activeandroid.query;

import com.activeandroid.ActiveAndroid;

public final class Update {
    private final Class<?> mType;
    private String mSet;
    private Object[] mSetArguments = new Object[0];
    private String mWhere;
    private Object[] mWhereArguments = new Object[0];

    public Update(Class<?> table) {
        mType = table;
    }

    /**
     * set returns this Update here; ActiveAndroid's set returns a separate Set object that carries
     * where and execute.
     */
    public Update set(String clause, Object... arguments) {
        mSet = clause;
        mSetArguments = arguments;
        return this;
    }

    public Update where(String clause, Object... arguments) {
        mWhere = clause;
        mWhereArguments = arguments;
        return this;
    }

    public void execute() {
        Object[] arguments = new Object[mSetArguments.length + mWhereArguments.length];
        System.arraycopy(mSetArguments, 0, arguments, 0, mSetArguments.length);
        System.arraycopy(mWhereArguments, 0, arguments, mSetArguments.length, mWhereArguments.length);
        ActiveAndroid.execSQL("UPDATE " + ActiveAndroid.tableOf(mType) + " SET " + mSet + (mWhere == null ? "" : " WHERE " + mWhere), arguments);
    }
}
