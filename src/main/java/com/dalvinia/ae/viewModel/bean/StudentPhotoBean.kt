/*
 * Plain holder for the two forms of one chosen photo; both fields are mutable and start empty.
 */
package com.dalvinia.ae.viewModel.bean

import java.io.File

/**
 * 选中的照片：filePath 为原图路径，file 为压缩后（或直接拍照得到）的待上传文件。
 * Upload credentials are not kept here; they come from UploadPolicyModel.
 */
class StudentPhotoBean {
    var file: File? = null
    var filePath: String = ""
}
