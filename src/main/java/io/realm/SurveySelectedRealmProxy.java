/*
 * Stores SurveySelected objects in a Realm table of three columns: an int id that is the primary
 * key, an int for the chosen answer and a comment string. initTable builds the table when it is
 * absent, and validateTable rejects any table that differs and records where each column sits,
 * which the accessors then use to reach the row. copyOrUpdate chooses between overwriting the row
 * with the same id, through update, and creating a new one, through copy, and both record the
 * pairing in the caller's cache.
 */
package io.realm;

import com.almelix.comunicapp.rest.models.objects.SurveySelected;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.HashMap;
import java.util.Map;

/**
 * Proxy that backs a SurveySelected with a row in the table class_SurveySelected. The accessors
 * read and write that row through the column indices that validateTable sets.
 */
public class SurveySelectedRealmProxy extends SurveySelected
    implements RealmObjectProxy {

    /**
     * Static positions of the three columns, read by every accessor and set only by validateTable;
     * before that they are 0.
     */
    private static long INDEX_SURVEYSELECTEDID;
    private static long INDEX_SURVEYSELECTEDANSWERSELECTED;
    private static long INDEX_SURVEYSELECTEDANSWERCOMMENT;

    @Override
    public int getSurveySelectedId() {
        // Every accessor first checks the owning Realm, then goes straight to the backing row.
        realm.checkIfValid();
        // The column holds a long; the cast keeps its low 32 bits.
        return (int) row.getLong(INDEX_SURVEYSELECTEDID);
    }

    @Override
    public void setSurveySelectedId(int value) {
        realm.checkIfValid();
        // An int widens to long exactly, so setting then getting the id returns the same value.
        row.setLong(INDEX_SURVEYSELECTEDID, value);
    }

    @Override
    public int getSurveySelectedAnswerSelected() {
        realm.checkIfValid();
        // The chosen answer is also kept as a long and narrowed back to int.
        return (int) row.getLong(INDEX_SURVEYSELECTEDANSWERSELECTED);
    }

    @Override
    public void setSurveySelectedAnswerSelected(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_SURVEYSELECTEDANSWERSELECTED, value);
    }

    @Override
    public String getSurveySelectedAnswerComment() {
        realm.checkIfValid();
        // Rows written through copy or update hold "" rather than null here.
        return row.getString(INDEX_SURVEYSELECTEDANSWERCOMMENT);
    }

    @Override
    public void setSurveySelectedAnswerComment(String value) {
        realm.checkIfValid();
        row.setString(INDEX_SURVEYSELECTEDANSWERCOMMENT, value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // Columns and the surveySelectedId primary key are added only to a new table; an existing
        // one is returned as it is and checked by validateTable.
        if (!transaction.hasTable("class_SurveySelected")) {
            // Reached only when the table did not exist, so the three columns go into an empty
            // table in this order.
            Table table = transaction.getTable("class_SurveySelected");
            table.addColumn(ColumnType.INTEGER, "surveySelectedId");
            table.addColumn(ColumnType.INTEGER, "surveySelectedAnswerSelected");
            table.addColumn(ColumnType.STRING, "surveySelectedAnswerComment");
            // The key column is what copyOrUpdate searches to find a row for an object's
            // surveySelectedId.
            table.setPrimaryKey("surveySelectedId");
            return table;
        }
        return transaction.getTable("class_SurveySelected");
    }

    public static void validateTable(ImplicitTransaction transaction) {
        // Any mismatch ends validation with RealmMigrationNeededException, naming the Realm's path
        // and the first problem found.
        if (!transaction.hasTable("class_SurveySelected")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The SurveySelected class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_SurveySelected");
        // Exactly 3 columns are required; for example a table of 4 fails with "expected 3 but was
        // 4" before any field is checked.
        if (table.getColumnCount() != 3) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 3 but was " + table.getColumnCount());
        }
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        // Builds a name-to-type map of the three columns so each field is checked by name,
        // whatever its position.
        for (long i = 0; i < 3; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Every accessor reads these indices, so this must run before any of them.
        INDEX_SURVEYSELECTEDID = table.getColumnIndex("surveySelectedId");
        INDEX_SURVEYSELECTEDANSWERSELECTED = table.getColumnIndex("surveySelectedAnswerSelected");
        INDEX_SURVEYSELECTEDANSWERCOMMENT = table.getColumnIndex("surveySelectedAnswerComment");

        // The id must exist, be INTEGER and be the primary key; the answer column must be INTEGER
        // and the comment STRING.
        if (!columnTypes.containsKey("surveySelectedId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'surveySelectedId'");
        } else if (columnTypes.get("surveySelectedId") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'surveySelectedId'");
        } else if (table.getPrimaryKey() != table.getColumnIndex("surveySelectedId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'surveySelectedId'");
        }
        if (!columnTypes.containsKey("surveySelectedAnswerSelected")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'surveySelectedAnswerSelected'");
        } else if (columnTypes.get("surveySelectedAnswerSelected") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'surveySelectedAnswerSelected'");
        }
        if (!columnTypes.containsKey("surveySelectedAnswerComment")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'surveySelectedAnswerComment'");
        } else if (columnTypes.get("surveySelectedAnswerComment") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'surveySelectedAnswerComment'");
        }
    }

    /**
     * Returns a managed SurveySelected: the argument itself, an existing row with the same id
     * rewritten with its values, or a new row.
     */
    public static SurveySelected copyOrUpdate(Realm realm, SurveySelected object, boolean update,
            Map<RealmObject, RealmObjectProxy> cache) {
        // An object already managed by a Realm with the same path is returned as it is.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        SurveySelected realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(SurveySelected.class);
            long pkColumnIndex = table.getPrimaryKey();
            // -1 means no row holds this id; the int id widens to long for the lookup.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getSurveySelectedId());
            if (rowIndex != -1L) {
                // A new proxy is bound to the found row by setting realm and row by hand.
                realmObject = new SurveySelectedRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getRow(rowIndex);
                // Pairs the caller's object with its managed proxy in the shared cache.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No row has this surveySelectedId yet, so a new one is made.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static SurveySelected copy(Realm realm, SurveySelected newObject, boolean update,
            Map<RealmObject, RealmObjectProxy> cache) {
        // createObject gets the id so the row starts with its key; the next setter writes that
        // same id again.
        SurveySelected realmObject = realm.createObject(SurveySelected.class, newObject.getSurveySelectedId());
        // Put in the cache right away, before the fields are copied.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setSurveySelectedId(newObject.getSurveySelectedId());
        // The answer int is copied unchanged, 0 included.
        realmObject.setSurveySelectedAnswerSelected(newObject.getSurveySelectedAnswerSelected());
        // A null comment is stored as "", so a stored selection never holds null.
        realmObject.setSurveySelectedAnswerComment(newObject.getSurveySelectedAnswerComment() != null ? newObject.getSurveySelectedAnswerComment() : "");
        return realmObject;
    }

    static SurveySelected update(Realm realm, SurveySelected realmObject, SurveySelected newObject,
            Map<RealmObject, RealmObjectProxy> cache) {
        // The primary key is not written again because the row was found by it.
        realmObject.setSurveySelectedAnswerSelected(newObject.getSurveySelectedAnswerSelected());
        realmObject.setSurveySelectedAnswerComment(newObject.getSurveySelectedAnswerComment() != null ? newObject.getSurveySelectedAnswerComment() : "");
        return realmObject;
    }
}
