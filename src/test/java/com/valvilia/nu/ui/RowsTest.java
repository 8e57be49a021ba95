/*
 * Binds real list view holders to rows made under one FrameLayout and checks that binding a new
 * item clears what the last one left, such as a title colour or a cover drawable. The second test
 * checks that the Observable from RxViewsClick emits the clicked view to a subscriber, after
 * forced garbage collection and again after a dispose.
 */
package com.valvilia.nu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import com.valvilia.nu.R;
import com.valvilia.nu.data.entity.FolderEntity;
import com.valvilia.nu.data.entity.MagazineDetailEntity;
import com.valvilia.nu.data.entity.MagazineDetailEntityNew1;
import com.valvilia.nu.data.entity.PackageEntity;
import com.valvilia.nu.ui.bibliothek.BibliothekViewHolder;
import com.valvilia.nu.ui.home.HomeMyMagazinesViewHolder;
import com.valvilia.nu.ui.home.HomeViewHolder;
import com.valvilia.nu.ui.home.PackageViewHolder;
import com.valvilia.nu.utils.rx.RxViewsClick;
import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A recycled list row shows only the item it is bound to now, and its views report their clicks.
 */
@RunWith(RobolectricTestRunner.class)
public class RowsTest {
    /**
     * Rows are inflated into a parent whose context is a set-up Robolectric activity, so themed
     * resources such as colours resolve.
     */
    private final FrameLayout parent = new FrameLayout(Robolectric.buildActivity(Activity.class).setup().get());

    @Test
    public void aRecycledRowKeepsNothingOfThePreviousItem() {
        // An active tablet folder is bound first, then an inactive one; if the holder left the
        // active styling, the title would not be back to colorGrey.
        BibliothekViewHolder folderRow = BibliothekViewHolder.Companion.create(parent);
        FolderEntity active = new FolderEntity("Sport");
        active.setTablet(true);
        active.setActiveTablet(true);
        folderRow.bind(active);
        FolderEntity other = new FolderEntity("Auto");
        other.setTablet(true);
        folderRow.bind(other);
        assertEquals(ContextCompat.getColor(parent.getContext(), R.color.colorGrey),
                ((TextView) folderRow.itemView.findViewById(R.id.tvTitle)).getCurrentTextColor());

        // The planted drawable lets assertNotSame catch a holder that leaves the old cover in
        // place when the new item has no image.
        Drawable previous = new ColorDrawable();
        HomeViewHolder kioskRow = HomeViewHolder.Companion.create(parent);
        ((ImageView) kioskRow.itemView.findViewById(R.id.image)).setImageDrawable(previous);
        MagazineDetailEntity noImage = new MagazineDetailEntity();
        kioskRow.bind(noImage);
        assertNotSame(previous, ((ImageView) kioskRow.itemView.findViewById(R.id.image)).getDrawable());

        HomeMyMagazinesViewHolder myRow = HomeMyMagazinesViewHolder.Companion.create(parent);
        ((ImageView) myRow.itemView.findViewById(R.id.image)).setImageDrawable(previous);
        myRow.bind(new MagazineDetailEntityNew1());
        assertNotSame(previous, ((ImageView) myRow.itemView.findViewById(R.id.image)).getDrawable());

        // The package holder is only bound to an empty entity, so the check is that binding does
        // not throw.
        PackageViewHolder.Companion.create(parent).bind(new PackageEntity());
    }

    @Test
    public void aRowsViewsReportTheirClicksAfterACollectionAndAfterAResubscription() {
        View read = new View(parent.getContext());
        View cover = new View(parent.getContext());
        Observable<View> clicks = RxViewsClick.Companion.create(read, cover);
        // Collects garbage before the first subscription, so clicks must still be reported when
        // nothing but this test holds the Observable.
        for (int i = 0; i < 3; i++) System.gc();
        TestObserver<View> first = clicks.test();
        cover.performClick();
        first.assertValue(cover);
        // After dispose, a new subscription gets exactly one value, the later click on read.
        first.dispose();
        TestObserver<View> again = clicks.test();
        read.performClick();
        again.assertValue(read);
    }
}
