/*
 * Maps Images objects to an SQLite table with an auto-incrementing integer id and a text column
 * base, supplying the table DDL, the parameterised insert, update and delete SQL, and the binders
 * that fill those statements from a model and refill a model from a cursor. The column order in
 * ALL_COLUMN_PROPERTIES, in the SQL strings and in the bind positions must stay in step, with id
 * first and base second. Inserts leave out id so the database assigns it, and the generated key is
 * written back through updateAutoIncrement. A null base is stored and read back as an empty
 * string.
 */
package com.valvilia.nu.data.entity;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class Images_Table extends ModelAdapter<Images> {


    public static final Property<Integer> id = new Property<Integer>(Images.class, "id");

    public static final Property<String> base = new Property<String>(Images.class, "base");

    /**
     * Listed in table column order, which matches the positions used by the compiled statement.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, base};

    @Override
    public final Class<Images> getModelClass() {
        return Images.class;
    }

    @Override
    public final String getTableName() {
        return "`Images`";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final ModelSaver<Images> createSingleModelSaver() {
        // Works with updateAutoIncrement and getAutoIncrementingId so that a saved model ends up
        // holding the id the database generated.
        return new AutoIncrementModelSaver<Images>();
    }

    public Images_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final ConflictAction getInsertOnConflictAction() {
        // REPLACE matches the INSERT OR REPLACE text of both insert queries, so inserting a row
        // whose id already exists overwrites that row instead of failing.
        return ConflictAction.REPLACE;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Images model) {
        // Only base is written here, so the auto-increment column gets a fresh value;
        // bindToContentValues puts id first when the full row is wanted.
        values.put("`base`", model.getBase() != null ? model.getBase() : "");
    }

    @Override
    public final void bindToContentValues(ContentValues values, Images model) {
        values.put("`id`", model.getId());
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Images model, int start) {
        // Positions are offset by start. With start 0, base fills the single placeholder of the
        // insert query; bindToStatement passes 1 so that base lands at position 2, after id.
        if (model.getBase() != null) {
            statement.bindString(start + 1, model.getBase());
        } else {
            statement.bindString(start + 1, "");
        }
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, Images model) {
        statement.bindLong(1, model.getId());
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Images model) {
        // Positions 1 and 2 are the SET values and position 3 is the WHERE key. Both use the
        // model's current id, so the row is matched and rewritten under the same id.
        statement.bindLong(1, model.getId());
        if (model.getBase() != null) {
            statement.bindString(2, model.getBase());
        } else {
            statement.bindString(2, "");
        }
        statement.bindLong(3, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Images model) {
        statement.bindLong(1, model.getId());
    }

    @Override
    public final void updateAutoIncrement(Images model, Number id) {
        // The database hands back a Number, which is narrowed to int to fit the model's id.
        model.setId(id.intValue());
    }

    @Override
    public final Number getAutoIncrementingId(Images model) {
        return model.getId();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Images model) {
        model.setId(cursor.getIntOrDefault("id"));
        // A null base column becomes an empty string, matching what the binders write for a null
        // base.
        model.setBase(cursor.getStringOrDefault("base", ""));
    }

    @Override
    public final boolean exists(Images model, DatabaseWrapper wrapper) {
        // A model whose id is 0 or negative counts as unsaved without any query; otherwise a count
        // query on the primary key decides.
        return model.getId() > 0 && SQLite.selectCountOf()
            .from(Images.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Images model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.getId()));
        return clause;
    }

    @Override
    public final Property getProperty(String name) {
        // Quoting first lets callers pass either id or `id`; any other name throws
        // IllegalArgumentException.
        final String quoted = QueryBuilder.quoteIfNeeded(name);
        switch (quoted) {
            case "`id`": {
                return id;
            }
            case "`base`": {
                return base;
            }
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `Images`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `base` TEXT)";
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT OR REPLACE INTO `Images`(`base`) VALUES (?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Unlike getInsertStatementQuery this statement includes id, so bindToStatement binds id
        // at 1 and base at 2.
        return "INSERT OR REPLACE INTO `Images`(`id`,`base`) VALUES (?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `Images` SET `id`=?,`base`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Images` WHERE `id`=?";
    }

    @Override
    public final Images newInstance() {
        return new Images();
    }
}
