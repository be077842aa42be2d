/*
 * Shows a two-button confirm dialog with a title and labels for both buttons. The left button only
 * dismisses the dialog. The right button runs the optional callback and then dismisses.
 */
package com.belnerel.lib_live.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.belnerel.lib_core.widget.IDialog
import com.belnerel.lib_live.R
import com.belnerel.lib_live.databinding.TjTipsDialogViewBinding

class TipsDialog(context: Context, private var title: String, private var leftBtnText: String, private var rightBtnText: String,private var reSetCallback: (() -> Unit)?) : IDialog(context) {
    /**
     * This is set in onCreate and must not be read before the dialog has been created.
     */
    lateinit var viewBinding: TjTipsDialogViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = TjTipsDialogViewBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.tj_tips_dialog_view, null)
        )
        setContentView(viewBinding.root)
        setWindow(Gravity.CENTER_VERTICAL, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, R.color.color_232323)
        // The texts come from constructor values and are applied only once, when the dialog is
        // created.
        viewBinding.tipsTitleView.text = title
        viewBinding.tipsCancelView.text = leftBtnText
        viewBinding.tipsGoView.text = rightBtnText
        // Cancelling never invokes reSetCallback.
        viewBinding.tipsCancelView.setOnClickListener {
            dismiss()
        }
        viewBinding.tipsGoView.setOnClickListener {
            // The callback runs while the dialog is still showing, and dismiss follows only after
            // the callback returns.
            reSetCallback?.invoke()
            dismiss()
        }
    }
}
