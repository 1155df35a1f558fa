package com.dalvinia.ae.extend.utils

import com.ypx.imagepicker.presenter.IPickerPresenter

/**
 * 图片选择器（ImagePicker.withMulti）使用的 presenter，微信风格。
 *
 * The app hands it to ImagePicker and calls nothing on it itself, so it adds no members of its
 * own: whatever IPickerPresenter declares (image display, tips, UI config) is left to the
 * interface's defaults.
 */
class WeChatPresenter : IPickerPresenter
