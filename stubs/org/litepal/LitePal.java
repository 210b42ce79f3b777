/*
 * Replacement for LitePal (org.litepal), which no registry serves: a small working ORM on android.database.sqlite
 * with only the members this app calls. Each entity class is a table named after it, one column per field; the
 * field "id" is the row id. As in LitePal, updates write only the fields that do not hold their type's default.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {
    private static Context context;
    private static SQLiteDatabase database;
    private static final Set<Class<?>> tables = new HashSet<>();

    private final String[] conditions;
    private String order;

    private LitePal(String[] conditions) {
        this.conditions = conditions;
    }

    public static synchronized void initialize(Context appContext) {
        context = appContext;
        if (database != null) database.close();
        database = null;
        tables.clear();
    }

    public static LitePal where(String... conditions) {
        return new LitePal(conditions);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return where().find(modelClass);
    }

    public LitePal order(String column) {
        order = column;
        return this;
    }

    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = find(modelClass);
        return list.isEmpty() ? null : list.get(0);
    }

    public <T> List<T> find(Class<T> modelClass) {
        List<T> list = new ArrayList<>();
        try (Cursor cursor = table(modelClass).query(name(modelClass), null, selection(conditions), arguments(conditions),
                null, null, order)) {
            while (cursor.moveToNext()) {
                T model = modelClass.getDeclaredConstructor().newInstance();
                for (Field field : fields(modelClass)) {
                    int i = cursor.getColumnIndexOrThrow(field.getName());
                    Class<?> type = field.getType();
                    field.set(model, type == String.class ? cursor.getString(i) : type == double.class ? cursor.getDouble(i)
                            : type == long.class ? cursor.getLong(i) : type == boolean.class ? cursor.getInt(i) == 1
                            : (Object) cursor.getInt(i));
                }
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    public static boolean save(Object model) {
        try {
            long id = table(model.getClass()).insert(name(model.getClass()), null, values(model, true));
            Field idField = model.getClass().getDeclaredField("id");
            idField.setAccessible(true);
            idField.setLong(model, id);
            return id != -1;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int update(Object model, String... conditions) {
        return table(model.getClass()).update(name(model.getClass()), values(model, false), selection(conditions),
                arguments(conditions));
    }

    private static ContentValues values(Object model, boolean all) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields(model.getClass())) {
                Object value = field.get(model);
                boolean unset = value == null || value.equals(0) || value.equals(0L) || value.equals(0.0) || value.equals(false);
                if (field.getName().equals("id") || (unset && !all)) continue;
                values.put("`" + field.getName() + "`", value instanceof Boolean ? ((Boolean) value ? "1" : "0") : value == null ? null : value.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static String selection(String[] conditions) {
        return conditions.length == 0 ? null : conditions[0];
    }

    private static String[] arguments(String[] conditions) {
        return conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private static String name(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    private static List<Field> fields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) continue;
            field.setAccessible(true);
            fields.add(field);
        }
        return fields;
    }

    private static synchronized SQLiteDatabase table(Class<?> modelClass) {
        // The file name is fixed in this stub; LitePal takes it from the dbname in litepal.xml.
        if (database == null) database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        // In this stub, each class gets its table on first use and the table is never upgraded.
        // LitePal creates tables for the classes mapped in litepal.xml and upgrades them when the
        // version there rises.
        if (tables.add(modelClass)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS `" + name(modelClass) + "` (");
            for (Field field : fields(modelClass)) {
                Class<?> type = field.getType();
                sql.append('`').append(field.getName()).append(field.getName().equals("id") ? "` INTEGER PRIMARY KEY, "
                        : type == String.class ? "` TEXT, " : type == double.class ? "` REAL, " : "` INTEGER, ");
            }
            database.execSQL(sql.substring(0, sql.length() - 2) + ")");
        }
        return database;
    }
}
