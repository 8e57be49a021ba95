/*
 * Maps BundleDetailEntity objects to and from the SQLite table `BundleDetailEntity` for the DBFlow
 * ORM. The static Property constants name the columns for typed queries and for lookup by column
 * name. The bind methods fill the positional ? placeholders of the SQL strings returned at the end
 * of the class, so the bind order has to match the column order in those strings. String fields
 * that are null are written as "" and read back with "" as the default, so a loaded entity never
 * carries null strings from this adapter. Rows are keyed by an id the caller supplies, and inserts
 * replace any row that already has that id.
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

@SuppressWarnings("unused")
public final class BundleDetailEntity_Table extends ModelAdapter<BundleDetailEntity> {

  /**
   * Primary Key
   */
  public static final Property<Integer> id = new Property<>(BundleDetailEntity.class, "id");

  public static final Property<String> name = new Property<>(BundleDetailEntity.class, "name");

  public static final Property<String> number = new Property<>(BundleDetailEntity.class, "number");

  public static final Property<String> price = new Property<>(BundleDetailEntity.class, "price");

  public static final Property<String> appstoreId = new Property<>(BundleDetailEntity.class, "appstoreId");

  public static final Property<String> image = new Property<>(BundleDetailEntity.class, "image");

  public static final Property<String> publishDate = new Property<>(BundleDetailEntity.class, "publishDate");

  public static final Property<String> publishDateStore = new Property<>(BundleDetailEntity.class, "publishDateStore");

  public static final Property<String> description = new Property<>(BundleDetailEntity.class, "description");

  /**
   * Lists the columns in the same order as the creation query. getAllColumnProperties returns this
   * array instance itself, so changing one of its elements changes it for every caller.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, name, number, price, appstoreId, image, publishDate, publishDateStore, description};

  public BundleDetailEntity_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final  Class<BundleDetailEntity> getModelClass() {
    return BundleDetailEntity.class;
  }

  @Override
  public final  BundleDetailEntity newInstance() {
    return new BundleDetailEntity();
  }

  @Override
  public final  ConflictAction getInsertOnConflictAction() {
    // An insert whose id already exists replaces the stored row instead of failing. This matches
    // the INSERT OR REPLACE in getCompiledStatementQuery.
    return ConflictAction.REPLACE;
  }

  @Override
  public final  Property getProperty(String columnName) {
    // Quoting first lets both "price" and "`price`" reach the backtick case and return price. A
    // name that is not one of the nine columns, such as one from another table, falls through to
    // the exception.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        return name;
      }
      case "`number`": {
        return number;
      }
      case "`price`": {
        return price;
      }
      case "`appstoreId`": {
        return appstoreId;
      }
      case "`image`": {
        return image;
      }
      case "`publishDate`": {
        return publishDate;
      }
      case "`publishDateStore`": {
        return publishDateStore;
      }
      case "`description`": {
        return description;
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
  public final  void bindToInsertValues(ContentValues values, BundleDetailEntity model) {
    // The id is copied as given. Every string column falls back to "" when its getter returns
    // null, so this path never stores SQL NULL in those columns.
    values.put("`id`", model.getId());
    values.put("`name`", model.getName()!= null ? model.getName() : "");
    values.put("`number`", model.getNumber()!= null ? model.getNumber() : "");
    values.put("`price`", model.getPrice()!= null ? model.getPrice() : "");
    values.put("`appstoreId`", model.getAppstoreId()!= null ? model.getAppstoreId() : "");
    values.put("`image`", model.getImage()!= null ? model.getImage() : "");
    values.put("`publishDate`", model.getPublishDate()!= null ? model.getPublishDate() : "");
    values.put("`publishDateStore`", model.getPublishDateStore()!= null ? model.getPublishDateStore() : "");
    values.put("`description`", model.getDescription()!= null ? model.getDescription() : "");
  }

  @Override
  public final  void bindToInsertStatement(DatabaseStatement statement, BundleDetailEntity model, int start) {
    // Positions are shifted by start so the values can follow other placeholders in a larger
    // statement. With start 0, id goes to placeholder 1 and description to 9, which are the nine ?
    // of getCompiledStatementQuery in column order.
    statement.bindLong(1 + start, model.getId());
    if (model.getName() != null) {
      statement.bindString(2 + start, model.getName());
    } else {
      statement.bindString(2 + start, "");
    }
    if (model.getNumber() != null) {
      statement.bindString(3 + start, model.getNumber());
    } else {
      statement.bindString(3 + start, "");
    }
    if (model.getPrice() != null) {
      statement.bindString(4 + start, model.getPrice());
    } else {
      statement.bindString(4 + start, "");
    }
    if (model.getAppstoreId() != null) {
      statement.bindString(5 + start, model.getAppstoreId());
    } else {
      statement.bindString(5 + start, "");
    }
    if (model.getImage() != null) {
      statement.bindString(6 + start, model.getImage());
    } else {
      statement.bindString(6 + start, "");
    }
    if (model.getPublishDate() != null) {
      statement.bindString(7 + start, model.getPublishDate());
    } else {
      statement.bindString(7 + start, "");
    }
    if (model.getPublishDateStore() != null) {
      statement.bindString(8 + start, model.getPublishDateStore());
    } else {
      statement.bindString(8 + start, "");
    }
    if (model.getDescription() != null) {
      statement.bindString(9 + start, model.getDescription());
    } else {
      statement.bindString(9 + start, "");
    }
  }

  @Override
  public final  void bindToUpdateStatement(DatabaseStatement statement, BundleDetailEntity model) {
    // Placeholders 1 to 9 follow the SET list of getUpdateStatementQuery. The row id is written
    // back as well, so it must be bound first.
    statement.bindLong(1, model.getId());
    if (model.getName() != null) {
      statement.bindString(2, model.getName());
    } else {
      statement.bindString(2, "");
    }
    if (model.getNumber() != null) {
      statement.bindString(3, model.getNumber());
    } else {
      statement.bindString(3, "");
    }
    if (model.getPrice() != null) {
      statement.bindString(4, model.getPrice());
    } else {
      statement.bindString(4, "");
    }
    if (model.getAppstoreId() != null) {
      statement.bindString(5, model.getAppstoreId());
    } else {
      statement.bindString(5, "");
    }
    if (model.getImage() != null) {
      statement.bindString(6, model.getImage());
    } else {
      statement.bindString(6, "");
    }
    if (model.getPublishDate() != null) {
      statement.bindString(7, model.getPublishDate());
    } else {
      statement.bindString(7, "");
    }
    if (model.getPublishDateStore() != null) {
      statement.bindString(8, model.getPublishDateStore());
    } else {
      statement.bindString(8, "");
    }
    if (model.getDescription() != null) {
      statement.bindString(9, model.getDescription());
    } else {
      statement.bindString(9, "");
    }
    // The tenth placeholder is the WHERE `id`=? of the update, bound with the same id. The update
    // therefore targets the row whose key equals the model's current id.
    statement.bindLong(10, model.getId());
  }

  @Override
  public final  void bindToDeleteStatement(DatabaseStatement statement, BundleDetailEntity model) {
    // Fills the single placeholder of getDeleteStatementQuery, so only the row with this id is
    // removed.
    statement.bindLong(1, model.getId());
  }

  @Override
  public final  void loadFromCursor(FlowCursor cursor, BundleDetailEntity model) {
    // Columns are read by name, so their order in the cursor does not matter. A missing or NULL id
    // becomes the cursor's integer default, and a missing or NULL text column becomes "", the same
    // value the bind methods write for null.
    model.setId(cursor.getIntOrDefault("id"));
    model.setName(cursor.getStringOrDefault("name", ""));
    model.setNumber(cursor.getStringOrDefault("number", ""));
    model.setPrice(cursor.getStringOrDefault("price", ""));
    model.setAppstoreId(cursor.getStringOrDefault("appstoreId", ""));
    model.setImage(cursor.getStringOrDefault("image", ""));
    model.setPublishDate(cursor.getStringOrDefault("publishDate", ""));
    model.setPublishDateStore(cursor.getStringOrDefault("publishDateStore", ""));
    model.setDescription(cursor.getStringOrDefault("description", ""));
  }

  @Override
  public final  boolean exists(BundleDetailEntity model, DatabaseWrapper wrapper) {
    // Counts the rows that match the id clause and reports whether any were found. There is no
    // guard on the id value, so an id of 0 is looked up like any other.
    return SQLite.selectCountOf()
    .from(BundleDetailEntity.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final  OperatorGroup getPrimaryConditionClause(BundleDetailEntity model) {
    // Builds the primary-key condition that exists() uses. It compares only the id column.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Lists the columns in the order bindToInsertStatement binds them. Together with the REPLACE
    // conflict action, this makes the insert an upsert keyed on id.
    return "INSERT OR REPLACE INTO `BundleDetailEntity`(`id`,`name`,`number`,`price`,`appstoreId`,`image`,`publishDate`,`publishDateStore`,`description`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // The id is a plain INTEGER PRIMARY KEY with no AUTOINCREMENT. Every insert binds the model's
    // id, so the stored key is whatever the caller set. IF NOT EXISTS makes the statement harmless
    // when it runs against an existing table.
    return "CREATE TABLE IF NOT EXISTS `BundleDetailEntity`(`id` INTEGER, `name` TEXT, `number` TEXT, `price` TEXT, `appstoreId` TEXT, `image` TEXT, `publishDate` TEXT, `publishDateStore` TEXT, `description` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `BundleDetailEntity` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    // The name keeps its backticks, the same quoting the SQL strings and the getProperty cases
    // use.
    return "`BundleDetailEntity`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The SET id and the WHERE id both take the model's id. The id column is rewritten with its
    // own value, and the other eight columns are overwritten.
    return "UPDATE `BundleDetailEntity` SET `id`=?,`name`=?,`number`=?,`price`=?,`appstoreId`=?,`image`=?,`publishDate`=?,`publishDateStore`=?,`description`=? WHERE `id`=?";
  }
}
