/*
 * Backs the BusinessDirectory model with a row in a Realm table named class_BusinessDirectory, so
 * every getter and setter reads or writes that row rather than Java fields. initTable creates the
 * 18-column table keyed by businessDirectoryId. validateTable checks an existing table against the
 * same names and types and fills the static column indices that every accessor shares, so it has
 * to run before any accessor is used. Rows are filled by the two JSON readers, which set only the
 * keys that are present and non-null, or by copyOrUpdate, which overwrites the row with the same
 * primary key through update or adds a new row through copy. equals and hashCode identify an
 * instance by realm path, table name and row index, not by field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.almelix.comunicapp.rest.models.objects.BusinessDirectory;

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
 * Subclass whose instances are bound to one table row through the inherited realm and row fields,
 * which the JSON readers and copyOrUpdate assign. Every overridden accessor first calls
 * realm.checkIfValid() and only then touches the row. The static methods need no instance and
 * handle table setup, validation and the creation or update of rows.
 */
public class BusinessDirectoryRealmProxy extends BusinessDirectory
        implements RealmObjectProxy {

    /**
     * Column positions used by the accessors, one per persisted field; they are static, so every
     * proxy instance shares them. They are assigned only in validateTable, and until then each
     * keeps the long default of 0, which would point every accessor at the first column.
     */
    private static long INDEX_BUSINESSDIRECTORYID;
    private static long INDEX_BUSINESSDIRECTORYNAME;
    private static long INDEX_BUSINESSDIRECTORYCATEGORYDESCRIPTION;
    private static long INDEX_BUSINESSDIRECTORYIMAGEPRIMARY;
    private static long INDEX_BUSINESSDIRECTORYIMAGESECUNDARY1;
    private static long INDEX_BUSINESSDIRECTORYIMAGESECUNDARY2;
    private static long INDEX_BUSINESSDIRECTORYADDRESS;
    private static long INDEX_BUSINESSDIRECTORYLATITUDE;
    private static long INDEX_BUSINESSDIRECTORYLENGTH;
    private static long INDEX_BUSINESSDIRECTORYPHONE;
    private static long INDEX_BUSINESSDIRECTORYSCHEDULE;
    private static long INDEX_BUSINESSDIRECTORYURL;
    private static long INDEX_BUSINESSDIRECTORYCONTACT;
    private static long INDEX_BUSINESSDIRECTORYACCOUNTFACEBOOK;
    private static long INDEX_BUSINESSDIRECTORYACCOUNTTWITTER;
    private static long INDEX_BUSINESSDIRECTORYDESCRIPTIONSHORT;
    private static long INDEX_BUSINESSDIRECTORYDESCRIPTIONLONG;
    private static long INDEX_BUSINESSDIRECTORYDELETED;
    /**
     * Persisted field names in the same order as the columns that initTable adds. validateTable
     * walks this list to build columnIndices, so a field added here also needs a column in
     * initTable and a type check in validateTable.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // The list is built in a local variable and wrapped as unmodifiable afterwards, so callers
        // of getFieldNames cannot add or remove names from the shared list.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("businessDirectoryId");
        fieldNames.add("businessDirectoryName");
        fieldNames.add("businessDirectoryCategoryDescription");
        fieldNames.add("businessDirectoryImagePrimary");
        fieldNames.add("businessDirectoryImageSecundary1");
        fieldNames.add("businessDirectoryImageSecundary2");
        fieldNames.add("businessDirectoryAddress");
        fieldNames.add("businessDirectoryLatitude");
        fieldNames.add("businessDirectoryLength");
        fieldNames.add("businessDirectoryPhone");
        fieldNames.add("businessDirectorySchedule");
        fieldNames.add("businessDirectoryUrl");
        fieldNames.add("businessDirectoryContact");
        fieldNames.add("businessDirectoryAccountFacebook");
        fieldNames.add("businessDirectoryAccountTwitter");
        fieldNames.add("businessDirectoryDescriptionShort");
        fieldNames.add("businessDirectoryDescriptionLong");
        fieldNames.add("businessDirectoryDeleted");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Maps each name from FIELD_NAMES to its column index; it stays null until validateTable runs
     * and is replaced with a new map on each run.
     */
    private static Map<String, Long> columnIndices;

    /**
     * Reads the integer primary key. The column holds a long and the value is narrowed to int on
     * the way out; values written through the int setter always fit, so they come back unchanged.
     */
    @Override
    public int getBusinessDirectoryId() {
        realm.checkIfValid();
        return (int) row.getLong(INDEX_BUSINESSDIRECTORYID);
    }

    @Override
    public void setBusinessDirectoryId(int value) {
        // Each setter checks the realm first, so writing through a proxy whose realm has been
        // closed fails at that check before the row is touched.
        realm.checkIfValid();
        row.setLong(INDEX_BUSINESSDIRECTORYID, value);
    }

    @Override
    public String getBusinessDirectoryName() {
        realm.checkIfValid();
        // Returns the row's string directly; copy and update store an empty string in place of
        // null, but the JSON readers leave absent keys unset, so a caller may still see whatever
        // the row held before.
        return (java.lang.String) row.getString(INDEX_BUSINESSDIRECTORYNAME);
    }

    @Override
    public void setBusinessDirectoryName(String value) {
        realm.checkIfValid();
        row.setString(INDEX_BUSINESSDIRECTORYNAME, value);
    }

    @Override
    public String getBusinessDirectoryCategoryDescription() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_BUSINESSDIRECTORYCATEGORYDESCRIPTION);
    }

    @Override
    public void setBusinessDirectoryCategoryDescription(String value) {
        realm.checkIfValid();
        row.setString(INDEX_BUSINESSDIRECTORYCATEGORYDESCRIPTION, value);
    }

    @Override
    public String getBusinessDirectoryImagePrimary() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_BUSINESSDIRECTORYIMAGEPRIMARY);
    }

    @Override
    public void setBusinessDirectoryImagePrimary(String value) {
        realm.checkIfValid();
        row.setString(INDEX_BUSINESSDIRECTORYIMAGEPRIMARY, value);
    }

    @Override
    public String getBusinessDirectoryImageSecundary1() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_BUSINESSDIRECTORYIMAGESECUNDARY1);
    }

    @Override
    public void setBusinessDirectoryImageSecundary1(String value) {
        realm.checkIfValid();
        row.setString(INDEX_BUSINESSDIRECTORYIMAGESECUNDARY1, value);
    }

    @Override
    public String getBusinessDirectoryImageSecundary2() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_BUSINESSDIRECTORYIMAGESECUNDARY2);
    }

    @Override
    public void setBusinessDirectoryImageSecundary2(String value) {
        realm.checkIfValid();
        row.setString(INDEX_BUSINESSDIRECTORYIMAGESECUNDARY2, value);
    }

    @Override
    public String getBusinessDirectoryAddress() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_BUSINESSDIRECTORYADDRESS);
    }

    @Override
    public void setBusinessDirectoryAddress(String value) {
        realm.checkIfValid();
        row.setString(INDEX_BUSINESSDIRECTORYADDRESS, value);
    }

    @Override
    public double getBusinessDirectoryLatitude() {
        realm.checkIfValid();
        // Latitude and businessDirectoryLength are the only double columns, and both are read and
        // written without conversion.
        return (double) row.getDouble(INDEX_BUSINESSDIRECTORYLATITUDE);
    }

    @Override
    public void setBusinessDirectoryLatitude(double value) {
        realm.checkIfValid();
        row.setDouble(INDEX_BUSINESSDIRECTORYLATITUDE, value);
    }

    @Override
    public double getBusinessDirectoryLength() {
        realm.checkIfValid();
        return (double) row.getDouble(INDEX_BUSINESSDIRECTORYLENGTH);
    }

    @Override
    public void setBusinessDirectoryLength(double value) {
        realm.checkIfValid();
        row.setDouble(INDEX_BUSINESSDIRECTORYLENGTH, value);
    }

    @Override
    public String getBusinessDirectoryPhone() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_BUSINESSDIRECTORYPHONE);
    }

    @Override
    public void setBusinessDirectoryPhone(String value) {
        realm.checkIfValid();
        row.setString(INDEX_BUSINESSDIRECTORYPHONE, value);
    }

    @Override
    public String getBusinessDirectorySchedule() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_BUSINESSDIRECTORYSCHEDULE);
    }

    @Override
    public void setBusinessDirectorySchedule(String value) {
        realm.checkIfValid();
        row.setString(INDEX_BUSINESSDIRECTORYSCHEDULE, value);
    }

    @Override
    public String getBusinessDirectoryUrl() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_BUSINESSDIRECTORYURL);
    }

    @Override
    public void setBusinessDirectoryUrl(String value) {
        realm.checkIfValid();
        row.setString(INDEX_BUSINESSDIRECTORYURL, value);
    }

    @Override
    public String getBusinessDirectoryContact() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_BUSINESSDIRECTORYCONTACT);
    }

    @Override
    public void setBusinessDirectoryContact(String value) {
        realm.checkIfValid();
        row.setString(INDEX_BUSINESSDIRECTORYCONTACT, value);
    }

    @Override
    public String getBusinessDirectoryAccountFacebook() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_BUSINESSDIRECTORYACCOUNTFACEBOOK);
    }

    @Override
    public void setBusinessDirectoryAccountFacebook(String value) {
        realm.checkIfValid();
        row.setString(INDEX_BUSINESSDIRECTORYACCOUNTFACEBOOK, value);
    }

    @Override
    public String getBusinessDirectoryAccountTwitter() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_BUSINESSDIRECTORYACCOUNTTWITTER);
    }

    @Override
    public void setBusinessDirectoryAccountTwitter(String value) {
        realm.checkIfValid();
        row.setString(INDEX_BUSINESSDIRECTORYACCOUNTTWITTER, value);
    }

    @Override
    public String getBusinessDirectoryDescriptionShort() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_BUSINESSDIRECTORYDESCRIPTIONSHORT);
    }

    @Override
    public void setBusinessDirectoryDescriptionShort(String value) {
        realm.checkIfValid();
        row.setString(INDEX_BUSINESSDIRECTORYDESCRIPTIONSHORT, value);
    }

    @Override
    public String getBusinessDirectoryDescriptionLong() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_BUSINESSDIRECTORYDESCRIPTIONLONG);
    }

    @Override
    public void setBusinessDirectoryDescriptionLong(String value) {
        realm.checkIfValid();
        row.setString(INDEX_BUSINESSDIRECTORYDESCRIPTIONLONG, value);
    }

    @Override
    public int getBusinessDirectoryDeleted() {
        realm.checkIfValid();
        return (int) row.getLong(INDEX_BUSINESSDIRECTORYDELETED);
    }

    @Override
    public void setBusinessDirectoryDeleted(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_BUSINESSDIRECTORYDELETED, value);
    }

    /**
     * Creates the table only if it is absent and returns the existing table otherwise, without
     * comparing its columns; checking an existing table is the job of validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_BusinessDirectory")) {
            // Columns are added in FIELD_NAMES order, so on a new table each column's index equals
            // that field's position in the list, for example businessDirectoryLatitude at index 7.
            Table table = transaction.getTable("class_BusinessDirectory");
            table.addColumn(ColumnType.INTEGER, "businessDirectoryId");
            table.addColumn(ColumnType.STRING, "businessDirectoryName");
            table.addColumn(ColumnType.STRING, "businessDirectoryCategoryDescription");
            table.addColumn(ColumnType.STRING, "businessDirectoryImagePrimary");
            table.addColumn(ColumnType.STRING, "businessDirectoryImageSecundary1");
            table.addColumn(ColumnType.STRING, "businessDirectoryImageSecundary2");
            table.addColumn(ColumnType.STRING, "businessDirectoryAddress");
            table.addColumn(ColumnType.DOUBLE, "businessDirectoryLatitude");
            table.addColumn(ColumnType.DOUBLE, "businessDirectoryLength");
            table.addColumn(ColumnType.STRING, "businessDirectoryPhone");
            table.addColumn(ColumnType.STRING, "businessDirectorySchedule");
            table.addColumn(ColumnType.STRING, "businessDirectoryUrl");
            table.addColumn(ColumnType.STRING, "businessDirectoryContact");
            table.addColumn(ColumnType.STRING, "businessDirectoryAccountFacebook");
            table.addColumn(ColumnType.STRING, "businessDirectoryAccountTwitter");
            table.addColumn(ColumnType.STRING, "businessDirectoryDescriptionShort");
            table.addColumn(ColumnType.STRING, "businessDirectoryDescriptionLong");
            table.addColumn(ColumnType.INTEGER, "businessDirectoryDeleted");
            // Makes businessDirectoryId the primary key; the lookups by findFirstLong in
            // createOrUpdateUsingJsonObject and copyOrUpdate depend on this key column.
            table.setPrimaryKey("businessDirectoryId");
            return table;
        }
        return transaction.getTable("class_BusinessDirectory");
    }

    /**
     * Checks a stored table against the model and throws RealmMigrationNeededException, carrying
     * the realm path, at the first mismatch. The checks run in order: the table exists, it has
     * exactly 18 columns, every field name resolves to a column, then each column's type and the
     * primary key. The static index fields are assigned partway through, so a failure in the later
     * type checks leaves them already updated.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_BusinessDirectory")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The BusinessDirectory class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_BusinessDirectory");
        // The column count is checked before the loop below, which reads columns 0 through 17 by
        // position and needs at least that many columns to exist.
        if (table.getColumnCount() != 18) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 18 but was " + table.getColumnCount());
        }
        // Collects the stored name and type of every column so the per-field checks further down
        // can look types up by name rather than by position.
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        for (long i = 0; i < 18; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        columnIndices = new HashMap<String, Long>();
        for (String fieldName : getFieldNames()) {
            long index = table.getColumnIndex(fieldName);
            // getColumnIndex returns -1 for a name with no column; with 18 columns present, this
            // means a column carries a different name, for example a renamed field.
            if (index == -1) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type BusinessDirectory");
            }
            columnIndices.put(fieldName, index);
        }

        // Resolving each index by name rather than assuming list order keeps the accessors correct
        // even when the stored columns sit in a different order than initTable would create them.
        INDEX_BUSINESSDIRECTORYID = table.getColumnIndex("businessDirectoryId");
        INDEX_BUSINESSDIRECTORYNAME = table.getColumnIndex("businessDirectoryName");
        INDEX_BUSINESSDIRECTORYCATEGORYDESCRIPTION = table.getColumnIndex("businessDirectoryCategoryDescription");
        INDEX_BUSINESSDIRECTORYIMAGEPRIMARY = table.getColumnIndex("businessDirectoryImagePrimary");
        INDEX_BUSINESSDIRECTORYIMAGESECUNDARY1 = table.getColumnIndex("businessDirectoryImageSecundary1");
        INDEX_BUSINESSDIRECTORYIMAGESECUNDARY2 = table.getColumnIndex("businessDirectoryImageSecundary2");
        INDEX_BUSINESSDIRECTORYADDRESS = table.getColumnIndex("businessDirectoryAddress");
        INDEX_BUSINESSDIRECTORYLATITUDE = table.getColumnIndex("businessDirectoryLatitude");
        INDEX_BUSINESSDIRECTORYLENGTH = table.getColumnIndex("businessDirectoryLength");
        INDEX_BUSINESSDIRECTORYPHONE = table.getColumnIndex("businessDirectoryPhone");
        INDEX_BUSINESSDIRECTORYSCHEDULE = table.getColumnIndex("businessDirectorySchedule");
        INDEX_BUSINESSDIRECTORYURL = table.getColumnIndex("businessDirectoryUrl");
        INDEX_BUSINESSDIRECTORYCONTACT = table.getColumnIndex("businessDirectoryContact");
        INDEX_BUSINESSDIRECTORYACCOUNTFACEBOOK = table.getColumnIndex("businessDirectoryAccountFacebook");
        INDEX_BUSINESSDIRECTORYACCOUNTTWITTER = table.getColumnIndex("businessDirectoryAccountTwitter");
        INDEX_BUSINESSDIRECTORYDESCRIPTIONSHORT = table.getColumnIndex("businessDirectoryDescriptionShort");
        INDEX_BUSINESSDIRECTORYDESCRIPTIONLONG = table.getColumnIndex("businessDirectoryDescriptionLong");
        INDEX_BUSINESSDIRECTORYDELETED = table.getColumnIndex("businessDirectoryDeleted");

        if (!columnTypes.containsKey("businessDirectoryId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'businessDirectoryId'");
        }
        if (columnTypes.get("businessDirectoryId") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'businessDirectoryId'");
        }
        // Passing the type check is not enough for the id: it must also be the table's primary
        // key, because the update paths find rows through table.getPrimaryKey().
        if (table.getPrimaryKey() != table.getColumnIndex("businessDirectoryId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'businessDirectoryId'");
        }
        if (!columnTypes.containsKey("businessDirectoryName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'businessDirectoryName'");
        }
        if (columnTypes.get("businessDirectoryName") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'businessDirectoryName'");
        }
        if (!columnTypes.containsKey("businessDirectoryCategoryDescription")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'businessDirectoryCategoryDescription'");
        }
        if (columnTypes.get("businessDirectoryCategoryDescription") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'businessDirectoryCategoryDescription'");
        }
        if (!columnTypes.containsKey("businessDirectoryImagePrimary")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'businessDirectoryImagePrimary'");
        }
        if (columnTypes.get("businessDirectoryImagePrimary") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'businessDirectoryImagePrimary'");
        }
        if (!columnTypes.containsKey("businessDirectoryImageSecundary1")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'businessDirectoryImageSecundary1'");
        }
        if (columnTypes.get("businessDirectoryImageSecundary1") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'businessDirectoryImageSecundary1'");
        }
        if (!columnTypes.containsKey("businessDirectoryImageSecundary2")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'businessDirectoryImageSecundary2'");
        }
        if (columnTypes.get("businessDirectoryImageSecundary2") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'businessDirectoryImageSecundary2'");
        }
        if (!columnTypes.containsKey("businessDirectoryAddress")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'businessDirectoryAddress'");
        }
        if (columnTypes.get("businessDirectoryAddress") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'businessDirectoryAddress'");
        }
        if (!columnTypes.containsKey("businessDirectoryLatitude")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'businessDirectoryLatitude'");
        }
        if (columnTypes.get("businessDirectoryLatitude") != ColumnType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'businessDirectoryLatitude'");
        }
        if (!columnTypes.containsKey("businessDirectoryLength")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'businessDirectoryLength'");
        }
        if (columnTypes.get("businessDirectoryLength") != ColumnType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'businessDirectoryLength'");
        }
        if (!columnTypes.containsKey("businessDirectoryPhone")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'businessDirectoryPhone'");
        }
        if (columnTypes.get("businessDirectoryPhone") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'businessDirectoryPhone'");
        }
        if (!columnTypes.containsKey("businessDirectorySchedule")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'businessDirectorySchedule'");
        }
        if (columnTypes.get("businessDirectorySchedule") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'businessDirectorySchedule'");
        }
        if (!columnTypes.containsKey("businessDirectoryUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'businessDirectoryUrl'");
        }
        if (columnTypes.get("businessDirectoryUrl") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'businessDirectoryUrl'");
        }
        if (!columnTypes.containsKey("businessDirectoryContact")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'businessDirectoryContact'");
        }
        if (columnTypes.get("businessDirectoryContact") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'businessDirectoryContact'");
        }
        if (!columnTypes.containsKey("businessDirectoryAccountFacebook")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'businessDirectoryAccountFacebook'");
        }
        if (columnTypes.get("businessDirectoryAccountFacebook") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'businessDirectoryAccountFacebook'");
        }
        if (!columnTypes.containsKey("businessDirectoryAccountTwitter")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'businessDirectoryAccountTwitter'");
        }
        if (columnTypes.get("businessDirectoryAccountTwitter") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'businessDirectoryAccountTwitter'");
        }
        if (!columnTypes.containsKey("businessDirectoryDescriptionShort")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'businessDirectoryDescriptionShort'");
        }
        if (columnTypes.get("businessDirectoryDescriptionShort") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'businessDirectoryDescriptionShort'");
        }
        if (!columnTypes.containsKey("businessDirectoryDescriptionLong")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'businessDirectoryDescriptionLong'");
        }
        if (columnTypes.get("businessDirectoryDescriptionLong") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'businessDirectoryDescriptionLong'");
        }
        if (!columnTypes.containsKey("businessDirectoryDeleted")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'businessDirectoryDeleted'");
        }
        if (columnTypes.get("businessDirectoryDeleted") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'businessDirectoryDeleted'");
        }
    }

    /**
     * Fixed name of the backing table; it matches the name used by initTable and validateTable.
     */
    public static String getTableName() {
        return "class_BusinessDirectory";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Returns the map built by the last validateTable call, or null if validation has not run.
     */
    public static Map<String, Long> getColumnIndices() {
        return columnIndices;
    }

    /**
     * Builds or updates one row from a JSONObject. With update set and a non-null
     * businessDirectoryId, the row holding that key is looked up and wrapped in a new proxy;
     * otherwise, or when no row matches, a fresh object is created. Then each key is copied only
     * when JSONObject.isNull reports false, which covers both a missing key and an explicit JSON
     * null, so such fields keep their current or default value. A present value of the wrong kind
     * makes the matching getter on JSONObject throw JSONException.
     */
    public static BusinessDirectory createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        BusinessDirectory obj = null;
        if (update) {
            Table table = realm.getTable(BusinessDirectory.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("businessDirectoryId")) {
                // findFirstLong returns -1 when no row holds the key; the id is read as a long
                // here for the lookup but as an int when it is written below.
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("businessDirectoryId"));
                if (rowIndex != -1L) {
                    // The proxy is wired by hand to the found row, so the setters below write
                    // straight into that existing row rather than a new one.
                    obj = new io.realm.BusinessDirectoryRealmProxy();
                    obj.realm = realm;
                    obj.row = table.getRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            // Reached when update is false, the id is null or missing, or no row matched; the
            // object is created without a key, and its id comes from the json further down if
            // present.
            obj = realm.createObject(BusinessDirectory.class);
        }
        if (!json.isNull("businessDirectoryId")) {
            // On an existing row this writes back the same id that was used to find it; on a new
            // object it sets the key for the first time.
            obj.setBusinessDirectoryId((int) json.getInt("businessDirectoryId"));
        }
        if (!json.isNull("businessDirectoryName")) {
            obj.setBusinessDirectoryName((String) json.getString("businessDirectoryName"));
        }
        if (!json.isNull("businessDirectoryCategoryDescription")) {
            obj.setBusinessDirectoryCategoryDescription((String) json.getString("businessDirectoryCategoryDescription"));
        }
        if (!json.isNull("businessDirectoryImagePrimary")) {
            obj.setBusinessDirectoryImagePrimary((String) json.getString("businessDirectoryImagePrimary"));
        }
        if (!json.isNull("businessDirectoryImageSecundary1")) {
            obj.setBusinessDirectoryImageSecundary1((String) json.getString("businessDirectoryImageSecundary1"));
        }
        if (!json.isNull("businessDirectoryImageSecundary2")) {
            obj.setBusinessDirectoryImageSecundary2((String) json.getString("businessDirectoryImageSecundary2"));
        }
        if (!json.isNull("businessDirectoryAddress")) {
            obj.setBusinessDirectoryAddress((String) json.getString("businessDirectoryAddress"));
        }
        if (!json.isNull("businessDirectoryLatitude")) {
            obj.setBusinessDirectoryLatitude((double) json.getDouble("businessDirectoryLatitude"));
        }
        if (!json.isNull("businessDirectoryLength")) {
            obj.setBusinessDirectoryLength((double) json.getDouble("businessDirectoryLength"));
        }
        if (!json.isNull("businessDirectoryPhone")) {
            obj.setBusinessDirectoryPhone((String) json.getString("businessDirectoryPhone"));
        }
        if (!json.isNull("businessDirectorySchedule")) {
            obj.setBusinessDirectorySchedule((String) json.getString("businessDirectorySchedule"));
        }
        if (!json.isNull("businessDirectoryUrl")) {
            obj.setBusinessDirectoryUrl((String) json.getString("businessDirectoryUrl"));
        }
        if (!json.isNull("businessDirectoryContact")) {
            obj.setBusinessDirectoryContact((String) json.getString("businessDirectoryContact"));
        }
        if (!json.isNull("businessDirectoryAccountFacebook")) {
            obj.setBusinessDirectoryAccountFacebook((String) json.getString("businessDirectoryAccountFacebook"));
        }
        if (!json.isNull("businessDirectoryAccountTwitter")) {
            obj.setBusinessDirectoryAccountTwitter((String) json.getString("businessDirectoryAccountTwitter"));
        }
        if (!json.isNull("businessDirectoryDescriptionShort")) {
            obj.setBusinessDirectoryDescriptionShort((String) json.getString("businessDirectoryDescriptionShort"));
        }
        if (!json.isNull("businessDirectoryDescriptionLong")) {
            obj.setBusinessDirectoryDescriptionLong((String) json.getString("businessDirectoryDescriptionLong"));
        }
        if (!json.isNull("businessDirectoryDeleted")) {
            obj.setBusinessDirectoryDeleted((int) json.getInt("businessDirectoryDeleted"));
        }
        return obj;
    }

    /**
     * Always creates a new object and streams one JSON object into it, so unlike the JSONObject
     * variant it never looks up or updates an existing row. The reader must be positioned at the
     * start of an object, and on return it sits just after that object's closing brace.
     */
    public static BusinessDirectory createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        BusinessDirectory obj = realm.createObject(BusinessDirectory.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Each branch also requires the value to be non-null; a null for a known field falls
            // through to skipValue, which consumes it and leaves the field at its default, like
            // any unknown key.
            if (name.equals("businessDirectoryId") && reader.peek() != JsonToken.NULL) {
                obj.setBusinessDirectoryId((int) reader.nextInt());
            } else if (name.equals("businessDirectoryName") && reader.peek() != JsonToken.NULL) {
                obj.setBusinessDirectoryName((String) reader.nextString());
            } else if (name.equals("businessDirectoryCategoryDescription") && reader.peek() != JsonToken.NULL) {
                obj.setBusinessDirectoryCategoryDescription((String) reader.nextString());
            } else if (name.equals("businessDirectoryImagePrimary") && reader.peek() != JsonToken.NULL) {
                obj.setBusinessDirectoryImagePrimary((String) reader.nextString());
            } else if (name.equals("businessDirectoryImageSecundary1") && reader.peek() != JsonToken.NULL) {
                obj.setBusinessDirectoryImageSecundary1((String) reader.nextString());
            } else if (name.equals("businessDirectoryImageSecundary2") && reader.peek() != JsonToken.NULL) {
                obj.setBusinessDirectoryImageSecundary2((String) reader.nextString());
            } else if (name.equals("businessDirectoryAddress") && reader.peek() != JsonToken.NULL) {
                obj.setBusinessDirectoryAddress((String) reader.nextString());
            } else if (name.equals("businessDirectoryLatitude") && reader.peek() != JsonToken.NULL) {
                obj.setBusinessDirectoryLatitude((double) reader.nextDouble());
            } else if (name.equals("businessDirectoryLength") && reader.peek() != JsonToken.NULL) {
                obj.setBusinessDirectoryLength((double) reader.nextDouble());
            } else if (name.equals("businessDirectoryPhone") && reader.peek() != JsonToken.NULL) {
                obj.setBusinessDirectoryPhone((String) reader.nextString());
            } else if (name.equals("businessDirectorySchedule") && reader.peek() != JsonToken.NULL) {
                obj.setBusinessDirectorySchedule((String) reader.nextString());
            } else if (name.equals("businessDirectoryUrl") && reader.peek() != JsonToken.NULL) {
                obj.setBusinessDirectoryUrl((String) reader.nextString());
            } else if (name.equals("businessDirectoryContact") && reader.peek() != JsonToken.NULL) {
                obj.setBusinessDirectoryContact((String) reader.nextString());
            } else if (name.equals("businessDirectoryAccountFacebook") && reader.peek() != JsonToken.NULL) {
                obj.setBusinessDirectoryAccountFacebook((String) reader.nextString());
            } else if (name.equals("businessDirectoryAccountTwitter") && reader.peek() != JsonToken.NULL) {
                obj.setBusinessDirectoryAccountTwitter((String) reader.nextString());
            } else if (name.equals("businessDirectoryDescriptionShort") && reader.peek() != JsonToken.NULL) {
                obj.setBusinessDirectoryDescriptionShort((String) reader.nextString());
            } else if (name.equals("businessDirectoryDescriptionLong") && reader.peek() != JsonToken.NULL) {
                obj.setBusinessDirectoryDescriptionLong((String) reader.nextString());
            } else if (name.equals("businessDirectoryDeleted") && reader.peek() != JsonToken.NULL) {
                obj.setBusinessDirectoryDeleted((int) reader.nextInt());
            } else {
                // Skipping is needed for any name no branch consumed, because otherwise the next
                // nextName call would find a value instead of a name and fail.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace so the caller's reader is positioned on whatever
        // follows this object, for example the next element of an array.
        reader.endObject();
        return obj;
    }

    /**
     * Puts a model object into the given realm and returns the managed copy. An object already
     * bound to a realm with the same path is returned unchanged. With update set, the row holding
     * the same businessDirectoryId is overwritten through update; when no row holds it, canUpdate
     * turns false and a new row is made through copy. The cache records each source object against
     * its managed proxy.
     */
    public static BusinessDirectory copyOrUpdate(Realm realm, BusinessDirectory object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // Realms are compared by path; an object bound to a different realm file is read through
        // its getters and copied, for example an object taken from a second realm file.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        BusinessDirectory realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(BusinessDirectory.class);
            long pkColumnIndex = table.getPrimaryKey();
            // The standalone object's id drives the lookup: with id 42 and an existing row holding
            // 42, that row is updated in place; with no such row, rowIndex is -1 and the object is
            // copied as new.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getBusinessDirectoryId());
            if (rowIndex != -1L) {
                realmObject = new io.realm.BusinessDirectoryRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getRow(rowIndex);
                // The cache entry is made before update writes the fields, so it maps the source
                // object to the proxy of the row that gets overwritten.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                canUpdate = false;
            }
        }
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            // Receives the caller's original update flag, even when canUpdate was set to false
            // because no row matched.
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a row under newObject's id and writes every field into it. Null strings are stored
     * as the empty string, so a null name becomes "" and later reads return "" rather than null.
     * The object is added to the cache before its fields are set, so the cache already holds the
     * proxy while the fields are being written.
     */
    public static BusinessDirectory copy(Realm realm, BusinessDirectory newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        BusinessDirectory realmObject = realm.createObject(BusinessDirectory.class, newObject.getBusinessDirectoryId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // The key passed to createObject above is written once more here.
        realmObject.setBusinessDirectoryId(newObject.getBusinessDirectoryId());
        realmObject.setBusinessDirectoryName(newObject.getBusinessDirectoryName() != null ? newObject.getBusinessDirectoryName() : "");
        realmObject.setBusinessDirectoryCategoryDescription(newObject.getBusinessDirectoryCategoryDescription() != null ? newObject.getBusinessDirectoryCategoryDescription() : "");
        realmObject.setBusinessDirectoryImagePrimary(newObject.getBusinessDirectoryImagePrimary() != null ? newObject.getBusinessDirectoryImagePrimary() : "");
        realmObject.setBusinessDirectoryImageSecundary1(newObject.getBusinessDirectoryImageSecundary1() != null ? newObject.getBusinessDirectoryImageSecundary1() : "");
        realmObject.setBusinessDirectoryImageSecundary2(newObject.getBusinessDirectoryImageSecundary2() != null ? newObject.getBusinessDirectoryImageSecundary2() : "");
        realmObject.setBusinessDirectoryAddress(newObject.getBusinessDirectoryAddress() != null ? newObject.getBusinessDirectoryAddress() : "");
        realmObject.setBusinessDirectoryLatitude(newObject.getBusinessDirectoryLatitude());
        realmObject.setBusinessDirectoryLength(newObject.getBusinessDirectoryLength());
        realmObject.setBusinessDirectoryPhone(newObject.getBusinessDirectoryPhone() != null ? newObject.getBusinessDirectoryPhone() : "");
        realmObject.setBusinessDirectorySchedule(newObject.getBusinessDirectorySchedule() != null ? newObject.getBusinessDirectorySchedule() : "");
        realmObject.setBusinessDirectoryUrl(newObject.getBusinessDirectoryUrl() != null ? newObject.getBusinessDirectoryUrl() : "");
        realmObject.setBusinessDirectoryContact(newObject.getBusinessDirectoryContact() != null ? newObject.getBusinessDirectoryContact() : "");
        realmObject.setBusinessDirectoryAccountFacebook(newObject.getBusinessDirectoryAccountFacebook() != null ? newObject.getBusinessDirectoryAccountFacebook() : "");
        realmObject.setBusinessDirectoryAccountTwitter(newObject.getBusinessDirectoryAccountTwitter() != null ? newObject.getBusinessDirectoryAccountTwitter() : "");
        realmObject.setBusinessDirectoryDescriptionShort(newObject.getBusinessDirectoryDescriptionShort() != null ? newObject.getBusinessDirectoryDescriptionShort() : "");
        realmObject.setBusinessDirectoryDescriptionLong(newObject.getBusinessDirectoryDescriptionLong() != null ? newObject.getBusinessDirectoryDescriptionLong() : "");
        realmObject.setBusinessDirectoryDeleted(newObject.getBusinessDirectoryDeleted());
        return realmObject;
    }

    /**
     * Overwrites every field of an existing row except businessDirectoryId, which is left alone
     * because the row was found by that same key. Strings follow the same null-to-empty rule as
     * copy, so a null phone replaces a stored phone with "".
     */
    static BusinessDirectory update(Realm realm, BusinessDirectory realmObject, BusinessDirectory newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setBusinessDirectoryName(newObject.getBusinessDirectoryName() != null ? newObject.getBusinessDirectoryName() : "");
        realmObject.setBusinessDirectoryCategoryDescription(newObject.getBusinessDirectoryCategoryDescription() != null ? newObject.getBusinessDirectoryCategoryDescription() : "");
        realmObject.setBusinessDirectoryImagePrimary(newObject.getBusinessDirectoryImagePrimary() != null ? newObject.getBusinessDirectoryImagePrimary() : "");
        realmObject.setBusinessDirectoryImageSecundary1(newObject.getBusinessDirectoryImageSecundary1() != null ? newObject.getBusinessDirectoryImageSecundary1() : "");
        realmObject.setBusinessDirectoryImageSecundary2(newObject.getBusinessDirectoryImageSecundary2() != null ? newObject.getBusinessDirectoryImageSecundary2() : "");
        realmObject.setBusinessDirectoryAddress(newObject.getBusinessDirectoryAddress() != null ? newObject.getBusinessDirectoryAddress() : "");
        realmObject.setBusinessDirectoryLatitude(newObject.getBusinessDirectoryLatitude());
        realmObject.setBusinessDirectoryLength(newObject.getBusinessDirectoryLength());
        realmObject.setBusinessDirectoryPhone(newObject.getBusinessDirectoryPhone() != null ? newObject.getBusinessDirectoryPhone() : "");
        realmObject.setBusinessDirectorySchedule(newObject.getBusinessDirectorySchedule() != null ? newObject.getBusinessDirectorySchedule() : "");
        realmObject.setBusinessDirectoryUrl(newObject.getBusinessDirectoryUrl() != null ? newObject.getBusinessDirectoryUrl() : "");
        realmObject.setBusinessDirectoryContact(newObject.getBusinessDirectoryContact() != null ? newObject.getBusinessDirectoryContact() : "");
        realmObject.setBusinessDirectoryAccountFacebook(newObject.getBusinessDirectoryAccountFacebook() != null ? newObject.getBusinessDirectoryAccountFacebook() : "");
        realmObject.setBusinessDirectoryAccountTwitter(newObject.getBusinessDirectoryAccountTwitter() != null ? newObject.getBusinessDirectoryAccountTwitter() : "");
        realmObject.setBusinessDirectoryDescriptionShort(newObject.getBusinessDirectoryDescriptionShort() != null ? newObject.getBusinessDirectoryDescriptionShort() : "");
        realmObject.setBusinessDirectoryDescriptionLong(newObject.getBusinessDirectoryDescriptionLong() != null ? newObject.getBusinessDirectoryDescriptionLong() : "");
        realmObject.setBusinessDirectoryDeleted(newObject.getBusinessDirectoryDeleted());
        return realmObject;
    }

    /**
     * Builds a readable dump of all 18 fields in FIELD_NAMES order, for example "BusinessDirectory
     * = [{businessDirectoryId:7},{businessDirectoryName:Shop},...,{businessDirectoryDeleted:0}]".
     * A row that is no longer valid yields "Invalid object" before any getter is reached, so
     * toString never trips the check in the accessors.
     */
    @Override
    public String toString() {
        if (!isValid()) return "Invalid object";
        StringBuilder stringBuilder = new StringBuilder("BusinessDirectory = [");
        stringBuilder.append("{businessDirectoryId:");
        stringBuilder.append(getBusinessDirectoryId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{businessDirectoryName:");
        // StringBuilder.append writes a null String as the four letters null, so a null name from
        // a JSON-built row appears as {businessDirectoryName:null}.
        stringBuilder.append(getBusinessDirectoryName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{businessDirectoryCategoryDescription:");
        stringBuilder.append(getBusinessDirectoryCategoryDescription());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{businessDirectoryImagePrimary:");
        stringBuilder.append(getBusinessDirectoryImagePrimary());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{businessDirectoryImageSecundary1:");
        stringBuilder.append(getBusinessDirectoryImageSecundary1());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{businessDirectoryImageSecundary2:");
        stringBuilder.append(getBusinessDirectoryImageSecundary2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{businessDirectoryAddress:");
        stringBuilder.append(getBusinessDirectoryAddress());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{businessDirectoryLatitude:");
        stringBuilder.append(getBusinessDirectoryLatitude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{businessDirectoryLength:");
        stringBuilder.append(getBusinessDirectoryLength());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{businessDirectoryPhone:");
        stringBuilder.append(getBusinessDirectoryPhone());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{businessDirectorySchedule:");
        stringBuilder.append(getBusinessDirectorySchedule());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{businessDirectoryUrl:");
        stringBuilder.append(getBusinessDirectoryUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{businessDirectoryContact:");
        stringBuilder.append(getBusinessDirectoryContact());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{businessDirectoryAccountFacebook:");
        stringBuilder.append(getBusinessDirectoryAccountFacebook());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{businessDirectoryAccountTwitter:");
        stringBuilder.append(getBusinessDirectoryAccountTwitter());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{businessDirectoryDescriptionShort:");
        stringBuilder.append(getBusinessDirectoryDescriptionShort());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{businessDirectoryDescriptionLong:");
        stringBuilder.append(getBusinessDirectoryDescriptionLong());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{businessDirectoryDeleted:");
        stringBuilder.append(getBusinessDirectoryDeleted());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the same three values that equals compares (realm path, table name, row index), so
     * two proxies over the same row hash alike whatever their field values. It starts from 17 and
     * folds in each part by multiplying by 31.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XOR of its halves: for index 5 this gives 5, and
        // for index 4294967297 it gives 4294967297 ^ 1 = 4294967296, which narrows to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row: same realm path, same table name and
     * same row index. Field contents are never compared, so two rows with identical data but
     * different indices are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared rather than using instanceof, so only proxies of exactly this class
        // can be equal.
        if (o == null || getClass() != o.getClass()) return false;

        BusinessDirectoryRealmProxy aBusinessDirectory = (BusinessDirectoryRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aBusinessDirectory.realm.getPath();
        // The null-aware comparison treats two null paths as equal and a null path and a non-null
        // one as different; the table-name check below works the same way.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aBusinessDirectory.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last, after path and table name agree, because an index only
        // identifies a row within a single table of a single realm.
        if (row.getIndex() != aBusinessDirectory.row.getIndex()) return false;

        return true;
    }

}
