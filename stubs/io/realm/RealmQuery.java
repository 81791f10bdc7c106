// Stand-in for Realm's RealmQuery (Realm's runtime needs native code that has no JVM build): a
// query over one model's in-memory table. Conditions compare column values and all must hold;
// strings compare exactly. Results are proxies over the matching rows, taken when the query runs.
package io.realm;

import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Unlike Realm, which runs queries in its native core, this stub checks each field name when a
 * condition is added, stores the condition as a column index, operator and value, and applies all
 * conditions only when a find method runs. It then scans every row of the table in Java while
 * holding the store's monitor, sorts the matches if asked, and builds one proxy for each matching
 * row.
 */
public class RealmQuery<E extends RealmObject> {

    private static final int EQUAL = 0;
    private static final int NOT_EQUAL = 1;
    private static final int GREATER_OR_EQUAL = 2;
    private static final int LESS_OR_EQUAL = 3;

    private final Realm realm;
    private final Class<E> clazz;
    private final Table table;
    private final List<Object[]> conditions = new ArrayList<Object[]>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = realm.getTable(clazz);
    }

    public RealmQuery<E> equalTo(String fieldName, int value) {
        return add(fieldName, EQUAL, (long) value);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, EQUAL, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, int value) {
        return add(fieldName, NOT_EQUAL, (long) value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return add(fieldName, NOT_EQUAL, value);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, Date value) {
        return add(fieldName, GREATER_OR_EQUAL, value);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, Date value) {
        return add(fieldName, LESS_OR_EQUAL, value);
    }

    /**
     * Returns the first matching object in row order, or null.
     */
    public E findFirst() {
        List<E> objects = find(null, true);
        return objects.isEmpty() ? null : objects.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<E>(find(null, true));
    }

    public RealmResults<E> findAllSorted(String fieldName, boolean sortAscending) {
        return new RealmResults<E>(find(fieldName, sortAscending));
    }

    private RealmQuery<E> add(String fieldName, int operator, Object value) {
        conditions.add(new Object[] {columnIndex(fieldName), operator, value});
        return this;
    }

    private long columnIndex(String fieldName) {
        long index = table.getColumnIndex(fieldName);
        if (index == -1) {
            throw new IllegalArgumentException("Field '" + fieldName + "' does not exist.");
        }
        return index;
    }

    private List<E> find(String sortField, final boolean ascending) {
        realm.checkIfValid();
        List<Row> rows = new ArrayList<Row>();
        synchronized (realm.transaction) {
            for (long i = 0; i < table.size(); i++) {
                Row row = table.getRow(i);
                if (matches(row)) {
                    rows.add(row);
                }
            }
            if (sortField != null) {
                final long column = columnIndex(sortField);
                Collections.sort(rows, new Comparator<Row>() {
                    @Override
                    public int compare(Row a, Row b) {
                        int order = compareValues(value(a, column), value(b, column));
                        return ascending ? order : -order;
                    }
                });
            }
        }
        List<E> objects = new ArrayList<E>();
        for (Row row : rows) {
            objects.add(realm.get(clazz, row));
        }
        return objects;
    }

    private boolean matches(Row row) {
        for (Object[] condition : conditions) {
            int order = compareValues(value(row, (Long) condition[0]), condition[2]);
            switch ((Integer) condition[1]) {
                case EQUAL: if (order != 0) return false; break;
                case NOT_EQUAL: if (order == 0) return false; break;
                case GREATER_OR_EQUAL: if (order < 0) return false; break;
                case LESS_OR_EQUAL: if (order > 0) return false; break;
            }
        }
        return true;
    }

    private static Object value(Row row, long column) {
        switch (row.getTable().getColumnType(column)) {
            case STRING: return row.getString(column);
            case DOUBLE: return row.getDouble(column);
            case DATE: return row.getDate(column);
            default: return row.getLong(column);
        }
    }

    /**
     * Orders values of one column type; null comes first.
     */
    @SuppressWarnings("unchecked")
    private static int compareValues(Object a, Object b) {
        if (a == null || b == null) {
            return a == b ? 0 : (a == null ? -1 : 1);
        }
        return ((Comparable<Object>) a).compareTo(b);
    }
}
