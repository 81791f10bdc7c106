/*
 * Maps the five Event fields onto columns of a Realm table and copies plain Event objects into a
 * Realm. initTable creates the table with its columns, and validateTable checks an existing one
 * against the expected five columns, types and primary key and fills the static column indices;
 * only after that do the accessors work. copyOrUpdate is the entry point for storing an object:
 * with update set it looks up a row by eventsId and overwrites it through update, otherwise it
 * creates a row through copy. The cache map records each source object with its managed
 * counterpart.
 */
package io.realm;

import com.almelix.comunicapp.rest.models.objects.Event;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.HashMap;
import java.util.Map;

/**
 * Proxy that backs an Event with a row in the table class_Event. The accessors read and write that
 * row through the column indices that validateTable sets.
 */
public class EventRealmProxy extends Event
    implements RealmObjectProxy {

    /**
     * Column positions shared by all instances of this class; they hold 0 until validateTable
     * reads them from the table.
     */
    private static long INDEX_EVENTSID;
    private static long INDEX_EVENTSTITLE;
    private static long INDEX_EVENTSIMAGE;
    private static long INDEX_EVENTSDESCRIPTIONSHORT;
    private static long INDEX_EVENTSDELETED;

    @Override
    public int getEventsId() {
        // Each accessor checks the owning Realm first, then reads or writes the backing row
        // directly; no value is kept in the Java object.
        realm.checkIfValid();
        // The column holds a long; the cast keeps its low 32 bits.
        return (int) row.getLong(INDEX_EVENTSID);
    }

    @Override
    public void setEventsId(int value) {
        realm.checkIfValid();
        // The int widens to long without loss, so any int id comes back unchanged from the getter.
        row.setLong(INDEX_EVENTSID, value);
    }

    @Override
    public String getEventsTitle() {
        realm.checkIfValid();
        // Returns the stored string; rows written through copy or update hold "" in place of null.
        return row.getString(INDEX_EVENTSTITLE);
    }

    @Override
    public void setEventsTitle(String value) {
        realm.checkIfValid();
        row.setString(INDEX_EVENTSTITLE, value);
    }

    @Override
    public String getEventsImage() {
        realm.checkIfValid();
        return row.getString(INDEX_EVENTSIMAGE);
    }

    @Override
    public void setEventsImage(String value) {
        realm.checkIfValid();
        row.setString(INDEX_EVENTSIMAGE, value);
    }

    @Override
    public String getEventsDescriptionShort() {
        realm.checkIfValid();
        return row.getString(INDEX_EVENTSDESCRIPTIONSHORT);
    }

    @Override
    public void setEventsDescriptionShort(String value) {
        realm.checkIfValid();
        row.setString(INDEX_EVENTSDESCRIPTIONSHORT, value);
    }

    @Override
    public int getEventsDeleted() {
        realm.checkIfValid();
        // Same narrowing cast as for the id: only the low 32 bits of the stored long come back.
        return (int) row.getLong(INDEX_EVENTSDELETED);
    }

    @Override
    public void setEventsDeleted(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_EVENTSDELETED, value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // Columns and the eventsId primary key are added only to a new table; an existing one is
        // returned as it is and checked by validateTable.
        if (!transaction.hasTable("class_Event")) {
            // This branch runs only when the table was absent, so the five columns are added to an
            // empty table in the order eventsId, eventsTitle, eventsImage, eventsDescriptionShort,
            // eventsDeleted.
            Table table = transaction.getTable("class_Event");
            table.addColumn(ColumnType.INTEGER, "eventsId");
            table.addColumn(ColumnType.STRING, "eventsTitle");
            table.addColumn(ColumnType.STRING, "eventsImage");
            table.addColumn(ColumnType.STRING, "eventsDescriptionShort");
            table.addColumn(ColumnType.INTEGER, "eventsDeleted");
            // copyOrUpdate relies on this key: it finds existing rows by searching the primary key
            // column for the object's eventsId.
            table.setPrimaryKey("eventsId");
            return table;
        }
        return transaction.getTable("class_Event");
    }

    public static void validateTable(ImplicitTransaction transaction) {
        // Each check throws RealmMigrationNeededException with the Realm's path and a message,
        // stopping at the first mismatch, so an out-of-date file fails here rather than on a later
        // read.
        if (!transaction.hasTable("class_Event")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The Event class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_Event");
        // The count must be exactly 5; a table with one extra column fails too, with the message
        // "expected 5 but was 6".
        if (table.getColumnCount() != 5) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 5 but was " + table.getColumnCount());
        }
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        // Records each of the five columns as name to type, so the checks below go by name and do
        // not depend on column order.
        for (long i = 0; i < 5; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Every accessor reads these indices, so this must run before any of them.
        INDEX_EVENTSID = table.getColumnIndex("eventsId");
        INDEX_EVENTSTITLE = table.getColumnIndex("eventsTitle");
        INDEX_EVENTSIMAGE = table.getColumnIndex("eventsImage");
        INDEX_EVENTSDESCRIPTIONSHORT = table.getColumnIndex("eventsDescriptionShort");
        INDEX_EVENTSDELETED = table.getColumnIndex("eventsDeleted");

        // eventsId passes only if it exists, is INTEGER and is the table's primary key column; the
        // three string fields must be STRING and eventsDeleted INTEGER.
        if (!columnTypes.containsKey("eventsId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'eventsId'");
        } else if (columnTypes.get("eventsId") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'eventsId'");
        } else if (table.getPrimaryKey() != table.getColumnIndex("eventsId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'eventsId'");
        }
        if (!columnTypes.containsKey("eventsTitle")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'eventsTitle'");
        } else if (columnTypes.get("eventsTitle") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'eventsTitle'");
        }
        if (!columnTypes.containsKey("eventsImage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'eventsImage'");
        } else if (columnTypes.get("eventsImage") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'eventsImage'");
        }
        if (!columnTypes.containsKey("eventsDescriptionShort")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'eventsDescriptionShort'");
        } else if (columnTypes.get("eventsDescriptionShort") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'eventsDescriptionShort'");
        }
        if (!columnTypes.containsKey("eventsDeleted")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'eventsDeleted'");
        } else if (columnTypes.get("eventsDeleted") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'eventsDeleted'");
        }
    }

    /**
     * Gives back a managed Event for object: the object itself, an existing row with the same
     * eventsId overwritten, or a new row.
     */
    public static Event copyOrUpdate(Realm realm, Event object, boolean update,
            Map<RealmObject, RealmObjectProxy> cache) {
        // An object already managed by a Realm with the same path is returned as it is.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        Event realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Event.class);
            long pkColumnIndex = table.getPrimaryKey();
            // findFirstLong yields -1 when no row has this id; the int key widens to long for the
            // search.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getEventsId());
            if (rowIndex != -1L) {
                // The found row is wrapped in a new proxy by setting its realm and row fields
                // directly.
                realmObject = new EventRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getRow(rowIndex);
                // The cache pairs the caller's unmanaged object with the managed proxy that now
                // stands for it.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No row has this eventsId yet, so a new one is made.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static Event copy(Realm realm, Event newObject, boolean update,
            Map<RealmObject, RealmObjectProxy> cache) {
        // The row is created with its primary key value at once, and the setter below writes the
        // same value again.
        Event realmObject = realm.createObject(Event.class, newObject.getEventsId());
        // Cached as soon as the row exists, before any field is filled.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setEventsId(newObject.getEventsId());
        // Null strings are stored as "", so a stored event never holds null.
        realmObject.setEventsTitle(newObject.getEventsTitle() != null ? newObject.getEventsTitle() : "");
        realmObject.setEventsImage(newObject.getEventsImage() != null ? newObject.getEventsImage() : "");
        realmObject.setEventsDescriptionShort(newObject.getEventsDescriptionShort() != null ? newObject.getEventsDescriptionShort() : "");
        // The int is stored as it is, 0 included.
        realmObject.setEventsDeleted(newObject.getEventsDeleted());
        return realmObject;
    }

    static Event update(Realm realm, Event realmObject, Event newObject, Map<RealmObject, RealmObjectProxy> cache) {
        // The primary key is not written again because the row was found by it.
        realmObject.setEventsTitle(newObject.getEventsTitle() != null ? newObject.getEventsTitle() : "");
        realmObject.setEventsImage(newObject.getEventsImage() != null ? newObject.getEventsImage() : "");
        realmObject.setEventsDescriptionShort(newObject.getEventsDescriptionShort() != null ? newObject.getEventsDescriptionShort() : "");
        realmObject.setEventsDeleted(newObject.getEventsDeleted());
        return realmObject;
    }
}
