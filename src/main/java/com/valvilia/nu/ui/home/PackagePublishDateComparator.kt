/*
 * Orders packages by the calendar day of publishDateStore, parsed with the pattern "yyyy-MM-dd
 * H:mm:ss".
 */
package com.valvilia.nu.ui.home

import android.os.Build
import com.valvilia.nu.data.entity.PackageEntity
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Comparator

class PackagePublishDateComparator : Comparator<PackageEntity> {
    override fun compare(o1: PackageEntity, o2: PackageEntity): Int {
        val date1 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The time part must be present and valid for the parse to succeed, but it is then
            // dropped, so two packages from the same day compare as equal. Text that does not
            // match the pattern throws DateTimeParseException.
            LocalDate.parse(o1.publishDateStore, DateTimeFormatter.ofPattern("yyyy-MM-dd H:mm:ss"))
        } else {
            TODO("VERSION.SDK_INT < O")
        }
        val date2 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LocalDate.parse(o2.publishDateStore, DateTimeFormatter.ofPattern("yyyy-MM-dd H:mm:ss"))
        } else {
            TODO("VERSION.SDK_INT < O")
        }
        return compareValues(date1, date2)
    }
}
