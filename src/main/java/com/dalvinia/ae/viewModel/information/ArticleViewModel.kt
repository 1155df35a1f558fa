package com.dalvinia.ae.viewModel.information

import androidx.lifecycle.ViewModel

/**
 * 文章model
 *
 */
class ArticleViewModel : ViewModel() {
}
