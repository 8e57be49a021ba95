@file:JvmName("MagazineIssueEntityKt")

package com.valvilia.nu.data.entity

/**
 * magazineId is not taken from the receiver and must come from the caller, since only
 * MagazineIssueEntity stores it.
 */
fun IssuesEntityNew.mapToIssue(magazineId: String): MagazineIssueEntity {
    return MagazineIssueEntity(
        id = this.id,
        magazineId = magazineId,
        appstoreId = this.appstoreId,
        number = this.number,
        name = this.name,
        description = this.description,
        cover = this.cover,
        image = this.image,
        price = this.price,
        publishDate = this.publishDate,
        publishDateStore = this.publishDateStore,
        purchaseTime = this.purchaseTime,
        previewImages = this.previewImages,
        frequency = this.frequency,
        url = this.url
    )
}

/**
 * magazineId is dropped here, so mapping back with mapToIssue needs the owning magazine id
 * supplied again. previewImages is passed on as the same list reference.
 */
fun MagazineIssueEntity.mapToMagazine(): IssuesEntityNew {
    return IssuesEntityNew(
        id = this.id,
        appstoreId = this.appstoreId,
        number = this.number,
        name = this.name,
        description = this.description,
        cover = this.cover,
        image = this.image,
        price = this.price,
        publishDate = this.publishDate,
        publishDateStore = this.publishDateStore,
        purchaseTime = this.purchaseTime,
        previewImages = this.previewImages,
        frequency = this.frequency,
        url = this.url
    )
}
