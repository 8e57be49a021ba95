/*
 * Maps IssuesEntityNew objects to an SQLite table of thirteen text columns keyed by a text id that
 * the caller supplies, supplying the table DDL, the insert, update and delete SQL, and the code
 * that binds a model into those statements or reads it back from a cursor. Every binder, the
 * column list and the SQL strings use the same column order, from id to url, so adding or moving a
 * column means changing all of them together. Seven columns (id, number, name, publishDate, price,
 * image, cover) turn null into an empty string when written and read. The other six are written as
 * NULL. Inserts replace any existing row with the same id.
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

public final class IssuesEntityNew_Table extends ModelAdapter<IssuesEntityNew> {


    /**
     * Text primary key with no auto-increment, so the model must carry its own id before it is
     * saved.
     */
    public static final Property<String> id = new Property<String>(IssuesEntityNew.class, "id");

    public static final Property<String> appstoreId = new Property<String>(IssuesEntityNew.class, "appstoreId");

    public static final Property<String> number = new Property<String>(IssuesEntityNew.class, "number");

    public static final Property<String> name = new Property<String>(IssuesEntityNew.class, "name");

    public static final Property<String> publishDate = new Property<String>(IssuesEntityNew.class, "publishDate");

    public static final Property<String> publishDateStore = new Property<String>(IssuesEntityNew.class, "publishDateStore");

    public static final Property<String> purchaseTime = new Property<String>(IssuesEntityNew.class, "purchaseTime");

    public static final Property<String> price = new Property<String>(IssuesEntityNew.class, "price");

    public static final Property<String> description = new Property<String>(IssuesEntityNew.class, "description");

    public static final Property<String> image = new Property<String>(IssuesEntityNew.class, "image");

    public static final Property<String> frequency = new Property<String>(IssuesEntityNew.class, "frequency");

    public static final Property<String> cover = new Property<String>(IssuesEntityNew.class, "cover");

    public static final Property<String> url = new Property<String>(IssuesEntityNew.class, "url");

    /**
     * Same order as the thirteen placeholders of getCompiledStatementQuery and the SET list of
     * getUpdateStatementQuery.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, appstoreId, number, name, publishDate, publishDateStore, purchaseTime, price, description, image, frequency, cover, url};

    @Override
    public final Class<IssuesEntityNew> getModelClass() {
        return IssuesEntityNew.class;
    }

    @Override
    public final String getTableName() {
        return "`IssuesEntityNew`";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    public IssuesEntityNew_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final ConflictAction getInsertOnConflictAction() {
        // Matches INSERT OR REPLACE in the compiled query, so a second insert with an id already
        // in the table overwrites that row. Because a null id is written as an empty string, every
        // model saved with a null id shares the one row under that empty-string key.
        return ConflictAction.REPLACE;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, IssuesEntityNew model) {
        // The ContentValues path applies the same null handling as the statement binders, so both
        // ways of saving store identical values.
        values.put("`id`", model.getId() != null ? model.getId() : "");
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

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, IssuesEntityNew model, int start) {
        if (model.getId() != null) {
            statement.bindString(start + 1, model.getId());
        } else {
            statement.bindString(start + 1, "");
        }
        // appstoreId may be stored as NULL, unlike id just above, which never is.
        statement.bindStringOrNull(start + 2, model.getAppstoreId());
        if (model.getNumber() != null) {
            statement.bindString(start + 3, model.getNumber());
        } else {
            statement.bindString(start + 3, "");
        }
        if (model.getName() != null) {
            statement.bindString(start + 4, model.getName());
        } else {
            statement.bindString(start + 4, "");
        }
        if (model.getPublishDate() != null) {
            statement.bindString(start + 5, model.getPublishDate());
        } else {
            statement.bindString(start + 5, "");
        }
        // These two columns keep null, so an unset value stays distinct from an empty string in
        // the table.
        statement.bindStringOrNull(start + 6, model.getPublishDateStore());
        statement.bindStringOrNull(start + 7, model.getPurchaseTime());
        if (model.getPrice() != null) {
            statement.bindString(start + 8, model.getPrice());
        } else {
            statement.bindString(start + 8, "");
        }
        statement.bindStringOrNull(start + 9, model.getDescription());
        if (model.getImage() != null) {
            statement.bindString(start + 10, model.getImage());
        } else {
            statement.bindString(start + 10, "");
        }
        statement.bindStringOrNull(start + 11, model.getFrequency());
        if (model.getCover() != null) {
            statement.bindString(start + 12, model.getCover());
        } else {
            statement.bindString(start + 12, "");
        }
        statement.bindStringOrNull(start + 13, model.getUrl());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, IssuesEntityNew model) {
        // Positions 1 to 13 are the SET values in column order; position 14 is the WHERE key,
        // bound below.
        if (model.getId() != null) {
            statement.bindString(1, model.getId());
        } else {
            statement.bindString(1, "");
        }
        statement.bindStringOrNull(2, model.getAppstoreId());
        if (model.getNumber() != null) {
            statement.bindString(3, model.getNumber());
        } else {
            statement.bindString(3, "");
        }
        if (model.getName() != null) {
            statement.bindString(4, model.getName());
        } else {
            statement.bindString(4, "");
        }
        if (model.getPublishDate() != null) {
            statement.bindString(5, model.getPublishDate());
        } else {
            statement.bindString(5, "");
        }
        statement.bindStringOrNull(6, model.getPublishDateStore());
        statement.bindStringOrNull(7, model.getPurchaseTime());
        if (model.getPrice() != null) {
            statement.bindString(8, model.getPrice());
        } else {
            statement.bindString(8, "");
        }
        statement.bindStringOrNull(9, model.getDescription());
        if (model.getImage() != null) {
            statement.bindString(10, model.getImage());
        } else {
            statement.bindString(10, "");
        }
        statement.bindStringOrNull(11, model.getFrequency());
        if (model.getCover() != null) {
            statement.bindString(12, model.getCover());
        } else {
            statement.bindString(12, "");
        }
        statement.bindStringOrNull(13, model.getUrl());
        // The WHERE key repeats the model's id (or the empty string when it is null). The update
        // can therefore only rewrite the row already stored under that id and cannot move a row to
        // a new key.
        if (model.getId() != null) {
            statement.bindString(14, model.getId());
        } else {
            statement.bindString(14, "");
        }
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, IssuesEntityNew model) {
        // A null id targets the row keyed by the empty string, mirroring how such a model was
        // saved.
        if (model.getId() != null) {
            statement.bindString(1, model.getId());
        } else {
            statement.bindString(1, "");
        }
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, IssuesEntityNew model) {
        // Defaults mirror the binders. The seven columns written as empty strings get an
        // empty-string fallback here, and the six nullable ones are read with the one-argument
        // overload, without that fallback.
        model.setId(cursor.getStringOrDefault("id", ""));
        model.setAppstoreId(cursor.getStringOrDefault("appstoreId"));
        model.setNumber(cursor.getStringOrDefault("number", ""));
        model.setName(cursor.getStringOrDefault("name", ""));
        model.setPublishDate(cursor.getStringOrDefault("publishDate", ""));
        model.setPublishDateStore(cursor.getStringOrDefault("publishDateStore"));
        model.setPurchaseTime(cursor.getStringOrDefault("purchaseTime"));
        model.setPrice(cursor.getStringOrDefault("price", ""));
        model.setDescription(cursor.getStringOrDefault("description"));
        model.setImage(cursor.getStringOrDefault("image", ""));
        model.setFrequency(cursor.getStringOrDefault("frequency"));
        model.setCover(cursor.getStringOrDefault("cover", ""));
        model.setUrl(cursor.getStringOrDefault("url"));
    }

    @Override
    public final boolean exists(IssuesEntityNew model, DatabaseWrapper wrapper) {
        // There is no shortcut on the id value, so every call runs a count query keyed on id.
        return SQLite.selectCountOf()
            .from(IssuesEntityNew.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(IssuesEntityNew model) {
        OperatorGroup clause = OperatorGroup.clause();
        // The primary key is the single id column, so the clause is just the id equality; exists
        // uses it for its count query.
        clause.and(id.eq(model.getId()));
        return clause;
    }

    @Override
    public final Property getProperty(String columnName) {
        // Quoting normalises the name, so both appstoreId and `appstoreId` match. A name outside
        // these thirteen columns throws IllegalArgumentException.
        final String quoted = QueryBuilder.quoteIfNeeded(columnName);
        switch (quoted) {
            case "`id`": {
                return id;
            }
            case "`appstoreId`": {
                return appstoreId;
            }
            case "`number`": {
                return number;
            }
            case "`name`": {
                return name;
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
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getCreationQuery() {
        // PRIMARY KEY(`id`) has no AUTOINCREMENT, so ids come from the model. IF NOT EXISTS leaves
        // an already created table unchanged, so editing this string does not alter the columns of
        // an existing table.
        return "CREATE TABLE IF NOT EXISTS `IssuesEntityNew`(`id` TEXT, `appstoreId` TEXT, `number` TEXT, `name` TEXT, `publishDate` TEXT, `publishDateStore` TEXT, `purchaseTime` TEXT, `price` TEXT, `description` TEXT, `image` TEXT, `frequency` TEXT, `cover` TEXT, `url` TEXT, PRIMARY KEY(`id`))";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT OR REPLACE INTO `IssuesEntityNew`(`id`,`appstoreId`,`number`,`name`,`publishDate`,`publishDateStore`,`purchaseTime`,`price`,`description`,`image`,`frequency`,`cover`,`url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The trailing WHERE placeholder is position 14, which bindToUpdateStatement fills with
        // the id again.
        return "UPDATE `IssuesEntityNew` SET `id`=?,`appstoreId`=?,`number`=?,`name`=?,`publishDate`=?,`publishDateStore`=?,`purchaseTime`=?,`price`=?,`description`=?,`image`=?,`frequency`=?,`cover`=?,`url`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `IssuesEntityNew` WHERE `id`=?";
    }

    @Override
    public final IssuesEntityNew newInstance() {
        // Returns an empty model for loadFromCursor to fill.
        return new IssuesEntityNew();
    }
}
