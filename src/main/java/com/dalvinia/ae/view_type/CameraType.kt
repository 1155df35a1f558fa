/*
 * A two-value choice between taking a new picture and picking one from the gallery.
 */
package com.dalvinia.ae.view_type

/**
 * 图片来源：拍照或相册
 */
enum class CameraType {
    Camera,
    Gallery
}
