/*
 * Fragment showing the notice layout; initViews does no setup, and newInstance attaches arguments
 * only when they are non-null.
 */
package com.bralafen.libmain.ui.fragment

import android.os.Bundle

import com.bralafen.libbase.fragment.BaseFragment
import com.bralafen.libmain.R

class NoticeFragment : BaseFragment() {

    fun newInstance(args: Bundle?): NoticeFragment = NoticeFragment().apply {
        if (args != null) this.arguments = args
    }

    override fun getLayoutId(): Int  = R.layout.fragment_notice

    override fun initViews(savedInstanceState: Bundle?) {

    }

}
