/*
 * Maps PackageEntity objects to and from the SQLite table `PackageEntity` through DBFlow's
 * ModelAdapter contract, with an INTEGER id as the primary key and six TEXT columns. The bind
 * methods copy getters into statement slots in the column order of the SQL strings at the end of
 * the class, and loadFromCursor reads rows back through the setters. Each text column is written
 * as an empty string when its getter returns null, and is read back as an empty string when it is
 * missing or NULL. Inserts replace an existing row with the same id.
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
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class PackageEntity_Table extends ModelAdapter<PackageEntity> {
  public static final Property<Integer> id = new Property<Integer>(PackageEntity.class, "id");

  public static final Property<String> name = new Property<String>(PackageEntity.class, "name");

  public static final Property<String> price = new Property<String>(PackageEntity.class, "price");

  public static final Property<String> description = new Property<String>(PackageEntity.class, "description");

  public static final Property<String> issue = new Property<String>(PackageEntity.class, "issue");

  public static final Property<String> publishDate = new Property<String>(PackageEntity.class, "publishDate");

  public static final Property<String> publishDateStore = new Property<String>(PackageEntity.class, "publishDateStore");

  /**
   * This order matches the column order of the INSERT, UPDATE and CREATE statements and the bind
   * indexes; changing one alone misplaces values.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,name,price,description,issue,publishDate,publishDateStore};

  public PackageEntity_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<PackageEntity> getModelClass() {
    return PackageEntity.class;
  }

  @Override
  public final PackageEntity newInstance() {
    return new PackageEntity();
  }

  /**
   * Pairs with INSERT OR REPLACE, so saving a package whose id already exists overwrites the
   * stored row.
   */
  @Override
  public final ConflictAction getInsertOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  /**
   * Bare and backticked names both match after quoteIfNeeded, so "issue" returns the issue
   * property; unknown names throw IllegalArgumentException.
   */
  @Override
  public final Property getProperty(String name) {
    switch(QueryBuilder.quoteIfNeeded(name)) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        // The String parameter name shadows the static field, so this.name selects the Property.
        return this.name;
      }
      case "`price`": {
        return price;
      }
      case "`description`": {
        return description;
      }
      case "`issue`": {
        return issue;
      }
      case "`publishDate`": {
        return publishDate;
      }
      case "`publishDateStore`": {
        return publishDateStore;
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

  /**
   * The id is put as returned by the getter, while every text column is coalesced to "" so none is
   * stored as NULL.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, PackageEntity model) {
    values.put("`id`", model.getId());
    values.put("`name`", model.getName() != null ? model.getName() : "");
    values.put("`price`", model.getPrice() != null ? model.getPrice() : "");
    values.put("`description`", model.getDescription() != null ? model.getDescription() : "");
    values.put("`issue`", model.getIssue() != null ? model.getIssue() : "");
    values.put("`publishDate`", model.getPublishDate() != null ? model.getPublishDate() : "");
    values.put("`publishDateStore`", model.getPublishDateStore() != null ? model.getPublishDateStore() : "");
  }

  /**
   * Binds the id as a long at start+1 with no null branch, then the six text columns at start+2 to
   * start+7. With start 0, publishDateStore lands at 7, matching the seventh placeholder of
   * getCompiledStatementQuery.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, PackageEntity model,
      int start) {
    statement.bindLong(start + 1, model.getId());
    if (model.getName() != null) {
      statement.bindString(start + 2, model.getName());
    } else {
      statement.bindString(start + 2, "");
    }
    if (model.getPrice() != null) {
      statement.bindString(start + 3, model.getPrice());
    } else {
      statement.bindString(start + 3, "");
    }
    if (model.getDescription() != null) {
      statement.bindString(start + 4, model.getDescription());
    } else {
      statement.bindString(start + 4, "");
    }
    if (model.getIssue() != null) {
      statement.bindString(start + 5, model.getIssue());
    } else {
      statement.bindString(start + 5, "");
    }
    if (model.getPublishDate() != null) {
      statement.bindString(start + 6, model.getPublishDate());
    } else {
      statement.bindString(start + 6, "");
    }
    if (model.getPublishDateStore() != null) {
      statement.bindString(start + 7, model.getPublishDateStore());
    } else {
      statement.bindString(start + 7, "");
    }
  }

  /**
   * Binds seven SET values at indexes 1 to 7, then the id again at 8 for the WHERE clause, so the
   * row updated is the one whose key equals the entity's current id.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, PackageEntity model) {
    statement.bindLong(1, model.getId());
    if (model.getName() != null) {
      statement.bindString(2, model.getName());
    } else {
      statement.bindString(2, "");
    }
    if (model.getPrice() != null) {
      statement.bindString(3, model.getPrice());
    } else {
      statement.bindString(3, "");
    }
    if (model.getDescription() != null) {
      statement.bindString(4, model.getDescription());
    } else {
      statement.bindString(4, "");
    }
    if (model.getIssue() != null) {
      statement.bindString(5, model.getIssue());
    } else {
      statement.bindString(5, "");
    }
    if (model.getPublishDate() != null) {
      statement.bindString(6, model.getPublishDate());
    } else {
      statement.bindString(6, "");
    }
    if (model.getPublishDateStore() != null) {
      statement.bindString(7, model.getPublishDateStore());
    } else {
      statement.bindString(7, "");
    }
    // Index 8 fills the WHERE `id`=? placeholder of getUpdateStatementQuery; without it, SQLite
    // binds NULL and the WHERE clause matches no row.
    statement.bindLong(8, model.getId());
  }

  /**
   * Binds the id as a long to the single placeholder of getDeleteStatementQuery.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, PackageEntity model) {
    statement.bindLong(1, model.getId());
  }

  /**
   * getIntOrDefault("id") yields 0 when the id column is missing or NULL, and each text column
   * falls back to "".
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, PackageEntity model) {
    model.setId(cursor.getIntOrDefault("id"));
    model.setName(cursor.getStringOrDefault("name", ""));
    model.setPrice(cursor.getStringOrDefault("price", ""));
    model.setDescription(cursor.getStringOrDefault("description", ""));
    model.setIssue(cursor.getStringOrDefault("issue", ""));
    model.setPublishDate(cursor.getStringOrDefault("publishDate", ""));
    model.setPublishDateStore(cursor.getStringOrDefault("publishDateStore", ""));
  }

  /**
   * Counts rows whose id equals the model's id and returns true when at least one exists.
   */
  @Override
  public final boolean exists(PackageEntity model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(PackageEntity.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * The clause compares only id, the table's single primary key column.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(PackageEntity model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `PackageEntity`(`id`,`name`,`price`,`description`,`issue`,`publishDate`,`publishDateStore`) VALUES (?,?,?,?,?,?,?)";
  }

  /**
   * Only id is INTEGER and the primary key; IF NOT EXISTS makes repeated runs leave an existing
   * table untouched.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `PackageEntity`(`id` INTEGER, `name` TEXT, `price` TEXT, `description` TEXT, `issue` TEXT, `publishDate` TEXT, `publishDateStore` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `PackageEntity` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    // The name is returned already backtick-quoted, as in the SQL strings.
    return "`PackageEntity`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `PackageEntity` SET `id`=?,`name`=?,`price`=?,`description`=?,`issue`=?,`publishDate`=?,`publishDateStore`=? WHERE `id`=?";
  }
}
