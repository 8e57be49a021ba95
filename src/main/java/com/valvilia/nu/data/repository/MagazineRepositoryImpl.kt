/*
 * Acts as the MagazineDataSource the app injects, passing every read and write unchanged to
 * DbMagazineDataSource. Reads return that source's Observables as they are, and writes return
 * nothing. Threading, ordering and error behaviour therefore come entirely from the database
 * source. As a Singleton, it shares one instance and one db reference across every injection
 * point.
 */
package com.valvilia.nu.data.repository

import android.util.Log

import com.valvilia.nu.data.entity.FolderEntity
import com.valvilia.nu.data.entity.IssuesEntityNew
import com.valvilia.nu.data.entity.MagazineDetailEntity
import com.valvilia.nu.data.entity.MagazineDetailEntityNew
import com.valvilia.nu.data.entity.MagazineDetailEntityNew1
import com.valvilia.nu.data.entity.MagazineIssueEntity
import com.valvilia.nu.data.model.magazine.MagazineModel
import com.valvilia.nu.data.repository.dataSource.DbMagazineDataSource
import com.valvilia.nu.data.repository.dataSource.MagazineDataSource

import io.reactivex.Observable

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MagazineRepositoryImpl @Inject constructor(
        val db: DbMagazineDataSource,
        val model: MagazineModel
) : MagazineDataSource {

    override fun getMyMagazines(): Observable<List<MagazineDetailEntity>> {
        return db.getMyMagazines()
    }

    override fun getMyMagazines1(): Observable<List<MagazineDetailEntityNew1>> {
        return db.getMyMagazines1()
    }

    override fun searchMyMagazines(title: String): Observable<List<MagazineDetailEntity>> {
        return db.searchMyMagazines(title)
    }

    override fun getMagazineDetail(id: String): Observable<MagazineDetailEntity> {
        return db.getMagazineDetail(id)
    }

    override fun getMagazineDetailNew(id: String): Observable<MagazineDetailEntityNew> {
        return db.getMagazineDetailNew(id)
    }

    override fun getMagazineDetailNew1(id: String): Observable<MagazineDetailEntityNew1> {
        return db.getMagazineDetailNew1(id)
    }

    override fun getBibliotheekList(): Observable<List<FolderEntity>> {
        return db.getBibliotheekList()
    }

    /**
     * There are three overloads, one per detail entity type. Kotlin picks the overload from the
     * argument's static type, and each one forwards to the matching db overload.
     */
    override fun setMagazineDetail(magazine: MagazineDetailEntity) {
        db.setMagazineDetail(magazine)
    }

    override fun setMagazineDetail(magazine: MagazineDetailEntityNew) {
        db.setMagazineDetail(magazine)
    }

    override fun setMagazineDetail(magazine: MagazineDetailEntityNew1) {
        // Logs the issueId under the tag MAG ID before saving. This is the only method here that
        // does anything besides forwarding.
        Log.d("MAG ID", magazine.issueId)
        db.setMagazineDetail(magazine)
    }

    override fun setMagazineIssue(magazineId: String, issue: MagazineIssueEntity) {
        db.setMagazineIssue(magazineId, issue)
    }

    override fun getMagazineIssues(): Observable<List<MagazineIssueEntity>> {
        return db.getMagazineIssues()
    }

    override fun deleteMagazineIssue(itemId: String) {
        db.deleteMagazineIssue(itemId)
    }

    override fun setBibliotheek(folder: FolderEntity) {
        db.setBibliotheek(folder)
    }

    override fun deleteBibliotheek(folder: FolderEntity) {
        db.deleteBibliotheek(folder)
    }

    override fun saveIssueToBibliothek(folderId: Int, issuesEntityNew: IssuesEntityNew) {
        db.saveIssueToBibliothek(folderId, issuesEntityNew)
    }

    override fun getIssuesForBibliothek(folderId: Int): Observable<List<IssuesEntityNew>> {
        return db.getIssuesForBibliothek(folderId)
    }

    /**
     * Takes the same folderId that saveIssueToBibliothek and getIssuesForBibliothek use, together
     * with the issue's id.
     */
    override fun deleteFolderItem(folderId: Int, issueId: String) {
        db.deleteFolderItem(folderId, issueId)
    }

    /**
     * Like every write here, this adds no checks of its own. Kotlin's non-null parameter types are
     * the only input rule this layer enforces.
     */
    override fun clearDatabase() {
        db.clearDatabase()
    }

    override fun deleteIssue(item: MagazineDetailEntityNew1) {
        db.deleteIssue(item)
    }

}
