package app.chat2

import android.view.View
import android.view.animation.Animation

/** Hides the group intro tip once its shrink animation has run. */
class IntroTipsAnimationListener(private val fragment: GroupChatFragment) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        fragment.binding.llGroupIntroTips.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
