/*
 * Keeps magazines, their issues and library folders in a local DbFlow database and hands reads
 * back as RxJava Observables. Reads build a SQLite.select query and turn it into an Observable
 * through rx(). Writes go straight through the FlowManager model adapters, and a few deletes run
 * inside a query's subscribe callback. Folders hold issues through FolderItemEntity link rows,
 * which are written, read and removed by folder id. MagazineDetailEntityNew1 keeps its downloaded
 * issues both as a list and as a JSON string: setMagazineDetail writes the string before saving,
 * and deleteIssue reads it back.
 */
package com.valvilia.nu.data.repository.dataSource

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valvilia.nu.data.AppDatabase
import com.valvilia.nu.data.entity.FolderEntity
import com.valvilia.nu.data.entity.FolderItemEntity
import com.valvilia.nu.data.entity.FolderItemEntity_Table
import com.valvilia.nu.data.entity.IssuesEntityNew
import com.valvilia.nu.data.entity.IssuesEntityNew_Table
import com.valvilia.nu.data.entity.MagazineDetailEntity
import com.valvilia.nu.data.entity.MagazineDetailEntityNew
import com.valvilia.nu.data.entity.MagazineDetailEntityNew1
import com.valvilia.nu.data.entity.MagazineDetailEntityNew1_Table
import com.valvilia.nu.data.entity.MagazineDetailEntityNew_Table
import com.valvilia.nu.data.entity.MagazineDetailEntity_Table
import com.valvilia.nu.data.entity.MagazineIssueEntity
import com.valvilia.nu.data.entity.MagazineIssueEntity_Table
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.kotlinextensions.and
import com.raizlabs.android.dbflow.kotlinextensions.from
import com.raizlabs.android.dbflow.rx2.kotlinextensions.rx
import com.raizlabs.android.dbflow.sql.language.SQLite
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * The class has no fields, so every call works on whatever database FlowManager has set up.
 */
@Singleton
class DbMagazineDataSource @Inject constructor() : MagazineDataSource {
    /**
     * The whole MagazineDetailEntity table is emitted as one list, and an empty table gives an
     * empty list.
     */
    override fun getMyMagazines(): Observable<List<MagazineDetailEntity>> {
        return SQLite.select()
            .from(MagazineDetailEntity::class)
            .rx()
            .queryList()
            .toObservable()
    }

    override fun getMyMagazines1(): Observable<List<MagazineDetailEntityNew1>> {
        return SQLite.select()
            .from(MagazineDetailEntityNew1::class)
            .rx()
            .queryList()
            .toObservable()
    }

    /**
     * The title goes into LIKE as given, so the caller must add any % wildcards; without them only
     * names equal to the title match.
     */
    override fun searchMyMagazines(title: String): Observable<List<MagazineDetailEntity>> {
        return SQLite.select()
            .from(MagazineDetailEntity::class)
            .where(MagazineDetailEntity_Table.name.like(title))
            .rx()
            .queryList()
            .toObservable()
    }

    /**
     * id.toInt() throws NumberFormatException before any query is built when id is not numeric,
     * such as "12a".
     */
    override fun getMagazineDetail(id: String): Observable<MagazineDetailEntity> {
        return SQLite.select()
            .from(MagazineDetailEntity::class)
            .where(MagazineDetailEntity_Table.id.eq(id.toInt()))
            .rx()
            .querySingle()
            .toObservable()
    }


    override fun getMagazineDetailNew(id: String): Observable<MagazineDetailEntityNew> {
        return SQLite.select()
            .from(MagazineDetailEntityNew::class)
            .where(MagazineDetailEntityNew_Table.id.eq(id.toInt()))
            .rx()
            .querySingle()
            .toObservable()
    }

    /**
     * The Timber line logs the Observable object itself, not the row it will later emit.
     */
    override fun getMagazineDetailNew1(id: String): Observable<MagazineDetailEntityNew1> {
        val data = SQLite.select()
            .from(MagazineDetailEntityNew1::class)
            .where(MagazineDetailEntityNew1_Table.id.eq(id.toInt()))
            .rx()
            .querySingle()
            .toObservable()
        Timber.e("FFF = $data")
        return data
    }

    /**
     * The save result is only logged and never returned, so a caller can't tell whether the write
     * worked.
     */
    override fun setMagazineDetail(magazine: MagazineDetailEntity) {
        val saved = FlowManager.getModelAdapter(MagazineDetailEntity::class.java).save(magazine)
        Timber.e("is saved = $saved, folderId = ${magazine.folderId}")
    }

    override fun setMagazineDetail(magazine: MagazineDetailEntityNew) {
        val saved = FlowManager.getModelAdapter(MagazineDetailEntityNew::class.java).save(magazine)
        Timber.e("is saved = $saved, folderId = ${magazine.folderId}")
    }

    override fun setMagazineDetail(magazine: MagazineDetailEntityNew1) {
        val modelAdapter = FlowManager.getModelAdapter(MagazineDetailEntityNew1::class.java)
        // This has to happen before save so the stored JSON matches downloadedIssues, because
        // deleteIssue rebuilds the list from this column.
        magazine.downloadedIssuesJson = Gson().toJson(magazine.downloadedIssues)
        val saved = modelAdapter.save(magazine)
        Timber.e("is saved = $saved, folderId = ${magazine.folderId}")
    }

    /**
     * magazineId is only logged; the fields of issue decide which row is written.
     */
    override fun setMagazineIssue(magazineId: String, issue: MagazineIssueEntity) {
        val saved = FlowManager.getModelAdapter(MagazineIssueEntity::class.java).save(issue)
        Timber.e("is saved = $saved, magazineId = $magazineId")
    }

    override fun getMagazineIssues(): Observable<List<MagazineIssueEntity>> {
        return SQLite.select()
            .from(MagazineIssueEntity::class)
            .rx()
            .queryList()
            .toObservable()
    }

    /**
     * Only the first row with a matching id is deleted. The deletion runs in the subscribe
     * callback, so this method returns no result.
     */
    override fun deleteMagazineIssue(itemId: String) {
        SQLite.select()
            .from(MagazineIssueEntity::class)
            .where(MagazineIssueEntity_Table.id.eq(itemId))
            .rx()
            .queryList()
            .subscribe { list, _ ->
                val modelAdapter = FlowManager.getModelAdapter(MagazineIssueEntity::class.java)
                // An unknown itemId or a failed query (no list) deletes nothing.
                val isDeleted = list?.firstOrNull()?.let { modelAdapter.delete(it) } ?: false

                Timber.e("deleted = $isDeleted")
            }
    }

    override fun getBibliotheekList(): Observable<List<FolderEntity>> {
        return SQLite.select()
            .from(FolderEntity::class)
            .rx()
            .queryList()
            .toObservable()
    }

    /**
     * The same call is used both to add a new folder and to update an existing one.
     */
    override fun setBibliotheek(folder: FolderEntity) {
        val isSaved = FlowManager.getModelAdapter(FolderEntity::class.java).save(folder)

        Timber.e("is saved / update = $isSaved")
    }

    /**
     * The folder row is deleted first, then every link row with its folderId. The IssuesEntityNew
     * rows those links point to are kept, and the logged flag covers only the folder row.
     */
    override fun deleteBibliotheek(folder: FolderEntity) {
        val isDeleted = FlowManager.getModelAdapter(FolderEntity::class.java).delete(folder)
        SQLite.select()
            .from(FolderItemEntity::class)
            .where(FolderItemEntity_Table.folderId.eq(folder.id)).rx()
            .queryList()
            .subscribe { list, _ ->
                list?.let { FlowManager.getModelAdapter(FolderItemEntity::class.java).deleteAll(it) }
        }

        Timber.e("is deleted = $isDeleted")
    }


    /**
     * The issue is saved first, then a link row pairing folderId with issuesEntityNew.id, so the
     * folder can find the issue later.
     */
    override fun saveIssueToBibliothek(folderId: Int, issuesEntityNew: IssuesEntityNew) {

        FlowManager.getModelAdapter(IssuesEntityNew::class.java).save(issuesEntityNew)
        FlowManager.getModelAdapter(FolderItemEntity::class.java).save(
            FolderItemEntity(
                folderId,
                issuesEntityNew.id
            )
        )
    }

    /**
     * This works in two steps: read the folder's link rows, then run one IN query over their item
     * ids. For example, links to "a" and "b" emit the issues whose id is "a" or "b".
     */
    override fun getIssuesForBibliothek(folderId: Int): Observable<List<IssuesEntityNew>> {
        return SQLite.select()
            .from(FolderItemEntity::class)
            .where(FolderItemEntity_Table.folderId.eq(folderId))
            .rx()
            .queryList()
            .toObservable()
            .flatMap { folderItems ->
                SQLite.select().from(IssuesEntityNew::class)
                    .where(IssuesEntityNew_Table.id.`in`(folderItems.map { it.itemId }))
                    .rx().queryList().toObservable()
            }
    }


    // Drops the current issue from the downloaded list; the magazine row goes once none are left.
    override fun deleteIssue(item: MagazineDetailEntityNew1) {
        // Any exception from parsing or from the database is caught and ignored, so the caller
        // gets no signal that something failed.
        try {
            val gson = Gson()
            val type = object : TypeToken<ArrayList<IssuesEntityNew>>() {}.type
            // A null or blank downloadedIssuesJson makes fromJson return null; the in-memory list
            // is used then.
            val issuesEntityNew: ArrayList<IssuesEntityNew> =
                gson.fromJson<ArrayList<IssuesEntityNew>>(item.downloadedIssuesJson, type) ?: item.downloadedIssues
            // For example, with downloaded ids [A, B, C] and issueId B, index 1 is removed. The
            // list becomes [A, C], issueId becomes A, and the row is saved. When issueId is not in
            // the list the index is -1 and nothing changes.
            val removeIndex = issuesEntityNew.indexOfFirst {
                it.id == item.issueId
            }
            if (removeIndex >= 0) {
                issuesEntityNew.removeAt(removeIndex)
                item.downloadedIssues = issuesEntityNew
                if(issuesEntityNew.isEmpty()) {
                    // Once the last issue is removed, the whole magazine row is deleted by id and
                    // the item is not saved.
                    SQLite.delete(MagazineDetailEntityNew1::class.java)
                        .where(MagazineDetailEntityNew1_Table.id.eq(item.id))
                        .execute()
                }else{
                    item.issueId = issuesEntityNew[0].id
                    // This overload serialises downloadedIssues into the JSON column again, so the
                    // stored list no longer holds the removed issue.
                    setMagazineDetail(item)
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Every link row matching both folderId and issueId is deleted in the callback. The issue row
     * itself is kept.
     */
    override fun deleteFolderItem(folderId: Int, issueId: String) {
        SQLite.select()
                .from(FolderItemEntity::class)
                .where(FolderItemEntity_Table.folderId.eq(folderId)
                        and FolderItemEntity_Table.itemId.eq(issueId))
                .rx()
                .queryList()
                .subscribe { list, _ ->
                    list?.let { FlowManager.getModelAdapter(FolderItemEntity::class.java).deleteAll(it) }
                }
    }

    /**
     * reset applies to the whole AppDatabase, not only the tables this class queries.
     */
    override fun clearDatabase() {
        FlowManager.getDatabase(AppDatabase::class.java).reset()
    }
}
