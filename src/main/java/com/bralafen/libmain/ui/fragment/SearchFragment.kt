/*
 * Only inflates the fragment_search layout; it holds no state.
 */
package com.bralafen.libmain.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bralafen.libmain.R

/**
 * 搜索页
 */
class SearchFragment : Fragment() {

    /**
     * A member rather than a companion function, so calling it needs an existing instance; it
     * returns a new fragment whose arguments are the given bundle, null allowed.
     */
    fun newInstance(bundle: Bundle?): SearchFragment {
        val fragment = SearchFragment()
        fragment.arguments = bundle
        return fragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_search, container, false)
    }
}
