/*
 * Shows the data binding layout of getContentView() as the screen's content in onCreate, after
 * setting the window title from getTitleString().
 */
package com.belnerel.lib_core.activity

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * A screen whose content is the data-binding layout of getContentView(), bound in onCreate.
 */
abstract class BaseActivity<VB : ViewDataBinding> : AppCompatActivity() {

    /**
     * Set in onCreate; reading it earlier throws, because it is lateinit.
     */
    lateinit var dataBinding: VB

    abstract fun getTitleString(): String

    abstract fun getContentView(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getTitleString()
        dataBinding = DataBindingUtil.setContentView(this, getContentView())
    }

    fun getMContext(): Context = this
}
