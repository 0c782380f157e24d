// Stand-in for the SpinKit library's loader view (not served): a ProgressBar whose style drawable
// takes the view's colour.
package com.github.ybq.android.spinkit

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ProgressBar

import com.github.ybq.android.spinkit.style.Sprite

/**
 * Makes no drawable from its attributes, unlike SpinKit's view.
 */
class SpinKitView(context: Context, attrs: AttributeSet?) : ProgressBar(context, attrs) {

    private var color = Color.BLACK

    fun setColor(color: Int) {
        this.color = color
        (indeterminateDrawable as? Sprite)?.color = color
    }

    override fun setIndeterminateDrawable(d: Drawable?) {
        (d as? Sprite)?.color = color
        super.setIndeterminateDrawable(d)
    }
}
