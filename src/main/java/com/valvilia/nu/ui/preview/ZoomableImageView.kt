/*
 * Scales the drawn image through its image matrix: each pinch step multiplies the running scale by
 * the gesture's factor and rebuilds the matrix around the point between the fingers.
 */
package com.valvilia.nu.ui.preview

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image that zooms with two fingers, between its own size and four times that.
 */
class ZoomableImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    private var scale = 1f
    private val detector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // For example, a scale of 3.5 and a factor of 1.5 give 5.25, which is held at 4.
            scale = (scale * detector.scaleFactor).coerceIn(1f, 4f)
            imageMatrix = Matrix().apply { setScale(scale, scale, detector.focusX, detector.focusY) }
            return true
        }
    })

    init {
        scaleType = ScaleType.MATRIX
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        detector.onTouchEvent(event)
        // Returning true keeps the rest of the gesture's touch events coming to this view.
        return true
    }
}
