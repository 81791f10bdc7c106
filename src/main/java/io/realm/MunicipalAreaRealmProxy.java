/*
 * Maps the MunicipalArea model onto one row of a Realm table: each getter and setter reads or
 * writes a column through a static column index. initTable builds the table with its five columns
 * and a primary key on municipalAreaId. validateTable checks an existing table against that layout
 * and is the only place the index fields and the columnIndices map are filled, so it has to run
 * before any accessor is used. The JSON and copy methods create rows, or with update set reuse the
 * row already holding the same municipalAreaId, and then fill them through the setters.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.almelix.comunicapp.rest.models.objects.MunicipalArea;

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

public class MunicipalAreaRealmProxy extends MunicipalArea implements RealmObjectProxy {
    private static final String TABLE_NAME = "class_MunicipalArea";
    /**
     * Kept in the same order the columns are added in initTable; validateTable walks this list to
     * check that each name exists, and the list is unmodifiable, so callers of getFieldNames
     * cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("municipalAreaId");
        fieldNames.add("municipalAreaTitle");
        fieldNames.add("municipalAreaImage");
        fieldNames.add("municipalAreaDescriptionShort");
        fieldNames.add("municipalAreaDeleted");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * These column positions are assigned only in validateTable; until then each holds the default
     * 0, and every accessor would read or write column 0.
     */
    private static long INDEX_MUNICIPALAREAID;
    private static long INDEX_MUNICIPALAREATITLE;
    private static long INDEX_MUNICIPALAREAIMAGE;
    private static long INDEX_MUNICIPALAREADESCRIPTIONSHORT;
    private static long INDEX_MUNICIPALAREADELETED;

    @Override
    public int getMunicipalAreaId() {
        // The Realm is checked before every row access, and getters and setters all follow this
        // same pattern.
        realm.checkIfValid();
        // The column stores a 64-bit value and the narrowing cast keeps only the low 32 bits, so a
        // stored 4294967297 would read back as 1; values written through the setter below are
        // widened from int and always fit.
        return (int) (long) row.getLong(INDEX_MUNICIPALAREAID);
    }

    @Override
    public void setMunicipalAreaId(int municipalAreaId) {
        realm.checkIfValid();
        row.setLong(INDEX_MUNICIPALAREAID, (long) municipalAreaId);
    }

    @Override
    public String getMunicipalAreaTitle() {
        realm.checkIfValid();
        return (String) row.getString(INDEX_MUNICIPALAREATITLE);
    }

    @Override
    public void setMunicipalAreaTitle(String municipalAreaTitle) {
        realm.checkIfValid();
        row.setString(INDEX_MUNICIPALAREATITLE, municipalAreaTitle);
    }

    @Override
    public String getMunicipalAreaImage() {
        realm.checkIfValid();
        return (String) row.getString(INDEX_MUNICIPALAREAIMAGE);
    }

    @Override
    public void setMunicipalAreaImage(String municipalAreaImage) {
        realm.checkIfValid();
        row.setString(INDEX_MUNICIPALAREAIMAGE, municipalAreaImage);
    }

    @Override
    public String getMunicipalAreaDescriptionShort() {
        realm.checkIfValid();
        return (String) row.getString(INDEX_MUNICIPALAREADESCRIPTIONSHORT);
    }

    @Override
    public void setMunicipalAreaDescriptionShort(String municipalAreaDescriptionShort) {
        realm.checkIfValid();
        row.setString(INDEX_MUNICIPALAREADESCRIPTIONSHORT, municipalAreaDescriptionShort);
    }

    @Override
    public int getMunicipalAreaDeleted() {
        realm.checkIfValid();
        return (int) (long) row.getLong(INDEX_MUNICIPALAREADELETED);
    }

    @Override
    public void setMunicipalAreaDeleted(int municipalAreaDeleted) {
        realm.checkIfValid();
        row.setLong(INDEX_MUNICIPALAREADELETED, (long) municipalAreaDeleted);
    }

    // Note that there are only static columnIndices on this Realm class.
    private static Map<String, Long> columnIndices;

    /**
     * Builds the schema only when the table is absent; an existing table is returned as it is,
     * without any check, because checking is left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        Table table = null;
        if (!transaction.hasTable(TABLE_NAME)) {
            table = transaction.getTable(TABLE_NAME);
            table.addColumn(ColumnType.INTEGER, "municipalAreaId");
            table.addColumn(ColumnType.STRING, "municipalAreaTitle");
            table.addColumn(ColumnType.STRING, "municipalAreaImage");
            table.addColumn(ColumnType.STRING, "municipalAreaDescriptionShort");
            table.addColumn(ColumnType.INTEGER, "municipalAreaDeleted");
            // The primary key is set after the id column has been added, because the key refers to
            // that column by name.
            table.setPrimaryKey("municipalAreaId");
        } else {
            table = transaction.getTable(TABLE_NAME);
        }
        return table;
    }

    /**
     * Throws RealmMigrationNeededException at the first mismatch it finds: missing table, a column
     * count other than 5, a missing field name, then for each field a missing column, a wrong
     * type, or a primary key that is not on municipalAreaId.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable(TABLE_NAME)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The MunicipalArea class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable(TABLE_NAME);
        if (table.getColumnCount() != 5) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 5 but was " + table.getColumnCount());
        }
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        // Reading columns 0 to 4 by position is valid here only because the count was just checked
        // to be exactly 5.
        for (long i = 0; i < 5; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // A fresh map replaces the previous one on every call, and its entries are added one field
        // at a time, so an exception in this loop leaves the map holding only the fields checked
        // before it.
        columnIndices = new HashMap<String, Long>();
        for (String fieldName : getFieldNames()) {
            long index = table.getColumnIndex(fieldName);
            if (index == -1) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type MunicipalArea");
            }
            columnIndices.put(fieldName, index);
        }

        // Indices are looked up by name, not assumed from FIELD_NAMES order, so a file whose
        // columns are in a different order still maps each accessor to the right column.
        INDEX_MUNICIPALAREAID = table.getColumnIndex("municipalAreaId");
        INDEX_MUNICIPALAREATITLE = table.getColumnIndex("municipalAreaTitle");
        INDEX_MUNICIPALAREAIMAGE = table.getColumnIndex("municipalAreaImage");
        INDEX_MUNICIPALAREADESCRIPTIONSHORT = table.getColumnIndex("municipalAreaDescriptionShort");
        INDEX_MUNICIPALAREADELETED = table.getColumnIndex("municipalAreaDeleted");

        if (!columnTypes.containsKey("municipalAreaId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'municipalAreaId'");
        }
        // The stored column type must match the Java field, for example a municipalAreaDeleted
        // column stored as STRING fails here even though the name is present.
        if (columnTypes.get("municipalAreaId") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'municipalAreaId'");
        }
        // Compares column positions: the table's primary key must be exactly the column found for
        // municipalAreaId.
        if (table.getPrimaryKey() != table.getColumnIndex("municipalAreaId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'municipalAreaId'");
        }
        if (!columnTypes.containsKey("municipalAreaTitle")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'municipalAreaTitle'");
        }
        if (columnTypes.get("municipalAreaTitle") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'municipalAreaTitle'");
        }
        if (!columnTypes.containsKey("municipalAreaImage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'municipalAreaImage'");
        }
        if (columnTypes.get("municipalAreaImage") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'municipalAreaImage'");
        }
        if (!columnTypes.containsKey("municipalAreaDescriptionShort")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'municipalAreaDescriptionShort'");
        }
        if (columnTypes.get("municipalAreaDescriptionShort") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'municipalAreaDescriptionShort'");
        }
        if (!columnTypes.containsKey("municipalAreaDeleted")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'municipalAreaDeleted'");
        }
        if (columnTypes.get("municipalAreaDeleted") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'municipalAreaDeleted'");
        }
    }

    public static String getTableName() {
        return TABLE_NAME;
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static Map<String, Long> getColumnIndices() {
        return columnIndices;
    }

    /**
     * With update set and a non-null id, it looks up the row with that primary key and wraps it in
     * a new proxy; otherwise, including when no row matches, it creates a new row. Each field is
     * then written only if the JSON holds a non-null value for it, and org.json's isNull is also
     * true for an absent key, so omitted keys leave an updated row's existing values in place.
     */
    @SuppressWarnings("cast")
    public static MunicipalArea createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        MunicipalArea obj = null;
        if (update) {
            Table table = realm.getTable(MunicipalArea.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("municipalAreaId")) {
                // The id is read as a long for the lookup but written below through getInt.
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("municipalAreaId"));
                if (rowIndex != -1) {
                    obj = new MunicipalAreaRealmProxy();
                    obj.realm = realm;
                    obj.row = table.getRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            // The new row is created without a key value, and the id is filled in by the setter
            // that follows.
            obj = realm.createObject(MunicipalArea.class);
        }
        if (!json.isNull("municipalAreaId")) {
            obj.setMunicipalAreaId((int) json.getInt("municipalAreaId"));
        }
        if (!json.isNull("municipalAreaTitle")) {
            obj.setMunicipalAreaTitle((String) json.getString("municipalAreaTitle"));
        }
        if (!json.isNull("municipalAreaImage")) {
            obj.setMunicipalAreaImage((String) json.getString("municipalAreaImage"));
        }
        if (!json.isNull("municipalAreaDescriptionShort")) {
            obj.setMunicipalAreaDescriptionShort((String) json.getString("municipalAreaDescriptionShort"));
        }
        if (!json.isNull("municipalAreaDeleted")) {
            obj.setMunicipalAreaDeleted((int) json.getInt("municipalAreaDeleted"));
        }
        return obj;
    }

    /**
     * Always creates a new row and never looks for an existing one with the same id. Unknown names
     * and explicit nulls both go to skipValue, which consumes the value, so such fields keep the
     * new row's defaults.
     */
    @SuppressWarnings("cast")
    public static MunicipalArea createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        MunicipalArea obj = realm.createObject(MunicipalArea.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("municipalAreaId") && reader.peek() != JsonToken.NULL) {
                obj.setMunicipalAreaId((int) reader.nextInt());
            } else if (name.equals("municipalAreaTitle") && reader.peek() != JsonToken.NULL) {
                obj.setMunicipalAreaTitle((String) reader.nextString());
            } else if (name.equals("municipalAreaImage") && reader.peek() != JsonToken.NULL) {
                obj.setMunicipalAreaImage((String) reader.nextString());
            } else if (name.equals("municipalAreaDescriptionShort") && reader.peek() != JsonToken.NULL) {
                obj.setMunicipalAreaDescriptionShort((String) reader.nextString());
            } else if (name.equals("municipalAreaDeleted") && reader.peek() != JsonToken.NULL) {
                obj.setMunicipalAreaDeleted((int) reader.nextInt());
            } else {
                // Skipping keeps the reader positioned on the next name; without it, the following
                // nextName call would find a value token instead.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * An object already attached to a Realm at the same path is returned unchanged, with no copy
     * and no cache entry. Otherwise, with update set, a row with a matching id is overwritten
     * through update; if no row matches, canUpdate drops to false and a new row is made through
     * copy.
     */
    public static MunicipalArea copyOrUpdate(Realm realm, MunicipalArea object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        MunicipalArea realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MunicipalArea.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getMunicipalAreaId());
            if (rowIndex != -1) {
                realmObject = new MunicipalAreaRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getRow(rowIndex);
                // The cache maps the caller's source object to the managed proxy that now stands
                // for it.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                canUpdate = false;
            }
        }
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static MunicipalArea copy(Realm realm, MunicipalArea newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The row is created with its primary key value up front, unlike the JSON paths, which set
        // the id after creation.
        MunicipalArea realmObject = realm.createObject(MunicipalArea.class, newObject.getMunicipalAreaId());
        // The source is cached before any field is written, so the mapping exists as soon as the
        // row does.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setMunicipalAreaId(newObject.getMunicipalAreaId());
        // Null strings are stored as the empty string, so a copied object never writes null into
        // these columns.
        realmObject.setMunicipalAreaTitle(newObject.getMunicipalAreaTitle()!= null ? newObject.getMunicipalAreaTitle() : "");
        realmObject.setMunicipalAreaImage(newObject.getMunicipalAreaImage()!= null ? newObject.getMunicipalAreaImage() : "");
        realmObject.setMunicipalAreaDescriptionShort(newObject.getMunicipalAreaDescriptionShort()!= null ? newObject.getMunicipalAreaDescriptionShort() : "");
        realmObject.setMunicipalAreaDeleted(newObject.getMunicipalAreaDeleted());
        return realmObject;
    }

    /**
     * The id is not written, because realmObject was found by that same id; the other four fields
     * are overwritten, with null strings turned into the empty string as in copy.
     */
    static MunicipalArea update(Realm realm, MunicipalArea realmObject, MunicipalArea newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setMunicipalAreaTitle(newObject.getMunicipalAreaTitle()!= null ? newObject.getMunicipalAreaTitle() : "");
        realmObject.setMunicipalAreaImage(newObject.getMunicipalAreaImage()!= null ? newObject.getMunicipalAreaImage() : "");
        realmObject.setMunicipalAreaDescriptionShort(newObject.getMunicipalAreaDescriptionShort()!= null ? newObject.getMunicipalAreaDescriptionShort() : "");
        realmObject.setMunicipalAreaDeleted(newObject.getMunicipalAreaDeleted());
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object reads no columns and returns a fixed text, which keeps toString from
        // touching a row it can no longer use.
        if (!isValid()) { return "Invalid object"; }
        StringBuilder stringBuilder = new StringBuilder("MunicipalArea = [");
        stringBuilder.append("{municipalAreaId:");
        stringBuilder.append(getMunicipalAreaId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{municipalAreaTitle:");
        stringBuilder.append(getMunicipalAreaTitle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{municipalAreaImage:");
        stringBuilder.append(getMunicipalAreaImage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{municipalAreaDescriptionShort:");
        stringBuilder.append(getMunicipalAreaDescriptionShort());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{municipalAreaDeleted:");
        stringBuilder.append(getMunicipalAreaDeleted());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the row's identity, which is the Realm path, the table name and the row index, rather
     * than the field values, matching what equals compares. The index is folded into 32 bits by
     * XOR with its high half; for row 5 that term is just 5.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same class and point at the same row index of the
     * same table in the Realm at the same path; field values are not compared, so the separate
     * proxy objects that the lookups in createOrUpdateUsingJsonObject and copyOrUpdate make for
     * one row compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MunicipalAreaRealmProxy aMunicipalArea = (MunicipalAreaRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aMunicipalArea.realm.getPath();
        // The Realm paths are compared with a null-tolerant check, so two null paths count as
        // equal rather than throwing.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aMunicipalArea.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, only after the path and the table name already match.
        if (row.getIndex() != aMunicipalArea.row.getIndex()) return false;

        return true;
    }

}
