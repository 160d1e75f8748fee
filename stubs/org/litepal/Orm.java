// Stand-in for LitePal 3.x (org.litepal, not served by any registry here): internal mapping of models to tables.
package org.litepal;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Table = simple class name; columns = non-static, non-transient fields of simple types; "id" is the auto-increment key. */
public final class Orm {
    private static final Set<Class<?>> READY = new HashSet<>();

    private Orm() {
    }

    static synchronized void reset() {
        READY.clear();
    }

    static String tableName(Class<?> c) {
        return c.getSimpleName();
    }

    /**
     * Only String, float/double, int/long and boolean fields get a column here; fields of other
     * types that LitePal itself stores, such as short or Date, are skipped without an error, so
     * they are neither saved nor loaded.
     */
    private static String sqlType(Class<?> t) {
        if (t == String.class) {
            return "TEXT";
        }
        if (t == double.class || t == Double.class || t == float.class || t == Float.class) {
            return "REAL";
        }
        boolean integral = t == long.class || t == Long.class || t == int.class || t == Integer.class;
        return integral || t == boolean.class || t == Boolean.class ? "INTEGER" : null;
    }

    /** Stored fields; the id field (if any) comes first. */
    private static List<Field> fields(Class<?> c) {
        List<Field> out = new ArrayList<>();
        for (Class<?> k = c; k != null && k != LitePalSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && sqlType(f.getType()) != null) {
                    f.setAccessible(true);
                    out.add(isId(f) ? 0 : out.size(), f);
                }
            }
        }
        return out;
    }

    private static boolean isId(Field f) {
        return "id".equalsIgnoreCase(f.getName());
    }

    /** Creates the table, with a column per stored field, if it is missing. */
    static synchronized void ensureTable(SQLiteDatabase db, Class<?> c) {
        if (READY.contains(c)) {
            return;
        }
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + tableName(c) + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : fields(c)) {
            if (!isId(f)) {
                sql.append(", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
            }
        }
        db.execSQL(sql.append(')').toString());
        READY.add(c);
    }

    public static boolean save(LitePalSupport model) {
        Class<?> c = model.getClass();
        SQLiteDatabase db = LitePal.getDatabase();
        ensureTable(db, c);
        ContentValues cv = new ContentValues();
        Field idField = null;
        long id = 0;
        try {
            for (Field f : fields(c)) {
                Object v = f.get(model);
                if (isId(f)) {
                    idField = f;
                    id = v instanceof Number ? ((Number) v).longValue() : 0;
                } else if (v == null) {
                    cv.putNull(f.getName());
                } else if (v instanceof Boolean) {
                    cv.put(f.getName(), (Boolean) v ? 1 : 0);
                } else if (v instanceof Double || v instanceof Float) {
                    cv.put(f.getName(), ((Number) v).doubleValue());
                } else if (v instanceof Number) {
                    cv.put(f.getName(), ((Number) v).longValue());
                } else {
                    cv.put(f.getName(), (String) v);
                }
            }
            String[] arg = {String.valueOf(id)};
            if (id > 0 && db.update(tableName(c), cv, "id = ?", arg) > 0) {
                return true;
            }
            long rowId = db.insert(tableName(c), "id", cv);
            if (idField != null && rowId != -1) {
                set(idField, model, rowId);
            }
            return rowId != -1;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static <T> List<T> findAll(Class<T> c, String order) {
        SQLiteDatabase db = LitePal.getDatabase();
        ensureTable(db, c);
        List<T> out = new ArrayList<>();
        List<Field> fields = fields(c);
        try (Cursor cur = db.query(tableName(c), null, null, null, null, null, order)) {
            Constructor<T> ctor = c.getDeclaredConstructor();
            ctor.setAccessible(true);
            while (cur.moveToNext()) {
                T item = ctor.newInstance();
                for (Field f : fields) {
                    int i = cur.getColumnIndex(isId(f) ? "id" : f.getName());
                    if (i < 0 || (cur.isNull(i) && !f.getType().isPrimitive())) {
                        continue;
                    }
                    Class<?> t = f.getType();
                    if (t == String.class) {
                        f.set(item, cur.getString(i));
                    } else if (t == boolean.class || t == Boolean.class) {
                        f.set(item, cur.getInt(i) != 0);
                    } else if (t == double.class || t == Double.class) {
                        f.set(item, cur.getDouble(i));
                    } else if (t == float.class || t == Float.class) {
                        f.set(item, cur.getFloat(i));
                    } else {
                        set(f, item, cur.getLong(i));
                    }
                }
                out.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + c.getName() + " from its row", e);
        }
        return out;
    }

    private static void set(Field f, Object target, long v) throws IllegalAccessException {
        if (f.getType() == int.class || f.getType() == Integer.class) {
            f.set(target, (int) v);
        } else {
            f.set(target, v);
        }
    }
}
