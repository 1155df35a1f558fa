// Stand-in for ViewPagerIndicator (com.zhpan.indicator), not served here: only the members this app calls.
package com.zhpan.indicator.base;

/** What BannerViewPager.setIndicatorView accepts; the app calls none of its members. */
public interface IIndicator {
}
