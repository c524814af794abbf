/*
 * Runs a once-per-second countdown box for a content slot. setTimerConfigurations stores the
 * SlotTimer, applies its optional colours, heading and orientation, and starts an RxJava interval
 * whose ticks are delivered on the main thread. Each tick converts slotTimer.timestamp to a Long,
 * subtracts Constants.SERVERTIME, and writes hours, minutes and seconds into three text views.
 * When the time runs out or the tick throws, the interval is disposed and the registered
 * CustomTimerCallbackListener is told which case occurred; the subscription held in rxTokenTimer
 * otherwise lives until stopTimerThread is called.
 */
package com.dorleza.ui.customview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dorleza.databinding.CustomviewContentSlotTimerBinding
import com.dorleza.repository.model.responseModel.home.SlotTimer
import com.dorleza.utils.Constants
import com.dorleza.utils.LogDebugUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class CustomViewContentSlotTimer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Callbacks are skipped while this is null. The timer starts inside setTimerConfigurations, so
     * a listener set after that call misses any result of the first immediate tick.
     */
    private var mItemClickListener: CustomTimerCallbackListener? = null
    /**
     * Read again on every tick, so a later setTimerConfigurations call changes the target time of
     * the interval that is already running.
     */
    private var slotTimer: SlotTimer? = null
    private val binding =
        CustomviewContentSlotTimerBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * startTimerThread disposes any previous subscription before creating a new one, so repeated
     * configuration does not stack intervals.
     */
    var rxTokenTimer: Disposable? = null

    init {
        setupAttributes(context, attrs, defStyleAttr)
    }

    fun setTimerConfigurations(
        slotTimer: SlotTimer?
    ) {
        this.slotTimer = slotTimer
        // A null SlotTimer skips everything, including the restart. A running interval keeps
        // ticking, but updateTimer then gets null and does nothing.
        slotTimer?.let {
            // bgColor
            if (it.bgColor != null) {
                if (it.bgColor != "") {
                    // Color.parseColor throws IllegalArgumentException on an unknown colour
                    // string; the empty catch leaves the layout's own colour.
                    try {
                        binding.llTimerRoot.setBackgroundColor(
                            Color.parseColor(it.bgColor)
                        )
                    } catch (e: Exception) {
                    }
                }
            }

            // heading
            if (it.heading != null) {
                if (it.heading != "") {
                    binding.tvTimerHeading.text = it.heading
                }
            }

            // timerBoxBgColor
            if (it.timerBoxBgColor != null) {
                if (it.timerBoxBgColor != "") {
                    try {
                        // All three boxes share one tint. A bad colour throws on the first parse,
                        // so none of them is changed.
                        binding.llTimerHours.backgroundTintList = ColorStateList.valueOf(
                            Color.parseColor(it.timerBoxBgColor)
                        )
                        binding.llTimerMinutes.backgroundTintList = ColorStateList.valueOf(
                            Color.parseColor(it.timerBoxBgColor)
                        )
                        binding.llTimerSeconds.backgroundTintList = ColorStateList.valueOf(
                            Color.parseColor(it.timerBoxBgColor)
                        )
                    } catch (e: Exception) {
                    }
                }
            }

            // headingTextColor
            if (it.headingTextColor != null) {
                if (it.headingTextColor != "") {
                    try {
                        // The two separators and the heading share headingTextColor.
                        binding.tvSeperator1.setTextColor(
                            Color.parseColor(it.headingTextColor)
                        )
                        binding.tvSeperator2.setTextColor(
                            Color.parseColor(it.headingTextColor)
                        )
                        binding.tvTimerHeading.setTextColor(
                            Color.parseColor(it.headingTextColor)
                        )
                    } catch (e: Exception) {
                    }
                }
            }

            // timerTextColor
            if (it.timerTextColor != null) {
                if (it.timerTextColor != "") {
                    try {
                        binding.tvTimerHH.setTextColor(
                            Color.parseColor(it.timerTextColor)
                        )
                        binding.tvTimerMM.setTextColor(
                            Color.parseColor(it.timerTextColor)
                        )
                        binding.tvTimerSS.setTextColor(
                            Color.parseColor(it.timerTextColor)
                        )
                    } catch (e: Exception) {
                    }
                }
            }

            try {
                startTimerThread()
            } catch (e: Exception) {
            }

            // Any alignment other than "horizontal" or "vertical" keeps the orientation the layout
            // already has.
            if (it.alignment != null) {
                if (it.alignment == "horizontal") {
                    binding.llTimerRoot.orientation = HORIZONTAL

                } else if (it.alignment == "vertical") {
                    binding.llTimerRoot.orientation = VERTICAL

                }
            }


        }
    }

    private fun setupAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
    }

    fun startTimerThread() {
        try {
            LogDebugUtils.logDebug("DeadlsOfDay", "startTimerThread")
            // Updating immediately fills the digits without waiting one second for the first
            // interval emission.
            readyToUpdateTimer()
            rxTokenTimer?.dispose()
            rxTokenTimer = null
            // Observable.interval emits on RxJava's computation scheduler by default, so observeOn
            // moves each tick to the main thread before views are touched. Errors go to the empty
            // handler.
            rxTokenTimer = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    readyToUpdateTimer()
                }, {
                })
        } catch (e: Exception) {
        }
    }

    /**
     * A failing toLong conversion, or any other exception in the update, stops the interval and
     * reports onInvalidTimestamp.
     */
    private fun readyToUpdateTimer() {
        try {
            LogDebugUtils.logDebug("DeadlsOfDay", "Timer RUNNING...")
            updateTimer(slotTimer?.timestamp?.toLong())
        } catch (e: Exception) {
            LogDebugUtils.logDebug("DeadlsOfDay", "Received Invalid timestamp")
            stopTimerThread()
            mItemClickListener?.onInvalidTimestamp()
        }
    }

    fun stopTimerThread() {
        LogDebugUtils.logDebug("DeadlsOfDay", "stopTimerThread")
        rxTokenTimer?.dispose()
    }

    fun updateTimer(dealsTimeEndIn: Long?) {

        if (dealsTimeEndIn != null) {

            val serverTime = Constants.SERVERTIME
            // A non-positive server time counts as completed rather than producing a huge
            // remaining time.
            if (serverTime <= 0) {
                stopTimerThread()
                mItemClickListener?.onTimerCompleted()
            } else {
                // Both values are treated as milliseconds. Example: a difference of 3,725,500
                // gives 3725 seconds, which shows as "01 h", "02 m" and "05 s".
                val dealTimeRemaining = dealsTimeEndIn - serverTime
                if (dealTimeRemaining > 1000) { // Treat the last second as done
                    val totalSeconds = (dealTimeRemaining / 1000).toInt()
                    // Hours are not capped at 24, so 100 hours shows as "100 h".
                    val elapsedHours = totalSeconds / 3600
                    val elapsedMinutes = totalSeconds % 3600 / 60
                    val elapsedSeconds = totalSeconds % 60

                    // Values below 10 get a leading zero, so 7 becomes "07 s".
                    val secondsStr =
                        if (elapsedSeconds > 9) "$elapsedSeconds s" else "0$elapsedSeconds s"
                    val minutesStr =
                        if (elapsedMinutes > 9) "$elapsedMinutes m" else "0$elapsedMinutes m"
                    val hoursStr = if (elapsedHours > 9) "$elapsedHours h" else "0$elapsedHours h"

                    binding.tvTimerHH.text = hoursStr
                    binding.tvTimerMM.text = minutesStr
                    binding.tvTimerSS.text = secondsStr

                } else {
                    LogDebugUtils.logDebug("DeadlsOfDay", "TimerExpired")
                    mItemClickListener?.onTimerCompleted()
                    stopTimerThread()
                }
            }
        }
    }


    @JvmName("setMatchesItemClickListener")
    fun setMatchesItemClickListener(listener: CustomTimerCallbackListener) {
        mItemClickListener = listener
    }

    /**
     * onInvalidTimestamp fires when a tick throws. onTimerCompleted fires when the server time is
     * non-positive or 1000 ms or less remain. The interval is disposed in both cases, so only one
     * tick reports completion.
     */
    interface CustomTimerCallbackListener {
        fun onInvalidTimestamp()
        fun onTimerCompleted()
    }
}
