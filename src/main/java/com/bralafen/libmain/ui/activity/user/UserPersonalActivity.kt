/*
 * Shows a paged list of contacts with pull-to-refresh and pull-to-load-more, swipe-to-delete,
 * per-item and select-all selection, and adding a contact through a dialog. Each load goes through
 * UserViewModel, whose observers are attached lazily the first time it is used. Results come back
 * to onFillData and errors to the getError handler, and both end the pull action saved in
 * mPullAction. pageIndex must be set before dataLoad is called, because dataLoad reads it and
 * onFillData reads it again to choose between replacing and appending the list. Finishing posts
 * the selected contacts on the "选择人员" LiveEventBus channel and closes the screen.
 */
package com.bralafen.libmain.ui.activity.user

import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bralafen.libbase.activity.BaseActivity
import com.bralafen.libbase.utils.DensityUtils
import com.bralafen.libbase.utils.LogUtils
import com.bralafen.libbase.utils.ThreadUtil
import com.bralafen.libbase.utils.ToastUtils
import com.bralafen.libbase.views.CustomNavigationView
import com.bralafen.libmain.R
import com.bralafen.libmain.data.EventBus
import com.bralafen.libmain.data.UserContact
import com.bralafen.libmain.data.UserContactList
import com.bralafen.libmain.databinding.ActivityUserPersonalBinding
import com.bralafen.libmain.ui.adapter.PersonalAdapter
import com.bralafen.libmain.ui.dialog.DialogFactory
import com.bralafen.libmain.vm.impl.UserViewModel
import com.bralafen.libmain.vm.request.RequestUserContactList
import com.qmuiteam.qmui.recyclerView.QMUIRVItemSwipeAction
import com.qmuiteam.qmui.recyclerView.QMUISwipeAction
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout

class UserPersonalActivity : BaseActivity<ActivityUserPersonalBinding>() {

    private var controlNavigation: CustomNavigationView? = null
    private var dataBinding: ActivityUserPersonalBinding? = null
    private var mAdapter: PersonalAdapter? = null
    private var mRecyclerView: RecyclerView?= null
    /**
     * Holds the state of the select-all toggle only; selecting single items never changes it.
     */
    private var selectAll: Boolean = false

    /**
     * Holds the pull action being served, so that a later success or error can end its indicator.
     * It is reset to null afterwards, so each action is finished once.
     */
    private var mPullAction: QMUIPullLayout.PullAction?= null
    private var mPullLayout : QMUIPullLayout?  = null
    /**
     * Only the first load shows the blocking "加载中" dialog; later loads rely on the pull indicator.
     */
    private var isFirst: Boolean = true
    /**
     * The page number starts at 1. onRefreshData sets it back to 1 and onLoadMore raises it before
     * each request.
     */
    private var pageIndex = 1
    private var pageSize = 20
    /**
     * onFillData updates this only for pages after the first. While it is false, pulling the edge
     * that loads more just ends the indicator.
     */
    private var hasMore = true

    /**
     * The observers are registered the first time this property is read, so the first dataLoad,
     * addData or onDelete call sets them up.
     */
    private val userViewModel: UserViewModel by lazy {
        ViewModelProvider(this).get(UserViewModel::class.java).apply{
            getContactListResult().observe(this@UserPersonalActivity) {
                onFillData(it)
            }
            // After a save succeeds, the list is reloaded from page 1 so the new contact appears.
            saveContactResult().observe(this@UserPersonalActivity) {
                ToastUtils.showInCenter(this@UserPersonalActivity, "添加成功")
                dismissDialog()
                onRefreshData()
            }
            getError(this@UserPersonalActivity) {
                dismissDialog()
                // A failed pull ends its indicator, and a failed next page is asked for again.
                mPullAction?.let {
                    // Edge 8 is the edge that calls onLoadMore, which had already raised
                    // pageIndex. Lowering it here means the next pull asks for the same page
                    // again, for example going from 3 back to 2.
                    if (it.pullEdge == 8) pageIndex--
                    mPullLayout?.finishActionRun(it)
                }
                mPullAction = null
                ToastUtils.show(this@UserPersonalActivity, it.toString(), 3000)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_personal
    }

    private var dialog : AppCompatDialog? = null

    private val TAG = UserPersonalActivity::class.java.simpleName

    override fun setUI(dataBinding: ActivityUserPersonalBinding) {
        this.dataBinding = dataBinding
        mPullLayout = dataBinding.controlPullLayout
        controlNavigation = dataBinding.controlNavigation
        controlNavigation?.clearPadding()
        controlNavigation?.setTitle("登船人员名单")
        controlNavigation?.setRightView("添加")
        controlNavigation?.setListener {
            finish()
        }
        controlNavigation?.setRightListener {
            // The callback closes the dialog and clears the field before submitting, so a later
            // tap builds a fresh dialog.
            dialog = DialogFactory.addSafeUserDialog { name, code ->
                LogUtils.w(TAG, "添加的用户信息：$name,$code")
                dialog?.dismiss()
                dialog = null
                addData(name, code)
            }
            dialog?.show()
        }

        dataBinding.controlFooter.apply {
            setRadiusAndShadow(0, DensityUtils.dip2px(this@UserPersonalActivity, 15f), 1f)
        }

        dataBinding.controlFinishBtn.setOnClickListener {
            onFinishSelected()
        }
        dataBinding.controlSelectAll.setOnClickListener {
            onSelectAll()
        }
        mRecyclerView = dataBinding.controlList
        mPullLayout?.setActionListener() {
            mPullAction = it
            // After a 100 ms delay, edge 2 refreshes and edge 8 loads the next page. If edge 8 has
            // no more pages, its indicator is ended at once.
            mPullLayout?.postDelayed({
                if (it.pullEdge == 2) {
                    onRefreshData()
                } else if (it.pullEdge == 8) {
                    if (hasMore) {
                        onLoadMore()
                    } else {
                        mPullLayout?.finishActionRun(it)
                    }
                }
            }, 100)

        }

        QMUIRVItemSwipeAction(true,
            object : QMUIRVItemSwipeAction.Callback() {
                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    // onDelete runs before remove because it reads the item's id at this position.
                    // Removing first would shift the list and delete the wrong contact.
                    onDelete(viewHolder.adapterPosition)
                    mAdapter!!.remove(viewHolder.adapterPosition)
                }

                override fun onClickAction(
                    swipeAction: QMUIRVItemSwipeAction,
                    selected: RecyclerView.ViewHolder,
                    action: QMUISwipeAction
                ) {
                    super.onClickAction(swipeAction, selected, action)
                    // Actions are compared by identity, so only the adapter's mAction1 deletes;
                    // any other action just closes the swipe.
                    if (mAdapter!!.mAction1 === action) {
                        onDelete(selected.adapterPosition)
                        mAdapter!!.remove(selected.adapterPosition)
                    } else {
                        swipeAction.clear()
                    }
                }

                override fun getSwipeDirection(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder
                ): Int {
                    // swipe to the left
                    return 1
                }

            }).attachToRecyclerView(mRecyclerView)

        mRecyclerView?.apply {
            layoutManager = object: LinearLayoutManager(this@UserPersonalActivity) {
                // Rows default to full width and content height.
                override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
                    return RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                }

            }
        }

        // The callback toggles the tapped item, then scans all items. The finish button is enabled
        // when at least one item is selected.
        mAdapter = PersonalAdapter(this) {
            mAdapter?.selected(it)
            var anySelected = false
            mAdapter?.data?.forEach {
                if (it.selected != null && it.selected == true) {
                    anySelected = true
                }
            }
            updateFinishBtn(anySelected)
        }

        mRecyclerView?.adapter = mAdapter


    }

    /**
     * Uses the current pageIndex, so callers set it first.
     */
    override fun dataLoad() {
        if (isFirst) {
            showLoadDialog("加载中")
        }
        val request = RequestUserContactList(pageIndex, pageSize)
        userViewModel.getContactList(request)
    }

    /**
     * Clears the select-all state and disables the finish button, because the reloaded page 1
     * replaces the current items.
     */
    private fun onRefreshData() {

        updateFinishBtn(false)
        selectAll = false
        dataBinding?.controlIvAllSelect?.setImageDrawable(baseContext.resources.getDrawable(
            R.mipmap.icon_check_item))

        pageIndex = 1
        hasMore = true
        dataLoad()
    }

    private fun onLoadMore() {
        pageIndex++
        dataLoad()
    }

    private fun onFillData(data: UserContactList) {
        // Page 1 replaces the adapter data and scrolls to the top; later pages are appended.
        if (pageIndex == 1) {
            data.list?.let {
                mAdapter?.setData(it)
            }
            mRecyclerView!!.scrollToPosition(0)
        } else {
            data.list?.let {
                mAdapter?.append(it)
            }
            data.hasMore?.let { hasMore = it }
        }

        if (isFirst) {
            isFirst = false
            // The loading dialog is closed 300 ms after the first result.
            ThreadUtil.postDelay(300) {
                dismissDialog()
            }
        }

        // The pending pull action is ended 100 ms after its load completes.
        mPullAction?.let {
            mPullLayout?.postDelayed({
                mPullLayout?.finishActionRun(it)
            }, 100)

        }
        mPullAction = null
    }

    /**
     *  删除常用联系人
     */
    private fun onDelete(position: Int) {
        mAdapter?.let {
            // The position comes from the swiped view holder and indexes the adapter's data.
            val id = (it.getData()[position]).id
            userViewModel.deleteContact(id)
        }
    }

    /**
     *  全选操作
     */
    private fun onSelectAll() {
        mAdapter?.let {
            // Runs before selectAll is flipped. When it is false, every index is selected; when it
            // is true, every index is cleared.
            it.getData().forEachIndexed { index, t ->
                if (selectAll) {
                    it.unSelectedAll(index)
                } else {
                    it.selectedAll(index)
                }
            }
            it.update()
            selectAll = !selectAll
            if (selectAll) {
                updateFinishBtn(true)
                dataBinding?.controlIvAllSelect?.setImageDrawable(baseContext.resources.getDrawable(
                    R.mipmap.icon_check_item_fill))
            } else {
                updateFinishBtn(false)
                dataBinding?.controlIvAllSelect?.setImageDrawable(baseContext.resources.getDrawable(
                    R.mipmap.icon_check_item))
            }
        }
    }


    /**
     *  完成按钮点击事件
     */
    private fun onFinishSelected() {

        mAdapter?.let {
            val list = it.getData()
            // Only items whose selected flag is exactly true are collected.
            val selectedList = ArrayList<UserContact>()
            list.forEach {
                if (it.selected != null && it.selected == true) {
                    selectedList.add(it)
                }
            }
            // With nothing selected, a toast is shown and the screen stays open.
            if (selectedList.size == 0) {
                ToastUtils.show(this, "请选择")
                return
            }

            // Posts the selected list before finishing, so receivers get it as this screen closes.
            LiveEventBus.get<Any>("选择人员").post(EventBus.FinishChoosePersonal(selectedList))
            finish()

        }


    }

    private fun addData(name: String, code: String) {
        showLoadDialog("提交中")

        val contact = UserContact(
            id = 0,
            name = name,
            code = code,
            "",
            null
        )
        userViewModel.saveContact(contact, true)

    }

    /**
     * Enabled and disabled differ only in the background drawable and the text colour.
     */
    private fun updateFinishBtn(isOn: Boolean) {
        if (isOn) {
            dataBinding?.controlFinishBtn?.background = resources.getDrawable(R.drawable.fav_btn_bg)
            dataBinding?.controlFinishBtnText?.setTextColor(resources.getColor(R.color.button_text_color))

        } else {
            dataBinding?.controlFinishBtn?.background = resources.getDrawable(R.drawable.follow_btn_bg)
            dataBinding?.controlFinishBtnText?.setTextColor(resources.getColor(R.color.app_grey_color))
        }
    }

    override fun subscribe() {

    }
}
