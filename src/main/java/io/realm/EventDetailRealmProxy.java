/*
 * Backs the EventDetail model with a row of the class_EventDetail table in a Realm, overriding
 * each getter and setter to read or write that row instead of plain fields. initTable creates the
 * eleven-column table with eventsDetailId as primary key. validateTable checks an existing table
 * and caches each column's index in static fields that the accessors read, so validateTable has to
 * run before any accessor. Objects enter the table from a JSONObject, from a streaming JsonReader,
 * or by copying a detached EventDetail, and the primary key decides whether an existing row is
 * reused. hashCode and equals identify an object by realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.almelix.comunicapp.rest.models.objects.EventDetail;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of the model whose state lives in a table row; the realm and row it works on are
 * inherited fields that the factory methods below assign before returning the object.
 */
public class EventDetailRealmProxy extends EventDetail implements RealmObjectProxy {

    /**
     * Field name to column index map, rebuilt as a new HashMap on each validateTable call and
     * exposed by getColumnIndices; it stays null until validateTable has run once.
     */
    private static Map<String, Long> columnIndices;
    /**
     * Listed in the same order as the columns added by initTable; validateTable walks this list to
     * confirm that every column exists by name.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("eventsDetailId");
        fieldNames.add("eventsDetailIdEvent");
        fieldNames.add("eventsDetailTitle");
        fieldNames.add("eventsDetailImage");
        fieldNames.add("eventsDetailDateEvent");
        fieldNames.add("eventsDetailAddress");
        fieldNames.add("eventsDetailLatitude");
        fieldNames.add("eventsDetailLength");
        fieldNames.add("eventsDetailDescriptionShort");
        fieldNames.add("eventsDetailDescriptionLong");
        fieldNames.add("eventsDetailDeleted");
        // Wrapped as unmodifiable so callers of getFieldNames cannot change the list that
        // validateTable iterates.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column positions used by every accessor, assigned only in validateTable; as static longs
     * they default to 0, so an accessor called before validation would address column 0. Being
     * static, they are shared by all proxies and hold whatever the last validated table reported.
     */
    private static long INDEX_EVENTSDETAILID;
    private static long INDEX_EVENTSDETAILIDEVENT;
    private static long INDEX_EVENTSDETAILTITLE;
    private static long INDEX_EVENTSDETAILIMAGE;
    private static long INDEX_EVENTSDETAILDATEEVENT;
    private static long INDEX_EVENTSDETAILADDRESS;
    private static long INDEX_EVENTSDETAILLATITUDE;
    private static long INDEX_EVENTSDETAILLENGTH;
    private static long INDEX_EVENTSDETAILDESCRIPTIONSHORT;
    private static long INDEX_EVENTSDETAILDESCRIPTIONLONG;
    private static long INDEX_EVENTSDETAILDELETED;

    @Override
    public int getEventsDetailId() {
        // Each accessor checks the realm first and only then touches the row; int fields live in
        // INTEGER columns read as long and narrowed with a cast, which returns unchanged any value
        // written through the int setter.
        realm.checkIfValid();
        return (int) row.getLong(INDEX_EVENTSDETAILID);
    }

    @Override
    public void setEventsDetailId(int value) {
        realm.checkIfValid();
        // The int is widened to long for the INTEGER column, so no range is lost on write.
        row.setLong(INDEX_EVENTSDETAILID, value);
    }

    @Override
    public int getEventsDetailIdEvent() {
        realm.checkIfValid();
        return (int) row.getLong(INDEX_EVENTSDETAILIDEVENT);
    }

    @Override
    public void setEventsDetailIdEvent(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_EVENTSDETAILIDEVENT, value);
    }

    @Override
    public String getEventsDetailTitle() {
        realm.checkIfValid();
        return row.getString(INDEX_EVENTSDETAILTITLE);
    }

    @Override
    public void setEventsDetailTitle(String value) {
        realm.checkIfValid();
        row.setString(INDEX_EVENTSDETAILTITLE, value);
    }

    @Override
    public String getEventsDetailImage() {
        realm.checkIfValid();
        return row.getString(INDEX_EVENTSDETAILIMAGE);
    }

    @Override
    public void setEventsDetailImage(String value) {
        realm.checkIfValid();
        row.setString(INDEX_EVENTSDETAILIMAGE, value);
    }

    @Override
    public Date getEventsDetailDateEvent() {
        realm.checkIfValid();
        // Read from the DATE column written by the setter below or by the JSON and copy paths.
        return (java.util.Date) row.getDate(INDEX_EVENTSDETAILDATEEVENT);
    }

    @Override
    public void setEventsDetailDateEvent(Date value) {
        realm.checkIfValid();
        row.setDate(INDEX_EVENTSDETAILDATEEVENT, value);
    }

    @Override
    public String getEventsDetailAddress() {
        realm.checkIfValid();
        return row.getString(INDEX_EVENTSDETAILADDRESS);
    }

    @Override
    public void setEventsDetailAddress(String value) {
        realm.checkIfValid();
        row.setString(INDEX_EVENTSDETAILADDRESS, value);
    }

    @Override
    public double getEventsDetailLatitude() {
        realm.checkIfValid();
        // Latitude and length both use DOUBLE columns, so the cast here changes nothing.
        return (double) row.getDouble(INDEX_EVENTSDETAILLATITUDE);
    }

    @Override
    public void setEventsDetailLatitude(double value) {
        realm.checkIfValid();
        row.setDouble(INDEX_EVENTSDETAILLATITUDE, value);
    }

    @Override
    public double getEventsDetailLength() {
        realm.checkIfValid();
        return (double) row.getDouble(INDEX_EVENTSDETAILLENGTH);
    }

    @Override
    public void setEventsDetailLength(double value) {
        realm.checkIfValid();
        row.setDouble(INDEX_EVENTSDETAILLENGTH, value);
    }

    @Override
    public String getEventsDetailDescriptionShort() {
        realm.checkIfValid();
        return row.getString(INDEX_EVENTSDETAILDESCRIPTIONSHORT);
    }

    @Override
    public void setEventsDetailDescriptionShort(String value) {
        realm.checkIfValid();
        row.setString(INDEX_EVENTSDETAILDESCRIPTIONSHORT, value);
    }

    @Override
    public String getEventsDetailDescriptionLong() {
        realm.checkIfValid();
        return row.getString(INDEX_EVENTSDETAILDESCRIPTIONLONG);
    }

    @Override
    public void setEventsDetailDescriptionLong(String value) {
        realm.checkIfValid();
        row.setString(INDEX_EVENTSDETAILDESCRIPTIONLONG, value);
    }

    @Override
    public int getEventsDetailDeleted() {
        realm.checkIfValid();
        // Same int-over-long storage as the id fields; the JSON paths write this column only when
        // the key holds a non-null value.
        return (int) row.getLong(INDEX_EVENTSDETAILDELETED);
    }

    @Override
    public void setEventsDetailDeleted(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_EVENTSDETAILDELETED, value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // Columns are added only when the table is absent; an existing table is returned as is,
        // with no schema check, leaving mismatches for validateTable to report.
        if(!transaction.hasTable("class_EventDetail")) {
            Table table = transaction.getTable("class_EventDetail");
            // The order of addColumn calls matches FIELD_NAMES, so a fresh table has its columns
            // at indices 0 to 10 in that order.
            table.addColumn(ColumnType.INTEGER, "eventsDetailId");
            table.addColumn(ColumnType.INTEGER, "eventsDetailIdEvent");
            table.addColumn(ColumnType.STRING, "eventsDetailTitle");
            table.addColumn(ColumnType.STRING, "eventsDetailImage");
            table.addColumn(ColumnType.DATE, "eventsDetailDateEvent");
            table.addColumn(ColumnType.STRING, "eventsDetailAddress");
            table.addColumn(ColumnType.DOUBLE, "eventsDetailLatitude");
            table.addColumn(ColumnType.DOUBLE, "eventsDetailLength");
            table.addColumn(ColumnType.STRING, "eventsDetailDescriptionShort");
            table.addColumn(ColumnType.STRING, "eventsDetailDescriptionLong");
            table.addColumn(ColumnType.INTEGER, "eventsDetailDeleted");
            // The primary key set here is what table.getPrimaryKey() returns in the update lookups
            // of createOrUpdateUsingJsonObject and copyOrUpdate.
            table.setPrimaryKey("eventsDetailId");
            return table;
        }
        return transaction.getTable("class_EventDetail");
    }

    public static void validateTable(ImplicitTransaction transaction) {
        // A missing table is reported as a migration problem rather than created, unlike
        // initTable.
        if(!transaction.hasTable("class_EventDetail")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The EventDetail class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_EventDetail");
        // The count must be exactly 11, so an extra column fails too; for example, a table with 12
        // columns throws before any name is checked.
        if (table.getColumnCount() != 11) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 11 but was " + table.getColumnCount());
        }
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        // Names and types of columns 0 to 10 are collected; the count check above makes every one
        // of these indices exist.
        for (long i = 0; i < 11; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        columnIndices = new HashMap<String, Long>();
        for (String fieldName : getFieldNames()) {
            long index = table.getColumnIndex(fieldName);
            // getColumnIndex returns -1 for an absent name; the first missing field in FIELD_NAMES
            // order is the one named in the exception.
            if (index == -1) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type EventDetail");
            }
            columnIndices.put(fieldName, index);
        }
        // These lookups cannot return -1 here, since the loop above has already thrown for any
        // missing name.
        INDEX_EVENTSDETAILID = table.getColumnIndex("eventsDetailId");
        INDEX_EVENTSDETAILIDEVENT = table.getColumnIndex("eventsDetailIdEvent");
        INDEX_EVENTSDETAILTITLE = table.getColumnIndex("eventsDetailTitle");
        INDEX_EVENTSDETAILIMAGE = table.getColumnIndex("eventsDetailImage");
        INDEX_EVENTSDETAILDATEEVENT = table.getColumnIndex("eventsDetailDateEvent");
        INDEX_EVENTSDETAILADDRESS = table.getColumnIndex("eventsDetailAddress");
        INDEX_EVENTSDETAILLATITUDE = table.getColumnIndex("eventsDetailLatitude");
        INDEX_EVENTSDETAILLENGTH = table.getColumnIndex("eventsDetailLength");
        INDEX_EVENTSDETAILDESCRIPTIONSHORT = table.getColumnIndex("eventsDetailDescriptionShort");
        INDEX_EVENTSDETAILDESCRIPTIONLONG = table.getColumnIndex("eventsDetailDescriptionLong");
        INDEX_EVENTSDETAILDELETED = table.getColumnIndex("eventsDetailDeleted");

        // Each field is checked for presence, then for its column type; the type quoted in the
        // message is the expected Java type, not the one found in the table.
        if (!columnTypes.containsKey("eventsDetailId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'eventsDetailId'");
        } else if (columnTypes.get("eventsDetailId") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'eventsDetailId'");
        }
        // The primary key must sit on eventsDetailId itself, because the update paths look rows up
        // through getPrimaryKey().
        if (table.getPrimaryKey() != table.getColumnIndex("eventsDetailId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'eventsDetailId'");
        }
        if (!columnTypes.containsKey("eventsDetailIdEvent")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'eventsDetailIdEvent'");
        } else if (columnTypes.get("eventsDetailIdEvent") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'eventsDetailIdEvent'");
        }
        if (!columnTypes.containsKey("eventsDetailTitle")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'eventsDetailTitle'");
        } else if (columnTypes.get("eventsDetailTitle") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'eventsDetailTitle'");
        }
        if (!columnTypes.containsKey("eventsDetailImage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'eventsDetailImage'");
        } else if (columnTypes.get("eventsDetailImage") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'eventsDetailImage'");
        }
        if (!columnTypes.containsKey("eventsDetailDateEvent")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'eventsDetailDateEvent'");
        } else if (columnTypes.get("eventsDetailDateEvent") != ColumnType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'eventsDetailDateEvent'");
        }
        if (!columnTypes.containsKey("eventsDetailAddress")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'eventsDetailAddress'");
        } else if (columnTypes.get("eventsDetailAddress") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'eventsDetailAddress'");
        }
        if (!columnTypes.containsKey("eventsDetailLatitude")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'eventsDetailLatitude'");
        } else if (columnTypes.get("eventsDetailLatitude") != ColumnType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'eventsDetailLatitude'");
        }
        if (!columnTypes.containsKey("eventsDetailLength")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'eventsDetailLength'");
        } else if (columnTypes.get("eventsDetailLength") != ColumnType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'eventsDetailLength'");
        }
        if (!columnTypes.containsKey("eventsDetailDescriptionShort")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'eventsDetailDescriptionShort'");
        } else if (columnTypes.get("eventsDetailDescriptionShort") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'eventsDetailDescriptionShort'");
        }
        if (!columnTypes.containsKey("eventsDetailDescriptionLong")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'eventsDetailDescriptionLong'");
        } else if (columnTypes.get("eventsDetailDescriptionLong") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'eventsDetailDescriptionLong'");
        }
        if (!columnTypes.containsKey("eventsDetailDeleted")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'eventsDetailDeleted'");
        } else if (columnTypes.get("eventsDetailDeleted") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'eventsDetailDeleted'");
        }
    }

    public static String getTableName() {
        // Must match the literal used in initTable and validateTable.
        return "class_EventDetail";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static Map<String, Long> getColumnIndices() {
        return columnIndices;
    }

    /**
     * With update true and a non-null id, the row holding that primary key is reused; in every
     * other case a new row is created. Only keys present and non-null in the JSON are then
     * written.
     */
    public static EventDetail createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        EventDetail obj = null;
        if (update) {
            Table table = realm.getTable(EventDetail.class);
            long pkColumnIndex = table.getPrimaryKey();
            // org.json's isNull is true both for a missing key and for a JSON null, so an update
            // request without an id always falls through to creating a new object.
            if (!json.isNull("eventsDetailId")) {
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("eventsDetailId"));
                // findFirstLong gives -1 when no row holds the key; the proxy is then left null
                // and a row is created below.
                if (rowIndex != -1) {
                    obj = new EventDetailRealmProxy();
                    obj.realm = realm;
                    obj.row = table.getRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            obj = realm.createObject(EventDetail.class);
        }
        // Because absent or null keys are skipped, an updated row keeps its stored values for
        // them; for instance, JSON with only id and title changes just the title.
        if (!json.isNull("eventsDetailId")) {
            // On the reuse path this writes back the same key value that was used to find the row.
            obj.setEventsDetailId((int) json.getInt("eventsDetailId"));
        }
        if (!json.isNull("eventsDetailIdEvent")) {
            obj.setEventsDetailIdEvent((int) json.getInt("eventsDetailIdEvent"));
        }
        if (!json.isNull("eventsDetailTitle")) {
            obj.setEventsDetailTitle((String) json.getString("eventsDetailTitle"));
        }
        if (!json.isNull("eventsDetailImage")) {
            obj.setEventsDetailImage((String) json.getString("eventsDetailImage"));
        }
        if (!json.isNull("eventsDetailDateEvent")) {
            // A string value goes through JsonUtils.stringToDate; any other value is read as epoch
            // milliseconds, so 86400000 becomes the instant one day after the epoch.
            Object timestamp = json.get("eventsDetailDateEvent");
            if (timestamp instanceof String) {
                obj.setEventsDetailDateEvent(JsonUtils.stringToDate((String) timestamp));
            } else {
                obj.setEventsDetailDateEvent(new Date(json.getLong("eventsDetailDateEvent")));
            }
        }
        if (!json.isNull("eventsDetailAddress")) {
            obj.setEventsDetailAddress((String) json.getString("eventsDetailAddress"));
        }
        if (!json.isNull("eventsDetailLatitude")) {
            obj.setEventsDetailLatitude((double) json.getDouble("eventsDetailLatitude"));
        }
        if (!json.isNull("eventsDetailLength")) {
            obj.setEventsDetailLength((double) json.getDouble("eventsDetailLength"));
        }
        if (!json.isNull("eventsDetailDescriptionShort")) {
            obj.setEventsDetailDescriptionShort((String) json.getString("eventsDetailDescriptionShort"));
        }
        if (!json.isNull("eventsDetailDescriptionLong")) {
            obj.setEventsDetailDescriptionLong((String) json.getString("eventsDetailDescriptionLong"));
        }
        if (!json.isNull("eventsDetailDeleted")) {
            obj.setEventsDetailDeleted((int) json.getInt("eventsDetailDeleted"));
        }
        // The returned object is attached to the realm, either a new proxy over the found row or
        // the result of createObject.
        return obj;
    }

    /**
     * Unlike the JSONObject path, this one always creates a new object and never looks up an
     * existing row by eventsDetailId. The reader must be positioned at the start of a JSON object.
     */
    public static EventDetail createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        EventDetail obj = realm.createObject(EventDetail.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // A known name with a null value fails its condition and drops to skipValue, which
            // consumes the null; unknown names are skipped the same way.
            if (name.equals("eventsDetailId") && reader.peek() != JsonToken.NULL) {
                obj.setEventsDetailId((int) reader.nextInt());
            } else if (name.equals("eventsDetailIdEvent") && reader.peek() != JsonToken.NULL) {
                obj.setEventsDetailIdEvent((int) reader.nextInt());
            } else if (name.equals("eventsDetailTitle") && reader.peek() != JsonToken.NULL) {
                obj.setEventsDetailTitle((String) reader.nextString());
            } else if (name.equals("eventsDetailImage") && reader.peek() != JsonToken.NULL) {
                obj.setEventsDetailImage((String) reader.nextString());
            } else if (name.equals("eventsDetailDateEvent") && reader.peek() != JsonToken.NULL) {
                // Numeric dates are epoch milliseconds; any other non-null token is read as a
                // string and parsed.
                if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Negative timestamps are consumed but ignored, leaving the column as it was:
                    // -1 sets nothing, while 0 stores the epoch itself.
                    if (timestamp > -1) {
                        obj.setEventsDetailDateEvent(new Date(timestamp));
                    }
                } else {
                    obj.setEventsDetailDateEvent(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("eventsDetailAddress") && reader.peek() != JsonToken.NULL) {
                obj.setEventsDetailAddress((String) reader.nextString());
            } else if (name.equals("eventsDetailLatitude") && reader.peek() != JsonToken.NULL) {
                obj.setEventsDetailLatitude((double) reader.nextDouble());
            } else if (name.equals("eventsDetailLength") && reader.peek() != JsonToken.NULL) {
                obj.setEventsDetailLength((double) reader.nextDouble());
            } else if (name.equals("eventsDetailDescriptionShort") && reader.peek() != JsonToken.NULL) {
                obj.setEventsDetailDescriptionShort((String) reader.nextString());
            } else if (name.equals("eventsDetailDescriptionLong") && reader.peek() != JsonToken.NULL) {
                obj.setEventsDetailDescriptionLong((String) reader.nextString());
            } else if (name.equals("eventsDetailDeleted") && reader.peek() != JsonToken.NULL) {
                obj.setEventsDetailDeleted((int) reader.nextInt());
            } else {
                reader.skipValue();
            }
        }
        // endObject is reached only after every member has been consumed by a next call or
        // skipValue.
        reader.endObject();
        return obj;
    }

    /**
     * cache maps each source object to the realm proxy made for it. An object already attached to
     * a realm with the same path is returned unchanged rather than copied.
     */
    public static EventDetail copyOrUpdate(Realm realm, EventDetail object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        EventDetail realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(EventDetail.class);
            long pkColumnIndex = table.getPrimaryKey();
            // The lookup uses the source object's primary key value through its getter.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getEventsDetailId());
            if (rowIndex != -1) {
                realmObject = new EventDetailRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getRow(rowIndex);
                // The cache entry is recorded before fields are copied, as copy does for new rows.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // With no existing row the call becomes a plain copy, which still receives the
                // caller's original update flag.
                canUpdate = false;
            }
        }
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static EventDetail copy(Realm realm, EventDetail newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The row is created with its primary key value, and the id is then set again on the
        // following line.
        EventDetail realmObject = realm.createObject(EventDetail.class, newObject.getEventsDetailId());
        // Registered in the cache before fields are copied, so the caller sees the mapping even if
        // copying stops partway.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setEventsDetailId(newObject.getEventsDetailId());
        realmObject.setEventsDetailIdEvent(newObject.getEventsDetailIdEvent());
        // Null strings are stored as "" and a null date as new Date(0), the epoch, so the copied
        // row never holds null for these fields.
        realmObject.setEventsDetailTitle(newObject.getEventsDetailTitle() != null ? newObject.getEventsDetailTitle() : "");
        realmObject.setEventsDetailImage(newObject.getEventsDetailImage() != null ? newObject.getEventsDetailImage() : "");
        realmObject.setEventsDetailDateEvent(newObject.getEventsDetailDateEvent() != null ? newObject.getEventsDetailDateEvent() : new Date(0));
        realmObject.setEventsDetailAddress(newObject.getEventsDetailAddress() != null ? newObject.getEventsDetailAddress() : "");
        realmObject.setEventsDetailLatitude(newObject.getEventsDetailLatitude());
        realmObject.setEventsDetailLength(newObject.getEventsDetailLength());
        realmObject.setEventsDetailDescriptionShort(newObject.getEventsDetailDescriptionShort() != null ? newObject.getEventsDetailDescriptionShort() : "");
        realmObject.setEventsDetailDescriptionLong(newObject.getEventsDetailDescriptionLong() != null ? newObject.getEventsDetailDescriptionLong() : "");
        realmObject.setEventsDetailDeleted(newObject.getEventsDetailDeleted());
        return realmObject;
    }

    /**
     * The primary key column is left alone because the row was found by it. The same null
     * substitutions as copy apply, so a null title in newObject replaces the stored title with ""
     * instead of keeping it.
     */
    static EventDetail update(Realm realm, EventDetail realmObject, EventDetail newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setEventsDetailIdEvent(newObject.getEventsDetailIdEvent());
        realmObject.setEventsDetailTitle(newObject.getEventsDetailTitle() != null ? newObject.getEventsDetailTitle() : "");
        realmObject.setEventsDetailImage(newObject.getEventsDetailImage() != null ? newObject.getEventsDetailImage() : "");
        realmObject.setEventsDetailDateEvent(newObject.getEventsDetailDateEvent() != null ? newObject.getEventsDetailDateEvent() : new Date(0));
        realmObject.setEventsDetailAddress(newObject.getEventsDetailAddress() != null ? newObject.getEventsDetailAddress() : "");
        realmObject.setEventsDetailLatitude(newObject.getEventsDetailLatitude());
        realmObject.setEventsDetailLength(newObject.getEventsDetailLength());
        realmObject.setEventsDetailDescriptionShort(newObject.getEventsDetailDescriptionShort() != null ? newObject.getEventsDetailDescriptionShort() : "");
        realmObject.setEventsDetailDescriptionLong(newObject.getEventsDetailDescriptionLong() != null ? newObject.getEventsDetailDescriptionLong() : "");
        realmObject.setEventsDetailDeleted(newObject.getEventsDetailDeleted());
        return realmObject;
    }

    @Override
    public String toString() {
        // An object that is no longer valid prints a fixed text instead of reaching the accessors.
        if (!isValid()) {
            return "Invalid object";
        }
        // The output looks like EventDetail =
        // [{eventsDetailId:5},{eventsDetailIdEvent:2},...,{eventsDetailDeleted:0}], each field
        // wrapped in braces and separated by commas.
        StringBuilder stringBuilder = new StringBuilder("EventDetail = [");
        stringBuilder.append("{eventsDetailId:");
        stringBuilder.append(getEventsDetailId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventsDetailIdEvent:");
        stringBuilder.append(getEventsDetailIdEvent());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventsDetailTitle:");
        stringBuilder.append(getEventsDetailTitle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventsDetailImage:");
        stringBuilder.append(getEventsDetailImage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventsDetailDateEvent:");
        stringBuilder.append(getEventsDetailDateEvent());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventsDetailAddress:");
        stringBuilder.append(getEventsDetailAddress());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventsDetailLatitude:");
        stringBuilder.append(getEventsDetailLatitude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventsDetailLength:");
        stringBuilder.append(getEventsDetailLength());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventsDetailDescriptionShort:");
        stringBuilder.append(getEventsDetailDescriptionShort());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventsDetailDescriptionLong:");
        stringBuilder.append(getEventsDetailDescriptionLong());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventsDetailDeleted:");
        stringBuilder.append(getEventsDetailDeleted());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash uses the same three values that equals compares, so two proxies over the same
        // row hash alike even when they are distinct instances.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long index is folded into 32 bits by xoring its halves: index 5 gives 5, and index
        // 4294967296 gives 1 after the int cast.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class must match, so a plain EventDetail never equals a proxy, even with
        // identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        EventDetailRealmProxy aEventDetail = (EventDetailRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aEventDetail.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aEventDetail.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Equal path, table name and row index mean the same stored row, which is the only
        // condition for equality here; field values are never compared.
        if (row.getIndex() != aEventDetail.row.getIndex()) return false;

        return true;
    }

}
