// Stand-in for the SpinKit library's loader styles (not served): each draws one solid shape, round
// or square, in the colour its SpinKitView gives it.
package com.github.ybq.android.spinkit.style

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

abstract class Sprite(private val round: Boolean) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var color: Int
        get() = paint.color
        set(value) {
            paint.color = value
            invalidateSelf()
        }

    /**
     * Paints one still filled oval or rectangle over the bounds. This differs from SpinKit, whose
     * sprites animate.
     */
    override fun draw(canvas: Canvas) {
        val box = RectF(bounds)
        if (round) canvas.drawOval(box, paint) else canvas.drawRect(box, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}

class ChasingDots : Sprite(true)
class Circle : Sprite(true)
class CubeGrid : Sprite(false)
class DoubleBounce : Sprite(true)
class FadingCircle : Sprite(true)
class FoldingCube : Sprite(false)
class Pulse : Sprite(true)
class RotatingCircle : Sprite(true)
class RotatingPlane : Sprite(false)
class ThreeBounce : Sprite(true)
class WanderingCubes : Sprite(false)
class Wave : Sprite(false)
