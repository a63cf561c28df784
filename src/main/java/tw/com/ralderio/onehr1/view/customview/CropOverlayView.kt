package tw.com.ralderio.onehr1.view.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * 視覺圖片裁切框覆蓋層
 * 支援拖曳內部移動、角落縮放、固定寬高比 (預設 ~1.561)，繪製置中遮罩與 1/3 格線
 */
class CropOverlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    // 可拖曳的裁切區域
    private val cropRect = RectF()
    /**
     * Changing this does not reshape the current crop box; it only takes effect at the next
     * resetToDefault or setImageBounds.
     */
    var aspectRatio = 270f / 173f  // 寬 / 高
    // 允許操作的範圍邊界（譬如相對於圖片繪製的 bounds）
    private var imageBounds = RectF()

    // Paint 設定
    private val dimPaint = Paint().apply {
        color = Color.parseColor("#B3000000") // 70% 不透明黑色
        style = Paint.Style.FILL
    }
    private val framePaint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 4f
    }
    private val gridPaint = Paint().apply {
        color = Color.parseColor("#80FFFFFF")
        style = Paint.Style.STROKE
        strokeWidth = 1.5f
    }
    private val cornerPaint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 6f
    }

    private val cornerLength = 24f

    private enum class DragMode { NONE, MOVE, RESIZE_TL, RESIZE_TR, RESIZE_BL, RESIZE_BR }
    private var dragMode = DragMode.NONE
    private var lastTouchX = 0f
    private var lastTouchY = 0f

    private val minCropSize = 150f
    private val touchSlop = 50f

    /**
     * Canvas.clipOutPath needs API level 26 or higher.
     */
    private fun clipOutPathCompat(canvas: Canvas, path: Path) {
        canvas.clipOutPath(path)
    }

    // 設定允許操作的繪製邊界，預設或手動設定使用。
    fun setImageBounds(bounds: RectF) {
        imageBounds.set(bounds)
        resetToDefault()
    }
    
    fun resetToDefault() {
        initCropRect()
        invalidate()
    }

    // 對外提供目前圈取的裁切區域
    fun getCropRect(): RectF = RectF(cropRect)

    private fun initCropRect() {
        // With no bounds yet, the crop box is left as it was.
        if (imageBounds.isEmpty) return
        val imgW = imageBounds.width()
        val imgH = imageBounds.height()
        val maxRatio = 0.9f // 保留 5% 空間方塊最高、最寬約為邊界 90%
        
        // Fit by width first, then by height if too tall. Example: bounds 1000x500 give width 900
        // and height about 576.6, which is over 450, so height becomes 450 and width about 702.5.
        var rectW = imgW * maxRatio
        var rectH = rectW / aspectRatio
        
        if (rectH > imgH * maxRatio) {
            rectH = imgH * maxRatio
            rectW = rectH * aspectRatio
        }
        
        val left = imageBounds.left + (imgW - rectW) / 2f
        val top = imageBounds.top + (imgH - rectH) / 2f
        
        cropRect.set(left, top, left + rectW, top + rectH)
        invalidate()
    }

    /**
     * This only fills in empty bounds and does not build the crop box, so nothing is selectable
     * until resetToDefault or setImageBounds runs.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 預設範圍為 View 的大小，會被 setImageBounds 動態更新
        if (imageBounds.isEmpty) {
            imageBounds.set(0f, 0f, w.toFloat(), h.toFloat())
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The clip is limited to this save/restore so the frame, grid and corners drawn afterwards
        // are not clipped away.
        canvas.save()
        val path = Path().apply {
            addRect(cropRect, Path.Direction.CW)
        }
        clipOutPathCompat(canvas, path) // 裁切範圍以外繪製黑色透明遮罩
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), dimPaint)
        canvas.restore()

        canvas.drawRect(cropRect, framePaint)

        // 繪製內部 1/3 格線
        val thirdW = cropRect.width() / 3f
        val thirdH = cropRect.height() / 3f
        for (i in 1..2) {
            canvas.drawLine(
                cropRect.left + thirdW * i, cropRect.top,
                cropRect.left + thirdW * i, cropRect.bottom,
                gridPaint
            )
            canvas.drawLine(
                cropRect.left, cropRect.top + thirdH * i,
                cropRect.right, cropRect.top + thirdH * i,
                gridPaint
            )
        }

        // 繪製四個轉角的白色厚重視覺
        drawCorner(canvas, cropRect.left, cropRect.top, cornerLength, cornerLength)
        // Negative lengths turn the arms inward from the right and bottom edges.
        drawCorner(canvas, cropRect.right, cropRect.top, -cornerLength, cornerLength)
        drawCorner(canvas, cropRect.left, cropRect.bottom, cornerLength, -cornerLength)
        drawCorner(canvas, cropRect.right, cropRect.bottom, -cornerLength, -cornerLength)
    }

    private fun drawCorner(canvas: Canvas, x: Float, y: Float, dx: Float, dy: Float) {
        canvas.drawLine(x, y, x + dx, y, cornerPaint)
        canvas.drawLine(x, y, x, y + dy, cornerPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = event.x
                lastTouchY = event.y
                dragMode = detectDragMode(event.x, event.y)
                // Returning false here means this gesture sends no further events, so touches
                // outside the box are ignored.
                return dragMode != DragMode.NONE
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - lastTouchX
                val dy = event.y - lastTouchY

                when (dragMode) {
                    DragMode.MOVE -> moveCropRect(dx, dy)
                    DragMode.RESIZE_TL -> resizeCropRect(dx, dy, fromLeft = true, fromTop = true)
                    DragMode.RESIZE_TR -> resizeCropRect(dx, dy, fromLeft = false, fromTop = true)
                    DragMode.RESIZE_BL -> resizeCropRect(dx, dy, fromLeft = true, fromTop = false)
                    DragMode.RESIZE_BR -> resizeCropRect(dx, dy, fromLeft = false, fromTop = false)
                    else -> return false
                }

                // The reference point is updated after every move, so each step applies only the
                // delta since the previous event.
                lastTouchX = event.x
                lastTouchY = event.y
                invalidate()
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragMode = DragMode.NONE
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Corners are checked before the interior, so a touch near a corner resizes instead of moving.
     * At minimum width 150 the height is about 96, under twice the 50 px slop, so the top and
     * bottom hit circles overlap and the top corner wins.
     */
    private fun detectDragMode(x: Float, y: Float): DragMode {
        if (isNear(x, y, cropRect.left, cropRect.top)) return DragMode.RESIZE_TL
        if (isNear(x, y, cropRect.right, cropRect.top)) return DragMode.RESIZE_TR
        if (isNear(x, y, cropRect.left, cropRect.bottom)) return DragMode.RESIZE_BL
        if (isNear(x, y, cropRect.right, cropRect.bottom)) return DragMode.RESIZE_BR
        if (cropRect.contains(x, y)) return DragMode.MOVE
        return DragMode.NONE
    }

    private fun isNear(x: Float, y: Float, targetX: Float, targetY: Float): Boolean {
        return Math.hypot((x - targetX).toDouble(), (y - targetY).toDouble()) < touchSlop
    }

    private fun moveCropRect(dx: Float, dy: Float) {
        var newLeft = cropRect.left + dx
        var newTop = cropRect.top + dy
        var newRight = cropRect.right + dx
        var newBottom = cropRect.bottom + dy

        // 邊界回彈防護 (僅限制在 imageBounds 的範圍內)
        if (newLeft < imageBounds.left) { val shift = imageBounds.left - newLeft; newLeft += shift; newRight += shift }
        if (newTop < imageBounds.top) { val shift = imageBounds.top - newTop; newTop += shift; newBottom += shift }
        if (newRight > imageBounds.right) { val shift = newRight - imageBounds.right; newLeft -= shift; newRight -= shift }
        if (newBottom > imageBounds.bottom) { val shift = newBottom - imageBounds.bottom; newTop -= shift; newBottom -= shift }

        cropRect.set(newLeft, newTop, newRight, newBottom)
    }

    /**
     * Only horizontal movement changes the size. Height follows from the ratio, and the corner
     * opposite the dragged one stays fixed.
     */
    private fun resizeCropRect(dx: Float, dy: Float, fromLeft: Boolean, fromTop: Boolean) {
        val currentW = cropRect.width()
        
        // 優先使用 X 軸改變決定寬與長
        var newW = if (fromLeft) currentW - dx else currentW + dx
        // 防範縮放超過總圖片邊界或是過小跟負號
        newW = newW.coerceIn(minCropSize, imageBounds.width())
        
        val newH = newW / aspectRatio
        
        // 判斷以哪一端為扇去算座標
        var newLeft = if (fromLeft) cropRect.right - newW else cropRect.left
        var newTop = if (fromTop) cropRect.bottom - newH else cropRect.top
        val newRight = newLeft + newW
        val newBottom = newTop + newH

        // 確認不會拉超過 imageBounds 邊界或是底於最小容許寬高尺寸
        if (newLeft < imageBounds.left || newTop < imageBounds.top ||
            newRight > imageBounds.right || newBottom > imageBounds.bottom) return
        if (newW < minCropSize || newH < minCropSize / aspectRatio) return

        cropRect.set(newLeft, newTop, newRight, newBottom)
    }
}
