/*
 * A ViewPager2 adapter whose pages are the fragment instances registered through addFragment, in
 * the order they were added.
 */
package com.jaldavan.home.featured.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import java.util.ArrayList

class FeaturedPlayPageAdapter(fragment: Fragment) :
    FragmentStateAdapter(fragment) {
    private val fragmentList: MutableList<Fragment> = ArrayList<Fragment>()

    /**
     * A fragment already in the list, found by equals, is rejected and false is returned.
     */
    fun addFragment(fragment: Fragment): Boolean {
        if (fragmentList.contains(fragment)) {
            return false
        }
        fragmentList.add(fragment)
        return true
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }
}
