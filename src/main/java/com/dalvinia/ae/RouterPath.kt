/*
 * Shared route strings for the common group; a path used for navigation must match its target's
 * @Route path exactly.
 */
package com.dalvinia.ae

/**
 * Route paths that `@Route` declarations name, grouped as ARouter groups them (the first segment).
 */
object RouterPath {
    object Common {
        const val CheckOut = "/common/check_out"
        const val WebView = "/common/web_view"
        const val PreviewAttachment = "/common/preview_attachment"
        const val Video = "/common/video"
    }
}
