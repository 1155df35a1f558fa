package com.dalvinia.ae.api.request

/**
 * Paging fields default to pageNum 1, pageSize 0 and an empty group id.
 */
data class NewsListRequest(var pageSize:Int=0, var pageNum:Int =1, var articleGroupId:String="")
