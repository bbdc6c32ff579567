/*
 * Shows one order's details, loaded by the id passed in the launching intent, and lets the user
 * pay, confirm the order, leave feedback or contact the other party. setUI reads the extras and
 * wires the buttons, and dataLoad then starts getData. Every request goes through OrderViewModel,
 * and its results come back through the observers registered in orderViewModel, which either fill
 * the views or reload the order. Payment runs as a chain: the pay dialog, then a prepay request,
 * then the WeChat client, then a status query in onResume while openWxClient is true. The shared
 * dialog field holds the popup currently shown, so later callbacks can dismiss it.
 */
package com.bralafen.libmain.ui.activity.order

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.bralafen.libbase.activity.BaseActivity
import com.bralafen.libbase.utils.LogUtils
import com.bralafen.libbase.utils.ToastUtils
import com.bralafen.libbase.views.CustomNavigationView
import com.bralafen.libbase.wx.WxPayBuilder
import com.bralafen.libbase.wx.WxPrePayData
import com.bralafen.libmain.R
import com.bralafen.libmain.data.OrderDetail
import com.bralafen.libmain.data.OrderFeedback
import com.bralafen.libmain.data.OrderSport
import com.bralafen.libmain.data.OrderUserSafe
import com.bralafen.libmain.databinding.ActivityYachtOrderDetailBinding
import com.bralafen.libmain.helper.Router
import com.bralafen.libmain.ui.adapter.OrderSportAdapter
import com.bralafen.libmain.ui.dialog.DialogFactory
import com.bralafen.libmain.ui.dialog.order.ContactUserDialog
import com.bralafen.libmain.ui.dialog.order.OrderPayDialog
import com.bralafen.libtalent.support.RecyclerLineItemDecoration
import com.bralafen.libmain.ui.utils.ImageUtils
import com.bralafen.libmain.vm.impl.OrderViewModel

class YachtOrderDetailActivity : BaseActivity<ActivityYachtOrderDetailBinding>() {

    private val TAG = YachtOrderDetailActivity::class.java.simpleName

    private var orderId: String? = null
    private var toB: String? = null
    private var openWxClient: Boolean? = null
    private var orderDetail: OrderDetail? = null
    private var controlNavigation: CustomNavigationView? = null
    private var dataBinding: ActivityYachtOrderDetailBinding? = null
    private var dialog: AppCompatDialog? = null

    /**
     * The observers are attached once, on the first read of this property, and are bound to this
     * activity's lifecycle. Each action result hides the loader and, in most cases, reloads the
     * order through getData so the views reflect the new state.
     */
    private val orderViewModel: OrderViewModel by lazy {
        ViewModelProvider(this).get(OrderViewModel::class.java).apply {
            getOrderDetailResult().observe(this@YachtOrderDetailActivity) {
                LogUtils.w(TAG, "请求结果监听:$it")
                fillData(it)
            }

            getWxPrePayResult().observe(this@YachtOrderDetailActivity) {
                dismissDialog()
                openWxPay(it)
            }

            postOrderFeedbackResult().observe(this@YachtOrderDetailActivity) {
                dismissDialog()
                ToastUtils.show(this@YachtOrderDetailActivity, it, 3000)
                getData()
            }

            // openWxClient is reset first so the next onResume does not query again. State 0 only
            // warns. State 1 closes the pay dialog still held in dialog, shows the server remark
            // and reloads. Any other state only resets the flag and hides the loader.
            getOrderPayDetailResult().observe(this@YachtOrderDetailActivity) {
                openWxClient = false
                dismissDialog()
                when (it.state) {
                    0 -> ToastUtils.show(this@YachtOrderDetailActivity, "支付未完成")
                    1 -> {
                        dialog?.dismiss()
                        ToastUtils.show(this@YachtOrderDetailActivity, it.remark)
                        getData()
                    }
                }
            }

            userConfirmResult().observe(this@YachtOrderDetailActivity) {
                ToastUtils.showInCenter(this@YachtOrderDetailActivity, it)
                dismissDialog()
                getData()
            }
        }
    }

    private val controlOrderSportAdapter: OrderSportAdapter by lazy {
        OrderSportAdapter()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_yacht_order_detail
    }

    override fun setUI(dataBinding: ActivityYachtOrderDetailBinding) {
        // toB is compared against the string "true" later on to decide whose details the contact
        // dialog uses.
        orderId = intent.getStringExtra("id")
        toB = intent.getStringExtra("toB")

        this.dataBinding = dataBinding
        setStatusBar(true)
        controlNavigation = dataBinding.controlNavigation
        controlNavigation?.apply {
            setTitle("订单详情")
            setListener {
                finish()
            }
        }
        findViewById<View>(R.id.controlSafeView).setOnClickListener {
            showSafeUsers()
        }
        findViewById<View>(R.id.controlMdView).setOnClickListener {
            showMdUsers()
        }
        findViewById<View>(R.id.controlPayBtn).setOnClickListener {
            handlePayOrder()
        }
        findViewById<View>(R.id.controlFinishBtn).setOnClickListener {
            handleFinishOrder()
        }
        findViewById<View>(R.id.controlCommentBtn).setOnClickListener {
            handleFeedbackOrder()
        }
        findViewById<View>(R.id.controlAgainBtn).setOnClickListener {
            handleAgainOrder()
        }
        findViewById<View>(R.id.controlGetBusiness).setOnClickListener {
            handleContactUser()
        }
    }

    override fun dataLoad() {
        getData()
    }

    override fun subscribe() {
    }

    override fun onResume() {
        super.onResume()
        LogUtils.w(TAG, "onResume - start")
        // Back from the WeChat client: query the payment result
        openWxClient?.let {
            if (it) {
                LogUtils.w(TAG, "onResume - 查询支付状态")
                orderId?.apply {
                    showLoadDialog("支付查询中")
                    orderViewModel.getOrderPayDetail(this)
                }
            }
        }
    }

    private fun getData() {
        orderId?.apply {
            // toB is passed through with the id. The detail returns via getOrderDetailResult into
            // fillData.
            orderViewModel.getOrderDetail(this@apply, toB!!)
        }
    }

    private fun postFeedback(data: OrderFeedback) {
        showLoadDialog("提交中")
        orderViewModel.postOrderFeedback(data)
    }

    private fun getWxPreData() {
        // This uses the payment id from the last loaded detail, not orderId, so it does nothing
        // before the first load has arrived.
        orderDetail?.apply {
            showLoadDialog("请求支付")
            orderViewModel.getWxPrePay(this.payInfo.id.toString())
        }
    }

    private fun openWxPay(data: WxPrePayData) {
        // The Boolean returned by pay is kept so that onResume knows the user left for WeChat and
        // should poll the payment state on return.
        openWxClient = WxPayBuilder(
            this@YachtOrderDetailActivity,
            "YOUR_WX_APP_ID"
        ).pay(data)
    }

    private fun handleAgainOrder() {

    }

    private fun fillData(order: OrderDetail) {
        orderDetail = order
        // The whole order is bound to the layout variable, and only the sport list and the cover
        // image are set up by hand below.
        dataBinding?.setResult(order)

        // A null list leaves the box's visibility untouched, an empty list hides it, and a
        // non-empty list shows and fills it.
        order.sportList?.apply {
            if (this.isEmpty()) {
                dataBinding?.controlSportListBox?.visibility = View.GONE
            } else {
                dataBinding?.controlSportListBox?.visibility = View.VISIBLE
                initSport(this)
            }
        }


        // The cover is loaded only when coverUrl is non-null. The path is appended to a fixed
        // image host together with a resize style query.
        order.order.yacht.coverUrl?.let {
            showImage("http://img.cdn.example/$it?x-oss-process=style/w540")
        }
    }

    private fun showImage(url: String) {
        ImageUtils.displayImageForRadius(
            this,
            findViewById<ImageView>(R.id.controlIvCover),
            url, 12, true
        )
    }

    private fun initSport(list: List<OrderSport>) {
        dataBinding?.controlSportList?.visibility = View.VISIBLE
        // The layout manager and adapter are reassigned on every load. The adapter is the same
        // lazy instance, and setList replaces its rows.
        dataBinding?.controlSportList?.layoutManager = LinearLayoutManager(this)
        dataBinding?.controlSportList?.adapter = controlOrderSportAdapter
        // A reload keeps the one divider decoration added on the first load.
        if (dataBinding?.controlSportList?.itemDecorationCount == 0) {
            dataBinding?.controlSportList?.addItemDecoration(
                RecyclerLineItemDecoration(
                    this,
                    0.38f
                )
            )
        }
        controlOrderSportAdapter.setList(list)
    }

    private fun showSafeUsers() {
        orderDetail?.safeUsers?.let {
            // If the factory returns null, nothing is shown and dialog becomes null.
            dialog = DialogFactory.createOrderPersonalListDialog("投保名单", it)?.apply {
                show()
            }
        }
    }

    private fun showMdUsers() {
        orderDetail?.mdUsers?.let {
            // The boarding users are copied into OrderUserSafe, the type the list dialog takes,
            // keeping id, order-user id, name and code, with an empty last field.
            val list = arrayListOf<OrderUserSafe>()
            it.forEach { md ->
                list.add(OrderUserSafe(md.id, md.orderUserTbId, md.userName, md.userCode, ""))
            }

            dialog = DialogFactory.createOrderPersonalListDialog("登船名单", list)?.apply {
                show()
            }
        }
    }

    private fun handleFinishOrder() {
        // The confirm callback closes and clears the popup before submitting. The outcome arrives
        // through userConfirmResult, which toasts and reloads.
        dialog = DialogFactory.createConfirm("是否确认订单？", null, "确认") {
            dialog?.dismiss()
            dialog = null
            doSubmitFinishOrder()
        }?.apply {
            show()
        }
    }

    private fun handleFeedbackOrder() {
        orderId?.let {
            // Inside the callback, it is the OrderFeedback built by the dialog, which shadows the
            // order id. The reply comes through postOrderFeedbackResult, which reloads the order.
            dialog = DialogFactory.createOrderFeedback(it) {
                dialog?.dismiss()
                postFeedback(it)
            }?.apply {
                show()
            }
        }
    }

    private fun handlePayOrder() {
        orderDetail?.let {
            // The dialog stays in the dialog field while WeChat is open, so the state-1 branch of
            // the pay-status observer can close it after a successful payment.
            dialog = DialogFactory.createOrderPay(
                it.payInfo.realPay.toString(),
                it.payInfo.remark,
                object : OrderPayDialog.ListenerCallBack {
                    override fun onOk() {
                        getWxPreData()
                    }

                    override fun onNot() {

                    }
                }
            )?.apply {
                show()
            }
        }
    }

    private fun doSubmitFinishOrder() {
        showLoadDialog("提交中")
        orderId?.apply {
            orderViewModel.userConfirm(this)
        }
    }

    private fun handleContactUser() {
        // With toB equal to "true", the prompt addresses the customer, and otherwise the boat
        // owner.
        dialog = DialogFactory.contactUser(
            if (toB!! == "true") "联系用户吗？" else "联系船东吗？",
            "可以尝试免费发消息哦",
            object : ContactUserDialog.ListenerCallBack {
                override fun onMessage() {
                    dialog?.dismiss()
                    dialog = null

                    // With toB "true", the chat goes to the order's userId, and otherwise to
                    // businessId. If the chosen id is null, nothing is opened.
                    var userId: Long? = null
                    if (toB!! == "true") {
                        orderDetail?.order?.userId?.let {
                            userId = it
                        }
                    } else {
                        orderDetail?.order?.businessId?.let {
                            userId = it
                        }
                    }
                    userId?.let {
                        Router().navigationC2CChat(it, orderId, "order")
                    }
                }

                override fun onTel() {
                    dialog?.dismiss()
                    dialog = null

                    // Both branches read businessInfo.phoneNumber. ACTION_DIAL only opens the
                    // dialer with the number filled in, so no call permission is needed.
                    var phone: String? = null
                    if (toB!! == "true") {
                        orderDetail?.order?.businessInfo?.let {
                            phone = it.phoneNumber
                        }
                    } else {
                        orderDetail?.order?.businessInfo?.let {
                            phone = it.phoneNumber
                        }
                    }
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
                    startActivity(intent)
                }
            }
        )?.apply {
            show()
        }
    }
}
