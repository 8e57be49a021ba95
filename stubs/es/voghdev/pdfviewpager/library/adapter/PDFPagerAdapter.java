// Stand-in for es.voghdev's PDFPagerAdapter: a ViewPager adapter with one page view for each page of a
// PDF file, as the Radaee Document stand-in counts them, rendered with Android's PdfRenderer where
// that runs and a plain white page elsewhere. A file that can't be opened gives no pages.
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.viewpager.widget.PagerAdapter;
import com.radaee.pdf.Document;

public class PDFPagerAdapter extends PagerAdapter {
    private final Context context;
    private final Document document = new Document();

    public PDFPagerAdapter(Context context, String path) {
        this.context = context;
        document.Open(path, null);
    }

    @Override
    public int getCount() {
        return document.GetPageCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = new ImageView(context);
        view.setBackgroundColor(Color.WHITE);
        PdfRenderer renderer = document.getRenderer();
        if (renderer != null) {
            PdfRenderer.Page page = renderer.openPage(position);
            Bitmap bitmap = Bitmap.createBitmap(page.getWidth() * 2, page.getHeight() * 2, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            page.close();
            view.setImageBitmap(bitmap);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void close() {
        document.Close();
    }
}
