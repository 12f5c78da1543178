// Stand-in for LitePal 3.x org.litepal.LitePal: static queries over the SQLite tables of
// LitePalSupport classes.
package org.litepal;

import android.content.Context;

import org.litepal.crud.Table;

import java.util.List;

public class LitePal {

    public static void initialize(Context context) {
        Table.setContext(context);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return Table.of(modelClass).query(modelClass, null, null, "id", null);
    }

    public static <T> T findLast(Class<T> modelClass) {
        List<T> rows = Table.of(modelClass).query(modelClass, null, null, "id DESC", "1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return Table.database().delete(Table.of(modelClass).name, Table.where(conditions), Table.args(conditions));
    }
}
