// Replacement for ActiveAndroid (not served by any registry): the start of a query that reads rows.
package com.activeandroid.query;

public final class Select {
    public From from(Class<?> table) {
        return new From(table, false);
    }
}
