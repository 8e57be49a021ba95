/*
 * Declares the storage contract for magazines, their issues and library folders: reads return
 * RxJava Observables of entity lists or single entities, while writes and deletes return nothing.
 * Three detail entity shapes each have their own getter and their own setMagazineDetail overload,
 * so Kotlin picks the overload from the argument's static type.
 */
package com.valvilia.nu.data.repository.dataSource

import com.valvilia.nu.data.entity.FolderEntity
import com.valvilia.nu.data.entity.IssuesEntityNew
import com.valvilia.nu.data.entity.MagazineDetailEntity
import com.valvilia.nu.data.entity.MagazineDetailEntityNew
import com.valvilia.nu.data.entity.MagazineDetailEntityNew1
import com.valvilia.nu.data.entity.MagazineIssueEntity
import io.reactivex.Observable

interface MagazineDataSource {
    fun getMyMagazines(): Observable<List<MagazineDetailEntity>>

    fun searchMyMagazines(title: String): Observable<List<MagazineDetailEntity>>

    fun getMagazineDetail(id: String): Observable<MagazineDetailEntity>

    fun setMagazineDetail(magazine: MagazineDetailEntity)

    fun setMagazineIssue(magazineId: String, issue: MagazineIssueEntity)

    fun getMagazineIssues(): Observable<List<MagazineIssueEntity>>

    fun getBibliotheekList(): Observable<List<FolderEntity>>
    /**
     * Folders are keyed by an Int, while magazines and issues are keyed by String ids, so the two
     * kinds of key cannot be swapped between these calls.
     */
    fun getIssuesForBibliothek(folderId: Int): Observable<List<IssuesEntityNew>>

    fun deleteIssue(item: MagazineDetailEntityNew1)

    fun deleteBibliotheek(folder: FolderEntity)

    fun setBibliotheek(folder: FolderEntity)

    fun getMagazineDetailNew1(id: String): Observable<MagazineDetailEntityNew1>

    fun setMagazineDetail(magazine: MagazineDetailEntityNew1)

    fun getMagazineDetailNew(id: String): Observable<MagazineDetailEntityNew>

    fun setMagazineDetail(magazine: MagazineDetailEntityNew)

    fun getMyMagazines1(): Observable<List<MagazineDetailEntityNew1>>

    fun clearDatabase()
    fun deleteMagazineIssue(itemId: String)

    fun deleteFolderItem(folderId: Int, issueId: String)

    fun saveIssueToBibliothek(folderId: Int, issuesEntityNew: IssuesEntityNew)
}
