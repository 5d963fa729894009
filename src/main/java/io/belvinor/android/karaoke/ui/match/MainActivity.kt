package io.belvinor.android.karaoke.ui.match

import android.os.Bundle
import androidx.core.view.WindowCompat
import io.belvinor.android.karaoke.R

/**
 * The main screen: hosts the navigation graph whose start is the match screen.
 */
class MainActivity : Hilt_MainActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Draw edge to edge, behind the system bars
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(R.layout.activity_main)
    }
}
