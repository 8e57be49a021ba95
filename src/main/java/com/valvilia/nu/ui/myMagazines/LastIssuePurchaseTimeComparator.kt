/*
 * Sorts magazines by the purchase time of their last issue. Each time string is parsed with the
 * pattern "yyyy-MM-dd H:mm:ss" in Locale.US into epoch milliseconds. A null or empty time becomes
 * 0L, so those magazines sort first in ascending order.
 */
package com.valvilia.nu.ui.myMagazines

import com.valvilia.nu.data.entity.MagazineDetailEntityNew1

import java.text.SimpleDateFormat
import java.util.Locale

class LastIssuePurchaseTimeComparator : Comparator<MagazineDetailEntityNew1> {

    // Orders magazines by the purchase time of their last issue; a missing time counts as 0
    override fun compare(a: MagazineDetailEntityNew1, b: MagazineDetailEntityNew1): Int {
        // last() throws NoSuchElementException if a magazine has no issues, so every compared
        // magazine needs at least one issue.
        val aTime = a.issues.last().purchaseTime.let {
            if (it.isNullOrEmpty()) 0L
            else SimpleDateFormat("yyyy-MM-dd H:mm:ss", Locale.US).parse(it).time
        }
        val bTime = b.issues.last().purchaseTime.let {
            if (it.isNullOrEmpty()) 0L
            else SimpleDateFormat("yyyy-MM-dd H:mm:ss", Locale.US).parse(it).time
        }

        // compareValues on two Longs gives a negative result when a's time is earlier.
        return compareValues(aTime, bTime)
    }

}
