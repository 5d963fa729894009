/*
 * Hosts a single fragment whose class arrives in the intent's "fragment" extra. onCreate
 * instantiates that class reflectively, gives it the intent's extras as arguments and adds it to
 * the container view. If the extra is absent or is not a Class, it logs a warning and finishes
 * before any layout is inflated.
 */
package io.belvinor.android.karaoke.ui.web

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.ui.binding.FrameLayoutBinding
import io.belvinor.android.karaoke.R
import timber.log.Timber

class FragContainerActivity : AppCompatActivity() {

  private var fragmentClass: Class<out Fragment>? = null
  private var fragment: Fragment? = null
  private lateinit var binding: FrameLayoutBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    fragmentClass = intent?.getSerializableExtra("fragment") as? Class<out Fragment>
    fragment = fragmentClass?.newInstance()?.apply {
      // The fragment receives the whole extras bundle, including the "fragment" entry itself.
      arguments = intent?.extras
    }

    if (fragment == null) {
      val message = "FragContainerActivity cant find fragment !! \nClass: [$fragmentClass] "
      Timber.w(message.ifEmpty { "empty msg" })
      finish()
      return
    }

    binding = FrameLayoutBinding.inflate(layoutInflater)

    setContentView(binding.root)

    // A recreated activity gets its fragment back from the fragment manager.
    if (savedInstanceState == null) supportFragmentManager.commit {
      // The non-null assertion holds because the null case returned earlier.
      add(R.id.container, fragment!!)
    }
  }
}
