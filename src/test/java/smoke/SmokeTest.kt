package smoke

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivitySplashBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test
    fun inflates() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("你在哪", app.getString(R.string.app_name))
        val ctx = ContextThemeWrapper(app, androidx.appcompat.R.style.Theme_AppCompat_Light)
        val b = DataBindingUtil.inflate<ActivitySplashBinding>(LayoutInflater.from(ctx), R.layout.activity_splash, null, false)
        b.item = "hello"
        b.executePendingBindings()
        assertEquals("hello", b.tvTitle.text.toString())
        val tabs = com.google.android.material.tabs.TabLayout(ctx)
    }
}
