/*
 * Maps a Schedule onto one row of the "class_Schedule" table, so each getter and setter reads or
 * writes a column of that row through the inherited realm and row fields. initTable creates the
 * seven-column table with schedulesId as primary key. validateTable checks an existing table and
 * fills the static column indices that every accessor relies on; until it runs, those indices are
 * 0. The JSON, copy and update helpers build or find managed rows, and equals/hashCode identify a
 * proxy by realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.almelix.comunicapp.rest.models.objects.Schedule;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleRealmProxy extends Schedule
    implements RealmObjectProxy {

    /**
     * Same order as the columns initTable adds. validateTable walks this list to fill
     * columnIndices, and the list is wrapped unmodifiable so getFieldNames callers cannot change
     * it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("schedulesId");
        fieldNames.add("schedulesTitle");
        fieldNames.add("schedulesModule");
        fieldNames.add("schedulesImage");
        fieldNames.add("schedulesDescriptionShort");
        fieldNames.add("schedulesDescriptionLong");
        fieldNames.add("schedulesDeleted");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Stays null until validateTable runs and is then replaced on each call. Because it is static,
     * every proxy instance and every caller of getColumnIndices sees the map from the latest
     * validation.
     */
    private static Map<String, Long> columnIndices;
    /**
     * These static indices default to 0 and are only assigned in validateTable. An accessor called
     * before validation would address column 0 whatever field it names.
     */
    private static long INDEX_SCHEDULESID;
    private static long INDEX_SCHEDULESTITLE;
    private static long INDEX_SCHEDULESMODULE;
    private static long INDEX_SCHEDULESIMAGE;
    private static long INDEX_SCHEDULESDESCRIPTIONSHORT;
    private static long INDEX_SCHEDULESDESCRIPTIONLONG;
    private static long INDEX_SCHEDULESDELETED;

    @Override
    public int getSchedulesId() {
        // Every accessor calls checkIfValid before touching the row, so a proxy must have realm
        // and row assigned before any getter or setter is used.
        realm.checkIfValid();
        // The column stores a long, and the cast keeps only the low 32 bits. For example, a stored
        // 4294967297 reads back as 1.
        return (int) row.getLong(INDEX_SCHEDULESID);
    }

    @Override
    public void setSchedulesId(int value) {
        realm.checkIfValid();
        // The int widens to long without loss, so any int value round-trips through setSchedulesId
        // and getSchedulesId.
        row.setLong(INDEX_SCHEDULESID, value);
    }

    @Override
    public String getSchedulesTitle() {
        realm.checkIfValid();
        // Returns whatever the row holds, with no substitution. The copy and update paths are what
        // turn null titles into "" before writing.
        return row.getString(INDEX_SCHEDULESTITLE);
    }

    @Override
    public void setSchedulesTitle(String value) {
        realm.checkIfValid();
        row.setString(INDEX_SCHEDULESTITLE, value);
    }

    @Override
    public int getSchedulesModule() {
        realm.checkIfValid();
        return (int) row.getLong(INDEX_SCHEDULESMODULE);
    }

    @Override
    public void setSchedulesModule(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_SCHEDULESMODULE, value);
    }

    @Override
    public String getSchedulesImage() {
        realm.checkIfValid();
        return row.getString(INDEX_SCHEDULESIMAGE);
    }

    @Override
    public void setSchedulesImage(String value) {
        realm.checkIfValid();
        row.setString(INDEX_SCHEDULESIMAGE, value);
    }

    @Override
    public String getSchedulesDescriptionShort() {
        realm.checkIfValid();
        return row.getString(INDEX_SCHEDULESDESCRIPTIONSHORT);
    }

    @Override
    public void setSchedulesDescriptionShort(String value) {
        realm.checkIfValid();
        row.setString(INDEX_SCHEDULESDESCRIPTIONSHORT, value);
    }

    @Override
    public String getSchedulesDescriptionLong() {
        realm.checkIfValid();
        return row.getString(INDEX_SCHEDULESDESCRIPTIONLONG);
    }

    @Override
    public void setSchedulesDescriptionLong(String value) {
        realm.checkIfValid();
        row.setString(INDEX_SCHEDULESDESCRIPTIONLONG, value);
    }

    @Override
    public int getSchedulesDeleted() {
        realm.checkIfValid();
        return (int) row.getLong(INDEX_SCHEDULESDELETED);
    }

    @Override
    public void setSchedulesDeleted(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_SCHEDULESDELETED, value);
    }

    /**
     * Creates the table only when it is absent and returns an existing table untouched, without
     * checking its columns. Column checks are left to validateTable. Adding the columns in this
     * order gives them indices 0 to 6, matching FIELD_NAMES.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Schedule")) {
            Table table = transaction.getTable("class_Schedule");
            table.addColumn(ColumnType.INTEGER, "schedulesId");
            table.addColumn(ColumnType.STRING, "schedulesTitle");
            table.addColumn(ColumnType.INTEGER, "schedulesModule");
            table.addColumn(ColumnType.STRING, "schedulesImage");
            table.addColumn(ColumnType.STRING, "schedulesDescriptionShort");
            table.addColumn(ColumnType.STRING, "schedulesDescriptionLong");
            table.addColumn(ColumnType.INTEGER, "schedulesDeleted");
            // The key is set after its column exists. copy's createObject with a key value, and
            // the findFirstLong lookups by getPrimaryKey, depend on this key column.
            table.setPrimaryKey("schedulesId");
            return table;
        }
        return transaction.getTable("class_Schedule");
    }

    /**
     * Checks run in a fixed order: the table exists, it has exactly seven columns, every expected
     * name is present, and then each column type and the primary key are correct. The first
     * mismatch throws RealmMigrationNeededException carrying the realm path.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Schedule")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The Schedule class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_Schedule");
        // The count must be exactly seven. A table with all seven expected columns plus an extra
        // one still fails here.
        if (table.getColumnCount() != 7) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 7 but was " + table.getColumnCount());
        }
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        // Reads only indices 0 to 6, which the count check above guarantees exist, to build a
        // name-to-type map for the type checks further down.
        for (long i = 0; i < 7; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        columnIndices = new HashMap<String, Long>();
        for (String fieldName : getFieldNames()) {
            long index = table.getColumnIndex(fieldName);
            // getColumnIndex returns -1 for a name the table lacks. That ends validation before
            // any INDEX_ field is assigned.
            if (index == -1) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type Schedule");
            }
            columnIndices.put(fieldName, index);
        }

        // These assignments run only after every field name was found, so none of the cached
        // indices can be -1.
        INDEX_SCHEDULESID = table.getColumnIndex("schedulesId");
        INDEX_SCHEDULESTITLE = table.getColumnIndex("schedulesTitle");
        INDEX_SCHEDULESMODULE = table.getColumnIndex("schedulesModule");
        INDEX_SCHEDULESIMAGE = table.getColumnIndex("schedulesImage");
        INDEX_SCHEDULESDESCRIPTIONSHORT = table.getColumnIndex("schedulesDescriptionShort");
        INDEX_SCHEDULESDESCRIPTIONLONG = table.getColumnIndex("schedulesDescriptionLong");
        INDEX_SCHEDULESDELETED = table.getColumnIndex("schedulesDeleted");

        if (!columnTypes.containsKey("schedulesId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'schedulesId'");
        }
        // Each type check compares against the ColumnType that initTable used for that field. For
        // example, a schedulesId column stored as STRING fails with this message.
        if (columnTypes.get("schedulesId") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'schedulesId'");
        }
        // The table's primary key must be exactly the schedulesId column. A table keyed on another
        // column, or with no key, fails here.
        if (table.getPrimaryKey() != table.getColumnIndex("schedulesId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'schedulesId'");
        }

        if (!columnTypes.containsKey("schedulesTitle")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'schedulesTitle'");
        }
        if (columnTypes.get("schedulesTitle") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'schedulesTitle'");
        }

        if (!columnTypes.containsKey("schedulesModule")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'schedulesModule'");
        }
        if (columnTypes.get("schedulesModule") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'schedulesModule'");
        }

        if (!columnTypes.containsKey("schedulesImage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'schedulesImage'");
        }
        if (columnTypes.get("schedulesImage") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'schedulesImage'");
        }

        if (!columnTypes.containsKey("schedulesDescriptionShort")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'schedulesDescriptionShort'");
        }
        if (columnTypes.get("schedulesDescriptionShort") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'schedulesDescriptionShort'");
        }

        if (!columnTypes.containsKey("schedulesDescriptionLong")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'schedulesDescriptionLong'");
        }
        if (columnTypes.get("schedulesDescriptionLong") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'schedulesDescriptionLong'");
        }

        if (!columnTypes.containsKey("schedulesDeleted")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'schedulesDeleted'");
        }
        if (columnTypes.get("schedulesDeleted") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'schedulesDeleted'");
        }
    }

    public static String getTableName() {
        return "class_Schedule";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static Map<String,Long> getColumnIndices() {
        return columnIndices;
    }

    /**
     * With update true and a non-null schedulesId, looks up the row holding that key and wraps it
     * in a new proxy. Otherwise it creates a fresh object. For example,
     * {"schedulesId":5,"schedulesTitle":"A"} with a stored row 5 changes only that row's title to
     * "A" and keeps its other columns.
     */
    public static Schedule createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        Schedule obj = null;
        if (update) {
            Table table = realm.getTable(Schedule.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("schedulesId")) {
                // The lookup reads the id as a long, while the setter below reads it with getInt.
                // A matched row therefore gets back the same id it was found by.
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("schedulesId"));
                if (rowIndex != -1) {
                    obj = new ScheduleRealmProxy();
                    obj.realm = realm;
                    obj.row = table.getRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            // Reached when update is false, when the JSON has no schedulesId, or when no row
            // matched. The new object is created without a key value, and the schedulesId setter
            // below supplies it.
            obj = realm.createObject(Schedule.class);
        }
        // Null or absent values leave the field unchanged
        if (!json.isNull("schedulesId")) {
            obj.setSchedulesId(json.getInt("schedulesId"));
        }
        if (!json.isNull("schedulesTitle")) {
            obj.setSchedulesTitle(json.getString("schedulesTitle"));
        }
        if (!json.isNull("schedulesModule")) {
            obj.setSchedulesModule(json.getInt("schedulesModule"));
        }
        if (!json.isNull("schedulesImage")) {
            obj.setSchedulesImage(json.getString("schedulesImage"));
        }
        if (!json.isNull("schedulesDescriptionShort")) {
            obj.setSchedulesDescriptionShort(json.getString("schedulesDescriptionShort"));
        }
        if (!json.isNull("schedulesDescriptionLong")) {
            obj.setSchedulesDescriptionLong(json.getString("schedulesDescriptionLong"));
        }
        if (!json.isNull("schedulesDeleted")) {
            obj.setSchedulesDeleted(json.getInt("schedulesDeleted"));
        }
        return obj;
    }

    /**
     * Always creates a new object and never looks up an existing row. Fields are applied in stream
     * order, so a name that appears twice leaves its last value. For example,
     * {"schedulesModule":2,"schedulesModule":3} stores 3.
     */
    public static Schedule createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        Schedule obj = realm.createObject(Schedule.class);
        // beginObject requires the next token to open an object. Otherwise JsonReader throws
        // IllegalStateException before any field is read.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // peek is checked before consuming, so a null value falls through to skipValue and
            // leaves that column as createObject made it.
            if (name.equals("schedulesId") && reader.peek() != JsonToken.NULL) {
                obj.setSchedulesId(reader.nextInt());
            } else if (name.equals("schedulesTitle") && reader.peek() != JsonToken.NULL) {
                obj.setSchedulesTitle(reader.nextString());
            } else if (name.equals("schedulesModule") && reader.peek() != JsonToken.NULL) {
                obj.setSchedulesModule(reader.nextInt());
            } else if (name.equals("schedulesImage") && reader.peek() != JsonToken.NULL) {
                obj.setSchedulesImage(reader.nextString());
            } else if (name.equals("schedulesDescriptionShort") && reader.peek() != JsonToken.NULL) {
                obj.setSchedulesDescriptionShort(reader.nextString());
            } else if (name.equals("schedulesDescriptionLong") && reader.peek() != JsonToken.NULL) {
                obj.setSchedulesDescriptionLong(reader.nextString());
            } else if (name.equals("schedulesDeleted") && reader.peek() != JsonToken.NULL) {
                obj.setSchedulesDeleted(reader.nextInt());
            } else {
                // Unknown fields and null values are skipped
                reader.skipValue();
            }
        }
        // Consumes the closing brace, so the reader ends just past this object and a caller can go
        // on to read the next element of an enclosing array.
        reader.endObject();
        return obj;
    }

    /**
     * Returns the given object itself when it already belongs to a realm with the same path.
     * Otherwise, with update true, it looks for a row whose key equals the object's schedulesId. A
     * match is overwritten through update; no match, or update false, goes to copy. The cache
     * records which managed proxy each source object became.
     */
    public static Schedule copyOrUpdate(Realm realm, Schedule object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        Schedule realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Schedule.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getSchedulesId());
            if (rowIndex != -1) {
                realmObject = new ScheduleRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getRow(rowIndex);
                // The source object is cached against the found row before update runs.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No row with this key exists, so the object is copied as a new row. copy still
                // receives the caller's original update flag.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static Schedule copy(Realm realm, Schedule newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The row is created with its primary key value from the start, and schedulesId is then
        // set again to the same value.
        Schedule realmObject = realm.createObject(Schedule.class, Integer.valueOf(newObject.getSchedulesId()));
        // Cached before the fields are written, mapping the unmanaged source to its new managed
        // proxy.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setSchedulesId(newObject.getSchedulesId());
        // Null strings are stored as "" in all four string columns. For example, a null title is
        // written as "" and reads back as "".
        realmObject.setSchedulesTitle(newObject.getSchedulesTitle() != null ? newObject.getSchedulesTitle() : "");
        realmObject.setSchedulesModule(newObject.getSchedulesModule());
        realmObject.setSchedulesImage(newObject.getSchedulesImage() != null ? newObject.getSchedulesImage() : "");
        realmObject.setSchedulesDescriptionShort(newObject.getSchedulesDescriptionShort() != null ? newObject.getSchedulesDescriptionShort() : "");
        realmObject.setSchedulesDescriptionLong(newObject.getSchedulesDescriptionLong() != null ? newObject.getSchedulesDescriptionLong() : "");
        realmObject.setSchedulesDeleted(newObject.getSchedulesDeleted());
        return realmObject;
    }

    /**
     * Overwrites every column except schedulesId, which already equals the source's id because
     * copyOrUpdate found the row by that key. Strings get the same null-to-"" rule as copy.
     */
    static Schedule update(Realm realm, Schedule realmObject, Schedule newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setSchedulesTitle(newObject.getSchedulesTitle() != null ? newObject.getSchedulesTitle() : "");
        realmObject.setSchedulesModule(newObject.getSchedulesModule());
        realmObject.setSchedulesImage(newObject.getSchedulesImage() != null ? newObject.getSchedulesImage() : "");
        realmObject.setSchedulesDescriptionShort(newObject.getSchedulesDescriptionShort() != null ? newObject.getSchedulesDescriptionShort() : "");
        realmObject.setSchedulesDescriptionLong(newObject.getSchedulesDescriptionLong() != null ? newObject.getSchedulesDescriptionLong() : "");
        realmObject.setSchedulesDeleted(newObject.getSchedulesDeleted());
        return realmObject;
    }

    @Override
    public String toString() {
        // Checked first so that an invalid object is never read through its getters, each of which
        // calls checkIfValid.
        if (!isValid()) {
            return "Invalid object";
        }
        // Produces text such as "Schedule =
        // [{schedulesId:5},{schedulesTitle:A},...,{schedulesDeleted:0}]", with the fields in
        // FIELD_NAMES order.
        StringBuilder stringBuilder = new StringBuilder("Schedule = [");
        stringBuilder.append("{schedulesId:");
        stringBuilder.append(getSchedulesId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{schedulesTitle:");
        stringBuilder.append(getSchedulesTitle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{schedulesModule:");
        stringBuilder.append(getSchedulesModule());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{schedulesImage:");
        stringBuilder.append(getSchedulesImage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{schedulesDescriptionShort:");
        stringBuilder.append(getSchedulesDescriptionShort());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{schedulesDescriptionLong:");
        stringBuilder.append(getSchedulesDescriptionLong());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{schedulesDeleted:");
        stringBuilder.append(getSchedulesDeleted());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Hashes the same three values that equals compares, so two proxies for the same row of
        // the same realm file get the same hash even when they are separate instances.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high and low halves. For example,
        // index 5 contributes 5, and index 4294967296 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class test means a plain Schedule never equals a proxy, even one with
        // identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        ScheduleRealmProxy aSchedule = (ScheduleRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aSchedule.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aSchedule.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Identity comes from position, not contents. Two proxies on the same row are equal, while
        // two rows holding the same values are not.
        if (row.getIndex() != aSchedule.row.getIndex()) return false;

        return true;
    }

}
