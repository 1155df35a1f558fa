/*
 * Loads the banner and the news categories into InformationViewModel and renders them through
 * observers tied to the view's lifecycle. onResume requests whichever LiveData is still null, the
 * request callbacks set the value, and the observers fill the banner pager and build the category
 * pager with its tabs. bannerList mirrors the last banner emission, so a page click can be mapped
 * back to a link. onCreateView must assign viewModel and _binding before settingUI and
 * initObserver, which read them.
 */
package com.dalvinia.ae.controller.information

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.dalvinia.ae.adapter.information.InformationBannerAdapter
import com.dalvinia.ae.adapter.information.NewsTabPageAdapter
import com.dalvinia.ae.api.request.NewsBannerRequest
import com.dalvinia.ae.api.runRxFragment
import com.dalvinia.ae.basic.BasicFragment
import com.dalvinia.ae.data
import com.dalvinia.ae.databinding.InformationFragmentBinding
import com.dalvinia.ae.extend.network.API
import com.dalvinia.ae.extend.utils.Helper
import com.dalvinia.ae.model.information.BannerInfo
import com.dalvinia.ae.model.information.NewsBannerList
import com.dalvinia.ae.model.information.NewsTabList
import com.dalvinia.ae.viewModel.bean.WebViewBean
import com.dalvinia.ae.viewModel.information.InformationViewModel
import com.zhpan.bannerview.BannerViewPager

/**
 * 资讯：the information tab of the bottom navigation. A banner (getNewsBanner) sits in the
 * collapsing app bar above the category tabs (getNewsTabList); each tab is an ArticleFragment page
 * of contentViewPager, created by NewsTabPageAdapter.
 */
class InformationFragment : BasicFragment() {

    private var _binding: InformationFragmentBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; the observers are tied to
     * viewLifecycleOwner, so they never run outside that span.
     */
    private val binding get() = _binding!!

    /**
     * Assigned in onCreateView before anything reads it; it stays set after onDestroyView, so a
     * reply that arrives late still stores its data for the next view.
     */
    private lateinit var viewModel: InformationViewModel

    /**
     * The binding declares the banner as a raw BannerViewPager, which Kotlin reads as
     * BannerViewPager<Any>; its pages here are always BannerInfo, so it is used through this typed
     * view of the same object.
     */
    @Suppress("UNCHECKED_CAST")
    private val bannerViewPager: BannerViewPager<BannerInfo>
        get() = binding.bannerViewPager as BannerViewPager<BannerInfo>

    /**
     * Banner pages in the order the adapter shows them, for the click listener; replaced each time
     * bannerData emits.
     */
    private var bannerList: List<BannerInfo> = emptyList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to this fragment: a rebuilt view is filled again from the data already held here.
        viewModel = ViewModelProvider(this)[InformationViewModel::class.java]
        _binding = InformationFragmentBinding.inflate(inflater, container, false)
        settingUI()
        initObserver()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Requests end when the fragment pauses (runRxFragment binds until PAUSE), so whatever has
        // not arrived yet is asked for again on the next resume; data already held is not reloaded.
        if (viewModel.bannerData.value == null) {
            getNewsBanner()
        }
        if (viewModel.tabData.value == null) {
            getNewsTabList()
        }
    }

    private fun settingUI() {
        binding.toolbarTitle.text = "资讯"
        // Hidden until banner items arrive, so an empty or failed banner takes no space.
        binding.rlBanner.visibility = View.GONE

        bannerViewPager.apply {
            adapter = InformationBannerAdapter(requireContext())
            // Stops auto play while the view is not resumed and releases the banner with the view.
            setLifecycleRegistry(viewLifecycleOwner.lifecycle)
            // The layout has its own indicator outside the banner, used instead of the built-in one.
            setIndicatorView(binding.bannerIndicatorView)
            // The listener gives only a position, which onBannerClick maps back through
            // bannerList.
            setOnPageClickListener { _, position -> onBannerClick(position) }
        }.create()
    }

    private fun initObserver() {
        // LiveData delivers its current value again when a rebuilt view's owner starts, which is
        // how a new view is refilled without a request.
        viewModel.bannerData.observe(viewLifecycleOwner) { list ->
            updateBanner(list)
        }
        viewModel.tabData.observe(viewLifecycleOwner) { tabs ->
            updateTabs(tabs)
        }
    }

    private fun updateBanner(list: NewsBannerList) {
        // Stored before refreshData, so a click on the new pages reads the same list the banner
        // shows.
        bannerList = list
        // Example: the empty NewsBannerList set on failure hides rlBanner; a list of two items
        // shows it.
        binding.rlBanner.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        bannerViewPager.refreshData(list)
    }

    /**
     * One page per category. A new adapter is set for each emission, which happens once per view:
     * the list is loaded once and re-delivered only to a rebuilt view.
     */
    private fun updateTabs(tabs: NewsTabList) {
        // Child fragment manager, so the article pages belong to this fragment and go with it.
        binding.contentViewPager.adapter = NewsTabPageAdapter(childFragmentManager, tabs)
        // The pager cannot be swiped (UserCenterViewPager), so the tabs are the only way to switch
        // categories; setupWithViewPager takes the tab titles from the adapter's page titles.
        binding.menuTabLayout.setupWithViewPager(binding.contentViewPager)
    }

    /**
     * Opens a banner's link in the common web view. Only http(s) links are opened; a banner without
     * one is just a picture.
     */
    private fun onBannerClick(position: Int) {
        // getOrNull returns null for a position outside the list, for example 2 when only two
        // banners are held, and the click is then ignored.
        val banner = bannerList.getOrNull(position) ?: return
        val link = banner.link.data()
        // Both prefixes are compared case-sensitively, so a link beginning with an upper-case
        // scheme is ignored too.
        if (!link.startsWith("http://") && !link.startsWith("https://")) {
            return
        }
        Helper.routeWithObject("/common/web_view", "webViewBean", WebViewBean(link, banner.name.data()))
    }

    private fun getNewsBanner() {
        API.instance.apiService.getNewsBanner(NewsBannerRequest()).runRxFragment(this, {
            // Whatever list arrives, empty or not, is stored as the loaded value, so it ends the
            // retries in onResume.
            viewModel.bannerData.value = it
        }, {
            // The banner is optional: after a failure (already toasted) it stays hidden and is not
            // asked for again on every resume.
            viewModel.bannerData.value = NewsBannerList()
        })
    }

    private fun getNewsTabList() {
        API.instance.apiService.getNewsTabList().runRxFragment(this, {
            // Only a success callback is given, so after a failure tabData stays null and the next
            // onResume asks again.
            viewModel.tabData.value = it
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree; observers bound to viewLifecycleOwner are removed along with it.
        _binding = null
    }
}
