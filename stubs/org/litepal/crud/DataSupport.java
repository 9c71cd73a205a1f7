/*
 * Stand-in for LitePal's org.litepal.crud.DataSupport (the LitePal ORM library), written for this
 * app from its callers. A bean that extends this class is stored in SQLite (the database that
 * org.litepal.LitePal opens): one table per bean class, named by the class's simple name, with an
 * "id" row id column and a column per simple field (String, boolean, int, long, short, byte,
 * double, float and their boxed forms), inherited fields included. Lists, nested beans and other
 * types are not stored. A bean's own int or long field named "id" is the row id and is set by
 * save(). Tables are made, and missing columns added, when a class is first used.
 */
package org.litepal.crud;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import org.litepal.LitePal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class DataSupport {

    private static final String ID = "id";

    private static final Set<Class<?>> SIMPLE_TYPES = new HashSet<Class<?>>(Arrays.<Class<?>>asList(
            String.class, boolean.class, Boolean.class, int.class, Integer.class, long.class,
            Long.class, short.class, Short.class, byte.class, Byte.class, double.class,
            Double.class, float.class, Float.class));

    private static final Map<Class<?>, List<Column>> COLUMNS = new HashMap<>();
    private static final Set<Class<?>> CHECKED_TABLES = new HashSet<>();
    /** The database CHECKED_TABLES belongs to; a new one (after initialize) is checked again. */
    private static SQLiteDatabase checkedDb;

    /**
     * Row id of a bean whose class has no id field of its own. Transient, so Gson and Java
     * serialization leave it alone.
     */
    private transient long baseObjId;

    /**
     * Stores this bean as a new row, or over its row when it already has a row id, and sets the
     * row id (the bean's id field when it has one). False when the database refuses the row.
     */
    public boolean save() {
        synchronized (DataSupport.class) {
            Class<?> type = getClass();
            SQLiteDatabase db = table(type);
            List<Column> columns = columns(type);
            long rowId = getRowId();
            StringBuilder names = new StringBuilder();
            StringBuilder marks = new StringBuilder();
            if (rowId > 0) {
                names.append(ID);
                marks.append('?');
            }
            for (Column column : columns) {
                if (names.length() > 0) {
                    names.append(", ");
                    marks.append(", ");
                }
                names.append(quote(column.name));
                marks.append('?');
            }
            String sql = names.length() == 0
                    ? "INSERT INTO " + quote(type.getSimpleName()) + " DEFAULT VALUES"
                    : "INSERT OR REPLACE INTO " + quote(type.getSimpleName())
                    + " (" + names + ") VALUES (" + marks + ")";
            SQLiteStatement statement = db.compileStatement(sql);
            try {
                int index = 1;
                if (rowId > 0) {
                    statement.bindLong(index++, rowId);
                }
                for (Column column : columns) {
                    bind(statement, index++, read(column.field, this));
                }
                long newId = statement.executeInsert();
                if (newId == -1) {
                    return false;
                }
                setRowId(newId);
                return true;
            } catch (SQLException e) {
                return false;
            } finally {
                statement.close();
            }
        }
    }

    /**
     * Writes this bean's stored fields over the row with the given id. Returns the number of rows
     * changed (0 when there is no such row).
     */
    public int update(long id) {
        synchronized (DataSupport.class) {
            Class<?> type = getClass();
            SQLiteDatabase db = table(type);
            List<Column> columns = columns(type);
            StringBuilder sets = new StringBuilder();
            for (Column column : columns) {
                if (sets.length() > 0) {
                    sets.append(", ");
                }
                sets.append(quote(column.name)).append(" = ?");
            }
            if (sets.length() == 0) {
                sets.append(ID).append(" = ").append(ID);
            }
            SQLiteStatement statement = db.compileStatement("UPDATE " + quote(type.getSimpleName())
                    + " SET " + sets + " WHERE " + ID + " = ?");
            try {
                int index = 1;
                for (Column column : columns) {
                    bind(statement, index++, read(column.field, this));
                }
                statement.bindLong(index, id);
                return statement.executeUpdateDelete();
            } finally {
                statement.close();
            }
        }
    }

    /** The stored row with this id, or null. */
    public static <T> T find(Class<T> modelClass, long id) {
        List<T> found = query(modelClass, " WHERE " + ID + " = ?", new String[]{String.valueOf(id)});
        return found.isEmpty() ? null : found.get(0);
    }

    /** Every stored row of the class in the order they were saved; empty when there is none. */
    public static <T> List<T> findAll(Class<T> modelClass) {
        return query(modelClass, " ORDER BY " + ID, null);
    }

    /** The first stored row of the class, or null. */
    public static <T> T findFirst(Class<T> modelClass) {
        List<T> found = query(modelClass, " ORDER BY " + ID + " LIMIT 1", null);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Deletes every stored row of the class and returns how many there were. */
    public static int deleteAll(Class<?> modelClass) {
        synchronized (DataSupport.class) {
            return table(modelClass).delete(quote(modelClass.getSimpleName()), null, null);
        }
    }

    private static <T> List<T> query(Class<T> type, String tail, String[] args) {
        synchronized (DataSupport.class) {
            SQLiteDatabase db = table(type);
            List<Column> columns = columns(type);
            Field idField = idField(type);
            List<T> result = new ArrayList<>();
            Cursor cursor = db.rawQuery("SELECT * FROM " + quote(type.getSimpleName()) + tail, args);
            try {
                int idIndex = cursor.getColumnIndexOrThrow(ID);
                while (cursor.moveToNext()) {
                    T bean = newInstance(type);
                    long rowId = cursor.getLong(idIndex);
                    if (bean instanceof DataSupport) {
                        ((DataSupport) bean).baseObjId = rowId;
                    }
                    if (idField != null) {
                        write(idField, bean, idField.getType() == int.class
                                || idField.getType() == Integer.class ? (Object) (int) rowId : (Object) rowId);
                    }
                    for (Column column : columns) {
                        int index = cursor.getColumnIndex(column.name);
                        if (index >= 0) {
                            Object value = value(cursor, index, column.field.getType());
                            if (value != null || !column.field.getType().isPrimitive()) {
                                write(column.field, bean, value);
                            }
                        }
                    }
                    result.add(bean);
                }
            } finally {
                cursor.close();
            }
            return result;
        }
    }

    /** Opens the database and makes sure the class's table and columns exist. */
    private static SQLiteDatabase table(Class<?> type) {
        SQLiteDatabase db = LitePal.getDatabase();
        if (db != checkedDb) {
            CHECKED_TABLES.clear();
            checkedDb = db;
        }
        if (CHECKED_TABLES.contains(type)) {
            return db;
        }
        String table = quote(type.getSimpleName());
        List<Column> columns = columns(type);
        StringBuilder create = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                .append(" (").append(ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Column column : columns) {
            create.append(", ").append(quote(column.name)).append(' ').append(column.sqlType);
        }
        db.execSQL(create.append(')').toString());
        Set<String> existing = new HashSet<>();
        Cursor info = db.rawQuery("PRAGMA table_info(" + table + ")", null);
        try {
            int nameIndex = info.getColumnIndexOrThrow("name");
            while (info.moveToNext()) {
                existing.add(info.getString(nameIndex).toLowerCase(Locale.ROOT));
            }
        } finally {
            info.close();
        }
        for (Column column : columns) {
            if (!existing.contains(column.name.toLowerCase(Locale.ROOT))) {
                db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + quote(column.name) + " " + column.sqlType);
            }
        }
        CHECKED_TABLES.add(type);
        return db;
    }

    /** The bean's own non-static int/long field named "id", or null. */
    private static Field idField(Class<?> type) {
        for (Class<?> c = type; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Class<?> t = field.getType();
                if (ID.equals(field.getName()) && !Modifier.isStatic(field.getModifiers())
                        && (t == int.class || t == Integer.class || t == long.class || t == Long.class)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }

    /** The stored fields of a class, subclass fields first; a hidden superclass field is skipped. */
    private static List<Column> columns(Class<?> type) {
        List<Column> columns = COLUMNS.get(type);
        if (columns != null) {
            return columns;
        }
        columns = new ArrayList<>();
        Field idField = idField(type);
        Set<String> used = new HashSet<>();
        used.add(ID);
        for (Class<?> c = type; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (field.equals(idField) || Modifier.isStatic(mod) || Modifier.isTransient(mod)
                        || field.isSynthetic() || !SIMPLE_TYPES.contains(field.getType())) {
                    continue;
                }
                // A field called "id" that is not a number cannot share the row id column.
                String name = ID.equalsIgnoreCase(field.getName()) ? "bean_" + field.getName() : field.getName();
                if (used.add(name.toLowerCase(Locale.ROOT))) {
                    field.setAccessible(true);
                    columns.add(new Column(field, name));
                }
            }
        }
        COLUMNS.put(type, columns);
        return columns;
    }

    private long getRowId() {
        Field idField = idField(getClass());
        if (idField == null) {
            return baseObjId;
        }
        Object value = read(idField, this);
        return value == null ? 0 : ((Number) value).longValue();
    }

    private void setRowId(long rowId) {
        baseObjId = rowId;
        Field idField = idField(getClass());
        if (idField != null) {
            Class<?> t = idField.getType();
            write(idField, this, t == int.class || t == Integer.class ? (Object) (int) rowId : (Object) rowId);
        }
    }

    private static void bind(SQLiteStatement statement, int index, Object value) {
        if (value == null) {
            statement.bindNull(index);
        } else if (value instanceof Boolean) {
            statement.bindLong(index, (Boolean) value ? 1 : 0);
        } else if (value instanceof Double || value instanceof Float) {
            statement.bindDouble(index, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            statement.bindLong(index, ((Number) value).longValue());
        } else {
            statement.bindString(index, value.toString());
        }
    }

    private static Object value(Cursor cursor, int index, Class<?> t) {
        if (cursor.isNull(index)) {
            return null;
        }
        if (t == String.class) {
            return cursor.getString(index);
        } else if (t == boolean.class || t == Boolean.class) {
            return cursor.getLong(index) != 0;
        } else if (t == int.class || t == Integer.class) {
            return cursor.getInt(index);
        } else if (t == long.class || t == Long.class) {
            return cursor.getLong(index);
        } else if (t == short.class || t == Short.class) {
            return cursor.getShort(index);
        } else if (t == byte.class || t == Byte.class) {
            return (byte) cursor.getInt(index);
        } else if (t == float.class || t == Float.class) {
            return cursor.getFloat(index);
        } else {
            return cursor.getDouble(index);
        }
    }

    private static Object read(Field field, Object bean) {
        try {
            return field.get(bean);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot read " + field, e);
        }
    }

    private static void write(Field field, Object bean, Object value) {
        try {
            field.set(bean, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot set " + field, e);
        }
    }

    private static <T> T newInstance(Class<T> type) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(type.getName() + " needs a no-argument constructor", e);
        }
    }

    private static String quote(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    private static final class Column {
        final Field field;
        final String name;
        final String sqlType;

        Column(Field field, String name) {
            this.field = field;
            this.name = name;
            Class<?> t = field.getType();
            this.sqlType = t == String.class ? "TEXT"
                    : t == double.class || t == Double.class || t == float.class || t == Float.class ? "REAL"
                    : "INTEGER";
        }
    }
}
