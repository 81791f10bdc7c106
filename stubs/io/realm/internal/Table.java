// Stand-in for Realm's Table (Realm's runtime needs native code that has no JVM build): an
// in-memory table of typed columns and rows, with an optional primary key column. Every access
// holds the monitor of the store that owns the table.
package io.realm.internal;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Table {

    private static final long NO_PRIMARY_KEY = -2;

    private final Object lock;
    private final String name;
    private final List<String> columnNames = new ArrayList<String>();
    private final List<ColumnType> columnTypes = new ArrayList<ColumnType>();
    private final List<Object[]> rows = new ArrayList<Object[]>();
    private long primaryKey = NO_PRIMARY_KEY;

    Table(Object lock, String name) {
        this.lock = lock;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Columns are added only while the table has no rows, as the proxies' initTable does.
     */
    public long addColumn(ColumnType type, String name) {
        synchronized (lock) {
            // Existing rows are not widened here, so reading the new column of an older row
            // throws; Realm gives such rows a default value.
            columnNames.add(name);
            columnTypes.add(type);
            return columnNames.size() - 1;
        }
    }

    public void setPrimaryKey(String columnName) {
        synchronized (lock) {
            primaryKey = getColumnIndex(columnName);
        }
    }

    /**
     * Returns the index of the primary key column, or -2 when the table has none.
     */
    public long getPrimaryKey() {
        synchronized (lock) {
            return primaryKey;
        }
    }

    public long getColumnCount() {
        synchronized (lock) {
            return columnNames.size();
        }
    }

    public String getColumnName(long columnIndex) {
        synchronized (lock) {
            return columnNames.get((int) columnIndex);
        }
    }

    public ColumnType getColumnType(long columnIndex) {
        synchronized (lock) {
            return columnTypes.get((int) columnIndex);
        }
    }

    /**
     * Returns -1 when no column has that name.
     */
    public long getColumnIndex(String columnName) {
        synchronized (lock) {
            return columnNames.indexOf(columnName);
        }
    }

    public long size() {
        synchronized (lock) {
            return rows.size();
        }
    }

    /**
     * Returns the index of the first row whose integer column holds value, or -1.
     */
    public long findFirstLong(long columnIndex, long value) {
        synchronized (lock) {
            for (int i = 0; i < rows.size(); i++) {
                if ((Long) rows.get(i)[(int) columnIndex] == value) {
                    return i;
                }
            }
            return -1;
        }
    }

    /**
     * Adds a row holding 0, "", 0.0 and the epoch in its integer, string, double and date columns,
     * and returns its index.
     */
    public long addEmptyRow() {
        synchronized (lock) {
            Object[] row = new Object[columnTypes.size()];
            for (int i = 0; i < row.length; i++) {
                switch (columnTypes.get(i)) {
                    case INTEGER: row[i] = 0L; break;
                    case STRING: row[i] = ""; break;
                    case DOUBLE: row[i] = 0.0; break;
                    case DATE: row[i] = new Date(0); break;
                }
            }
            rows.add(row);
            return rows.size() - 1;
        }
    }

    /**
     * A copy of every row, for a transaction that may be rolled back.
     */
    List<Object[]> copyRows() {
        synchronized (lock) {
            List<Object[]> copy = new ArrayList<Object[]>();
            for (Object[] row : rows) {
                copy.add(row.clone());
            }
            return copy;
        }
    }

    void setRows(List<Object[]> saved) {
        synchronized (lock) {
            rows.clear();
            rows.addAll(saved);
        }
    }

    public Row getRow(long index) {
        return new Row(this, index);
    }

    Object get(long columnIndex, long rowIndex) {
        synchronized (lock) {
            return rows.get((int) rowIndex)[(int) columnIndex];
        }
    }

    void set(long columnIndex, long rowIndex, Object value) {
        synchronized (lock) {
            rows.get((int) rowIndex)[(int) columnIndex] = value;
        }
    }
}
