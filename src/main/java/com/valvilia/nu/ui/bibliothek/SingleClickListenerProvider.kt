/*
 * Acts as a no-argument factory that creates a new SingleClickListener tied to this provider's
 * fragment.
 */
package com.valvilia.nu.ui.bibliothek

import com.valvilia.nu.data.entity.IssuesEntityNew
import com.valvilia.nu.ui.base.recycler.ItemMyMagazinesClickListener

internal class SingleClickListenerProvider(val fragment: BibliothekFragment) : () -> ItemMyMagazinesClickListener<IssuesEntityNew> {
    override fun invoke(): ItemMyMagazinesClickListener<IssuesEntityNew> = SingleClickListener(this)
}
