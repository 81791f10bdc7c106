// Stand-in for Realm's Row (Realm's runtime needs native code that has no JVM build): one row of an
// in-memory table, read and written by column index. Dates are copied in and out.
package io.realm.internal;

import java.util.Date;

public class Row {

    private final Table table;
    private final long index;

    Row(Table table, long index) {
        this.table = table;
        this.index = index;
    }

    public Table getTable() {
        return table;
    }

    public long getIndex() {
        return index;
    }

    public long getLong(long columnIndex) {
        return (Long) table.get(columnIndex, index);
    }

    public void setLong(long columnIndex, long value) {
        table.set(columnIndex, index, value);
    }

    public String getString(long columnIndex) {
        return (String) table.get(columnIndex, index);
    }

    public void setString(long columnIndex, String value) {
        table.set(columnIndex, index, value);
    }

    public double getDouble(long columnIndex) {
        return (Double) table.get(columnIndex, index);
    }

    public void setDouble(long columnIndex, double value) {
        table.set(columnIndex, index, value);
    }

    public Date getDate(long columnIndex) {
        Date value = (Date) table.get(columnIndex, index);
        return value == null ? null : new Date(value.getTime());
    }

    public void setDate(long columnIndex, Date value) {
        table.set(columnIndex, index, value == null ? null : new Date(value.getTime()));
    }
}
