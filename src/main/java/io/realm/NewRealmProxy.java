/*
 * Binds a New object to one row of the "class_New" table in a Realm database. Each getter and
 * setter calls realm.checkIfValid and then reads or writes one column of the bound row, using a
 * static column index. initTable creates the table with seven columns and makes newsId the primary
 * key when the table is absent. validateTable checks an existing table's schema and fills the
 * static indices, so it must run before any accessor; until then every index is 0. JSON input
 * becomes rows through createOrUpdateUsingJsonObject or createUsingJsonStream, while copyOrUpdate,
 * copy and update move a New into a realm and match rows by newsId.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.almelix.comunicapp.rest.models.objects.New;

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

public class NewRealmProxy extends New
        implements RealmObjectProxy {

    /**
     * The INDEX_ fields hold column positions that validateTable looks up by name rather than
     * taking from the order in initTable, so a table whose columns are stored in another order
     * still maps each accessor to the right column.
     */
    private static long INDEX_NEWSID;
    private static long INDEX_NEWSTITLE;
    private static long INDEX_NEWSIMAGE;
    private static long INDEX_NEWSDESCRIPTIONSHORT;
    private static long INDEX_NEWSDESCRIPTIONLONG;
    private static long INDEX_NEWSDATEPUBLISH;
    private static long INDEX_NEWSDELETED;
    /**
     * Rebuilt from scratch by each validateTable call and null before the first one, so
     * getColumnIndices returns null until the table has been validated.
     */
    private static Map<String, Long> columnIndices;

    /**
     * Lists the names in the same order as the columns initTable creates; it is wrapped
     * unmodifiable so callers of getFieldNames cannot change the list that validateTable iterates.
     */
    private static final List<String> FIELD_NAMES;

    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("newsId");
        fieldNames.add("newsTitle");
        fieldNames.add("newsImage");
        fieldNames.add("newsDescriptionShort");
        fieldNames.add("newsDescriptionLong");
        fieldNames.add("newsDatePublish");
        fieldNames.add("newsDeleted");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The int fields are stored as long columns and narrowed by a cast on read, so a stored value
     * outside the int range wraps: 4294967297 reads back as 1.
     */
    @Override
    public int getNewsId() {
        realm.checkIfValid();
        return (int) row.getLong(INDEX_NEWSID);
    }

    /**
     * The int widens to long without loss; since newsId is the primary key column, changing it
     * changes the key that row lookups match on.
     */
    @Override
    public void setNewsId(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_NEWSID, value);
    }

    @Override
    public String getNewsTitle() {
        realm.checkIfValid();
        return row.getString(INDEX_NEWSTITLE);
    }

    @Override
    public void setNewsTitle(String value) {
        realm.checkIfValid();
        row.setString(INDEX_NEWSTITLE, value);
    }

    @Override
    public String getNewsImage() {
        realm.checkIfValid();
        return row.getString(INDEX_NEWSIMAGE);
    }

    @Override
    public void setNewsImage(String value) {
        realm.checkIfValid();
        row.setString(INDEX_NEWSIMAGE, value);
    }

    @Override
    public String getNewsDescriptionShort() {
        realm.checkIfValid();
        return row.getString(INDEX_NEWSDESCRIPTIONSHORT);
    }

    @Override
    public void setNewsDescriptionShort(String value) {
        realm.checkIfValid();
        row.setString(INDEX_NEWSDESCRIPTIONSHORT, value);
    }

    @Override
    public String getNewsDescriptionLong() {
        realm.checkIfValid();
        return row.getString(INDEX_NEWSDESCRIPTIONLONG);
    }

    @Override
    public void setNewsDescriptionLong(String value) {
        realm.checkIfValid();
        row.setString(INDEX_NEWSDESCRIPTIONLONG, value);
    }

    @Override
    public String getNewsDatePublish() {
        realm.checkIfValid();
        return row.getString(INDEX_NEWSDATEPUBLISH);
    }

    @Override
    public void setNewsDatePublish(String value) {
        realm.checkIfValid();
        row.setString(INDEX_NEWSDATEPUBLISH, value);
    }

    /**
     * Read the same way as newsId: a long column narrowed to int.
     */
    @Override
    public int getNewsDeleted() {
        realm.checkIfValid();
        return (int) row.getLong(INDEX_NEWSDELETED);
    }

    @Override
    public void setNewsDeleted(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_NEWSDELETED, value);
    }

    /**
     * Only a freshly created table gets columns added; an existing table is returned as is,
     * without any check of its shape, which is left to validateTable. The primary key set here is
     * the column that copyOrUpdate and createOrUpdateUsingJsonObject search with findFirstLong.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_New")) {
            Table table = transaction.getTable("class_New");
            table.addColumn(ColumnType.INTEGER, "newsId");
            table.addColumn(ColumnType.STRING, "newsTitle");
            table.addColumn(ColumnType.STRING, "newsImage");
            table.addColumn(ColumnType.STRING, "newsDescriptionShort");
            table.addColumn(ColumnType.STRING, "newsDescriptionLong");
            table.addColumn(ColumnType.STRING, "newsDatePublish");
            table.addColumn(ColumnType.INTEGER, "newsDeleted");
            table.setPrimaryKey("newsId");
            return table;
        }
        return transaction.getTable("class_New");
    }

    /**
     * Checks run in a fixed order: the table exists, it has exactly 7 columns, every name in
     * FIELD_NAMES resolves, then the primary key and each column's type. The first failure throws
     * RealmMigrationNeededException carrying the realm path. The indices are assigned before the
     * type checks, so a failing type check still leaves the static indices updated.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_New")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The New class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_New");
        // The count must match exactly, so an extra column fails just as a missing one does; a
        // table with 8 columns gives "expected 7 but was 8".
        if (table.getColumnCount() != 7) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 7 but was " + table.getColumnCount());
        }
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        // Because the count is exactly 7, indices 0 to 6 cover every column; keying the map by
        // name keeps the later type checks independent of column order.
        for (long i = 0; i < 7; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        columnIndices = new HashMap<String, Long>();
        for (String fieldName : getFieldNames()) {
            long index = table.getColumnIndex(fieldName);
            // getColumnIndex returns -1 for an unknown name, which is rejected here before it
            // could be stored as an index.
            if (index == -1) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type New");
            }
            columnIndices.put(fieldName, index);
        }

        INDEX_NEWSID = table.getColumnIndex("newsId");
        INDEX_NEWSTITLE = table.getColumnIndex("newsTitle");
        INDEX_NEWSIMAGE = table.getColumnIndex("newsImage");
        INDEX_NEWSDESCRIPTIONSHORT = table.getColumnIndex("newsDescriptionShort");
        INDEX_NEWSDESCRIPTIONLONG = table.getColumnIndex("newsDescriptionLong");
        INDEX_NEWSDATEPUBLISH = table.getColumnIndex("newsDatePublish");
        INDEX_NEWSDELETED = table.getColumnIndex("newsDeleted");

        if (!columnTypes.containsKey("newsId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'newsId'");
        }
        if (columnTypes.get("newsId") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'newsId'");
        }
        // getPrimaryKey gives the index of the key column, so this passes only when that index is
        // the newsId column's own index.
        if (table.getPrimaryKey() != table.getColumnIndex("newsId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'newsId'");
        }
        if (!columnTypes.containsKey("newsTitle")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'newsTitle'");
        }
        if (columnTypes.get("newsTitle") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'newsTitle'");
        }
        if (!columnTypes.containsKey("newsImage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'newsImage'");
        }
        if (columnTypes.get("newsImage") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'newsImage'");
        }
        if (!columnTypes.containsKey("newsDescriptionShort")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'newsDescriptionShort'");
        }
        if (columnTypes.get("newsDescriptionShort") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'newsDescriptionShort'");
        }
        if (!columnTypes.containsKey("newsDescriptionLong")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'newsDescriptionLong'");
        }
        if (columnTypes.get("newsDescriptionLong") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'newsDescriptionLong'");
        }
        if (!columnTypes.containsKey("newsDatePublish")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'newsDatePublish'");
        }
        if (columnTypes.get("newsDatePublish") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'newsDatePublish'");
        }
        if (!columnTypes.containsKey("newsDeleted")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'newsDeleted'");
        }
        if (columnTypes.get("newsDeleted") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'newsDeleted'");
        }
    }

    /**
     * The same literal is used by initTable and validateTable.
     */
    public static String getTableName() {
        return "class_New";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static Map<String, Long> getColumnIndices() {
        return columnIndices;
    }

    /**
     * With update true, it looks for a row whose primary key equals the JSON newsId and binds a
     * new proxy to that row. If update is false, newsId is absent or null, or no row matches,
     * createObject appends a new row. A field whose key is missing or null is left untouched: on
     * update it keeps its stored value. For example, {"newsId":5,"newsTitle":"A"} with row 5
     * present changes only the title.
     */
    public static New createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        New obj = null;
        if (update) {
            Table table = realm.getTable(New.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1L;
            // org.json's isNull is true both for a missing key and for an explicit null, so either
            // case skips the lookup and leaves rowIndex at -1.
            if (!json.isNull("newsId")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("newsId"));
            }
            if (rowIndex != -1L) {
                obj = new NewRealmProxy();
                obj.realm = realm;
                obj.row = table.getRow(rowIndex);
            }
        }
        if (obj == null) {
            // The row is created without a key, and newsId is written afterwards by the setter
            // below, only if the JSON carries it.
            obj = realm.createObject(New.class);
        }
        if (!json.isNull("newsId")) {
            obj.setNewsId((int)json.getInt("newsId"));
        }
        if (!json.isNull("newsTitle")) {
            obj.setNewsTitle((String)json.getString("newsTitle"));
        }
        if (!json.isNull("newsImage")) {
            obj.setNewsImage((String)json.getString("newsImage"));
        }
        if (!json.isNull("newsDescriptionShort")) {
            obj.setNewsDescriptionShort((String)json.getString("newsDescriptionShort"));
        }
        if (!json.isNull("newsDescriptionLong")) {
            obj.setNewsDescriptionLong((String)json.getString("newsDescriptionLong"));
        }
        if (!json.isNull("newsDatePublish")) {
            obj.setNewsDatePublish((String)json.getString("newsDatePublish"));
        }
        if (!json.isNull("newsDeleted")) {
            obj.setNewsDeleted((int)json.getInt("newsDeleted"));
        }
        return obj;
    }

    /**
     * Always appends a new row, with no primary key lookup, and then streams the object's
     * name/value pairs. A null value or an unknown name is consumed by skipValue so the reader
     * stays aligned on the next name, and the field keeps its default. The reader must sit at the
     * start of an object and is left just past its end.
     */
    public static New createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        New obj = realm.createObject(New.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("newsId") && reader.peek() != JsonToken.NULL) {
                obj.setNewsId((int) reader.nextInt());
            } else if (name.equals("newsTitle") && reader.peek() != JsonToken.NULL) {
                obj.setNewsTitle((String) reader.nextString());
            } else if (name.equals("newsImage") && reader.peek() != JsonToken.NULL) {
                obj.setNewsImage((String) reader.nextString());
            } else if (name.equals("newsDescriptionShort") && reader.peek() != JsonToken.NULL) {
                obj.setNewsDescriptionShort((String) reader.nextString());
            } else if (name.equals("newsDescriptionLong") && reader.peek() != JsonToken.NULL) {
                obj.setNewsDescriptionLong((String) reader.nextString());
            } else if (name.equals("newsDatePublish") && reader.peek() != JsonToken.NULL) {
                obj.setNewsDatePublish((String) reader.nextString());
            } else if (name.equals("newsDeleted") && reader.peek() != JsonToken.NULL) {
                obj.setNewsDeleted((int) reader.nextInt());
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * An object already bound to a realm with the same path is returned unchanged, with nothing
     * copied and no cache entry. Otherwise, with update true, a row with the same newsId is bound
     * and overwritten through update. When no row matches, or update is false, copy creates a new
     * row. The cache maps each source object to its managed proxy.
     */
    public static New copyOrUpdate(Realm realm, New object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        New realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(New.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getNewsId());
            if (rowIndex != -1L) {
                realmObject = new NewRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getRow(rowIndex);
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No matching row means nothing to overwrite, so control falls through to copy,
                // which still receives the caller's update flag.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates the row with newsId as its key and registers it in the cache before any field is
     * copied. Null strings are stored as "", so a source with a null title reads back "" from the
     * row. The setNewsId call writes the same value that createObject already received.
     */
    public static New copy(Realm realm, New newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        New realmObject = realm.createObject(New.class, newObject.getNewsId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setNewsId(newObject.getNewsId());
        realmObject.setNewsTitle(newObject.getNewsTitle() != null ? newObject.getNewsTitle() : "");
        realmObject.setNewsImage(newObject.getNewsImage() != null ? newObject.getNewsImage() : "");
        realmObject.setNewsDescriptionShort(newObject.getNewsDescriptionShort() != null ? newObject.getNewsDescriptionShort() : "");
        realmObject.setNewsDescriptionLong(newObject.getNewsDescriptionLong() != null ? newObject.getNewsDescriptionLong() : "");
        realmObject.setNewsDatePublish(newObject.getNewsDatePublish() != null ? newObject.getNewsDatePublish() : "");
        realmObject.setNewsDeleted(newObject.getNewsDeleted());
        return realmObject;
    }

    /**
     * Overwrites every field except newsId, which already matches because the row was found by it.
     * The same null-to-"" rule applies, so unlike the JSON update path, a null in the source
     * replaces the stored text with "" rather than keeping it.
     */
    static New update(Realm realm, New realmObject, New newObject, Map<RealmObject,RealmObjectProxy> cache) {
        realmObject.setNewsTitle(newObject.getNewsTitle() != null ? newObject.getNewsTitle() : "");
        realmObject.setNewsImage(newObject.getNewsImage() != null ? newObject.getNewsImage() : "");
        realmObject.setNewsDescriptionShort(newObject.getNewsDescriptionShort() != null ? newObject.getNewsDescriptionShort() : "");
        realmObject.setNewsDescriptionLong(newObject.getNewsDescriptionLong() != null ? newObject.getNewsDescriptionLong() : "");
        realmObject.setNewsDatePublish(newObject.getNewsDatePublish() != null ? newObject.getNewsDatePublish() : "");
        realmObject.setNewsDeleted(newObject.getNewsDeleted());
        return realmObject;
    }

    /**
     * Returns "Invalid object" instead of reading through a row that is no longer valid. Otherwise
     * it prints the fields in FIELD_NAMES order as {name:value} pairs inside "New = [...]", with
     * null strings printed as null; for example New =
     * [{newsId:5},{newsTitle:A},...,{newsDeleted:0}].
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("New = [");
        stringBuilder.append("{newsId:");
        stringBuilder.append(getNewsId());
        stringBuilder.append("},");
        stringBuilder.append("{newsTitle:");
        stringBuilder.append(getNewsTitle());
        stringBuilder.append("},");
        stringBuilder.append("{newsImage:");
        stringBuilder.append(getNewsImage());
        stringBuilder.append("},");
        stringBuilder.append("{newsDescriptionShort:");
        stringBuilder.append(getNewsDescriptionShort());
        stringBuilder.append("},");
        stringBuilder.append("{newsDescriptionLong:");
        stringBuilder.append(getNewsDescriptionLong());
        stringBuilder.append("},");
        stringBuilder.append("{newsDatePublish:");
        stringBuilder.append(getNewsDatePublish());
        stringBuilder.append("},");
        stringBuilder.append("{newsDeleted:");
        stringBuilder.append(getNewsDeleted());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Built from the realm path, table name and row index, the same three values equals compares,
     * so two proxies on one row hash alike whatever their field values. The hash starts at 17 and
     * multiplies by 31 per part, and the long row index is folded into an int by xoring its high
     * and low 32 bits.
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
     * Requires the exact same class, so a plain New is never equal to a proxy. After that, the
     * realm path, table name and row index must all match; a null path or table name equals only
     * another null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NewRealmProxy aNew = (NewRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aNew.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aNew.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aNew.row.getIndex()) return false;

        return true;
    }

}
