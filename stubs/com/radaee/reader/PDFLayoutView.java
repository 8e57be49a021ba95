// Stand-in for the Radaee PDF SDK's document view: shows one page of the opened Document at a
// time, rendered by Android's PdfRenderer to the view's width where it runs; a tap on the right half turns to the
// next page, on the left half to the previous one.
package com.radaee.reader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.radaee.pdf.Document;
import com.radaee.view.ILayoutView;

public class PDFLayoutView extends View {
    private Document document;
    private ILayoutView.PDFLayoutListener listener;
    private Bitmap.Config format = Bitmap.Config.ARGB_8888;
    private int pageNo;

    public PDFLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void PDFOpen(Document document, ILayoutView.PDFLayoutListener listener) {
        this.document = document;
        this.listener = listener;
        pageNo = 0;
        invalidate();
    }

    public void PDFSetBmpFormat(Bitmap.Config format) {
        this.format = format;
    }

    public int PDFGetCurrPage() {
        return pageNo;
    }

    public void PDFClose() {
        document = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (document == null || document.getRenderer() == null || document.GetPageCount() == 0 || getWidth() == 0) return;
        PdfRenderer.Page page = document.getRenderer().openPage(pageNo);
        int height = page.getHeight() * getWidth() / page.getWidth();
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), Math.max(height, 1), format);
        bitmap.eraseColor(Color.WHITE);
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        page.close();
        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP || document == null) return true;
        int next = pageNo + (event.getX() > getWidth() / 2f ? 1 : -1);
        if (next >= 0 && next < document.GetPageCount()) {
            pageNo = next;
            if (listener != null) listener.OnPDFPageChanged(pageNo);
            invalidate();
        }
        return true;
    }
}
