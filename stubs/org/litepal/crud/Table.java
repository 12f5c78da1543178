// Stand-in for LitePal 3.x (internal part): the SQLite table of a LitePalSupport class, made by
// reflection over the class's fields; rows are read back into new objects of the class.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Table {

    /**
     * The database name is fixed here, while real LitePal reads the database name and version from
     * the app's litepal.xml.
     */
    private static final String DATABASE_NAME = "litepal.db";
    private static final Map<Class<?>, Table> TABLES = new HashMap<>();
    private static Context context;
    private static SQLiteDatabase database;

    public final String name;
    private final List<Field> fields = new ArrayList<>();

    private Table(Class<?> modelClass) {
        name = modelClass.getSimpleName().toLowerCase();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Only fields of basic, String and Date types become columns here, so byte arrays
                // and fields that point to other models or collections are skipped, whereas real
                // LitePal stores byte arrays as BLOB and maps model associations.
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && columnType(field.getType()) != null) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
    }

    public static synchronized void setContext(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static synchronized SQLiteDatabase database() {
        if (database == null) {
            if (context == null) {
                try {
                    // When initialize was never called, this stub falls back to the running
                    // application's context, whereas real LitePal throws an exception.
                    setContext((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null));
                } catch (Exception e) {
                    throw new IllegalStateException("LitePal.initialize(context) was not called", e);
                }
            }
            database = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
        }
        return database;
    }

    /** The table of modelClass, created (or given its new columns) on first use. */
    public static synchronized Table of(Class<?> modelClass) {
        Table table = TABLES.get(modelClass);
        if (table == null) {
            table = new Table(modelClass);
            // Here a table is created, or given new columns, on the first use of its class, with
            // no version check; real LitePal builds its tables from the classes listed in
            // litepal.xml.
            table.create(database());
            TABLES.put(modelClass, table);
        }
        return table;
    }

    private static String columnType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class || type == Date.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type == String.class || type == char.class || type == Character.class) {
            return "TEXT";
        }
        return null;
    }

    private void create(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + name + " (id INTEGER PRIMARY KEY AUTOINCREMENT)");
        Set<String> columns = new HashSet<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + name + ")", null);
        try {
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(cursor.getColumnIndex("name")).toLowerCase());
            }
        } finally {
            cursor.close();
        }
        for (Field field : fields) {
            if (!columns.contains(field.getName().toLowerCase())) {
                db.execSQL("ALTER TABLE " + name + " ADD COLUMN " + field.getName() + " " + columnType(field.getType()));
            }
        }
    }

    ContentValues values(Object model) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field field : fields) {
            Object value = field.get(model);
            String column = field.getName();
            if (value == null) {
                values.putNull(column);
            } else if (value instanceof Boolean) {
                values.put(column, (Boolean) value ? 1 : 0);
            } else if (value instanceof Date) {
                values.put(column, ((Date) value).getTime());
            } else if (value instanceof Double || value instanceof Float) {
                values.put(column, ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                values.put(column, ((Number) value).longValue());
            } else {
                values.put(column, String.valueOf(value));
            }
        }
        return values;
    }

    /** Rows matching whereClause (null for all) in the given order, read into new modelClass objects. */
    public <T> List<T> query(Class<T> modelClass, String whereClause, String[] args, String orderBy, String limit) {
        List<T> result = new ArrayList<>();
        Cursor cursor = database().query(name, null, whereClause, args, null, null, orderBy, limit);
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T model = constructor.newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index < 0 || cursor.isNull(index)) {
                        continue;
                    }
                    field.set(model, read(cursor, index, field.getType()));
                }
                if (model instanceof LitePalSupport) {
                    ((LitePalSupport) model).baseObjId = cursor.getLong(cursor.getColumnIndex("id"));
                }
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read " + modelClass.getName() + " rows", e);
        } finally {
            cursor.close();
        }
        return result;
    }

    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        } else if (type == short.class || type == Short.class) {
            return cursor.getShort(index);
        } else if (type == byte.class || type == Byte.class) {
            return (byte) cursor.getInt(index);
        } else if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        } else if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        } else if (type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        } else if (type == Date.class) {
            return new Date(cursor.getLong(index));
        } else if (type == char.class || type == Character.class) {
            String text = cursor.getString(index);
            return text.isEmpty() ? '\0' : text.charAt(0);
        }
        return cursor.getString(index);
    }

    /** conditions[0] is the where clause, the rest its ? values; none means every row. */
    public static String where(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    public static String[] args(String[] conditions) {
        if (conditions == null || conditions.length <= 1) {
            return null;
        }
        String[] args = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, args, 0, args.length);
        return args;
    }
}
