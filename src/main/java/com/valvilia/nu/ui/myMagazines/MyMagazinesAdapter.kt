/*
 * Turns the customer's magazines into one row per issue. updateData keeps the magazines in list;
 * sort orders them with the comparator for sortType and flattens them with mapToIssues into
 * issueList, which is what the rows bind. A sort event on the bus changes sortType and rebuilds
 * issueList from list. On a click, the row is traced back through its issue id to the magazine
 * that owns it.
 */
package com.valvilia.nu.ui.myMagazines

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valvilia.nu.data.entity.IssuesEntityNew
import com.valvilia.nu.data.entity.MagazineDetailEntityNew1
import com.valvilia.nu.data.entity.mapToIssues
import com.valvilia.nu.events.RxEventBus
import com.valvilia.nu.events.UpdateMyMagazineSortEvent
import com.valvilia.nu.ui.base.recycler.ItemMyMagazinesClickListener

/**
 * Shows every issue of the customer's magazines, sorted as the settings ask; a tap or a long press
 * hands on the magazine with that issue selected.
 */
class MyMagazinesAdapter(
    private val itemClickListener: ItemMyMagazinesClickListener<MagazineDetailEntityNew1>,
    rxEventBus: RxEventBus,
    private var sortType: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val list = mutableListOf<MagazineDetailEntityNew1>()
    private val issueList = mutableListOf<IssuesEntityNew>()

    init {
        // The sort is redone from list, so a new order needs no reload; this subscription is made
        // once, when the adapter is built.
        rxEventBus.filteredObservable(UpdateMyMagazineSortEvent::class.java).subscribe {
            sortType = it.sortType
            sort()
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = MyMagazinesViewHolder.create(parent)
        // The position is read when the click happens, not at bind time, so it matches the current
        // issueList.
        holder.itemView.setOnClickListener { itemClickListener.onItemClick(it, holder.adapterPosition, getMagazine(holder), false) }
        holder.itemView.setOnLongClickListener {
            itemClickListener.onItemClick(it, holder.adapterPosition, getMagazine(holder), true)
            // Returning true consumes the long press, so no ordinary click follows it.
            true
        }
        return holder
    }

    override fun getItemCount(): Int = issueList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MyMagazinesViewHolder).bind(issueList[position])
    }

    fun updateData(list: List<MagazineDetailEntityNew1>) {
        this.list.run {
            clear()
            addAll(list)
        }
        sort()
        notifyDataSetChanged()
    }

    /**
     * By name A to Z; by purchase or publication date the newest first.
     */
    private fun sort() {
        val comparator: Comparator<MagazineDetailEntityNew1> = when (sortType) {
            "sort_by_name" -> MagazineNameComparator()
            "sort_by_date_of_purchase" -> LastIssuePurchaseTimeComparator().reversed()
            else -> LastIssueStoreDateComparator().reversed()
        }
        issueList.run {
            clear()
            addAll(list.sortedWith(comparator).mapToIssues())
        }
    }

    private fun getMagazine(holder: RecyclerView.ViewHolder): MagazineDetailEntityNew1 {
        val id = issueList[holder.adapterPosition].id
        // first throws if no magazine owns the id; the found magazine is changed in place, so its
        // issueId stays set after the click.
        return list.first { magazine -> magazine.issues.any { it.id == id } }.also { it.issueId = id }
    }
}
