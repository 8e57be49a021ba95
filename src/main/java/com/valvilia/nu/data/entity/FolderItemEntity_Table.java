/*
 * Maps FolderItemEntity rows to the SQLite table `FolderItemEntity` for DBFlow. Each row pairs a
 * text itemId with an integer folderId and has its own AUTOINCREMENT id. The insert path leaves id
 * out and lets SQLite assign it, and updateAutoIncrement then stores that key on the model.
 * bindToStatement and the compiled query bind the whole row. exists() skips the database lookup
 * for ids of zero or below. Text columns write null as "" and read it back as "".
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
public final class FolderItemEntity_Table extends ModelAdapter<FolderItemEntity> {

  public static final Property<Integer> id = new Property<>(FolderItemEntity.class, "id");

  public static final Property<String> itemId = new Property<>(FolderItemEntity.class, "itemId");

  public static final Property<Integer> folderId = new Property<>(FolderItemEntity.class, "folderId");

  /**
   * Order matches the creation query: id, then itemId, then folderId.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, itemId, folderId};

  public FolderItemEntity_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final  Class<FolderItemEntity> getModelClass() {
    return FolderItemEntity.class;
  }

  @Override
  public final  FolderItemEntity newInstance() {
    return new FolderItemEntity();
  }

  @Override
  public final  ConflictAction getInsertOnConflictAction() {
    // Inserts replace a conflicting row rather than failing, matching the INSERT OR REPLACE
    // statements.
    return ConflictAction.REPLACE;
  }

  @Override
  public final  Property getProperty(String columnName) {
    // Quoting first lets "folderId" and "`folderId`" both match. An unknown column name throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`itemId`": {
        return itemId;
      }
      case "`folderId`": {
        return folderId;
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
  public final  void updateAutoIncrement(FolderItemEntity model, Number id) {
    // Converts the assigned key to an int. A key past Integer.MAX_VALUE would wrap to a negative
    // id.
    model.setId(id.intValue());
  }

  @Override
  public final  Number getAutoIncrementingId(FolderItemEntity model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final  void bindToInsertValues(ContentValues values, FolderItemEntity model) {
    // id is left out so SQLite assigns it. A null itemId becomes "". folderId is stored as given.
    values.put("`itemId`", model.getItemId()!= null ? model.getItemId() : "");
    values.put("`folderId`", model.getFolderId());
  }

  @Override
  public final  void bindToContentValues(ContentValues values, FolderItemEntity model) {
    // Puts id in before the shared insert values, so that full-row ContentValues differ from
    // insert values only by the key.
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final  void bindToInsertStatement(DatabaseStatement statement, FolderItemEntity model,
      int start) {
    // With start 0, itemId goes to 1 and folderId to 2, the two placeholders of
    // getInsertStatementQuery.
    if (model.getItemId() != null) {
      statement.bindString(1 + start, model.getItemId());
    } else {
      statement.bindString(1 + start, "");
    }
    statement.bindLong(2 + start, model.getFolderId());
  }

  @Override
  public final  void bindToStatement(DatabaseStatement statement, FolderItemEntity model) {
    // Binds the id at 1, then shifts the insert bindings by 1 so that itemId lands at 2 and
    // folderId at 3. This matches getCompiledStatementQuery.
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final  void bindToUpdateStatement(DatabaseStatement statement, FolderItemEntity model) {
    statement.bindLong(1, model.getId());
    if (model.getItemId() != null) {
      statement.bindString(2, model.getItemId());
    } else {
      statement.bindString(2, "");
    }
    statement.bindLong(3, model.getFolderId());
    // The fourth placeholder is the WHERE `id`=?, so the update rewrites the row whose id equals
    // the model's id.
    statement.bindLong(4, model.getId());
  }

  @Override
  public final  void bindToDeleteStatement(DatabaseStatement statement, FolderItemEntity model) {
    // Binds the only placeholder of getDeleteStatementQuery, so only the row with this id is
    // removed.
    statement.bindLong(1, model.getId());
  }

  @Override
  public final  void loadFromCursor(FlowCursor cursor, FolderItemEntity model) {
    model.setId(cursor.getIntOrDefault("id"));
    model.setItemId(cursor.getStringOrDefault("itemId", ""));
    // A missing or NULL folderId reads back as the cursor's integer default, like the id.
    model.setFolderId(cursor.getIntOrDefault("folderId"));
  }

  @Override
  public final  boolean exists(FolderItemEntity model, DatabaseWrapper wrapper) {
    // Ids of 0 or below count as unsaved and are not queried. Otherwise the result depends on a
    // count of the rows matching the id clause.
    return model.getId() > 0
    && SQLite.selectCountOf()
    .from(FolderItemEntity.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final  OperatorGroup getPrimaryConditionClause(FolderItemEntity model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final  ModelSaver<FolderItemEntity> createSingleModelSaver() {
    // The auto-increment saver pairs with updateAutoIncrement, so a saved model ends up holding
    // the key SQLite assigned.
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `FolderItemEntity`(`id`,`itemId`,`folderId`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // folderId is a plain INTEGER column, and this definition declares no constraint on it.
    return "CREATE TABLE IF NOT EXISTS `FolderItemEntity`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `itemId` TEXT, `folderId` INTEGER)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `FolderItemEntity` WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Binds only itemId and folderId. The key comes from AUTOINCREMENT.
    return "INSERT OR REPLACE INTO `FolderItemEntity`(`itemId`,`folderId`) VALUES (?,?)";
  }

  @Override
  public final String getTableName() {
    return "`FolderItemEntity`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `FolderItemEntity` SET `id`=?,`itemId`=?,`folderId`=? WHERE `id`=?";
  }
}
