/*
 * Shows the launcher layout for 1.5 seconds and then opens HomeActivity. The timer's onTick does
 * nothing, so only the total duration matters.
 */
package android.xitij.com.frasih

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.support.v7.app.AppCompatActivity

class LauncherActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launcher)

        object : CountDownTimer(1500, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                val intent = Intent(this@LauncherActivity, HomeActivity::class.java)
                startActivity(intent)
                // Finishing removes the launcher from the back stack, so pressing Back in
                // HomeActivity does not return to it.
                finish()
            }
        }.start()
    }
}
