/*
 * Orders magazines by their first issue's publishDate. When a magazine has no issues, its name is
 * used as the key instead. The two keys are then compared with compareValues, which puts null
 * before any non-null value.
 */
package com.valvilia.nu.ui.home

import com.valvilia.nu.data.entity.MagazineDetailEntityNew1
import timber.log.Timber
import java.util.Comparator
import kotlin.comparisons.compareValues

class FirstIssuePublishDateComparator : Comparator<MagazineDetailEntityNew1> {
    override fun compare(o1: MagazineDetailEntityNew1, o2: MagazineDetailEntityNew1): Int {
        val publishDateStore1 = if (o1.issues.isEmpty())
        {
            o1.name
        }
        else {
            // This log line runs on every comparison, so one sort writes several lines for each
            // magazine.
            Timber.e("publishDate = ${o1.issues.first().publishDate}, appstoreId = ${o1.issues.first().appstoreId}")
            o1.issues.first().publishDate
        }
        val publishDateStore2 = if (o2.issues.isEmpty())
        {
            o2.name
        }
        else {
            Timber.e("publishDate = ${o2.issues.first().publishDate}, appstoreId = ${o2.issues.first().appstoreId}")
            o2.issues.first().publishDate
        }
        return compareValues(publishDateStore1, publishDateStore2)
    }
}
