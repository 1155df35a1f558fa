package com.dalvinia.ae.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Picture area of the word-click captcha (word_view in dialog_word_captcha). The app only uses the
 * slider captcha ([BlockPuzzleDialog]), so this view only has to inflate with its layout.
 */
class WordImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr)
