package app.dialog2

import android.view.View

/** Runs work on a view's message queue, i.e. after its pending layout pass. */
object PostRunner {

    fun run(view: View, action: () -> Unit) {
        view.post { action() }
    }

    /** [action] and then [after], both on the same later main-loop pass. */
    fun postRun(view: View, action: () -> Unit, after: () -> Unit) {
        view.post {
            action()
            after()
        }
    }
}
