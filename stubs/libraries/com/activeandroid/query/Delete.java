// Replacement for ActiveAndroid (not served by any registry): the start of a query that deletes rows.
package com.activeandroid.query;

public final class Delete {
    public From from(Class<?> table) {
        return new From(table, true);
    }
}
