/*
 * Maps the Location model onto a Realm table named class_Location, so that each accessor reads or
 * writes one column of the current row through static column indexes. initTable creates the
 * eleven-column table with locationsId as its primary key. validateTable checks an existing table
 * and fills those indexes, so it must run before any accessor is used; until then every index is
 * 0. The JSON factories and copyOrUpdate, copy and update all write through the setters, so they
 * share that precondition and the realm/row pair held by Location. Equality and hashing depend on
 * the Realm path, table name and row index, not on field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.almelix.comunicapp.rest.models.objects.Location;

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

/**
 * Proxy instances hold no field values of their own: every getter and setter calls
 * realm.checkIfValid() and then goes to row.
 */
public class LocationRealmProxy extends Location
    implements RealmObjectProxy {

    /**
     * Column positions shared by every instance. They are assigned only in validateTable and are 0
     * before it, so an accessor called earlier would address column 0.
     */
    private static long INDEX_LOCATIONSID;
    private static long INDEX_LOCATIONSMODULE;
    private static long INDEX_LOCATIONSMAIN;
    private static long INDEX_LOCATIONSTITLE;
    private static long INDEX_LOCATIONSIMAGE;
    private static long INDEX_LOCATIONSADDRESS;
    private static long INDEX_LOCATIONSLATITUDE;
    private static long INDEX_LOCATIONSLENGTH;
    private static long INDEX_LOCATIONSDESCRIPTIONSHORT;
    private static long INDEX_LOCATIONSDESCRIPTIONLONG;
    private static long INDEX_LOCATIONSDELETED;

    /**
     * Field names in the same order that initTable adds the columns. validateTable walks this list
     * to build columnIndices, and the unmodifiable wrapper stops callers of getFieldNames from
     * changing it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("locationsId");
        fieldNames.add("locationsModule");
        fieldNames.add("locationsMain");
        fieldNames.add("locationsTitle");
        fieldNames.add("locationsImage");
        fieldNames.add("locationsAddress");
        fieldNames.add("locationsLatitude");
        fieldNames.add("locationsLength");
        fieldNames.add("locationsDescriptionShort");
        fieldNames.add("locationsDescriptionLong");
        fieldNames.add("locationsDeleted");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Name-to-index map. It is null until validateTable runs, and each run replaces it;
     * getColumnIndices returns this same mutable HashMap.
     */
    private static Map<String, Long> columnIndices;

    @Override
    public int getLocationsId() {
        realm.checkIfValid();
        // The column stores a long, and the cast keeps only its low 32 bits, so a stored
        // 4294967301 would read back as 5. Values written through setLocationsId always fit in an
        // int.
        return (int) row.getLong(INDEX_LOCATIONSID);
    }

    @Override
    public void setLocationsId(int value) {
        realm.checkIfValid();
        // The int widens to long with its sign kept, so -1 is stored as -1L and reads back as -1.
        row.setLong(INDEX_LOCATIONSID, value);
    }

    @Override
    public int getLocationsModule() {
        realm.checkIfValid();
        return (int) row.getLong(INDEX_LOCATIONSMODULE);
    }

    @Override
    public void setLocationsModule(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_LOCATIONSMODULE, value);
    }

    @Override
    public int getLocationsMain() {
        realm.checkIfValid();
        return (int) row.getLong(INDEX_LOCATIONSMAIN);
    }

    @Override
    public void setLocationsMain(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_LOCATIONSMAIN, value);
    }

    @Override
    public String getLocationsTitle() {
        realm.checkIfValid();
        // Returns whatever the column holds. copy and update replace a null source value with ""
        // before calling setters like this one.
        return row.getString(INDEX_LOCATIONSTITLE);
    }

    @Override
    public void setLocationsTitle(String value) {
        realm.checkIfValid();
        row.setString(INDEX_LOCATIONSTITLE, value);
    }

    @Override
    public String getLocationsImage() {
        realm.checkIfValid();
        return row.getString(INDEX_LOCATIONSIMAGE);
    }

    @Override
    public void setLocationsImage(String value) {
        realm.checkIfValid();
        row.setString(INDEX_LOCATIONSIMAGE, value);
    }

    @Override
    public String getLocationsAddress() {
        realm.checkIfValid();
        return row.getString(INDEX_LOCATIONSADDRESS);
    }

    @Override
    public void setLocationsAddress(String value) {
        realm.checkIfValid();
        row.setString(INDEX_LOCATIONSADDRESS, value);
    }

    @Override
    public double getLocationsLatitude() {
        realm.checkIfValid();
        // Doubles are stored and returned without any conversion or rounding.
        return row.getDouble(INDEX_LOCATIONSLATITUDE);
    }

    @Override
    public void setLocationsLatitude(double value) {
        realm.checkIfValid();
        row.setDouble(INDEX_LOCATIONSLATITUDE, value);
    }

    @Override
    public double getLocationsLength() {
        realm.checkIfValid();
        return row.getDouble(INDEX_LOCATIONSLENGTH);
    }

    @Override
    public void setLocationsLength(double value) {
        realm.checkIfValid();
        row.setDouble(INDEX_LOCATIONSLENGTH, value);
    }

    @Override
    public String getLocationsDescriptionShort() {
        realm.checkIfValid();
        return row.getString(INDEX_LOCATIONSDESCRIPTIONSHORT);
    }

    @Override
    public void setLocationsDescriptionShort(String value) {
        realm.checkIfValid();
        row.setString(INDEX_LOCATIONSDESCRIPTIONSHORT, value);
    }

    @Override
    public String getLocationsDescriptionLong() {
        realm.checkIfValid();
        return row.getString(INDEX_LOCATIONSDESCRIPTIONLONG);
    }

    @Override
    public void setLocationsDescriptionLong(String value) {
        realm.checkIfValid();
        row.setString(INDEX_LOCATIONSDESCRIPTIONLONG, value);
    }

    @Override
    public int getLocationsDeleted() {
        realm.checkIfValid();
        return (int) row.getLong(INDEX_LOCATIONSDELETED);
    }

    @Override
    public void setLocationsDeleted(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_LOCATIONSDELETED, value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // Creates and defines the table only when it is absent. An existing table is returned as
        // is, without checking its columns; that check is validateTable's job.
        if (!transaction.hasTable("class_Location")) {
            Table table = transaction.getTable("class_Location");
            // Columns are added in the same order as FIELD_NAMES, and each type here must match
            // what validateTable later expects for that name.
            table.addColumn(ColumnType.INTEGER, "locationsId");
            table.addColumn(ColumnType.INTEGER, "locationsModule");
            table.addColumn(ColumnType.INTEGER, "locationsMain");
            table.addColumn(ColumnType.STRING, "locationsTitle");
            table.addColumn(ColumnType.STRING, "locationsImage");
            table.addColumn(ColumnType.STRING, "locationsAddress");
            table.addColumn(ColumnType.DOUBLE, "locationsLatitude");
            table.addColumn(ColumnType.DOUBLE, "locationsLength");
            table.addColumn(ColumnType.STRING, "locationsDescriptionShort");
            table.addColumn(ColumnType.STRING, "locationsDescriptionLong");
            table.addColumn(ColumnType.INTEGER, "locationsDeleted");
            // locationsId becomes the primary key, which createOrUpdateUsingJsonObject and
            // copyOrUpdate search with findFirstLong.
            table.setPrimaryKey("locationsId");
            return table;
        }
        // Only fetches the existing table; this name must stay equal to what getTableName returns.
        return transaction.getTable("class_Location");
    }

    /**
     * Checks an existing table against the eleven expected fields. On the first mismatch it throws
     * RealmMigrationNeededException carrying the Realm path. Along the way it assigns
     * columnIndices and every INDEX_ field, so if it throws part-way, those can be left from a
     * partial run.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Location")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The Location class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_Location");
        // A table with 12 columns fails here even when all 11 expected columns are present.
        if (table.getColumnCount() != 11) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 11 but was " + table.getColumnCount());
        }
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        // Reads the names and types of columns 0 to 10. The count check above guarantees that
        // those positions exist.
        for (long i = 0; i < 11; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        columnIndices = new HashMap<String, Long>();
        // getColumnIndex gives -1 for an absent name, so a renamed or missing column stops
        // validation here, before any type check runs.
        for (String fieldName : getFieldNames()) {
            long index = table.getColumnIndex(fieldName);
            if (index == -1) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type Location");
            }
            columnIndices.put(fieldName, index);
        }
        // Indexes are looked up by name rather than by position, so a table whose columns are
        // stored in a different order still maps correctly.
        INDEX_LOCATIONSID = table.getColumnIndex("locationsId");
        INDEX_LOCATIONSMODULE = table.getColumnIndex("locationsModule");
        INDEX_LOCATIONSMAIN = table.getColumnIndex("locationsMain");
        INDEX_LOCATIONSTITLE = table.getColumnIndex("locationsTitle");
        INDEX_LOCATIONSIMAGE = table.getColumnIndex("locationsImage");
        INDEX_LOCATIONSADDRESS = table.getColumnIndex("locationsAddress");
        INDEX_LOCATIONSLATITUDE = table.getColumnIndex("locationsLatitude");
        INDEX_LOCATIONSLENGTH = table.getColumnIndex("locationsLength");
        INDEX_LOCATIONSDESCRIPTIONSHORT = table.getColumnIndex("locationsDescriptionShort");
        INDEX_LOCATIONSDESCRIPTIONLONG = table.getColumnIndex("locationsDescriptionLong");
        INDEX_LOCATIONSDELETED = table.getColumnIndex("locationsDeleted");

        // Each field gets a presence check and then a type check. For example, a column named
        // locationsTitle with type INTEGER fails with the 'Invalid type' message.
        if (!columnTypes.containsKey("locationsId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'locationsId'");
        }
        if (columnTypes.get("locationsId") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'locationsId'");
        }
        // locationsId must also be the table's primary key column. A table where it exists as
        // INTEGER but is not the key still fails here.
        if (table.getPrimaryKey() != table.getColumnIndex("locationsId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'locationsId'");
        }
        if (!columnTypes.containsKey("locationsModule")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'locationsModule'");
        }
        if (columnTypes.get("locationsModule") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'locationsModule'");
        }
        if (!columnTypes.containsKey("locationsMain")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'locationsMain'");
        }
        if (columnTypes.get("locationsMain") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'locationsMain'");
        }
        if (!columnTypes.containsKey("locationsTitle")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'locationsTitle'");
        }
        if (columnTypes.get("locationsTitle") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'locationsTitle'");
        }
        if (!columnTypes.containsKey("locationsImage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'locationsImage'");
        }
        if (columnTypes.get("locationsImage") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'locationsImage'");
        }
        if (!columnTypes.containsKey("locationsAddress")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'locationsAddress'");
        }
        if (columnTypes.get("locationsAddress") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'locationsAddress'");
        }
        if (!columnTypes.containsKey("locationsLatitude")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'locationsLatitude'");
        }
        if (columnTypes.get("locationsLatitude") != ColumnType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'locationsLatitude'");
        }
        if (!columnTypes.containsKey("locationsLength")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'locationsLength'");
        }
        if (columnTypes.get("locationsLength") != ColumnType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'locationsLength'");
        }
        if (!columnTypes.containsKey("locationsDescriptionShort")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'locationsDescriptionShort'");
        }
        if (columnTypes.get("locationsDescriptionShort") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'locationsDescriptionShort'");
        }
        if (!columnTypes.containsKey("locationsDescriptionLong")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'locationsDescriptionLong'");
        }
        if (columnTypes.get("locationsDescriptionLong") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'locationsDescriptionLong'");
        }
        if (!columnTypes.containsKey("locationsDeleted")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'locationsDeleted'");
        }
        if (columnTypes.get("locationsDeleted") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'locationsDeleted'");
        }
    }

    public static String getTableName() {
        return "class_Location";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Null until validateTable has run at least once.
     */
    public static Map<String,Long> getColumnIndices() {
        return columnIndices;
    }

    /**
     * When update is true and locationsId is non-null, looks up an existing row with that key and
     * wraps it in a new proxy. Otherwise, or when findFirstLong gives -1 because no row matches, a
     * new object is created. After that, each JSON field that is present and non-null overwrites
     * the matching column.
     */
    public static Location createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        Location obj = null;
        if (update) {
            Table table = realm.getTable(Location.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("locationsId")) {
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("locationsId"));
                if (rowIndex != -1) {
                    obj = new LocationRealmProxy();
                    obj.realm = realm;
                    obj.row = table.getRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            // The object is created without a key value; locationsId is then set from the JSON
            // below, if the JSON has one.
            obj = realm.createObject(Location.class);
        }
        // Missing and null values are both left untouched
        if (!json.isNull("locationsId")) {
            // org.json's getInt converts a numeric string such as "12" and throws JSONException
            // for a value it cannot convert. By this point the object has already been created.
            obj.setLocationsId(json.getInt("locationsId"));
        }
        if (!json.isNull("locationsModule")) {
            obj.setLocationsModule(json.getInt("locationsModule"));
        }
        if (!json.isNull("locationsMain")) {
            obj.setLocationsMain(json.getInt("locationsMain"));
        }
        if (!json.isNull("locationsTitle")) {
            obj.setLocationsTitle(json.getString("locationsTitle"));
        }
        if (!json.isNull("locationsImage")) {
            obj.setLocationsImage(json.getString("locationsImage"));
        }
        if (!json.isNull("locationsAddress")) {
            obj.setLocationsAddress(json.getString("locationsAddress"));
        }
        if (!json.isNull("locationsLatitude")) {
            obj.setLocationsLatitude(json.getDouble("locationsLatitude"));
        }
        if (!json.isNull("locationsLength")) {
            obj.setLocationsLength(json.getDouble("locationsLength"));
        }
        if (!json.isNull("locationsDescriptionShort")) {
            obj.setLocationsDescriptionShort(json.getString("locationsDescriptionShort"));
        }
        if (!json.isNull("locationsDescriptionLong")) {
            obj.setLocationsDescriptionLong(json.getString("locationsDescriptionLong"));
        }
        if (!json.isNull("locationsDeleted")) {
            obj.setLocationsDeleted(json.getInt("locationsDeleted"));
        }
        return obj;
    }

    /**
     * Always creates a new object, with no primary-key lookup, and then reads the object's members
     * in whatever order they arrive.
     */
    public static Location createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        Location obj = realm.createObject(Location.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // A JSON null fails the peek test and falls through to skipValue below, which consumes
            // it; calling nextInt on a null would throw instead.
            if (name.equals("locationsId") && reader.peek() != JsonToken.NULL) {
                obj.setLocationsId(reader.nextInt());
            } else if (name.equals("locationsModule") && reader.peek() != JsonToken.NULL) {
                obj.setLocationsModule(reader.nextInt());
            } else if (name.equals("locationsMain") && reader.peek() != JsonToken.NULL) {
                obj.setLocationsMain(reader.nextInt());
            } else if (name.equals("locationsTitle") && reader.peek() != JsonToken.NULL) {
                obj.setLocationsTitle(reader.nextString());
            } else if (name.equals("locationsImage") && reader.peek() != JsonToken.NULL) {
                obj.setLocationsImage(reader.nextString());
            } else if (name.equals("locationsAddress") && reader.peek() != JsonToken.NULL) {
                obj.setLocationsAddress(reader.nextString());
            } else if (name.equals("locationsLatitude") && reader.peek() != JsonToken.NULL) {
                obj.setLocationsLatitude(reader.nextDouble());
            } else if (name.equals("locationsLength") && reader.peek() != JsonToken.NULL) {
                obj.setLocationsLength(reader.nextDouble());
            } else if (name.equals("locationsDescriptionShort") && reader.peek() != JsonToken.NULL) {
                obj.setLocationsDescriptionShort(reader.nextString());
            } else if (name.equals("locationsDescriptionLong") && reader.peek() != JsonToken.NULL) {
                obj.setLocationsDescriptionLong(reader.nextString());
            } else if (name.equals("locationsDeleted") && reader.peek() != JsonToken.NULL) {
                obj.setLocationsDeleted(reader.nextInt());
            } else {
                // Skipping keeps the reader in step for unknown names and for nulls. Without it,
                // the next nextName would land on a value and fail.
                reader.skipValue();
            }
        }
        // beginObject and endObject require the reader to be positioned at the start of exactly
        // one JSON object when this method is called.
        reader.endObject();
        return obj;
    }

    /**
     * Returns object unchanged when it already belongs to a Realm at the same path. Otherwise,
     * with update set, the row whose key equals object.getLocationsId() is updated in place. If no
     * such row exists, or update is false, a new row is copied from the object.
     */
    public static Location copyOrUpdate(Realm realm, Location object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        Location realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Location.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Reads the key through the getter, so a managed object from another Realm supplies
            // the value stored in its own row.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getLocationsId());
            if (rowIndex != -1) {
                realmObject = new LocationRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getRow(rowIndex);
                // Records the source-to-target pairing in cache before the fields are written;
                // copy does the same for new rows.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // With no matching row, falls back to creating one, exactly as if update were
                // false.
                canUpdate = false;
            }
        }
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static Location copy(Realm realm, Location newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Passes the key at creation time, then writes every field. Null strings become "", so
        // this path never hands null to a string setter.
        Location realmObject = realm.createObject(Location.class, newObject.getLocationsId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Writes the key again with the same value it was created with.
        realmObject.setLocationsId(newObject.getLocationsId());
        realmObject.setLocationsModule(newObject.getLocationsModule());
        realmObject.setLocationsMain(newObject.getLocationsMain());
        realmObject.setLocationsTitle(newObject.getLocationsTitle() != null ? newObject.getLocationsTitle() : "");
        realmObject.setLocationsImage(newObject.getLocationsImage() != null ? newObject.getLocationsImage() : "");
        realmObject.setLocationsAddress(newObject.getLocationsAddress() != null ? newObject.getLocationsAddress() : "");
        realmObject.setLocationsLatitude(newObject.getLocationsLatitude());
        realmObject.setLocationsLength(newObject.getLocationsLength());
        realmObject.setLocationsDescriptionShort(newObject.getLocationsDescriptionShort() != null ? newObject.getLocationsDescriptionShort() : "");
        realmObject.setLocationsDescriptionLong(newObject.getLocationsDescriptionLong() != null ? newObject.getLocationsDescriptionLong() : "");
        realmObject.setLocationsDeleted(newObject.getLocationsDeleted());
        return realmObject;
    }

    /**
     * Overwrites every field except locationsId, which already matches because the row was found
     * by that key. cache is not read or written here.
     */
    static Location update(Realm realm, Location realmObject, Location newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setLocationsModule(newObject.getLocationsModule());
        realmObject.setLocationsMain(newObject.getLocationsMain());
        realmObject.setLocationsTitle(newObject.getLocationsTitle() != null ? newObject.getLocationsTitle() : "");
        realmObject.setLocationsImage(newObject.getLocationsImage() != null ? newObject.getLocationsImage() : "");
        realmObject.setLocationsAddress(newObject.getLocationsAddress() != null ? newObject.getLocationsAddress() : "");
        realmObject.setLocationsLatitude(newObject.getLocationsLatitude());
        realmObject.setLocationsLength(newObject.getLocationsLength());
        realmObject.setLocationsDescriptionShort(newObject.getLocationsDescriptionShort() != null ? newObject.getLocationsDescriptionShort() : "");
        realmObject.setLocationsDescriptionLong(newObject.getLocationsDescriptionLong() != null ? newObject.getLocationsDescriptionLong() : "");
        realmObject.setLocationsDeleted(newObject.getLocationsDeleted());
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object prints a fixed marker, so none of the column getters below run on it.
        if (!isValid()) {
            return "Invalid object";
        }
        // Output looks like Location =
        // [{locationsId:3},{locationsModule:1},...,{locationsDeleted:0}], with null strings
        // printed as null by StringBuilder.
        StringBuilder stringBuilder = new StringBuilder("Location = [");
        stringBuilder.append("{locationsId:");
        stringBuilder.append(getLocationsId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locationsModule:");
        stringBuilder.append(getLocationsModule());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locationsMain:");
        stringBuilder.append(getLocationsMain());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locationsTitle:");
        stringBuilder.append(getLocationsTitle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locationsImage:");
        stringBuilder.append(getLocationsImage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locationsAddress:");
        stringBuilder.append(getLocationsAddress());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locationsLatitude:");
        stringBuilder.append(getLocationsLatitude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locationsLength:");
        stringBuilder.append(getLocationsLength());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locationsDescriptionShort:");
        stringBuilder.append(getLocationsDescriptionShort());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locationsDescriptionLong:");
        stringBuilder.append(getLocationsDescriptionLong());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locationsDeleted:");
        stringBuilder.append(getLocationsDeleted());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Hashes identity, not content. Two proxies for the same row hash equally, while two
        // different rows with equal field values usually do not.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Starting at 17 and multiplying by 31 for each part gives ((17*31 + pathHash)*31 +
        // tableHash)*31 + indexTerm, with int overflow simply wrapping.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XORing its two halves. For index 5 the high half
        // is 0, so the term is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so a plain Location with the same values never equals a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        LocationRealmProxy aLocation = (LocationRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aLocation.realm.getPath();
        // Null-safe comparison: two null paths count as equal, while one null path and one
        // non-null path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aLocation.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same path, table and row index mean the same stored row, which matches the three
        // parts that hashCode combines.
        if (row.getIndex() != aLocation.row.getIndex()) return false;

        return true;
    }

}
