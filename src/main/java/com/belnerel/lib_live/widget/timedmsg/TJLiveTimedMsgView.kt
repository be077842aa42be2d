/*
 * Shows queued live-room notices one at a time, each animated in and then out. Messages enter a
 * TimedMessageBasket through putDatas. A worker loop, submitted to ThreadPoolManager on lifecycle
 * start, takes each message and posts it to the UI thread. There handleMessage picks a child view
 * by the message type, swaps it into the container and animates it, and the loop then sleeps until
 * that animation has finished. The owner's onStart starts the loop, and onStop or onDestroy stops
 * it through the isOpenTasking flag and by cancelling the future.
 */
package com.belnerel.lib_live.widget.timedmsg

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.belnerel.lib_core.widget.TJCustomLayoutView
import com.belnerel.lib_live.databinding.TjLiveTimedMsgViewBinding
import com.belnerel.lib_live.widget.timedmsg.bean.TJTimedMessageBean
import com.belnerel.lib_live.widget.timedmsg.bean.TimedMessageBasket
import com.belnerel.lib_live.widget.timedmsg.utils.AnimationUtils
import com.belnerel.lib_live.widget.timedmsg.utils.ThreadPoolManager
import com.belnerel.lib_live.widget.timedmsg.utils.TimedMsgLifecycleObserver
import com.belnerel.lib_live.widget.timedmsg.utils.TimedMsgLifecycleObserverAdapter
import com.tencent.liteav.base.ThreadUtils
import java.util.concurrent.Future

class TJLiveTimedMsgView @JvmOverloads constructor(
        context: Context
) : TJCustomLayoutView<TjLiveTimedMsgViewBinding>(context), TimedMsgLifecycleObserver {

    /**
     * Durations are in milliseconds. A non-COME message spends 500 + 2000 + 500 = 3000 ms on
     * screen, which equals the worker's 3000 ms sleep between takes.
     */
    companion object {
        const val TAG = "TJLiveTimedMsgView"

        /**
         * 动画进入时长
         */
        const val ANIMATION_ENTER_DURATION = 500L

        /**
         * 动画退出时长
         */
        const val ANIMATION_OUT_DURATION = 500L

        /**
         * 显示到屏幕上的时长
         */
        const val ANIMATION_SHOW_DURATION = 2000L
    }

    /**
     * 用户行为：～正在看～
     */
    private var tjLiveTimedMsgBehaviorView: TJLiveTimedMsgBehaviorView? = null

    /**
     * 购买：～下单了～
     */
    private var tjLiveTimedMsgBuyView: TJLiveTimedMsgBuyView? = null

    /**
     * 分享
     */
    private var tJLiveTimedMsgShareView: TJLiveTimedMsgShareView? = null

    /**
     * 关注
     */
    private var tJLiveTimedMsgFollowView: TJLiveTimedMsgFollowView? = null

    /**
     * ～来了～
     */
    private var tjLiveTimedMsgComeView: TJLiveTimedMsgComeView? = null

    /**
     * Created in onCreateView and null until then, so messages put earlier are dropped silently by
     * the safe call.
     */
    private var messageBasket: TimedMessageBasket<TJTimedMessageBean>? = null

    /**
     * Written on the UI thread, and also handed to submit as the future's result value.
     */
    private var currentMessage: TJTimedMessageBean? = null //显示中

    private var onItemClickListener: ((TJTimedMessageBean?) -> Unit)? = null

    /**
     * The listener is given to each child view only when that view is first built, so views built
     * earlier keep the listener they got.
     */
    fun setOnItemClickListener(onItemClickListener: ((TJTimedMessageBean?) -> Unit)?) {
        this.onItemClickListener = onItemClickListener
    }

    override fun getChildViewBinding(): TjLiveTimedMsgViewBinding
            = TjLiveTimedMsgViewBinding.inflate(LayoutInflater.from(context), mViewBinding.root, true)

    override fun onCreateView() {
        messageBasket = TimedMessageBasket()
    }

    /**
     * A null message is ignored.
     */
    fun putDatas(message: TJTimedMessageBean?) {
        //放入队列
        if (message == null) return
        messageBasket?.putMessage(message)
        Log.e(TAG, "putDatas: message = $message")
    }


    /**
     * A null or empty list is ignored. Otherwise each element is queued in list order through the
     * single-message overload.
     */
    fun putDatas(messages: MutableList<TJTimedMessageBean>?) {
        //放入队列
        if (messages == null || messages.isEmpty()) return
        messages.forEach {
            putDatas(it)
        }
        Log.e(TAG, "putDatas: messages = $messages")
    }

    /**
     * Runs on the worker thread, so the view work is posted to the UI handler. COME gets only
     * enter and show durations, while the other types get enter, out and show.
     */
    private fun handleMessage(messageBean: TJTimedMessageBean) {
        ThreadUtils.getUiThreadHandler().post {

            currentMessage = messageBean
            Log.e(TAG, "handleMessage: messageBean = $messageBean")

            //显示对应的View
            createShowTimedMsgView(messageBean).also {
                if (messageBean.type == "COME") {
                    AnimationUtils.startComeAnimation(it, ANIMATION_ENTER_DURATION
                            , ANIMATION_SHOW_DURATION)
                } else {
                    AnimationUtils.startAnimation(it, ANIMATION_ENTER_DURATION
                            , ANIMATION_OUT_DURATION, ANIMATION_SHOW_DURATION)
                }
            }
        }
    }

    /**
     * Each type lazily builds its own child view once and reuses it afterwards. removeAllViews
     * keeps only one notice in the container. An unknown type leaves the container as it is and
     * returns null.
     */
    private fun createShowTimedMsgView(messageBean: TJTimedMessageBean): View? {
        var view: View? = null
            when (messageBean.type) {
                "BUYING_GOODS", "VIEW_GOODS", "ADDCART_GOODS" -> {
                    if (this.tjLiveTimedMsgBehaviorView == null) {
                        this.tjLiveTimedMsgBehaviorView = TJLiveTimedMsgBehaviorView(context, onItemClickListener)
                    }
                    // Hidden before the update so the animation is what reveals it.
                    this.tjLiveTimedMsgBehaviorView?.visibility = View.GONE
                    mChildBinding.timedMessageContainer.removeAllViews()
                    mChildBinding.timedMessageContainer.addView(this.tjLiveTimedMsgBehaviorView)

                    this.tjLiveTimedMsgBehaviorView?.updateDataView(messageBean)
                    view = this.tjLiveTimedMsgBehaviorView
                }
                "BUY_GOODS" -> {
                    if (this.tjLiveTimedMsgBuyView == null) {
                        this.tjLiveTimedMsgBuyView = TJLiveTimedMsgBuyView(context, onItemClickListener)
                    }
                    this.tjLiveTimedMsgBuyView?.visibility = View.GONE
                    mChildBinding.timedMessageContainer.removeAllViews()
                    mChildBinding.timedMessageContainer.addView(this.tjLiveTimedMsgBuyView)

                    this.tjLiveTimedMsgBuyView?.updateDataView(messageBean)
                    view = this.tjLiveTimedMsgBuyView
                }
                "SHARE" -> {
                    if (this.tJLiveTimedMsgShareView == null) {
                        this.tJLiveTimedMsgShareView = TJLiveTimedMsgShareView(context, onItemClickListener)
                    }
                    this.tJLiveTimedMsgShareView?.visibility = View.GONE
                    mChildBinding.timedMessageContainer.removeAllViews()
                    mChildBinding.timedMessageContainer.addView(this.tJLiveTimedMsgShareView)

                    this.tJLiveTimedMsgShareView?.updateDataView(messageBean)
                    view = this.tJLiveTimedMsgShareView

                }
                "COME" -> {
                    if (this.tjLiveTimedMsgComeView == null) {
                        this.tjLiveTimedMsgComeView = TJLiveTimedMsgComeView(context, onItemClickListener)
                    }
                    // INVISIBLE keeps the view measured and laid out, unlike the GONE used by the
                    // other branches.
                    this.tjLiveTimedMsgComeView?.visibility = View.INVISIBLE
                    mChildBinding.timedMessageContainer.removeAllViews()
                    mChildBinding.timedMessageContainer.addView(this.tjLiveTimedMsgComeView)

                    this.tjLiveTimedMsgComeView?.updateDataView(messageBean)
                    view = this.tjLiveTimedMsgComeView
                }
                "ATTENTION" -> {
                    if (this.tJLiveTimedMsgFollowView == null) {
                        this.tJLiveTimedMsgFollowView = TJLiveTimedMsgFollowView(context, onItemClickListener)
                    }
                    this.tJLiveTimedMsgFollowView?.visibility = View.GONE
                    mChildBinding.timedMessageContainer.removeAllViews()
                    mChildBinding.timedMessageContainer.addView(this.tJLiveTimedMsgFollowView)

                    this.tJLiveTimedMsgFollowView?.updateDataView(messageBean)
                    view = this.tJLiveTimedMsgFollowView
                }
            }
        return view
    }

    /********************************************************************* thread pool **************************************************************/

    private val runnable: Runnable = Runnable {
        try {
            // After posting a message, the loop sleeps 2700 ms for COME and 3000 ms otherwise, so
            // the next take waits for the current animation. A null take loops again at once,
            // without sleeping.
            while (isOpenTasking) {
                var value: TJTimedMessageBean? = messageBasket?.takeMessage()
                Log.e(TAG, "startTask: take message value = $value")
                if (value != null) {
                    handleMessage(value)
                    val sleepTime = if (value.type == "COME") 2700L else 3000L
                    Log.e(TAG, "runnable sleepTime = $sleepTime")
                    Thread.sleep(sleepTime)
                }


            }
        } catch (e: Exception) {
            // cancel(true) from finishTask interrupts a sleeping worker, and the resulting
            // InterruptedException lands here and ends the loop.
            e.printStackTrace()
        }


    }
    private var future: Future<TJTimedMessageBean>? = null

    /**
     * Starts true. startTask sets it again before each submit, and finishTask clears it so the
     * loop exits at its next check.
     */
    private var isOpenTasking = true

    private fun startTask() {
        Log.e(TAG, "startTask: ..... ")
        isOpenTasking = true
        // Each onStart submits a fresh run of the same runnable and replaces the stored future.
        future = ThreadPoolManager.getInstance()?.submit(runnable, currentMessage)
    }

    private fun finishTask() {
        isOpenTasking = false
        // Clearing the flag alone would leave the worker asleep for up to 3000 ms, so the
        // interrupt stops it right away.
        future?.cancel(true)
        Log.e(TAG, "finishTask: ..... ")
    }
    /********************************************************************* thread pool **************************************************************/

    fun addTimedMsgLifecycleObserver(lifecycleOwner: LifecycleOwner?) {
        // Does nothing for a null owner. The adapter forwards the owner's lifecycle events to
        // onStart, onStop and onDestroy here.
        lifecycleOwner?.lifecycle?.addObserver(TimedMsgLifecycleObserverAdapter(lifecycleOwner, this))
    }

    override fun onStop(owner: LifecycleOwner?) {
        finishTask()
    }

    override fun onStart(owner: LifecycleOwner?) {
        startTask()
    }

    /**
     * Repeats the stop from onStop. Cancelling a future that has already finished has no effect.
     */
    override fun onDestroy(owner: LifecycleOwner?) {
        finishTask()
    }

}
