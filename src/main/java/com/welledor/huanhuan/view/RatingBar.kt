package com.welledor.huanhuan.view

import android.content.Context
import android.util.AttributeSet

/**
 * Star rating of the score dialog: five whole stars; `star` is the current rating and the listener
 * hears every change the user makes.
 */
class RatingBar(context: Context, attrs: AttributeSet?) : android.widget.RatingBar(context, attrs) {

    fun interface OnRatingChangeListener {
        fun onRatingChanged(float: Float)
    }

    var star: Float
        get() = rating
        set(value) { rating = value }

    init {
        numStars = 5
        stepSize = 1f
    }

    fun setOnRatingChangeListener(listener: OnRatingChangeListener) {
        onRatingBarChangeListener = OnRatingBarChangeListener { _, rating, _ -> listener.onRatingChanged(rating) }
    }
}
