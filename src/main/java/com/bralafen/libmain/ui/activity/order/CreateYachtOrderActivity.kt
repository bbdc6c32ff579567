/*
 * Builds and pays for a yacht order. On dataLoad the YachtViewModel requests a pre-order for the
 * product id and today's date. Its observer fills the product info, date, sport and insurance
 * lists, then computes the total. Each later edit writes into the shared form and calls
 * getTotalPrice again; these edits cover the date, sport counts, insurance, passenger count and
 * the passenger list received from the event bus. Submitting validates the form, asks for
 * confirmation, fills the remaining fields and sends it. The success observer offers WeChat pay,
 * and onResume then asks OrderViewModel for the pay state.
 */
package com.bralafen.libmain.ui.activity.order

import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bralafen.libbase.activity.BaseActivity
import com.bralafen.libbase.utils.DensityUtils
import com.bralafen.libbase.utils.LogUtils
import com.bralafen.libbase.utils.ThreadUtil
import com.bralafen.libbase.utils.TimeUtils
import com.bralafen.libbase.utils.ToastUtils
import com.bralafen.libbase.views.CustomNavigationView
import com.bralafen.libbase.wx.WxPayBuilder
import com.bralafen.libbase.wx.WxPrePayData
import com.bralafen.libmain.R
import com.bralafen.libmain.data.ChooseDateItem
import com.bralafen.libmain.data.CreatePreOrderResult
import com.bralafen.libmain.data.EventBus
import com.bralafen.libmain.data.Insurance
import com.bralafen.libmain.data.RequestSubmitUserMd
import com.bralafen.libmain.data.RequestSubmitYachtOrder
import com.bralafen.libmain.data.RequestSubmitYachtOrderResp
import com.bralafen.libmain.data.RequestSubmitYachtSport
import com.bralafen.libmain.data.YachtSport
import com.bralafen.libmain.databinding.ActivityYachtCreateOrderBinding
import com.bralafen.libmain.helper.Router
import com.bralafen.libmain.ui.adapter.InsuranceAdapter
import com.bralafen.libmain.ui.adapter.YachtOrderTimeAdapter
import com.bralafen.libmain.ui.adapter.YachtSportAdapter
import com.bralafen.libmain.ui.dialog.DialogFactory
import com.bralafen.libmain.ui.dialog.order.OrderPayDialog
import com.bralafen.libmain.ui.support.AddSpaceTextWatcher
import com.bralafen.libtalent.support.RecyclerLineItemDecoration
import com.bralafen.libtalent.support.RecyclerLinerSpacesItemDecoration
import com.bralafen.libmain.vm.impl.OrderViewModel
import com.bralafen.libmain.vm.impl.YachtViewModel

/**
 * 邮轮产品提交订单
 */
class CreateYachtOrderActivity : BaseActivity<ActivityYachtCreateOrderBinding>() {
    private val TAG = CreateYachtOrderActivity::class.java.simpleName;

    /**
     * Read from the "id" extra in setUI, defaulting to 0, and sent as a string to createPreOrder.
     */
    private var productId : Int? = null;
    /**
     * Read from the "businessId" extra, defaulting to 0, and copied into the form only in
     * doSubmit.
     */
    private var businessId : Long?= null;

    private var dataBinding: ActivityYachtCreateOrderBinding? = null
    private var controlNavigation: CustomNavigationView? = null

    /**
     * One request object that every handler mutates in place; doSubmit sends this same instance.
     */
    private val form = RequestSubmitYachtOrder();
    /**
     * Stays null while productPrice is null; doSubmit sends it as both payable and realPay.
     */
    private var totalPrice : Double? = null
    private var productPriceSum : Double? = null
    /**
     * Unit price picked by isPin: packPrice when 0, pinPrice otherwise.
     */
    private var productPrice : Double? = null
    /**
     * Kept so checkForm and doSubmit can read the product's isPin, id and entityId.
     */
    private var createPreOrderResult : CreatePreOrderResult? = null
    private var selectInsurance: Insurance? = null;
    /**
     * Null before any pay attempt, then the result of WxPayBuilder.pay, then reset to false when a
     * pay-state result arrives, so onResume queries only while it is true.
     */
    private var openWxClient : Boolean? = null;
    /**
     * Set on submit success; supplies orderId for the pay-state query and the detail navigation.
     */
    private var submitYachtOrderResp : RequestSubmitYachtOrderResp? = null;
    /**
     * Holds whichever dialog was shown last (confirm, pay or exit); each show replaces it, so only
     * the latest can be dismissed through this field.
     */
    private var dialog: AppCompatDialog? = null

    private val controlOrderTimeAdapter: YachtOrderTimeAdapter by lazy {
        val orderTimeAdapter = YachtOrderTimeAdapter()
        orderTimeAdapter.setOnItemClickListener { adapter, view, position ->

            var _index = 0;
            // Clears isCurrent on every date first, so at most one date is marked afterwards.
            for (item in orderTimeAdapter.data) {
                item.isCurrent = false;
                orderTimeAdapter.data[_index] = item;
                _index += 1;
            }
            orderTimeAdapter.notifyDataSetChanged();

            // Read after the reset, so isCurrent is false here and next is always true; tapping
            // the current date keeps it selected.
            val item: ChooseDateItem = orderTimeAdapter.data[position]
            form.setPreDate(item.date);

            val next = !item.isCurrent
            item.isCurrent = next;
            orderTimeAdapter.data[position] = item;
            orderTimeAdapter.notifyItemChanged(position, if (next) "on" else "");
        }

        orderTimeAdapter
    }

    /**
     * Each sport row has its own minus/plus stepper; every change recomputes the total, which also
     * rebuilds the form's sport list.
     */
    private val controlYachtSportAdapter: YachtSportAdapter by lazy {
        val orderTimeAdapter = YachtSportAdapter()
        orderTimeAdapter.addChildClickViewIds(R.id.controlReduceView, R.id.controlPlusView)
        orderTimeAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item: YachtSport = adapter.data[position] as YachtSport
            val id = view.id
            if (id == R.id.controlReduceView) {
                // Clamped at zero: 3 becomes 2, 0 stays 0.
                item.selectNum = if(item.selectNum - 1 < 0) 0 else item.selectNum - 1 ;
                orderTimeAdapter.data[position] = item;
                // The new count is passed as the change payload, for example "2".
                adapter.notifyItemChanged(position, "${item.selectNum}");

                //计算总价
                getTotalPrice();
            } else if (id == R.id.controlPlusView) {
                // No upper bound on a sport count.
                item.selectNum = item.selectNum + 1;
                orderTimeAdapter.data[position] = item;
                adapter.notifyItemChanged(position, "${item.selectNum}");

                //计算总价
                getTotalPrice();
            }
        }
        orderTimeAdapter
    }

    /**
     * Single-choice toggle: tapping the chosen insurance clears every choice, and tapping another
     * row selects only that row.
     */
    private val controlInsuranceAdapter: InsuranceAdapter by lazy {
        val orderTimeAdapter = InsuranceAdapter()
        orderTimeAdapter.setOnItemClickListener { adapter, view, position ->

            val item: Insurance = orderTimeAdapter.data[position]
            // A null isChoose counts as unchecked.
            val checked = if(item.isChoose == null) false else item.isChoose!!
            var _index = 0;
            for (x in orderTimeAdapter.data) {
                x.isChoose = false;
                orderTimeAdapter.data[_index] = x;
                _index += 1;
            }

            //是否勾选
            if(!checked) {
                item.isChoose = true;
                orderTimeAdapter.data[position] = item;
                // Stores the id as Int for the request and keeps the whole item, because
                // getTotalPrice needs its sellPrice.
                form.setSafeId(item.id.toInt());
                selectInsurance = item;
            } else {
                form.setSafeId(null);
                selectInsurance = null;
            }
            orderTimeAdapter.notifyDataSetChanged();

            //计算总价
            getTotalPrice();
        }
        orderTimeAdapter
    }

    /**
     * Because it is lazy, the observers below are registered once, on first access in dataLoad.
     */
    private val materialViewModel: YachtViewModel by lazy {
        val viewModel =
            ViewModelProvider(this).get(YachtViewModel::class.java)
        viewModel.createPreOrderResult().observe(this) {
            LogUtils.w(TAG, "请求结果监听:${it.chooseDateList}");

            //赋值
            createPreOrderResult = it;

            //基础信息
            dataBinding?.controlTvTitle?.text = it.product.productTitle;
            dataBinding?.controlTvTime?.text = "${it.product.duration}分钟";

            //判断是包船 or 拼船
            if(it.product.isPin == 0) {
                dataBinding?.controlTvType?.text = "包船";
                dataBinding?.controlNumberBox?.visibility = View.GONE;

                productPrice = it.product.packPrice;
            } else {
                dataBinding?.controlTvType?.text = "拼船";
                dataBinding?.controlNumberBox?.visibility = View.VISIBLE;

                productPrice = it.product.pinPrice;
            }

            //排期日期
            if(it.chooseDateList != null && it.chooseDateList.isNotEmpty()) {
                controlOrderTimeAdapter.setList(it.chooseDateList);

                //赋值默认选中第一个日期
                form.setPreDate(it.chooseDateList[0].date);
            }

            //水上项目
            if(it.sportList != null && it.sportList.isNotEmpty()) {
                initSport(it.sportList);
            }

            //保险
            if(it.safeOrgList != null) {
                initSafe(it.safeOrgList);
            }

            //计算总价
            getTotalPrice();
        }

        // Called after a successful submit; it opens the pay dialog.
        viewModel.submitOrderResult().observe(this) {
            orderSubmitSuccess(it);
        }

        // Errors from either request close the loading dialog and show the message.
        viewModel.getError(this) {
            dismissDialog();
            ToastUtils.showInCenter(this, "$it")
        }
        viewModel
    }

    private val orderViewModel: OrderViewModel by lazy {
        val viewModel =
            ViewModelProvider(this).get(OrderViewModel::class.java)
        viewModel.getOrderPayDetailResult().observe(this) {
            // Reset before handling the state, so a later onResume does not query again.
            openWxClient = false;

            //关闭加载框
            dismissDialog();

            // State 0 means unpaid and 1 means paid; any other value only closes the loader.
            when(it.state) {
                0 -> {
                    ToastUtils.show(this, "支付未完成")
                }
                1 -> {
                    this.dialog?.dismiss()
                    ToastUtils.show(this, it.remark)
                    // The 1.5 s delay lets the toast show before finishing and opening the order
                    // detail.
                    ThreadUtil.postDelay(1500) {
                        finish()
                        submitYachtOrderResp?.let { resp -> Router().navigationYachtOrderDetail(resp.orderId, "false") }
                    }
                }
            }
        }

        viewModel
    }



    override fun getLayoutId(): Int {
        return R.layout.activity_yacht_create_order
    }

    override fun setUI(dataBinding: ActivityYachtCreateOrderBinding) {
        productId = intent.getIntExtra("id", 0)
        businessId = intent.getLongExtra("businessId", 0);

        this.dataBinding = dataBinding
        this.controlNavigation = dataBinding.controlNavigation;

        this.controlNavigation?.clearPadding();
        this.controlNavigation?.setTitle("提交订单");
        this.controlNavigation?.setListener { exit() };

        //排期列表
        dataBinding.controlDateList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        dataBinding.controlDateList.adapter = controlOrderTimeAdapter;
        dataBinding.controlDateList.addItemDecoration(RecyclerLinerSpacesItemDecoration(this, 10, 10));

        //确认框
        dataBinding.controlFooter.setRadiusAndShadow(0, DensityUtils.dip2px(this, 15f), 1f);

        //添加开船人员
        dataBinding.controlAddPerson.setOnClickListener {
            Router().navigationUserPersonal()
        }

        //清空人员数据
        dataBinding.controlIvClear.setOnClickListener {
            // Empties the passenger list in place; with no passengers the insurance cost becomes 0
            // on the recompute.
            form.getMdUsers().clear();
            dataBinding.controlPersonal.visibility = View.GONE;

            //计算总价
            getTotalPrice();
        }

        //提交订单
        dataBinding.controlSubmitBtn.setOnClickListener {
            submitOrder();
        }

        //向下
        dataBinding.controlReduceView.setOnClickListener {
            // A count of 1 stays 1 and anything else drops by one, so 3 becomes 2.
            val count = form.getCount();
            form.setCount(if(count == null || count != 1) form.getCount()!! - 1 else 1);
            dataBinding.controlSelectNumber.text = "${form.getCount()}";

            //计算总价
            getTotalPrice();
        }

        //向上
        dataBinding.controlPlusView.setOnClickListener {
            // Increments without an upper bound.
            form.setCount(form.getCount()!! + 1);
            dataBinding.controlSelectNumber.text = "${form.getCount()}";

            //计算总价
            getTotalPrice();
        }

        //手机号码
        AddSpaceTextWatcher(dataBinding.controlEtPhoneCode, 13).setSpaceType(
            AddSpaceTextWatcher.SpaceType.mobilePhoneNumberType
        )

        //默认数量
        form.setCount(1);
    }

    override fun subscribe() {
        // Each event replaces the whole passenger list with the name and code of every person in
        // it.
        LiveEventBus.get("选择人员", EventBus.FinishChoosePersonal::class.java)
            .observe(this) {
                val list = ArrayList<RequestSubmitUserMd>();
                for (item in it.list) {
                    list.add(RequestSubmitUserMd(item.name, item.code));
                }

                // An empty selection hides the passenger row but still replaces the list.
                if(list.size > 0) {
                    this.dataBinding?.controlPersonal?.visibility = View.VISIBLE;
                    this.dataBinding?.controlTvPersonalCount?.text = "已添加${list.size}位登船人员";
                } else {
                    this.dataBinding?.controlPersonal?.visibility = View.GONE;
                }
                form.setMdUsers(list);

                LogUtils.w(TAG, "名单数据：$form");

                //计算总价
                getTotalPrice();
            }
    }

    /**
     * The first access to materialViewModel here registers its observers before the request goes
     * out.
     */
    override fun dataLoad() {
        materialViewModel.createPreOrder("$productId", TimeUtils.getCurrentDate());
    }

    private fun initSport(list : List<YachtSport>) {
        dataBinding?.controlSportList?.visibility = View.VISIBLE;
        dataBinding?.controlSportList?.layoutManager = LinearLayoutManager(this);
        dataBinding?.controlSportList?.adapter = controlYachtSportAdapter;
        dataBinding?.controlSportList?.addItemDecoration(RecyclerLineItemDecoration(this, 0.38F));
        dataBinding?.controlTvSportTitle?.visibility = View.VISIBLE;
        controlYachtSportAdapter.setList(list);
    }

    private fun initSafe(list : List<Insurance>) {
        dataBinding?.controlInsuranceList?.layoutManager = LinearLayoutManager(this);
        dataBinding?.controlInsuranceList?.adapter = controlInsuranceAdapter;
        dataBinding?.controlInsuranceList?.addItemDecoration(RecyclerLineItemDecoration(this, 0.38F));
        controlInsuranceAdapter.setList(list);
    }

    /**
     * Computes total = productPrice × count + Σ(selectNum × sellPrice) + passengers × insurance
     * price. For example, pinPrice 200 with count 2 gives 400; one sport at 50 × 3 adds 150; two
     * passengers with 10 insurance add 20, so the total is 570.
     */
    private fun getTotalPrice() {
        //商品价格
        productPriceSum = 0.0;
        // Overwrites the 0.0 above; it stays null when productPrice is null, and that makes the
        // total null.
        productPriceSum = this.productPrice?.let { it * form.getCount()!! };
        LogUtils.w(TAG, "计算总价格:数量：${form.getCount()}，产品价格：${productPrice}，总价格：${productPriceSum}");

        //水上娱乐项目费用
        var totalYachtSport = 0.0;
        if(controlYachtSportAdapter != null && controlYachtSportAdapter.data.size > 0) {
            val data : MutableList<YachtSport> = controlYachtSportAdapter.data;

            //赋值水上项目数据
            val yachtSport = ArrayList<RequestSubmitYachtSport>();

            for (i in data) {
                LogUtils.w(TAG, "水上项目：${i.title} - 数量： ${i.selectNum} - 价格： ${i.sellPrice}");
                totalYachtSport += i.selectNum * i.sellPrice.toDouble();

                //赋值数据
                if(i.selectNum > 0) {
                    val item = RequestSubmitYachtSport();
                    item.count = i.selectNum;
                    item.price = i.sellPrice.toDouble();
                    item.sportId = i.id.toInt();
                    yachtSport.add(item);
                }
            }

            //赋值数据
            form.setYachtSport(yachtSport);

            LogUtils.w(TAG, "水上项目总费用：$totalYachtSport");
        };

        //保险费用
        var totalInsurance = 0.0;
        LogUtils.w(TAG, "保险名单:${form.getMdUsers()}");
        LogUtils.w(TAG, "选择的保险机构:${selectInsurance}");
        // Insurance is charged per listed passenger, not per count.
        if(form.getMdUsers() != null && selectInsurance != null) {
            totalInsurance = form.getMdUsers().size * selectInsurance!!.sellPrice.toDouble();
            LogUtils.w(TAG, "计算保险价格:${totalInsurance}");
        }

        //合并价格
        totalPrice = if (productPriceSum == null) null else productPriceSum!! + totalYachtSport + totalInsurance;
        dataBinding?.controlTvTotal?.text = "$totalPrice"
    }

    private fun submitOrder() {
        //校验表单
        if(!checkForm()) return;

        //未选择保险提醒
        var tips : String? = null;
        // With no insurance, the confirm dialog carries an extra recommendation line.
        if(form.getSafeId() == null) tips = "您未选择保险，建议未登船人员购买";

        //提交
        dialog = DialogFactory.createConfirm("提交订单？", tips, "提交") {
            doSubmit();
        }
        dialog?.show()
    }

    private fun checkForm() : Boolean{
        //拼船人数校验
        val isShared = createPreOrderResult?.product?.isPin == 1;
        // In shared mode, only a list longer than the count is rejected; fewer passengers or an
        // empty list pass.
        if(isShared && form.getMdUsers() != null && form.getMdUsers().size > 0) {
            if(form.getMdUsers().size > form.getCount()!!) {
                ToastUtils.showInCenter(this, "登船人员名单人数与拼船人数不一致")
                return false;
            }
        }

        //联系人
        val name = dataBinding?.controlEtName?.text;
        // Contact name and phone must be non-blank; the phone's format is not checked.
        if(name.isNullOrBlank()) {
            ToastUtils.showInCenter(this, "请输入订单联系人")
            return false;
        }

        //手机号码
        val phone = dataBinding?.controlEtPhoneCode?.text;
        if(phone.isNullOrBlank()) {
            ToastUtils.showInCenter(this, "请输入订单手机号")
            return false;
        }

        return true;
    }

    private fun doSubmit() {
        this.dialog?.dismiss();

        //提示框
        showLoadDialog("正在提交");

        //赋值账户名单
        if(form.mdUsers != null && form.getSafeId() != null) {
            form.setSafeUsers(form.mdUsers);
        }

        //计算价格
        form.setPayable(totalPrice)
        form.setRealPay(totalPrice)

        //赋值产品ID
        val product = createPreOrderResult?.product
        form.setYachtId(product?.entityId?.toInt())
        form.setProductId(product?.id)

        //订单模式 1-包船 2-拼船
        if (createPreOrderResult?.product?.isPin == 0) {
            form.setMode(1)
        } else {
            form.setMode(2)
        }

        //商户ID
        form.setBusinessId(businessId)

        //联系人
        form.contactName = "${dataBinding?.controlEtName?.text}";

        //电话
        form.contactPhone = "${dataBinding?.controlEtPhoneCode?.text}";

        //备注
        form.contactRemark = "${dataBinding?.controlEtRemark?.text}";

        //提交表单
        LogUtils.w(TAG, "提交的表单$form")
        materialViewModel.submitOrder(form);
    }

    /**
     * 提交订单成功
     */
    private fun orderSubmitSuccess(resp : RequestSubmitYachtOrderResp) {
        submitYachtOrderResp = resp;

        //关闭加载框
        dismissDialog();

        //弹出支付框
        this.dialog = DialogFactory.createOrderPay(
            "${form.getRealPay()}",
            "30分钟未支付，订单将自动取消",
            object : OrderPayDialog.ListenerCallBack {
                override fun onOk() {
                    // Launching WeChat pay arms the pay-state query in onResume.
                    openWxPay(resp.wxPrePay)
                }

                override fun onNot() {
                    // Declining pay opens the order detail with "false", the same value used after
                    // payment.
                    Router().navigationYachtOrderDetail(resp.orderId, "false");
                }
            }
        )
        this.dialog?.show();
    }

    /**
     * 拉起微信支付
     */
    private fun openWxPay(data: WxPrePayData) {
        // A true result means the pay request was started, and that makes onResume query the pay
        // state.
        this.openWxClient = WxPayBuilder(this, "YOUR_WECHAT_APP_ID")
            .pay(data)
    }

    /**
     * Runs each time the screen returns, including after WeChat; it queries only while
     * openWxClient is true and a submit response exists.
     */
    override fun onResume() {
        super.onResume()
        LogUtils.w(TAG, "onResume - start")
        if(this.openWxClient != null) {
            if(this.openWxClient!!) {
                LogUtils.w(TAG, "onResume - 查询支付状态")

                //发起查询支付状态
                submitYachtOrderResp?.let {
                    val orderId = it.orderId
                    showLoadDialog("支付查询中")
                    orderViewModel.getOrderPayDetail("$orderId")
                }
            }
        }
    }

    /**
     * Both the navigation back button and the system back button go through this confirmation
     * before finish.
     */
    private fun exit() {
        dialog = DialogFactory.createConfirm("确认退出吗?", "退出后表单数据将丢失", "退出") {
            finish()
        }
        dialog?.show()
    }

    override fun onBackPressed() {
        exit()
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.w(TAG, "onDestroy")
    }
}
