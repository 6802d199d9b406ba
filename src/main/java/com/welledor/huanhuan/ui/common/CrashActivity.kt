package com.welledor.huanhuan.ui.common

import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cat.ereza.customactivityoncrash.CustomActivityOnCrash

/** The crash screen that CustomActivityOnCrash opens (App.initCrash): a message and a restart button. */
class CrashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = CustomActivityOnCrash.getConfigFromIntent(intent)
        val message = TextView(this).apply {
            text = "程序出现异常"
            textSize = 16f
            gravity = Gravity.CENTER
        }
        val restart = Button(this).apply {
            text = "重新启动"
            setOnClickListener {
                if (config != null) CustomActivityOnCrash.restartApplication(this@CrashActivity, config)
                else finish()
            }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(message)
            addView(restart)
        })
    }
}
