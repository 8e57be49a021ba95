/*
 * Maps MagazineDetailEntity objects to and from a SQLite table through DBFlow's ModelAdapter
 * contract. It supplies the table's create, insert, update and delete SQL, binds each model's
 * getters to those statements' placeholders, and fills a model's setters back from a cursor row.
 * The column order magazineId, id, name, and so on through folderId is shared by
 * ALL_COLUMN_PROPERTIES, the insert and update SQL and every bind method, so the positional
 * indexes only line up while all of them change together. Rows are keyed by id alone, and an
 * insert replaces an existing row with the same id.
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

public final class MagazineDetailEntity_Table extends ModelAdapter<MagazineDetailEntity> {
  /**
   * Primary Key
   */
  public static final Property<Integer> id = new Property<>(MagazineDetailEntity.class, "id");

  /**
   * Each Property names a column for DBFlow queries such as where clauses; each static here has a
   * matching case in getProperty and a slot in ALL_COLUMN_PROPERTIES.
   */
  public static final Property<Integer> magazineId = new Property<>(MagazineDetailEntity.class, "magazineId");

  public static final Property<String> name = new Property<>(MagazineDetailEntity.class, "name");

  public static final Property<String> appstoreId = new Property<>(MagazineDetailEntity.class, "appstoreId");

  public static final Property<String> price = new Property<>(MagazineDetailEntity.class, "price");

  public static final Property<String> description = new Property<>(MagazineDetailEntity.class, "description");

  public static final Property<String> frequency = new Property<>(MagazineDetailEntity.class, "frequency");

  public static final Property<String> issue = new Property<>(MagazineDetailEntity.class, "issue");

  public static final Property<String> magzio = new Property<>(MagazineDetailEntity.class, "magzio");

  public static final Property<String> title = new Property<>(MagazineDetailEntity.class, "title");

  public static final Property<String> publishDate = new Property<>(MagazineDetailEntity.class, "publishDate");

  public static final Property<String> publishDateStore = new Property<>(MagazineDetailEntity.class, "publishDateStore");

  public static final Property<String> imgBase = new Property<>(MagazineDetailEntity.class, "imgBase");

  public static final Property<String> img1 = new Property<>(MagazineDetailEntity.class, "img1");

  public static final Property<String> img2 = new Property<>(MagazineDetailEntity.class, "img2");

  public static final Property<String> img3 = new Property<>(MagazineDetailEntity.class, "img3");

  public static final Property<String> img4 = new Property<>(MagazineDetailEntity.class, "img4");

  public static final Property<String> img5 = new Property<>(MagazineDetailEntity.class, "img5");

  public static final Property<Integer> folderId = new Property<>(MagazineDetailEntity.class, "folderId");

  /**
   * Puts magazineId before id, following the insert SQL rather than the order the fields are
   * declared in; getAllColumnProperties hands out this same static array.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{magazineId, id, name, appstoreId, price, description, frequency, issue, magzio, title, publishDate, publishDateStore, imgBase, img1, img2, img3, img4, img5, folderId};

  @Override
  public final Class<MagazineDetailEntity> getModelClass() {
    return MagazineDetailEntity.class;
  }

  @Override
  public final MagazineDetailEntity newInstance() {
    // Builds the model through the entity's no-argument constructor, so that constructor must stay
    // available for this adapter to create instances.
    return new MagazineDetailEntity();
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // REPLACE makes an insert whose id already exists overwrite the old row instead of failing;
    // getCompiledStatementQuery spells the same choice as INSERT OR REPLACE.
    return ConflictAction.REPLACE;
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks, so both "price" and "`price`" reach the
    // `price` case. Matching is exact and case-sensitive, and any other name, including a column
    // of another table, ends in the IllegalArgumentException below.
    switch (QueryBuilder.quoteIfNeeded(columnName)) {
      case "`magazineId`":
        return magazineId;

      case "`id`":
        return id;

      case "`name`":
        return name;

      case "`appstoreId`":
        return appstoreId;

      case "`price`":
        return price;

      case "`description`":
        return description;

      case "`frequency`":
        return frequency;

      case "`issue`":
        return issue;

      case "`magzio`":
        return magzio;

      case "`title`":
        return title;

      case "`publishDate`":
        return publishDate;

      case "`publishDateStore`":
        return publishDateStore;

      case "`imgBase`":
        return imgBase;

      case "`img1`":
        return img1;

      case "`img2`":
        return img2;

      case "`img3`":
        return img3;

      case "`img4`":
        return img4;

      case "`img5`":
        return img5;

      case "`folderId`":
        return folderId;

      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    // Returns the shared static array itself, not a copy, so changing an element affects every
    // later caller.
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, MagazineDetailEntity model) {
    values.put("`magazineId`", model.getMagazineId());
    values.put("`id`", model.getId());
    values.put("`name`",model.getName() != null? model.getName() : "");
    values.put("`appstoreId`", model.getAppstoreId());
    values.put("`price`", model.getPrice() != null ? model.getPrice() : "");
    values.put("`description`", model.getDescription()!=null? model.getDescription():"");
    values.put("`frequency`", model.getFrequency()!=null? model.getFrequency():"");
    values.put("`issue`", model.getIssue()!=null? model.getIssue():"");
    values.put("`magzio`",model.getMagzio()!=null ? model.getMagzio():"");
    values.put("`title`",model.getTitle()!=null ? model.getTitle():"");
    values.put("`publishDate`", model.getPublishDate() != null ? model.getPublishDate(): "");
    values.put("`publishDateStore`", model.getPublishDateStore());
    values.put("`imgBase`", model.getImgBase()!=null? model.getImgBase():"");
    values.put("`img1`", model.getImg1() != null ? model.getImg1(): "");
    values.put("`img2`", model.getImg2() !=null ? model.getImg2():"");
    values.put("`img3`", model.getImg3()!= null ? model.getImg3():"");
    values.put("`img4`", model.getImg4() != null ? model.getImg4(): "");
    values.put("`img5`", model.getImg5() != null ? model.getImg5(): "");
    values.put("`folderId`", model.getFolderId());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      MagazineDetailEntity model, int start) {
    statement.bindLong(1 + start, model.getMagazineId());
    statement.bindLong(2 + start, model.getId());
    // Each text column other than appstoreId and publishDateStore is bound as "" when null, as in
    // bindToInsertValues. A row written here therefore holds an empty string there rather than SQL
    // NULL.
    if(model.getName() != null){
      statement.bindString(3 + start, model.getName());
    }else{
      statement.bindString(3 + start, "");
    }
    // bindStringOrNull binds SQL NULL for a null value, so appstoreId can stay NULL in the table.
    statement.bindStringOrNull(4 + start, model.getAppstoreId());
    if(model.getPrice() != null){
      statement.bindString(5 + start, model.getPrice());
    }else{
      statement.bindString(5 + start, "");
    }
    if(model.getDescription() != null){
      statement.bindString(6 + start, model.getDescription());
    }else{
      statement.bindString(6 + start, "");
    }
    if(model.getFrequency() != null)
    {
      statement.bindString(7 + start, model.getFrequency());
    }else{
      statement.bindString(7 + start, "");
    }
    if(model.getIssue() != null)
    {
      statement.bindString(8 + start, model.getIssue());
    }else{
      statement.bindString(8 + start, "");
    }
    if(model.getMagzio() != null){
      statement.bindString(9 + start, model.getMagzio());
    }else{
      statement.bindString(9 + start, "");
    }
    if(model.getTitle() != null)
    {
      statement.bindString(10 + start, model.getTitle());
    }else{
      statement.bindString(10 + start, "");
    }
    if(model.getPublishDate() != null)
    {
      statement.bindString(11 + start, model.getPublishDate());
    }else{
      statement.bindString(11 + start, "");
    }
    // publishDateStore is treated like appstoreId, so a null here is stored as SQL NULL rather
    // than "".
    statement.bindStringOrNull(12 + start, model.getPublishDateStore());
    if(model.getImgBase() != null){
      statement.bindString(13 + start, model.getImgBase());
    }else{
      statement.bindString(13 + start, "");
    }
    if(model.getImg1() != null)
    {
      statement.bindString(14 + start, model.getImg1());
    }else{
      statement.bindString(14 + start, "");
    }
    if(model.getImg2() != null) {
      statement.bindString(15 + start, model.getImg2());
    }else {
      statement.bindString(15 + start, "");
    }
    if(model.getImg3() != null){
      statement.bindString(16 + start, model.getImg3());
    }else {
      statement.bindString(16 + start, "");
    }
    if(model.getImg4() !=null){
      statement.bindString(17 + start, model.getImg4());
    }else{
      statement.bindString(17 + start, "");
    }
    if(model.getImg5() !=null){
      statement.bindString(18 + start, model.getImg5());
    }else {
      statement.bindString(18 + start, "");
    }
    statement.bindLong(19 + start, model.getFolderId());

  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      MagazineDetailEntity model) {
    statement.bindLong(1, model.getMagazineId());
    statement.bindLong(2, model.getId());
    if(model.getName() != null){
      statement.bindString(3, model.getName());
    }else{
      statement.bindString(3, "");
    }
    statement.bindStringOrNull(4, model.getAppstoreId());
    if(model.getPrice() != null){
      statement.bindString(5, model.getPrice());
    }else{
      statement.bindString(5, "");
    }
    if(model.getDescription() != null){
      statement.bindString(6, model.getDescription());
    }else{
      statement.bindString(6, "");
    }
    if(model.getFrequency() != null)
    {
      statement.bindString(7, model.getFrequency());
    }else{
      statement.bindString(7, "");
    }
    if(model.getIssue() != null)
    {
      statement.bindString(8, model.getIssue());
    }else{
      statement.bindString(8, "");
    }
    if(model.getMagzio() != null){
      statement.bindString(9, model.getMagzio());
    }else{
      statement.bindString(9, "");
    }
    if(model.getTitle() != null)
    {
      statement.bindString(10, model.getTitle());
    }else{
      statement.bindString(10, "");
    }
    if(model.getPublishDate() != null)
    {
      statement.bindString(11, model.getPublishDate());
    }else{
      statement.bindString(11, "");
    }
    statement.bindStringOrNull(12, model.getPublishDateStore());
    if(model.getImgBase() != null){
      statement.bindString(13, model.getImgBase());
    }else{
      statement.bindString(13, "");
    }
    if(model.getImg1() != null)
    {
      statement.bindString(14, model.getImg1());
    }else{
      statement.bindString(14, "");
    }
    if(model.getImg2() != null) {
      statement.bindString(15, model.getImg2());
    }else {
      statement.bindString(15, "");
    }
    if(model.getImg3() != null){
      statement.bindString(16, model.getImg3());
    }else {
      statement.bindString(16, "");
    }
    if(model.getImg4() !=null){
      statement.bindString(17, model.getImg4());
    }else{
      statement.bindString(17, "");
    }
    if(model.getImg5() !=null){
      statement.bindString(18, model.getImg5());
    }else {
      statement.bindString(18, "");
    }
    statement.bindLong(19, model.getFolderId());
    // The WHERE key comes from the same getId as the SET value at position 2, so the update
    // rewrites the row with that id and leaves its key as it was.
    statement.bindLong(20, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      MagazineDetailEntity model) {
    // Only the primary key is bound, filling the single placeholder in getDeleteStatementQuery.
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, MagazineDetailEntity model) {
    model.setMagazineId(cursor.getIntOrDefault("magazineId"));
    model.setId(cursor.getIntOrDefault("id"));
    model.setName(cursor.getStringOrDefault("name", ""));
    model.setAppstoreId(cursor.getStringOrDefault("appstoreId"));
    model.setPrice(cursor.getStringOrDefault("price", ""));
    model.setDescription(cursor.getStringOrDefault("description", ""));
    model.setFrequency(cursor.getStringOrDefault("frequency", ""));
    model.setIssue(cursor.getStringOrDefault("issue", ""));
    model.setMagzio(cursor.getStringOrDefault("magzio", ""));
    model.setTitle(cursor.getStringOrDefault("title", ""));
    model.setPublishDate(cursor.getStringOrDefault("publishDate", ""));
    model.setPublishDateStore(cursor.getStringOrDefault("publishDateStore"));
    model.setImgBase(cursor.getStringOrDefault("imgBase", ""));
    model.setImg1(cursor.getStringOrDefault("img1", ""));
    model.setImg2(cursor.getStringOrDefault("img2", ""));
    model.setImg3(cursor.getStringOrDefault("img3", ""));
    model.setImg4(cursor.getStringOrDefault("img4", ""));
    model.setImg5(cursor.getStringOrDefault("img5", ""));
    model.setFolderId(cursor.getIntOrDefault("folderId"));
  }

  @Override
  public final boolean exists(MagazineDetailEntity model, DatabaseWrapper wrapper) {
    // Counts rows whose id equals the model's id, using the clause from getPrimaryConditionClause,
    // and reports whether that query returned data.
    return SQLite.selectCountOf().from(MagazineDetailEntity.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(MagazineDetailEntity model) {
    // The key is id alone; magazineId and folderId play no part in identifying a row for exists,
    // update or delete.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Nineteen placeholders, one per column, in the same order as bindToInsertStatement binds
    // them.
    return "INSERT OR REPLACE INTO `MagazineDetailEntity`(`magazineId`,`id`,`name`,`appstoreId`,`price`,`description`,`frequency`,`issue`,`magzio`,`title`,`publishDate`,`publishDateStore`,`imgBase`,`img1`,`img2`,`img3`,`img4`,`img5`,`folderId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Runs only when the table is absent, so editing the column list here does not change a table
    // that already exists. Only id is constrained, as the primary key; no column has NOT NULL or
    // DEFAULT, so the empty-string rule lives in the bind methods, not in the schema.
    return "CREATE TABLE IF NOT EXISTS `MagazineDetailEntity`(`magazineId` INTEGER, `id` INTEGER, `name` TEXT, `appstoreId` TEXT, `price` TEXT, `description` TEXT, `frequency` TEXT, `issue` TEXT, `magzio` TEXT, `title` TEXT, `publishDate` TEXT, `publishDateStore` TEXT, `imgBase` TEXT, `img1` TEXT, `img2` TEXT, `img3` TEXT, `img4` TEXT, `img5` TEXT, `folderId` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // Has one placeholder, which bindToDeleteStatement fills with the model's id.
    return "DELETE FROM `MagazineDetailEntity` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    // Backtick-quoted, the same form the SQL strings in this class use for the table.
    return "`MagazineDetailEntity`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Twenty placeholders: the 19 SET values ordered as in the insert, then the WHERE id that
    // bindToUpdateStatement binds at position 20.
    return "UPDATE `MagazineDetailEntity` SET `magazineId`=?,`id`=?,`name`=?,`appstoreId`=?,`price`=?,`description`=?,`frequency`=?,`issue`=?,`magzio`=?,`title`=?,`publishDate`=?,`publishDateStore`=?,`imgBase`=?,`img1`=?,`img2`=?,`img3`=?,`img4`=?,`img5`=?,`folderId`=? WHERE `id`=?";
  }

  /**
   * Passes the owning database definition to the ModelAdapter base.
   */
  public MagazineDetailEntity_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }
}
