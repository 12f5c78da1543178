// Stand-in for LitePal 3.x org.litepal.crud.LitePalSupport: the model superclass whose save,
// saveOrUpdate and delete write the object's fields to its SQLite table.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public class LitePalSupport {

    transient long baseObjId;

    public boolean save() {
        try {
            Table table = Table.of(getClass());
            ContentValues values = table.values(this);
            SQLiteDatabase db = Table.database();
            if (baseObjId > 0 && db.update(table.name, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0) {
                return true;
            }
            long id = db.insert(table.name, null, values);
            if (id == -1) {
                return false;
            }
            baseObjId = id;
            return true;
        } catch (IllegalAccessException | SQLException e) {
            return false;
        }
    }

    public boolean saveOrUpdate(String... conditions) {
        if (conditions == null || conditions.length == 0) {
            return save();
        }
        try {
            Table table = Table.of(getClass());
            List<?> rows = table.query(getClass(), Table.where(conditions), Table.args(conditions), "id", null);
            if (rows.isEmpty()) {
                return save();
            }
            ContentValues values = table.values(this);
            SQLiteDatabase db = Table.database();
            for (Object row : rows) {
                db.update(table.name, values, "id = ?", new String[]{String.valueOf(((LitePalSupport) row).baseObjId)});
            }
            baseObjId = ((LitePalSupport) rows.get(0)).baseObjId;
            return true;
        } catch (IllegalAccessException | SQLException e) {
            return false;
        }
    }

    public int delete() {
        if (baseObjId <= 0) {
            return 0;
        }
        // Only this object's own row is deleted here, while real LitePal also deletes the rows of
        // associated models that refer to it.
        int count = Table.database().delete(Table.of(getClass()).name, "id = ?", new String[]{String.valueOf(baseObjId)});
        baseObjId = 0;
        return count;
    }
}
