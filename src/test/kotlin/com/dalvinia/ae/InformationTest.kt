/*
 * Opens the information tab through the program's real start and checks the banner, category tabs,
 * paged article lists and article detail against the test server. informationTab selects the tab
 * in the bottom navigation, waits for the article-group request, and returns the fragment the nav
 * host shows. articles finds a category's ArticleFragment by its tabId argument once it is resumed
 * and its list has loaded. titles reads every row's title after laying the list out tall enough to
 * bind all rows.
 */
package com.dalvinia.ae

import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dalvinia.ae.controller.common.WebViewActivity
import com.dalvinia.ae.controller.information.ArticleDetailActivity
import com.dalvinia.ae.controller.information.ArticleFragment
import com.dalvinia.ae.controller.information.InformationFragment
import com.dalvinia.ae.model.information.BannerInfo
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.lxj.xpopup.core.ImageViewerPopupView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zhpan.bannerview.BannerViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class InformationTest : AppTest() {

    /** Logged in through the splash (which fetches the plan), then the information tab. */
    private fun informationTab(): InformationFragment {
        val main = launchMain()
        // Setting selectedItemId goes through the BottomNavigationView's selection listener, the
        // same path as a tap.
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_information
        waitFor { "operation/app/articleGroup/articleGroup/list" in server.calls }
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
        // The nav host's primaryNavigationFragment is the destination currently shown.
        return host.childFragmentManager.primaryNavigationFragment as InformationFragment
    }

    private fun articles(tab: InformationFragment, tabId: String): RecyclerView {
        lateinit var list: RecyclerView
        waitFor {
            val page = tab.childFragmentManager.fragments.filterIsInstance<ArticleFragment>()
                .firstOrNull { it.arguments?.getString("tabId") == tabId && it.isResumed }
            // isResumed picks the page actually shown among all the ArticleFragments the child
            // fragment manager holds.
            page?.view?.findViewById<RecyclerView>(R.id.rl_list)?.also { list = it }?.loaded() == true
        }
        return list
    }

    private fun RecyclerView.titles(): List<String> = (0 until adapter!!.itemCount).map {
        // Laying the list out 100 000 px tall binds every row, so each position has a view holder.
        // At a normal height, rows past the screen would return null.
        measure(0, 0); layout(0, 0, 1080, 100_000)
        findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.article_title_tv).text.toString()
    }

    @Test
    fun newsTabShowsBannerCategoriesAndPagedArticles() {
        val tab = informationTab()
        val root = tab.requireView()
        // banner and categories come from two requests; both have answered
        val tabs = root.findViewById<TabLayout>(R.id.menu_tab_layout)
        // Waits until the banner container is shown and the tab layout has at least one tab.
        waitFor { root.findViewById<ViewGroup>(R.id.rl_banner).isShown && tabs.tabCount > 0 }
        // the banner holds this terminal's (2) items only
        @Suppress("UNCHECKED_CAST")
        val banner = root.findViewById<BannerViewPager<BannerInfo>>(R.id.bannerViewPager)
        assertEquals(listOf("招生简章", "开学典礼"), banner.data.map { it.name })
        // category tabs in their sort order
        assertEquals(listOf("校园新闻", "政策解读"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        // the first category: newest first, ten to a page; loading more brings the last two
        val list = articles(tab, "g1")
        // 12 downTo 3 gives the ten newest articles, issue 12 first, leaving issues 2 and 1 for
        // the next page.
        assertEquals((12 downTo 3).map { "校园新闻第${it}期" }, list.titles())
        val refresh = root.findViewById<SmartRefreshLayout>(R.id.smart_list)
        refresh.autoLoadMore()
        // Twelve rows in all means the second and final page has been appended after the first
        // ten.
        waitFor { passTime(50); list.adapter!!.itemCount == 12 }
        assertEquals(listOf("校园新闻第2期", "校园新闻第1期"), list.titles().takeLast(2))

        // the second category has its own list
        tabs.getTabAt(1)!!.select()
        assertEquals(listOf("成人高考新政解读"), articles(tab, "g2").titles())
    }

    @Test
    fun bannerWithLinkOpensWebPageAndOneWithoutDoesNothing() {
        val root = informationTab().requireView()
        waitFor { root.findViewById<ViewGroup>(R.id.rl_banner).isShown }
        // BannerViewPager's first child is a ViewPager2, and that pager's first child is the
        // RecyclerView holding the banner pages.
        val pages = (root.findViewById<FrameLayout>(R.id.bannerViewPager).getChildAt(0) as ViewPager2)
            .getChildAt(0) as RecyclerView
        // The first banner has a link. Tapping it starts WebViewActivity, with the URL inside the
        // webViewBean string extra.
        pages.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val web = nextStarted()
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertTrue(web.getStringExtra("webViewBean")!!.contains("https://www.example.com/enroll"))
        (root.findViewById<FrameLayout>(R.id.bannerViewPager).getChildAt(0) as ViewPager2).setCurrentItem(1, false)
        // The page at position 1 is bound only after the pager has moved there.
        waitFor { pages.findViewHolderForAdapterPosition(1) != null }
        pages.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The earlier nextStarted consumed the web page's intent, so null here means the second
        // banner started nothing.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun articleOpensDetailWithBodyAndImageViewerAndCountsTheRead() {
        val tab = informationTab()
        val list = articles(tab, "g1")
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = follow(nextStarted()) as ArticleDetailActivity
        waitFor { detail.findViewById<TextView>(R.id.tv_name).text.isNotEmpty() }
        assertEquals("校园新闻第12期", detail.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("校园新闻", detail.findViewById<TextView>(R.id.tv_author).text.toString())
        assertEquals("第12期简介", detail.findViewById<TextView>(R.id.tv_title).text.toString())
        // this read is counted
        assertEquals("121", detail.findViewById<TextView>(R.id.tv_see_count).text.toString())
        val web = detail.findViewById<ViewGroup>(R.id.web_view).getChildAt(0) as WebView
        // The article body reaches the WebView through loadDataWithBaseURL, and its data holds the
        // article's HTML.
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("<p>第12期正文</p>"))
        // the page's image tap (the injected script) opens the image viewer
        val js = shadowOf(web).getJavascriptInterface("JsCallJavaObj") as ArticleDetailActivity.JsCallJavaObj
        // Calling openImage on the registered interface object is the same call the page's script
        // makes on an image tap.
        js.openImage("https://img.example.com/a12.png")
        // findViewer searches the whole decor view, because the viewer popup is attached there
        // rather than to the activity's content.
        waitFor { findViewer(detail.window.decorView) != null }
    }

    @Test
    fun articleTakenDownShowsTheServersMessage() {
        val list = articles(informationTab(), "g1")
        // The article leaves the server after the list has loaded. The row at position 0 still
        // shows it, so the detail asks for an article the server no longer has.
        server.state.getAsJsonObject("news").getAsJsonArray("articles").remove(11)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        follow(nextStarted())
        // passTime inside the wait gives the detail request time to answer before the toast is
        // checked again.
        waitFor { passTime(100); toastText() == "该资讯已下架" }
    }

    private fun toastText(): String? = ShadowToast.getLatestToast()?.let {
        // A toast with a custom view keeps its text in that view's message TextView. Otherwise
        // ShadowToast's recorded text is used.
        it.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() ?: ShadowToast.getTextOfLatestToast()
    }

    /**
     * A depth-first search of the view tree that returns the first ImageViewerPopupView it finds,
     * or null.
     */
    private fun findViewer(view: android.view.View): ImageViewerPopupView? = when (view) {
        is ImageViewerPopupView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findViewer(view.getChildAt(it)) }
        else -> null
    }
}
