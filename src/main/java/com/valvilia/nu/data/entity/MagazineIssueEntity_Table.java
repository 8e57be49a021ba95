/*
 * Maps MagazineIssueEntity objects to and from the SQLite table `MagazineIssueEntity` through
 * DBFlow's ModelAdapter contract. The static Property fields name the fourteen TEXT columns for
 * query building. The bind methods copy entity getters into statement slots in the exact column
 * order of the SQL strings at the end of the class, and loadFromCursor reads a row back through
 * the setters. Eight columns (id, magazineId, number, name, publishDate, price, image, cover) are
 * written as an empty string when their getter returns null, while the other six can hold NULL in
 * both directions. Rows are keyed by id alone, and inserts replace any existing row with the same
 * id.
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

/**
 * Every method reads only its arguments and the static fields, so one adapter instance can serve
 * any number of entities.
 */
public final class MagazineIssueEntity_Table extends ModelAdapter<MagazineIssueEntity> {
  /**
   * Typed column handles for building queries such as magazineId.eq(x); each holds the bare column
   * name, which getProperty matches after quoting.
   */
  public static final Property<String> id = new Property<String>(MagazineIssueEntity.class, "id");

  public static final Property<String> magazineId = new Property<String>(MagazineIssueEntity.class, "magazineId");

  public static final Property<String> appstoreId = new Property<String>(MagazineIssueEntity.class, "appstoreId");

  public static final Property<String> number = new Property<String>(MagazineIssueEntity.class, "number");

  public static final Property<String> name = new Property<String>(MagazineIssueEntity.class, "name");

  public static final Property<String> publishDate = new Property<String>(MagazineIssueEntity.class, "publishDate");

  public static final Property<String> publishDateStore = new Property<String>(MagazineIssueEntity.class, "publishDateStore");

  public static final Property<String> purchaseTime = new Property<String>(MagazineIssueEntity.class, "purchaseTime");

  public static final Property<String> price = new Property<String>(MagazineIssueEntity.class, "price");

  public static final Property<String> description = new Property<String>(MagazineIssueEntity.class, "description");

  public static final Property<String> image = new Property<String>(MagazineIssueEntity.class, "image");

  public static final Property<String> frequency = new Property<String>(MagazineIssueEntity.class, "frequency");

  public static final Property<String> cover = new Property<String>(MagazineIssueEntity.class, "cover");

  public static final Property<String> url = new Property<String>(MagazineIssueEntity.class, "url");

  /**
   * This order matches the column order of the INSERT, UPDATE and CREATE statements and the bind
   * indexes; reordering one without the others would write values into the wrong columns.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,magazineId,appstoreId,number,name,publishDate,publishDateStore,purchaseTime,price,description,image,frequency,cover,url};

  public MagazineIssueEntity_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<MagazineIssueEntity> getModelClass() {
    return MagazineIssueEntity.class;
  }

  @Override
  public final MagazineIssueEntity newInstance() {
    return new MagazineIssueEntity();
  }

  /**
   * REPLACE pairs with the INSERT OR REPLACE statement, so inserting an entity whose id is already
   * stored overwrites that row instead of failing.
   */
  @Override
  public final ConflictAction getInsertOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  /**
   * quoteIfNeeded wraps a bare name in backticks, so both "price" and "`price`" reach the price
   * case; any other name falls to the default branch and throws IllegalArgumentException.
   */
  @Override
  public final Property getProperty(String name) {
    switch(QueryBuilder.quoteIfNeeded(name)) {
      case "`id`": {
        return id;
      }
      case "`magazineId`": {
        return magazineId;
      }
      case "`appstoreId`": {
        return appstoreId;
      }
      case "`number`": {
        return number;
      }
      case "`name`": {
        // The parameter name shadows the static field, so this.name is needed to return the
        // Property rather than the String argument.
        return this.name;
      }
      case "`publishDate`": {
        return publishDate;
      }
      case "`publishDateStore`": {
        return publishDateStore;
      }
      case "`purchaseTime`": {
        return purchaseTime;
      }
      case "`price`": {
        return price;
      }
      case "`description`": {
        return description;
      }
      case "`image`": {
        return image;
      }
      case "`frequency`": {
        return frequency;
      }
      case "`cover`": {
        return cover;
      }
      case "`url`": {
        return url;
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
   * The eight coalesced columns receive "" in place of null, while appstoreId, publishDateStore,
   * purchaseTime, description, frequency and url are put as null when their getters return null.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, MagazineIssueEntity model) {
    values.put("`id`", model.getId() != null ? model.getId() : "");
    values.put("`magazineId`", model.getMagazineId() != null ? model.getMagazineId() : "");
    values.put("`appstoreId`", model.getAppstoreId());
    values.put("`number`", model.getNumber() != null ? model.getNumber() : "");
    values.put("`name`", model.getName() != null ? model.getName() : "");
    values.put("`publishDate`", model.getPublishDate() != null ? model.getPublishDate() : "");
    values.put("`publishDateStore`", model.getPublishDateStore());
    values.put("`purchaseTime`", model.getPurchaseTime());
    values.put("`price`", model.getPrice() != null ? model.getPrice() : "");
    values.put("`description`", model.getDescription());
    values.put("`image`", model.getImage() != null ? model.getImage() : "");
    values.put("`frequency`", model.getFrequency());
    values.put("`cover`", model.getCover() != null ? model.getCover() : "");
    values.put("`url`", model.getUrl());
  }

  /**
   * Fills slots start+1 through start+14 in the column order of getCompiledStatementQuery; with
   * start 0, id binds to 1 and url to 14. Nullable columns go through bindStringOrNull, and the
   * rest fall back to an empty string.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, MagazineIssueEntity model,
      int start) {
    if (model.getId() != null) {
      statement.bindString(start + 1, model.getId());
    } else {
      statement.bindString(start + 1, "");
    }
    if (model.getMagazineId() != null) {
      statement.bindString(start + 2, model.getMagazineId());
    } else {
      statement.bindString(start + 2, "");
    }
    statement.bindStringOrNull(start + 3, model.getAppstoreId());
    if (model.getNumber() != null) {
      statement.bindString(start + 4, model.getNumber());
    } else {
      statement.bindString(start + 4, "");
    }
    if (model.getName() != null) {
      statement.bindString(start + 5, model.getName());
    } else {
      statement.bindString(start + 5, "");
    }
    if (model.getPublishDate() != null) {
      statement.bindString(start + 6, model.getPublishDate());
    } else {
      statement.bindString(start + 6, "");
    }
    statement.bindStringOrNull(start + 7, model.getPublishDateStore());
    statement.bindStringOrNull(start + 8, model.getPurchaseTime());
    if (model.getPrice() != null) {
      statement.bindString(start + 9, model.getPrice());
    } else {
      statement.bindString(start + 9, "");
    }
    statement.bindStringOrNull(start + 10, model.getDescription());
    if (model.getImage() != null) {
      statement.bindString(start + 11, model.getImage());
    } else {
      statement.bindString(start + 11, "");
    }
    statement.bindStringOrNull(start + 12, model.getFrequency());
    if (model.getCover() != null) {
      statement.bindString(start + 13, model.getCover());
    } else {
      statement.bindString(start + 13, "");
    }
    statement.bindStringOrNull(start + 14, model.getUrl());
  }

  /**
   * Binds the fourteen SET values at indexes 1 to 14, then binds the id again at 15 for the WHERE
   * clause of getUpdateStatementQuery. A null id therefore both sets and matches an empty-string
   * key.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, MagazineIssueEntity model) {
    if (model.getId() != null) {
      statement.bindString(1, model.getId());
    } else {
      statement.bindString(1, "");
    }
    if (model.getMagazineId() != null) {
      statement.bindString(2, model.getMagazineId());
    } else {
      statement.bindString(2, "");
    }
    statement.bindStringOrNull(3, model.getAppstoreId());
    if (model.getNumber() != null) {
      statement.bindString(4, model.getNumber());
    } else {
      statement.bindString(4, "");
    }
    if (model.getName() != null) {
      statement.bindString(5, model.getName());
    } else {
      statement.bindString(5, "");
    }
    if (model.getPublishDate() != null) {
      statement.bindString(6, model.getPublishDate());
    } else {
      statement.bindString(6, "");
    }
    statement.bindStringOrNull(7, model.getPublishDateStore());
    statement.bindStringOrNull(8, model.getPurchaseTime());
    if (model.getPrice() != null) {
      statement.bindString(9, model.getPrice());
    } else {
      statement.bindString(9, "");
    }
    statement.bindStringOrNull(10, model.getDescription());
    if (model.getImage() != null) {
      statement.bindString(11, model.getImage());
    } else {
      statement.bindString(11, "");
    }
    statement.bindStringOrNull(12, model.getFrequency());
    if (model.getCover() != null) {
      statement.bindString(13, model.getCover());
    } else {
      statement.bindString(13, "");
    }
    statement.bindStringOrNull(14, model.getUrl());
    // Index 15 is the WHERE `id`=? placeholder; an unbound SQLite parameter is NULL, and the WHERE
    // clause would then match no row.
    if (model.getId() != null) {
      statement.bindString(15, model.getId());
    } else {
      statement.bindString(15, "");
    }
  }

  /**
   * Binds the single placeholder of getDeleteStatementQuery; a null id is sent as "", which
   * matches only a row stored with an empty id.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, MagazineIssueEntity model) {
    if (model.getId() != null) {
      statement.bindString(1, model.getId());
    } else {
      statement.bindString(1, "");
    }
  }

  /**
   * Columns that are never written as NULL use getStringOrDefault with "", so a missing column or
   * a SQL NULL yields an empty string. The six nullable columns look up the index first and set
   * null when the column is absent from the cursor (index -1) or holds NULL. For example, a cursor
   * projecting only id and name leaves url null and price "".
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, MagazineIssueEntity model) {
    model.setId(cursor.getStringOrDefault("id", ""));
    model.setMagazineId(cursor.getStringOrDefault("magazineId", ""));
    int indexAppstoreId = cursor.getColumnIndex("appstoreId");
    if (indexAppstoreId != -1 && !cursor.isNull(indexAppstoreId)) {
      model.setAppstoreId(cursor.getString(indexAppstoreId));
    } else {
      model.setAppstoreId(null);
    }
    model.setNumber(cursor.getStringOrDefault("number", ""));
    model.setName(cursor.getStringOrDefault("name", ""));
    model.setPublishDate(cursor.getStringOrDefault("publishDate", ""));
    int indexPublishDateStore = cursor.getColumnIndex("publishDateStore");
    if (indexPublishDateStore != -1 && !cursor.isNull(indexPublishDateStore)) {
      model.setPublishDateStore(cursor.getString(indexPublishDateStore));
    } else {
      model.setPublishDateStore(null);
    }
    int indexPurchaseTime = cursor.getColumnIndex("purchaseTime");
    if (indexPurchaseTime != -1 && !cursor.isNull(indexPurchaseTime)) {
      model.setPurchaseTime(cursor.getString(indexPurchaseTime));
    } else {
      model.setPurchaseTime(null);
    }
    model.setPrice(cursor.getStringOrDefault("price", ""));
    int indexDescription = cursor.getColumnIndex("description");
    if (indexDescription != -1 && !cursor.isNull(indexDescription)) {
      model.setDescription(cursor.getString(indexDescription));
    } else {
      model.setDescription(null);
    }
    model.setImage(cursor.getStringOrDefault("image", ""));
    int indexFrequency = cursor.getColumnIndex("frequency");
    if (indexFrequency != -1 && !cursor.isNull(indexFrequency)) {
      model.setFrequency(cursor.getString(indexFrequency));
    } else {
      model.setFrequency(null);
    }
    model.setCover(cursor.getStringOrDefault("cover", ""));
    int indexUrl = cursor.getColumnIndex("url");
    if (indexUrl != -1 && !cursor.isNull(indexUrl)) {
      model.setUrl(cursor.getString(indexUrl));
    } else {
      model.setUrl(null);
    }
  }

  /**
   * Counts the rows matching the id clause and returns true when a row with the model's id is
   * present.
   */
  @Override
  public final boolean exists(MagazineIssueEntity model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(MagazineIssueEntity.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * The clause holds only id = model.getId(), because id is the table's sole primary key column;
   * exists relies on it to find the row.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(MagazineIssueEntity model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  /**
   * The fourteen placeholders line up with the start+1 to start+14 slots filled by
   * bindToInsertStatement.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `MagazineIssueEntity`(`id`,`magazineId`,`appstoreId`,`number`,`name`,`publishDate`,`publishDateStore`,`purchaseTime`,`price`,`description`,`image`,`frequency`,`cover`,`url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Every column is declared TEXT and only id forms the primary key; IF NOT EXISTS makes this
   * statement do nothing on a database that already has the table.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `MagazineIssueEntity`(`id` TEXT, `magazineId` TEXT, `appstoreId` TEXT, `number` TEXT, `name` TEXT, `publishDate` TEXT, `publishDateStore` TEXT, `purchaseTime` TEXT, `price` TEXT, `description` TEXT, `image` TEXT, `frequency` TEXT, `cover` TEXT, `url` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `MagazineIssueEntity` WHERE `id`=?";
  }

  /**
   * The name is returned already backtick-quoted, matching the quoting used inside the SQL
   * strings.
   */
  @Override
  public final String getTableName() {
    return "`MagazineIssueEntity`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `MagazineIssueEntity` SET `id`=?,`magazineId`=?,`appstoreId`=?,`number`=?,`name`=?,`publishDate`=?,`publishDateStore`=?,`purchaseTime`=?,`price`=?,`description`=?,`image`=?,`frequency`=?,`cover`=?,`url`=? WHERE `id`=?";
  }
}
