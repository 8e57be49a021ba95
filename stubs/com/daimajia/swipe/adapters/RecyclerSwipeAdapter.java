// Stand-in for daimajia's RecyclerSwipeAdapter: a RecyclerView adapter whose item manager keeps
// the SwipeLayout of each bound row, so that all of them can be closed at once.
package com.daimajia.swipe.adapters;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.daimajia.swipe.SwipeLayout;
import java.util.HashSet;
import java.util.Set;

public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public final ItemManager mItemManger = new ItemManager();

    public abstract int getSwipeLayoutResourceId(int position);

    public void closeAllItems() {
        mItemManger.closeAllItems();
    }

    public class ItemManager {
        private final Set<SwipeLayout> shown = new HashSet<>();

        public void bindView(View view, int position) {
            SwipeLayout layout = view.findViewById(getSwipeLayoutResourceId(position));
            layout.close();
            shown.add(layout);
        }

        public void removeShownLayouts(SwipeLayout layout) {
            shown.remove(layout);
        }

        public void closeAllItems() {
            for (SwipeLayout layout : shown) layout.close();
        }
    }
}
