/*
 * Shows one category's articles a page at a time. onResume calls refresh until hasLoaded is set,
 * and the pull and load-more gestures call getNewsList with page 1 or pageNum + 1. The success
 * callback fills articleAdapter and advances pageNum, and only then touches the view through the
 * nullable _binding, because the reply may arrive after onDestroyView. The adapter, pageNum and
 * hasLoaded outlive the view, so settingUI attaches the same rows to a rebuilt view.
 */
package com.dalvinia.ae.controller.information

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalvinia.ae.adapter.information.ArticleAdapter
import com.dalvinia.ae.api.request.NewsListRequest
import com.dalvinia.ae.api.runRxFragment
import com.dalvinia.ae.basic.BasicFragment
import com.dalvinia.ae.data
import com.dalvinia.ae.databinding.ArticleFragmentBinding
import com.dalvinia.ae.extend.network.API
import com.dalvinia.ae.extend.utils.Helper
import com.dalvinia.ae.extend.utils.extension.initView

/**
 * 资讯列表：one news category (tab) of the information screen, a paged list with pull to refresh
 * and load more. A tap opens the article detail.
 *
 * The tab id is kept in the arguments rather than a plain field, so a fragment the system
 * recreates through the no-argument constructor (FragmentStatePagerAdapter restoring its pages)
 * still knows which category to load.
 */
class ArticleFragment() : BasicFragment() {

    /**
     * Delegates to the no-argument constructor first, then writes the id into a new Bundle that
     * the tabId getter reads back on every request.
     */
    constructor(tabId: String) : this() {
        arguments = Bundle().apply { putString(ARG_TAB_ID, tabId) }
    }

    companion object {
        private const val ARG_TAB_ID = "tabId"

        /** Rows asked for per page; a shorter page means the category has no more articles. */
        private const val PAGE_SIZE = 10
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; when it is null, the callbacks below skip
     * all view work.
     */
    private var _binding: ArticleFragmentBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; network callbacks use _binding instead,
     * since they can arrive after the view is gone.
     */
    private val binding get() = _binding!!

    /** The articleGroupId sent with every page request; empty when the fragment has no arguments. */
    private val tabId: String
        get() = arguments?.getString(ARG_TAB_ID).data()

    /** Last page that loaded successfully; load more asks for the one after it. */
    private var pageNum = 1

    /**
     * Set once the first page has arrived. Requests end when the fragment pauses (runRxFragment
     * binds until PAUSE), so onResume retries the first page until one gets through.
     */
    private var hasLoaded = false

    /**
     * Lives as long as the fragment, so the loaded rows survive a rebuilt view and are shown again
     * without a new request.
     */
    private val articleAdapter by lazy {
        ArticleAdapter().apply {
            // getItem(position) is read at tap time, so after a refresh replaces the rows, a tap
            // still maps to the row now shown.
            setOnItemClickListener { _, _, position ->
                // ArticleDetailActivity's injector reads the article id from the "id" string extra.
                Helper.routeWithString("/information/detail", "id", getItem(position).id.data())
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ArticleFragmentBinding.inflate(inflater, container, false)
        settingUI()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (!hasLoaded) {
            refresh()
        }
    }

    private fun settingUI() {
        // Nested scrolling stays on so scrolling the list collapses the information screen's banner.
        binding.rlList.initView(requireActivity(), articleAdapter, true, "暂无资讯")

        // App's default initializer turns both directions off, so they are enabled here.
        binding.smartList.setEnableRefresh(true)
        binding.smartList.setEnableLoadMore(true)
        binding.smartList.setOnRefreshListener { refresh() }
        // Example: with pages 1 and 2 loaded, pageNum is 2 and this asks for page 3.
        binding.smartList.setOnLoadMoreListener { getNewsList(pageNum + 1) }
    }

    private fun refresh() {
        getNewsList(1)
    }

    /**
     * Page 1 replaces the list, later pages are appended. The page number only advances on
     * success, so a failed load more asks for the same page again next time.
     */
    private fun getNewsList(page: Int) {
        // PAGE_SIZE, the requested page and the current tabId go into the request; runRxFragment
        // gets this fragment as owner, plus a success and a failure callback.
        API.instance.apiService.getNewsList(NewsListRequest(PAGE_SIZE, page, tabId))
            .runRxFragment(this, { entity ->
                val records = entity.records.orEmpty()
                // A null records list is treated as an empty page: on page 1 it clears the list,
                // and its size 0 is below PAGE_SIZE, so paging ends.
                if (page == 1) {
                    articleAdapter.setList(records)
                    hasLoaded = true
                } else {
                    articleAdapter.addData(records)
                }
                // After a refresh this resets pageNum to 1, so the next load more asks for page 2
                // whatever was loaded before.
                pageNum = page
                // A short page, or the last page the server reports, ends loading more.
                val noMoreData = records.size < PAGE_SIZE ||
                        (entity.pages != null && page >= entity.pages)
                // The rows and pageNum are already updated above, so a reply after onDestroyView
                // still lands in the adapter; only the header and footer calls are skipped.
                val smartList = _binding?.smartList ?: return@runRxFragment
                // Example: with pages = 3, page 3 returning 10 rows is not short, but 3 >= 3, so
                // the footer closes; page 2 with 10 rows keeps it open.
                if (page == 1) {
                    smartList.finishRefresh()
                    // A refresh starts the paging over, so the footer is re-armed or closed here.
                    smartList.setNoMoreData(noMoreData)
                } else if (noMoreData) {
                    smartList.finishLoadMoreWithNoMoreData()
                } else {
                    smartList.finishLoadMore()
                }
            }, {
                // runRxFragment has already shown the error; only the spinning header or footer is
                // stopped, marked as failed.
                _binding?.smartList?.apply {
                    if (page == 1) finishRefresh(false) else finishLoadMore(false)
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree while the fragment, its adapter and its paging state live on.
        _binding = null
    }
}
