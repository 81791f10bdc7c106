/*
 * Maps the Survey model onto a Realm table named class_Survey, with nine columns and surveyId as
 * the primary key. initTable builds the table when it is absent, and validateTable checks an
 * existing one and caches each column's index in static fields; every getter and setter then uses
 * those fields to read or write the backing row, so validateTable must run before any accessor.
 * Instances are filled from an org.json object, from a streaming JsonReader, or by copying a plain
 * Survey through copyOrUpdate, which rewrites the row already holding that surveyId or creates a
 * new row. Equality and hashing follow the row's identity, not its field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.almelix.comunicapp.rest.models.objects.Survey;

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

public class SurveyRealmProxy extends Survey
    implements RealmObjectProxy {

    /**
     * Column positions, shared by every instance. They are assigned only in validateTable and hold
     * 0 until then, so an accessor called before validation would address column 0 whatever its
     * field.
     */
    private static long INDEX_SURVEYID;
    private static long INDEX_SURVEYPUBLICTAG;
    private static long INDEX_SURVEYQUESTIONTEXT;
    private static long INDEX_SURVEYCREATIONDATE;
    private static long INDEX_SURVEYTIMEALIVE;
    private static long INDEX_SURVEYFINISHDATE;
    private static long INDEX_SURVEYANSWERSELECTED;
    private static long INDEX_SURVEYANSWERCOMMENT;
    private static long INDEX_SURVEYDELETED;
    /**
     * Lists the persisted field names in the same order initTable adds the columns. validateTable
     * walks this list to check that each column exists. It is wrapped as unmodifiable because
     * getFieldNames hands out the same list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("surveyId");
        fieldNames.add("surveyPublicTag");
        fieldNames.add("surveyQuestionText");
        fieldNames.add("surveyCreationDate");
        fieldNames.add("surveyTimeAlive");
        fieldNames.add("surveyFinishDate");
        fieldNames.add("surveyAnswerSelected");
        fieldNames.add("surveyAnswerComment");
        fieldNames.add("surveyDeleted");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The column is a 64-bit INTEGER, and the getter narrows it to int. A stored value outside int
     * range wraps: 4294967301, which is 2^32 + 5, reads back as 5.
     */
    @Override
    public int getSurveyId() {
        // Called first in every getter and setter, before the row is touched, so that each access
        // goes through the realm's own check.
        realm.checkIfValid();
        return (int) row.getLong(INDEX_SURVEYID);
    }

    @Override
    public void setSurveyId(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_SURVEYID, (long) value);
    }

    @Override
    public String getSurveyPublicTag() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_SURVEYPUBLICTAG);
    }

    @Override
    public void setSurveyPublicTag(String value) {
        realm.checkIfValid();
        row.setString(INDEX_SURVEYPUBLICTAG, value);
    }

    @Override
    public String getSurveyQuestionText() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_SURVEYQUESTIONTEXT);
    }

    @Override
    public void setSurveyQuestionText(String value) {
        realm.checkIfValid();
        row.setString(INDEX_SURVEYQUESTIONTEXT, value);
    }

    @Override
    public String getSurveyCreationDate() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_SURVEYCREATIONDATE);
    }

    @Override
    public void setSurveyCreationDate(String value) {
        realm.checkIfValid();
        row.setString(INDEX_SURVEYCREATIONDATE, value);
    }

    /**
     * surveyTimeAlive is the only numeric field kept as long at both ends, so it reads back
     * without narrowing.
     */
    @Override
    public long getSurveyTimeAlive() {
        realm.checkIfValid();
        return (long) row.getLong(INDEX_SURVEYTIMEALIVE);
    }

    @Override
    public void setSurveyTimeAlive(long value) {
        realm.checkIfValid();
        row.setLong(INDEX_SURVEYTIMEALIVE, (long) value);
    }

    @Override
    public String getSurveyFinishDate() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_SURVEYFINISHDATE);
    }

    @Override
    public void setSurveyFinishDate(String value) {
        realm.checkIfValid();
        row.setString(INDEX_SURVEYFINISHDATE, value);
    }

    /**
     * As with surveyId, the stored long is cut to int on read and widened on write.
     */
    @Override
    public int getSurveyAnswerSelected() {
        realm.checkIfValid();
        return (int) row.getLong(INDEX_SURVEYANSWERSELECTED);
    }

    @Override
    public void setSurveyAnswerSelected(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_SURVEYANSWERSELECTED, (long) value);
    }

    @Override
    public String getSurveyAnswerComment() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_SURVEYANSWERCOMMENT);
    }

    @Override
    public void setSurveyAnswerComment(String value) {
        realm.checkIfValid();
        row.setString(INDEX_SURVEYANSWERCOMMENT, value);
    }

    /**
     * surveyDeleted is kept as an int in an INTEGER column, not a boolean one, and validateTable
     * expects that type.
     */
    @Override
    public int getSurveyDeleted() {
        realm.checkIfValid();
        return (int) row.getLong(INDEX_SURVEYDELETED);
    }

    @Override
    public void setSurveyDeleted(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_SURVEYDELETED, (long) value);
    }

    /**
     * Returns the class_Survey table, and adds the nine columns and the primary key only when the
     * table does not yet exist. An existing table comes back unchanged and unchecked;
     * validateTable does the checking.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        Table table;
        if (!transaction.hasTable("class_Survey")) {
            table = transaction.getTable("class_Survey");
            // The columns are added in the FIELD_NAMES order, so on a fresh table each field's
            // index equals its position in that list.
            table.addColumn(ColumnType.INTEGER, "surveyId");
            table.addColumn(ColumnType.STRING, "surveyPublicTag");
            table.addColumn(ColumnType.STRING, "surveyQuestionText");
            table.addColumn(ColumnType.STRING, "surveyCreationDate");
            table.addColumn(ColumnType.INTEGER, "surveyTimeAlive");
            table.addColumn(ColumnType.STRING, "surveyFinishDate");
            table.addColumn(ColumnType.INTEGER, "surveyAnswerSelected");
            table.addColumn(ColumnType.STRING, "surveyAnswerComment");
            table.addColumn(ColumnType.INTEGER, "surveyDeleted");
            // surveyId must exist as a column before it can be named as the key, so this comes
            // after all the addColumn calls. The key is what copyOrUpdate and
            // createOrUpdateUsingJsonObject search with findFirstLong.
            table.setPrimaryKey("surveyId");
            return table;
        }
        table = transaction.getTable("class_Survey");
        return table;
    }

    /**
     * Maps each field name to its column index. It stays null until validateTable succeeds at
     * least once, and getColumnIndices returns it as is.
     */
    private static Map<String, Long> columnIndices;
    /**
     * Throws RealmMigrationNeededException, carrying the realm path, at the first mismatch. The
     * checks run in this order: the table exists, it has exactly nine columns, each named field is
     * present, and each field's type and the primary key are as declared. On success it fills
     * columnIndices and the static INDEX fields.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Survey")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The Survey class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_Survey");
        // An exact count is required, so a table with a tenth column fails here even if all nine
        // expected fields are correct.
        if (table.getColumnCount() != 9) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 9 but was " + table.getColumnCount());
        }
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        // Builds a name-to-type map from the nine column positions. It relies on the count check
        // above, so the loop never reads past the last column.
        for (long i = 0; i < 9; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }
        columnIndices = new HashMap<String, Long>();
        for (String fieldName : getFieldNames()) {
            long index = table.getColumnIndex(fieldName);
            // getColumnIndex gives -1 for an unknown name, and that value is turned into an
            // exception here. So a missing field is reported before any INDEX field is assigned.
            if (index == -1) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type Survey");
            }
            columnIndices.put(fieldName, index);
        }
        // The positions are looked up by name rather than assumed from FIELD_NAMES order, so a
        // table whose columns sit in a different order still maps correctly.
        INDEX_SURVEYID = table.getColumnIndex("surveyId");
        INDEX_SURVEYPUBLICTAG = table.getColumnIndex("surveyPublicTag");
        INDEX_SURVEYQUESTIONTEXT = table.getColumnIndex("surveyQuestionText");
        INDEX_SURVEYCREATIONDATE = table.getColumnIndex("surveyCreationDate");
        INDEX_SURVEYTIMEALIVE = table.getColumnIndex("surveyTimeAlive");
        INDEX_SURVEYFINISHDATE = table.getColumnIndex("surveyFinishDate");
        INDEX_SURVEYANSWERSELECTED = table.getColumnIndex("surveyAnswerSelected");
        INDEX_SURVEYANSWERCOMMENT = table.getColumnIndex("surveyAnswerComment");
        INDEX_SURVEYDELETED = table.getColumnIndex("surveyDeleted");
        if (!columnTypes.containsKey("surveyId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'surveyId'");
        }
        if (columnTypes.get("surveyId") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'surveyId'");
        }
        // Compares column indices, so it passes only when the table's primary key is the surveyId
        // column itself.
        if (table.getPrimaryKey() != table.getColumnIndex("surveyId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'surveyId'");
        }
        if (!columnTypes.containsKey("surveyPublicTag")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'surveyPublicTag'");
        }
        if (columnTypes.get("surveyPublicTag") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'surveyPublicTag'");
        }
        if (!columnTypes.containsKey("surveyQuestionText")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'surveyQuestionText'");
        }
        if (columnTypes.get("surveyQuestionText") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'surveyQuestionText'");
        }
        if (!columnTypes.containsKey("surveyCreationDate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'surveyCreationDate'");
        }
        if (columnTypes.get("surveyCreationDate") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'surveyCreationDate'");
        }
        if (!columnTypes.containsKey("surveyTimeAlive")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'surveyTimeAlive'");
        }
        if (columnTypes.get("surveyTimeAlive") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'surveyTimeAlive'");
        }
        if (!columnTypes.containsKey("surveyFinishDate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'surveyFinishDate'");
        }
        if (columnTypes.get("surveyFinishDate") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'surveyFinishDate'");
        }
        if (!columnTypes.containsKey("surveyAnswerSelected")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'surveyAnswerSelected'");
        }
        if (columnTypes.get("surveyAnswerSelected") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'surveyAnswerSelected'");
        }
        if (!columnTypes.containsKey("surveyAnswerComment")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'surveyAnswerComment'");
        }
        if (columnTypes.get("surveyAnswerComment") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'surveyAnswerComment'");
        }
        if (!columnTypes.containsKey("surveyDeleted")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'surveyDeleted'");
        }
        if (columnTypes.get("surveyDeleted") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'surveyDeleted'");
        }
    }

    public static String getTableName() {
        return "class_Survey";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Returns null if validateTable has not yet succeeded.
     */
    public static Map<String, Long> getColumnIndices() {
        return columnIndices;
    }

    /**
     * With update set, it looks for an existing row whose primary key equals the JSON surveyId and
     * wraps it in a new proxy. If update is off, surveyId is absent or null, or no row matches, it
     * creates a new object. It then sets only the fields the JSON carries with a non-null value,
     * so the others keep what the row already held.
     */
    @SuppressWarnings("cast")
    public static Survey createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        Survey obj = null;
        if (update) {
            Table table = realm.getTable(Survey.class);
            long pkColumnIndex = table.getPrimaryKey();
            // -1 means no matching row
            long rowIndex = -1;
            // org.json's isNull is true both for a missing key and for an explicit null, so either
            // case skips the lookup and leaves rowIndex at -1.
            if (!json.isNull("surveyId")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("surveyId"));
            }
            if (rowIndex != -1) {
                obj = new SurveyRealmProxy();
                obj.realm = realm;
                // The proxy is pointed at the found row directly rather than created, so no new
                // row is added during an update.
                obj.row = table.getRow(rowIndex);
            }
        }
        if (obj == null) {
            obj = realm.createObject(Survey.class);
        }
        if (!json.isNull("surveyId")) {
            // The lookup above reads surveyId as a long, while this setter takes getInt. getInt
            // throws JSONException for a value it cannot convert to a number, and the exception
            // propagates to the caller.
            obj.setSurveyId((int) json.getInt("surveyId"));
        }
        if (!json.isNull("surveyPublicTag")) {
            obj.setSurveyPublicTag((String) json.getString("surveyPublicTag"));
        }
        if (!json.isNull("surveyQuestionText")) {
            obj.setSurveyQuestionText((String) json.getString("surveyQuestionText"));
        }
        if (!json.isNull("surveyCreationDate")) {
            obj.setSurveyCreationDate((String) json.getString("surveyCreationDate"));
        }
        if (!json.isNull("surveyTimeAlive")) {
            obj.setSurveyTimeAlive((long) json.getLong("surveyTimeAlive"));
        }
        if (!json.isNull("surveyFinishDate")) {
            obj.setSurveyFinishDate((String) json.getString("surveyFinishDate"));
        }
        if (!json.isNull("surveyAnswerSelected")) {
            obj.setSurveyAnswerSelected((int) json.getInt("surveyAnswerSelected"));
        }
        if (!json.isNull("surveyAnswerComment")) {
            obj.setSurveyAnswerComment((String) json.getString("surveyAnswerComment"));
        }
        if (!json.isNull("surveyDeleted")) {
            obj.setSurveyDeleted((int) json.getInt("surveyDeleted"));
        }
        return obj;
    }

    /**
     * Always creates a new object; unlike the JSONObject path it never looks up an existing row.
     * It reads one JSON object key by key, sets each known field whose value is non-null, and
     * consumes everything else, so the reader ends just past the object's closing brace.
     */
    public static Survey createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        Survey obj = realm.createObject(Survey.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // The peek comes before nextInt so that a null value falls through to skipValue
            // instead of failing in nextInt.
            if (name.equals("surveyId") && reader.peek() != JsonToken.NULL) {
                obj.setSurveyId((int) reader.nextInt());
            } else if (name.equals("surveyPublicTag") && reader.peek() != JsonToken.NULL) {
                obj.setSurveyPublicTag((String) reader.nextString());
            } else if (name.equals("surveyQuestionText") && reader.peek() != JsonToken.NULL) {
                obj.setSurveyQuestionText((String) reader.nextString());
            } else if (name.equals("surveyCreationDate") && reader.peek() != JsonToken.NULL) {
                obj.setSurveyCreationDate((String) reader.nextString());
            } else if (name.equals("surveyTimeAlive") && reader.peek() != JsonToken.NULL) {
                obj.setSurveyTimeAlive((long) reader.nextLong());
            } else if (name.equals("surveyFinishDate") && reader.peek() != JsonToken.NULL) {
                obj.setSurveyFinishDate((String) reader.nextString());
            } else if (name.equals("surveyAnswerSelected") && reader.peek() != JsonToken.NULL) {
                obj.setSurveyAnswerSelected((int) reader.nextInt());
            } else if (name.equals("surveyAnswerComment") && reader.peek() != JsonToken.NULL) {
                obj.setSurveyAnswerComment((String) reader.nextString());
            } else if (name.equals("surveyDeleted") && reader.peek() != JsonToken.NULL) {
                obj.setSurveyDeleted((int) reader.nextInt());
            } else {
                // Unknown fields and null values are skipped
                reader.skipValue();
            }
        }
        // Pairs with beginObject above. It is reached only after hasNext reports that every
        // name/value pair has been consumed.
        reader.endObject();
        return obj;
    }

    /**
     * An object already bound to a realm with the same path is returned unchanged. Otherwise, with
     * update set, it looks up the row keyed by the object's surveyId: a hit is overwritten through
     * update, and a miss falls back to copy. The cache records each source object against the
     * managed object that stands for it.
     */
    public static Survey copyOrUpdate(Realm realm, Survey object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        Survey realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Survey.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getSurveyId());
            if (rowIndex != -1) {
                realmObject = new SurveyRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getRow(rowIndex);
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No row holds this key, so the work is switched to creating one. copy still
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

    /**
     * Creates the row with its primary key already set to surveyId, then registers it in the cache
     * before copying the fields. Null strings are stored as "", so a Survey whose surveyPublicTag
     * is null reads back "" rather than null.
     */
    public static Survey copy(Realm realm, Survey newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        Survey realmObject = realm.createObject(Survey.class, ((Integer) newObject.getSurveyId()));
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setSurveyId(newObject.getSurveyId());
        realmObject.setSurveyPublicTag(newObject.getSurveyPublicTag()!=null?newObject.getSurveyPublicTag():"");
        realmObject.setSurveyQuestionText(newObject.getSurveyQuestionText()!=null?newObject.getSurveyQuestionText():"");
        realmObject.setSurveyCreationDate(newObject.getSurveyCreationDate()!=null?newObject.getSurveyCreationDate():"");
        realmObject.setSurveyTimeAlive(newObject.getSurveyTimeAlive());
        realmObject.setSurveyFinishDate(newObject.getSurveyFinishDate()!=null?newObject.getSurveyFinishDate():"");
        realmObject.setSurveyAnswerSelected(newObject.getSurveyAnswerSelected());
        realmObject.setSurveyAnswerComment(newObject.getSurveyAnswerComment()!=null?newObject.getSurveyAnswerComment():"");
        realmObject.setSurveyDeleted(newObject.getSurveyDeleted());
        return realmObject;
    }

    /**
     * Overwrites every field except surveyId, which already matches because the row was found by
     * that key. Null strings become "" exactly as in copy. The cache parameter is not used in this
     * method.
     */
    static Survey update(Realm realm, Survey realmObject, Survey newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setSurveyPublicTag(newObject.getSurveyPublicTag()!=null?newObject.getSurveyPublicTag():"");
        realmObject.setSurveyQuestionText(newObject.getSurveyQuestionText()!=null?newObject.getSurveyQuestionText():"");
        realmObject.setSurveyCreationDate(newObject.getSurveyCreationDate()!=null?newObject.getSurveyCreationDate():"");
        realmObject.setSurveyTimeAlive(newObject.getSurveyTimeAlive());
        realmObject.setSurveyFinishDate(newObject.getSurveyFinishDate()!=null?newObject.getSurveyFinishDate():"");
        realmObject.setSurveyAnswerSelected(newObject.getSurveyAnswerSelected());
        realmObject.setSurveyAnswerComment(newObject.getSurveyAnswerComment()!=null?newObject.getSurveyAnswerComment():"");
        realmObject.setSurveyDeleted(newObject.getSurveyDeleted());
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object returns this fixed text before any getter runs.
        if (!isValid()) { return "Invalid object"; }
        // Builds one brace-wrapped pair per field, in FIELD_NAMES order and separated by commas. A
        // Survey with id 3 starts "Survey = [{surveyId:3},{surveyPublicTag:…". Null strings print
        // as "null".
        StringBuilder stringBuilder = new StringBuilder("Survey = [");
        stringBuilder.append("{surveyId:");
        stringBuilder.append(getSurveyId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{surveyPublicTag:");
        stringBuilder.append(getSurveyPublicTag());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{surveyQuestionText:");
        stringBuilder.append(getSurveyQuestionText());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{surveyCreationDate:");
        stringBuilder.append(getSurveyCreationDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{surveyTimeAlive:");
        stringBuilder.append(getSurveyTimeAlive());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{surveyFinishDate:");
        stringBuilder.append(getSurveyFinishDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{surveyAnswerSelected:");
        stringBuilder.append(getSurveyAnswerSelected());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{surveyAnswerComment:");
        stringBuilder.append(getSurveyAnswerComment());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{surveyDeleted:");
        stringBuilder.append(getSurveyDeleted());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * The hash comes from the realm path, the table name and the row index, not the field values,
     * so two proxies for the same row hash alike. This matches equals below. The multiplier 31 and
     * seed 17 combine the three parts.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XORing its high half onto its low half. Index 5
        // gives 5, and index 4294967297 (2^32 + 1) gives 2^32 ^ 1 ^ 1, which truncates to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison limits equality to SurveyRealmProxy instances, so a plain Survey
        // is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        SurveyRealmProxy aSurvey = (SurveyRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aSurvey.realm.getPath();
        // Null-tolerant comparison: two null paths count as equal, and a null paired with a
        // non-null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aSurvey.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // After the path and table match, the row index alone decides, so two proxies built
        // separately for the same row are equal.
        if (row.getIndex() != aSurvey.row.getIndex()) return false;

        return true;
    }

}
