// Replacement for ActiveAndroid (not served by any registry): opens the app's SQLite database and
// makes each model's table from its @Table and @Column annotations the first time it is used.
package com.activeandroid;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ActiveAndroid {
    private static final String DATABASE_NAME = "Application.db";

    private static SQLiteOpenHelper sHelper;
    private static final Set<Class<?>> sCreatedTables = new HashSet<>();

    private ActiveAndroid() {
    }

    /**
     * Calling this again closes the open helper and forgets which tables were made, so they are
     * checked again. ActiveAndroid instead ignores a second initialize once it is initialized.
     */
    public static synchronized void initialize(Context context) {
        if (sHelper != null) {
            sHelper.close();
        }
        sCreatedTables.clear();
        sHelper = new SQLiteOpenHelper(context.getApplicationContext(), DATABASE_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            // Empty in this stub: no migration ever runs. ActiveAndroid's helper applies migration
            // scripts on upgrade.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static void beginTransaction() {
        getDatabase().beginTransaction();
    }

    public static void setTransactionSuccessful() {
        getDatabase().setTransactionSuccessful();
    }

    public static void endTransaction() {
        getDatabase().endTransaction();
    }

    static SQLiteDatabase getDatabase() {
        return sHelper.getWritableDatabase();
    }

    public static void execSQL(String sql, Object[] arguments) {
        Object[] values = new Object[arguments.length];
        for (int i = 0; i < arguments.length; i++) {
            values[i] = toSql(arguments[i]);
        }
        getDatabase().execSQL(sql, values);
    }

    public static Cursor rawQuery(String sql, Object[] arguments) {
        String[] values = new String[arguments.length];
        for (int i = 0; i < arguments.length; i++) {
            values[i] = String.valueOf(toSql(arguments[i]));
        }
        return getDatabase().rawQuery(sql, values);
    }

    /**
     * The table of a model class, made on first use.
     */
    public static synchronized String tableOf(Class<?> type) {
        // A class without @Table throws NullPointerException here. ActiveAndroid falls back to the
        // class's simple name.
        String table = type.getAnnotation(Table.class).name();
        if (sCreatedTables.add(type)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                    .append(" (Id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columnsOf(type)) {
                sql.append(", ").append(field.getAnnotation(Column.class).name()).append(' ')
                        .append(sqlType(field.getType()));
            }
            getDatabase().execSQL(sql.append(')').toString());
        }
        return table;
    }

    static List<Field> columnsOf(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Column.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        }
        // Whole numbers, booleans (0 or 1) and Calendar (milliseconds).
        return "INTEGER";
    }

    /**
     * The value a query argument or a field is stored as: booleans as 0 or 1, Calendar as
     * milliseconds.
     */
    static Object toSql(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        if (value instanceof Calendar) {
            return ((Calendar) value).getTimeInMillis();
        }
        return value;
    }
}
