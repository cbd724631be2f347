/*
 * Passes on every intent it receives to MainActivity and then finishes itself. This happens both
 * at creation and when a new intent arrives at a running instance. The inset padding set before
 * the hand-off only affects the brief moment this activity is shown.
 */
package com.ralnelin.kredreader.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.ralnelin.kredreader.R

class ReceiveActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_receive)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        initData()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so initData forwards the new one, not the one from creation.
        setIntent(intent)
        initData()
    }

    fun initData() {
        // The received intent is reused with only its target changed, so its action, data and
        // extras reach MainActivity.
        intent.setClass(this, MainActivity::class.java)
        // With both flags, an existing MainActivity is brought to the top and gets the intent
        // through onNewIntent instead of a new instance being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
        finish()
    }
}
