/*
 * Shows a one-button dialog with a title and confirm text. Tapping the button dismisses the dialog
 * and then runs the optional callback.
 */
package com.belnerel.lib_live.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.belnerel.lib_core.widget.IDialog
import com.belnerel.lib_live.R
import com.belnerel.lib_live.databinding.LiveCancelDialogViewBinding

class LiveStateDialog(
    context: Context,
    var title: String,
    var okText: String,
    private var callback: (() -> Unit)?
) :
    IDialog(context) {

    /**
     * This is assigned only in onCreate. Reading it before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: LiveCancelDialogViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = LiveCancelDialogViewBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.live_cancel_dialog_view, null)
        )
        setContentView(viewBinding.root)
        setWindow(Gravity.CENTER_VERTICAL, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, R.color.color_232323, false)
        // title and okText are copied into the views once. Changing these var properties after
        // onCreate does not update what is shown.
        viewBinding.dialogTitleView.text = title
        viewBinding.tipsOkView.text = okText
        viewBinding.tipsOkView.setOnClickListener {
            // dismiss is called before the callback, so the callback runs after dismissal has been
            // requested.
            dismiss()
            callback?.invoke()
        }

    }
}
