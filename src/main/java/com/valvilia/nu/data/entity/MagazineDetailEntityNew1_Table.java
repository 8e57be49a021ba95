/*
 * Maps MagazineDetailEntityNew1 objects to and from the ten-column MagazineDetailEntityNew1 SQLite
 * table through DBFlow's ModelAdapter contract. The static Property fields name each column for
 * queries. The SQL strings at the bottom fix the placeholder order the bind methods must follow:
 * insert binds ten values, update binds ten plus the id for its WHERE clause, and delete binds
 * only the id. Rows are keyed by id, and an insert replaces any existing row with the same id.
 * Text columns other than downloadedIssuesJson are stored and read back as "" instead of null.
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

public final class MagazineDetailEntityNew1_Table extends ModelAdapter<MagazineDetailEntityNew1> {
  /**
   * Primary Key
   */
  public static final Property<Integer> id = new Property<Integer>(MagazineDetailEntityNew1.class, "id");

  public static final Property<String> name = new Property<String>(MagazineDetailEntityNew1.class, "name");

  public static final Property<String> frequency = new Property<String>(MagazineDetailEntityNew1.class, "frequency");

  public static final Property<String> number = new Property<String>(MagazineDetailEntityNew1.class, "number");

  public static final Property<String> price = new Property<String>(MagazineDetailEntityNew1.class, "price");

  public static final Property<String> magzio = new Property<String>(MagazineDetailEntityNew1.class, "magzio");

  public static final Property<Integer> folderId = new Property<Integer>(MagazineDetailEntityNew1.class, "folderId");

  public static final Property<String> cover = new Property<String>(MagazineDetailEntityNew1.class, "cover");

  public static final Property<String> issueId = new Property<String>(MagazineDetailEntityNew1.class, "issueId");

  public static final Property<String> downloadedIssuesJson = new Property<String>(MagazineDetailEntityNew1.class, "downloadedIssuesJson");

  /**
   * The order matches the insert query's column list and the bind positions, with id first and
   * downloadedIssuesJson tenth. getAllColumnProperties returns this same array each time.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,name,frequency,number,price,magzio,folderId,cover,issueId,downloadedIssuesJson};

  public MagazineDetailEntityNew1_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<MagazineDetailEntityNew1> getModelClass() {
    return MagazineDetailEntityNew1.class;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // REPLACE agrees with the INSERT OR REPLACE query, so inserting a model whose id already
    // exists overwrites that whole row rather than failing.
    return ConflictAction.REPLACE;
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(MagazineDetailEntityNew1 model) {
    // Builds the condition `id` = model id; exists uses it to test whether the row is present.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run without error when the table is already there. No NOT NULL
    // constraints are declared, so only the bind methods keep the text columns non-null.
    return "CREATE TABLE IF NOT EXISTS `MagazineDetailEntityNew1`(`id` INTEGER, `name` TEXT, `frequency` TEXT, `number` TEXT, `price` TEXT, `magzio` TEXT, `folderId` INTEGER, `cover` TEXT, `issueId` TEXT, `downloadedIssuesJson` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, MagazineDetailEntityNew1 model) {
    // Keys carry backticks to match the quoted column names. Each null text value except
    // downloadedIssuesJson is replaced by "", so those columns never receive NULL from here.
    contentValues.put("`id`", model.getId());
    contentValues.put("`name`", model.getName() != null ? model.getName() : "");
    contentValues.put("`frequency`", model.getFrequency() != null ? model.getFrequency() : "");
    contentValues.put("`number`", model.getNumber() != null ? model.getNumber() : "");
    contentValues.put("`price`", model.getPrice() != null ? model.getPrice() : "");
    contentValues.put("`magzio`", model.getMagzio() != null ? model.getMagzio() : "");
    contentValues.put("`folderId`", model.getFolderId());
    contentValues.put("`cover`", model.getCover() != null ? model.getCover() : "");
    contentValues.put("`issueId`", model.getIssueId() != null ? model.getIssueId() : "");
    // There is no fallback here, so a null JSON value is stored as NULL, and loadFromCursor reads
    // it back as null.
    contentValues.put("`downloadedIssuesJson`", model.getDownloadedIssuesJson());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement, MagazineDetailEntityNew1 model, int start) {
    // Positions are 1-based and offset by start. With start 0, id goes to 1 and
    // downloadedIssuesJson to 10, matching the column order of getCompiledStatementQuery; a caller
    // with earlier placeholders passes their count as start.
    databaseStatement.bindLong(1 + start, model.getId());
    if (model.getName() != null) {
      databaseStatement.bindString(2 + start, model.getName());
    } else {
      databaseStatement.bindString(2 + start, "");
    }
    if (model.getFrequency() != null) {
      databaseStatement.bindString(3 + start, model.getFrequency());
    } else {
      databaseStatement.bindString(3 + start, "");
    }
    if (model.getNumber() != null) {
      databaseStatement.bindString(4 + start, model.getNumber());
    } else {
      databaseStatement.bindString(4 + start, "");
    }
    if (model.getPrice() != null) {
      databaseStatement.bindString(5 + start, model.getPrice());
    } else {
      databaseStatement.bindString(5 + start, "");
    }
    if (model.getMagzio() != null) {
      databaseStatement.bindString(6 + start, model.getMagzio());
    } else {
      databaseStatement.bindString(6 + start, "");
    }
    databaseStatement.bindLong(7 + start, model.getFolderId());
    if (model.getCover() != null) {
      databaseStatement.bindString(8 + start, model.getCover());
    } else {
      databaseStatement.bindString(8 + start, "");
    }
    if (model.getIssueId() != null) {
      databaseStatement.bindString(9 + start, model.getIssueId());
    } else {
      databaseStatement.bindString(9 + start, "");
    }
    // bindStringOrNull binds SQL NULL for a null value, which makes this the only text column that
    // keeps nulls.
    databaseStatement.bindStringOrNull(10 + start, model.getDownloadedIssuesJson());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement, MagazineDetailEntityNew1 model) {
    // Positions 1 to 10 fill the SET list in column order, and position 11 is the WHERE id.
    databaseStatement.bindLong(1, model.getId());
    if (model.getName() != null) {
      databaseStatement.bindString(2, model.getName());
    } else {
      databaseStatement.bindString(2, "");
    }
    if (model.getFrequency() != null) {
      databaseStatement.bindString(3, model.getFrequency());
    } else {
      databaseStatement.bindString(3, "");
    }
    if (model.getNumber() != null) {
      databaseStatement.bindString(4, model.getNumber());
    } else {
      databaseStatement.bindString(4, "");
    }
    if (model.getPrice() != null) {
      databaseStatement.bindString(5, model.getPrice());
    } else {
      databaseStatement.bindString(5, "");
    }
    if (model.getMagzio() != null) {
      databaseStatement.bindString(6, model.getMagzio());
    } else {
      databaseStatement.bindString(6, "");
    }
    databaseStatement.bindLong(7, model.getFolderId());
    if (model.getCover() != null) {
      databaseStatement.bindString(8, model.getCover());
    } else {
      databaseStatement.bindString(8, "");
    }
    if (model.getIssueId() != null) {
      databaseStatement.bindString(9, model.getIssueId());
    } else {
      databaseStatement.bindString(9, "");
    }
    databaseStatement.bindStringOrNull(10, model.getDownloadedIssuesJson());
    // The same id is bound in SET and in WHERE, so the update leaves the key unchanged and cannot
    // move a row to another id.
    databaseStatement.bindLong(11, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement, MagazineDetailEntityNew1 model) {
    // The delete query has one placeholder, the id in its WHERE clause.
    databaseStatement.bindLong(1, model.getId());
  }

  @Override
  public final boolean exists(MagazineDetailEntityNew1 model, DatabaseWrapper wrapper) {
    // Runs SELECT COUNT over rows matching the primary key clause; the result is true when a row
    // with the model's id is present.
    return SQLite.selectCountOf()
    .from(MagazineDetailEntityNew1.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final MagazineDetailEntityNew1 newInstance() {
    return new MagazineDetailEntityNew1();
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, MagazineDetailEntityNew1 model) {
    // Reads each column by name, not by position. Text columns that are NULL or absent become "",
    // matching what the writers store, while both int columns fall back to the cursor's default
    // int.
    model.setId(cursor.getIntOrDefault("id"));
    model.setName(cursor.getStringOrDefault("name",""));
    model.setFrequency(cursor.getStringOrDefault("frequency",""));
    model.setNumber(cursor.getStringOrDefault("number",""));
    model.setPrice(cursor.getStringOrDefault("price",""));
    model.setMagzio(cursor.getStringOrDefault("magzio",""));
    model.setFolderId(cursor.getIntOrDefault("folderId"));
    model.setCover(cursor.getStringOrDefault("cover",""));
    model.setIssueId(cursor.getStringOrDefault("issueId",""));
    // No default is passed here, so a NULL downloadedIssuesJson stays null on the model.
    model.setDownloadedIssuesJson(cursor.getStringOrDefault("downloadedIssuesJson"));
  }

  @Override
  public final Property getProperty(String str) {
    // quoteIfNeeded wraps a bare name in backticks, so "name" and "`name`" reach the same case.
    // Any other string, including a column of another table, throws IllegalArgumentException.
    switch(QueryBuilder.quoteIfNeeded(str)) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        return name;
      }
      case "`frequency`": {
        return frequency;
      }
      case "`number`": {
        return number;
      }
      case "`price`": {
        return price;
      }
      case "`magzio`": {
        return magzio;
      }
      case "`folderId`": {
        return folderId;
      }
      case "`cover`": {
        return cover;
      }
      case "`issueId`": {
        return issueId;
      }
      case "`downloadedIssuesJson`": {
        return downloadedIssuesJson;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getTableName() {
    // Returned with backticks, the same quoted form used in the SQL strings below.
    return "`MagazineDetailEntityNew1`";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Ten placeholders in the order id, name, frequency, number, price, magzio, folderId, cover,
    // issueId, downloadedIssuesJson; bindToInsertStatement must bind values in exactly this order.
    return "INSERT OR REPLACE INTO `MagazineDetailEntityNew1`(`id`,`name`,`frequency`,`number`,`price`,`magzio`,`folderId`,`cover`,`issueId`,`downloadedIssuesJson`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `MagazineDetailEntityNew1` WHERE `id`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Eleven placeholders: ten for SET and the last for WHERE `id`=?, all filled by
    // bindToUpdateStatement.
    return "UPDATE `MagazineDetailEntityNew1` SET `id`=?,`name`=?,`frequency`=?,`number`=?,`price`=?,`magzio`=?,`folderId`=?,`cover`=?,`issueId`=?,`downloadedIssuesJson`=? WHERE `id`=?";
  }
}
