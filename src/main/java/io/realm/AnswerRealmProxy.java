/*
 * Maps Answer onto a row of the "class_Answer" table. Each getter and setter checks that the
 * owning realm is valid, then reads or writes the row cell at a column index kept in a static
 * field. initTable creates the four-column table, with answerId as primary key, when it is absent.
 * validateTable checks an existing table and fills the static indices, so it has to run before any
 * accessor; until then every index holds the long default of 0. Objects come in from a JSONObject,
 * from a streaming JsonReader, or from an unmanaged Answer through copyOrUpdate, which chooses
 * between copy and update by a primary-key lookup.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.almelix.comunicapp.rest.models.objects.Answer;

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

public class AnswerRealmProxy extends Answer
    implements RealmObjectProxy {

    @Override
    public int getAnswerId() {
        // Each accessor calls checkIfValid on the owning realm first, then touches the row at the
        // cached index, so every access goes through the realm's validity check.
        realm.checkIfValid();
        // The column stores a long and the getter narrows it to int, which keeps only the low 32
        // bits of the stored value.
        return (int) row.getLong(INDEX_ANSWERID);
    }

    @Override
    public void setAnswerId(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_ANSWERID, value);
    }

    @Override
    public int getAnswerSurveyId() {
        realm.checkIfValid();
        return (int) row.getLong(INDEX_ANSWERSURVEYID);
    }

    @Override
    public void setAnswerSurveyId(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_ANSWERSURVEYID, value);
    }

    @Override
    public String getAnswerText() {
        realm.checkIfValid();
        return row.getString(INDEX_ANSWERTEXT);
    }

    @Override
    public void setAnswerText(String value) {
        realm.checkIfValid();
        row.setString(INDEX_ANSWERTEXT, value);
    }

    @Override
    public int getAnswerVotes() {
        realm.checkIfValid();
        return (int) row.getLong(INDEX_ANSWERVOTES);
    }

    @Override
    public void setAnswerVotes(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_ANSWERVOTES, value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        Table table;
        // Columns are added only when the table is missing; an existing table is returned as it
        // is, without checking its columns, which is the job of validateTable.
        if (!transaction.hasTable("class_Answer")) {
            table = transaction.getTable("class_Answer");
            table.addColumn(ColumnType.INTEGER, "answerId");
            table.addColumn(ColumnType.INTEGER, "answerSurveyId");
            table.addColumn(ColumnType.STRING, "answerText");
            table.addColumn(ColumnType.INTEGER, "answerVotes");
            table.setPrimaryKey("answerId");
            return table;
        }
        table = transaction.getTable("class_Answer");
        return table;
    }

    public static void validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Answer")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The Answer class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_Answer");
        // The column count is checked first, so one extra column fails validation even when all
        // four expected fields are present.
        if (table.getColumnCount() != 4) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + table.getColumnCount());
        }
        // Reading names and types of columns 0 to 3 is enough only because the count check above
        // has already fixed the count at exactly 4.
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        for (long i = 0; i < 4; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // columnIndices is rebuilt on every validation, and a lookup result of -1 means the table
        // has no column of that name.
        columnIndices = new HashMap<String, Long>();
        for (String fieldName : getFieldNames()) {
            long index = table.getColumnIndex(fieldName);
            if (index == -1) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type Answer");
            }
            columnIndices.put(fieldName, index);
        }

        // These static indices are what every accessor uses; they are set only here.
        INDEX_ANSWERID = table.getColumnIndex("answerId");
        INDEX_ANSWERSURVEYID = table.getColumnIndex("answerSurveyId");
        INDEX_ANSWERTEXT = table.getColumnIndex("answerText");
        INDEX_ANSWERVOTES = table.getColumnIndex("answerVotes");

        // answerId must be present, must be INTEGER, and must be the table's primary-key column,
        // because copyOrUpdate and the JSON update path look rows up through getPrimaryKey.
        if (!columnTypes.containsKey("answerId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'answerId'");
        } else if (columnTypes.get("answerId") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'answerId'");
        } else if (table.getPrimaryKey() != table.getColumnIndex("answerId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'answerId'");
        }
        if (!columnTypes.containsKey("answerSurveyId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'answerSurveyId'");
        } else if (columnTypes.get("answerSurveyId") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'answerSurveyId'");
        }
        if (!columnTypes.containsKey("answerText")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'answerText'");
        } else if (columnTypes.get("answerText") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'answerText'");
        }
        if (!columnTypes.containsKey("answerVotes")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'answerVotes'");
        } else if (columnTypes.get("answerVotes") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'answerVotes'");
        }
    }

    public static String getTableName() {
        return "class_Answer";
    }

    public static java.util.List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static Map<String, Long> getColumnIndices() {
        return columnIndices;
    }

    /**
     * With update true and a non-null answerId, the row holding that id is found and wrapped in a
     * fresh proxy. Otherwise a new object is created. Keys that are missing or JSON null are
     * skipped, because JSONObject.isNull returns true in both cases. For example,
     * {"answerId":5,"answerVotes":3} with a stored row for 5 sets votes to 3 and leaves
     * answerSurveyId and answerText unchanged.
     */
    public static Answer createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        Answer obj = null;
        if (update) {
            Table table = realm.getTable(Answer.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("answerId")) {
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("answerId"));
                // -1 means no row with this primary key exists yet
                if (rowIndex != -1L) {
                    obj = new AnswerRealmProxy();
                    obj.realm = realm;
                    obj.row = table.getRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            obj = realm.createObject(Answer.class);
        }
        // The id is written even on the update path; there it writes back the same value the row
        // was found by.
        if (!json.isNull("answerId")) {
            obj.setAnswerId(json.getInt("answerId"));
        }
        if (!json.isNull("answerSurveyId")) {
            obj.setAnswerSurveyId(json.getInt("answerSurveyId"));
        }
        if (!json.isNull("answerText")) {
            obj.setAnswerText(json.getString("answerText"));
        }
        if (!json.isNull("answerVotes")) {
            obj.setAnswerVotes(json.getInt("answerVotes"));
        }
        return obj;
    }

    /**
     * Always creates a new object; there is no primary-key lookup. Unknown names and null values
     * go to skipValue so the reader moves past them, and a field absent from the stream keeps the
     * new row's default. For example, {"answerText":null,"x":1} sets nothing.
     */
    public static Answer createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        Answer obj = realm.createObject(Answer.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("answerId") && reader.peek() != JsonToken.NULL) {
                obj.setAnswerId(reader.nextInt());
            } else if (name.equals("answerSurveyId") && reader.peek() != JsonToken.NULL) {
                obj.setAnswerSurveyId(reader.nextInt());
            } else if (name.equals("answerText") && reader.peek() != JsonToken.NULL) {
                obj.setAnswerText(reader.nextString());
            } else if (name.equals("answerVotes") && reader.peek() != JsonToken.NULL) {
                obj.setAnswerVotes(reader.nextInt());
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    public static Answer copyOrUpdate(Realm realm, Answer object, boolean update,
            Map<RealmObject, RealmObjectProxy> cache) {
        // An object that is already managed by a realm with the same path is returned unchanged,
        // so no duplicate row is made.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        Answer realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Answer.class);
            long pkColumnIndex = table.getPrimaryKey();
            // The lookup uses the unmanaged object's answerId; a result of -1 means no stored row
            // has that key, and control falls through to copy.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getAnswerId());
            if (rowIndex != -1L) {
                realmObject = new AnswerRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getRow(rowIndex);
                // The cache records which stored proxy this unmanaged object became, before update
                // writes its fields.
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

    public static Answer copy(Realm realm, Answer newObject, boolean update,
            Map<RealmObject, RealmObjectProxy> cache) {
        // The row is created with its primary-key value, and the cache entry is added before the
        // fields are copied.
        Answer realmObject = realm.createObject(Answer.class, newObject.getAnswerId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setAnswerId(newObject.getAnswerId());
        realmObject.setAnswerSurveyId(newObject.getAnswerSurveyId());
        // A null answerText is stored as an empty string, so a later read returns "" and not null.
        realmObject.setAnswerText(newObject.getAnswerText() != null ? newObject.getAnswerText() : "");
        realmObject.setAnswerVotes(newObject.getAnswerVotes());
        return realmObject;
    }

    /**
     * Overwrites every field except answerId, which already matches because the row was found by
     * it; a null text becomes "" as it does in copy.
     */
    static Answer update(Realm realm, Answer realmObject, Answer newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setAnswerSurveyId(newObject.getAnswerSurveyId());
        realmObject.setAnswerText(newObject.getAnswerText() != null ? newObject.getAnswerText() : "");
        realmObject.setAnswerVotes(newObject.getAnswerVotes());
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object prints a fixed message instead of reading its row.
        if (!isValid()) { return "Invalid object"; }
        return "Answer = [" +
                "{answerId:" + getAnswerId() +
                "}" +
                "," +
                "{answerSurveyId:" + getAnswerSurveyId() +
                "}" +
                "," +
                "{answerText:" + getAnswerText() +
                "}" +
                "," +
                "{answerVotes:" + getAnswerVotes() +
                "}" +
                "]";
    }

    @Override
    public int hashCode() {
        // The hash is built from identity (realm path, table name, row index), not from field
        // values, so it stays the same when fields change through setters.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit row index is folded into an int by XOR of its high and low halves; for index
        // 5 the high half is 0, so this adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class must match, so a proxy never equals a plain unmanaged Answer even when
        // their fields hold the same values.
        if (o == null || getClass() != o.getClass()) return false;
        AnswerRealmProxy aAnswer = (AnswerRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aAnswer.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aAnswer.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two proxies built separately for the same row, for example one from copyOrUpdate and one
        // from a query, compare equal here.
        if (row.getIndex() != aAnswer.row.getIndex()) return false;
        return true;
    }

    /**
     * The indices are shared by every instance and are meaningful only after validateTable has run
     * against the open table.
     */
    private static long INDEX_ANSWERID;
    private static long INDEX_ANSWERSURVEYID;
    private static long INDEX_ANSWERTEXT;
    private static long INDEX_ANSWERVOTES;
    /**
     * FIELD_NAMES fixes the field order and cannot be modified; validateTable walks it to check
     * that each column exists.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("answerId");
        fieldNames.add("answerSurveyId");
        fieldNames.add("answerText");
        fieldNames.add("answerVotes");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * columnIndices stays null until validateTable runs, so getColumnIndices returns null before
     * then.
     */
    private static Map<String, Long> columnIndices;
}
