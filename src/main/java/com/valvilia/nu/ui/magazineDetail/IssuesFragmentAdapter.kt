/*
 * Feeds a ViewPager with one IssueDetailsFragment page per entry in issues. Setting magazineDetail
 * or detailEntity clears that list, refills it and calls notifyDataSetChanged so the pager
 * recounts its pages. Because both setters clear the list, whichever was set last decides the
 * pages.
 */
package com.valvilia.nu.ui.magazineDetail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.valvilia.nu.data.entity.BundleDetailEntity
import com.valvilia.nu.data.entity.BundleIssuesEntityNew
import com.valvilia.nu.data.entity.MagazineDetailEntityNew1
import com.valvilia.nu.data.entity.mapToIssueBundle
import com.valvilia.nu.data.entity.mapToIssues

class IssuesFragmentAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    private val issues = mutableListOf<BundleIssuesEntityNew>()
    var magazineDetail : MagazineDetailEntityNew1? = null
        set(value) {
            field = value
            issues.clear()
            value?.let {
                // The single detail is mapped with mapToIssues and then mapToIssueBundle, and
                // reversed flips the resulting order.
                issues.addAll(listOf(value).mapToIssues().map { it.mapToIssueBundle() }.reversed())
            }
            notifyDataSetChanged()
        }

    var detailEntity: BundleDetailEntity? = null
        set(value) {
        field = value
        issues.clear()
        value?.let {
            // Start from the first issue so it wins when no number is higher
            var latestIssue : BundleIssuesEntityNew? = it.issues.firstOrNull()
            // Numbers that don't parse count as 0, and only a strictly higher number replaces the
            // pick, so ties keep the earlier issue. For numbers "3", "7", "7" the first 7 wins.
            var lastNumber = latestIssue?.number?.toIntOrNull() ?: 0
            it.issues.forEach { issue ->
                val issueNumber = issue.number.toIntOrNull() ?: 0
                if(lastNumber < issueNumber){
                    lastNumber = issueNumber
                    latestIssue = issue
                }
            }
            // The chosen issue is changed in place, taking the bundle's description and image and
            // a fixed frequency, and it becomes the only page.
            latestIssue?.let { issue ->
                issue.description = value.description
                issue.image = value.image
                issue.frequency = "Maandelijks"
                issues.add(issue)
            }
        }
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment {
        return IssueDetailsFragment(issues[position])
    }

    override fun getCount(): Int {
        return issues.count()
    }
}
