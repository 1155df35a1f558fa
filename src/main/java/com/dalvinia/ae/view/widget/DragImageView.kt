/*
 * Keeps the slider, the piece and the two tips in step. SeekBar progress is the piece's left edge
 * in original-picture pixels. moveBlock turns it into a translation by multiplying by scale(), and
 * applyScale resizes the piece view by the same factor whenever the cover is laid out at a new
 * width. Releasing the bar disables it and reports the progress once, and only setImages and reset
 * enable it again. ok and fail replace the hint with a result tip, which the next drag start
 * hides.
 */
package com.dalvinia.ae.view.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import com.dalvinia.ae.databinding.DragViewBinding
import java.util.Locale

/**
 * The slider of the block-puzzle captcha (drag_view in dialog_block_puzzle).
 *
 * It shows the puzzle picture (dragIvCover) and the missing piece (dragIvBlock); dragging the
 * SeekBar (drag_sb) moves the piece to the right. The SeekBar counts in pixels of the original
 * picture: its maximum is the picture width less the piece width, so the x handed to the
 * [DragListener] on release is the piece's left edge in original-picture pixels, whatever size the
 * picture is shown at.
 *
 * After a release the slider stays locked until [reset] or [setImages], so one drag gives one
 * answer. Without a picture the slider is locked too.
 */
class DragImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Told the piece position, in original-picture pixels, when the user lets go of the slider. */
    fun interface DragListener {
        fun onDrag(x: Int)
    }

    private val binding = DragViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var dragListener: DragListener? = null

    /**
     * Kept for scale() and for the slider maximum.
     */
    private var coverBitmap: Bitmap? = null
    private var blockBitmap: Bitmap? = null

    /** When the current drag began, for the time shown by [ok]. */
    private var dragStartTime = 0L

    private val seekBarListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // This runs for user drags and for progress set from code alike, so setting progress
            // always moves the piece.
            moveBlock(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            dragStartTime = SystemClock.uptimeMillis()
            // The hint and an earlier result give way to the drag itself.
            binding.dragTvTips.visibility = View.GONE
            binding.dragTvTips2.visibility = View.GONE
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            // A bar already disabled, by a previous release or for lack of a picture, reports
            // nothing, so one drag sends at most one answer.
            if (!seekBar.isEnabled) {
                return
            }
            // Locked until the next puzzle or reset, so the answer cannot change while it is
            // being checked.
            seekBar.isEnabled = false
            // progress is in original-picture pixels, so a bar shown at half size still reports
            // 120 for a piece 120 pixels into the picture.
            dragListener?.onDrag(seekBar.progress)
        }
    }

    init {
        binding.dragIvCover.scaleType = ImageView.ScaleType.FIT_XY
        // adjustViewBounds lets the cover view take the bitmap's proportions, so the width ratio
        // that scale() computes also fits the piece's height.
        binding.dragIvCover.adjustViewBounds = true
        binding.dragIvBlock.scaleType = ImageView.ScaleType.FIT_XY
        binding.dragTvTips2.text = "向右拖动滑块填充拼图"
        binding.dragSb.setOnSeekBarChangeListener(seekBarListener)
        // The shown size of the picture is known only after layout; the piece follows it.
        binding.dragIvCover.addOnLayoutChangeListener { _, left, _, right, _, oldLeft, _, oldRight, _ ->
            if (right - left != oldRight - oldLeft) {
                // Posted, so the piece's layout params change after the current layout pass and
                // not during it.
                post { applyScale() }
            }
        }
        reset()
    }

    fun setDragListener(listener: DragListener) {
        dragListener = listener
    }

    /**
     * Shows a new puzzle: [cover] is the picture with the hole, [block] the piece, at the same
     * scale. The slider goes back to the start and unlocks; a result tip still showing stays until
     * the next drag begins.
     */
    fun setImages(cover: Bitmap, block: Bitmap) {
        coverBitmap = cover
        blockBitmap = block
        binding.dragIvCover.setImageBitmap(cover)
        binding.dragIvBlock.setImageBitmap(block)
        // Example: a cover 310 px wide and a piece 47 px wide give a max of 263, so the piece can
        // reach the right edge but not pass it; a piece wider than the cover gives 0.
        binding.dragSb.max = (cover.width - block.width).coerceAtLeast(0)
        binding.dragSb.progress = 0
        binding.dragSb.isEnabled = true
        binding.dragVFlash.visibility = View.GONE
        // A failure tip from the last attempt keeps priority over the hint; the hint returns only
        // when no result is showing.
        if (binding.dragTvTips.visibility != View.VISIBLE) {
            binding.dragTvTips2.visibility = View.VISIBLE
        }
        // applyScale also places the piece at progress 0, using the piece size for the new
        // picture.
        applyScale()
        moveBlock(0)
    }

    /** Back to the start: piece at the left, hint shown, result tip hidden. */
    fun reset() {
        binding.dragSb.progress = 0
        // Enabled only once a cover exists, so a drag can never report a position without a
        // picture.
        binding.dragSb.isEnabled = coverBitmap != null
        binding.dragVFlash.visibility = View.GONE
        binding.dragTvTips.visibility = View.GONE
        binding.dragTvTips2.visibility = View.VISIBLE
        moveBlock(0)
    }

    /** Shows the success tip with the time the drag took, e.g. "验证成功，用时0.8秒". */
    fun ok() {
        // Example: a drag started 830 ms earlier shows 0.8秒. Locale.US keeps the decimal separator
        // a dot on every device, and the formatted time is then used as the highlight pattern.
        val seconds = (SystemClock.uptimeMillis() - dragStartTime).coerceAtLeast(0) / 1000f
        val time = String.format(Locale.US, "%.1f秒", seconds)
        binding.dragTvTips.setDiyText("验证成功，用时$time", time, Color.parseColor("#FF48CA8E"))
        binding.dragTvTips.visibility = View.VISIBLE
        binding.dragTvTips2.visibility = View.GONE
        binding.dragVFlash.visibility = View.VISIBLE
    }

    /** Shows a failure (or error) tip; it stays up until the next drag begins. */
    fun fail(tip: String) {
        // The ^ anchors the pattern, so only a tip that begins with 验证失败 gets coloured; other
        // error tips stay in the base colour.
        binding.dragTvTips.setDiyText(tip, "^验证失败", Color.parseColor("#FFFD6565"))
        binding.dragTvTips.visibility = View.VISIBLE
        binding.dragTvTips2.visibility = View.GONE
        binding.dragVFlash.visibility = View.GONE
    }

    /** Shown picture width over original width; 1 before layout. */
    private fun scale(): Float {
        val cover = coverBitmap ?: return 1f
        val shown = binding.dragIvCover.width
        // Example: a 310 px bitmap shown at 620 px gives 2.0; before layout the width is 0 and 1
        // is used.
        return if (shown > 0 && cover.width > 0) shown.toFloat() / cover.width else 1f
    }

    private fun applyScale() {
        val block = blockBitmap ?: return
        val scale = scale()
        val params = binding.dragIvBlock.layoutParams ?: return
        // Kept at 1 px or more, so a very small scale never gives a zero size.
        val width = (block.width * scale).toInt().coerceAtLeast(1)
        val height = (block.height * scale).toInt().coerceAtLeast(1)
        // Assigning layoutParams requests a new layout, so it is done only when the size has
        // really changed.
        if (params.width != width || params.height != height) {
            params.width = width
            params.height = height
            binding.dragIvBlock.layoutParams = params
        }
        // Places the piece again for the new scale without moving the slider.
        moveBlock(binding.dragSb.progress)
    }

    private fun moveBlock(progress: Int) {
        binding.dragIvBlock.translationX = progress * scale()
    }
}
