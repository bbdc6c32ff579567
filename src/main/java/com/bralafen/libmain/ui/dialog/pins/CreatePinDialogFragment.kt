/*
 * A bottom-sheet dialog that collects a name and a private switch, then asks MaterialBookViewModel
 * to create a book. The caller sets the callback, image URL and publish id before the view is
 * created. The image URL is read in a posted layout task, and the publish id is read at submit
 * time. Typing updates inputText and restyles the create button, and the switch updates isPrivate.
 * The create button calls submitData, which builds a MaterialCreateBook and sends it to the view
 * model. Each result the view model emits goes to callBack.createSuccess, and the close button
 * only calls callBack.close.
 */
package com.bralafen.libmain.ui.dialog.pins

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bralafen.libbase.utils.ScreenUtils
import com.bralafen.libmain.R
import com.bralafen.libmain.data.MaterialBook
import com.bralafen.libmain.data.MaterialCreateBook
import com.bralafen.libmain.ui.view.PuzzlePanelView
import com.bralafen.libmain.vm.impl.MaterialBookViewModel
import com.qmuiteam.qmui.layout.QMUIRelativeLayout
import com.sevenheaven.iosswitch.ShSwitchView

class CreatePinDialogFragment : BottomSheetDialogFragment() {

    /**
     * When set, this id becomes the only entry in the list sent with the new book. When it is
     * null, an empty list is sent.
     */
    private var publishId : Long? = null
    /**
     * This value is read inside the panel's posted task, so it must be set before the view is laid
     * out.
     */
    private var imageUrl : String? = null
    private var mPuzzlePanelViewBox : QMUIRelativeLayout? = null
    private var mPuzzlePanelView : PuzzlePanelView? = null
    private var mCreateBtn : Button? = null
    private var mEditText : EditText? = null
    private var mShSwitchView : ShSwitchView? = null
    private var isPrivate : Boolean = false
    /**
     * Holds the latest text from the watcher. It stays null until the user types, so submitting
     * before then does nothing.
     */
    private var inputText : String? = null
    private var viewModel : MaterialBookViewModel? = null

    private var callBack : ListenerCallBack? = null

    /**
     * close fires from the close button. createSuccess receives each MaterialBook that the view
     * model's result LiveData emits.
     */
    interface ListenerCallBack {
        fun close()
        fun createSuccess(pin : MaterialBook)

    }

    fun setCallBack(callBack: ListenerCallBack) {
        this.callBack = callBack
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_create_pin, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Opens the sheet fully expanded instead of at the peek height.
        if (dialog is BottomSheetDialog) {
            val behavior = (dialog as BottomSheetDialog?)?.behavior
            behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }

        val mContentView = view.findViewById<View>(R.id.mContentView)
        val params = mContentView.layoutParams
         // Sets the content view's height to the full screen height from ScreenUtils, so the sheet
         // fills the screen.
         params.height = ScreenUtils.getHeight(requireContext())
        val mCloseBtn = view.findViewById<View>(R.id.mCloseBtn)
        // Only notifies the callback and does not dismiss the dialog itself. With no callback set,
        // the tap does nothing.
        mCloseBtn.setOnClickListener {
            if (callBack != null) {
                callBack!!.close()
            }
         }
        mCreateBtn = view.findViewById(R.id.mCreateBtn)
        mCreateBtn?.setOnClickListener {
            submitData()
        }
        val radius = resources.getDimension(R.dimen.create_pin_radius).toInt()
        mPuzzlePanelViewBox = view.findViewById<QMUIRelativeLayout>(R.id.mPuzzlePanelViewBox)
        if (mPuzzlePanelViewBox != null) {
            mPuzzlePanelViewBox!!.setRadius(radius, 0)
        }
        mPuzzlePanelView = view.findViewById(R.id.mPuzzlePanelView)
        if (mPuzzlePanelView != null) {
            // The work is posted so that the panel has been measured. It then gets its own
            // measured height and the image URL.
            mPuzzlePanelView!!.post {
                mPuzzlePanelView?.run {
                    setHeight(height)
                }
                mPuzzlePanelView?.setDataSources(imageUrl)
            }
        }

        mEditText = view.findViewById<EditText>(R.id.mEditText)
        if (mEditText != null) {
            mEditText!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
                // Any non-empty text turns the button to its active style, and empty text turns it
                // back. A value of "  " still looks active, but submitData ignores it as blank.
                override fun afterTextChanged(editable: Editable) {
                    if (editable.toString().isNotEmpty()) {
                        mCreateBtn?.run {
                            background = requireContext().resources.getDrawable(R.drawable.create_btn_active_bg)
                        }
                        mCreateBtn?.setTextColor(requireContext().resources.getColor(R.color.white))
                    }else {
                        mCreateBtn?.run {
                            background = requireContext().resources.getDrawable(R.drawable.create_btn_bg)
                        }
                        mCreateBtn?.setTextColor(requireContext().resources.getColor(R.color.create_btn_text_color))
                    }
                    inputText = editable.toString()
                }
            })
        }

        mShSwitchView = view.findViewById(R.id.mShSwitchView)
        mShSwitchView?.run {
            setOnSwitchStateChangeListener {
                isPrivate = it
            }
        }

        // This runs last, so viewModel stays null until the view exists. A submit before that
        // point is a no-op because of the safe call.
        initVM()

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), R.style.inputDialog)
        // 属性设置
        dialog.behavior.peekHeight = ScreenUtils.getHeight(requireContext())
        dialog.behavior.isDraggable = true
        dialog.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) { }
            override fun onSlide(bottomSheet: View, slideOffset: Float) { }
        })
        return dialog
    }


    fun setImageUrl(url: String) {
        this.imageUrl = url
    }

    fun setPublishId(publishId : Long) {
        this.publishId = publishId
    }


    private fun submitData() {
        // Blank input (empty, null or only whitespace) is dropped silently, with no request and no
        // callback.
        if(!inputText.isNullOrBlank()) {
            val list = mutableListOf<Long>()
            if (publishId != null) {
                list.add(publishId!!)
            }
            // Visibility code is 1 (private, shown with the lock) when the switch is on and 0
            // otherwise; it defaults to 0 because isPrivate starts false.
            val createBook = MaterialCreateBook(inputText.toString(), if (isPrivate) 1 else 0, list)
            // Each tap with valid text sends a new request. Nothing stops repeated taps from
            // sending the same data.
            viewModel?.createBook(createBook)
         }
    }

    private fun initVM() {
        // Passing this scopes the view model to the fragment, so it lasts across configuration
        // changes while the fragment lives.
        viewModel = ViewModelProvider(this).get(MaterialBookViewModel::class.java)
        viewModel?.run {
            // The observer uses the fragment, not its view, as lifecycle owner. If
            // createBookResult returns null, nothing is observed.
            createBookResult()?.observe(this@CreatePinDialogFragment,Observer {
                if (callBack != null){
                    callBack!!.createSuccess(it)
                }
            })
        }
    }


}
