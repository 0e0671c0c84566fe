package android.xitij.com.frasih

import android.os.Bundle
import android.support.v7.app.AppCompatActivity

class HomeActivity : AppCompatActivity(), ItemFragment.OnListFragmentInteractionListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)

        // On recreation the fragment manager restores the list itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, ItemFragment.newInstance(3))
                .commit()
        }
    }

    // Rows are handled by ItemFragment's own listener, which opens the details dialog.
    override fun onListFragmentInteraction(item: Formula?) {
    }
}
