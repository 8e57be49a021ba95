/*
 * Maps FolderEntity objects, each an id and a name, to the SQLite table `FolderEntity` for DBFlow.
 * Unlike a caller-keyed table, the id here is AUTOINCREMENT. The insert query and
 * bindToInsertStatement leave the id out so that SQLite assigns it, and updateAutoIncrement writes
 * the new key back onto the model. bindToStatement and the compiled query cover the full row
 * including its id. exists() treats an id of zero or below as a row that is not yet saved.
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

@SuppressWarnings("unused")
public final class FolderEntity_Table extends ModelAdapter<FolderEntity> {

  public static final Property<Integer> id = new Property<>(FolderEntity.class, "id");

  public static final Property<String> name = new Property<>(FolderEntity.class, "name");

  /**
   * Column order matches the creation query: id first, then name.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, name};

  public FolderEntity_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final  Class<FolderEntity> getModelClass() {
    return FolderEntity.class;
  }

  @Override
  public final  FolderEntity newInstance() {
    return new FolderEntity();
  }

  @Override
  public final  ConflictAction getInsertOnConflictAction() {
    // Conflicts on insert replace the existing row, as the INSERT OR REPLACE statements also do.
    return ConflictAction.REPLACE;
  }

  @Override
  public final  Property getProperty(String columnName) {
    // Quoting first lets "name" and "`name`" both match. Any other column name throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        return name;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final  void updateAutoIncrement(FolderEntity model, Number id) {
    // Narrows the key SQLite assigned to an int. A value above Integer.MAX_VALUE, such as
    // 2147483648, would become -2147483648.
    model.setId(id.intValue());
  }

  @Override
  public final  Number getAutoIncrementingId(FolderEntity model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Unquoted, unlike the backtick-quoted names in the SQL strings.
    return "id";
  }

  @Override
  public final  void bindToInsertValues(ContentValues values, FolderEntity model) {
    // Omits id so that an insert built from these values lets SQLite pick the key. A null name is
    // stored as "".
    values.put("`name`", model.getName()!= null ? model.getName() : "");
  }

  @Override
  public final  void bindToContentValues(ContentValues values, FolderEntity model) {
    // Adds the id first, then reuses the insert values, so both paths store name the same way.
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final  void bindToInsertStatement(DatabaseStatement statement, FolderEntity model,
      int start) {
    // With start 0, name fills the single placeholder of getInsertStatementQuery.
    if (model.getName() != null) {
      statement.bindString(1 + start, model.getName());
    } else {
      statement.bindString(1 + start, "");
    }
  }

  @Override
  public final  void bindToStatement(DatabaseStatement statement, FolderEntity model) {
    // Binds the id at 1 and then passes start 1, which puts name at 2. This matches the two
    // placeholders of getCompiledStatementQuery.
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final  void bindToUpdateStatement(DatabaseStatement statement, FolderEntity model) {
    statement.bindLong(1, model.getId());
    if (model.getName() != null) {
      statement.bindString(2, model.getName());
    } else {
      statement.bindString(2, "");
    }
    // The third placeholder is the WHERE `id`=? of getUpdateStatementQuery, so the model's current
    // id selects the row.
    statement.bindLong(3, model.getId());
  }

  @Override
  public final  void bindToDeleteStatement(DatabaseStatement statement, FolderEntity model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final  void loadFromCursor(FlowCursor cursor, FolderEntity model) {
    model.setId(cursor.getIntOrDefault("id"));
    model.setName(cursor.getStringOrDefault("name", ""));
  }

  @Override
  public final  boolean exists(FolderEntity model, DatabaseWrapper wrapper) {
    // A model whose id is 0 or negative is reported as absent without querying, so a newly created
    // folder counts as unsaved. Otherwise the rows matching the id are counted.
    return model.getId() > 0
    && SQLite.selectCountOf()
    .from(FolderEntity.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final  OperatorGroup getPrimaryConditionClause(FolderEntity model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final  ModelSaver<FolderEntity> createSingleModelSaver() {
    // Returns AutoIncrementModelSaver, the DBFlow saver for auto-increment keys, which works with
    // updateAutoIncrement and getAutoIncrementingId.
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `FolderEntity`(`id`,`name`) VALUES (?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT makes SQLite assign ids that are never reused, even after rows are deleted.
    return "CREATE TABLE IF NOT EXISTS `FolderEntity`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `FolderEntity` WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Leaves out id so that SQLite assigns it. This is the statement bindToInsertStatement fills.
    return "INSERT OR REPLACE INTO `FolderEntity`(`name`) VALUES (?)";
  }

  @Override
  public final String getTableName() {
    return "`FolderEntity`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `FolderEntity` SET `id`=?,`name`=? WHERE `id`=?";
  }
}
