/*
 * Maps MagazineDetailEntityNew objects to and from the six-column MagazineDetailEntityNew SQLite
 * table through DBFlow's ModelAdapter contract. The column Property fields serve queries. The SQL
 * strings fix the placeholder order the bind methods follow: six values for insert, six plus the
 * id for update, and only the id for delete. Rows are keyed by id, and an insert replaces any row
 * with the same id. The four text columns are written and read back as "" rather than null.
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

public final class MagazineDetailEntityNew_Table extends ModelAdapter<MagazineDetailEntityNew> {
  /**
   * Primary Key
   */
  public static final Property<Integer> id = new Property<Integer>(MagazineDetailEntityNew.class, "id");

  public static final Property<String> name = new Property<String>(MagazineDetailEntityNew.class, "name");

  public static final Property<String> frequency = new Property<String>(MagazineDetailEntityNew.class, "frequency");

  public static final Property<String> price = new Property<String>(MagazineDetailEntityNew.class, "price");

  public static final Property<String> magzio = new Property<String>(MagazineDetailEntityNew.class, "magzio");

  public static final Property<Integer> folderId = new Property<Integer>(MagazineDetailEntityNew.class, "folderId");

  /**
   * Same order as the insert column list and the bind positions, with id first and folderId sixth.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,name,frequency,price,magzio,folderId};

  public MagazineDetailEntityNew_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<MagazineDetailEntityNew> getModelClass() {
    return MagazineDetailEntityNew.class;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // Matches INSERT OR REPLACE, so saving a model with an existing id overwrites that row.
    return ConflictAction.REPLACE;
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(MagazineDetailEntityNew model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // No NOT NULL constraints are declared; only the bind methods keep name, frequency, price and
    // magzio non-null.
    return "CREATE TABLE IF NOT EXISTS `MagazineDetailEntityNew`(`id` INTEGER, `name` TEXT, `frequency` TEXT, `price` TEXT, `magzio` TEXT, `folderId` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, MagazineDetailEntityNew model) {
    // Quoted keys match the table's column names, and null text values are stored as "".
    contentValues.put("`id`", model.getId());
    contentValues.put("`name`", model.getName()!= null ? model.getName() : "");
    contentValues.put("`frequency`", model.getFrequency()!= null ? model.getFrequency() : "");
    contentValues.put("`price`", model.getPrice() != null ? model.getPrice() : "");
    contentValues.put("`magzio`", model.getMagzio() != null ? model.getMagzio() : "");
    contentValues.put("`folderId`", model.getFolderId());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement, MagazineDetailEntityNew model, int start) {
    // With start 0, the six values go to positions 1 to 6 in the order of
    // getCompiledStatementQuery; start shifts them past any earlier placeholders.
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
    if (model.getPrice() != null) {
      databaseStatement.bindString(4+ start, model.getPrice());
    } else {
      databaseStatement.bindString(4+ start, "");
    }
    if (model.getMagzio() != null) {
      databaseStatement.bindString(5+ start, model.getMagzio());
    } else {
      databaseStatement.bindString(5+ start, "");
    }
    databaseStatement.bindLong(6 + start, model.getFolderId());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement, MagazineDetailEntityNew model) {
    // Positions 1 to 6 fill SET in column order, and position 7 is the WHERE id.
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
    if (model.getPrice() != null) {
      databaseStatement.bindString(4, model.getPrice());
    } else {
      databaseStatement.bindString(4, "");
    }
    if (model.getMagzio() != null) {
      databaseStatement.bindString(5, model.getMagzio());
    } else {
      databaseStatement.bindString(5, "");
    }
    databaseStatement.bindLong(6, model.getFolderId());
    // The same id is bound for SET and for WHERE, so an update never changes the row's key.
    databaseStatement.bindLong(7, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement, MagazineDetailEntityNew model) {
    databaseStatement.bindLong(1, model.getId());
  }

  @Override
  public final boolean exists(MagazineDetailEntityNew model, DatabaseWrapper wrapper) {
    // SELECT COUNT filtered by the id clause; the result is true when a row with the model's id is
    // present.
    return SQLite.selectCountOf()
    .from(MagazineDetailEntityNew.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final MagazineDetailEntityNew newInstance() {
    return new MagazineDetailEntityNew();
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, MagazineDetailEntityNew model) {
    // Reads each column by name. NULL or absent text becomes "", the same value the writers use
    // for null, while id and folderId take the cursor's default int.
    model.setId(cursor.getIntOrDefault("id"));
    model.setName(cursor.getStringOrDefault("name",""));
    model.setFrequency(cursor.getStringOrDefault("frequency",""));
    model.setPrice(cursor.getStringOrDefault("price",""));
    model.setMagzio(cursor.getStringOrDefault("magzio",""));
    model.setFolderId(cursor.getIntOrDefault("folderId"));
  }

  @Override
  public final Property getProperty(String str) {
    // Backtick-quotes a bare name first, so "price" and "`price`" both match. Names of other
    // columns or tables throw IllegalArgumentException.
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
      case "`price`": {
        return price;
      }
      case "`magzio`": {
        return magzio;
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
  public final String getTableName() {
    return "`MagazineDetailEntityNew`";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Six placeholders in the column order id, name, frequency, price, magzio, folderId;
    // bindToInsertStatement binds values in this order.
    return "INSERT OR REPLACE INTO `MagazineDetailEntityNew`(`id`,`name`,`frequency`,`price`,`magzio`,`folderId`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `MagazineDetailEntityNew` WHERE `id`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Seven placeholders: six in SET, then the id for WHERE, as bound by bindToUpdateStatement.
    return "UPDATE `MagazineDetailEntityNew` SET `id`=?,`name`=?,`frequency`=?,`price`=?,`magzio`=?,`folderId`=? WHERE `id`=?";
  }
}
