/*
 * Maps the Company model onto a table named "class_Company" in a Realm, so that each getter and
 * setter reads or writes one column of the proxy's row. initTable creates the table with four
 * columns and companyId as primary key. validateTable checks an existing table's columns, types
 * and key, and stores the column positions in static fields that every accessor reads, so it has
 * to run before any proxy touches a row. The JSON-object and JSON-stream factories create or reuse
 * rows and set only the keys that are present and non-null. copyOrUpdate, copy and update bring an
 * unmanaged Company into a realm, using companyId to find a matching row. Equality and hashing
 * depend only on the realm path, the table name and the row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.almelix.comunicapp.rest.models.objects.Company;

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

public class CompanyRealmProxy extends Company
    implements RealmObjectProxy {

    /**
     * Column positions are shared by every proxy and stay 0 until validateTable assigns them from
     * the real table layout.
     */
    private static long INDEX_COMPANYID;
    private static long INDEX_COMPANYNAME;
    private static long INDEX_COMPANYCOLOR;
    private static long INDEX_COMPANYLOCKED;
    /**
     * validateTable walks these names to confirm that every model field has a column; the list
     * cannot be modified after class initialisation.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("companyId");
        fieldNames.add("companyName");
        fieldNames.add("companyColor");
        fieldNames.add("companyLocked");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Stays null until validateTable fills it, so getColumnIndices returns null before that call.
     */
    private static Map<String, Long> columnIndices;

    @Override
    public int getCompanyId() {
        // Every accessor first checks the realm and then reads or writes the row at the cached
        // column index.
        realm.checkIfValid();
        // The column holds a long, and the narrowing cast keeps only its low 32 bits.
        return (int) row.getLong(INDEX_COMPANYID);
    }

    @Override
    public void setCompanyId(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_COMPANYID, (long) value);
    }

    @Override
    public String getCompanyName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_COMPANYNAME);
    }

    @Override
    public void setCompanyName(String value) {
        realm.checkIfValid();
        row.setString(INDEX_COMPANYNAME, (String) value);
    }

    @Override
    public String getCompanyColor() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_COMPANYCOLOR);
    }

    @Override
    public void setCompanyColor(String value) {
        realm.checkIfValid();
        row.setString(INDEX_COMPANYCOLOR, (String) value);
    }

    @Override
    public int getCompanyLocked() {
        realm.checkIfValid();
        return (int) row.getLong(INDEX_COMPANYLOCKED);
    }

    @Override
    public void setCompanyLocked(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_COMPANYLOCKED, (long) value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // An existing table is returned as it is, so columns are added only when the table is
        // first created.
        if (!transaction.hasTable("class_Company")) {
            Table table = transaction.getTable("class_Company");
            table.addColumn(ColumnType.INTEGER, "companyId");
            table.addColumn(ColumnType.STRING, "companyName");
            table.addColumn(ColumnType.STRING, "companyColor");
            table.addColumn(ColumnType.INTEGER, "companyLocked");
            // The key is set after the columns exist because it refers to the companyId column by
            // name.
            table.setPrimaryKey("companyId");
            return table;
        }
        return transaction.getTable("class_Company");
    }

    public static void validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Company")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The Company class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_Company");
        // Exactly four columns are required, so a table with an extra column fails here even if
        // all four fields are present.
        if (table.getColumnCount() != 4) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + table.getColumnCount());
        }
        // Types are keyed by column name, so the type checks below do not depend on the order of
        // the columns.
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        for (long i = 0; i < 4; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        columnIndices = new HashMap<String, Long>();
        for (String fieldName : getFieldNames()) {
            long index = table.getColumnIndex(fieldName);
            // getColumnIndex returns -1 for a name with no column; that means the schema needs
            // migrating.
            if (index == -1) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type Company");
            }
            columnIndices.put(fieldName, index);
        }

        // These lookups give the same values that columnIndices just stored, but keep them in the
        // fields the accessors read.
        INDEX_COMPANYID = table.getColumnIndex("companyId");
        INDEX_COMPANYNAME = table.getColumnIndex("companyName");
        INDEX_COMPANYCOLOR = table.getColumnIndex("companyColor");
        INDEX_COMPANYLOCKED = table.getColumnIndex("companyLocked");

        if (!columnTypes.containsKey("companyId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'companyId'");
        }
        if (columnTypes.get("companyId") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'companyId'");
        }
        // The table's primary-key column index must equal companyId's index; any other key, or no
        // key at all, fails.
        if (table.getPrimaryKey() != table.getColumnIndex("companyId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'companyId'");
        }
        if (!columnTypes.containsKey("companyName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'companyName'");
        }
        if (columnTypes.get("companyName") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'companyName'");
        }
        if (!columnTypes.containsKey("companyColor")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'companyColor'");
        }
        if (columnTypes.get("companyColor") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'companyColor'");
        }
        if (!columnTypes.containsKey("companyLocked")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'companyLocked'");
        }
        if (columnTypes.get("companyLocked") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'companyLocked'");
        }
    }

    public static String getTableName() {
        return "class_Company";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static Map<String, Long> getColumnIndices() {
        return columnIndices;
    }

    /**
     * With update true and a non-null companyId in the JSON, the existing row with that key is
     * reused; otherwise a new row is made. For example, update=true and
     * {"companyId":5,"companyName":"A"} with row 5 present reuses that row, rewrites id 5, sets
     * the name, and leaves color and locked unchanged.
     */
    public static Company createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        Company obj = null;
        if (update) {
            Table table = realm.getTable(Company.class);
            long pkColumnIndex = table.getPrimaryKey();
            // JSONObject.isNull is true for a missing key as well as for JSON null, so in both
            // cases the key is neither looked up nor written.
            if (!json.isNull("companyId")) {
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("companyId"));
                // -1 means no row has this key, and the code falls through to creating a new
                // object.
                if (rowIndex != -1) {
                    obj = new CompanyRealmProxy();
                    obj.realm = realm;
                    obj.row = table.getRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            obj = realm.createObject(Company.class);
        }
        if (!json.isNull("companyId")) {
            obj.setCompanyId((int) json.getInt("companyId"));
        }
        if (!json.isNull("companyName")) {
            obj.setCompanyName((String) json.getString("companyName"));
        }
        if (!json.isNull("companyColor")) {
            obj.setCompanyColor((String) json.getString("companyColor"));
        }
        if (!json.isNull("companyLocked")) {
            obj.setCompanyLocked((int) json.getInt("companyLocked"));
        }
        return obj;
    }

    /**
     * Always creates a new row and never looks up an existing one by companyId, even if the stream
     * contains it.
     */
    public static Company createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        Company obj = realm.createObject(Company.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // A name that is unknown or has a null value goes to skipValue, which consumes the
            // value so the reader stays aligned on the next name.
            if (name.equals("companyId") && reader.peek() != JsonToken.NULL) {
                obj.setCompanyId((int) reader.nextInt());
            } else if (name.equals("companyName") && reader.peek() != JsonToken.NULL) {
                obj.setCompanyName((String) reader.nextString());
            } else if (name.equals("companyColor") && reader.peek() != JsonToken.NULL) {
                obj.setCompanyColor((String) reader.nextString());
            } else if (name.equals("companyLocked") && reader.peek() != JsonToken.NULL) {
                obj.setCompanyLocked((int) reader.nextInt());
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Returns the object itself when it already belongs to a realm with the same path. Otherwise,
     * with update requested, an existing row with the same companyId is overwritten; without one,
     * a new row is copied in.
     */
    public static Company copyOrUpdate(Realm realm, Company object, boolean update, Map<RealmObject,
            RealmObjectProxy> cache) {
        Company realmObject;
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        } else {
            realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(Company.class);
                long pkColumnIndex = table.getPrimaryKey();
                long rowIndex = table.findFirstLong(pkColumnIndex, object.getCompanyId());
                if (rowIndex != -1) {
                    realmObject = new CompanyRealmProxy();
                    realmObject.realm = realm;
                    realmObject.row = table.getRow(rowIndex);
                    // The cache maps the source object to the proxy that now stands for it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } else {
                    // No row matches the key, so the work falls back to copy, which creates the
                    // row.
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    public static Company copy(Realm realm, Company newObject, boolean update, Map<RealmObject,
            RealmObjectProxy> cache) {
        // The row is created with its primary-key value, and null names or colors are stored as
        // empty strings.
        Company realmObject = realm.createObject(Company.class, newObject.getCompanyId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setCompanyId(newObject.getCompanyId());
        realmObject.setCompanyName(newObject.getCompanyName() != null ? newObject.getCompanyName() : "");
        realmObject.setCompanyColor(newObject.getCompanyColor() != null ? newObject.getCompanyColor() : "");
        realmObject.setCompanyLocked(newObject.getCompanyLocked());
        return realmObject;
    }

    /**
     * companyId is not written, because the row was found by that same key.
     */
    static Company update(Realm realm, Company realmObject, Company newObject, Map<RealmObject,
            RealmObjectProxy> cache) {
        realmObject.setCompanyName(newObject.getCompanyName() != null ? newObject.getCompanyName() : "");
        realmObject.setCompanyColor(newObject.getCompanyColor() != null ? newObject.getCompanyColor() : "");
        realmObject.setCompanyLocked(newObject.getCompanyLocked());
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object gives a fixed text, so the accessors below are never called on it.
        if (!isValid()) {
            return "Invalid object";
        }
        return "Company = [" +
            "{companyId:" + getCompanyId() +
            "},{companyName:" + getCompanyName() +
            "},{companyColor:" + getCompanyColor() +
            "},{companyLocked:" + getCompanyLocked() +
            "}]";
    }

    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Uses the 17/31 scheme over the realm path, table name and row index, which are the same
        // inputs equals compares.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XORing its high and low halves. For example, index
        // 3 gives 3 ^ 0 = 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses exact class equality, so a plain Company is never equal to a proxy, even if their
        // fields match.
        if (o == null || getClass() != o.getClass()) return false;

        CompanyRealmProxy aCompany = (CompanyRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aCompany.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aCompany.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two proxies are equal when they point at the same row index in a table of the same name,
        // within a realm at the same path.
        if (row.getIndex() != aCompany.row.getIndex()) return false;

        return true;
    }

}
